/*
 * Implements a Dagger Factory for ProtocolFactoryImpl by keeping one Provider per dependency. On
 * each get(), it wraps all eleven Providers with DoubleCheck.lazy and passes the results to the
 * ProtocolFactoryImpl constructor. The static create method only bundles the providers into a new
 * factory.
 */
package com.amazon.tv.devicecontrol.protocols.descriptors;

import com.amazon.tv.devicecontrol.austin.AustinIrExecutor;
import com.amazon.tv.devicecontrol.findmy.FindMyExecutor;
import com.amazon.tv.devicecontrol.findmy.location.LocationReportJobScheduler;
import com.amazon.tv.devicecontrol.fos.FosApiExecutor;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecExecutor;
import com.amazon.tv.devicecontrol.ir.IrExecutor;
import com.amazon.tv.devicecontrol.ir.ToggleBitRegister;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterExecutor;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteButtonPressTracker;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProtocolFactoryImpl_Factory implements Factory<ProtocolFactoryImpl> {
  /**
   * The providers follow the same order as ProtocolFactoryImpl's constructor parameters;
   * ftveApiExecutorProvider supplies the FosApiExecutor.
   */
  private final Provider<IrStorageContract> irStorageProvider;

  private final Provider<AustinIrExecutor> austinIrExecutorProvider;

  private final Provider<ToggleBitRegister> toggleBitRegisterProvider;

  private final Provider<FosApiExecutor> ftveApiExecutorProvider;

  private final Provider<GlobalSettings> globalSettingsProvider;

  private final Provider<HdmiCecExecutor> hdmiCecExecutorProvider;

  private final Provider<RemoteButtonPressTracker> remoteButtonPressTrackerProvider;

  private final Provider<IrExecutor> irExecutorProvider;

  private final Provider<RemoteBlasterExecutor> remoteBlasterExecutorProvider;

  private final Provider<FindMyExecutor> findMyExecutorProvider;

  private final Provider<LocationReportJobScheduler> locationReportJobSchedulerProvider;

  /**
   * Only stores the providers; nothing is resolved until a Lazy built in get() is itself asked for
   * its value.
   */
  public ProtocolFactoryImpl_Factory(
      Provider<IrStorageContract> irStorageProvider,
      Provider<AustinIrExecutor> austinIrExecutorProvider,
      Provider<ToggleBitRegister> toggleBitRegisterProvider,
      Provider<FosApiExecutor> ftveApiExecutorProvider,
      Provider<GlobalSettings> globalSettingsProvider,
      Provider<HdmiCecExecutor> hdmiCecExecutorProvider,
      Provider<RemoteButtonPressTracker> remoteButtonPressTrackerProvider,
      Provider<IrExecutor> irExecutorProvider,
      Provider<RemoteBlasterExecutor> remoteBlasterExecutorProvider,
      Provider<FindMyExecutor> findMyExecutorProvider,
      Provider<LocationReportJobScheduler> locationReportJobSchedulerProvider) {
    this.irStorageProvider = irStorageProvider;
    this.austinIrExecutorProvider = austinIrExecutorProvider;
    this.toggleBitRegisterProvider = toggleBitRegisterProvider;
    this.ftveApiExecutorProvider = ftveApiExecutorProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.hdmiCecExecutorProvider = hdmiCecExecutorProvider;
    this.remoteButtonPressTrackerProvider = remoteButtonPressTrackerProvider;
    this.irExecutorProvider = irExecutorProvider;
    this.remoteBlasterExecutorProvider = remoteBlasterExecutorProvider;
    this.findMyExecutorProvider = findMyExecutorProvider;
    this.locationReportJobSchedulerProvider = locationReportJobSchedulerProvider;
  }

  /**
   * Each call builds a new ProtocolFactoryImpl with fresh Lazy wrappers, so caching is per
   * instance. DoubleCheck.lazy calls its Provider at most once, guarded by double-checked locking,
   * and returns that value on every later get(). As a result, two instances from separate calls
   * each resolve their own dependencies, unless a Provider itself returns a shared object.
   */
  @Override
  public ProtocolFactoryImpl get() {
    // Argument order must match the constructor. Every parameter has a different Lazy type, so a
    // swap is a type error rather than a silent mix-up.
    return new ProtocolFactoryImpl(
        DoubleCheck.lazy(irStorageProvider),
        DoubleCheck.lazy(austinIrExecutorProvider),
        DoubleCheck.lazy(toggleBitRegisterProvider),
        DoubleCheck.lazy(ftveApiExecutorProvider),
        DoubleCheck.lazy(globalSettingsProvider),
        DoubleCheck.lazy(hdmiCecExecutorProvider),
        DoubleCheck.lazy(remoteButtonPressTrackerProvider),
        DoubleCheck.lazy(irExecutorProvider),
        DoubleCheck.lazy(remoteBlasterExecutorProvider),
        DoubleCheck.lazy(findMyExecutorProvider),
        DoubleCheck.lazy(locationReportJobSchedulerProvider));
  }

  /**
   * Takes the same arguments in the same order as the constructor, and returns the new factory
   * typed as Factory<ProtocolFactoryImpl>.
   */
  public static Factory<ProtocolFactoryImpl> create(
      Provider<IrStorageContract> irStorageProvider,
      Provider<AustinIrExecutor> austinIrExecutorProvider,
      Provider<ToggleBitRegister> toggleBitRegisterProvider,
      Provider<FosApiExecutor> ftveApiExecutorProvider,
      Provider<GlobalSettings> globalSettingsProvider,
      Provider<HdmiCecExecutor> hdmiCecExecutorProvider,
      Provider<RemoteButtonPressTracker> remoteButtonPressTrackerProvider,
      Provider<IrExecutor> irExecutorProvider,
      Provider<RemoteBlasterExecutor> remoteBlasterExecutorProvider,
      Provider<FindMyExecutor> findMyExecutorProvider,
      Provider<LocationReportJobScheduler> locationReportJobSchedulerProvider) {
    return new ProtocolFactoryImpl_Factory(
        irStorageProvider,
        austinIrExecutorProvider,
        toggleBitRegisterProvider,
        ftveApiExecutorProvider,
        globalSettingsProvider,
        hdmiCecExecutorProvider,
        remoteButtonPressTrackerProvider,
        irExecutorProvider,
        remoteBlasterExecutorProvider,
        findMyExecutorProvider,
        locationReportJobSchedulerProvider);
  }
}
