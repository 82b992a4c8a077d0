// Stand-in for the platform input manager's next-key listener: called on the next key that is not ignored.
package com.amazon.android.hardware.input;

public interface KeyEventNextCallback {
    void onNextKeyEvent();
}
