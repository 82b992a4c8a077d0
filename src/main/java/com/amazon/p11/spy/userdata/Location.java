/*
 * Holder of a single zip code, made directly or through its nested Builder. The Builder collects
 * the zip and copies it into a fresh Location on each build call, and equality and hash follow the
 * zip alone.
 */
package com.amazon.p11.spy.userdata;

import java.util.Arrays;
import java.util.Objects;

/**
 * Where a device stands, given by its zip code.
 */
public class Location {

  private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.Location");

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
  public boolean equals(Object o) {
    if (!(o instanceof Location)) {
      return false;
    }
    return Objects.equals(getZip(), ((Location) o).getZip());
  }

  @Override
  public String toString() {
    return "Location(" + "zip=" + this.zip + ")";
  }

  /**
   * The fields and populate are protected so that a subclass builder can add to what is copied.
   * build always creates a new instance, so one builder can produce several independent Locations.
   */
  public static class Builder {

    protected String zip;

    public Location.Builder withZip(String zip) {
      this.zip = zip;
      return this;
    }

    protected void populate(Location _bean) {
      _bean.setZip(zip);
    }

    public Location build() {
      Location bean = new Location();
      populate(bean);
      return bean;
    }
  }
}
