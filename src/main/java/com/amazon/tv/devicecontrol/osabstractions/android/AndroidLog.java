/*
 * Implements Log by forwarding each level and overload unchanged to the matching android.util.Log
 * method, so tag, message and throwable reach the platform log as given. Levels map one to one:
 * wtf, e, w, i, d and v each call the android.util.Log method of the same name, and the return
 * value of each platform call is discarded.
 */
package com.amazon.tv.devicecontrol.osabstractions.android;

import com.amazon.tv.devicecontrol.osabstractions.Log;

/** Implementation of Log using android.util.Log. */
public class AndroidLog implements Log {

  @Override
  public void wtf(String tag, String msg) {
    // android.util.Log.wtf reports a condition that should never occur and, depending on system
    // settings, may end the process, so it is not just a louder error.
    android.util.Log.wtf(tag, msg);
  }

  @Override
  public void wtf(String tag, String msg, Throwable t) {
    android.util.Log.wtf(tag, msg, t);
  }

  @Override
  public void e(String tag, String msg) {
    android.util.Log.e(tag, msg);
  }

  @Override
  public void e(String tag, String msg, Throwable t) {
    android.util.Log.e(tag, msg, t);
  }

  @Override
  public void w(String tag, String msg) {
    android.util.Log.w(tag, msg);
  }

  @Override
  public void w(String tag, String msg, Throwable t) {
    android.util.Log.w(tag, msg, t);
  }

  @Override
  public void i(String tag, String msg) {
    android.util.Log.i(tag, msg);
  }

  @Override
  public void i(String tag, String msg, Throwable t) {
    android.util.Log.i(tag, msg, t);
  }

  @Override
  public void d(String tag, String msg) {
    android.util.Log.d(tag, msg);
  }

  @Override
  public void d(String tag, String msg, Throwable t) {
    android.util.Log.d(tag, msg, t);
  }

  @Override
  public void v(String tag, String msg) {
    android.util.Log.v(tag, msg);
  }

  @Override
  public void v(String tag, String msg, Throwable t) {
    android.util.Log.v(tag, msg, t);
  }
}
