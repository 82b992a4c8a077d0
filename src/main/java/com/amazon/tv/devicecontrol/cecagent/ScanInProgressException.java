/*
 * Checked exception whose getMessage returns exactly the string given to its constructor.
 */
package com.amazon.tv.devicecontrol.cecagent;

public class ScanInProgressException extends Exception {
	private String message;

	public ScanInProgressException(String message) {
		this.message = message;
	}

	@Override
	public String getMessage() {
		return message;
	}
}
