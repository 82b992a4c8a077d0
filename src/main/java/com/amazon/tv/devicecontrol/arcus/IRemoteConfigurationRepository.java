/*
 * Writable repository that stores configuration parsed from JSON and serializes the current
 * configuration back to JSON.
 */
package com.amazon.tv.devicecontrol.arcus;

public interface IRemoteConfigurationRepository extends IRemoteConfigurationRepositoryReader {
    void storeConfiguration(String json);

    String getConfigurationJson();
}
