/*
 * Describes one notification for display: a Type tag, text, icon, category, priority, times in
 * milliseconds and an optional PendingIntent action.
 */
package com.amazon.tv.devicecontrol.notifications;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;

public interface Notification {

  /**
   * XboxSkillAddedNotification sends a constant's ordinal as an extra, so reordering these
   * constants changes that value.
   */
  enum Type {
    AUSTIN_ERROR,
    IR_EXTENDER_UNPLUGGED,
    INPUT_NOT_CONNECTED,
    XBOX_SKILL_ADDED,
    XBOX_AUTO_CONFIGURED,
  }

  Type getType();

  String getHeader();

  String getBody();

  String getMenuButtonText();

  String getCategory();

  int getIcon();

  long getCoolDownTimeMillis();

  long getExpirationTimeMillis();

  PendingIntent getPendingIntent();

  int getPriority();
  
  Icon getNotificationCenterIcon();

}
