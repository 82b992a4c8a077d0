// Stand-in for the platform input manager ("amazon_input"): key events fed in reach the registered listeners.
package com.amazon.android.hardware.input;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.amazon.android.internal.hardware.input.ToggleBitButtonMap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keys come in through {@link #injectKeyEvent} (the remote, in the host). Key listeners get every event; the next-key
 * listener fires once on the next key it does not ignore; the idle listener fires once keys it does not ignore have
 * been quiet for its idle time. A key press in the toggle-bit map flips its bits in the toggle-bit register.
 */
public class AmazonInputManager {

    private final List<KeyEventCallback> keyListeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable idleNotifier = new Runnable() {
        @Override
        public void run() {
            KeyEventIdleCallback listener = idleListener;
            if (listener != null) {
                listener.onIdleKeyEvent();
            }
        }
    };

    private KeyEventIdleCallback idleListener;
    private long minIdleTimeMs;
    private int[] idleIgnoredKeyCodes = new int[0];
    private KeyEventNextCallback nextListener;
    private int[] nextIgnoredKeyCodes = new int[0];
    private volatile long lastKeyEventTime;
    private volatile byte toggleBitRegister;
    private volatile ToggleBitButtonMap toggleBitButtonMap;

    /** Feeds a key event in, as the remote's driver does. */
    public void injectKeyEvent(KeyEvent keyEvent) {
        int keyCode = keyEvent.getKeyCode();
        lastKeyEventTime = keyEvent.getEventTime();
        ToggleBitButtonMap map = toggleBitButtonMap;
        if (map != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            toggleBitRegister = (byte) (toggleBitRegister ^ map.getMask(keyCode));
        }
        for (KeyEventCallback listener : keyListeners) {
            listener.onKeyEvent(keyEvent);
        }
        KeyEventNextCallback next;
        synchronized (this) {
            next = nextListener;
            if (next != null && !contains(nextIgnoredKeyCodes, keyCode)) {
                nextListener = null;
            } else {
                next = null;
            }
            if (idleListener != null && !contains(idleIgnoredKeyCodes, keyCode)) {
                handler.removeCallbacks(idleNotifier);
                handler.postDelayed(idleNotifier, minIdleTimeMs);
            }
        }
        if (next != null) {
            next.onNextKeyEvent();
        }
    }

    public void registerKeyEventListener(KeyEventCallback listener) {
        if (listener != null && !keyListeners.contains(listener)) {
            keyListeners.add(listener);
        }
    }

    public synchronized void registerKeyEventIdleTimeListener(KeyEventIdleCallback listener, long minIdleTimeMs,
            int[] ignoredKeyCodes) {
        idleListener = listener;
        this.minIdleTimeMs = minIdleTimeMs;
        idleIgnoredKeyCodes = ignoredKeyCodes == null ? new int[0] : ignoredKeyCodes.clone();
        // The idle time counts from the last key, or from now when none came yet.
        long sinceLastKey = lastKeyEventTime == 0 ? 0 : SystemClock.uptimeMillis() - lastKeyEventTime;
        handler.removeCallbacks(idleNotifier);
        handler.postDelayed(idleNotifier, Math.max(0, minIdleTimeMs - sinceLastKey));
    }

    public synchronized void unRegisterKeyEventIdleTimeListener() {
        idleListener = null;
        handler.removeCallbacks(idleNotifier);
    }

    public synchronized void registerNextKeyEventListener(KeyEventNextCallback listener, int[] ignoredKeyCodes) {
        nextListener = listener;
        nextIgnoredKeyCodes = ignoredKeyCodes == null ? new int[0] : ignoredKeyCodes.clone();
    }

    public synchronized void unRegisterNextKeyEventListener() {
        nextListener = null;
    }

    /** Uptime in milliseconds of the last key event, 0 before any. */
    public long getLastKeyEventTime() {
        return lastKeyEventTime;
    }

    public byte getToggleBitRegister() {
        return toggleBitRegister;
    }

    public void setToggleBitRegister(byte register) {
        toggleBitRegister = register;
    }

    public void setToggleBitButtonMap(ToggleBitButtonMap map) {
        toggleBitButtonMap = map;
    }

    private static boolean contains(int[] keyCodes, int keyCode) {
        for (int code : keyCodes) {
            if (code == keyCode) {
                return true;
            }
        }
        return false;
    }
}
