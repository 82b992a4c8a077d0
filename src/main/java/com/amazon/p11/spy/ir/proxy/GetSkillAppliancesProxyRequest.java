package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

/**
 * <p>
 *  The request parameters needed to execute fetching and processing of a list of skill appliances.
 * </p>
 *
 */
public class GetSkillAppliancesProxyRequest {
  /**
   * Hashed once, when the class loads, from the fully qualified name. Every instance hash starts
   * from this value, so instances of other classes in this package with matching field values
   * usually hash differently. The name is a literal, so renaming the class does not update it.
   */
  private static final int classNameHashCode = internalHashCodeCompute(
      "com.amazon.p11.spy.ir.proxy.GetSkillAppliancesProxyRequest");

  /**
   * May be null. The builder leaves it null when withApplianceType is never called.
   */
  private String applianceType;

  public GetSkillAppliancesProxyRequest() {
  }

  /**
   * <p>
   *  Obtains an instance of {@link Builder} to easily build an instance of a {@link GetSkillAppliancesProxyRequest}.
   * </p>
   *
   * @return a new instance of {@link Builder}.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * <p>
   *  Gets &lt;code&gt;applianceType&lt;/code&gt; for this {@link GetSkillAppliancesProxyRequest}.
   *  This is the device/appliance type that should be fetched.
   * </p>
   *
   * @return Returns the device appliance type.
   */
  public String getApplianceType() {
    return this.applianceType;
  }

  /**
   * <p>
   *  Sets the &lt;code&gt;applianceType&lt;/code&gt; for this {@link GetSkillAppliancesProxyRequest}.
   *  This is the device/appliance type that should be fetched.
   * </p>
   *
   * @param applianceType
   *        The device/appliance type that should be fetched.
   */
  public void setApplianceType(String applianceType) {
    this.applianceType = applianceType;
  }

  /**
   * <p>
   *  Computes the hash code for this {@link GetSkillAppliancesProxyRequest}.
   * </p>
   *
   * @return The hash code.
   */
  @Override
  public int hashCode() {
    // Must cover exactly the fields compared in equals. Arrays.hashCode starts from 1 and folds
    // each element as 31 * result + hash. A null applianceType adds 0, so an empty request hashes
    // to 961 + 31 * classNameHashCode, with int overflow wrapping silently.
    return internalHashCodeCompute(classNameHashCode,
        this.getApplianceType());
  }

  private static int internalHashCodeCompute(Object... objs) {
    return Arrays.hashCode(objs);
  }

  /**
   * <p>
   *  Determines if this {@link GetSkillAppliancesProxyRequest} and the provided {@link Object} instance are equivalent.
   * </p>
   *
   * @return True if they are equivalent, False otherwise.
   */
  @Override
  public boolean equals(Object obj) {
    // instanceof is false for null, so equals(null) returns false without a separate check. A
    // subclass instance passes the test and is compared on applianceType alone.
    if (!(obj instanceof GetSkillAppliancesProxyRequest)) {
      return false;
    }

    GetSkillAppliancesProxyRequest that = (GetSkillAppliancesProxyRequest) obj;
    // Two requests with null appliance types are equal.
    return Objects.equals(this.getApplianceType(), that.getApplianceType());
  }

  /**
   * <p>
   *  Creates a string representation of this {@link GetSkillAppliancesProxyRequest}.
   * </p>
   *
   * @return A string representation of this instance.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("GetSkillAppliancesProxyRequest(");
    sb.append("applianceType=");
    sb.append(this.applianceType);
    sb.append(")");
    return sb.toString();
  }

  /**
   * <p>
   *  Builds an instance of a {@link GetSkillAppliancesProxyRequest}.
   * </p>
   *
   */
  public static class Builder {
    /**
     * The value that will be used to set the appliance type field or property.
     */
    protected String applianceType;

    /**
     * <p>
     *  Sets the &lt;code&gt;applianceType&lt;/code&gt; for the {@link GetSkillAppliancesProxyRequest} being built.
     * </p>
     *
     * @param applianceType
     *        The device/appliance type that should be fetched.
     * @return Returns the instance of {@link Builder} used to build the {@link GetSkillAppliancesProxyRequest}.
     */
    public Builder withApplianceType(String applianceType) {
      this.applianceType = applianceType;
      return this;
    }

    /**
     * <p>
     *  Applies all provided values to the {@link GetSkillAppliancesProxyRequest}.
     * </p>
     *
     * @param request
     *        The instance of {@link GetSkillAppliancesProxyRequest} to which the property values should be applied.
     */
    protected void populate(GetSkillAppliancesProxyRequest request) {
      request.setApplianceType(this.applianceType);
    }

    /**
     * <p>
     *  Builds the {@link GetSkillAppliancesProxyRequest} with the applied field or property values.
     * </p>
     *
     * @return The new instance of {@link GetSkillAppliancesProxyRequest}.
     */
    public GetSkillAppliancesProxyRequest build() {
      // Each call returns a fresh request, so one builder can produce several. Calling with
      // methods later does not touch requests already built.
      GetSkillAppliancesProxyRequest request = new GetSkillAppliancesProxyRequest();
      populate(request);
      return request;
    }
  }
}
