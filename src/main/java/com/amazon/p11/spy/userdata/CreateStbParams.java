/*
 * Describes a set-top-box entry by brand, device profile id, role name, TV and audio inputs, power
 * toggle, lineup settings and location, exposed through getters only. Equality, hashing and the
 * text form all cover these eight members in the same order.
 */
package com.amazon.p11.spy.userdata;

import java.util.Arrays;
import java.util.Objects;

public class CreateStbParams {
  private static final int classNameHashCode =
      internalHashCodeCompute("com.amazon.p11.spy.userdata.CreateStbParams");
  private String audioInput;
  private String brand;
  private Long deviceProfileCloudId;
  /**
   * LineupSettings and Location are compared and hashed through their own equals and hashCode, so
   * those types must keep the two consistent for this class to behave in hash-based collections.
   */
  private LineupSettings lineupSettings;
  private Location location;
  private Boolean powerToggle;
  private String roleName;
  private String tvInput;

  public String getBrand() {
    return brand;
  }

  public Long getDeviceProfileCloudId() {
    return deviceProfileCloudId;
  }

  public String getRoleName() {
    return roleName;
  }

  public String getTvInput() {
    return tvInput;
  }

  public String getAudioInput() {
    return audioInput;
  }

  public Boolean isPowerToggle() {
    return powerToggle;
  }

  public LineupSettings getLineupSettings() {
    return lineupSettings;
  }

  public Location getLocation() {
    return location;
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode folds left to right as 31 * h + element, so swapping two arguments, for
    // example brand and roleName, changes the hash.
    return internalHashCodeCompute(classNameHashCode, getBrand(), getDeviceProfileCloudId(), getRoleName(), getTvInput(), getAudioInput(), isPowerToggle(), getLineupSettings(), getLocation());
  }

  private static int internalHashCodeCompute(Object... objects) {
    return Arrays.hashCode(objects);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof CreateStbParams)) {
      return false;
    }
    CreateStbParams other = (CreateStbParams) obj;
    // The && chain stops at the first differing member, so later getters are not called once a
    // mismatch is found.
    return Objects.equals(this.getBrand(), other.getBrand())
        && Objects.equals(this.getDeviceProfileCloudId(), other.getDeviceProfileCloudId())
        && Objects.equals(this.getRoleName(), other.getRoleName())
        && Objects.equals(this.getTvInput(), other.getTvInput())
        && Objects.equals(this.getAudioInput(), other.getAudioInput())
        && Objects.equals(this.isPowerToggle(), other.isPowerToggle())
        && Objects.equals(this.getLineupSettings(), other.getLineupSettings())
        && Objects.equals(this.getLocation(), other.getLocation());
  }

  @Override
  public String toString() {
    return "CreateStbParams" + "(" + "brand=" + this.brand + ", " + "deviceProfileCloudId=" + this.deviceProfileCloudId + ", " + "roleName=" + this.roleName + ", " + "tvInput=" + this.tvInput + ", " + "audioInput=" + this.audioInput + ", " + "powerToggle=" + this.powerToggle + ", " + "lineupSettings=" + this.lineupSettings + ", " + "location=" + this.location + ")";
  }
}
