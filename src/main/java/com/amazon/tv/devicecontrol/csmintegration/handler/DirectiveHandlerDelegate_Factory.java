/*
 * Creates DirectiveHandlerDelegate instances for Dagger from 22 Providers, one per constructor
 * parameter of the delegate. The constructor and the static create method only store the providers
 * and fetch nothing from them. Each get() call wraps every provider in DoubleCheck.lazy and passes
 * the wrappers by position to the delegate's constructor, which then builds the delegate's matcher
 * lists. A DoubleCheck.lazy wrapper calls its provider on its first get() and returns that same
 * value afterwards, so each wrapper fetches its dependency at most once.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.csmintegration.DirectiveUnpacker;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so get() runs each time the graph needs a delegate. Every call
 * returns a new instance with fresh Lazy wrappers, and two instances share a dependency only if
 * its provider itself hands out a shared value.
 */
public final class DirectiveHandlerDelegate_Factory implements Factory<DirectiveHandlerDelegate> {
  /**
   * The first four providers feed delegate fields that are wrapped lazily, exactly like the
   * handler providers.
   */
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<DirectiveUnpacker> directiveUnpackerProvider;

  /**
   * Wrapped lazily like the others, and the delegate requests the error factory only when it needs
   * a fallback handler.
   */
  private final Provider<ErrorDirectiveHandlerFactory> errorDirectiveHandlerFactoryProvider;

  private final Provider<PowerOnDirectiveHandler> powerOnDirectiveHandlerProvider;

  private final Provider<PowerOffDirectiveHandler> powerOffDirectiveHandlerProvider;

  private final Provider<ActivityDirectiveHandler> activityDirectiveHandlerProvider;

  /**
   * One of two providers with the same DirectiveHandler type. It must stay ninth in the get()
   * call, because the compiler cannot tell it from changeChannelDirectiveHandlerProvider if their
   * positions are swapped.
   */
  private final Provider<DirectiveHandler> inputSwitchDirectiveHandlerProvider;

  private final Provider<InputScrollDirectiveHandler> inputScrollDirectiveHandlerProvider;

  private final Provider<GetEndpointsDirectiveHandler> getEndpointsDirectiveHandlerProvider;

  private final Provider<DiscoveryDirectiveHandler> discoveryDirectiveHandlerProvider;

  /**
   * Thirteenth argument in get(). It shares its type with inputSwitchDirectiveHandlerProvider, so
   * only its position separates channel changes from input switching.
   */
  private final Provider<DirectiveHandler> changeChannelDirectiveHandlerProvider;

  private final Provider<PlaybackDirectiveHandler> playbackDirectiveHandlerProvider;

  private final Provider<SkipChannelDirectiveHandler> skipChannelDirectiveHandlerProvider;

  private final Provider<DeleteDeviceDirectiveHandler> deleteDeviceHandlerProvider;

  private final Provider<StartRecordingDirectiveHandler> startRecordingDirectiveHandlerProvider;

  private final Provider<StopRecordingDirectiveHandler> stopRecordingDirectiveHandlerProvider;

  private final Provider<LauncherDirectiveHandler> launcherDirectiveHandlerProvider;

  private final Provider<KeypadControlDirectiveHandler> keypadControlDirectiveHandlerProvider;

  private final Provider<SceneActivationDirectiveHandler> sceneActivationDirectiveHandlerProvider;

  /**
   * Last of the 22 providers, matching the last parameter of the delegate constructor.
   */
  private final Provider<RingDirectiveHandler> ringDirectiveHandlerProvider;

  /**
   * Stores each provider unchanged. No provider is called here, so creating the factory creates
   * none of its dependencies.
   */
  public DirectiveHandlerDelegate_Factory(
      Provider<ActivityManager> activityManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<DirectiveUnpacker> directiveUnpackerProvider,
      Provider<ErrorDirectiveHandlerFactory> errorDirectiveHandlerFactoryProvider,
      Provider<PowerOnDirectiveHandler> powerOnDirectiveHandlerProvider,
      Provider<PowerOffDirectiveHandler> powerOffDirectiveHandlerProvider,
      Provider<ActivityDirectiveHandler> activityDirectiveHandlerProvider,
      Provider<DirectiveHandler> inputSwitchDirectiveHandlerProvider,
      Provider<InputScrollDirectiveHandler> inputScrollDirectiveHandlerProvider,
      Provider<GetEndpointsDirectiveHandler> getEndpointsDirectiveHandlerProvider,
      Provider<DiscoveryDirectiveHandler> discoveryDirectiveHandlerProvider,
      Provider<DirectiveHandler> changeChannelDirectiveHandlerProvider,
      Provider<PlaybackDirectiveHandler> playbackDirectiveHandlerProvider,
      Provider<SkipChannelDirectiveHandler> skipChannelDirectiveHandlerProvider,
      Provider<DeleteDeviceDirectiveHandler> deleteDeviceHandlerProvider,
      Provider<StartRecordingDirectiveHandler> startRecordingDirectiveHandlerProvider,
      Provider<StopRecordingDirectiveHandler> stopRecordingDirectiveHandlerProvider,
      Provider<LauncherDirectiveHandler> launcherDirectiveHandlerProvider,
      Provider<KeypadControlDirectiveHandler> keypadControlDirectiveHandlerProvider,
      Provider<SceneActivationDirectiveHandler> sceneActivationDirectiveHandlerProvider,
      Provider<RingDirectiveHandler> ringDirectiveHandlerProvider) {
    // Plain assignments in parameter order; the fields are final and are only read later in get().
    this.activityManagerProvider = activityManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.directiveUnpackerProvider = directiveUnpackerProvider;
    this.errorDirectiveHandlerFactoryProvider = errorDirectiveHandlerFactoryProvider;
    this.powerOnDirectiveHandlerProvider = powerOnDirectiveHandlerProvider;
    this.powerOffDirectiveHandlerProvider = powerOffDirectiveHandlerProvider;
    this.activityDirectiveHandlerProvider = activityDirectiveHandlerProvider;
    this.inputSwitchDirectiveHandlerProvider = inputSwitchDirectiveHandlerProvider;
    this.inputScrollDirectiveHandlerProvider = inputScrollDirectiveHandlerProvider;
    this.getEndpointsDirectiveHandlerProvider = getEndpointsDirectiveHandlerProvider;
    this.discoveryDirectiveHandlerProvider = discoveryDirectiveHandlerProvider;
    this.changeChannelDirectiveHandlerProvider = changeChannelDirectiveHandlerProvider;
    this.playbackDirectiveHandlerProvider = playbackDirectiveHandlerProvider;
    this.skipChannelDirectiveHandlerProvider = skipChannelDirectiveHandlerProvider;
    this.deleteDeviceHandlerProvider = deleteDeviceHandlerProvider;
    this.startRecordingDirectiveHandlerProvider = startRecordingDirectiveHandlerProvider;
    this.stopRecordingDirectiveHandlerProvider = stopRecordingDirectiveHandlerProvider;
    this.launcherDirectiveHandlerProvider = launcherDirectiveHandlerProvider;
    this.keypadControlDirectiveHandlerProvider = keypadControlDirectiveHandlerProvider;
    this.sceneActivationDirectiveHandlerProvider = sceneActivationDirectiveHandlerProvider;
    this.ringDirectiveHandlerProvider = ringDirectiveHandlerProvider;
  }

  /**
   * Builds a complete delegate on every call, and the delegate's constructor builds all 21
   * matchers before the instance is returned.
   */
  @Override
  public DirectiveHandlerDelegate get() {
    // Arguments follow the delegate constructor's parameter order exactly. Each DoubleCheck.lazy
    // call makes a new memoizing wrapper, so delegates from two get() calls never share a wrapper.
    return new DirectiveHandlerDelegate(
        DoubleCheck.lazy(activityManagerProvider),
        DoubleCheck.lazy(deviceManagerProvider),
        DoubleCheck.lazy(metricsReporterProvider),
        DoubleCheck.lazy(directiveUnpackerProvider),
        DoubleCheck.lazy(errorDirectiveHandlerFactoryProvider),
        DoubleCheck.lazy(powerOnDirectiveHandlerProvider),
        DoubleCheck.lazy(powerOffDirectiveHandlerProvider),
        DoubleCheck.lazy(activityDirectiveHandlerProvider),
        DoubleCheck.lazy(inputSwitchDirectiveHandlerProvider),
        DoubleCheck.lazy(inputScrollDirectiveHandlerProvider),
        DoubleCheck.lazy(getEndpointsDirectiveHandlerProvider),
        DoubleCheck.lazy(discoveryDirectiveHandlerProvider),
        DoubleCheck.lazy(changeChannelDirectiveHandlerProvider),
        DoubleCheck.lazy(playbackDirectiveHandlerProvider),
        DoubleCheck.lazy(skipChannelDirectiveHandlerProvider),
        DoubleCheck.lazy(deleteDeviceHandlerProvider),
        DoubleCheck.lazy(startRecordingDirectiveHandlerProvider),
        DoubleCheck.lazy(stopRecordingDirectiveHandlerProvider),
        DoubleCheck.lazy(launcherDirectiveHandlerProvider),
        DoubleCheck.lazy(keypadControlDirectiveHandlerProvider),
        DoubleCheck.lazy(sceneActivationDirectiveHandlerProvider),
        DoubleCheck.lazy(ringDirectiveHandlerProvider));
  }

  /**
   * Static entry point that takes the same 22 providers in the same order and returns the factory
   * typed as Factory.
   */
  public static Factory<DirectiveHandlerDelegate> create(
      Provider<ActivityManager> activityManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<DirectiveUnpacker> directiveUnpackerProvider,
      Provider<ErrorDirectiveHandlerFactory> errorDirectiveHandlerFactoryProvider,
      Provider<PowerOnDirectiveHandler> powerOnDirectiveHandlerProvider,
      Provider<PowerOffDirectiveHandler> powerOffDirectiveHandlerProvider,
      Provider<ActivityDirectiveHandler> activityDirectiveHandlerProvider,
      Provider<DirectiveHandler> inputSwitchDirectiveHandlerProvider,
      Provider<InputScrollDirectiveHandler> inputScrollDirectiveHandlerProvider,
      Provider<GetEndpointsDirectiveHandler> getEndpointsDirectiveHandlerProvider,
      Provider<DiscoveryDirectiveHandler> discoveryDirectiveHandlerProvider,
      Provider<DirectiveHandler> changeChannelDirectiveHandlerProvider,
      Provider<PlaybackDirectiveHandler> playbackDirectiveHandlerProvider,
      Provider<SkipChannelDirectiveHandler> skipChannelDirectiveHandlerProvider,
      Provider<DeleteDeviceDirectiveHandler> deleteDeviceHandlerProvider,
      Provider<StartRecordingDirectiveHandler> startRecordingDirectiveHandlerProvider,
      Provider<StopRecordingDirectiveHandler> stopRecordingDirectiveHandlerProvider,
      Provider<LauncherDirectiveHandler> launcherDirectiveHandlerProvider,
      Provider<KeypadControlDirectiveHandler> keypadControlDirectiveHandlerProvider,
      Provider<SceneActivationDirectiveHandler> sceneActivationDirectiveHandlerProvider,
      Provider<RingDirectiveHandler> ringDirectiveHandlerProvider) {
    // Passes the providers on in unchanged order; as with the constructor, no provider is called
    // at this point.
    return new DirectiveHandlerDelegate_Factory(
        activityManagerProvider,
        deviceManagerProvider,
        metricsReporterProvider,
        directiveUnpackerProvider,
        errorDirectiveHandlerFactoryProvider,
        powerOnDirectiveHandlerProvider,
        powerOffDirectiveHandlerProvider,
        activityDirectiveHandlerProvider,
        inputSwitchDirectiveHandlerProvider,
        inputScrollDirectiveHandlerProvider,
        getEndpointsDirectiveHandlerProvider,
        discoveryDirectiveHandlerProvider,
        changeChannelDirectiveHandlerProvider,
        playbackDirectiveHandlerProvider,
        skipChannelDirectiveHandlerProvider,
        deleteDeviceHandlerProvider,
        startRecordingDirectiveHandlerProvider,
        stopRecordingDirectiveHandlerProvider,
        launcherDirectiveHandlerProvider,
        keypadControlDirectiveHandlerProvider,
        sceneActivationDirectiveHandlerProvider,
        ringDirectiveHandlerProvider);
  }
}
