/*
 * Carries the reply to a delete-appliance call: an int status code, an EmitterSettings payload, a
 * message and an error qualifier. Equality and hashing cover all four fields, so two replies match
 * only if their payloads match under EmitterSettings.equals. The builder gathers the values, and
 * build copies them onto a new bean through populate.
 */
package com.amazon.p11.spy.ir.proxy;

import com.amazon.p11.spy.userdata.EmitterSettings;

import java.util.Arrays;
import java.util.Objects;

public class DeleteApplianceProxyResponse {

  private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.DeleteApplianceProxyResponse");

  /**
   * A primitive int, so a response that never had its status set reads 0, not null.
   */
  private int statusCode;

  /**
   * Typed from another package, so equality and hashing here depend on how EmitterSettings defines
   * them.
   */
  private EmitterSettings data;

  private String message;

  private String errorQualifier;

  public static Builder builder() {
    return new Builder();
  }

  public int getStatusCode() {
    return statusCode;
  }

  public void setStatusCode(int statusCode) {
    this.statusCode = statusCode;
  }

  public EmitterSettings getData() {
    return data;
  }

  public void setData(EmitterSettings data) {
    this.data = data;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public String getErrorQualifier() {
    return errorQualifier;
  }

  public void setErrorQualifier(String errorQualifier) {
    this.errorQualifier = errorQualifier;
  }

  @Override
  public int hashCode() {
    // statusCode is autoboxed to Integer, whose hash is the int itself, so a status of 200
    // contributes 200 at its position.
    return internalHashCodeCompute(classNameHashCode, getStatusCode(), getData(), getMessage(), getErrorQualifier());
  }

  private static int internalHashCodeCompute(Object... objects) {
    return Arrays.hashCode(objects);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof DeleteApplianceProxyResponse)) {
      return false;
    }

    DeleteApplianceProxyResponse input = (DeleteApplianceProxyResponse) o;
    // Objects.equals on two boxed ints compares values, so equal status codes match even when the
    // boxes are different objects.
    return Objects.equals(getStatusCode(), input.getStatusCode()) && Objects.equals(getData(), input.getData()) && Objects.equals(getMessage(), input.getMessage()) && Objects.equals(getErrorQualifier(), input.getErrorQualifier());
  }

  @Override
  public String toString() {
    // data prints through EmitterSettings.toString, or as null when no payload was set.
    return "DeleteApplianceProxyResponse(" + "statusCode=" + this.statusCode + ", " + "data=" + this.data + ", " + "message=" + this.message + ", " + "errorQualifier=" + this.errorQualifier + ")";
  }

  public static class Builder {

    /**
     * Defaults to 0 in the builder as well, so build gives a status of 0 unless withStatusCode was
     * called.
     */
    protected int statusCode;

    protected EmitterSettings data;

    protected String message;

    protected String errorQualifier;

    public DeleteApplianceProxyResponse.Builder withStatusCode(int statusCode) {
      this.statusCode = statusCode;
      return this;
    }

    public DeleteApplianceProxyResponse.Builder withData(EmitterSettings data) {
      this.data = data;
      return this;
    }

    public DeleteApplianceProxyResponse.Builder withMessage(String message) {
      this.message = message;
      return this;
    }

    public DeleteApplianceProxyResponse.Builder withErrorQualifier(String errorQualifier) {
      this.errorQualifier = errorQualifier;
      return this;
    }

    /**
     * All four fields are copied each time, so every build reflects the builder's current state.
     */
    protected void populate(DeleteApplianceProxyResponse _bean) {
      _bean.setStatusCode(statusCode);
      _bean.setData(data);
      _bean.setMessage(message);
      _bean.setErrorQualifier(errorQualifier);
    }

    /**
     * The bean is created empty and filled by populate; a subclass builder can override populate
     * to add fields.
     */
    public DeleteApplianceProxyResponse build() {
      DeleteApplianceProxyResponse bean = new DeleteApplianceProxyResponse();
      populate(bean);
      return bean;
    }
  }
}
