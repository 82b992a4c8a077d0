/*
 * Describes an audio entry by brand, device profile id, role name, TV input and power-toggle flag,
 * with equality, hashing and printing over all five.
 */
package com.amazon.p11.spy.userdata;

import java.util.Arrays;
import java.util.Objects;

public class CreateAudioParams {
  private static final int classNameHashCode =
      internalHashCodeCompute("com.amazon.p11.spy.userdata.CreateAudioParams");
  private String brand;
  /**
   * Long and Boolean are boxed, so each can be null; Objects.equals and the array hash handle null
   * without unboxing.
   */
  private Long deviceProfileCloudId;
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

  /**
   * Returns the boxed value, which may be null; a caller that unboxes it into a boolean would get
   * a NullPointerException.
   */
  public Boolean isPowerToggle() {
    return powerToggle;
  }

  @Override
  public int hashCode() {
    return internalHashCodeCompute(classNameHashCode, getBrand(), getDeviceProfileCloudId(), getRoleName(), getTvInput(), isPowerToggle());
  }

  private static int internalHashCodeCompute(Object... objects) {
    return Arrays.hashCode(objects);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof CreateAudioParams)) {
      return false;
    }
    CreateAudioParams other = (CreateAudioParams) obj;
    return Objects.equals(this.getBrand(), other.getBrand())
        && Objects.equals(this.getDeviceProfileCloudId(), other.getDeviceProfileCloudId())
        && Objects.equals(this.getRoleName(), other.getRoleName())
        && Objects.equals(this.getTvInput(), other.getTvInput())
        && Objects.equals(this.isPowerToggle(), other.isPowerToggle());
  }

  @Override
  public String toString() {
    // Prints powerToggle last, after tvInput, although it is declared third; this order matches
    // hashCode and equals.
    return "CreateAudioParams" + "(" + "brand=" + this.brand + ", " + "deviceProfileCloudId=" + this.deviceProfileCloudId + ", " + "roleName=" + this.roleName + ", " + "tvInput=" + this.tvInput + ", " + "powerToggle=" + this.powerToggle + ")";
  }
}
