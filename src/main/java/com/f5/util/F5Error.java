package com.f5.util;

/**
 * An error with a message that can be shown to the user.
 */
public class F5Error extends Exception
{
    public F5Error(String message)
    {
        super(message);
    }

    public F5Error(String message, Throwable cause)
    {
        super(message, cause);
    }
}
