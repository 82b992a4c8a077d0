/*
 * Holds a fixed, unmodifiable set of device type ID strings, each read from a
 * FireTvDeviceInfo.DeviceType constant through getDeviceId, for code that needs a default list of
 * supported devices.
 */
package com.amazon.tv.devicecontrol.dart;

import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

public class Constants {
  /**
   * Guava's ImmutableSet keeps the listed order and rejects mutation with
   * UnsupportedOperationException; a null from any getDeviceId would make ImmutableSet.of throw
   * NullPointerException during class initialization.
   */
  public static final Set<String> DEFAULT_SUPPORTED_DEVICES =
      ImmutableSet.of(
          FireTvDeviceInfo.DeviceType.NEEDLE.getDeviceId(),
          FireTvDeviceInfo.DeviceType.TANK.getDeviceId(),
          FireTvDeviceInfo.DeviceType.MANTIS.getDeviceId(),
          FireTvDeviceInfo.DeviceType.FTV_STICK_SH.getDeviceId(),
          FireTvDeviceInfo.DeviceType.FTV_STICK_SHP.getDeviceId(),
          FireTvDeviceInfo.DeviceType.STARK.getDeviceId(),
          FireTvDeviceInfo.DeviceType.CORVO.getDeviceId(),
          FireTvDeviceInfo.DeviceType.GAZL.getDeviceId(),
          FireTvDeviceInfo.DeviceType.KR.getDeviceId(),
          FireTvDeviceInfo.DeviceType.MTR.getDeviceId(),
          FireTvDeviceInfo.DeviceType.KRT.getDeviceId(),
          FireTvDeviceInfo.DeviceType.KN_FF.getDeviceId(),
          FireTvDeviceInfo.DeviceType.KN_NF.getDeviceId(),
          FireTvDeviceInfo.DeviceType.KN_EU.getDeviceId(),
          FireTvDeviceInfo.DeviceType.CYE_NA.getDeviceId(),
          FireTvDeviceInfo.DeviceType.CYE_EU.getDeviceId(),
          FireTvDeviceInfo.DeviceType.FLR.getDeviceId());

  /**
   * Private constructor keeps this holder of constants from being instantiated.
   */
  private Constants() {}
}
