package com.amazon.p11.spy.ir.proxy;

import com.amazon.p11.spy.userdata.EmitterSettings;

import java.util.Arrays;
import java.util.Objects;

import lombok.Setter;

/**
 * The model for StoreNewAppliancesProxy responses.
 */
public class StoreNewAppliancesProxyResponse {

  /**
   * These four fields are mutable. statusCode defaults to 0 when the builder never sets it, and
   * the rest default to null.
   */
  @Setter private int statusCode;
  @Setter private EmitterSettings data;
  @Setter private String message;
  @Setter private String errorQualifier;

  /**
   * Arrays.hashCode of the one name gives 31 + name.hashCode(), the same value on every run. It
   * separates this type's hash from classes with the same fields.
   */
  @SuppressWarnings("all")
  private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.StoreNewAppliancesProxyResponse");

  @SuppressWarnings("all")
  public StoreNewAppliancesProxyResponse() {
  }

  /**
   * Creates a builder for {@link StoreNewAppliancesProxyResponse StoreNewAppliancesProxyResponse}.
   * @return created builder
   */
  @SuppressWarnings("all")
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builder.
   * @see StoreNewAppliancesProxyResponse
   */
  @SuppressWarnings("all")
  public static class Builder {
    protected int statusCode;
    protected EmitterSettings data;
    protected String message;
    protected String errorQualifier;

    /**
     * Builder method for statusCode parameter.
     * @param statusCode statusCode parameter
     * @return this builder for use in a chained invocation
     */
    public Builder withStatusCode(int statusCode) {
      this.statusCode = statusCode;
      return this;
    }

    /**
     * Builder method for data parameter.
     * @param data data parameter
     * @return this builder for use in a chained invocation
     */
    public Builder withData(EmitterSettings data) {
      this.data = data;
      return this;
    }

    /**
     * Builder method for message parameter.
     * @param message message parameter
     * @return this builder for use in a chained invocation
     */
    public Builder withMessage(String message) {
      this.message = message;
      return this;
    }

    /**
     * Builder method for errorQualifier parameter.
     * @param errorQualifier errorQualifier parameter
     * @return this builder for use in a chained invocation
     */
    public Builder withErrorQualifier(String errorQualifier) {
      this.errorQualifier = errorQualifier;
      return this;
    }

    /**
     * References are copied as-is, so the data object is shared with the builder.
     */
    protected void populate(StoreNewAppliancesProxyResponse storeNewAppliancesProxyResponse) {
      storeNewAppliancesProxyResponse.setStatusCode(statusCode);
      storeNewAppliancesProxyResponse.setData(data);
      storeNewAppliancesProxyResponse.setMessage(message);
      storeNewAppliancesProxyResponse.setErrorQualifier(errorQualifier);
    }

    /**
     * Builds a new {@link StoreNewAppliancesProxyResponse StoreNewAppliancesProxyResponse}.
     * @return A new instance of StoreNewAppliancesProxyResponse
     */
    public StoreNewAppliancesProxyResponse build() {
      // A fresh instance is made on each call, so repeated build() calls give separate objects
      // that share the same field references.
      StoreNewAppliancesProxyResponse instance = new StoreNewAppliancesProxyResponse();
      populate(instance);
      return instance;
    }
  }

  @SuppressWarnings("all")
  public int getStatusCode() {
    return statusCode;
  }

  @SuppressWarnings("all")
  public EmitterSettings getData() {
    return data;
  }

  @SuppressWarnings("all")
  public String getMessage() {
    return message;
  }

  @SuppressWarnings("all")
  public String getErrorQualifier() {
    return errorQualifier;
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
    // Each element is folded as h = 31*h + hash, with null counting 0 and statusCode counting its
    // own value (for example 404 adds 404). Changing a field through a setter changes this hash.
    return internalHashCodeCompute(
        classNameHashCode,
        this.getStatusCode(),
        this.getData(),
        this.getMessage(),
        this.getErrorQualifier());
  }

  @SuppressWarnings("all")
  public boolean equals(Object another) {
    // A null argument fails instanceof, so equals(null) returns false.
    if (!(another instanceof StoreNewAppliancesProxyResponse)) {
      return false;
    }
    StoreNewAppliancesProxyResponse other = (StoreNewAppliancesProxyResponse) another;
    // The int statusCode is boxed for Objects.equals and compared by value. The other fields are
    // compared with their own equals.
    return Objects.equals(getStatusCode(), other.getStatusCode())
        && Objects.equals(getData(), other.getData())
        && Objects.equals(getMessage(), other.getMessage())
        && Objects.equals(getErrorQualifier(), other.getErrorQualifier());
  }

  /**
   * Prints the value {@code StoreNewAppliancesProxyResponse} with attribute values.
   * @return A string representation of the value
   */
  @Override
  @SuppressWarnings("all")
  public String toString() {
    return "StoreNewAppliancesProxyResponse("
        + "statusCode=" + statusCode
        + ", data=" + data
        + ", message=" + message
        + ", errorQualifier=" + errorQualifier + ")";
  }
}
