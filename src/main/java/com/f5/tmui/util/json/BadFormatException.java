package com.f5.tmui.util.json;

/**
 * Exception thrown when data is malformed.
 */
public class BadFormatException extends Exception
{
    /**
     * Constructor
     *
     * @param cause Exception that caused the bad format exception
     */
    public BadFormatException(Throwable cause)
    {
        // Keeps the parsing failure so callers can still inspect the cause.
        super(cause);
    }

}
