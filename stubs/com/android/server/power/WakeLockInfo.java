// Stand-in for the platform power manager's wake lock description: owner, flags and tag of one wake lock.
package com.android.server.power;

public class WakeLockInfo {
    public int mOwnerUid;
    public int mOwnerPid;
    public String mPackageName;
    public int mFlags;
    public String mTag;
}
