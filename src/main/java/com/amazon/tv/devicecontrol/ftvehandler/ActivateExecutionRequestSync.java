/*
 * Delays activation requests on the main looper and drops them while either of two block windows
 * is open. A request is posted with a short or long delay, and when it fires it is handed to the
 * function given to init. Before init, every public method returns without effect.
 * cancelAndIgnoreTryActivateRequests drops pending requests and blocks for BLOCK_MS. The
 * power-button variant blocks for up to BLOCK_LONG_MS, but screen off, or a request whose options
 * report a screen change, lifts it early.
 */
package com.amazon.tv.devicecontrol.ftvehandler;

import android.os.Handler;
import android.os.Looper;

import com.amazon.tv.devicecontrol.activity.ActivityOption;
import com.amazon.tv.devicecontrol.util.HandlerFactory;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * The class is responsible for managing dispatch of tryActivate requests to the devices. Main goal is to ignore
 * tryActivate requests for a while after they were cancelled.
 */
public class ActivateExecutionRequestSync {

    private static final String TAG = "ActivateExecutionRequestSync";

    private static final long DELAY_SHORT_MS = 300;

    private static final long DELAY_LONG_MS = 1200;

    private static final long BLOCK_MS = 2000;

    private static final long BLOCK_LONG_MS = 5000;

    private ActivateExecutionFunction activateExecutionFunction;

    private Handler requestsHandler;

    private Handler unblockTryActivateHandler;

    private Handler unblockOnPowerButtonHandler;

    /**
     * Set by cancelAndIgnoreTryActivateRequests and cleared only when unblockTryActivateRunnable
     * runs.
     */
    private boolean isBlockedOnTryActivate = false;

    /**
     * Cleared either by its BLOCK_LONG_MS timer or earlier by unblockOnScreenStateChange.
     */
    private boolean isBlockedOnPowerButton = false;


    private final Runnable unblockTryActivateRunnable = new Runnable() {
        @Override
        public void run() {
            isBlockedOnTryActivate = false;
        }
    };

    private final Runnable unblockOnPowerButtonRunnable = new Runnable() {
        @Override
        public void run() {
            isBlockedOnPowerButton = false;
        }
    };

    public void init(ActivateExecutionFunction executionFunction) {
        requestsHandler = HandlerFactory.provideHandler(Looper.getMainLooper());
        unblockTryActivateHandler = HandlerFactory.provideHandler(Looper.getMainLooper());
        unblockOnPowerButtonHandler = HandlerFactory.provideHandler(Looper.getMainLooper());
        activateExecutionFunction = executionFunction;
    }

    /**
     * Called on screen off. Make sure that handler is not going to dispatch any pending tryActivate request
     */
    public void cancelTryActivateRequestsOnScreenOff() {
        if (!isInitialized()) {
            return;
        }
        Logger.i(TAG, "cancelTryActivateRequestsOnScreenOff");
        // Only the power-button block is lifted here; a running BLOCK_MS window still expires on
        // its own timer.
        requestsHandler.removeCallbacksAndMessages(null);
        unblockOnScreenStateChange();
    }

    private void unblockOnScreenStateChange(boolean lastScreenActive) {
        if (lastScreenActive) {
            unblockOnScreenStateChange();
        }
    }

    private void unblockOnScreenStateChange() {
        Logger.i(TAG, "stop ignoring requests on, ScreenStateChange");
        unblockOnPowerButtonHandler.removeCallbacksAndMessages(null);
        isBlockedOnPowerButton = false;
    }

    /**
     * Every tryActivate request at least for #BLOCK_MS would not be processed
     */
    public void cancelAndIgnoreTryActivateRequests() {
        if (!isInitialized()) {
            return;
        }
        Logger.i(TAG, "cancelAndIgnoreTryActivateRequests");
        isBlockedOnTryActivate = true;
        cancelAndIgnoreTryActivateRequests(unblockTryActivateHandler, unblockTryActivateRunnable, BLOCK_MS);
    }

    private void cancelAndIgnoreTryActivateRequests(Handler unblockHandler, Runnable unblockRunnable, long delay) {
        requestsHandler.removeCallbacksAndMessages(null);
        // Removing the earlier unblock runnable restarts the window. Calls at 0 ms and 1500 ms
        // with BLOCK_MS keep requests blocked until 3500 ms.
        unblockHandler.removeCallbacksAndMessages(null);
        unblockHandler.postDelayed(unblockRunnable, delay);
    }

    /**
     * Ignore all requests until the screen state changes or #BLOCK_LONG_MS passes
     */
    public void cancelAndIgnoreTryActivateRequestsUntilScreenStateChange() {
        if (!isInitialized()) {
            return;
        }
        Logger.i(TAG, "cancelAndIgnoreTryActivateRequestsUntilScreenStateChange");
        isBlockedOnPowerButton = true;
        cancelAndIgnoreTryActivateRequests(unblockOnPowerButtonHandler, unblockOnPowerButtonRunnable, BLOCK_LONG_MS);
    }

    /**
     * Try to activate input with a standard delay
     * @param activityOptions options for a current tryActivate
     */
    public void putActivateRequestShortDelayed(final ActivityOption activityOptions) {
        putActivateRequest(activityOptions, DELAY_SHORT_MS);
    }

    /**
     * Try to activate input with a long delay
     * @param activityOptions options for a current tryActivate
     */
    public void putActivateRequestLongDelayed(final ActivityOption activityOptions) {
        putActivateRequest(activityOptions, DELAY_LONG_MS);
    }

    private void putActivateRequest(final ActivityOption activityOptions, long delay) {
        if (!isInitialized()) {
            return;
        }
        // Blocked state is sampled before the screen-change unblock. So a screen-changed request
        // that arrives during a power-button block is itself dropped, but it lifts the block for
        // the requests that follow.
        boolean blocked = isBlocked();
        final boolean isFtveScreenChanged = activityOptions.isFtveScreenChanged();
        unblockOnScreenStateChange(isFtveScreenChanged);
        if (blocked) {
            Logger.i(TAG, "putActivateRequest ignored");
            return;
        }
        Logger.i(TAG, "putActivateRequest " + delay + ", is Ftve ScreenOn: " + isFtveScreenChanged);
        // A screen-changed request replaces any queued ones. Other requests stack up, each firing
        // after its own delay.
        if (isFtveScreenChanged) {
            requestsHandler.removeCallbacksAndMessages(null);
        }
        requestsHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activateExecutionFunction.execute(activityOptions);
            }
        }, delay);
    }

    private boolean isBlocked() {
        return (isBlockedOnTryActivate
                || isBlockedOnPowerButton);
    }

    private boolean isInitialized() {
        return activateExecutionFunction != null;
    }

    public interface ActivateExecutionFunction {
        void execute(final ActivityOption activityOptions);
    }
}
