/*
 * Sets each dependency of a DirectiveHandlerDelegate by writing straight into its fields, with one
 * static method per field. Every value is a dagger.Lazy wrapper, so injecting builds nothing: a
 * handler or manager is created only when the delegate first calls get() on it, and later get()
 * calls return that same object. The methods do not depend on each other and may run in any order.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.Lazy;

public final class DirectiveHandlerDelegate_MembersInjector {
  /**
   * Only the wrapper is stored; the PowerOnDirectiveHandler itself is not created here, which
   * keeps building the delegate cheap even with many handlers.
   */
  public static void injectPowerOnDirectiveHandler(DirectiveHandlerDelegate instance,
      Lazy<PowerOnDirectiveHandler> powerOnDirectiveHandler) {
    // No null check is made; a null Lazy is stored as is and fails only when the delegate calls
    // get() on it.
    instance.powerOnDirectiveHandler = powerOnDirectiveHandler;
  }

  public static void injectPowerOffDirectiveHandler(DirectiveHandlerDelegate instance,
      Lazy<PowerOffDirectiveHandler> powerOffDirectiveHandler) {
    instance.powerOffDirectiveHandler = powerOffDirectiveHandler;
  }

  public static void injectActivityDirectiveHandler(DirectiveHandlerDelegate instance,
      Lazy<ActivityDirectiveHandler> activityDirectiveHandler) {
    instance.activityDirectiveHandler = activityDirectiveHandler;
  }

  public static void injectActivityManager(DirectiveHandlerDelegate instance,
      Lazy<ActivityManager> activityManager) {
    instance.activityManager = activityManager;
  }

  /**
   * Typed as the general DirectiveHandler rather than a concrete class, so whatever implementation
   * the graph binds for this slot is what the delegate receives.
   */
  public static void injectInputSwitchDirectiveHandler(DirectiveHandlerDelegate instance,
      Lazy<DirectiveHandler> inputSwitchDirectiveHandler) {
    instance.inputSwitchDirectiveHandler = inputSwitchDirectiveHandler;
  }

  public static void injectInputScrollDirectiveHandler(DirectiveHandlerDelegate instance,
      Lazy<InputScrollDirectiveHandler> inputScrollDirectiveHandler) {
    instance.inputScrollDirectiveHandler = inputScrollDirectiveHandler;
  }

  public static void injectGetEndpointsDirectiveHandler(DirectiveHandlerDelegate instance,
      Lazy<GetEndpointsDirectiveHandler> getEndpointsDirectiveHandler) {
    instance.getEndpointsDirectiveHandler = getEndpointsDirectiveHandler;
  }

  public static void injectDiscoveryDirectiveHandler(DirectiveHandlerDelegate instance,
      Lazy<DiscoveryDirectiveHandler> discoveryDirectiveHandler) {
    instance.discoveryDirectiveHandler = discoveryDirectiveHandler;
  }

  /**
   * Shares the general DirectiveHandler type with the input switch slot; the two are told apart
   * only by which method is called, so swapping the two calls would swap which object each field
   * holds without any type error.
   */
  public static void injectChangeChannelDirectiveHandler(DirectiveHandlerDelegate instance,
      Lazy<DirectiveHandler> changeChannelDirectiveHandler) {
    instance.changeChannelDirectiveHandler = changeChannelDirectiveHandler;
  }

  public static void injectPlaybackDirectiveHandler(DirectiveHandlerDelegate instance,
      Lazy<PlaybackDirectiveHandler> playbackDirectiveHandler) {
    instance.playbackDirectiveHandler = playbackDirectiveHandler;
  }

  public static void injectSkipChannelDirectiveHandler(DirectiveHandlerDelegate instance,
      Lazy<SkipChannelDirectiveHandler> skipChannelDirectiveHandler) {
    instance.skipChannelDirectiveHandler = skipChannelDirectiveHandler;
  }

  public static void injectDeleteDeviceHandler(DirectiveHandlerDelegate instance,
      Lazy<DeleteDeviceDirectiveHandler> deleteDeviceHandler) {
    instance.deleteDeviceHandler = deleteDeviceHandler;
  }

  public static void injectStartRecordingDirectiveHandler(DirectiveHandlerDelegate instance,
      Lazy<StartRecordingDirectiveHandler> startRecordingDirectiveHandler) {
    instance.startRecordingDirectiveHandler = startRecordingDirectiveHandler;
  }

  public static void injectStopRecordingDirectiveHandler(DirectiveHandlerDelegate instance,
      Lazy<StopRecordingDirectiveHandler> stopRecordingDirectiveHandler) {
    instance.stopRecordingDirectiveHandler = stopRecordingDirectiveHandler;
  }

  public static void injectLauncherDirectiveHandler(DirectiveHandlerDelegate instance,
      Lazy<LauncherDirectiveHandler> launcherDirectiveHandler) {
    instance.launcherDirectiveHandler = launcherDirectiveHandler;
  }

  public static void injectKeypadControlDirectiveHandler(DirectiveHandlerDelegate instance,
      Lazy<KeypadControlDirectiveHandler> keypadControlDirectiveHandler) {
    instance.keypadControlDirectiveHandler = keypadControlDirectiveHandler;
  }

  public static void injectDeviceManager(DirectiveHandlerDelegate instance,
      Lazy<DeviceManager> deviceManager) {
    instance.deviceManager = deviceManager;
  }

  /**
   * The metrics reporter is lazy too, so no reporter is built unless the delegate asks for one.
   */
  public static void injectMetricsReporter(DirectiveHandlerDelegate instance,
      Lazy<IMetricsReporter> metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  /**
   * Injects a factory rather than a handler; the factory itself is created only on the first
   * get().
   */
  public static void injectErrorDirectiveHandlerFactory(DirectiveHandlerDelegate instance,
      Lazy<ErrorDirectiveHandlerFactory> errorDirectiveHandlerFactory) {
    instance.errorDirectiveHandlerFactory = errorDirectiveHandlerFactory;
  }
}
