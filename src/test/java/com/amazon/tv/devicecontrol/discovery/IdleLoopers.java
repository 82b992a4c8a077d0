package com.amazon.tv.devicecontrol.discovery;

import android.os.Looper;

import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper: a CEC scan started on one of the app's worker threads prepares a looper there that never loops (the
 * scan's monitor does so). Once the test is done, such loopers are quit, so that no later test waits on them.
 */
public final class IdleLoopers {
    private IdleLoopers() {
    }

    public static void quitThoseThatNeverLoop() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper() && !loops(looper.getThread())) {
                looper.quit();
            }
        }
    }

    private static boolean loops(Thread thread) {
        for (StackTraceElement frame : thread.getStackTrace()) {
            if ("android.os.Looper".equals(frame.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
