/*
 * Dagger members injector for DeviceControlApplication. It holds one provider per @Inject field,
 * and injectMembers takes a value from each provider and assigns it to the matching
 * package-private field. The static inject methods do the single assignments and can be called on
 * their own.
 */
package com.amazon.tv.devicecontrol;

import com.amazon.tv.devicecontrol.dcworkmanager.DcWorkerFactory;
import com.amazon.tv.devicecontrol.settings.EquipmentControlVisibilityManager;
import com.amazon.tv.devicecontrol.tvinput.StbSetupActivityManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceControlApplication_MembersInjector implements MembersInjector<DeviceControlApplication> {
  /**
   * Providers are stored rather than values, so each injectMembers call invokes get() again;
   * whether that returns a new instance depends on the provider's scoping.
   */
  private final Provider<DcWorkerFactory> workerFactoryProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<StbSetupActivityManager> stbSetupActivityManagerProvider;

  private final Provider<EquipmentControlVisibilityManager> equipmentControlVisibilityManagerProvider;

  public DeviceControlApplication_MembersInjector(Provider<DcWorkerFactory> workerFactoryProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<StbSetupActivityManager> stbSetupActivityManagerProvider,
      Provider<EquipmentControlVisibilityManager> equipmentControlVisibilityManagerProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.stbSetupActivityManagerProvider = stbSetupActivityManagerProvider;
    this.equipmentControlVisibilityManagerProvider = equipmentControlVisibilityManagerProvider;
  }

  /**
   * Static factory that is equivalent to the constructor; it does no checks on the providers.
   */
  public static MembersInjector<DeviceControlApplication> create(
      Provider<DcWorkerFactory> workerFactoryProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<StbSetupActivityManager> stbSetupActivityManagerProvider,
      Provider<EquipmentControlVisibilityManager> equipmentControlVisibilityManagerProvider) {
    return new DeviceControlApplication_MembersInjector(workerFactoryProvider, metricsReporterProvider, stbSetupActivityManagerProvider, equipmentControlVisibilityManagerProvider);
  }

  @Override
  public void injectMembers(DeviceControlApplication instance) {
    // Every get() runs at injection time, so a provider failure surfaces here, before onCreate's
    // later steps use the fields.
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectMetricsReporter(instance, metricsReporterProvider.get());
    injectStbSetupActivityManager(instance, stbSetupActivityManagerProvider.get());
    injectEquipmentControlVisibilityManager(instance, equipmentControlVisibilityManagerProvider.get());
  }

  public static void injectWorkerFactory(DeviceControlApplication instance,
      DcWorkerFactory workerFactory) {
    // A direct field write works because the field is package-private and this class is in the
    // same package.
    instance.workerFactory = workerFactory;
  }

  public static void injectMetricsReporter(DeviceControlApplication instance,
      IMetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  public static void injectStbSetupActivityManager(DeviceControlApplication instance,
      StbSetupActivityManager stbSetupActivityManager) {
    instance.stbSetupActivityManager = stbSetupActivityManager;
  }

  public static void injectEquipmentControlVisibilityManager(DeviceControlApplication instance,
      EquipmentControlVisibilityManager equipmentControlVisibilityManager) {
    instance.equipmentControlVisibilityManager = equipmentControlVisibilityManager;
  }
}
