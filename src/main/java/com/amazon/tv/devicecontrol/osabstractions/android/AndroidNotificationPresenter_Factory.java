/*
 * Dagger Factory that builds a new AndroidNotificationPresenter on every get(), reading the
 * Context from the injected provider at that moment.
 */
package com.amazon.tv.devicecontrol.osabstractions.android;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidNotificationPresenter_Factory
    implements Factory<AndroidNotificationPresenter> {
  private final Provider<Context> contextProvider;

  public AndroidNotificationPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidNotificationPresenter get() {
    return new AndroidNotificationPresenter(contextProvider.get());
  }

  /**
   * Static helper that wraps the given provider in a new factory instance.
   */
  public static Factory<AndroidNotificationPresenter> create(Provider<Context> contextProvider) {
    return new AndroidNotificationPresenter_Factory(contextProvider);
  }
}
