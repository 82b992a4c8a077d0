/*
 * Notification of type AUSTIN_ERROR with its own header and body strings, overriding
 * BaseNotification's 12-second cool-down with 20 seconds.
 */
package com.amazon.tv.devicecontrol.notifications;

import com.amazon.tv.devicecontrol.R;

import java.util.concurrent.TimeUnit;

public class AustinErrorNotification
    extends BaseNotification {

  /**
   * TimeUnit turns 20 seconds into 20000 ms, the value getCoolDownTimeMillis returns instead of
   * BaseNotification's 12000.
   */
  private static final long COOL_DOWN_TIME_MS = TimeUnit.SECONDS.toMillis(20);

  public AustinErrorNotification(final android.content.Context context) {
    super(context);
  }

  @Override
  public Notification.Type getType() {
    return Notification.Type.AUSTIN_ERROR;
  }

  @Override
  public String getHeader() {
    return getString(R.string.austin_error_notification_title);
  }

  @Override
  public String getBody() {
    return getString(R.string.austin_error_notification_text);
  }

  @Override
  public long getCoolDownTimeMillis() {
    return COOL_DOWN_TIME_MS;
  }

}
