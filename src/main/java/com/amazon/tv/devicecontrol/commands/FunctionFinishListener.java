/*
 * Counts the asynchronous pieces of a command and calls its listener's onCompleted once all have
 * finished. Each waitOnComplete reserves a null slot and returns a callback that fills it;
 * onInitiated marks that reservation is over, and whichever of the two runs last with every slot
 * filled triggers the listener. waitOnComplete clears the initiated flag, so a slot reserved later
 * holds completion back until onInitiated runs again. The combined verdict is the last non-null
 * result in slot order.
 */
package com.amazon.tv.devicecontrol.commands;

import com.amazon.tv.devicecontrol.commands.wrappers.Wrapper;
import com.amazon.tv.devicecontrol.proxy.FunctionCompleted;

import java.util.ArrayList;
import java.util.List;

public class FunctionFinishListener {

    private class BoolWrapper extends Wrapper<Boolean> {
        BoolWrapper(Boolean b) {
            setItem(b);
        }
    }

    /**
     * Returned when there is no listener; no slot is reserved, so nothing waits on it.
     */
    private static final FunctionCompleted NO_LISTENER = new FunctionCompleted() {
        @Override
        public void onCompleted(Boolean isTimestampCorrect) {
        }
    };

    private boolean isInitiated = false;
    private List<BoolWrapper> executionList = new ArrayList<>();

    public FunctionCompleted waitOnComplete(final CommandListener listener) {
        if (listener == null) {
            return NO_LISTENER;
        }

        final int position = getNextPosition();
        isInitiated = false;
        return new FunctionCompleted() {
            @Override
            public void onCompleted(Boolean isTimestampCorrect) {
                boolean allFinished = false;
                synchronized (executionList) {
                    executionList.set(position, new BoolWrapper(isTimestampCorrect));
                    // The slot write and the all-filled check share the lock with onInitiated, so
                    // only a call that sees both conditions true notifies.
                    allFinished = isInitiated && isAsyncFinished();
                }

                if (allFinished) {
                    listener.onCompleted(isTimestampCorrect());
                }
            }
        };
    }

    private boolean isAsyncFinished() {
        for (BoolWrapper boolWrapper : executionList) {
            if (boolWrapper == null) {
                return false;
            }
        }
        return true;
    }

    private Boolean isTimestampCorrect() {
        // Scans from the newest slot back and returns the first non-null verdict, e.g. [true,
        // false] gives false and [false, null] gives false; if every item is null the result is
        // true.
        int runningRemaining = executionList.size() - 1;
        for (int i = runningRemaining; i >= 0; i--) {
            Wrapper<Boolean> item = executionList.get(i);
            if (Boolean.FALSE.equals(item.getItem())) {
                return false;
            } else if (Boolean.TRUE.equals(item.getItem())) {
                return true;
            }
        }

        return true;
    }

    private int getNextPosition() {
        synchronized (executionList) {
            executionList.add(null);
            return executionList.size() - 1;
        }
    }

    public void onInitiated(CommandListener listener) {
        if (listener == null) {
            return;
        }

        boolean allFinished = false;
        synchronized (executionList) {
            isInitiated = true;
            allFinished = isAsyncFinished();
        }

        if (allFinished) {
            listener.onCompleted(isTimestampCorrect());
        }
    }

    public void onComplete(CommandListener listener, boolean isTimestampCorrect) {
        if (listener == null) {
            return;
        }

        // Direct report, independent of the slots and the initiated flag.
        listener.onCompleted(isTimestampCorrect);
    }
}
