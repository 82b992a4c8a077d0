/*
 * Supplies Fire OS platform services and thin wrappers over them. Three methods look up the Amazon
 * HDMI, input and power services by name through Context.getSystemService. Three others wrap those
 * services, together with Android's PowerManager and a time provider, in the
 * HdmiServiceManagerApi, InputManagerApi and PowerManagerApi types. The lookups feed the wrappers,
 * so a wrapper can only be built once its service lookup has succeeded. A last method chooses the
 * InputPreferenceManager according to whether the device supports input switching.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;

import com.amazon.android.hardware.input.AmazonInputManager;
import com.amazon.android.service.hdmi.AmazonHdmiServiceManager;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.fos.HdmiServiceManagerApi;
import com.amazon.tv.devicecontrol.fos.HdmiServiceManagerWrapper;
import com.amazon.tv.devicecontrol.fos.InputManagerApi;
import com.amazon.tv.devicecontrol.fos.InputManagerWrapper;
import com.amazon.tv.devicecontrol.fos.InputPreferenceManager;
import com.amazon.tv.devicecontrol.fos.InputPreferenceManagerImpl;
import com.amazon.tv.devicecontrol.fos.PowerManagerApi;
import com.amazon.tv.devicecontrol.fos.PowerManagerWrapper;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.android.server.power.AmazonPowerManager;

public abstract class FosModule {

  /**
   * Pairs the Amazon input manager with a current-time source in one InputManagerApi; a new
   * wrapper is made on each call.
   */
  public static InputManagerApi provideInputManagerWrapper(AmazonInputManager amazonInputManager,
      ICurrentTimeProvider timeProvider) {
    return new InputManagerWrapper(amazonInputManager, timeProvider);
  }

  /**
   * Combines the standard Android PowerManager and AmazonPowerManager behind a single
   * PowerManagerApi; a new wrapper is made on each call.
   */
  public static PowerManagerApi providePowerManagerWrapper(PowerManager powerManager,
      AmazonPowerManager amazonPowerManager) {
    return new PowerManagerWrapper(powerManager, amazonPowerManager);
  }

  /**
   * Wraps the HDMI service looked up by provideHdmiServiceManager; a new wrapper is made on each
   * call.
   */
  public static HdmiServiceManagerApi provideHdmiServiceManagerWrapper(
      AmazonHdmiServiceManager amazonHdmiServiceManager) {
    return new HdmiServiceManagerWrapper(amazonHdmiServiceManager);
  }

  /**
   * The service name is not one of Context's constants, hence the lint suppression.
   * getSystemService returns null for an unknown name, the cast lets that null through, and the
   * calling factory then rejects it.
   */
  @SuppressLint("WrongConstant")
  public static AmazonHdmiServiceManager provideHdmiServiceManager(Context context) {
    return (AmazonHdmiServiceManager)context.getSystemService("AmazonHdmiService");
  }

  /**
   * Same lookup pattern as the HDMI service. A null result for "amazon_input" fails later in the
   * factory's null check.
   */
  @SuppressLint("WrongConstant")
  public static AmazonInputManager provideAmazonInputManager(Context context) {
    return (AmazonInputManager) context.getSystemService("amazon_input");
  }

  /**
   * Same lookup pattern again; the power service name must match what the platform registers, or
   * null results.
   */
  @SuppressLint("WrongConstant")
  public static AmazonPowerManager provideAmazonPowerManager(Context context) {
    return (AmazonPowerManager) context.getSystemService("amazonpowermanagerservice");
  }

  /**
   * The device capability check picks the implementation. If isAmazonInputSwitchFeatureSupported
   * is true, the result is InputPreferenceManagerImpl built with the context and metrics reporter;
   * otherwise it is the inline implementation below. A new object is returned on every call.
   */
  public static InputPreferenceManager provideInputPreferenceManager(FireTvDeviceFeaturesInfo deviceFeaturesInfo, Context context,
      IMetricsReporter metricsReporter) {
    if (deviceFeaturesInfo.isAmazonInputSwitchFeatureSupported()) {
      return new InputPreferenceManagerImpl(context, metricsReporter);
    }

    // Input switching is not supported on this device, so preference changes are ignored.
    return new InputPreferenceManager() {
      @Override
      public void setInputDeviceType(Definitions.DeviceFunction deviceFunction, Definitions.ActivityType inputType, ResultCallback callback)
              throws IllegalArgumentException {}

      @Override
      public void resetInputDeviceType(Definitions.DeviceFunction deviceFunction, ResultCallback callback)
              throws IllegalArgumentException {}
    };
  }
}
