/*
 * Gives a FireTvDeviceInfo its Context after the object is built. injectMembers takes a fresh
 * value from the held provider on every call and passes it to the static injectContext, which
 * writes the field directly.
 */
package com.amazon.tv.devicecontrol.util;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FireTvDeviceInfo_MembersInjector implements MembersInjector<FireTvDeviceInfo> {
  private final Provider<Context> contextProvider;

  public FireTvDeviceInfo_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<FireTvDeviceInfo> create(Provider<Context> contextProvider) {
    return new FireTvDeviceInfo_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(FireTvDeviceInfo instance) {
    injectContext(instance, contextProvider.get());
  }

  /**
   * Assigns the context field directly, so that field must be reachable from this package. A null
   * context is stored as given.
   */
  public static void injectContext(FireTvDeviceInfo instance, Context context) {
    instance.context = context;
  }
}
