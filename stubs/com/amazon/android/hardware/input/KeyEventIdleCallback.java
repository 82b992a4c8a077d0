// Stand-in for the platform input manager's idle listener: called once keys have been idle for the registered time.
package com.amazon.android.hardware.input;

public interface KeyEventIdleCallback {
    void onIdleKeyEvent();
}
