/*
 * Carries out device functions on the Fire TV itself. processFunction switches on the function and
 * sends power requests to the Amazon power manager or the power wrapper, volume requests to
 * FosApiVolumeExecutor, and input requests to the input switch manager. The PDC flag, the
 * multiplier and set-volume support come from the FunctionExecutionContext, while ambient-mode
 * support from FireTvDeviceFeaturesInfo shapes both power paths. After dispatch the responder is
 * told true and a GeneralCommandResponse is returned, which is false only for a function that is
 * neither handled nor an input.
 */
package com.amazon.tv.devicecontrol.fos;

import com.amazon.tv.devicecontrol.commands.responses.BaseCommandResponse;
import com.amazon.tv.devicecontrol.commands.responses.GeneralCommandResponse;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.ftvapi.FosApiVolumeExecutor;
import com.amazon.tv.devicecontrol.proxy.ExecutorResponder;
import com.amazon.tv.devicecontrol.proxy.FunctionExecutionContext;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.devicecontrol.util.Logger;
import com.android.server.power.AmazonPowerManager;

/**
 * Executes function for fos api
 *
 * @see FosApiVolumeExecutor
 */
public class FosApiExecutor {
    private static final String TAG = "FosApiExecutor";
    /**
     * Duration of the screen wake-up lock taken by turnOn, passed as the timeout to
     * acquireScreenWakeUpWl.
     */
    private static final long WAKE_LOCK_TIMEOUT_MS = 500;

    /**
     * May be null; goToSleep checks for that and logs instead of sleeping, and no other method
     * reads this field.
     */
    private final AmazonPowerManager amazonPowerManager;
    private final PowerManagerApi powerManagerWrapper;
    private final InputSwitchManagerApi inputSwitchManager;
    private final FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo;
    private final FosApiVolumeExecutor volumeExecutor;
    private final CurrentInputNotifier currentInputNotifier;

    public FosApiExecutor(AmazonPowerManager amazonPowerManager,
                           PowerManagerApi powerManagerWrapper,
                           FosApiVolumeExecutor volumeExecutor,
                           InputSwitchManagerApi inputSwitchManager,
                           CurrentInputNotifier currentInputNotifier,
                           FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo) {
        this.amazonPowerManager = amazonPowerManager;
        this.powerManagerWrapper = powerManagerWrapper;
        this.volumeExecutor = volumeExecutor;
        this.inputSwitchManager = inputSwitchManager;
        this.currentInputNotifier = currentInputNotifier;
        this.fireTvDeviceFeaturesInfo = fireTvDeviceFeaturesInfo;
    }

    /**
     * Calls at most one handler and builds the result from ret. ret stays null, meaning success,
     * for every handled case and for any input function, and is set to false only in the default
     * branch for non-input functions. NOT_IN_USE does nothing yet still reports success. The
     * POWER_ON, volume and INPUT_FIRE_TV cases read the context directly, and FosApiProxy supplies
     * one even when its own caller passes none.
     */
    public BaseCommandResponse processFunction(final Definitions.DeviceFunction function,
                                                  final ExecutorResponder responder,
                                                  final Definitions.DeviceType deviceType,
                                                  final FunctionExecutionContext context) {
        GeneralCommandResponse ret = null;

        switch (function) {
            case POWER_OFF:
                turnOff();
                break;
            case POWER_ON:
                turnOn(context.isPdc());
                break;
            case VOLUME_UP:
                adjustVolumeUp(context.getMultiplier(), deviceType, context.isSetVolumeSupported());
                break;
            case VOLUME_DOWN:
                adjustVolumeDown(context.getMultiplier(), deviceType, context.isSetVolumeSupported());
                break;
            case MUTE:
                mute();
                break;
            case UN_MUTE:
                unMute();
                break;
            case SET_VOLUME:
                // SET_VOLUME reuses the context multiplier as the absolute volume level handed to
                // setVolume.
                setVolume(context.getMultiplier());
                break;
            case INPUT_FIRE_TV:
                switchToFireTv(function, context);
                break;
            case NOT_IN_USE:
                break;
            default:
                // Input functions other than INPUT_FIRE_TV switch unconditionally. They skip the
                // isExecuteFireTvInput check and the current-input notification done in
                // switchToFireTv.
                if (function.isInput()) {
                    switchInput(function);
                } else {
                    ret = new GeneralCommandResponse(false);
                }
        }

        // The responder is told true for every function, including the unsupported ones that
        // return a false response.
        responder.respondFromExecutor(true);
        return (ret == null) ? new GeneralCommandResponse(true) : ret;
    }

    private void turnOn(boolean isPdc) {
        // On PDC, skip waking up when the TV supports ambient mode and is already interactive.
        if (isPdc && fireTvDeviceFeaturesInfo.isAmbientSupported() && powerManagerWrapper.isInteractive()) {
            Logger.i(TAG, "Turn tv on (PDC) - skipped because TV supports ambient and is already in interactive mode");
            return;
        }

        Logger.i(TAG, "Turn tv on - wake up screen");

        // Acquiring this timed lock is the whole wake-up step. It lasts WAKE_LOCK_TIMEOUT_MS, 500
        // ms, and is tagged with this class's simple name.
        powerManagerWrapper.acquireScreenWakeUpWl(WAKE_LOCK_TIMEOUT_MS, FosApiExecutor.class.getSimpleName());
    }

    private void turnOff() {
        goToSleep();
    }

    private void mute() {
        volumeExecutor.mute();
    }

    private void unMute() {
        volumeExecutor.unMute();
    }

    /**
     * Also used by the default branch of processFunction and by switchToFireTv. The function
     * reaches the input switch manager unchanged and without a callback.
     */
    public void switchInput(Definitions.DeviceFunction function) {
        Logger.i(TAG, "Switch to input " + function.toString());

        inputSwitchManager.switchInput(function);
    }

    /**
     * Switches to the Fire TV input only when the context asks for it; the current input is
     * notified in either case.
     *
     * @see FunctionExecutionContext
     */
    private void switchToFireTv(Definitions.DeviceFunction function, FunctionExecutionContext context) {
        if (context.isExecuteFireTvInput()) {
            switchInput(function);
        } else {
            Logger.i(TAG, "skip function: " + function);
        }

        currentInputNotifier.notifyCurrentInput(function);
    }

    private void adjustVolumeUp(int multiplier, Definitions.DeviceType deviceType, boolean setVolumeSupported) {
        volumeExecutor.adjustVolumeUp(multiplier, deviceType, setVolumeSupported);
    }

    private void adjustVolumeDown(int multiplier, Definitions.DeviceType deviceType, boolean setVolumeSupported) {
        volumeExecutor.adjustVolumeDown(multiplier, deviceType, setVolumeSupported);
    }

    private void setVolume(int volume) {
        volumeExecutor.setVolume(volume);
    }

    /**
     * Used for POWER_OFF. With ambient mode supported, the boolean overload is called with true,
     * which is logged as the noDoze flag; otherwise the no-argument overload is used.
     */
    private void goToSleep() {
        // A null manager is logged with wtf and the request ends here, while processFunction still
        // reports success.
        if (amazonPowerManager == null) {
            Logger.wtf(TAG, "Power manager not available on FTVE device");
            return;
        }

        if (fireTvDeviceFeaturesInfo.isAmbientSupported()) {
            Logger.i(TAG, "Putting the device to sleep with noDoze flag = true");
            amazonPowerManager.putDeviceToSleep(true);
        } else {
            Logger.i(TAG, "Putting the device to sleep");
            amazonPowerManager.putDeviceToSleep();
        }
    }
}
