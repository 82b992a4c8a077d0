/*
 * Replicates commands over CEC for a source at a fixed physical address. Power-on requests are
 * collected in a set of device types. When onPowerOnFinished runs, every tracked type is sent a
 * CEC power on. Finishing a command selects the input at the stored address.
 */
package com.amazon.tv.devicecontrol.device.state;

import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo.PhysicalAddress;
import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.protocols.CecDirectExecutor;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.HashSet;
import java.util.Set;

public class NonFireTvCecReplicator extends CecReplicator {

    private static final String TAG = "SceneCecReplicator";

    /**
     * A set, so a device type tracked twice still gets only one power on each time the tracked
     * devices are powered on.
     */
    private final Set<DeviceType> devicesToPowerOn = new HashSet<>();
    private final PhysicalAddress physicalAddress;

    protected NonFireTvCecReplicator(CecDirectExecutor cecExecutor, PhysicalAddress physicalAddress) {
        super(cecExecutor);
        this.physicalAddress = physicalAddress;
    }

    @Override
    public void sendCecPowerOn(DeviceType deviceType) {
        cecExecutor.sendPowerOn(deviceType);
    }

    @Override
    public void sendCecInput() {
        cecExecutor.sendInput(physicalAddress);
    }

    @Override
    protected void trackPowerOn(Function function, DeviceType deviceType) {
        Logger.i(TAG, "track power on");
        trackDeviceToPowerOn(deviceType);
        // The counter comes from the base class and is increased before it is passed to the
        // function, so this pending power on is counted.
        ExecutionCounter powerOnCounter = getPowerOnCounter(deviceType);
        powerOnCounter.increase();
        function.onFinished(powerOnCounter);
    }

    private void trackDeviceToPowerOn(DeviceType devicetype) {
        devicesToPowerOn.add(devicetype);
    }

    @Override
    public void onPowerOnFinished(DeviceType deviceType) {
        // The device type argument is ignored: every device tracked so far is powered on, not only
        // this one.
        powerOnTrackedDevices();
    }

    protected void powerOnTrackedDevices() {
        for (DeviceType deviceType : devicesToPowerOn) {
            Logger.i(TAG, "power on finished: " + deviceType);
            cecExecutor.sendPowerOn(deviceType);
        }
    }

    @Override
    public void trackInput(Command command, DeviceType deviceType, boolean usePhysicalAddress, boolean trackingNeeded) {
        // usePhysicalAddress is not used here, because the input is always sent with the
        // constructor's physical address.
        if(trackingNeeded){
            track(command, deviceType);
        }
    }

    @Override
    protected void onCommandFinished() {
        cecExecutor.sendInput(physicalAddress);
    }
}
