package com.amazon.tv.devicecontrol.cecagent;

import com.amazon.android.service.hdmi.CecMessageListener;

/**
 * This is a thin layer over the platform HDMI service. Its listener type is the platform
 * CecMessageListener, not the agent's ICecMessageListener.
 */
public interface IHdmiServiceManager {
    /**
     * register cec message listener
     * @param listener The {@link CecMessageListener}
     */
    void registerCecMessageListener (CecMessageListener listener);

    /**
     * unregister cec message listener
     * @param listener The {@link CecMessageListener}
     */
    void unRegisterCecMessageListener (CecMessageListener listener);
	
	/**
	 * Send a one touch play out on Cec
	 */
	void sendOneTouchPlay();
	
	/**
	 * Get the raw Edid data
	 */
	byte[] getRawEdid();
	
	/**
	 * queries the display power status
	 */
	void queryDisplayPowerStatus();	
	
	/**
	 * Returns the HDCP version
	 */
	int getCurrentHdcpVersion ();
	
	/**
	 * There is no opcode argument and no callback. The message bytes go in messageParams, and
	 * replies come only through a registered listener.
	 */
	void sendCecMessage (int destination, byte[] messageParams);
	
    /**
     * Returns if the local physical device is HDCP repeater enabled or not.
     * @return true/false if the local physical device is HDCP repeater enabled or not.
     */
    boolean isHdcpRepeaterMode();
}
