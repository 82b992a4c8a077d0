/*
 * Checked exception carrying a CecMessageExecError, whose message wraps that error in angle
 * brackets.
 */
package com.amazon.tv.devicecontrol.cecagent;

public class InvalidCommandFormatException extends Exception {
	private final Constants.CecMessageExecError error;
	
	public InvalidCommandFormatException (Constants.CecMessageExecError error) {
		this.error = error;
	}
	
	@Override
	public String getMessage () {
		// Built on each call, so a null error reads "<null>".
		return "CEC message format error: <" + error + ">";
	}
	
	public Constants.CecMessageExecError getError () {
		return error;
	}
}
