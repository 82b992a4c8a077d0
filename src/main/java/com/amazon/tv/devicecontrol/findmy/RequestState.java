/*
 * Serializes start and stop commands for one tracked remote so that only one action runs at a
 * time. start or stop runs at once when idle and is queued otherwise. finishAndGetPendingAction
 * hands out the next queued action, and an action that failed with nothing queued is queued again
 * for retry. Every public method is synchronized on the instance.
 */
package com.amazon.tv.devicecontrol.findmy;

import com.amazon.tv.devicecontrol.util.Logger;

import java.util.LinkedList;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
public class RequestState {

    private static final String TAG = "RequestState";

    /**
     * A queued STOP clears everything before it. For example, queuing START then STOP leaves just
     * [STOP], while STOP then START leaves [STOP, START].
     */
    private final LinkedList<Action> pendingActionList = new LinkedList<>();
    private Progress progress = Progress.IDLE;
    private Action lastAction = Action.NONE;

    public enum Action {START, STOP, NONE}

    /**
     * DISCONNECTED blocks start and stop just like IN_PROGRESS, but unlike IN_PROGRESS it still
     * lets retry run.
     */
    private enum Progress {IDLE, IN_PROGRESS, DISCONNECTED}

    public synchronized boolean stop() {
        return updateState(Action.STOP);
    }

    public synchronized boolean start() {
        return updateState(Action.START);
    }

    public synchronized boolean isStopped() {
        return Action.STOP.equals(lastAction);
    }

    private boolean updateState(Action action) {
        final boolean canRun = Progress.IDLE.equals(progress);
        if (canRun) {
            Logger.i(TAG, "Start action: " + action);
            progress = Progress.IN_PROGRESS;
            lastAction = action;
        } else {
            Logger.i(TAG, "Add pending action: " + action);
            addPendingAction(action);
        }
        // true tells the caller to send the command now. false means the action was only queued.
        return canRun;
    }

    private void addPendingAction(Action action) {
        if (Action.STOP.equals(action)) {
            pendingActionList.clear();
        }
        pendingActionList.add(action);
    }

    public synchronized Action finishAndGetPendingAction(boolean isSuccessful) {
        // The state stays IN_PROGRESS because the polled action becomes the running one.
        if (!pendingActionList.isEmpty()) {
            progress = Progress.IN_PROGRESS;
            Action next = pendingActionList.poll();
            Logger.i(TAG, "finished action: " + lastAction + ", next action: " + next);
            return lastAction = next;
        } else {
            progress = Progress.IDLE;
            // For example, a START that fails with an empty queue leaves the state IDLE with
            // [START] queued, and retry later hands it out. Stops and starts that fail are both
            // re-queued this way.
            if (!isSuccessful && !Action.NONE.equals(lastAction)) {
                Logger.i(TAG, "Retry failed action once remote is connected");
                addPendingAction(lastAction);
            }
            Logger.i(TAG, "finished action: " + lastAction + ", no pending action");
            return Action.NONE;
        }
    }

    public synchronized Action retry() {
        // Runs from IDLE or DISCONNECTED, but never while an action is running.
        if (!isInProgress() && !pendingActionList.isEmpty()) {
            progress = Progress.IN_PROGRESS;
            return lastAction = pendingActionList.poll();
        } else {
            return Action.NONE;
        }
    }

    public synchronized void onDisconnected() {
        if (isInProgress()) {
            progress = Progress.DISCONNECTED;
            if (Action.STOP.equals(lastAction)) {
                // put the interrupted stop back at the head of the pending list
                pendingActionList.add(0, lastAction);
            }
            lastAction = Action.NONE;
        }
    }

    public synchronized Action retryOrStart() {
        Action action = retry();
        // With nothing to retry, the caller gets START.
        return action == Action.NONE ? Action.START : action;
    }

    private boolean isInProgress() {
        return Progress.IN_PROGRESS.equals(progress);
    }
}
