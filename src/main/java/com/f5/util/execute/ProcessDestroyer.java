package com.f5.util.execute;

/**
 * Execute's process destroyer: commons-exec's, which ends the processes still registered when the
 * JVM shuts down.
 */
public class ProcessDestroyer extends org.apache.commons.exec.ShutdownHookProcessDestroyer
{
}
