package com.amazon.tv.devicecontrolcore.plugins;

import androidx.annotation.NonNull;

/**
 * Logs information depending on the level of the information.
 * Example usage:
 * <ul>
 *  <li>{@code logInfo} messages show up by default during runtime to indicate the main steps executed by the library</li>
 *  <li>{@code logError} messages show up by default during runtime to indicate if/what errors occurred during the execution</li>
 *  <li>{@code logVerbose} messages are useful only during development in order to print the intermediary information
 *  which is passed / computed during each step of the library pipeline</li>
 * </ul>
 *
 * @see DccUserDataStorePlugin
 */
public interface DccLoggerPlugin {

    /**
     * Logs error.
     * @param tag Anything that identifies the source of data.
     * @param message The message you would like logged.
     */
    void logError(@NonNull String tag, @NonNull String message);

    /**
     * Logs error.
     * @param tag Anything that identifies the source of data.
     * @param message The message you would like logged.
     * @param t An exception to log
     */
    void logError(@NonNull String tag, @NonNull String message, @NonNull Throwable t);

    /**
     * Logs in information.
     * @param tag Anything that identifies the source of data.
     * @param message The message you would like logged.
     */
    void logInfo(@NonNull String tag, String message);

    /**
     * Logs with verbosity.
     * @param tag Anything that identifies the source of data.
     * @param message The message you would like logged.
     */
    void logVerbose(@NonNull String tag, @NonNull String message);

    /**
     * Logs a warning message.
     * @param tag Anything that identifies the source of data.
     * @param message The message you would like logged.
     */
    void logWarn(@NonNull String tag, @NonNull String message);

}
