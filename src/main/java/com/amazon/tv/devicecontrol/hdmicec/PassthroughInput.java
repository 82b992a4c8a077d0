/*
 * Maps passthrough inputs to their DeviceFunction and to the name string used to recognise them,
 * with lookups in both directions by linear search in declaration order.
 */
package com.amazon.tv.devicecontrol.hdmicec;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;

public enum PassthroughInput {
  ANTENNA(DeviceFunction.INPUT_ANTENNA, "Antenna"),
  HDMI1(DeviceFunction.HDMI_1, "HDMI1"),
  HDMI2(DeviceFunction.HDMI_2, "HDMI2"),
  HDMI3(DeviceFunction.HDMI_3, "HDMI3"),
  HDMI4(DeviceFunction.HDMI_4, "HDMI4"),
  HDMI5(DeviceFunction.HDMI_5, "HDMI5"),
  HDMI6(DeviceFunction.HDMI_6, "HDMI6"),
  HDMI7(DeviceFunction.HDMI_7, "HDMI7"),
  COMPOSITE(DeviceFunction.COMPOSITE, "Composite"),
  COMPONENT(DeviceFunction.INPUT_COMPONENT, "Component"),
  BLUETOOTH(DeviceFunction.INPUT_BLUETOOTH, "Bluetooth"),
  OPTICAL(DeviceFunction.INPUT_OPTICAL, "SPDIF"),
  MEDIA_PLAYER(DeviceFunction.INPUT_MEDIA_PLAYER, "LocalGallery");

  private final DeviceFunction deviceFunction;
  private final String inputName;

  public DeviceFunction getDeviceFunction() {
    return deviceFunction;
  }

  public String getInputName() {
    return inputName;
  }

  PassthroughInput(DeviceFunction deviceFunction, String nameId) {
    this.deviceFunction = deviceFunction;
    this.inputName = nameId;
  }

  public static DeviceFunction getDeviceFunction(String nameId) {
    for (PassthroughInput input : PassthroughInput.values()) {
      // Matching is a case-sensitive substring test and the first constant in declaration order
      // wins, so "Source HDMI2 (ARC)" maps to HDMI_2 while "hdmi2" falls through to INPUT_UNKNOWN;
      // a null nameId throws NullPointerException.
      if (nameId.contains(input.getInputName())) {
        return input.getDeviceFunction();
      }
    }

    return DeviceFunction.INPUT_UNKNOWN;
  }

  public static String getInputNameId(DeviceFunction deviceFunction) {
    for (PassthroughInput input : PassthroughInput.values()) {
      if (input.getDeviceFunction().equals(deviceFunction)) {
        return input.getInputName();
      }
    }

    // Null, not a default name, when no constant maps to the function.
    return null;
  }

}
