package com.amazon.tv.devicecontrol.cecagent;

/**
 * Success carries no data. Failures come through the inherited onError.
 */
public interface IVoidCommandExecCallback extends ICommandExecCallback {
	/**
	 * the command sent has succeeded.
	 */
	void onSuccess ();
}
