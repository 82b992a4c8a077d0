/*
 * Supplies NotificationFactory objects built from a Context taken out of an injected provider.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.notifications.NotificationFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidOsAbstractionsModule_ProvideNotificationFactoryFactory implements Factory<NotificationFactory> {
  private final Provider<Context> contextProvider;

  public AndroidOsAbstractionsModule_ProvideNotificationFactoryFactory(
      Provider<Context> contextProvider) {
    // Only the provider is stored, and no Context is fetched until get runs.
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationFactory get() {
    // Each get asks the provider for a Context, builds a new AndroidNotificationFactory with it
    // and rejects a null result with the quoted message.
    return Preconditions.checkNotNull(AndroidOsAbstractionsModule.provideNotificationFactory(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory for each call, unlike the stateless factories in this package that share
   * one instance.
   */
  public static Factory<NotificationFactory> create(Provider<Context> contextProvider) {
    return new AndroidOsAbstractionsModule_ProvideNotificationFactoryFactory(contextProvider);
  }
}
