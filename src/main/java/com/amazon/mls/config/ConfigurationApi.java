package com.amazon.mls.config;

import com.amazon.mls.config.loggers.LoggerFactory;
import com.amazon.mls.config.metadata.EventMetadata;
import com.amazon.mls.config.settings.RuntimeSettings;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Provides introspection into the SDK's configuration and settings.
 */
public class ConfigurationApi {

    private boolean isConfigured;
    private final CopyOnWriteArrayList<Object> initializationListeners;
    private final Object initializationLock;
    private LoggerFactory loggerFactory;
    private RuntimeSettings runtimeSettings;
    private EventMetadata eventMetadata;

    private ConfigurationApi() {
        isConfigured = false;
        initializationListeners = new CopyOnWriteArrayList<>();
        initializationLock = new Object();
        loggerFactory = null;
        runtimeSettings = null;
        eventMetadata = null;
    }

    /**
     * Returns a singleton instance of {@link ConfigurationApi}.
     *
     * @return Mls's {@link ConfigurationApi} singleton object.
     */
    public static ConfigurationApi getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns the Mls {@link RuntimeSettings} object, or null if not yet configured.
     * @return Mls's {@link RuntimeSettings} object.
     */
    public RuntimeSettings getRuntimeSettings() {
        // Until configuration completes the stored settings are hidden and callers get null, so
        // every caller must handle a null result.
        if (isConfigured) {
            return runtimeSettings;
        } else {
            return null;
        }
    }

    /**
     * Returns the Mls {@link EventMetadata}, or null if not yet configured.
     * @return Mls's {@link EventMetadata} object.
     */
    public EventMetadata getEventMetadata() {
        if (isConfigured) {
            return eventMetadata;
        } else {
            return null;
        }
    }

    /**
     * The holder is initialized on the first getInstance call, so the singleton is created lazily
     * and the JVM's class initialization creates exactly one instance even across threads.
     */
    private static final class InstanceHolder {
        static final ConfigurationApi INSTANCE = new ConfigurationApi();
    }
}
