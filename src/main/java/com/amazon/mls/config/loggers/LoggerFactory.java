package com.amazon.mls.config.loggers;

/*
 * Provides a factory for logger instances.
 */
public interface LoggerFactory {

}
