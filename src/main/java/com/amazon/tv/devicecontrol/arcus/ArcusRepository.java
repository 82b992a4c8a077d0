/*
 * Keeps the current remote configuration in memory as an ArcusConfiguration and converts it to and
 * from JSON through the injected Serializer. ArcusManager stores each synced JSON here and reads
 * getConfigurationJson back as its default configuration.
 */
package com.amazon.tv.devicecontrol.arcus;

import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Serializer;
import com.google.gson.JsonSyntaxException;

/**
 * Implementation of IRemoteConfigurationRepository.
 */
public class ArcusRepository implements IRemoteConfigurationRepository {
    private static final String TAG = "ArcusRepository";

    private Serializer serializer;
    /**
     * Starts as a default-constructed instance, which is what reads and serialization see before
     * any store.
     */
    private ArcusConfiguration configuration = new ArcusConfiguration();

    public ArcusRepository(Serializer serializer) {
        this.serializer = serializer;
    }

    @Override
    public void storeConfiguration(String json) {
        try {
            configuration = deserializeConfiguration(json);
        } catch (JsonSyntaxException e) {
            Logger.e(TAG, "Error converting json string to arcus configuration", e);
        }
    }

    @Override
    public ArcusConfiguration getConfiguration() {
        return configuration;
    }

    @Override
    public String getConfigurationJson() {
        return serializer.serialize(configuration);
    }

    /**
     * Deserialises a character sequence containing a JSON document into an ArcusConfiguration object.
     * @param json the json to be deserialized.
     * @return an ArcusConfiguration.
     */
    private ArcusConfiguration deserializeConfiguration(String json) {
        return serializer.deserialize(json, ArcusConfiguration.class);
    }
}
