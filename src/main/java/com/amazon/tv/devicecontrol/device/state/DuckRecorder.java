package com.amazon.tv.devicecontrol.device.state;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Records the commands execution order until the time they can be piped into a single Duck functionality
 */
public class DuckRecorder {

    private static final String TAG = "DuckRecorder";
    private static final int UN_PIPE_IGNORE_DURATION_MS = 2000; //ms

    private boolean recording;
    private List<DeviceFunction> recordedFunctions = new ArrayList<>();
    private boolean explicitPowerDuringRecord;
    /**
     * -1 means no ignore window is open, since the current time is always later than it.
     */
    private long unPipeIgnoreTime = -1;

    /**
     * @return false if command was stored or when nothing happens
     * true if the Duck command can be fulfilled without extra actions
     */
    public boolean pipeCommand(Command command, boolean isExplicitPower) {
        Logger.d(TAG, "Received command for piping: " + command.toString() + ", isRecording: " + recording);
        // UN_MUTE ends a recording the same way UN_DUCK does.
        if (isUnPipeCommand(command)) {
            // An UN_DUCK with nothing recording returns true without touching state. An UN_MUTE in
            // the same situation still goes through unPipe and returns false.
            if (!recording && isUnDuck(command)) {
                //If command contains UnDuck, and the TV/HT is already UnDucked
                return true;
            }
            if (!shouldIgnoreUnPipe()) {
                //It's UnDuck command, execute un-piping the commands and store last result
                return unPipe();
            }
            // Inside the ignore window the un-pipe is swallowed: it returns true and leaves the
            // recording state as it is.
            return true;
        }

        if (recording) {
            recordCommand(command);
            // The OR makes explicit power sticky for the rest of the recording, until unPipe
            // clears it.
            explicitPowerDuringRecord |= isExplicitPower;
        } else if (isStartRecordingCommand(command)) {
            startRecording();
        }
        return false;
    }

    private boolean unPipe() {
        Logger.d(TAG, "...unPiping, isRecording: " + recording);
        boolean notDuckNeeded = false;

        Logger.d(TAG, Arrays.toString(recordedFunctions.toArray()));

        if (recording) {
            if (!recordedFunctions.isEmpty()) {
                notDuckNeeded = shouldNotUnduck();
                Logger.d(TAG, "should not execute un-duck?   : " + notDuckNeeded);
            } else {
                // An un-pipe with nothing recorded opens the ignore window. For example, at
                // t=10000 ms, further un-pipes are ignored up to and including t=12000.
                updateUnPipeIgnoreTime();
            }
        }

        // The state is reset on every un-pipe, whether or not it was recording.
        recordedFunctions.clear();
        explicitPowerDuringRecord = false;
        recording = false;

        return notDuckNeeded;
    }

    /**
     * True if any recorded function touches volume, mute or duck, or if explicit power was seen
     * while recording.
     */
    private boolean shouldNotUnduck() {
        for (DeviceFunction recorded : recordedFunctions) {
            if (recorded == DeviceFunction.VOLUME_DOWN
                    || recorded == DeviceFunction.VOLUME_UP
                    || recorded == DeviceFunction.MUTE
                    || recorded == DeviceFunction.UN_MUTE
                    || recorded == DeviceFunction.MUTE_TOGGLE
                    || recorded == DeviceFunction.DUCK
                    || recorded == DeviceFunction.UN_DUCK) {
                return true;
            }
        }

        if (explicitPowerDuringRecord) {
            return true;
        }

        return false;
    }

    private void startRecording() {
        Logger.d(TAG, "recording...");
        recording = true;
    }

    private void recordCommand(Command command) {
        // Every function of the command is appended, and duplicates are kept.
        for (Function function : command.functionsToExecute) {
            Logger.d(TAG, "piping function: " + function.function.name());
            recordedFunctions.add(function.function);
        }
    }

    private boolean isStartRecordingCommand(Command command) {
        return command.assignableTo(DeviceFunction.DUCK);
    }

    private boolean isUnPipeCommand(Command command) {
        return isUnDuck(command) || command.assignableTo(DeviceFunction.UN_MUTE);
    }

    private boolean isUnDuck(Command command) {
        return command.assignableTo(DeviceFunction.UN_DUCK);
    }

    /**
     * Time based solution for un-duck: un-pipe commands arriving within the ignore duration
     * after an un-pipe with nothing recorded are ignored.
     */
    private boolean shouldIgnoreUnPipe() {
        return System.currentTimeMillis() <= unPipeIgnoreTime;
    }

    private void updateUnPipeIgnoreTime() {
        unPipeIgnoreTime = System.currentTimeMillis() + UN_PIPE_IGNORE_DURATION_MS;
    }
}
