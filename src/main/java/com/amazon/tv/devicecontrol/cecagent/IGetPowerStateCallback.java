package com.amazon.tv.devicecontrol.cecagent;

/**
 * A failure comes through the inherited onError, never as a state.
 */
public interface IGetPowerStateCallback extends ICommandExecCallback {
	/**
	 * called when the power state could be determined.
	 * 
	 * @param state - the power state of the corresponding device
	 */
	void onSuccess (HdmiDeviceInfo.PowerState state);
}
