/*
 * Dagger members injector that fills the six package-private dependency fields of
 * PeriodicBatteryLevelReportJobService. injectMembers resolves each provider once per instance and
 * passes the value to the matching static setter. The setters are public and static, so a single
 * field can be assigned without going through the providers.
 */
package com.amazon.tv.devicecontrol.dart;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.alexa.context.AlexaContextClient;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeriodicBatteryLevelReportJobService_MembersInjector implements MembersInjector<PeriodicBatteryLevelReportJobService> {
  /**
   * The providers stay unresolved until injectMembers is called, so constructing the injector does
   * not create any dependency.
   */
  private final Provider<RemoteBatteryLevelTracker> remoteBatteryLevelTrackerProvider;

  private final Provider<AlexaContextClient> alexaContextClientProvider;

  private final Provider<PeriodicBatteryLevelReportJobScheduler> schedulerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DartFeatureSupportController> dartFeatureSupportControllerProvider;

  public PeriodicBatteryLevelReportJobService_MembersInjector(
      Provider<RemoteBatteryLevelTracker> remoteBatteryLevelTrackerProvider,
      Provider<AlexaContextClient> alexaContextClientProvider,
      Provider<PeriodicBatteryLevelReportJobScheduler> schedulerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DartFeatureSupportController> dartFeatureSupportControllerProvider) {
    this.remoteBatteryLevelTrackerProvider = remoteBatteryLevelTrackerProvider;
    this.alexaContextClientProvider = alexaContextClientProvider;
    this.schedulerProvider = schedulerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dartFeatureSupportControllerProvider = dartFeatureSupportControllerProvider;
  }

  /**
   * Static entry point that does the same as the constructor but returns the MembersInjector
   * interface type.
   */
  public static MembersInjector<PeriodicBatteryLevelReportJobService> create(
      Provider<RemoteBatteryLevelTracker> remoteBatteryLevelTrackerProvider,
      Provider<AlexaContextClient> alexaContextClientProvider,
      Provider<PeriodicBatteryLevelReportJobScheduler> schedulerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DartFeatureSupportController> dartFeatureSupportControllerProvider) {
    return new PeriodicBatteryLevelReportJobService_MembersInjector(
        remoteBatteryLevelTrackerProvider,
        alexaContextClientProvider,
        schedulerProvider,
        metricsReporterProvider,
        sharedPreferencesProvider,
        dartFeatureSupportControllerProvider);
  }

  @Override
  public void injectMembers(PeriodicBatteryLevelReportJobService instance) {
    // Each provider is queried once for each injected service. Whether two services share a value
    // depends on the provider.
    injectRemoteBatteryLevelTracker(instance, remoteBatteryLevelTrackerProvider.get());
    injectAlexaContextClient(instance, alexaContextClientProvider.get());
    // The service calls schedule() on this scheduler after each publish attempt and when the job
    // is stopped.
    injectScheduler(instance, schedulerProvider.get());
    injectMetricsReporter(instance, metricsReporterProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectDartFeatureSupportController(instance, dartFeatureSupportControllerProvider.get());
  }

  /**
   * A plain field assignment with no null check, so a null from the provider stays in the field
   * until the service uses it.
   */
  public static void injectRemoteBatteryLevelTracker(
      PeriodicBatteryLevelReportJobService instance, RemoteBatteryLevelTracker remoteBatteryLevelTracker) {
    instance.remoteBatteryLevelTracker = remoteBatteryLevelTracker;
  }

  public static void injectAlexaContextClient(
      PeriodicBatteryLevelReportJobService instance, AlexaContextClient alexaContextClient) {
    instance.alexaContextClient = alexaContextClient;
  }

  public static void injectScheduler(PeriodicBatteryLevelReportJobService instance,
      PeriodicBatteryLevelReportJobScheduler scheduler) {
    instance.scheduler = scheduler;
  }

  public static void injectMetricsReporter(PeriodicBatteryLevelReportJobService instance,
      IMetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  public static void injectSharedPreferences(PeriodicBatteryLevelReportJobService instance,
      SharedPreferences sharedPreferences) {
    // Must be the same preferences the scheduler reads, so that the timestamp written by the
    // service is the one scheduleImmediate sees.
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * The parameter is typed Object and then cast, so a value of any other type throws
   * ClassCastException here at run time.
   */
  public static void injectDartFeatureSupportController(
      PeriodicBatteryLevelReportJobService instance,
      Object dartFeatureSupportController) {
    instance.dartFeatureSupportController = (DartFeatureSupportController) dartFeatureSupportController;
  }
}
