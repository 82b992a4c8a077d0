package com.amazon.p11.spy.ir.proxy;

import com.amazon.p11.spy.userdata.v2.DeviceControlUserData;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import lombok.Setter;

/**
 * The model for store user data requests.
 */
public class StoreUserDataRequest {

  /**
   * Any field may be null. cloudRegistration has three distinct states (null, TRUE and FALSE) for
   * both equals and hashCode.
   */
  @Setter private DeviceControlUserData userData;
  /**
   * A null list and an empty list are not equal. The order of IDs also matters, because List
   * equality is positional.
   */
  @Setter private List<String> deletedDeviceIds;
  @Setter private List<String> deletedActivityIds;
  @Setter private Boolean cloudRegistration;

  @SuppressWarnings("all")
  private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.StoreUserDataRequest");

  @SuppressWarnings("all")
  public StoreUserDataRequest() {
  }

  /**
   * Creates a builder for {@link StoreUserDataRequest StoreUserDataRequest}.
   * @return created builder
   */
  @SuppressWarnings("all")
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builder.
   * @see StoreUserDataRequest
   */
  @SuppressWarnings("all")
  public static class Builder {
    protected DeviceControlUserData userData;
    protected List<String> deletedDeviceIds;
    protected List<String> deletedActivityIds;
    protected Boolean cloudRegistration;

    /**
     * Builder method for userData parameter.
     * @param userData userData parameter
     * @return this builder for use in a chained invocation
     */
    public Builder withUserData(DeviceControlUserData userData) {
      this.userData = userData;
      return this;
    }

    /**
     * Builder method for deletedDeviceIds parameter.
     * @param deletedDeviceIds deletedDeviceIds parameter
     * @return this builder for use in a chained invocation
     */
    public Builder withDeletedDeviceIds(List<String> deletedDeviceIds) {
      this.deletedDeviceIds = deletedDeviceIds;
      return this;
    }

    /**
     * Builder method for deletedActivityIds parameter.
     * @param deletedActivityIds deletedActivityIds parameter
     * @return this builder for use in a chained invocation
     */
    public Builder withDeletedActivityIds(List<String> deletedActivityIds) {
      this.deletedActivityIds = deletedActivityIds;
      return this;
    }

    /**
     * Builder method for cloudRegistration parameter.
     * @param cloudRegistration cloudRegistration parameter
     * @return this builder for use in a chained invocation
     */
    public Builder withCloudRegistration(Boolean cloudRegistration) {
      this.cloudRegistration = cloudRegistration;
      return this;
    }

    /**
     * All four references are shared with the builder, so later changes to the lists show through
     * every built request.
     */
    protected void populate(StoreUserDataRequest storeUserDataRequest) {
      storeUserDataRequest.setUserData(userData);
      storeUserDataRequest.setDeletedDeviceIds(deletedDeviceIds);
      storeUserDataRequest.setDeletedActivityIds(deletedActivityIds);
      storeUserDataRequest.setCloudRegistration(cloudRegistration);
    }

    /**
     * Builds a new {@link StoreUserDataRequest StoreUserDataRequest}.
     * @return A new instance of StoreUserDataRequest
     */
    public StoreUserDataRequest build() {
      StoreUserDataRequest instance = new StoreUserDataRequest();
      populate(instance);
      return instance;
    }
  }

  @SuppressWarnings("all")
  public DeviceControlUserData getUserData() {
    return userData;
  }

  @SuppressWarnings("all")
  public List<String> getDeletedDeviceIds() {
    return deletedDeviceIds;
  }

  @SuppressWarnings("all")
  public List<String> getDeletedActivityIds() {
    return deletedActivityIds;
  }

  /**
   * Returns the boxed value. Unboxing it to boolean when it is unset throws NullPointerException.
   */
  @SuppressWarnings("all")
  public Boolean isCloudRegistration() {
    return cloudRegistration;
  }

  /**
   * Computes a hash code from supplied {@code objects} elements.
   * @param objects an array of objects to be used to compute a hash code
   * @return a hash code value for a sequence of supplied {@code objects} elements
   */
  @SuppressWarnings("all")
  private static int internalHashCodeCompute(Object... objects) {
    return Arrays.hashCode(objects);
  }

  /**
   * Computes a hash code from the class name and the attribute values.
   * @return a hash code value for this object
   */
  @SuppressWarnings("all")
  public int hashCode() {
    // List hashing depends on order, so the same IDs in a different order give a different hash,
    // which matches List.equals.
    return internalHashCodeCompute(
        classNameHashCode,
        this.getUserData(),
        this.getDeletedDeviceIds(),
        this.getDeletedActivityIds(),
        this.isCloudRegistration());
  }

  @SuppressWarnings("all")
  public boolean equals(Object another) {
    if (!(another instanceof StoreUserDataRequest)) {
      return false;
    }
    StoreUserDataRequest other = (StoreUserDataRequest) another;
    // Each field is compared with its own equals, and null matches only null.
    return Objects.equals(getUserData(), other.getUserData())
        && Objects.equals(getDeletedDeviceIds(), other.getDeletedDeviceIds())
        && Objects.equals(getDeletedActivityIds(), other.getDeletedActivityIds())
        && Objects.equals(isCloudRegistration(), other.isCloudRegistration());
  }

  /**
   * Prints the value {@code StoreUserDataRequest} with attribute values.
   * @return A string representation of the value
   */
  @Override
  @SuppressWarnings("all")
  public String toString() {
    // Prints the full toString of userData and of both lists. Null fields print as "null".
    return "StoreUserDataRequest("
        + "userData=" + userData
        + ", deletedDeviceIds=" + deletedDeviceIds
        + ", deletedActivityIds=" + deletedActivityIds
        + ", cloudRegistration=" + cloudRegistration + ")";
  }
}
