/*
 * Holds an immutable snapshot of one wake lock's owner uid and pid, package name, flags and tag,
 * either read from a WakeLockInfo or given directly.
 */
package com.amazon.tv.devicecontrol.fos;

import com.android.server.power.WakeLockInfo;

/**
 * Copies all the values from the {@link WakeLockInfo}.
 */
public class WakeLockInfoWrapper {
    public final int ownerUid;
    public final int ownerPid;
    public final String packageName;
    public final int flags;
    public final String tag;

    /**
     * The fields are read once here, so later changes to the WakeLockInfo do not show in this
     * copy, and a null argument throws NullPointerException.
     */
    public WakeLockInfoWrapper(WakeLockInfo wakeLockInfo) {
        ownerPid = wakeLockInfo.mOwnerPid;
        flags = wakeLockInfo.mFlags;
        tag = wakeLockInfo.mTag;
        packageName = wakeLockInfo.mPackageName;
        ownerUid = wakeLockInfo.mOwnerUid;
    }

    public WakeLockInfoWrapper(int ownerUid, int ownerPid, String packageName,
            int flags, String tag) {
        this.ownerUid = ownerUid;
        this.ownerPid = ownerPid;
        this.packageName = packageName;
        this.flags = flags;
        this.tag = tag;
    }

}
