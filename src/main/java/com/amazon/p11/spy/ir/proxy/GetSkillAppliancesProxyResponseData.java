package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * <p>
 *  Contains the response data for a &lt;code&gt;GetSkillAppliancesProxyResponse&lt;/code&gt;.
 * </p>
 *
 */
public class GetSkillAppliancesProxyResponseData {
  /**
   * Hashed once from the class name and mixed into every instance hash. A literal string, so it
   * does not follow a rename.
   */
  private static final int classNameHashCode = internalHashCodeCompute(
      "com.amazon.p11.spy.ir.proxy.GetSkillAppliancesProxyResponseData");

  /**
   * Elements may be of any type. The list is stored by reference from both the setter and the
   * builder, so the caller can still mutate it. Mutating it changes equals and hashCode, which
   * strands this object if it sits in a hash-based collection.
   */
  private List<Object> alexaSkillAppliances;

  public GetSkillAppliancesProxyResponseData() {
  }

  /**
   * <p>
   *  Obtains an instance of {@link Builder} to easily build an instance of a {@link GetSkillAppliancesProxyResponseData}.
   * </p>
   *
   * @return a new instance of {@link Builder}.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * <p>
   *  Gets &lt;code&gt;alexaSkillAppliances&lt;/code&gt; for this {@link GetSkillAppliancesProxyResponseData}.
   *  This is the list of alexa skill appliances.
   * </p>
   *
   * @return Returns the list of alexa skill appliances.
   */
  public List<Object> getAlexaSkillAppliances() {
    return this.alexaSkillAppliances;
  }

  /**
   * <p>
   *  Sets the &lt;code&gt;alexaSkillAppliances&lt;/code&gt; for this {@link GetSkillAppliancesProxyResponseData}.
   *  This is the list of alexa skill appliances.
   * </p>
   *
   * @param alexaSkillAppliances
   *        The list of alexa skill appliances.
   */
  public void setAlexaSkillAppliances(List<Object> alexaSkillAppliances) {
    this.alexaSkillAppliances = alexaSkillAppliances;
  }

  /**
   * <p>
   *  Computes the hash code for this {@link GetSkillAppliancesProxyResponseData}.
   * </p>
   *
   * @return The hash code.
   */
  @Override
  public int hashCode() {
    // The list hash depends on element order and on each element's hashCode. A null list adds 0,
    // while an empty list adds 1. So null and empty hash differently and are also not equal.
    return internalHashCodeCompute(classNameHashCode,
        this.getAlexaSkillAppliances());
  }

  private static int internalHashCodeCompute(Object... objs) {
    return Arrays.hashCode(objs);
  }

  /**
   * <p>
   *  Determines if this {@link GetSkillAppliancesProxyResponseData} and the provided {@link Object} instance are equivalent.
   * </p>
   *
   * @return True if they are equivalent, False otherwise.
   */
  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof GetSkillAppliancesProxyResponseData)) {
      return false;
    }

    GetSkillAppliancesProxyResponseData that = (GetSkillAppliancesProxyResponseData) obj;
    // For two lists, equality means the same size and element-wise equal values in the same order.
    // Two null lists count as equal.
    return Objects.equals(this.getAlexaSkillAppliances(), that.getAlexaSkillAppliances());
  }

  /**
   * <p>
   *  Creates a string representation of this {@link GetSkillAppliancesProxyResponseData}.
   * </p>
   *
   * @return A string representation of this instance.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("GetSkillAppliancesProxyResponseData(");
    sb.append("alexaSkillAppliances=");
    // Appends the list's own toString, which renders every element.
    sb.append(this.alexaSkillAppliances);
    sb.append(")");
    return sb.toString();
  }

  /**
   * <p>
   *  Builds an instance of a {@link GetSkillAppliancesProxyResponseData}.
   * </p>
   *
   */
  public static class Builder {
    /**
     * The value that will be used to set the alexa skill appliances field or property.
     */
    protected List<Object> alexaSkillAppliances;

    /**
     * <p>
     *  Sets the &lt;code&gt;alexaSkillAppliances&lt;/code&gt; for the {@link GetSkillAppliancesProxyResponseData} being built.
     * </p>
     *
     * @param alexaSkillAppliances
     *        The list of alexa skill appliances.
     * @return Returns the instance of {@link Builder} used to build the {@link GetSkillAppliancesProxyResponseData}.
     */
    public Builder withAlexaSkillAppliances(List<Object> alexaSkillAppliances) {
      this.alexaSkillAppliances = alexaSkillAppliances;
      return this;
    }

    /**
     * <p>
     *  Applies all provided values to the {@link GetSkillAppliancesProxyResponseData}.
     * </p>
     *
     * @param data
     *        The instance of {@link GetSkillAppliancesProxyResponseData} to which the property values should be applied.
     */
    protected void populate(GetSkillAppliancesProxyResponseData data) {
      data.setAlexaSkillAppliances(this.alexaSkillAppliances);
    }

    /**
     * <p>
     *  Builds the {@link GetSkillAppliancesProxyResponseData} with the applied field or property values.
     * </p>
     *
     * @return The new instance of {@link GetSkillAppliancesProxyResponseData}.
     */
    public GetSkillAppliancesProxyResponseData build() {
      // Each build shares the same list reference held by the builder.
      GetSkillAppliancesProxyResponseData data = new GetSkillAppliancesProxyResponseData();
      populate(data);
      return data;
    }
  }
}
