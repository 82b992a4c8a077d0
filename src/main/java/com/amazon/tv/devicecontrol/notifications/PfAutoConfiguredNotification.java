/*
 * Notification of type XBOX_AUTO_CONFIGURED with its own header and description strings. It has no
 * action, so the menu button text and pending intent stay null from BaseNotification.
 */
package com.amazon.tv.devicecontrol.notifications;

import com.amazon.tv.devicecontrol.R;

public class PfAutoConfiguredNotification extends BaseNotification {

  public PfAutoConfiguredNotification(final android.content.Context context) {
    super(context);
  }

  @Override
  public Notification.Type getType() {
    return Notification.Type.XBOX_AUTO_CONFIGURED;
  }

  @Override
  public String getHeader() {
    return getString(R.string.pathfinder_auto_configured_title);
  }

  @Override
  public String getBody() {
    return getString(R.string.pathfinder_auto_configured_description);
  }
  
}
