/*
 * Dagger factory for MockVizziniAspProcessor. Each get() builds a new processor and sets its
 * receiver from the provider before returning it.
 */
package com.amazon.tv.devicecontrol.managers.feedback;

import com.amazon.tv.devicecontrol.receivers.EarconDetectionReceiver;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MockVizziniAspProcessor_Factory implements Factory<MockVizziniAspProcessor> {
  private final Provider<EarconDetectionReceiver> receiverProvider;

  public MockVizziniAspProcessor_Factory(Provider<EarconDetectionReceiver> receiverProvider) {
    this.receiverProvider = receiverProvider;
  }

  @Override
  public MockVizziniAspProcessor get() {
    MockVizziniAspProcessor instance = new MockVizziniAspProcessor();
    // The constructor takes no arguments, so the receiver is assigned here by field injection.
    // Without this, processEvent would dereference a null receiver.
    MockVizziniAspProcessor_MembersInjector.injectReceiver(instance, receiverProvider.get());
    return instance;
  }

  public static Factory<MockVizziniAspProcessor> create(
      Provider<EarconDetectionReceiver> receiverProvider) {
    return new MockVizziniAspProcessor_Factory(receiverProvider);
  }
}
