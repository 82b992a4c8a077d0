/*
 * Contract for a single registration step with the connectivity SDK.
 */
package com.amazon.tv.devicecontrol.connectivity;

public interface ConnectivitySdkInit {
    void register();
}
