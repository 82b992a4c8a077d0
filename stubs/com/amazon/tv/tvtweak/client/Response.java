// Stand-in for the TV settings client's response: which setting, and whether it was supported and done.
package com.amazon.tv.tvtweak.client;

import com.amazon.tv.tvtweak.api.SettingsRegistry;

public class Response {
    private final Metadata metadata;

    Response(Metadata metadata) {
        this.metadata = metadata;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    /** What the service says about the request. */
    public static class Metadata {
        private final SettingsRegistry setting;
        private final boolean supported;
        private final boolean successful;

        Metadata(SettingsRegistry setting, boolean supported, boolean successful) {
            this.setting = setting;
            this.supported = supported;
            this.successful = successful;
        }

        public SettingsRegistry getSetting() {
            return setting;
        }

        public boolean isSupported() {
            return supported;
        }

        public boolean isSuccessful() {
            return successful;
        }
    }
}
