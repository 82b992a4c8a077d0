package com.amazon.p11.spy.ir.proxy;

import com.amazon.p11.spy.userdata.EmitterSettings;

import java.util.Arrays;
import java.util.Objects;

import lombok.Setter;

/**
 * The model for ResetApplianceSettingsProxy responses.
 */
public class ResetApplianceSettingsProxyResponse {

  /**
   * Every field can be changed later through its setter. An unset statusCode reads as 0 and the
   * other fields read as null, so a 0 here may mean either "never set" or an explicit 0.
   */
  @Setter private int statusCode;
  @Setter private EmitterSettings data;
  @Setter private String message;
  @Setter private String errorQualifier;

  /**
   * Arrays.hashCode over the single name gives 31 + name.hashCode(). String hashing is fixed by
   * the language, so this constant is the same on every run. Mixing it into hashCode keeps this
   * type's hash apart from other models that hold the same field values.
   */
  @SuppressWarnings("all")
  private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.ResetApplianceSettingsProxyResponse");

  @SuppressWarnings("all")
  public ResetApplianceSettingsProxyResponse() {
  }

  /**
   * Creates a builder for {@link ResetApplianceSettingsProxyResponse ResetApplianceSettingsProxyResponse}.
   * @return created builder
   */
  @SuppressWarnings("all")
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builder.
   * @see ResetApplianceSettingsProxyResponse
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
     * Only references are copied, so the builder and every instance it builds share the same
     * EmitterSettings object.
     */
    protected void populate(ResetApplianceSettingsProxyResponse resetApplianceSettingsProxyResponse) {
      resetApplianceSettingsProxyResponse.setStatusCode(statusCode);
      resetApplianceSettingsProxyResponse.setData(data);
      resetApplianceSettingsProxyResponse.setMessage(message);
      resetApplianceSettingsProxyResponse.setErrorQualifier(errorQualifier);
    }

    /**
     * Builds a new {@link ResetApplianceSettingsProxyResponse ResetApplianceSettingsProxyResponse}.
     * @return A new instance of ResetApplianceSettingsProxyResponse
     */
    public ResetApplianceSettingsProxyResponse build() {
      // Each call returns a new instance, so one builder can be reused. Later with* calls do not
      // reach instances already built.
      ResetApplianceSettingsProxyResponse instance = new ResetApplianceSettingsProxyResponse();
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
    // Arrays.hashCode folds left as h = 31*h + element, with null counting 0 and the boxed
    // statusCode counting as its int value. For example, statusCode 200 adds 200 to the running
    // 31*h. Because setters can change these fields, changing one after the object is stored as a
    // hash key makes it unfindable.
    return internalHashCodeCompute(
        classNameHashCode,
        this.getStatusCode(),
        this.getData(),
        this.getMessage(),
        this.getErrorQualifier());
  }

  @SuppressWarnings("all")
  public boolean equals(Object another) {
    // A null argument fails instanceof, so equals(null) returns false instead of throwing.
    if (!(another instanceof ResetApplianceSettingsProxyResponse)) {
      return false;
    }
    ResetApplianceSettingsProxyResponse other = (ResetApplianceSettingsProxyResponse) another;
    // Compares the four fields without the class-name constant. A null field equals only null.
    return Objects.equals(getStatusCode(), other.getStatusCode())
        && Objects.equals(getData(), other.getData())
        && Objects.equals(getMessage(), other.getMessage())
        && Objects.equals(getErrorQualifier(), other.getErrorQualifier());
  }

  /**
   * Prints the value {@code ResetApplianceSettingsProxyResponse} with attribute values.
   * @return A string representation of the value
   */
  @Override
  @SuppressWarnings("all")
  public String toString() {
    return "ResetApplianceSettingsProxyResponse("
        + "statusCode=" + statusCode
        + ", data=" + data
        + ", message=" + message
        + ", errorQualifier=" + errorQualifier + ")";
  }
}
