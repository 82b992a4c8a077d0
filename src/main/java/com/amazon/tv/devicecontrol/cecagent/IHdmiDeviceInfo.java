package com.amazon.tv.devicecontrol.cecagent;

/**
 * This is a read-only record of one bus device. getUnixTimestampMs shows how stale the cached
 * values are.
 */
public interface IHdmiDeviceInfo {
	/**
	 * This is the CEC logical address, a 4-bit bus address from 0 to 15.
	 */
	int getLogicalAddress ();
	
	/**
	 * The 3 byte IEEE vendor id of the device.
	 */
	int getCecVendorId();
	
	/**
	 * Returns the OSD (on-screen display) name set for the device. It's
	 * a free-form single byte string, not necessarily in ascii, but cannot
	 * contain null.
	 */
	String getOsdName();
	
	/**
	 * Returns the device's physical address.
	 */
	HdmiDeviceInfo.PhysicalAddress getPhysicalAddress();
	
	/**
	 * Returns the device type, i.e. Tuner, Playback, Switch etc.
	 */
	HdmiDeviceInfo.DeviceType getType ();
	
	/**
	 * Returns the current power state of the device.
	 */
	HdmiDeviceInfo.PowerState getPowerState();
	
	/**
	 * Returns the CEC version that the device claims supports.
	 */
	HdmiDeviceInfo.CecVersion getCecVersion();
	
	/**
	 * Returns the unix timestamp for the last modification of this
	 * record.
	 */
	long getUnixTimestampMs ();
}
