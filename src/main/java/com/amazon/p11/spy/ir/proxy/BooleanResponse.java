/*
 * Wraps a single nullable Boolean as a response body, with value-based equality, hashing and a
 * readable toString. Instances come either from the no-arg constructor plus setData or from the
 * builder, whose build copies its one field through setData.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

public class BooleanResponse {

  /**
   * Equals 31 plus the hash of the class name string, because Arrays.hashCode is applied to a
   * one-element array.
   */
  private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.BooleanResponse");

  /**
   * 
   * Generic boolean response wrapper
   */
  private Boolean data;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * 
   * Generic boolean response wrapper
   */
  public Boolean isData() {
    return data;
  }

  /**
   * 
   * Generic boolean response wrapper
   */
  public void setData(Boolean data) {
    this.data = data;
  }

  @Override
  public int hashCode() {
    // With data null this is 31 * (31 + classNameHashCode) + 0, so a null value still hashes to a
    // fixed number.
    return internalHashCodeCompute(classNameHashCode, isData());
  }

  private static int internalHashCodeCompute(Object... objects) {
    return Arrays.hashCode(objects);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof BooleanResponse)) {
      return false;
    }

    BooleanResponse input = (BooleanResponse) o;
    // Objects.equals treats two null values as equal, so two empty wrappers compare equal.
    return Objects.equals(isData(), input.isData());
  }

  @Override
  public String toString() {
    return "BooleanResponse(" + "data=" + this.data + ")";
  }

  public static class Builder {

    protected Boolean data;

    public BooleanResponse.Builder withData(Boolean data) {
      this.data = data;
      return this;
    }

    protected void populate(BooleanResponse _bean) {
      // build creates the bean first and then calls populate, so a subclass builder can override
      // populate to set extra fields.
      _bean.setData(data);
    }

    public BooleanResponse build() {
      BooleanResponse bean = new BooleanResponse();
      populate(bean);
      return bean;
    }
  }
}
