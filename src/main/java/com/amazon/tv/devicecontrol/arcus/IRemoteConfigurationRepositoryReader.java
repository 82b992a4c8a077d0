/*
 * Read-only view of the current configuration, the type that getRepository hands out.
 */
package com.amazon.tv.devicecontrol.arcus;

public interface IRemoteConfigurationRepositoryReader {
    ArcusConfiguration getConfiguration();
}
