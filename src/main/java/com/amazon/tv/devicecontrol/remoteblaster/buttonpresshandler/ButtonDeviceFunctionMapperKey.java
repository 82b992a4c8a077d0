/*
 * Immutable pair of an activity type name and a button name, used as a map key. Lombok generates
 * equals and hashCode from both fields, so two keys built from equal strings find the same entry.
 */
package com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler;

import lombok.EqualsAndHashCode;
import lombok.NonNull;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class ButtonDeviceFunctionMapperKey {

  @NonNull private final String activityTypeName;
  @NonNull private final String buttonName;

  public ButtonDeviceFunctionMapperKey(@NonNull String activityTypeName, @NonNull String buttonName) {
    this.activityTypeName = activityTypeName;
    this.buttonName = buttonName;
  }

  @NonNull
  public String getActivityTypeName() {
    return activityTypeName;
  }

  @NonNull
  public String getButtonName() {
    return buttonName;
  }
}
