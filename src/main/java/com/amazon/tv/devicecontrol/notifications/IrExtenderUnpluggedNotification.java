/*
 * Notification of type IR_EXTENDER_UNPLUGGED whose header and body come from its own string
 * resources. Every other property, including the 12-second cool-down, uses BaseNotification's
 * defaults.
 */
package com.amazon.tv.devicecontrol.notifications;

import android.content.Context;

import com.amazon.tv.devicecontrol.R;

public class IrExtenderUnpluggedNotification
    extends BaseNotification {

  public IrExtenderUnpluggedNotification(final Context context) {
    super(context);
  }

  @Override
  public Type getType() {
    return Type.IR_EXTENDER_UNPLUGGED;
  }

  @Override
  public String getHeader() {
    return getString(R.string.ir_extender_unplugged_notification_title);
  }

  @Override
  public String getBody() {
    return getString(R.string.ir_extender_unplugged_notification_text);
  }

}
