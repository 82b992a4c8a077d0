/*
 * Supplies PowerButtonHdcpUpZtsTrigger.Config objects to the injection graph and reads the HDCP
 * settle wait in milliseconds from a Long provider.
 */
package com.amazon.tv.devicecontrol.zts.trigger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PowerButtonHdcpUpZtsTrigger_Config_Factory implements Factory<PowerButtonHdcpUpZtsTrigger.Config> {
    private final Provider<Long> waitTimeForHdcpToSettleMsProvider;

    public PowerButtonHdcpUpZtsTrigger_Config_Factory(
            Provider<Long> waitTimeForHdcpToSettleMsProvider) {
        this.waitTimeForHdcpToSettleMsProvider = waitTimeForHdcpToSettleMsProvider;
    }

    @Override
    public PowerButtonHdcpUpZtsTrigger.Config get() {
        // The Long from the provider is unboxed into the long constructor parameter, so a null
        // value throws NullPointerException here.
        return new PowerButtonHdcpUpZtsTrigger.Config(waitTimeForHdcpToSettleMsProvider.get());
    }

    public static Factory<PowerButtonHdcpUpZtsTrigger.Config> create(
            Provider<Long> waitTimeForHdcpToSettleMsProvider) {
        return new PowerButtonHdcpUpZtsTrigger_Config_Factory(waitTimeForHdcpToSettleMsProvider);
    }
}
