/*
 * Hands out a button's device functions one after another on repeated calls, wrapping at the end,
 * with the position kept until resetState.
 */
package com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;

import java.util.List;

import lombok.NonNull;

public class ButtonDeviceFunctionMapper {

  private int currentIndex = 0;
  @NonNull private final List<DeviceFunction> supportedDeviceFunctions;

  public ButtonDeviceFunctionMapper(@NonNull List<DeviceFunction> supportedDeviceFunctions) {
    this.supportedDeviceFunctions = supportedDeviceFunctions;
  }

  @NonNull
  public List<DeviceFunction> getSupportedDeviceFunctions() {
    return supportedDeviceFunctions;
  }

  public DeviceFunction getDeviceFunctionToBlast() {
    if (supportedDeviceFunctions.size() == 0) {
      return null;
    } else {
      // The index moves before the read, so for [A, B, C] calls return B, C, A, B. After a reset
      // to 0 the next call returns B again, and a single-element list stays at 0 because (0 + 1) %
      // 1 is 0.
      currentIndex = (currentIndex + 1) % supportedDeviceFunctions.size();
      return supportedDeviceFunctions.get(currentIndex);
    }
  }

  public void resetState() {
    currentIndex = 0;
  }
}
