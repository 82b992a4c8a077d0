/*
 * Resolver that sends the power button to the remote blaster when the Graspa flag is set and the
 * configuration holds an Austin or IR protocol. Otherwise it sends volume, mute and power to the
 * blaster only when the configuration's remote protocol is flagged as a remote blaster. FOS takes
 * volume buttons only through the base-class alternative-speaker check, and it controls no device
 * type.
 */
package com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration.IrDsc;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.commons.Definitions.RemoteButton;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.util.DeviceConfigurationUtils;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;

/**
 * A {@link RemoteButtonPressHandlerResolver} to indicate whether a button press should be handled
 * by FOS or by the remote blaster
 */
public class RemoteButtonPressHandlerResolverImpl extends RemoteButtonPressHandlerResolverBase {
  /**
   * Starts false and changes only through setGraspaConfigured; it gates the first branch of
   * buttonWillBeHandledByRemoteBlaster.
   */
  private boolean graspaConfigured = false;

  /** Constructs a new {@link RemoteButtonPressHandlerResolverImpl}. */
  public RemoteButtonPressHandlerResolverImpl(
      PreferencesStorage pPreferencesStorage, FireTvDeviceFeaturesInfo pFireTvDeviceFeaturesInfo) {
    super(pPreferencesStorage, pFireTvDeviceFeaturesInfo);
  }

  private static boolean isPowerButton(RemoteButton remoteButton) {
    return RemoteButton.POWER.equals(remoteButton);
  }

  @Override
  public boolean isControlOfDeviceHandledByFos(DeviceType deviceType) {
    return false;
  }

  @Override
  public void setGraspaConfigured(boolean pGraspaConfigured) {
    graspaConfigured = pGraspaConfigured;
  }

  @Override
  public boolean isGraspaConfigured() {
    return graspaConfigured;
  }

  @Override
  public boolean buttonWillBeHandledByRemoteBlaster(
      RemoteButton remoteButton, DeviceConfiguration remoteProtocol) {
    if (isGraspaConfigured()
        && isPowerButton(remoteButton)
        && (DeviceConfigurationUtils.findAustinProtocol(remoteProtocol) != null
            || DeviceConfigurationUtils.findIrProtocol(remoteProtocol) != null)) {
      return true;
    }

    IrDsc remoteProto = (IrDsc) DeviceConfigurationUtils.findRemoteProtocol(remoteProtocol);
    // A missing remote protocol, or one not flagged as remote blaster, returns false before the
    // button is looked at.
    if (remoteProto == null || !remoteProto.getIsRemoteBlaster()) {
      return false;
    }

    // For example, with Graspa off and a remote-blaster IR protocol, VOLUME_UP or POWER gives
    // true, while any other button gives false.
    return isVolumeButton(remoteButton) || isPowerButton(remoteButton);
  }

  @Override
  public boolean shouldUseIrInsteadBle(
      RemoteButton remoteButton, DeviceConfiguration remoteProtocol) {
    return false;
  }

  @Override
  public String getRepeatCode(RemoteButton remoteButton, DeviceConfiguration deviceProfile) {
    return null;
  }
}
