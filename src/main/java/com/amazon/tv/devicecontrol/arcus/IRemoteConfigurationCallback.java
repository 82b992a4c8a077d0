/*
 * Listener that receives the stored configuration after each completed sync, or on registration
 * once synced.
 */
package com.amazon.tv.devicecontrol.arcus;

public interface IRemoteConfigurationCallback {
    void onUpdate(ArcusConfiguration configuration);
}
