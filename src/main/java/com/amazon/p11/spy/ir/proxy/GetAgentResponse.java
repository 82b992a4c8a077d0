/*
 * Wraps one GetAgentData together with an integer status code and a message, built either through
 * setters or the fluent Builder. equals and hashCode cover all three values through the getters,
 * so two responses with the same code and message but different nested data are unequal.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

/**
 * The top level server response type.
 */
public class GetAgentResponse {
  /**
   * The server response status code
   */
  private int statusCode;
  /**
   * The data for a successful operation
   */
  private GetAgentData data;
  /**
   * The error message / custom message describing the operation
   */
  private String message;

  public GetAgentResponse() {

  }

  public static Builder builder() {
    return new Builder();
  }

  public int getStatusCode() {
    return statusCode;
  }

  public void setStatusCode(int statusCode) {
    this.statusCode = statusCode;
  }

  public GetAgentData getData() {
    return data;
  }

  public void setData(GetAgentData data) {
    this.data = data;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.GetAgentResponse");
  @Override
  public int hashCode() {
    // The int status code is boxed to Integer, whose hash is the value itself, so a status of 0
    // contributes the same as a null field would.
    return internalHashCodeCompute(classNameHashCode
       , this.getStatusCode()
       , this.getData()
       , this.getMessage()
    );
  }

  private static int internalHashCodeCompute(Object... values) {
    return Arrays.hashCode(values);
  }

  @Override
  public boolean equals(Object other) {
     if (!(other instanceof GetAgentResponse)) {
       return false;
     }
     GetAgentResponse that = (GetAgentResponse) other;
     return
       Objects.equals(this.getStatusCode(), that.getStatusCode())
       && Objects.equals(this.getData(), that.getData())
       && Objects.equals(this.getMessage(), that.getMessage());
  }

  @Override
  public String toString() {
     // data is printed through GetAgentData.toString, which in turn nests the appliance group's
     // text.
     return "GetAgentResponse(statusCode="+statusCode
       + ", data="+data
       + ", message="+message
       + ")";
  }

  /**
   * Builds {@link GetAgentResponse} builder
   */
  public static class Builder {
    /**
     * Left at 0 when withStatusCode is never called, so a built response carries a status of 0 by
     * default.
     */
    protected int statusCode;
    protected GetAgentData data;
    protected String message;

    protected void populate(GetAgentResponse obj) {
      obj.setStatusCode(statusCode);
      obj.setData(data);
      obj.setMessage(message);
    }

    public Builder withStatusCode(int statusCode) {
      this.statusCode = statusCode;
      return this;
    }
    public Builder withData(GetAgentData data) {
      this.data = data;
      return this;
    }
    public Builder withMessage(String message) {
      this.message = message;
      return this;
    }
    public GetAgentResponse build() {
      GetAgentResponse obj = new GetAgentResponse();
      populate(obj);
      return obj;
    }
  }
}
