/*
 * Contract for starting a remote configuration sync, reading the stored result, and adding or
 * removing update listeners.
 */
package com.amazon.tv.devicecontrol.arcus;

public interface IRemoteConfigurationManager {
    void pullConfiguration();

    IRemoteConfigurationRepositoryReader getRepository();

    void registerSyncCallback(IRemoteConfigurationCallback callback);

    void unRegisterSyncCallback(IRemoteConfigurationCallback callback);
}
