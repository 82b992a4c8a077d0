/*
 * Supplies ScreenOnIntentService with its feed bus: injectMembers() asks the stored provider for
 * one IBus per call and assigns it through the static injectFeedBus, which writes the service's
 * package-visible field and replaces any bus already set.
 */
package com.amazon.tv.devicecontrol.receivers;

import com.amazon.tv.devicecontrol.bus.IBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenOnIntentService_MembersInjector implements MembersInjector<ScreenOnIntentService> {
    private final Provider<IBus> feedBusProvider;

    public ScreenOnIntentService_MembersInjector(Provider<IBus> feedBusProvider) {
        this.feedBusProvider = feedBusProvider;
    }

    public static MembersInjector<ScreenOnIntentService> create(Provider<IBus> feedBusProvider) {
        return new ScreenOnIntentService_MembersInjector(feedBusProvider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ScreenOnIntentService instance) {
        injectFeedBus(instance, this.feedBusProvider.get());
    }

    public static void injectFeedBus(ScreenOnIntentService instance, IBus feedBus) {
        instance.feedBus = feedBus;
    }
}
