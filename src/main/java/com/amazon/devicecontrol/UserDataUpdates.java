/*
 * Holds a set of pending changes to user data: activities and devices to store, ids of activities
 * and devices to delete, and preferences, read through getters. Equality and hashing go through
 * those getters and compare all five values, and the text form lists the raw fields in declaration
 * order.
 */
package com.amazon.devicecontrol;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * UserDataUpdates
 */
public class UserDataUpdates {
  /**
   * Elements are typed as Object, so equality of this list relies on each element's own equals.
   */
  private List<Object> activitiesToStore;
  private List<String> activityIdsToDelete;
  private DeviceList devicesToStore;
  private List<String> deviceIdsToDelete;
  private Preferences preferences;

  public UserDataUpdates() {

  }

  public List<Object> getActivitiesToStore() {
    return activitiesToStore;
  }

  public List<String> getActivityIdsToDelete() {
    return activityIdsToDelete;
  }

  public DeviceList getDevicesToStore() {
    return devicesToStore;
  }

  public List<String> getDeviceIdsToDelete() {
    return deviceIdsToDelete;
  }

  public Preferences getPreferences() {
    return preferences;
  }

  /**
   * Computed once at class load as Arrays.hashCode of a one-element array, which is 31 plus the
   * hash of the class-name string; it seeds hashCode so the class identity is mixed into every
   * instance's hash.
   */
  private static final int classNameHashCode = internalHashCodeCompute("com.amazon.devicecontrol.UserDataUpdates");
  @Override
  public int hashCode() {
    return internalHashCodeCompute(classNameHashCode
       , this.getActivitiesToStore()
       , this.getActivityIdsToDelete()
       , this.getDevicesToStore()
       , this.getDeviceIdsToDelete()
       , this.getPreferences()
    );
  }

  private static int internalHashCodeCompute(Object... values) {
    return Arrays.hashCode(values);
  }

  @Override
  public boolean equals(Object other) {
     if (!(other instanceof UserDataUpdates)) {
       return false;
     }
     UserDataUpdates that = (UserDataUpdates) other;
     return
       Objects.equals(this.getActivitiesToStore(), that.getActivitiesToStore())
       && Objects.equals(this.getActivityIdsToDelete(), that.getActivityIdsToDelete())
       && Objects.equals(this.getDevicesToStore(), that.getDevicesToStore())
       && Objects.equals(this.getDeviceIdsToDelete(), that.getDeviceIdsToDelete())
       && Objects.equals(this.getPreferences(), that.getPreferences());
  }

  @Override
  public String toString() {
     return "UserDataUpdates(activitiesToStore="+activitiesToStore
       + ", activityIdsToDelete="+activityIdsToDelete
       + ", devicesToStore="+devicesToStore
       + ", deviceIdsToDelete="+deviceIdsToDelete
       + ", preferences="+preferences
       + ")";
  }

}
