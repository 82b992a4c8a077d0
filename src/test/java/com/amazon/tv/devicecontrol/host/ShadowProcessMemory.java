/*
 * Supplies getProcessMemoryInfo from the running JVM's memory bean. Every pid gets the same
 * figures, in kB: heap usage as the Dalvik numbers and non-heap usage as the native numbers. Each
 * PSS value is copied into the matching private-dirty field.
 */
package com.amazon.tv.devicecontrol.host;

import android.app.ActivityManager;
import android.os.Debug;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;

/**
 * Host: the process memory info that the activity manager gives, which Robolectric doesn't: for each pid, this
 * JVM's figures in kB, the Java heap as the Dalvik heap and the memory outside it as native memory. Every other
 * method is Robolectric's.
 */
@Implements(ActivityManager.class)
public class ShadowProcessMemory extends ShadowActivityManager {

    @Implementation
    protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        MemoryMXBean memory = ManagementFactory.getMemoryMXBean();
        // One entry per requested pid, all with the same figures; an empty array gives an empty
        // result.
        Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
        for (int i = 0; i < pids.length; i++) {
            infos[i] = new Debug.MemoryInfo();
            // Bytes are turned into kB by integer division: 52,428,800 bytes of heap in use gives
            // 51200.
            infos[i].dalvikPss = (int) (memory.getHeapMemoryUsage().getUsed() / 1024);
            // The JVM reports a single figure, so private dirty repeats PSS.
            infos[i].dalvikPrivateDirty = infos[i].dalvikPss;
            // Non-heap usage is the JVM's memory outside the object heap, such as class metadata
            // and compiled code.
            infos[i].nativePss = (int) (memory.getNonHeapMemoryUsage().getUsed() / 1024);
            infos[i].nativePrivateDirty = infos[i].nativePss;
        }
        return infos;
    }
}
