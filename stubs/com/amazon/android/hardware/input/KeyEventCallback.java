// Stand-in for the platform input manager's key listener: gets every key event.
package com.amazon.android.hardware.input;

import android.view.KeyEvent;

public interface KeyEventCallback {
    void onKeyEvent(KeyEvent keyEvent);
}
