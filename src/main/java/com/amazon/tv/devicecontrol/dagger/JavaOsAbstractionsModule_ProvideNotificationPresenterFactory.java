/*
 * Factory for NotificationPresenter that delegates to the static
 * JavaOsAbstractionsModule.provideNotificationPresenter.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.notifications.NotificationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JavaOsAbstractionsModule_ProvideNotificationPresenterFactory implements Factory<NotificationPresenter> {
  /**
   * Shared through create() because it holds no state. Each get() still returns a new
   * JavaNotificationPresenter.
   */
  private static final JavaOsAbstractionsModule_ProvideNotificationPresenterFactory INSTANCE = new JavaOsAbstractionsModule_ProvideNotificationPresenterFactory();

  @Override
  public NotificationPresenter get() {
    return Preconditions.checkNotNull(
        JavaOsAbstractionsModule.provideNotificationPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationPresenter> create() {
    return INSTANCE;
  }
}
