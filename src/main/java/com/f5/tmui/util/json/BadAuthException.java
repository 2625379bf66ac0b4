package com.f5.tmui.util.json;

/**
 * Thrown when authentication fails.
 */
public class BadAuthException extends Exception
{
    /**
     * Constructor
     *
     * @param cause Cause of the bad authentication exception
     */
    public BadAuthException(Throwable cause)
    {
        // Keeps the underlying failure so callers can still inspect the cause.
        super(cause);
    }

}
