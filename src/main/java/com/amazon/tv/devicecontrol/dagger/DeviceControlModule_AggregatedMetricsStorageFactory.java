/*
 * Supplies an AggregatedMetricsStorage on each get() by passing the Context from its provider to
 * DeviceControlModule.aggregatedMetricsStorage. It throws NullPointerException with a fixed
 * message if that method returns null.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.metrics.tracker.AggregatedMetricsStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceControlModule_AggregatedMetricsStorageFactory implements Factory<AggregatedMetricsStorage> {
  private final Provider<Context> contextProvider;

  public DeviceControlModule_AggregatedMetricsStorageFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AggregatedMetricsStorage get() {
    // Nothing is cached here: every get() calls the module method again, so sharing one storage
    // needs scoping applied around this factory.
    return Preconditions.checkNotNull(DeviceControlModule.aggregatedMetricsStorage(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AggregatedMetricsStorage> create(
      Provider<Context> contextProvider) {
    return new DeviceControlModule_AggregatedMetricsStorageFactory(contextProvider);
  }
}
