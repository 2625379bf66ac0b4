package com.f5.log;

import java.util.logging.Logger;

/**
 * Logger of the web code. Hands each message on to the java.util.logging logger of the same name.
 */
public class F5Logger
{
    private Logger logger;

    private F5Logger(Logger logger)
    {
        this.logger = logger;
    }

    /**
     * @param c the class whose name the logger takes
     * @return the logger named after the class
     */
    public static F5Logger getLogger(Class c)
    {
        return getLogger(c.getName());
    }

    /**
     * @param name the name of the logger
     * @return the logger of that name
     */
    public static F5Logger getLogger(String name)
    {
        return new F5Logger(Logger.getLogger(name));
    }

    /**
     * Logs the message at level FINE.
     * @param message the message; its toString is logged
     */
    public void debug(Object message)
    {
        logger.fine(String.valueOf(message));
    }
}
