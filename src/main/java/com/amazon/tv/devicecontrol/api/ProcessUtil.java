/*
 * Returns the Android process ID of the calling process through Process.myPid().
 */
package com.amazon.tv.devicecontrol.api;

import android.os.Process;

/**
 * Internal utility class.
 *
 **/
public class ProcessUtil {

    private ProcessUtil() {
    }

    public static int getProcessId() {
        return Process.myPid();
    }
}
