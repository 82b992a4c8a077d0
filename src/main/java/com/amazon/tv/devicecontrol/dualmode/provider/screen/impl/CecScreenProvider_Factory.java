/*
 * Dagger factory that builds a new CecScreenProvider on each get(), using the HdmiCecApi the
 * injected provider returns at that moment.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CecScreenProvider_Factory implements Factory<CecScreenProvider> {
    private final Provider<HdmiCecApi> hdmiCecApiProvider;

    public CecScreenProvider_Factory(Provider<HdmiCecApi> hdmiCecApiProvider) {
        this.hdmiCecApiProvider = hdmiCecApiProvider;
    }

    @Override
    public CecScreenProvider get() {
        return new CecScreenProvider(hdmiCecApiProvider.get());
    }

    /**
     * Static entry point that wraps an HdmiCecApi provider in this factory.
     */
    public static Factory<CecScreenProvider> create(Provider<HdmiCecApi> hdmiCecApiProvider) {
        return new CecScreenProvider_Factory(hdmiCecApiProvider);
    }
}
