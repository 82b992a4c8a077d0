/*
 * Contract for an active-source check-in component: setup, listening, two deferral calls, address
 * notification and a deferral query.
 */
package com.amazon.tv.devicecontrol.hdmicec;

import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;

public interface IActiveSourceCheckIn {
    void startListening();
    void deferCheckIn();
    void deferCheckInLong();
    void notifyCurrentAddress(HdmiDeviceInfo.PhysicalAddress address);
    boolean shouldDeferBecomeActiveSource();
    void init();
}
