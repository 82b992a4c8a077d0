/*
 * Supplies Time from SystemClock.elapsedRealtimeNanos, which counts from boot and keeps running
 * during deep sleep, so intervals stay valid across sleep.
 */
package com.amazon.tv.devicecontrol.osabstractions.android;

import android.os.SystemClock;

import com.amazon.tv.devicecontrol.osabstractions.Time;

/** Implementation of Time using {@link android.os.SystemClock}. */
public class AndroidTime implements Time {

  @Override
  public long timeNanos() {
    return SystemClock.elapsedRealtimeNanos();
  }
}
