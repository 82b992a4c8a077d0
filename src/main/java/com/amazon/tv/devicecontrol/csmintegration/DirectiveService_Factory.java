/*
 * Dagger factory that builds a DirectiveService and fills its fourteen injected fields from
 * Providers. The constructor and create keep one Provider per field; get constructs the service,
 * asks each Provider for a value and hands it to DirectiveService_MembersInjector. Because the
 * DirectiveService constructor already injects itself through DependencyInitializer, the values
 * set in get replace those first values.
 */
package com.amazon.tv.devicecontrol.csmintegration;

import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.csmintegration.handler.DirectiveHandlerDelegate;
import com.amazon.tv.devicecontrol.csmintegration.responsehandler.ResponseHandlerFactory;
import com.amazon.tv.devicecontrol.dualmode.provider.ISelfAddressTracker;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.ModeListenerManager;
import com.amazon.tv.devicecontrol.metrics.UplRecorderFactory;
import com.amazon.tv.devicecontrol.remoteblaster.MicButtonTracker;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.Serializer;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectiveService_Factory implements Factory<DirectiveService> {
  private final Provider<DeviceControlHandler> deviceControlHandlerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<Serializer> serializerProvider;

  private final Provider<DirectiveHandlerDelegate> directiveHandlerDelegateProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<IBus> feedBusProvider;

  private final Provider<ISelfAddressTracker> selfAddressTrackerProvider;

  private final Provider<DeviceInfo> fireTvDeviceInfoProvider;

  private final Provider<MicButtonTracker> micButtonTrackerProvider;

  private final Provider<UplRecorderFactory> uplRecorderFactoryProvider;

  private final Provider<DirectiveHandlingContextFactory> directiveHandlingContextFactoryProvider;

  private final Provider<DirectiveUnpacker> directiveUnpackerProvider;

  private final Provider<ModeListenerManager> modeListenerManagerProvider;

  private final Provider<ResponseHandlerFactory> responseHandlerFactoryProvider;

  /**
   * Stores the providers without calling them; no dependency is resolved until get runs.
   */
  public DirectiveService_Factory(Provider<DeviceControlHandler> deviceControlHandlerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<Serializer> serializerProvider,
      Provider<DirectiveHandlerDelegate> directiveHandlerDelegateProvider,
      Provider<IMetricsReporter> metricsReporterProvider, Provider<IBus> feedBusProvider,
      Provider<ISelfAddressTracker> selfAddressTrackerProvider,
      Provider<DeviceInfo> fireTvDeviceInfoProvider,
      Provider<MicButtonTracker> micButtonTrackerProvider,
      Provider<UplRecorderFactory> uplRecorderFactoryProvider,
      Provider<DirectiveHandlingContextFactory> directiveHandlingContextFactoryProvider,
      Provider<DirectiveUnpacker> directiveUnpackerProvider,
      Provider<ModeListenerManager> modeListenerManagerProvider,
      Provider<ResponseHandlerFactory> responseHandlerFactoryProvider) {
    this.deviceControlHandlerProvider = deviceControlHandlerProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.serializerProvider = serializerProvider;
    this.directiveHandlerDelegateProvider = directiveHandlerDelegateProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.feedBusProvider = feedBusProvider;
    this.selfAddressTrackerProvider = selfAddressTrackerProvider;
    this.fireTvDeviceInfoProvider = fireTvDeviceInfoProvider;
    this.micButtonTrackerProvider = micButtonTrackerProvider;
    this.uplRecorderFactoryProvider = uplRecorderFactoryProvider;
    this.directiveHandlingContextFactoryProvider = directiveHandlingContextFactoryProvider;
    this.directiveUnpackerProvider = directiveUnpackerProvider;
    this.modeListenerManagerProvider = modeListenerManagerProvider;
    this.responseHandlerFactoryProvider = responseHandlerFactoryProvider;
  }

  /**
   * Creates a fresh service on each call. Provider.get is called once per field per call, so
   * whether instances are shared across services depends on each Provider's scope. The
   * constructor's own injection runs first, then these calls overwrite every field in declaration
   * order.
   */
  @Override
  public DirectiveService get() {
    DirectiveService instance = new DirectiveService();
    DirectiveService_MembersInjector.injectDeviceControlHandler(instance, deviceControlHandlerProvider.get());
    DirectiveService_MembersInjector.injectActivityManager(instance, activityManagerProvider.get());
    DirectiveService_MembersInjector.injectSerializer(instance, serializerProvider.get());
    DirectiveService_MembersInjector.injectDirectiveHandlerDelegate(instance, directiveHandlerDelegateProvider.get());
    DirectiveService_MembersInjector.injectMetricsReporter(instance, metricsReporterProvider.get());
    DirectiveService_MembersInjector.injectFeedBus(instance, feedBusProvider.get());
    DirectiveService_MembersInjector.injectSelfAddressTracker(instance, selfAddressTrackerProvider.get());
    DirectiveService_MembersInjector.injectFireTvDeviceInfo(instance, fireTvDeviceInfoProvider.get());
    DirectiveService_MembersInjector.injectMicButtonTracker(instance, micButtonTrackerProvider.get());
    DirectiveService_MembersInjector.injectUplRecorderFactory(instance, uplRecorderFactoryProvider.get());
    DirectiveService_MembersInjector.injectDirectiveHandlingContextFactory(instance, directiveHandlingContextFactoryProvider.get());
    DirectiveService_MembersInjector.injectDirectiveUnpacker(instance, directiveUnpackerProvider.get());
    DirectiveService_MembersInjector.injectModeListenerManager(instance, modeListenerManagerProvider.get());
    DirectiveService_MembersInjector.injectResponseHandlerFactory(instance, responseHandlerFactoryProvider.get());
    return instance;
  }

  /**
   * Static entry point that forwards all fourteen providers unchanged, in the same order, to the
   * constructor.
   */
  public static Factory<DirectiveService> create(Provider<DeviceControlHandler> deviceControlHandlerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<Serializer> serializerProvider,
      Provider<DirectiveHandlerDelegate> directiveHandlerDelegateProvider,
      Provider<IMetricsReporter> metricsReporterProvider, Provider<IBus> feedBusProvider,
      Provider<ISelfAddressTracker> selfAddressTrackerProvider,
      Provider<DeviceInfo> fireTvDeviceInfoProvider,
      Provider<MicButtonTracker> micButtonTrackerProvider,
      Provider<UplRecorderFactory> uplRecorderFactoryProvider,
      Provider<DirectiveHandlingContextFactory> directiveHandlingContextFactoryProvider,
      Provider<DirectiveUnpacker> directiveUnpackerProvider,
      Provider<ModeListenerManager> modeListenerManagerProvider,
      Provider<ResponseHandlerFactory> responseHandlerFactoryProvider) {
    return new DirectiveService_Factory(deviceControlHandlerProvider, activityManagerProvider, serializerProvider, directiveHandlerDelegateProvider, metricsReporterProvider, feedBusProvider, selfAddressTrackerProvider, fireTvDeviceInfoProvider, micButtonTrackerProvider, uplRecorderFactoryProvider, directiveHandlingContextFactoryProvider, directiveUnpackerProvider, modeListenerManagerProvider, responseHandlerFactoryProvider);
  }

  /**
   * Returns a service holding only what the constructor's DependencyInitializer injection
   * supplies, without any of this factory's providers.
   */
  public static DirectiveService newDirectiveService() {
    return new DirectiveService();
  }
}
