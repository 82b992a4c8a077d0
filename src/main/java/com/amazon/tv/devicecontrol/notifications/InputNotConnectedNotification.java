/*
 * Notification of type INPUT_NOT_CONNECTED whose header and body come from its own string
 * resources. Every other property, including the 12-second cool-down, uses BaseNotification's
 * defaults.
 */
package com.amazon.tv.devicecontrol.notifications;

import android.content.Context;

import com.amazon.tv.devicecontrol.R;

public class InputNotConnectedNotification
    extends BaseNotification {

  public InputNotConnectedNotification(final Context context) {
    super(context);
  }

  @Override
  public Type getType() {
    return Type.INPUT_NOT_CONNECTED;
  }

  @Override
  public String getHeader() {
    return getString(R.string.input_not_connected_notification_title);
  }

  @Override
  public String getBody() {
    return getString(R.string.input_not_connected_notification_text);
  }

}
