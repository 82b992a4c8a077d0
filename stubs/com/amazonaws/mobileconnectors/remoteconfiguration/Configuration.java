// Stand-in for a remote configuration: its JSON text.
package com.amazonaws.mobileconnectors.remoteconfiguration;

public class Configuration {
    private final String json;

    Configuration(String json) {
        this.json = json;
    }

    public String getAsJsonString() {
        return json;
    }

    @Override
    public String toString() {
        return json;
    }
}
