package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

/**
 * <p>
 *  The response containing the result of fetching and processing a list of skill appliances.
 * </p>
 *
 */
public class GetSkillAppliancesProxyResponse {
  /**
   * Computed once from the class name and placed first in every hash, so a response and another
   * type with similar fields rarely collide. The string is a literal and does not follow a class
   * rename.
   */
  private static final int classNameHashCode = internalHashCodeCompute(
      "com.amazon.p11.spy.ir.proxy.GetSkillAppliancesProxyResponse");

  /**
   * A primitive int, so a response built without withStatusCode reads as 0. An unset status cannot
   * be told apart from an explicit 0.
   */
  private int statusCode;

  /**
   * Held by reference. Changing the data object or its list after it is set changes this
   * response's equals and hashCode results.
   */
  private GetSkillAppliancesProxyResponseData data;

  private String message;

  /**
   * Optional. It stays null when no extra detail such as an exception message was given.
   */
  private String errorQualifier;

  public GetSkillAppliancesProxyResponse() {
  }

  /**
   * <p>
   *  Obtains an instance of {@link Builder} to easily build an instance of a {@link GetSkillAppliancesProxyResponse}.
   * </p>
   *
   * @return a new instance of {@link Builder}.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * <p>
   *  Gets &lt;code&gt;statusCode&lt;/code&gt; for this {@link GetSkillAppliancesProxyResponse}.
   *  This is the status code of the response.
   * </p>
   *
   * @return Returns the status code.
   */
  public int getStatusCode() {
    return this.statusCode;
  }

  /**
   * <p>
   *  Sets the &lt;code&gt;statusCode&lt;/code&gt; for this {@link GetSkillAppliancesProxyResponse}.
   *  This is the status code of the response.
   * </p>
   *
   * @param statusCode
   *        The status code of the response.
   */
  public void setStatusCode(int statusCode) {
    this.statusCode = statusCode;
  }

  /**
   * <p>
   *  Gets &lt;code&gt;data&lt;/code&gt; for this {@link GetSkillAppliancesProxyResponse}.
   *  This is the response data.
   * </p>
   *
   * @return Returns the response data.
   */
  public GetSkillAppliancesProxyResponseData getData() {
    return this.data;
  }

  /**
   * <p>
   *  Sets the &lt;code&gt;data&lt;/code&gt; for this {@link GetSkillAppliancesProxyResponse}.
   *  This is the response data.
   * </p>
   *
   * @param data
   *        The response data.
   */
  public void setData(GetSkillAppliancesProxyResponseData data) {
    this.data = data;
  }

  /**
   * <p>
   *  Gets &lt;code&gt;message&lt;/code&gt; for this {@link GetSkillAppliancesProxyResponse}.
   *  This is the resulting status message.
   * </p>
   *
   * @return Returns the resulting status message.
   */
  public String getMessage() {
    return this.message;
  }

  /**
   * <p>
   *  Sets the &lt;code&gt;message&lt;/code&gt; for this {@link GetSkillAppliancesProxyResponse}.
   *  This is the resulting status message.
   * </p>
   *
   * @param message
   *        The resulting status message.
   */
  public void setMessage(String message) {
    this.message = message;
  }

  /**
   * <p>
   *  Gets &lt;code&gt;errorQualifier&lt;/code&gt; for this {@link GetSkillAppliancesProxyResponse}.
   *  This is an optional extra message that contains more detail such as an exception message.
   * </p>
   *
   * @return Returns the optional error message.
   */
  public String getErrorQualifier() {
    return this.errorQualifier;
  }

  /**
   * <p>
   *  Sets the &lt;code&gt;errorQualifier&lt;/code&gt; for this {@link GetSkillAppliancesProxyResponse}.
   *  This is an optional extra message that contains more detail such as an exception message.
   * </p>
   *
   * @param errorQualifier
   *        The optional error message.
   */
  public void setErrorQualifier(String errorQualifier) {
    this.errorQualifier = errorQualifier;
  }

  /**
   * <p>
   *  Computes the hash code for this {@link GetSkillAppliancesProxyResponse}.
   * </p>
   *
   * @return The hash code.
   */
  @Override
  public int hashCode() {
    // statusCode is boxed to Integer, whose hash is the value itself. Each null field multiplies
    // the running hash by 31 and adds 0. Field order sets the hash value, so reordering changes
    // every hash but not equality. Keep this list and equals in step.
    return internalHashCodeCompute(classNameHashCode,
        this.getStatusCode(),
        this.getData(),
        this.getMessage(),
        this.getErrorQualifier());
  }

  private static int internalHashCodeCompute(Object... objs) {
    return Arrays.hashCode(objs);
  }

  /**
   * <p>
   *  Determines if this {@link GetSkillAppliancesProxyResponse} and the provided {@link Object} instance are equivalent.
   * </p>
   *
   * @return True if they are equivalent, False otherwise.
   */
  @Override
  public boolean equals(Object obj) {
    // Null and objects of any other type give false.
    if (!(obj instanceof GetSkillAppliancesProxyResponse)) {
      return false;
    }

    GetSkillAppliancesProxyResponse that = (GetSkillAppliancesProxyResponse) obj;
    // Objects.equals boxes the two int status codes and compares their values. data is compared
    // through GetSkillAppliancesProxyResponseData.equals, so the contents of its list decide the
    // result.
    return Objects.equals(this.getStatusCode(), that.getStatusCode()) &&
           Objects.equals(this.getData(), that.getData()) &&
           Objects.equals(this.getMessage(), that.getMessage()) &&
           Objects.equals(this.getErrorQualifier(), that.getErrorQualifier());
  }

  /**
   * <p>
   *  Creates a string representation of this {@link GetSkillAppliancesProxyResponse}.
   * </p>
   *
   * @return A string representation of this instance.
   */
  @Override
  public String toString() {
    // Null fields print as "null". data prints through its own toString, so the output grows with
    // the number of appliances in its list.
    StringBuilder sb = new StringBuilder();
    sb.append("GetSkillAppliancesProxyResponse(");
    sb.append("statusCode=");
    sb.append(this.statusCode);
    sb.append(", ");
    sb.append("data=");
    sb.append(this.data);
    sb.append(", ");
    sb.append("message=");
    sb.append(this.message);
    sb.append(", ");
    sb.append("errorQualifier=");
    sb.append(this.errorQualifier);
    sb.append(")");
    return sb.toString();
  }

  /**
   * <p>
   *  Builds an instance of a {@link GetSkillAppliancesProxyResponse}.
   * </p>
   *
   */
  public static class Builder {
    /**
     * The value that will be used to set the status code field or property.
     */
    protected int statusCode;

    /**
     * The value that will be used to set the data field or property.
     */
    protected GetSkillAppliancesProxyResponseData data;

    /**
     * The value that will be used to set the message field or property.
     */
    protected String message;

    /**
     * The value that will be used to set the error qualifier field or property.
     */
    protected String errorQualifier;

    /**
     * <p>
     *  Sets the &lt;code&gt;statusCode&lt;/code&gt; for the {@link GetSkillAppliancesProxyResponse} being built.
     * </p>
     *
     * @param statusCode
     *        The status code of the response.
     * @return Returns the instance of {@link Builder} used to build the {@link GetSkillAppliancesProxyResponse}.
     */
    public Builder withStatusCode(int statusCode) {
      this.statusCode = statusCode;
      return this;
    }

    /**
     * <p>
     *  Sets the &lt;code&gt;data&lt;/code&gt; for the {@link GetSkillAppliancesProxyResponse} being built.
     * </p>
     *
     * @param data
     *        The response data.
     * @return Returns the instance of {@link Builder} used to build the {@link GetSkillAppliancesProxyResponse}.
     */
    public Builder withData(GetSkillAppliancesProxyResponseData data) {
      this.data = data;
      return this;
    }

    /**
     * <p>
     *  Sets the &lt;code&gt;message&lt;/code&gt; for the {@link GetSkillAppliancesProxyResponse} being built.
     * </p>
     *
     * @param message
     *        The resulting status message.
     * @return Returns the instance of {@link Builder} used to build the {@link GetSkillAppliancesProxyResponse}.
     */
    public Builder withMessage(String message) {
      this.message = message;
      return this;
    }

    /**
     * <p>
     *  Sets the &lt;code&gt;errorQualifier&lt;/code&gt; for the {@link GetSkillAppliancesProxyResponse} being built.
     * </p>
     *
     * @param errorQualifier
     *        The optional error message.
     * @return Returns the instance of {@link Builder} used to build the {@link GetSkillAppliancesProxyResponse}.
     */
    public Builder withErrorQualifier(String errorQualifier) {
      this.errorQualifier = errorQualifier;
      return this;
    }

    /**
     * <p>
     *  Applies all provided values to the {@link GetSkillAppliancesProxyResponse}.
     * </p>
     *
     * @param response
     *        The instance of {@link GetSkillAppliancesProxyResponse} to which the property values should be applied.
     */
    protected void populate(GetSkillAppliancesProxyResponse response) {
      // Every builder field is applied, including unset ones, so the response gets 0 or null for
      // anything not given. The data reference is passed on, not copied.
      response.setStatusCode(this.statusCode);
      response.setData(this.data);
      response.setMessage(this.message);
      response.setErrorQualifier(this.errorQualifier);
    }

    /**
     * <p>
     *  Builds the {@link GetSkillAppliancesProxyResponse} with the applied field or property values.
     * </p>
     *
     * @return The new instance of {@link GetSkillAppliancesProxyResponse}.
     */
    public GetSkillAppliancesProxyResponse build() {
      // A new response on each call. Responses built from one builder share the same data object.
      GetSkillAppliancesProxyResponse response = new GetSkillAppliancesProxyResponse();
      populate(response);
      return response;
    }
  }
}
