/*
 * Dagger factory that holds one Provider per DeviceDependencies field. Each get() asks every
 * provider for a value and builds a new DeviceDependencies from the results. It keeps no cached
 * instance of its own, so whether repeated calls share collaborators depends entirely on what the
 * providers return.
 */
package com.amazon.tv.devicecontrol.device;

import com.amazon.tv.devicecontrol.device.util.CommandSpy;
import com.amazon.tv.devicecontrol.dualmode.resolver.state.DeviceStateAggregator;
import com.amazon.tv.devicecontrol.featureflag.FeatureFlagController;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolFactory;
import com.amazon.tv.devicecontrol.sequence.SequenceExecutor;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceDependencies_Factory implements Factory<DeviceDependencies> {
  private final Provider<IrStorageContract> irStorageProvider;

  private final Provider<DeviceStorage> deviceStorageProvider;

  private final Provider<DeviceStateAggregator> stateAggregatorProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<CommandSpy> commandSpyProvider;

  private final Provider<FeatureFlagController> featureFlagControllerProvider;

  private final Provider<DeviceInfo> fireTvDeviceInfoProvider;

  private final Provider<ProtocolFactory> protocolFactoryProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<SequenceExecutor> sequenceExecutorProvider;

  /**
   * Providers are only stored here and none is called, so building the factory does not create any
   * dependency.
   */
  public DeviceDependencies_Factory(
      Provider<IrStorageContract> irStorageProvider,
      Provider<DeviceStorage> deviceStorageProvider,
      Provider<DeviceStateAggregator> stateAggregatorProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<CommandSpy> commandSpyProvider,
      Provider<FeatureFlagController> featureFlagControllerProvider,
      Provider<DeviceInfo> fireTvDeviceInfoProvider,
      Provider<ProtocolFactory> protocolFactoryProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<SequenceExecutor> sequenceExecutorProvider) {
    this.irStorageProvider = irStorageProvider;
    this.deviceStorageProvider = deviceStorageProvider;
    this.stateAggregatorProvider = stateAggregatorProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.commandSpyProvider = commandSpyProvider;
    this.featureFlagControllerProvider = featureFlagControllerProvider;
    this.fireTvDeviceInfoProvider = fireTvDeviceInfoProvider;
    this.protocolFactoryProvider = protocolFactoryProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.sequenceExecutorProvider = sequenceExecutorProvider;
  }

  /**
   * All ten providers are queried on every call, in constructor order, and a new
   * DeviceDependencies is returned each time.
   */
  @Override
  public DeviceDependencies get() {
    // The arguments follow the field declaration order of DeviceDependencies, because Lombok's
    // all-args constructor takes the fields in that order. If a field is reordered there, this
    // call must be reordered to match.
    return new DeviceDependencies(
        irStorageProvider.get(),
        deviceStorageProvider.get(),
        stateAggregatorProvider.get(),
        preferencesStorageProvider.get(),
        commandSpyProvider.get(),
        featureFlagControllerProvider.get(),
        fireTvDeviceInfoProvider.get(),
        protocolFactoryProvider.get(),
        metricsReporterProvider.get(),
        sequenceExecutorProvider.get());
  }

  /**
   * Static equivalent of the constructor. It takes the providers in the same order and returns a
   * factory that is not yet invoked.
   */
  public static Factory<DeviceDependencies> create(
      Provider<IrStorageContract> irStorageProvider,
      Provider<DeviceStorage> deviceStorageProvider,
      Provider<DeviceStateAggregator> stateAggregatorProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<CommandSpy> commandSpyProvider,
      Provider<FeatureFlagController> featureFlagControllerProvider,
      Provider<DeviceInfo> fireTvDeviceInfoProvider,
      Provider<ProtocolFactory> protocolFactoryProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<SequenceExecutor> sequenceExecutorProvider) {
    return new DeviceDependencies_Factory(
        irStorageProvider,
        deviceStorageProvider,
        stateAggregatorProvider,
        preferencesStorageProvider,
        commandSpyProvider,
        featureFlagControllerProvider,
        fireTvDeviceInfoProvider,
        protocolFactoryProvider,
        metricsReporterProvider,
        sequenceExecutorProvider);
  }
}
