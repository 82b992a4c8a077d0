package com.amazon.tv.devicecontrol.cecagent;

/**
 * Parameters arrive as raw bytes with source, destination and opcode split out; a lookup ends
 * through either this or onTimeout.
 */
public interface ICecResponseMonitor {
	/**
	 * callback for when a response is received, given the provided set of parameters.
	 * 
	 * @param sourceAddress - source of the response
	 * @param destinationAddress - destination of the response, in this case, self.
	 * @param opcode - opcode of the response
	 * @param params - parameters of the response, in the raw form.
	 * @param unixTimestampMs - unix timestamp of when the response was processed.
	 */
	void onReceive (int sourceAddress, int destinationAddress, int opcode, byte[] params, long unixTimestampMs);
	
	/**
	 * callback to indicate that the lookup has timed out.
	 */
	void onTimeout ();
}
