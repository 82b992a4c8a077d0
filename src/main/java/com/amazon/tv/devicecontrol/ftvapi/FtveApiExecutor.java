package com.amazon.tv.devicecontrol.ftvapi;

import com.amazon.tv.devicecontrol.commands.responses.BaseCommandResponse;
import com.amazon.tv.devicecontrol.commands.responses.GeneralCommandResponse;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.fos.InputSwitchManagerApi;
import com.amazon.tv.devicecontrol.fos.PowerManagerApi;
import com.amazon.tv.devicecontrol.proxy.ExecutorResponder;
import com.amazon.tv.devicecontrol.proxy.FunctionExecutionContext;
import com.amazon.tv.devicecontrol.util.Logger;
import com.android.server.power.AmazonPowerManager;

/**
 * Desired functionality of the class:
 *  1. Processes a given function
 *  2. When powerOn -> wake up the screen
 *  3. When powerOff -> put the device to sleep
 *  4. Volume and mute functions are handed to the volume executor
 *  5. Input functions are handed to the input switch manager
 */
public class FtveApiExecutor {
    private static final String TAG = FtveApiExecutor.class.getSimpleName();
    private static final long WAKE_LOCK_TIMEOUT_MS = 500L;
    private final AmazonPowerManager amazonPowerManager;
    private final PowerManagerApi powerManagerWrapper;
    private final FtveApiVolumeExecutor volumeExecutor;
    private final InputSwitchManagerApi inputSwitchManager;

    /**
     * amazonPowerManager may be null, and goToSleep checks for that. The other dependencies are
     * used without null checks.
     */
    public FtveApiExecutor(AmazonPowerManager amazonPowerManager,
                           PowerManagerApi powerManagerWrapper,
                           FtveApiVolumeExecutor volumeExecutor,
                           InputSwitchManagerApi inputSwitchManager) {
        this.amazonPowerManager = amazonPowerManager;
        this.powerManagerWrapper = powerManagerWrapper;
        this.volumeExecutor = volumeExecutor;
        this.inputSwitchManager = inputSwitchManager;
    }

    /**
     * Process function to FTVE
     *
     * @param deviceFunction Function that needs to be processed.
     * @param responder      ExecutorResponder notified once the function was processed
     * @param deviceType     Device Type of selected device
     * @param context        Helper class to get the additional parameters for an execution function
     * @return Response of command execution returned to API layer
     */
    public BaseCommandResponse processFunction(Definitions.DeviceFunction deviceFunction,
                                               ExecutorResponder responder,
                                               Definitions.DeviceType deviceType, FunctionExecutionContext context) {
        // Null stands for success. Only the default branch sets a failure response.
        BaseCommandResponse response = null;
        switch (deviceFunction) {
            case POWER_ON:
                turnOn();
                break;
            case POWER_OFF:
                turnOff();
                break;

            case VOLUME_UP:
                // The context multiplier is the number of steps for VOLUME_UP and VOLUME_DOWN, and
                // the absolute level for SET_VOLUME.
                adjustVolumeUp(context.getMultiplier(), deviceType);
                break;
            case VOLUME_DOWN:
                adjustVolumeDown(context.getMultiplier(), deviceType);
                break;
            case MUTE:
                mute();
                break;
            case UN_MUTE:
                unMute();
                break;
            case SET_VOLUME:
                setVolume(context.getMultiplier());
                break;

            // Every input-type function is forwarded unchanged to the input switch manager.
            case HDMI_1:
            case HDMI_2:
            case HDMI_3:
            case HDMI_4:
            case HDMI_5:
            case HDMI_6:
            case HDMI_7:
            case INPUT_MEDIA_PLAYER:
            case INPUT_OPTICAL:
            case INPUT_BLUETOOTH:
            case INPUT_FIRE_TV:
            case INPUT_ANTENNA:
            case COMPOSITE:
            case INPUT_COMPONENT:
            case HDMI_ARC:
                switchInput(deviceFunction);
                break;

            // NOT_IN_USE is reported as success without any action.
            case NOT_IN_USE:
                //
                // do nothing, not in use function
                //
                break;

            // Any function not listed above returns a false response.
            default:
                response = new GeneralCommandResponse(false);
                break;

        }
        // The responder gets true for every function, unsupported ones included. Only the returned
        // response carries the failure.
        responder.respondFromExecutor(true);
        return response != null ? response : new GeneralCommandResponse(true);
    }

    /**
     * Decides whether volume steps become one absolute set or a series of single steps.
     */
    public void setSetVolumeSupported(boolean isSetVolumeSupported) {
        volumeExecutor.setSetVolumeSupported(isSetVolumeSupported);
    }

    /**
     * Acquires the screen wake-up WAKE_LOCK, thus turning the screen on
     */
    private void turnOn() {
        Logger.i(TAG, "Turn tv on - wake up screen");
        // The wake lock is bounded by WAKE_LOCK_TIMEOUT_MS (500 ms) and tagged with the class
        // name.
        powerManagerWrapper.acquireScreenWakeUpWl(WAKE_LOCK_TIMEOUT_MS, FtveApiExecutor.class.getSimpleName());
    }

    /**
     * Puts the device to sleep
     */
    private void turnOff() {
        goToSleep();
    }

    /**
     * Mutes the audio of a Device
     */
    private void mute() {
        volumeExecutor.mute();
    }

    /**
     * Unmutes the audio of a Device
     */
    private void unMute() {
        volumeExecutor.unMute();
    }

    /**
     * switch input by passing deviceFunction
     *
     * @param deviceFunction Function that needs to be processed.
     */
    public void switchInput(Definitions.DeviceFunction deviceFunction) {
        Logger.i(TAG, "Switch to input " + deviceFunction.toString());
        inputSwitchManager.switchInput(deviceFunction);
    }

    /**
     * Increase the volume of a Device
     *
     * @param stepsHint  Number of steps for adjusting that the call wants to controlVolume
     * @param deviceType DeviceType volume will be increased
     */
    private void adjustVolumeUp(int stepsHint, Definitions.DeviceType deviceType) {
        volumeExecutor.adjustVolumeUp(stepsHint, deviceType);
    }

    /**
     * Decrease the volume of a Device
     *
     * @param stepsHint  Number of steps for adjusting that the call wants to controlVolume
     * @param deviceType DeviceType volume will be decreased
     */
    private void adjustVolumeDown(int stepsHint, Definitions.DeviceType deviceType) {
        volumeExecutor.adjustVolumeDown(stepsHint, deviceType);
    }

    /**
     * Set the volume of a Device to a specific value
     *
     * @param arg New volume level
     */
    private void setVolume(int arg) {
        volumeExecutor.setVolume(arg);
    }

    /**
     * Sets the state of FTV devices to SLEEP
     */
    private void goToSleep() {
        // Without a power manager, POWER_OFF only logs, and processFunction still returns success.
        if (amazonPowerManager == null) {
            Logger.wtf(TAG, "Power manager not available on FTVE device");
        } else {
            Logger.i(TAG, "Putting the device to sleep");
            amazonPowerManager.putDeviceToSleep();
        }
    }
}
