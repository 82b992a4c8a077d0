/*
 * Describes a TV entry by brand, device profile id and a boxed power-toggle flag, with value
 * equality, hashing and text output over these three members.
 */
package com.amazon.p11.spy.userdata;

import java.util.Arrays;
import java.util.Objects;

public class CreateTvParams {
  private static final int classNameHashCode =
      internalHashCodeCompute("com.amazon.p11.spy.userdata.CreateTvParams");
  private String brand;
  private Long deviceProfileCloudId;
  private Boolean powerToggle;

  public String getBrand() {
    return brand;
  }

  public Long getDeviceProfileCloudId() {
    return deviceProfileCloudId;
  }

  /**
   * May return null, since the field is a Boolean that nothing in this class assigns.
   */
  public Boolean isPowerToggle() {
    return powerToggle;
  }

  @Override
  public int hashCode() {
    // For example, with all three members null the hash is 31 * 31 * 31 * (31 +
    // classNameHashCode).
    return internalHashCodeCompute(classNameHashCode, getBrand(), getDeviceProfileCloudId(), isPowerToggle());
  }

  private static int internalHashCodeCompute(Object... objects) {
    return Arrays.hashCode(objects);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof CreateTvParams)) {
      return false;
    }
    CreateTvParams other = (CreateTvParams) obj;
    return Objects.equals(this.getBrand(), other.getBrand())
        && Objects.equals(this.getDeviceProfileCloudId(), other.getDeviceProfileCloudId())
        && Objects.equals(this.isPowerToggle(), other.isPowerToggle());
  }

  @Override
  public String toString() {
    return "CreateTvParams" + "(" + "brand=" + this.brand + ", " + "deviceProfileCloudId=" + this.deviceProfileCloudId + ", " + "powerToggle=" + this.powerToggle + ")";
  }
}
