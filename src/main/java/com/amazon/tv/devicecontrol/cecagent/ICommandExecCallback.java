package com.amazon.tv.devicecontrol.cecagent;

/**
 * common super interface for the API callbacks. Includes potential failures.
 */
public interface ICommandExecCallback {
	/**
	 * Could not perform the operation, for some reason.
	 * 
	 * @param error
	 */
	public void onError(Constants.CecMessageExecError error);
}
