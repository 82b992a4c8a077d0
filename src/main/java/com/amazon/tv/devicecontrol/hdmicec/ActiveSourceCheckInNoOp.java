/*
 * A do-nothing IActiveSourceCheckIn: each method only writes a debug log, nothing is sent or
 * scheduled, and no state is kept.
 */
package com.amazon.tv.devicecontrol.hdmicec;

import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.util.Logger;

public class ActiveSourceCheckInNoOp implements IActiveSourceCheckIn {
    private static final String TAG = "ActiveSourceCheckInNoOp";

    @Override
    public void init() {
        Logger.d(TAG, "init -> noop");
    }

    @Override
    public void startListening() {
        Logger.d(TAG, "startListening -> noop");
    }

    @Override
    public void deferCheckIn() {
        Logger.d(TAG, "deferCheckIn -> noop");
    }

    @Override
    public void deferCheckInLong() {
        Logger.d(TAG, "deferCheckInLong -> noop");
    }

    @Override
    public boolean shouldDeferBecomeActiveSource() {
        Logger.d(TAG, "shouldDeferBecomeActiveSource -> noop: false");
        // Never reports a cooldown, so callers treat claiming active source as allowed at any
        // time.
        return false;
    }

    @Override
    public void notifyCurrentAddress(HdmiDeviceInfo.PhysicalAddress address) {
        Logger.d(TAG, "notifyCurrentAddress -> noop");
    }
}
