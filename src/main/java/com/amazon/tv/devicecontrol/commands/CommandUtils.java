/*
 * Makes the remote blaster LED blink while a command runs. applyLedAnimationHandlingFor starts the
 * blink at once and then replaces command.listener with a callback that forwards success, failure
 * and completion to the previous listener. On completion it sends the stop-blink signal, delayed
 * for a leading wait, and puts the previous listener back, so it has to be applied before the
 * command starts notifying.
 */
package com.amazon.tv.devicecontrol.commands;

import com.amazon.tv.devicecontrol.commands.function.WaitFunction;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterExecutor;
import com.amazon.tv.devicecontrol.util.Logger;

public class CommandUtils {

    private static final String TAG = "CommandUtils";
    private static final long STOP_LED_DELAY_ADDITION_MS = 150;

    private CommandUtils() {}

    public static void applyLedAnimationHandlingFor(final Command command) {
        final RemoteBlasterExecutor remoteBlasterExecutor = DependencyInitializer.current().getRemoteBlasterExecutor();

        Logger.i(TAG, "Applying led animation handling for command: " + command);
        Logger.i(TAG, "Sending blink LED signal.");
        blinkRemoteLed(remoteBlasterExecutor);

        final CommandListener originalListener = command.listener;
        // Command sets this wrapper's isExecuted before notifying it, and each forward copies that
        // flag onto the original listener before calling it.
        command.listener = new CommandExecutionCallback() {
            @Override
            public void onSuccess() {
                if (originalListener != null) {
                    originalListener.setExecuted(isExecuted);
                    originalListener.onSuccess();
                }
            }

            @Override
            public void onFail(CommandError error) {
                if (originalListener != null) {
                    originalListener.setExecuted(isExecuted);
                    originalListener.onFail(error);
                }
            }

            @Override
            public void onCompleted(Boolean timestampCorrected) {
                Logger.i(TAG, "Command completed. Sending don't blink LED signal.");
                dontBlinkRemoteLed(remoteBlasterExecutor, getStopBlinkDelayFor(command));
                if (originalListener != null) {
                    originalListener.setExecuted(isExecuted);
                    originalListener.onCompleted(timestampCorrected);
                }
                // Restoring the original listener means later notifications from this command skip
                // the LED handling.
                command.listener = originalListener;
            }
        };
    }

    private static long getStopBlinkDelayFor(Command command) {
        long waitTimeMs = 0L;

        // Only a leading WaitFunction delays the stop signal, by its wait time plus 150 ms, e.g.
        // 2000 ms gives 2150 ms; any other first function gives 0.
        if (command.hasFunctionsToExecute() && command.getFunctionsToExecute().get(0) instanceof WaitFunction) {
            waitTimeMs += ((WaitFunction) command.getFunctionsToExecute().get(0)).getWaitTime() + STOP_LED_DELAY_ADDITION_MS;
        }

        return waitTimeMs;
    }

    private static void blinkRemoteLed(RemoteBlasterExecutor remoteBlasterExecutor) {
        // With a null executor the LED signal is skipped without error.
        if (remoteBlasterExecutor != null) {
            remoteBlasterExecutor.blink();
        }
    }

    private static void dontBlinkRemoteLed(RemoteBlasterExecutor remoteBlasterExecutor, long stopAfterTimeMs) {
        if (remoteBlasterExecutor != null) {
            remoteBlasterExecutor.dontBlink(stopAfterTimeMs);
        }
    }
}
