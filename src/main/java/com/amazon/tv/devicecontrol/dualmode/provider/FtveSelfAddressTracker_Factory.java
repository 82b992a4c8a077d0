/*
 * Supplies FtveSelfAddressTracker instances for Dagger. Each get() builds a new tracker, taking
 * the HdmiCecApi from the injected Provider at that moment, and create() wraps a Provider in this
 * factory.
 */
package com.amazon.tv.devicecontrol.dualmode.provider;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtveSelfAddressTracker_Factory implements Factory<FtveSelfAddressTracker> {
    private final Provider<HdmiCecApi> hdmiCecApiProvider;

    public FtveSelfAddressTracker_Factory(
            Provider<HdmiCecApi> hdmiCecApiProvider) {  
        this.hdmiCecApiProvider = hdmiCecApiProvider;
    }

    @Override
    public FtveSelfAddressTracker get() {  
        return new FtveSelfAddressTracker(hdmiCecApiProvider.get());
    }

    public static Factory<FtveSelfAddressTracker> create(
            Provider<HdmiCecApi> hdmiCecApiProvider) {  
        return new FtveSelfAddressTracker_Factory(hdmiCecApiProvider);
    }
}
