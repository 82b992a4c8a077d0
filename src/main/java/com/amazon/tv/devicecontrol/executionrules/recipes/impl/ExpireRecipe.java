/*
 * Schedules a task that, one minute after a command is cooked, calls skipExecution on the
 * execution context of the command's first function. The task runs on a handler bound to the main
 * looper, which is created on the first cook. The cooked flag means each command gets at most one
 * scheduled task.
 */
package com.amazon.tv.devicecontrol.executionrules.recipes.impl;

import android.os.Handler;

import com.amazon.tv.devicecontrol.commands.Command;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.executionrules.recipes.Recipe;
import com.amazon.tv.devicecontrol.util.HandlerFactory;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.concurrent.TimeUnit;

public class ExpireRecipe extends Recipe {

    private static final String TAG = "ExpireRecipe";
    private static final long EXPIRATION_MS = TimeUnit.MINUTES.toMillis(1);

    private Handler handler;

    @Override
    public void cook(Command command, Device device, boolean isCurrentActivity) {
        if (isAlreadyCooked(command)) {
            Logger.i(TAG, "Avoiding recipe. Already cooked.");
            return;
        }
        // The first function is read when the timer fires, not now, so the command's function list
        // must be non-empty at that moment.
        getHandler().postDelayed(() -> command.getFunctionsToExecute().get(0).getExecutionContext().skipExecution(), EXPIRATION_MS);
        setCooked(command);
    }

    private Handler getHandler() {
        if (handler == null) {
            handler = HandlerFactory.provideHandlerWithMainLooper();
        }
        return handler;
    }
}
