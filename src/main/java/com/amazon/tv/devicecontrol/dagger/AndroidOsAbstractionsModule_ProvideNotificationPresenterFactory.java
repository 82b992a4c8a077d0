/*
 * Supplies NotificationPresenter objects built from a Context taken out of an injected provider.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.notifications.NotificationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidOsAbstractionsModule_ProvideNotificationPresenterFactory implements Factory<NotificationPresenter> {
  private final Provider<Context> contextProvider;

  public AndroidOsAbstractionsModule_ProvideNotificationPresenterFactory(
      Provider<Context> contextProvider) {
    // Only the provider is stored, so obtaining the Context is deferred until get runs.
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationPresenter get() {
    // Every get fetches a Context and creates a separate AndroidNotificationPresenter, so
    // presenters are not reused between calls here.
    return Preconditions.checkNotNull(AndroidOsAbstractionsModule.provideNotificationPresenter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationPresenter> create(Provider<Context> contextProvider) {
    // A new factory is made on each call because it holds a per-instance provider.
    return new AndroidOsAbstractionsModule_ProvideNotificationPresenterFactory(contextProvider);
  }
}
