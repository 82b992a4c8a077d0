/*
 * A Function that pauses for waitTime milliseconds without submitting anything to the executor,
 * then calls complete(null) and returns a success response.
 */
package com.amazon.tv.devicecontrol.commands.function;

import com.amazon.tv.devicecontrol.commands.responses.BaseCommandResponse;
import com.amazon.tv.devicecontrol.commands.responses.GeneralCommandResponse;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.proxy.ExecutorProxy;
import com.amazon.tv.devicecontrol.util.Logger;

public class WaitFunction extends Function {
	private static final String TAG = "WaitFunction";

	protected long waitTime;
	
	public WaitFunction(Definitions.DeviceFunction function, long waitTime) {
		super(function);
		this.waitTime = waitTime;
	}

    @Override
    public long getDurationMs() {
        return waitTime;
    }

    public long getWaitTime() {
		return waitTime;
	}
	
	public void setWaitTime(long waitTime) {
		this.waitTime = waitTime;
	}

	@Override
	public BaseCommandResponse executeImpl(ExecutorProxy executor) throws InterruptedException {
		Logger.i(TAG, "executeImpl, wait [ms]: " + waitTime);
		// The wait happens only when a lock has been set and the time is positive; otherwise the
		// step returns at once. A notify on the same lock can end the wait early, so waitTime is
		// an upper bound. An InterruptedException propagates and skips complete.
		if (lock != null && waitTime > 0) {
			synchronized (lock) {
				lock.wait(waitTime);
			}
		}
        complete(null);
		return new GeneralCommandResponse(true);
	}

	@Override
	public Function copy() {
		// The copy has no lock, so it does not wait until setLock is called on it.
		return new WaitFunction(function, waitTime);
	}

	@Override
	public String toString() {
		// Appends the wait time, for example the function's name followed by "(500)".
		return super.toString() + "(" + waitTime + ")";
	}
}
