package com.amazon.tv.devicecontrol.cecagent;

/**
 * A failure comes through the inherited onError instead of a status.
 */
public interface IVolumeStatusCallback extends ICommandExecCallback {
	/**
	 * callback when a query response has been obtained.
	 * 
	 * @param volStatus - current volume level status
	 */
	void onSuccess (HdmiDeviceInfo.VolumeStatus volStatus);
}
