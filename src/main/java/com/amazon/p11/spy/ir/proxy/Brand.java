/*
 * Holds one brand record: a Long id, a name, a featured flag, lists of EDID and CEC vendor ids,
 * and a nullable projector flag. Equality, hashing and toString all cover the same six fields.
 * Builder gathers values through with-methods; build creates an empty Brand and populate copies
 * every field through the setters. Lists are stored by reference at each step, so the builder, the
 * bean and the caller share the same list objects.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class Brand {

  private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.Brand");

  /**
   * 
   * Identifier of this brand.
   */
  private Long id;

  /**
   * 
   * The name of this brand.
   */
  private String name;

  /**
   * A primitive, unlike the other flags, so it reads false when never set and cannot be null.
   */
  private boolean featured;

  /**
   * Kept as strings, while the CEC ids are integers; equality uses List.equals, so order and
   * duplicates count.
   */
  private List<String> edidVendorIds;

  /**
   * 
   * CEC vendor ids of this brand.
   */
  private List<Integer> cecVendorIds;

  /**
   * 
   * Indicates if projectors exist for this brand.
   */
  private Boolean projectorsAvailable;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * 
   * Identifier of this brand.
   */
  public Long getId() {
    return id;
  }

  /**
   * 
   * Identifier of this brand.
   */
  public void setId(Long id) {
    this.id = id;
  }

  /**
   * 
   * The name of this brand.
   */
  public String getName() {
    return name;
  }

  /**
   * 
   * The name of this brand.
   */
  public void setName(String name) {
    this.name = name;
  }

  public boolean isFeatured() {
    return featured;
  }

  public void setFeatured(boolean featured) {
    this.featured = featured;
  }

  public List<String> getEdidVendorIds() {
    return edidVendorIds;
  }

  public void setEdidVendorIds(List<String> edidVendorIds) {
    // Stores the caller's list itself, so later changes to that list show up in this bean and in
    // its hash.
    this.edidVendorIds = edidVendorIds;
  }

  /**
   * 
   * CEC vendor ids of this brand.
   */
  public List<Integer> getCecVendorIds() {
    return cecVendorIds;
  }

  /**
   * 
   * CEC vendor ids of this brand.
   */
  public void setCecVendorIds(List<Integer> cecVendorIds) {
    this.cecVendorIds = cecVendorIds;
  }

  /**
   * 
   * Indicates if projectors exist for this brand.
   */
  public Boolean isProjectorsAvailable() {
    return projectorsAvailable;
  }

  /**
   * 
   * Indicates if projectors exist for this brand.
   */
  public void setProjectorsAvailable(Boolean projectorsAvailable) {
    this.projectorsAvailable = projectorsAvailable;
  }

  @Override
  public int hashCode() {
    // featured is autoboxed into the varargs array; list fields contribute List.hashCode, so
    // reordering elements changes the result.
    return internalHashCodeCompute(classNameHashCode, getId(), getName(), isFeatured(), getEdidVendorIds(), getCecVendorIds(), isProjectorsAvailable());
  }

  private static int internalHashCodeCompute(Object... objects) {
    return Arrays.hashCode(objects);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Brand)) {
      return false;
    }

    Brand input = (Brand) o;
    // Boxed comparison of featured through Objects.equals gives the same result as ==; null lists
    // equal only null, and an empty list differs from null.
    return Objects.equals(getId(), input.getId()) && Objects.equals(getName(), input.getName()) && Objects.equals(isFeatured(), input.isFeatured()) && Objects.equals(getEdidVendorIds(), input.getEdidVendorIds()) && Objects.equals(getCecVendorIds(), input.getCecVendorIds()) && Objects.equals(isProjectorsAvailable(), input.isProjectorsAvailable());
  }

  @Override
  public String toString() {
    // Reads the fields directly rather than through the getters, and prints lists with their own
    // toString.
    return "Brand(" + "id=" + this.id + ", " + "name=" + this.name + ", " + "featured=" + this.featured + ", " + "edidVendorIds=" + this.edidVendorIds + ", " + "cecVendorIds=" + this.cecVendorIds + ", " + "projectorsAvailable=" + this.projectorsAvailable + ")";
  }

  public static class Builder {

    protected Long id;

    protected String name;

    /**
     * Defaults to false, so build yields featured false unless withFeatured is called.
     */
    protected boolean featured;

    protected List<String> edidVendorIds;

    protected List<Integer> cecVendorIds;

    protected Boolean projectorsAvailable;

    public Brand.Builder withId(Long id) {
      this.id = id;
      return this;
    }

    public Brand.Builder withName(String name) {
      this.name = name;
      return this;
    }

    public Brand.Builder withFeatured(boolean featured) {
      this.featured = featured;
      return this;
    }

    public Brand.Builder withEdidVendorIds(List<String> edidVendorIds) {
      this.edidVendorIds = edidVendorIds;
      return this;
    }

    public Brand.Builder withCecVendorIds(List<Integer> cecVendorIds) {
      this.cecVendorIds = cecVendorIds;
      return this;
    }

    public Brand.Builder withProjectorsAvailable(Boolean projectorsAvailable) {
      this.projectorsAvailable = projectorsAvailable;
      return this;
    }

    /**
     * Copies all six fields; a field added to the builder must also be set here, or build silently
     * drops it.
     */
    protected void populate(Brand _bean) {
      _bean.setId(id);
      _bean.setName(name);
      _bean.setFeatured(featured);
      _bean.setEdidVendorIds(edidVendorIds);
      _bean.setCecVendorIds(cecVendorIds);
      _bean.setProjectorsAvailable(projectorsAvailable);
    }

    /**
     * Each call creates a new Brand from the builder's current values, but any list passed in is
     * shared by all beans built from it.
     */
    public Brand build() {
      Brand bean = new Brand();
      populate(bean);
      return bean;
    }
  }
}
