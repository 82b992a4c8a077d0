/*
 * Contract for deciding who handles a remote button press: whether FOS or the remote blaster takes
 * it, whether FOS controls a device type, whether IR is used instead of BLE, and which repeat code
 * to send. It also carries a Graspa flag that implementations may store or ignore.
 */
package com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.commons.Definitions.RemoteButton;

public interface RemoteButtonPressHandlerResolver {

  boolean buttonWillBeHandledByFos(
      RemoteButton remoteButton, DeviceConfiguration remoteProtocol);

  boolean isControlOfDeviceHandledByFos(DeviceType deviceType);

  void setGraspaConfigured(boolean isGraspaConfigured);

  boolean isGraspaConfigured();

  boolean buttonWillBeHandledByRemoteBlaster(
      RemoteButton remoteButton, DeviceConfiguration remoteProtocol);

  String getRepeatCode(RemoteButton remoteButton, DeviceConfiguration remoteProtocol);

  boolean shouldUseIrInsteadBle(RemoteButton remoteButton, DeviceConfiguration remoteProtocol);
}
