/*
 * Copies Dagger-provided dependencies into the package-private @Inject fields of a
 * BootCompleteIntentService. create stores eight Providers. injectMembers then resolves each one
 * and hands it to a static injectX helper that writes the matching field. Seven fields receive an
 * object resolved at injection time, while the RemoteBlasterAfterBootSync field receives a Lazy
 * wrapper, so that object is not built during injection. The static helpers can also set a single
 * field on their own, and because they assign the fields directly, those fields cannot be private.
 */
package com.amazon.tv.devicecontrol.receivers;

import com.amazon.tv.devicecontrol.connectivity.ConnectivityManagerApi;
import com.amazon.tv.devicecontrol.ir.ConsumerIrTransmitter;
import com.amazon.tv.devicecontrol.managers.ActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.BootCompleteTracker;
import com.amazon.tv.devicecontrol.managers.listener.ActivityChangeListener;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterAfterBootSync;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Implements MembersInjector, so it fills an existing instance rather than constructing one; the
 * service object is created by Android, not by Dagger.
 */
public final class BootCompleteIntentService_MembersInjector implements MembersInjector<BootCompleteIntentService> {
  private final Provider<ActivityManagerConfigurator> listenerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<BootCompleteTracker> bootCompleteTrackerProvider;

  private final Provider<ConnectivityManagerApi> connectivityManagerApiProvider;

  /**
   * Kept as a plain Provider; injectMembers wraps it in a new Lazy on each injection.
   */
  private final Provider<RemoteBlasterAfterBootSync> remoteBlasterAfterBootSyncLazyProvider;

  private final Provider<ConsumerIrTransmitter> consumerIrTransmitterProvider;

  private final Provider<IrExtenderConnectionStateListener> irExtenderConnectionStateListenerProvider;

  private final Provider<ActivityChangeListener> activityChangeListenerProvider;

  public BootCompleteIntentService_MembersInjector(
      Provider<ActivityManagerConfigurator> listenerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<BootCompleteTracker> bootCompleteTrackerProvider,
      Provider<ConnectivityManagerApi> connectivityManagerApiProvider,
      Provider<RemoteBlasterAfterBootSync> remoteBlasterAfterBootSyncLazyProvider,
      Provider<ConsumerIrTransmitter> consumerIrTransmitterProvider,
      Provider<IrExtenderConnectionStateListener> irExtenderConnectionStateListenerProvider,
      Provider<ActivityChangeListener> activityChangeListenerProvider) {
    this.listenerProvider = listenerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.bootCompleteTrackerProvider = bootCompleteTrackerProvider;
    this.connectivityManagerApiProvider = connectivityManagerApiProvider;
    this.remoteBlasterAfterBootSyncLazyProvider = remoteBlasterAfterBootSyncLazyProvider;
    this.consumerIrTransmitterProvider = consumerIrTransmitterProvider;
    this.irExtenderConnectionStateListenerProvider = irExtenderConnectionStateListenerProvider;
    this.activityChangeListenerProvider = activityChangeListenerProvider;
  }

  /**
   * Stores the providers only; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<BootCompleteIntentService> create(
      Provider<ActivityManagerConfigurator> listenerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<BootCompleteTracker> bootCompleteTrackerProvider,
      Provider<ConnectivityManagerApi> connectivityManagerApiProvider,
      Provider<RemoteBlasterAfterBootSync> remoteBlasterAfterBootSyncLazyProvider,
      Provider<ConsumerIrTransmitter> consumerIrTransmitterProvider,
      Provider<IrExtenderConnectionStateListener> irExtenderConnectionStateListenerProvider,
      Provider<ActivityChangeListener> activityChangeListenerProvider) {
    return new BootCompleteIntentService_MembersInjector(listenerProvider, metricsReporterProvider, bootCompleteTrackerProvider, connectivityManagerApiProvider, remoteBlasterAfterBootSyncLazyProvider, consumerIrTransmitterProvider, irExtenderConnectionStateListenerProvider, activityChangeListenerProvider);
  }

  @Override
  public void injectMembers(BootCompleteIntentService instance) {
    injectListener(instance, listenerProvider.get());
    injectMetricsReporter(instance, metricsReporterProvider.get());
    injectBootCompleteTracker(instance, bootCompleteTrackerProvider.get());
    injectConnectivityManagerApi(instance, connectivityManagerApiProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls the provider on its first get and returns that
    // same object afterwards, so the provider is consulted at most once per injection, at first
    // use.
    injectRemoteBlasterAfterBootSyncLazy(instance, DoubleCheck.lazy(remoteBlasterAfterBootSyncLazyProvider));
    injectConsumerIrTransmitter(instance, consumerIrTransmitterProvider.get());
    injectIrExtenderConnectionStateListener(instance, irExtenderConnectionStateListenerProvider.get());
    injectActivityChangeListener(instance, activityChangeListenerProvider.get());
  }

  /**
   * Each static helper is one plain field assignment with no null check, so passing null leaves
   * that field null.
   */
  public static void injectListener(BootCompleteIntentService instance,
      ActivityManagerConfigurator listener) {
    instance.listener = listener;
  }

  public static void injectMetricsReporter(BootCompleteIntentService instance,
      IMetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  public static void injectBootCompleteTracker(BootCompleteIntentService instance,
      BootCompleteTracker bootCompleteTracker) {
    instance.bootCompleteTracker = bootCompleteTracker;
  }

  public static void injectConnectivityManagerApi(BootCompleteIntentService instance,
      ConnectivityManagerApi connectivityManagerApi) {
    instance.connectivityManagerApi = connectivityManagerApi;
  }

  /**
   * Takes the Lazy itself, not a resolved object, to match the field's Lazy type.
   */
  public static void injectRemoteBlasterAfterBootSyncLazy(BootCompleteIntentService instance,
      Lazy<RemoteBlasterAfterBootSync> remoteBlasterAfterBootSyncLazy) {
    instance.remoteBlasterAfterBootSyncLazy = remoteBlasterAfterBootSyncLazy;
  }

  public static void injectConsumerIrTransmitter(BootCompleteIntentService instance,
      ConsumerIrTransmitter consumerIrTransmitter) {
    instance.consumerIrTransmitter = consumerIrTransmitter;
  }

  public static void injectIrExtenderConnectionStateListener(BootCompleteIntentService instance,
      IrExtenderConnectionStateListener irExtenderConnectionStateListener) {
    instance.irExtenderConnectionStateListener = irExtenderConnectionStateListener;
  }

  /**
   * Sets the listener that the service's onHandleIntent calls last in its boot sequence.
   */
  public static void injectActivityChangeListener(BootCompleteIntentService instance,
      ActivityChangeListener activityChangeListener) {
    instance.activityChangeListener = activityChangeListener;
  }
}
