/*
 * Builds FtveApiVolumeExecutor from an AudioManager, a ScheduledExecutorService and an
 * ArcusConfiguration through the static DeviceControlModule.provideFtveApiVolumeExecutor. The
 * audio manager and the scheduler are resolved eagerly on each get(). The ArcusConfiguration is
 * handed over as a Lazy, so it is not resolved until the executor first asks for it.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.media.AudioManager;

import com.amazon.tv.devicecontrol.arcus.ArcusConfiguration;
import com.amazon.tv.devicecontrol.ftvapi.FtveApiVolumeExecutor;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideFtveApiVolumeExecutorFactory implements Factory<FtveApiVolumeExecutor> {
  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<ScheduledExecutorService> scheduledExecutorServiceProvider;

  private final Provider<ArcusConfiguration> arcusConfigurationProvider;

  public DeviceControlModule_ProvideFtveApiVolumeExecutorFactory(
      Provider<AudioManager> audioManagerProvider,
      Provider<ScheduledExecutorService> scheduledExecutorServiceProvider,
      Provider<ArcusConfiguration> arcusConfigurationProvider) {
    this.audioManagerProvider = audioManagerProvider;
    this.scheduledExecutorServiceProvider = scheduledExecutorServiceProvider;
    this.arcusConfigurationProvider = arcusConfigurationProvider;
  }

  @Override
  public FtveApiVolumeExecutor get() {
    // DoubleCheck.lazy wraps the provider so that the first Lazy.get() invokes it and later calls
    // return the same value, with guarding for concurrent access. The other two arguments are
    // fetched immediately, left to right. A null executor throws NullPointerException.
    return Preconditions.checkNotNull(
        DeviceControlModule.provideFtveApiVolumeExecutor(audioManagerProvider.get(), scheduledExecutorServiceProvider.get(), DoubleCheck.lazy(arcusConfigurationProvider)),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FtveApiVolumeExecutor> create(
      Provider<AudioManager> audioManagerProvider,
      Provider<ScheduledExecutorService> scheduledExecutorServiceProvider,
      Provider<ArcusConfiguration> arcusConfigurationProvider) {
    return new DeviceControlModule_ProvideFtveApiVolumeExecutorFactory(audioManagerProvider, scheduledExecutorServiceProvider, arcusConfigurationProvider);
  }
}
