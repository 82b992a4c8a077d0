/*
 * Lombok @Value makes this an immutable pair of flags with getters. The all-args constructor is
 * private, so the three static methods are the only way to build one. They give CEC enabled
 * non-sink, enabled sink and disabled sink; no method yields disabled non-sink.
 */
package com.amazon.tv.devicecontrol.cecagent;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Value;

@Value
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class CecConfig {
    boolean isCecEnabled;
    boolean isSinkDevice;

    public static CecConfig createCecEnabledDeviceConfig() {
        return new CecConfig(true, false);
    }

    public static CecConfig createCecEnabledSinkDeviceConfig() {
        return new CecConfig(true, true);
    }

    public static CecConfig createCecDisabledSinkDeviceConfig() {
        return new CecConfig(false, true);
    }
}
