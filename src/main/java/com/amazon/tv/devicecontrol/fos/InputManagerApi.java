/*
 * Registers key-event idle listeners and next-key listeners, and reports the time of the last key
 * event. The unregister calls take no arguments.
 */
package com.amazon.tv.devicecontrol.fos;

import com.amazon.android.hardware.input.KeyEventIdleCallback;
import com.amazon.android.hardware.input.KeyEventNextCallback;

public interface InputManagerApi {
    void registerKeyEventIdleTimeListener(KeyEventIdleCallback listener, long minIdleTimeMs, int[] ignoredKeyCodes);

    void unRegisterKeyEventIdleTimeListener();

    long getLastKeyEventTime();

    void registerNextKeyEventListener(KeyEventNextCallback listener, int[] ignoredKeyCodes);

    void unRegisterNextKeyEventListener();
}
