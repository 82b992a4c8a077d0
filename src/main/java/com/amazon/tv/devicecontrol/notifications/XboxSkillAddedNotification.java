/*
 * Actionable notification of type XBOX_SKILL_ADDED with a game icon. Acting on it sends an
 * implicit intent for the input shortcuts flow, and its extras carry the XBOX activity type, an
 * origin value and this notification's id.
 */
package com.amazon.tv.devicecontrol.notifications;

import android.content.Intent;
import android.os.Bundle;

import com.amazon.tv.devicecontrol.R;
import com.amazon.tv.devicecontrol.commons.Definitions;

public class XboxSkillAddedNotification extends ActionableNotification {

  private static final String ACTIVITY_TYPE_EXTRA_KEY = "ACTIVITY_TYPE";
  private static final String ORIGIN_EXTRA_KEY = "ORIGIN";
  private static final int ORIGIN_NOTIFICATION_VALUE = 1;
  private static final String NOTIFICATION_ID_KEY = "NOTIFICATION_ID_KEY";
  private static final String INPUT_SHORTCUTS_FLOW_ACTION = "com.amazon.tv.devicecontrolsettings.ACTION_START_INPUT_SHORTCUTS";

  public XboxSkillAddedNotification(final android.content.Context context) {
    super(context);
  }

  @Override
  public Type getType() {
    return Type.XBOX_SKILL_ADDED;
  }

  @Override
  public String getHeader() {
    return getString(R.string.xbox_skill_added_title);
  }

  @Override
  public String getBody() {
    return getString(R.string.xbox_skill_added_description);
  }

  @Override
  protected Intent getActionIntent() {
    // The extras are built in a Bundle and then copied onto the intent in one call.
    Bundle bundle = new Bundle();
    bundle.putSerializable(ACTIVITY_TYPE_EXTRA_KEY, Definitions.ActivityType.XBOX);
    bundle.putInt(ORIGIN_EXTRA_KEY, ORIGIN_NOTIFICATION_VALUE);
    // The id is the enum ordinal: AUSTIN_ERROR is 0, so with the constants in their current order
    // XBOX_SKILL_ADDED sends 3.
    bundle.putInt(NOTIFICATION_ID_KEY, Type.XBOX_SKILL_ADDED.ordinal());
    // The intent names only an action string, so it opens only if some activity declares a
    // matching intent filter.
    Intent intent = new Intent(INPUT_SHORTCUTS_FLOW_ACTION);
    intent.putExtras(bundle);
    return intent;
  }

  @Override
  public int getIcon() {
    return R.drawable.ic_game_136dp_default;
  }

}
