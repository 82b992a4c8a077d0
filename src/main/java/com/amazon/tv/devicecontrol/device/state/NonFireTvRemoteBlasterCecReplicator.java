/*
 * Adds the remote-blast timing of RemoteBlasterCecReplicator to CEC power-on and input replication
 * for a source at a fixed physical address. The inherited power-on counter calls onPowerOnFinished
 * on the next successful blast or at the timeout. Here that call powers on each tracked device
 * type instead of sending one touch play. The inherited commands counter ends in
 * onCommandFinished, which selects the input at the stored address.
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

public class NonFireTvRemoteBlasterCecReplicator extends RemoteBlasterCecReplicator {

    private static final String TAG = "SceneRemoteBlasterCecReplicator";

    /**
     * A set, so repeated power-on requests for one device type collapse into a single CEC power
     * on.
     */
    private final Set<DeviceType> devicesToPowerOn = new HashSet<>();
    private final PhysicalAddress physicalAddress;

    public NonFireTvRemoteBlasterCecReplicator(CecDirectExecutor cecExecutor, PhysicalAddress physicalAddress) {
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
        // The inherited counter is created lazily and shared, and each tracked power on increases
        // it before the function receives it.
        ExecutionCounter powerOnCounter = getPowerOnCounter(deviceType);
        powerOnCounter.increase();
        function.onFinished(powerOnCounter);
    }

    private void trackDeviceToPowerOn(DeviceType devicetype) {
        devicesToPowerOn.add(devicetype);
    }

    @Override
    public void onPowerOnFinished(DeviceType deviceType) {
        // The device type argument is ignored: every device collected by trackPowerOn is powered
        // on.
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
        // usePhysicalAddress has no effect, because onCommandFinished always uses the
        // constructor's address.
        if(trackingNeeded){
            track(command, deviceType);
        }
    }

    @Override
    protected void onCommandFinished() {
        cecExecutor.sendInput(physicalAddress);
    }
}
