/*
 * Models a reply with no fields, so every instance equals every other and all share one hash; its
 * Builder creates a new empty instance on each build() call.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;

public class ValidateUserDataResponse {
  private static final int classNameHashCode =
      internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.ValidateUserDataResponse");

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public int hashCode() {
    // With one element the result is 31 + classNameHashCode, the same for all instances.
    return internalHashCodeCompute(classNameHashCode);
  }

  private static int internalHashCodeCompute(Object... objects) {
    return Arrays.hashCode(objects);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof ValidateUserDataResponse)) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return "ValidateUserDataResponse" + "(" + ")";
  }

  public static class Builder {
    public Builder() {}

    /**
     * Empty because there is no state to copy into the instance.
     */
    protected void populate(ValidateUserDataResponse instance) {}

    public ValidateUserDataResponse build() {
      ValidateUserDataResponse instance = new ValidateUserDataResponse();
      populate(instance);
      return instance;
    }
  }
}
