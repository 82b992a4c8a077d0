/*
 * Resolver variant that leaves volume and mute to FOS, treats only soundbars as FOS-controlled
 * devices and keeps a Graspa flag set by callers. It never routes a button to the remote blaster,
 * supplies no repeat code and never prefers IR over BLE.
 */
package com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.commons.Definitions.RemoteButton;

public class FtvAudioRemoteButtonPressHandlerResolver implements RemoteButtonPressHandlerResolver {

  /**
   * False until setGraspaConfigured is called; no other method here reads it.
   */
  private boolean isGraspaConfigured;

  @Override
  public boolean buttonWillBeHandledByFos(
      RemoteButton remoteButton, DeviceConfiguration remoteProtocol) {
    // Decided by the button alone; remoteProtocol is ignored, and unlike the base class no
    // alternative-speaker check is made.
    return isVolumeButton(remoteButton);
  }

  private static boolean isVolumeButton(RemoteButton remoteButton) {
    return RemoteButton.VOLUME_UP.equals(remoteButton)
        || RemoteButton.VOLUME_DOWN.equals(remoteButton)
        || RemoteButton.MUTE.equals(remoteButton);
  }

  @Override
  public boolean isControlOfDeviceHandledByFos(DeviceType deviceType) {
    return DeviceType.SOUNDBAR.equals(deviceType);
  }

  @Override
  public void setGraspaConfigured(boolean isGraspaConfigured) {
    this.isGraspaConfigured = isGraspaConfigured;
  }

  @Override
  public boolean isGraspaConfigured() {
    return isGraspaConfigured;
  }

  @Override
  public boolean buttonWillBeHandledByRemoteBlaster(
      RemoteButton remoteButton, DeviceConfiguration remoteProtocol) {
    return false;
  }

  @Override
  public String getRepeatCode(RemoteButton remoteButton, DeviceConfiguration remoteProtocol) {
    return null;
  }

  @Override
  public boolean shouldUseIrInsteadBle(
      RemoteButton remoteButton, DeviceConfiguration remoteProtocol) {
    return false;
  }
}
