/*
 * Pairs one GetApplianceGroupsData with an integer status code and a message, built through
 * setters or the fluent Builder that copies held values onto a new instance. equals and hashCode
 * compare all three through the getters, and the nested data in turn compares its name and group
 * lists, so equality reaches down to each ApplianceGroup.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

/**
 * The top level server response type.
 */
public class GetApplianceGroupsResponse {
  /**
   * The server response status code
   */
  private int statusCode;
  /**
   * The data for a successful operation
   */
  private GetApplianceGroupsData data;
  /**
   * The error message / custom message describing the operation
   */
  private String message;

  public GetApplianceGroupsResponse() {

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

  public GetApplianceGroupsData getData() {
    return data;
  }

  public void setData(GetApplianceGroupsData data) {
    this.data = data;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.GetApplianceGroupsResponse");
  @Override
  public int hashCode() {
    // Starting from 1, each element folds in as h = 31*h + hash; for status 200 with null data and
    // message the result is ((31 + classNameHashCode)*31 + 200)*31*31, wrapped to int.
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
     // A null or foreign-typed argument returns false before the cast, so the cast below cannot
     // fail.
     if (!(other instanceof GetApplianceGroupsResponse)) {
       return false;
     }
     GetApplianceGroupsResponse that = (GetApplianceGroupsResponse) other;
     return
       Objects.equals(this.getStatusCode(), that.getStatusCode())
       && Objects.equals(this.getData(), that.getData())
       && Objects.equals(this.getMessage(), that.getMessage());
  }

  @Override
  public String toString() {
     return "GetApplianceGroupsResponse(statusCode="+statusCode
       + ", data="+data
       + ", message="+message
       + ")";
  }

  /**
   * Builds {@link GetApplianceGroupsResponse} builder
   */
  public static class Builder {
    protected int statusCode;
    protected GetApplianceGroupsData data;
    protected String message;

    protected void populate(GetApplianceGroupsResponse obj) {
      obj.setStatusCode(statusCode);
      obj.setData(data);
      obj.setMessage(message);
    }

    public Builder withStatusCode(int statusCode) {
      this.statusCode = statusCode;
      return this;
    }
    public Builder withData(GetApplianceGroupsData data) {
      this.data = data;
      return this;
    }
    public Builder withMessage(String message) {
      this.message = message;
      return this;
    }
    /**
     * A new instance per call; the nested data and message are shared by reference with the
     * builder.
     */
    public GetApplianceGroupsResponse build() {
      GetApplianceGroupsResponse obj = new GetApplianceGroupsResponse();
      populate(obj);
      return obj;
    }
  }
}
