/*
 * Factory for NotificationFactory that delegates to the static
 * JavaOsAbstractionsModule.provideNotificationFactory.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.notifications.NotificationFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JavaOsAbstractionsModule_ProvideNotificationFactoryFactory implements Factory<NotificationFactory> {
  /**
   * Shared through create() because it holds no state. Each get() still returns a new
   * JavaNotificationFactory.
   */
  private static final JavaOsAbstractionsModule_ProvideNotificationFactoryFactory INSTANCE = new JavaOsAbstractionsModule_ProvideNotificationFactoryFactory();

  @Override
  public NotificationFactory get() {
    return Preconditions.checkNotNull(
        JavaOsAbstractionsModule.provideNotificationFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationFactory> create() {
    return INSTANCE;
  }
}
