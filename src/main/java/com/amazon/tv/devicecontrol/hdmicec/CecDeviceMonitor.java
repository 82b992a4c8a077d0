/*
 * Waits for the first CEC message from any logical address of a chosen device type, then scans
 * that type once and passes the result to a callback. startMonitoring records the type, its
 * address list and the callback, then registers as a listener. onCecMessageArrived ignores other
 * sources. On the first match it unregisters itself and calls the agent's scan, whose outcome goes
 * to the callback along with the name of the triggering message. Neither flag is ever reset, so an
 * instance monitors at most once.
 */
package com.amazon.tv.devicecontrol.hdmicec;

import com.amazon.tv.devicecontrol.cecagent.Constants;
import com.amazon.tv.devicecontrol.cecagent.DeviceTypeAddress;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.ICecMessageListener;
import com.amazon.tv.devicecontrol.cecagent.IScanCompleteCallback;
import com.amazon.tv.devicecontrol.dualmode.util.CecMessageName;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class CecDeviceMonitor implements ICecMessageListener {
    private final static String TAG = "CecDeviceMonitor";
    private final HdmiCecApi cecAgent;

    private ICecDeviceMonitorCallback callback;
    /**
     * Makes any later startMonitoring call a no-op, even one with another type or callback.
     */
    private AtomicBoolean monitoringInProgress = new AtomicBoolean(false);
    /**
     * Lets only the first matching message start a scan; later ones that reach the listener before
     * unregistering takes effect are ignored.
     */
    private AtomicBoolean scanStarted = new AtomicBoolean(false);
    private List<Integer> deviceLogicalAddresses;
    private HdmiDeviceInfo.DeviceType deviceType;

    public CecDeviceMonitor(final HdmiCecApi cecAgent) {
        this.cecAgent = cecAgent;
    }

    public void startMonitoring(final HdmiDeviceInfo.DeviceType deviceType, final ICecDeviceMonitorCallback cecDeviceMonitorCallback) {
        if (!monitoringInProgress.compareAndSet(false, true)) {
            return;
        }

        Logger.i(TAG, "Start listening for a message from " + deviceType);

        callback = cecDeviceMonitorCallback;
        this.deviceType = deviceType;
        // Filled before registering, because onCecMessageArrived reads it on every message.
        deviceLogicalAddresses = DeviceTypeAddress.mapToAddressList(deviceType);
        cecAgent.registerCecMessageListener(this);
    }

    @Override
    public synchronized void onCecMessageArrived(final int source, final int dest, final int opCode, final byte[] params) {
        // Only messages from a logical address of the monitored device type start a scan, and only once.
        if (!deviceLogicalAddresses.contains(source)) {
            return;
        }
        if (scanStarted.compareAndSet(false, true)) {

            // Captured here so the callback can report which message started the scan.
            final String cecMessageName = CecMessageName.getByOpcode(opCode).name();
            Logger.i(TAG, "Received cec message: " + cecMessageName);

            Logger.i(TAG, "Received a message from " + deviceType + ". Initiating scan...");
            // stop listening once the scan is started
            cecAgent.unregisterCecMessageListener(this);

            // Scan the monitored device type and report the result to the callback.
            cecAgent.scan(deviceType, new IScanCompleteCallback() {
                @Override
                public void onSuccess(List<HdmiDeviceInfo> deviceInfoList) {
                    callback.onSuccess(deviceInfoList, cecMessageName);
                }

                @Override
                public void onError(Constants.CecMessageExecError cecErrorInfo) {
                    callback.onError(cecErrorInfo);
                }
            });
        }
    }

    public interface ICecDeviceMonitorCallback {
        void onSuccess(List<HdmiDeviceInfo> deviceInfoList, String messageCode);

        void onError(Constants.CecMessageExecError cecMessageExecError);
    }
}
