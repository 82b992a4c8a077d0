/*
 * Base for notifications that open an activity when acted on: a subclass supplies the Intent, and
 * this class wraps it in a PendingIntent and labels the menu button with the action text.
 */
package com.amazon.tv.devicecontrol.notifications;

import android.app.PendingIntent;
import android.content.Intent;

import com.amazon.tv.devicecontrol.R;

public abstract class ActionableNotification
    extends BaseNotification {

  public ActionableNotification(final android.content.Context context) {
    super(context);
  }

  @Override
  public PendingIntent getPendingIntent() {

    // Request code 0 with FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take the
    // newest intent's extras instead of a second one being created.
    return PendingIntent.getActivity(context,
                                     0,
                                     getActionIntent(),
                                     PendingIntent.FLAG_UPDATE_CURRENT);
  }

  @Override
  public String getMenuButtonText() {
    return getString(R.string.notification_menu_button_action);
  }

  protected abstract Intent getActionIntent();
}
