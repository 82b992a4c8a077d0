/*
 * Dagger factory that builds LastCecMessageScreenProvider from an injected HdmiCecApi provider.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.screen.impl;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastCecMessageScreenProvider_Factory implements Factory<LastCecMessageScreenProvider> {
	private final Provider<HdmiCecApi> hdmiCecApiProvider;

	public LastCecMessageScreenProvider_Factory(final Provider<HdmiCecApi> hdmiCecApi) {
		hdmiCecApiProvider = hdmiCecApi;
	}

	@Override
	public LastCecMessageScreenProvider get() {
		// Each call creates a new instance and asks hdmiCecApiProvider for its dependency again.
		return new LastCecMessageScreenProvider(hdmiCecApiProvider.get());
	}

	public static Factory<LastCecMessageScreenProvider> create(final Provider<HdmiCecApi> hdmiCecApi) {
		return new LastCecMessageScreenProvider_Factory(hdmiCecApi);
	}
}
