package com.amazon.tv.devicecontrol.cecagent;

/**
 * callback when the power state of a device changes. The callback does not
 * indicate from which state the change occurred, only to what state.
 * 
 * The state is conveyed in the power state set in the device info object.
 */
public interface IPowerChangeListener {
	/**
	 * Only the new state is given, so keep the previous one to detect the transition.
	 */
	public void onChange (HdmiDeviceInfo devInfo);
}
