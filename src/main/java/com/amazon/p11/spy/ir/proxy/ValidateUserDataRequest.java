/*
 * Carries one string of data that is compared, hashed and printed by value. It is filled either
 * through setData or through a Builder, whose build() makes a new instance and copies the held
 * string into it.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

public class ValidateUserDataRequest {
  private static final int classNameHashCode =
      internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.ValidateUserDataRequest");
  private String data;

  public static Builder builder() {
    return new Builder();
  }

  public String getData() {
    return data;
  }

  public void setData(String data) {
    this.data = data;
  }

  @Override
  public int hashCode() {
    // Hashes the class constant and the data together; for example, a null data field adds 0,
    // giving 31 * (31 + classNameHashCode).
    return internalHashCodeCompute(classNameHashCode, getData());
  }

  private static int internalHashCodeCompute(Object... objects) {
    return Arrays.hashCode(objects);
  }

  @Override
  public boolean equals(Object obj) {
    // A null argument fails instanceof and returns false before the cast is reached.
    if (!(obj instanceof ValidateUserDataRequest)) {
      return false;
    }
    ValidateUserDataRequest other = (ValidateUserDataRequest) obj;
    return Objects.equals(this.getData(), other.getData());
  }

  @Override
  public String toString() {
    return "ValidateUserDataRequest" + "(" + "data=" + this.data + ")";
  }

  public static class Builder {
    protected String data;

    public Builder() {}

    public Builder withData(String data) {
      this.data = data;
      return this;
    }

    protected void populate(ValidateUserDataRequest instance) {
      instance.setData(this.data);
    }

    public ValidateUserDataRequest build() {
      ValidateUserDataRequest instance = new ValidateUserDataRequest();
      populate(instance);
      return instance;
    }
  }
}
