package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;

/**
 * Static setters, one per dependency, each writing straight into the delegate's package-visible
 * field. Nothing is checked and no order is enforced. A null is stored as given, and calling a
 * setter again replaces the earlier value.
 */
public final class DirectiveHandlerDelegate_MembersInjector {
  public static void injectPowerOnDirectiveHandler(DirectiveHandlerDelegate instance,
      PowerOnDirectiveHandler powerOnDirectiveHandler) {
    instance.powerOnDirectiveHandler = powerOnDirectiveHandler;
  }

  public static void injectPowerOffDirectiveHandler(DirectiveHandlerDelegate instance,
      PowerOffDirectiveHandler powerOffDirectiveHandler) {
    instance.powerOffDirectiveHandler = powerOffDirectiveHandler;
  }

  public static void injectActivityDirectiveHandler(DirectiveHandlerDelegate instance,
      ActivityDirectiveHandler activityDirectiveHandler) {
    instance.activityDirectiveHandler = activityDirectiveHandler;
  }

  public static void injectActivityManager(DirectiveHandlerDelegate instance,
      ActivityManager activityManager) {
    instance.activityManager = activityManager;
  }

  /**
   * This field is typed as the general DirectiveHandler rather than a specific handler class, so
   * any DirectiveHandler implementation can be supplied.
   */
  public static void injectInputSwitchDirectiveHandler(DirectiveHandlerDelegate instance,
      DirectiveHandler inputSwitchDirectiveHandler) {
    instance.inputSwitchDirectiveHandler = inputSwitchDirectiveHandler;
  }

  public static void injectInputScrollDirectiveHandler(DirectiveHandlerDelegate instance,
      InputScrollDirectiveHandler inputScrollDirectiveHandler) {
    instance.inputScrollDirectiveHandler = inputScrollDirectiveHandler;
  }

  public static void injectGetEndpointsDirectiveHandler(DirectiveHandlerDelegate instance,
      GetEndpointsDirectiveHandler getEndpointsDirectiveHandler) {
    instance.getEndpointsDirectiveHandler = getEndpointsDirectiveHandler;
  }

  public static void injectDiscoveryDirectiveHandler(DirectiveHandlerDelegate instance,
      DiscoveryDirectiveHandler discoveryDirectiveHandler) {
    instance.discoveryDirectiveHandler = discoveryDirectiveHandler;
  }

  public static void injectChangeChannelDirectiveHandler(DirectiveHandlerDelegate instance,
      ChangeChannelDirectiveHandler changeChannelDirectiveHandler) {
    instance.changeChannelDirectiveHandler = changeChannelDirectiveHandler;
  }

  public static void injectPlaybackDirectiveHandler(DirectiveHandlerDelegate instance,
      PlaybackDirectiveHandler playbackDirectiveHandler) {
    instance.playbackDirectiveHandler = playbackDirectiveHandler;
  }

  public static void injectSkipChannelDirectiveHandler(DirectiveHandlerDelegate instance,
      SkipChannelDirectiveHandler skipChannelDirectiveHandler) {
    instance.skipChannelDirectiveHandler = skipChannelDirectiveHandler;
  }

  public static void injectDeleteDeviceHandler(DirectiveHandlerDelegate instance,
      DeleteDeviceDirectiveHandler deleteDeviceHandler) {
    instance.deleteDeviceHandler = deleteDeviceHandler;
  }

  public static void injectStartRecordingDirectiveHandler(DirectiveHandlerDelegate instance,
      StartRecordingDirectiveHandler startRecordingDirectiveHandler) {
    instance.startRecordingDirectiveHandler = startRecordingDirectiveHandler;
  }

  public static void injectStopRecordingDirectiveHandler(DirectiveHandlerDelegate instance,
      StopRecordingDirectiveHandler stopRecordingDirectiveHandler) {
    instance.stopRecordingDirectiveHandler = stopRecordingDirectiveHandler;
  }

  public static void injectLauncherDirectiveHandler(DirectiveHandlerDelegate instance,
      LauncherDirectiveHandler launcherDirectiveHandler) {
    instance.launcherDirectiveHandler = launcherDirectiveHandler;
  }

  public static void injectKeypadControlDirectiveHandler(DirectiveHandlerDelegate instance,
      KeypadControlDirectiveHandler keypadControlDirectiveHandler) {
    instance.keypadControlDirectiveHandler = keypadControlDirectiveHandler;
  }

  public static void injectDeviceManager(DirectiveHandlerDelegate instance,
      DeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }

  public static void injectMetricsReporter(DirectiveHandlerDelegate instance,
      IMetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  /**
   * Stores the factory itself, not a handler instance.
   */
  public static void injectErrorDirectiveHandlerFactory(DirectiveHandlerDelegate instance,
      ErrorDirectiveHandlerFactory errorDirectiveHandlerFactory) {
    instance.errorDirectiveHandlerFactory = errorDirectiveHandlerFactory;
  }
}
