/*
 * Standalone Notification built from literal values with no Context, so it needs no Android
 * resources. It reports category TST, icon 0, priority 0 and no action.
 */
package com.amazon.tv.devicecontrol.notifications;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;

public class TestNotification
    implements Notification {

  /**
   * 50 ms, compared with 12000 ms in BaseNotification and 20000 ms in AustinErrorNotification.
   */
  private static final long COOL_DOWN_TIME_MS = 50;

  @Override
  public Type getType() {
    // Shares AUSTIN_ERROR with AustinErrorNotification, so code that branches on type treats the
    // two alike.
    return Type.AUSTIN_ERROR;
  }

  @Override
  public String getHeader() {
    return "Test Header";
  }

  @Override
  public String getBody() {
    return "Test Body";
  }

  @Override
  public String getMenuButtonText() {
    return null;
  }

  @Override
  public String getCategory() {
    return "TST";
  }

  @Override
  public int getIcon() {
    return 0;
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
  public int getPriority() {
    return 0;
  }
  
  @Override
  public Icon getNotificationCenterIcon() {
    return null;
  }
  
}
