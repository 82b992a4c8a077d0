/*
 * Base class for a device command: it holds the protocol descriptor class and uid, the ordered
 * functions to run, and the listeners to tell about the outcome. An executor passes a response to
 * notifyListeners, which gives the primary, attached and state-feed listeners the executed flag
 * and a success or failure verdict, then runs the one-shot finished callbacks. Completion is a
 * separate step: waitOnComplete, onAsyncInitiated and onComplete go through a
 * FunctionFinishListener that calls the primary listener's onCompleted. The cooked map lets each
 * recipe type process a command at most once. Equality depends on concrete class, functions,
 * protocol class and uid.
 */
package com.amazon.tv.devicecontrol.commands;

import com.amazon.tv.devicecontrol.commands.function.Function;
import com.amazon.tv.devicecontrol.commands.responses.BaseCommandResponse;
import com.amazon.tv.devicecontrol.commands.responses.GeneralCommandResponse;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.executionrules.recipes.Recipe;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolDescriptor;
import com.amazon.tv.devicecontrol.protocols.implementations.Protocol;
import com.amazon.tv.devicecontrol.proxy.FunctionCompleted;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class Command {

    private static final String TAG = "Command";
    private static final int HASH_CODE_CONSTANT = 31;

    public Class<? extends ProtocolDescriptor> protocolClass;
    /**
     * Primary listener, and the only one the completion methods below report to; CommandUtils may
     * swap it for a wrapper while the command runs.
     */
    public transient CommandListener listener;
    /**
     * Attached and state-feed listeners get success or failure from notifyListeners but never
     * onCompleted.
     */
    public transient CommandListener attachedListener = null;
    public transient CommandListener stateFeedListener;
    /**
     * Filled by setFinishedCallback; notifyListeners runs the callbacks once and then empties the
     * list.
     */
    public transient List<Runnable> onFinished = new CopyOnWriteArrayList<>();
    private transient boolean showLedOnExecute = true;

    private String payload;
    private transient boolean explicitlyRequest;

    public long protocolId = 0;
    public Protocol protocol;
    public boolean shouldBlock = false;

    /**
     * How long should be the command blocked for.
     */
    public long blockTime = -1;

    public List<Function> functionsToExecute;

    /**
     * Recipe types that have already processed this command, read and written only by
     * getShouldExecuteAndSetExecuted.
     */
    public transient HashMap<Class<? extends Recipe>, Boolean> cooked = new HashMap<>();

    long protocolClassUid = 0;

    public Command(Class<? extends ProtocolDescriptor> protocolClass, List<Function> functionsToExecute, CommandListener listener, long protocolClassUid) {
        this.protocolClass = protocolClass;
        this.functionsToExecute = functionsToExecute;
        this.listener = listener;
        this.protocolClassUid = protocolClassUid;
    }

    public boolean similar(Command command) {
        if (this == command) return true;
        // Unlike equals, the function check is containment: this command's functions must include
        // all of the other's, so similar is not symmetric.
        if ((!functionsToExecute.equals(command.functionsToExecute)
                && (functionsToExecute == null || command.functionsToExecute == null))
                || !functionsToExecute.containsAll(command.functionsToExecute)
                || protocolClass != command.protocolClass
                || protocolClassUid != command.protocolClassUid) {
            return false;
        }
        return true;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getPayload() {
        return payload;
    }

    public boolean isExplicitlyRequest() {
        return explicitlyRequest;
    }

    public void setExplicitlyRequest(boolean explicitlyRequest) {
        this.explicitlyRequest = explicitlyRequest;
    }

    @Override
    public int hashCode() {
        // Starts from the concrete class and folds in each function in order with multiplier 31,
        // e.g. functions a, b give (classHash*31 + a)*31 + b; equal commands share class and
        // function list, so their hashes agree.
        int result = getClass().hashCode();
        if (functionsToExecute != null) {
            for (Function el : functionsToExecute) {
                result = HASH_CODE_CONSTANT * result + el.hashCode();
            }
        }

        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || !(obj instanceof Command))
            return false;
        Command command = (Command) obj;
        if (!getClass().equals(command.getClass()))
            return false;
        // List equality is element by element in order, so the same functions in another order are
        // not equal.
        if (!functionsToExecute.equals(command.functionsToExecute))
            return false;
        // A null protocolClass on either side does not make commands unequal; only two different
        // non-null classes do.
        if (protocolClass != command.protocolClass
                && protocolClass != null && command.protocolClass != null
                && !protocolClass.equals(command.protocolClass))
            return false;
        if (protocolClassUid != command.protocolClassUid)
            return false;
        return true;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(getClass().getSimpleName())
                .append("(")
                .append("protocol=")
                .append(protocolClass == null ? null : protocolClass.getSimpleName())
                .append(" ")
                .append("functions=")
                .append(Arrays.toString(functionsToExecute.toArray(functionsToExecute.toArray())))
                .append(")");
        return result.toString();
    }

    public boolean equalsFunctions(Command command) {
        return functionsToExecute.equals(command.functionsToExecute);
    }

    public boolean assignableTo(Definitions.DeviceFunction function) {
        // Identity check against the first non-injected function; a null from getFirstFunction
        // matches only a null argument.
        return function == getFirstFunction();
    }

    public Definitions.DeviceFunction getFirstFunction() {
        if (functionsToExecute != null && !functionsToExecute.isEmpty()) {
            // Injected functions are skipped; returns null when the list is null, empty or holds
            // only injected functions.
            for (Function currentFunction : functionsToExecute) {
                if (!currentFunction.isInjected()) {
                    return currentFunction.function;
                }
            }
        }
        return null;
    }

    public List<Function> getFunctionsToExecute() {
        return functionsToExecute;
    }

    public boolean hasFunctionsToExecute() {
        return functionsToExecute != null && !functionsToExecute.isEmpty();
    }

    public void setFunctionMultiplier(int multiplier) {
        if (hasFunctionsToExecute()) {
            // Only the first function's execution context gets the multiplier, whether or not that
            // function is injected.
            getFunctionsToExecute().get(0).getExecutionContext().setMultiplier(multiplier);
        }
    }

    public boolean assignableToAny(List<Definitions.DeviceFunction> functions) {
        boolean ret = false;
        // Checks every entry without stopping early; an empty list gives false.
        for (Definitions.DeviceFunction function : functions) {
            ret |= assignableTo(function);
        }
        return ret;
    }

    public void setStateUpdateListener(CommandListener stateFeedListener) {
        this.stateFeedListener = stateFeedListener;
    }

    public void notifyListeners(BaseCommandResponse response) {
        Logger.d(TAG, "notifyListeners, success : " + isCommandSuccess(response) + ", executed: " + response.isExecuted());
        // Null listeners are skipped; each non-null listener gets the same executed flag and the
        // same verdict.
        notifyListener(listener, response);
        notifyListener(attachedListener, response);
        notifyListener(stateFeedListener, response);

        // Iteration walks a snapshot of the copy-on-write list, so every callback present when the
        // loop starts runs once even though the list is cleared after the first one; afterwards
        // the list is empty.
        for (Runnable finishedNotification : onFinished) {
            finishedNotification.run();
            onFinished.clear();
        }
    }

    private void notifyListener (CommandListener listener, BaseCommandResponse response) {
        if (listener == null) {
            return;
        }
        // The executed flag is set before onSuccess or onFail so the listener can read it inside
        // those calls.
        listener.setExecuted(response.isExecuted());
        if (isCommandSuccess(response)) {
            listener.onSuccess();
        } else {
            listener.onFail(response.getCommandError());
        }
    }

    private boolean isCommandSuccess(BaseCommandResponse response) {
        // A command with no functions always counts as failed, whatever the response says.
        return functionsToExecute.size() > 0 && response.isSuccess();
    }

    public void setFinishedCallback(Runnable runnable) {
        onFinished.add(runnable);
    }

    /**
     * Synchronized so two concurrent recipes of one type cannot both get true: the first call for
     * a recipe class marks it and returns true, every later call for that class returns false.
     */
    public synchronized boolean getShouldExecuteAndSetExecuted(Class<? extends Recipe> recipeType) {
        Boolean cookedValue = cooked.get(recipeType);
        if (cookedValue != null && cookedValue) {
            return false;
        }

        cooked.put(recipeType, true);
        return true;
    }

    public boolean isShowLedOnExecute() {
        return showLedOnExecute;
    }

    public void setShowLedOnExecute(boolean showLedOnExecute) {
        this.showLedOnExecute = showLedOnExecute;
    }

    public void skip() {
        if (functionsToExecute != null) {
            for (Function function : functionsToExecute) {
                function.skip();
            }
        }
        // Listeners hear a response built with true before completion is signalled;
        // onComplete(false) then tells the primary listener the timestamp is not correct.
        notifyListeners(new GeneralCommandResponse(true));
        onComplete(false);
    }

    /**
     * Each delegate below passes the listener current at the moment of the call, so replacing
     * listener changes who gets onCompleted.
     */
    private FunctionFinishListener functionFinishListener = new FunctionFinishListener();

    public FunctionCompleted waitOnComplete() {
        // Each call reserves one more completion slot; the returned callback must be run before
        // the listener can get onCompleted after onAsyncInitiated.
        return functionFinishListener.waitOnComplete(listener);
    }

    public void onAsyncInitiated() {
        functionFinishListener.onInitiated(listener);
    }

    public void onComplete(boolean timestampCorrect) {
        // Reports completion straight to the listener, bypassing the slots that waitOnComplete
        // reserves.
        functionFinishListener.onComplete(listener, timestampCorrect);
    }

    /**
     * @return sum of all functions' durations, <code>0L</code> if this command
     * doesn't have functions
     */
    public long getDurationMs() {
        // For example, functions lasting 200 ms and 300 ms give 500 ms.
        long durationMs = 0;
        if (functionsToExecute != null) {
            for (Function function : functionsToExecute) {
                durationMs += function.getDurationMs();
            }
        }

        return durationMs;
    }
}
