/*
 * Dagger Factory that builds a new RecoveryJobInfo on each get(), taking the Context from the
 * supplied provider at that call rather than when the factory is created.
 */
package com.amazon.tv.devicecontrol.jobs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecoveryJobInfo_Factory implements Factory<RecoveryJobInfo> {
  private final Provider<Context> contextProvider;

  public RecoveryJobInfo_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RecoveryJobInfo get() {
    return new RecoveryJobInfo(contextProvider.get());
  }

  public static Factory<RecoveryJobInfo> create(Provider<Context> contextProvider) {
    return new RecoveryJobInfo_Factory(contextProvider);
  }
}
