/*
 * String keys and values for device state, plus a source label. Many of the values are
 * DeviceFunction constant names, so a state value can be compared directly with a function's
 * name().
 */
package com.amazon.tv.devicecontrol.commons.state;

import com.amazon.tv.devicecontrol.commons.Definitions;

public class Constants {
  /**
   * Private so the holder is never instantiated; only its nested classes carry constants.
   */
  private Constants() {
  }

  public static class StateKeys {
    public static final String VOLUME = "volume";
    public static final String POWER = "power";
    public static final String INPUT = "input";
    public static final String DEVICE_TYPE = "device_type";
    public static final String PHYSICAL_SCREEN_STATE = "physical_screen_state";
    public static final String DUCK_STATE = "duck_state";
  }

  public static class StateValues {

    /**
     * These are lowercase literals, unlike the enum-derived values below, which keep the
     * constants' uppercase names.
     */
    public static final String ON = "on";
    public static final String OFF = "off";
    public static final String UNKNOWN = "unknown";

    /**
     * These strings are set from enum names when the class loads, so renaming a DeviceFunction
     * constant changes them too. For example, MUTE holds "MUTE".
     */
    public static final String MUTE = Definitions.DeviceFunction.MUTE.name();
    public static final String UN_MUTE = Definitions.DeviceFunction.UN_MUTE.name();
    public static final String DUCK = Definitions.DeviceFunction.DUCK.name();
    public static final String UN_DUCK = Definitions.DeviceFunction.UN_DUCK.name();
    public static final String HDMI_1 = Definitions.DeviceFunction.HDMI_1.name();
    public static final String HDMI_2 = Definitions.DeviceFunction.HDMI_2.name();
    public static final String HDMI_3 = Definitions.DeviceFunction.HDMI_3.name();
    public static final String HDMI_4 = Definitions.DeviceFunction.HDMI_4.name();
    public static final String HDMI_5 = Definitions.DeviceFunction.HDMI_5.name();
    public static final String HDMI_6 = Definitions.DeviceFunction.HDMI_6.name();
    public static final String HDMI_7 = Definitions.DeviceFunction.HDMI_7.name();
    public static final String SET_ACTIVE_SOURCE = Definitions.DeviceFunction.SET_ACTIVE_SOURCE.name();
    public static final String BECOME_ACTIVE_SOURCE = Definitions.DeviceFunction.BECOME_ACTIVE_SOURCE.name();

  }

  public static class StateSources {
    public static final String OOBE = "OOBE";
  }
}
