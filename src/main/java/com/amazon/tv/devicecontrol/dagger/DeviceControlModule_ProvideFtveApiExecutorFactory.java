/*
 * Builds an FtveApiVolumeExecutor for Dagger by calling the static provideFtveApiExecutor method
 * of DeviceControlModule with an AudioManager, a ScheduledExecutorService and an
 * ArcusConfiguration. The three providers are kept from construction, and each get call draws
 * fresh values from the first two before invoking the module.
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

/**
 * {@link Factory} class for
 * {@link DeviceControlModule#provideFtveApiExecutor(android.media.AudioManager,
 * java.util.concurrent.ScheduledExecutorService, dagger.Lazy)}.
 */
public final class
DeviceControlModule_ProvideFtveApiExecutorFactory implements Factory<FtveApiVolumeExecutor> {
  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<ScheduledExecutorService> scheduledExecutorServiceProvider;

  private final Provider<ArcusConfiguration> arcusConfigurationProvider;

  public DeviceControlModule_ProvideFtveApiExecutorFactory(
      Provider<AudioManager> audioManagerProvider,
      Provider<ScheduledExecutorService> scheduledExecutorServiceProvider,
      Provider<ArcusConfiguration> arcusConfigurationProvider) {
    this.audioManagerProvider = audioManagerProvider;
    this.scheduledExecutorServiceProvider = scheduledExecutorServiceProvider;
    this.arcusConfigurationProvider = arcusConfigurationProvider;
  }

  @Override
  public FtveApiVolumeExecutor get() {
    // The Arcus configuration is wrapped with DoubleCheck.lazy, so its provider is called only
    // when the executor first asks for it, and the value is then cached in that Lazy. A new Lazy
    // is made on each get, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        DeviceControlModule.provideFtveApiExecutor(
            audioManagerProvider.get(),
            scheduledExecutorServiceProvider.get(),
            DoubleCheck.lazy(arcusConfigurationProvider)),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Unlike the dependency-free factories, create returns a new factory on every call.
   */
  public static Factory<FtveApiVolumeExecutor> create(
      Provider<AudioManager> audioManagerProvider,
      Provider<ScheduledExecutorService> scheduledExecutorServiceProvider,
      Provider<ArcusConfiguration> arcusConfigurationProvider) {
    return new DeviceControlModule_ProvideFtveApiExecutorFactory(
        audioManagerProvider, scheduledExecutorServiceProvider, arcusConfigurationProvider);
  }
}
