/*
 * Builds DisapproveTimeoutToEchoWhenMediaIsPlaying for Dagger from three javax.inject Providers
 * held in fields. No instance is cached here. Scoping, if any, is left to whoever wraps this
 * factory.
 */
package com.amazon.tv.devicecontrol.dualmode.checkers.impl;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.fos.HdmiServiceManagerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisapproveTimeoutToEchoWhenMediaIsPlaying_Factory implements Factory<DisapproveTimeoutToEchoWhenMediaIsPlaying> {
    private final Provider<IBus> providerFeedBusProvider;
    private final Provider<HdmiServiceManagerApi> hdmiServiceManagerApiProvider;
    private final Provider<ICurrentTimeProvider> currentTimeProvider;

    public DisapproveTimeoutToEchoWhenMediaIsPlaying_Factory(Provider<IBus> providerFeedBusProvider, Provider<HdmiServiceManagerApi> hdmiServiceManagerApiProvider, Provider<ICurrentTimeProvider> currentTimeProvider) {
        this.providerFeedBusProvider = providerFeedBusProvider;
        this.hdmiServiceManagerApiProvider = hdmiServiceManagerApiProvider;
        this.currentTimeProvider = currentTimeProvider;
    }

    @Override
    public DisapproveTimeoutToEchoWhenMediaIsPlaying get() {
        return new DisapproveTimeoutToEchoWhenMediaIsPlaying(providerFeedBusProvider.get(), hdmiServiceManagerApiProvider.get(), currentTimeProvider.get());
    }

    /**
     * Static entry point equal to the constructor. It only stores the Providers and does not
     * resolve them until get().
     */
    public static Factory<DisapproveTimeoutToEchoWhenMediaIsPlaying> create(Provider<IBus> providerFeedBusProvider, Provider<HdmiServiceManagerApi> hdmiServiceManagerApiProvider, Provider<ICurrentTimeProvider> currentTimeProvider) {
        return new DisapproveTimeoutToEchoWhenMediaIsPlaying_Factory(providerFeedBusProvider, hdmiServiceManagerApiProvider, currentTimeProvider);
    }
}
