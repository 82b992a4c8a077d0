/*
 * Sends HDMI-CEC commands through HdmiCecApi: become active source, one touch play, standby, power
 * on and input switching. Each command first checks a cached CEC-enabled flag. GlobalSettings
 * seeds that flag in the constructor and keeps it current through the HdmiControlChangeListener
 * callback. Exceptions from the CEC layer are logged, not thrown. One touch play, power on and
 * input switching also report to a CommandSpy.
 */
package com.amazon.tv.devicecontrol.protocols;

import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.InvalidDeviceException;
import com.amazon.tv.devicecontrol.cecagent.InvalidEdidException;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.device.util.CommandSpy;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.util.Logger;

public class CecDirectExecutor implements GlobalSettings.HdmiControlChangeListener {
    private static final String TAG = "CecDirectExecutor";

    private final HdmiCecApi cecApi;
    /**
     * Every public command returns early with a log line while this is false, so no CEC traffic
     * goes out when HDMI control is off.
     */
    private boolean isCecEnabled;

    public CecDirectExecutor(HdmiCecApi cecApi,
                             GlobalSettings globalSettings) {
        this.cecApi = cecApi;
        // The listener is registered before the initial read, so a change arriving between the two
        // lines is not lost; the read then stores the current setting.
        globalSettings.registerHdmiControlChangeListener(this);
        isCecEnabled = globalSettings.isHdmiControlEnabled();
    }

    @Override
    public void onHdmiControlChange(boolean isCecEnabled) {
        this.isCecEnabled = isCecEnabled;
    }

    /**
     * Only InvalidEdidException is caught here, and this command is not reported to the command
     * spy.
     */
    public void becomeActiveSource() {
        if (!isCecEnabled) {
            Logger.i(TAG, "Activating skip CEC becomeActiveSource, cec disabled");
            return;
        }
        try {
            Logger.i(TAG, "Activating becomeActiveSource");
            cecApi.becomeActiveSource();
        } catch (InvalidEdidException e) {
            Logger.i(TAG, e.getMessage(), e);
        }
    }

    public void sendOneTouchPlay() {
        if (!isCecEnabled) {
            Logger.i(TAG, "Activating skip CEC sendOneTouchPlay, cec disabled");
            return;
        }
        Logger.i(TAG, "Activating oneTouchPlay - sending OTP");
        // The call is asynchronous, so the spy records "OTP" once the send is issued, not once it
        // completes.
        cecApi.sendOneTouchPlayAsync();
        spyCec("OTP");
    }

    public void putDeviceToStandby(Definitions.DeviceType deviceType) {
        if (!isCecEnabled) {
            Logger.i(TAG, "Activating skip CEC putDeviceToStandby, cec disabled: " + deviceType);
            return;
        }
        Logger.i(TAG, "Activating putDeviceToStandby - sending CEC command: " + deviceType);

        try {
            // The extra argument is null, and both EDID and device errors are logged as warnings;
            // standby, unlike power on, is not reported to the spy.
            cecApi.submit(Definitions.DeviceFunction.POWER_OFF, deviceType, null);
        } catch (InvalidEdidException | InvalidDeviceException e) {
            Logger.w(TAG, "Power off through CEC failed with exception!", e);
        }
    }

    public void sendPowerOn(Definitions.DeviceType deviceType) {
        if (!isCecEnabled) {
            Logger.i(TAG, "Activating skip CEC sendPowerOn for scene, cec disabled");
            return;
        }

        Logger.i(TAG, "Activating powerOn - sending CEC Power On");
        try {
            cecApi.submit(Definitions.DeviceFunction.POWER_ON, deviceType, null);
        } catch (InvalidEdidException | InvalidDeviceException e) {
            Logger.w(TAG, "Power on for scene activation through CEC failed with an exception!", e);
        }
        // This runs even when submit threw, so the spy records "POWER_ON" for failed attempts too.
        spyCec("POWER_ON");
    }

    /**
     * There are three guards in order: CEC enabled, a valid physical address, then not a complex
     * topology. Any one of them failing skips the command and the spy report.
     */
    public void sendInput(HdmiDeviceInfo.PhysicalAddress physicalAddress) {
        if (!isCecEnabled) {
            Logger.i(TAG, "Activating skip CEC sendInput for scene, cec disabled");
            return;
        }
        if (!physicalAddress.isValid()) {
            Logger.i(TAG, "Ignoring " + Definitions.DeviceFunction.SET_ACTIVE_SOURCE + " through CEC. Physical address " + physicalAddress + " is invalid.");
            return;
        }
        if (physicalAddress.isComplexTopology()) {
            Logger.i(TAG, "Ignoring " + Definitions.DeviceFunction.SET_ACTIVE_SOURCE + " through CEC for complex topology. Physical address: " + physicalAddress);
            return;
        }

        Logger.i(TAG, "Activating input - sending CEC Input " + physicalAddress);
        try {
            cecApi.setActiveSource(physicalAddress);
        } catch (InvalidDeviceException e) {
            Logger.w(TAG, Definitions.DeviceFunction.SET_ACTIVE_SOURCE + " for scene activation through CEC failed with an exception! ", e);
        }
        spyCec("INPUT");
    }

    /**
     * Any exception from spy reporting is swallowed and logged at info level, so reporting can
     * never break the CEC command that came before it.
     */
    private void spyCec(String command) {
        try {
            getCommandSpy().spy(Definitions.DeviceType.UNKNOWN, command);
        } catch (Exception e) {
            Logger.i(TAG, "Should not happened!!!");
        }
    }

    /**
     * The spy is looked up from the current dependency graph on every call, not injected through
     * the constructor.
     */
    private CommandSpy getCommandSpy() {
        return DependencyInitializer.current().getCommandSpy();
    }
}
