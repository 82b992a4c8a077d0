/*
 * Implements InputManagerApi by forwarding each call to AmazonInputManager. Every method guards
 * against a null manager by logging an error and doing nothing, or by returning 0 for the last key
 * time. getLastKeyEventTime also uses ICurrentTimeProvider to convert a wall-clock timestamp into
 * time since boot.
 */
package com.amazon.tv.devicecontrol.fos;

import com.amazon.android.hardware.input.AmazonInputManager;
import com.amazon.android.hardware.input.KeyEventIdleCallback;
import com.amazon.android.hardware.input.KeyEventNextCallback;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.util.Logger;

public class InputManagerWrapper implements InputManagerApi {
    private static final String TAG = "InputManagerWrapper";

    private final AmazonInputManager inputManager;

    private final ICurrentTimeProvider currentTimeProvider;

    public InputManagerWrapper(AmazonInputManager inputManager, ICurrentTimeProvider currentTimeProvider) {
         this.inputManager = inputManager;
         this.currentTimeProvider = currentTimeProvider;
    }

    @Override
    public void registerKeyEventIdleTimeListener(KeyEventIdleCallback listener, long minIdleTimeMs, int[] ignoredKeyCodes) {
        if (inputManager == null) {
            Logger.e(TAG, "AmazonInputManager is null!");
            return;
        }

        inputManager.registerKeyEventIdleTimeListener(listener, minIdleTimeMs, ignoredKeyCodes);
    }

    @Override public void unRegisterKeyEventIdleTimeListener() {
        if (inputManager == null) {
            Logger.e(TAG, "AmazonInputManager is null!");
            return;
        }

        inputManager.unRegisterKeyEventIdleTimeListener();
    }

    @Override public long getLastKeyEventTime() {
        if (inputManager == null) {
            Logger.e(TAG, "AmazonInputManager is null!");
            // 0 is returned without conversion when the manager is missing.
            return 0;
        }

        return toElapsedTime(inputManager.getLastKeyEventTime());
    }

    /**
     * Values larger than the wall-clock time of boot (current time minus elapsed time since boot)
     * have that offset subtracted. Example: a current time of 1,000,000 ms and an elapsed time of
     * 400,000 ms give an offset of 600,000. An event at 900,000 then becomes 300,000, while an
     * event at 300,000 is not above the offset and is returned unchanged.
     */
    private long toElapsedTime(long eventTime) {
        final long elapsedOffset = currentTimeProvider.getCurrentTimestampMillis() - currentTimeProvider.getElapsedTimeSinceBoot();

        return (eventTime > elapsedOffset)? eventTime - elapsedOffset : eventTime;
    }

    @Override
    public void registerNextKeyEventListener(KeyEventNextCallback listener, int[] ignoredKeyCodes) {
        if (inputManager == null) {
            Logger.e(TAG, "AmazonInputManager is null!");
            return;
        }

        inputManager.registerNextKeyEventListener(listener, ignoredKeyCodes);
    }

    @Override
    public void unRegisterNextKeyEventListener() {
        if (inputManager == null) {
            Logger.e(TAG, "AmazonInputManager is null!");
            return;
        }

        inputManager.unRegisterNextKeyEventListener();
    }
}
