/*
 * Wires fourteen dependencies into an already constructed DirectiveService for Dagger. Each
 * dependency has its own Provider held in a field. injectMembers asks each provider for one value
 * and passes it to a static setter that writes the matching field of the service directly. The
 * static setters can also be called alone to set a single field. Since the fields are assigned
 * after construction rather than passed to a constructor, DirectiveService cannot rely on them
 * until injectMembers has run.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectiveService_MembersInjector implements MembersInjector<DirectiveService> {
  /**
   * Providers are stored instead of values, so nothing is built when the injector is created; each
   * injectMembers call fetches from them at that moment.
   */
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
   * Only stores the providers and never calls them. The fourteen parameters are positional, but
   * every one has a different type, so a swapped pair fails to compile instead of mixing up
   * dependencies. Adding a dependency means changing this constructor, create, injectMembers and
   * the fields together, and adding a new static setter.
   */
  public DirectiveService_MembersInjector(Provider<DeviceControlHandler> deviceControlHandlerProvider, Provider<ActivityManager> activityManagerProvider, Provider<Serializer> serializerProvider, Provider<DirectiveHandlerDelegate> directiveHandlerDelegateProvider, Provider<IMetricsReporter> metricsReporterProvider, Provider<IBus> feedBusProvider, Provider<ISelfAddressTracker> selfAddressTrackerProvider, Provider<DeviceInfo> fireTvDeviceInfoProvider, Provider<MicButtonTracker> micButtonTrackerProvider, Provider<UplRecorderFactory> uplRecorderFactoryProvider, Provider<DirectiveHandlingContextFactory> directiveHandlingContextFactoryProvider, Provider<DirectiveUnpacker> directiveUnpackerProvider, Provider<ModeListenerManager> modeListenerManagerProvider, Provider<ResponseHandlerFactory> responseHandlerFactoryProvider) {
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
   * Static entry point that does the same as the constructor but returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<DirectiveService> create(Provider<DeviceControlHandler> deviceControlHandlerProvider, Provider<ActivityManager> activityManagerProvider, Provider<Serializer> serializerProvider, Provider<DirectiveHandlerDelegate> directiveHandlerDelegateProvider, Provider<IMetricsReporter> metricsReporterProvider, Provider<IBus> feedBusProvider, Provider<ISelfAddressTracker> selfAddressTrackerProvider, Provider<DeviceInfo> fireTvDeviceInfoProvider, Provider<MicButtonTracker> micButtonTrackerProvider, Provider<UplRecorderFactory> uplRecorderFactoryProvider, Provider<DirectiveHandlingContextFactory> directiveHandlingContextFactoryProvider, Provider<DirectiveUnpacker> directiveUnpackerProvider, Provider<ModeListenerManager> modeListenerManagerProvider, Provider<ResponseHandlerFactory> responseHandlerFactoryProvider) {    return new DirectiveService_MembersInjector(deviceControlHandlerProvider, activityManagerProvider, serializerProvider, directiveHandlerDelegateProvider, metricsReporterProvider, feedBusProvider, selfAddressTrackerProvider, fireTvDeviceInfoProvider, micButtonTrackerProvider, uplRecorderFactoryProvider, directiveHandlingContextFactoryProvider, directiveUnpackerProvider, modeListenerManagerProvider, responseHandlerFactoryProvider);  }

  /**
   * Calls get() on each provider once per call, in field order, and assigns the result. Whether
   * two injected services share an instance depends on what each provider returns. If a provider
   * throws, the fields set before it keep their values and the later ones are not written.
   */
  @Override
  public void injectMembers(DirectiveService instance) {
    injectDeviceControlHandler(instance, deviceControlHandlerProvider.get());
    injectActivityManager(instance, activityManagerProvider.get());
    injectSerializer(instance, serializerProvider.get());
    injectDirectiveHandlerDelegate(instance, directiveHandlerDelegateProvider.get());
    injectMetricsReporter(instance, metricsReporterProvider.get());
    injectFeedBus(instance, feedBusProvider.get());
    injectSelfAddressTracker(instance, selfAddressTrackerProvider.get());
    injectFireTvDeviceInfo(instance, fireTvDeviceInfoProvider.get());
    injectMicButtonTracker(instance, micButtonTrackerProvider.get());
    injectUplRecorderFactory(instance, uplRecorderFactoryProvider.get());
    injectDirectiveHandlingContextFactory(instance, directiveHandlingContextFactoryProvider.get());
    injectDirectiveUnpacker(instance, directiveUnpackerProvider.get());
    injectModeListenerManager(instance, modeListenerManagerProvider.get());
    injectResponseHandlerFactory(instance, responseHandlerFactoryProvider.get());
  }

  /**
   * Assigns the field directly, with no null check, so a null argument leaves the service holding
   * null. The field must be visible to this class in the same package.
   */
  public static void injectDeviceControlHandler(DirectiveService instance, DeviceControlHandler deviceControlHandler) {
    instance.deviceControlHandler = deviceControlHandler;
  }

  public static void injectActivityManager(DirectiveService instance, ActivityManager activityManager) {
    instance.activityManager = activityManager;
  }

  public static void injectSerializer(DirectiveService instance, Serializer serializer) {
    instance.serializer = serializer;
  }

  public static void injectDirectiveHandlerDelegate(DirectiveService instance, DirectiveHandlerDelegate directiveHandlerDelegate) {
    instance.directiveHandlerDelegate = directiveHandlerDelegate;
  }

  public static void injectMetricsReporter(DirectiveService instance, IMetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  /**
   * The IBus is injected under the name feedBus, so DirectiveService reads it through that field
   * and not through a field named after the type.
   */
  public static void injectFeedBus(DirectiveService instance, IBus feedBus) {
    instance.feedBus = feedBus;
  }

  public static void injectSelfAddressTracker(DirectiveService instance, ISelfAddressTracker selfAddressTracker) {
    instance.selfAddressTracker = selfAddressTracker;
  }

  public static void injectFireTvDeviceInfo(DirectiveService instance, DeviceInfo fireTvDeviceInfo) {
    instance.fireTvDeviceInfo = fireTvDeviceInfo;
  }

  public static void injectMicButtonTracker(DirectiveService instance, MicButtonTracker micButtonTracker) {
    instance.micButtonTracker = micButtonTracker;
  }

  public static void injectUplRecorderFactory(DirectiveService instance, UplRecorderFactory uplRecorderFactory) {
    instance.uplRecorderFactory = uplRecorderFactory;
  }

  public static void injectDirectiveHandlingContextFactory(DirectiveService instance, DirectiveHandlingContextFactory directiveHandlingContextFactory) {
    instance.directiveHandlingContextFactory = directiveHandlingContextFactory;
  }

  public static void injectDirectiveUnpacker(DirectiveService instance, DirectiveUnpacker directiveUnpacker) {
    instance.directiveUnpacker = directiveUnpacker;
  }

  public static void injectModeListenerManager(DirectiveService instance, ModeListenerManager modeListenerManager) {
    instance.modeListenerManager = modeListenerManager;
  }

  /**
   * As with every setter here, this overwrites any value already in the field, so calling
   * injectMembers twice replaces all fourteen dependencies.
   */
  public static void injectResponseHandlerFactory(DirectiveService instance, ResponseHandlerFactory responseHandlerFactory) {
    instance.responseHandlerFactory = responseHandlerFactory;
  }
}
