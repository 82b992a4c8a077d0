/*
 * Resolver for Ftve that gives volume and mute buttons to FOS in two cases: when the configuration
 * carries an Ftve protocol listing the matching function, or when an alternative speaker is active
 * as the base class defines it. TV is the only device type FOS controls here. For a TV's power
 * button it asks for IR instead of BLE and returns the NEC repeat code from DeviceInfo. Nothing
 * goes to the remote blaster, and the Graspa flag stays false.
 */
package com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration.FtveApiDsc;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.commons.Definitions.RemoteButton;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.util.DeviceConfigurationUtils;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;

/**
 * A {@link RemoteButtonPressHandlerResolver} for FTVe to indicate whether a button press should be
 * handled by FOS or not
 */
public class RemoteButtonPressHandlerResolverFtve extends RemoteButtonPressHandlerResolverBase {
  private final DeviceInfo deviceInfo;

  /**
   * Constructs a new {@link RemoteButtonPressHandlerResolverFtve}.
   *
   * @param pPreferencesStorage the {@link PreferencesStorage} instance to use
   * @param pFireTvDeviceFeaturesInfo the {@link FireTvDeviceFeaturesInfo} instance to use
   * @param pDeviceInfo the {@link DeviceInfo} instance to use
   */
  public RemoteButtonPressHandlerResolverFtve(
      PreferencesStorage pPreferencesStorage,
      FireTvDeviceFeaturesInfo pFireTvDeviceFeaturesInfo,
      DeviceInfo pDeviceInfo) {
    super(pPreferencesStorage, pFireTvDeviceFeaturesInfo);
    deviceInfo = pDeviceInfo;
  }

  @Override
  public boolean buttonWillBeHandledByFos(
      RemoteButton remoteButton, DeviceConfiguration remoteProtocol) {
    // isVolumeButton runs first, so other buttons never reach the protocol lookup or the speaker
    // checks.
    return isVolumeButton(remoteButton)
        && (isButtonSupportedByFtveProtocol(remoteButton, remoteProtocol) || hasAlternativeSpeaker());
  }

  private static boolean isButtonSupportedByFtveProtocol(
      RemoteButton remoteButton, DeviceConfiguration remoteProtocol) {
    FtveApiDsc ftveProtocol = DeviceConfigurationUtils.findFtveProtocol(remoteProtocol);
    if (ftveProtocol != null) {
      // VOLUME_BUTTONS maps each volume button to the function the protocol must list; for
      // example, MUTE needs MUTE_TOGGLE in getFunctions().
      DeviceFunction uppMaskFunction = VOLUME_BUTTONS.get(remoteButton);
      return (uppMaskFunction != null && ftveProtocol.getFunctions().contains(uppMaskFunction));
    }
    return false;
  }

  @Override
  public boolean shouldUseIrInsteadBle(
      RemoteButton remoteButton, DeviceConfiguration remoteProtocol) {
    // Goes through isControlOfDeviceHandledByFos, so power on a TV gives true and power on any
    // other type gives false.
    return RemoteButton.POWER.equals(remoteButton)
        && isControlOfDeviceHandledByFos(remoteProtocol.getType());
  }

  @Override
  public boolean isControlOfDeviceHandledByFos(DeviceType deviceType) {
    return DeviceType.TV.equals(deviceType);
  }

  @Override
  public String getRepeatCode(RemoteButton remoteButton, DeviceConfiguration remoteProtocol) {
    // Checks the TV type directly rather than through isControlOfDeviceHandledByFos, so changing
    // that method does not change which devices get a repeat code.
    if (RemoteButton.POWER.equals(remoteButton)
        && DeviceType.TV.equals(remoteProtocol.getType())) {
      return deviceInfo.getNecRepeatCode();
    }
    return null;
  }

  @Override
  public boolean buttonWillBeHandledByRemoteBlaster(
      RemoteButton remoteButton, DeviceConfiguration remoteProtocol) {
    return false;
  }

  @Override
  public boolean isGraspaConfigured() {
    return false;
  }

  /**
   * Ignores the value, which keeps isGraspaConfigured returning false.
   */
  @Override
  public void setGraspaConfigured(boolean graspaConfigured) {}
}
