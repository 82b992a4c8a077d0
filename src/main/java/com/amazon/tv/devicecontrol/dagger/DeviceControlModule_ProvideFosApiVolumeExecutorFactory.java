/*
 * Builds a FosApiVolumeExecutor from an AudioManager, a ScheduledExecutorService and an
 * ArcusConfiguration through a static module method. The audio manager and executor are resolved
 * eagerly in get(). The configuration is wrapped so that it is created only when the executor
 * first asks for it.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.media.AudioManager;

import com.amazon.tv.devicecontrol.arcus.ArcusConfiguration;
import com.amazon.tv.devicecontrol.ftvapi.FosApiVolumeExecutor;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideFosApiVolumeExecutorFactory implements Factory<FosApiVolumeExecutor> {
  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<ScheduledExecutorService> scheduledExecutorServiceProvider;

  /**
   * Kept as a Provider rather than resolved, so that it can be handed over lazily.
   */
  private final Provider<ArcusConfiguration> arcusConfigurationProvider;

  public DeviceControlModule_ProvideFosApiVolumeExecutorFactory(
      Provider<AudioManager> audioManagerProvider,
      Provider<ScheduledExecutorService> scheduledExecutorServiceProvider,
      Provider<ArcusConfiguration> arcusConfigurationProvider) {
    this.audioManagerProvider = audioManagerProvider;
    this.scheduledExecutorServiceProvider = scheduledExecutorServiceProvider;
    this.arcusConfigurationProvider = arcusConfigurationProvider;
  }

  @Override
  public FosApiVolumeExecutor get() {
    // DoubleCheck.lazy turns the provider into a Lazy that calls it at most once, on its first
    // get(), and returns that same value afterwards under double-checked locking. A failure while
    // building the configuration therefore surfaces later, inside the executor, not during this
    // call.
    FosApiVolumeExecutor provided = DeviceControlModule.provideFosApiVolumeExecutor(audioManagerProvider.get(), scheduledExecutorServiceProvider.get(), DoubleCheck.lazy(arcusConfigurationProvider));
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FosApiVolumeExecutor> create(Provider<AudioManager> audioManagerProvider,
      Provider<ScheduledExecutorService> scheduledExecutorServiceProvider,
      Provider<ArcusConfiguration> arcusConfigurationProvider) {
    return new DeviceControlModule_ProvideFosApiVolumeExecutorFactory(audioManagerProvider, scheduledExecutorServiceProvider, arcusConfigurationProvider);
  }
}
