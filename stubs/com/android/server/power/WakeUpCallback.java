// Stand-in for the platform power manager's wake-up listener: told why the device woke up.
package com.android.server.power;

public interface WakeUpCallback {
    void onWakeUpEvent(String reason);
}
