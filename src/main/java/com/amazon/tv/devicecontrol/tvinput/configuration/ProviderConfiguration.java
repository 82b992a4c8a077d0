/*
 * Immutable value holding one TV provider's id, name, lineup type, connection flag and passthrough
 * input id, built through a generated builder.
 */
package com.amazon.tv.devicecontrol.tvinput.configuration;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class ProviderConfiguration {

    /**
     * providerType holds one of these two constants when built by ProviderConfigurationProvider.
     */
    public static final String LINEUP_TYPE_CABLE = "CABLE";
    public static final String LINEUP_TYPE_SATELLITE = "SATELLITE";

    String providerId;
    String providerName;
    String passthroughInputId;
    boolean isConnected;
    String providerType;
}
