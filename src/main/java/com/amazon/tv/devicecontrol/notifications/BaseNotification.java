/*
 * Default Notification that subclasses extend with a type, header and body. It keeps a Context for
 * resource lookups and returns fixed defaults: no menu button, pending intent or
 * notification-center icon, a 12000 ms cool-down, zero expiration, category sys, priority 1 and a
 * default drawable.
 */
package com.amazon.tv.devicecontrol.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;

import com.amazon.tv.devicecontrol.R;

import java.util.concurrent.TimeUnit;

public abstract class BaseNotification
    implements Notification {

  private static final long COOL_DOWN_TIME_MS = TimeUnit.SECONDS.toMillis(12);
  protected final Context context;

  public BaseNotification(final Context context) {
    this.context = context;
  }

  @Override
  public String getMenuButtonText() {
    return null;
  }

  @Override
  public long getCoolDownTimeMillis() {
    return COOL_DOWN_TIME_MS;
  }

  @Override
  public long getExpirationTimeMillis() {
    return 0;
  }

  @Override
  public PendingIntent getPendingIntent() {
    return null;
  }

  @Override
  public int getIcon() {
    return R.drawable.graspa_default;
  }

  /**
   * Resolves a string resource through the stored Context, so subclasses need a non-null Context
   * when they call it.
   */
  protected String getString(final int stringResId) {
    return context.getString(stringResId);
  }

  @Override
  public String getCategory() {
    return "sys";
  }

  @Override
  public int getPriority() {
    return 1;
  }
  
  @Override
  public Icon getNotificationCenterIcon() {
    return null;
  }
  
}
