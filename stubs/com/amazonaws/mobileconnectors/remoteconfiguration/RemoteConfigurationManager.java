// Stand-in for the remote configuration client: per app id, a sync hands over the configuration the service (host) has published, or the current one when nothing changed.
package com.amazonaws.mobileconnectors.remoteconfiguration;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigurationManager {
    private static final Map<String, RemoteConfigurationManager> MANAGERS = new HashMap<>();
    private static final Map<String, String> PUBLISHED = new HashMap<>();

    private final String appId;
    private String current;

    private RemoteConfigurationManager(String appId, String defaultConfiguration) {
        this.appId = appId;
        this.current = defaultConfiguration;
    }

    public static Builder forAppId(Context context, String appId) {
        return new Builder(appId);
    }

    /**
     * This stub reads the published configuration from a static map and never calls onFailure or
     * onThrottle, unlike the AWS Mobile SDK client, which fetches the configuration from the
     * remote service over the network and can report failures and throttling through those
     * callbacks.
     */
    public void sync(ConfigurationSyncCallback callback) {
        String published;
        synchronized (MANAGERS) {
            published = PUBLISHED.get(appId);
        }
        Configuration result;
        boolean modified;
        synchronized (this) {
            modified = published != null && !published.equals(current);
            if (modified) {
                current = published;
            }
            result = new Configuration(current);
        }
        if (modified) {
            callback.onConfigurationModified(result);
        } else {
            callback.onConfigurationUnmodified(result);
        }
    }

    /** The service side: publishes a configuration (JSON text) for an app id; the next sync fetches it. */
    public static void publish(String appId, String configurationJson) {
        synchronized (MANAGERS) {
            PUBLISHED.put(appId, configurationJson);
        }
    }

    public static class Builder {
        private final String appId;
        private JSONObject defaultConfiguration = new JSONObject();

        Builder(String appId) {
            this.appId = appId;
        }

        public Builder withDefaultConfiguration(JSONObject defaultConfiguration) {
            this.defaultConfiguration = defaultConfiguration;
            return this;
        }

        /** The manager of this app id; the default configuration counts only when it is created. */
        public RemoteConfigurationManager createOrGet() {
            synchronized (MANAGERS) {
                RemoteConfigurationManager manager = MANAGERS.get(appId);
                if (manager == null) {
                    manager = new RemoteConfigurationManager(appId, defaultConfiguration.toString());
                    MANAGERS.put(appId, manager);
                }
                return manager;
            }
        }
    }
}
