/*
 * Wraps one zip string with value equality, hashing and printing. It can be filled through setZip
 * or through a Builder, whose build() creates a new instance and copies the string in via
 * populate.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

public class ZipWrapper {
  private static final int classNameHashCode =
      internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.ZipWrapper");
  private String zip;

  public static Builder builder() {
    return new Builder();
  }

  public String getZip() {
    return zip;
  }

  public void setZip(String zip) {
    this.zip = zip;
  }

  @Override
  public int hashCode() {
    return internalHashCodeCompute(classNameHashCode, getZip());
  }

  private static int internalHashCodeCompute(Object... objects) {
    return Arrays.hashCode(objects);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof ZipWrapper)) {
      return false;
    }
    ZipWrapper other = (ZipWrapper) obj;
    // Objects.equals treats two null zips as equal, and a null zip against a non-null one as
    // unequal.
    return Objects.equals(this.getZip(), other.getZip());
  }

  @Override
  public String toString() {
    return "ZipWrapper" + "(" + "zip=" + this.zip + ")";
  }

  public static class Builder {
    /**
     * Holds the value until build(); the same builder can build several instances, each getting
     * the zip held at that moment.
     */
    protected String zip;

    public Builder() {}

    public Builder withZip(String zip) {
      this.zip = zip;
      return this;
    }

    protected void populate(ZipWrapper instance) {
      instance.setZip(this.zip);
    }

    public ZipWrapper build() {
      ZipWrapper instance = new ZipWrapper();
      populate(instance);
      return instance;
    }
  }
}
