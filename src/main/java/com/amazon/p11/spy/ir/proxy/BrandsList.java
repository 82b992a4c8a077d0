/*
 * Wraps a list of Brand objects as one response body. Equality and hashing delegate to List.equals
 * and List.hashCode, which in turn call each Brand's equals and hashCode in order. The builder
 * hands its list reference straight to the bean through setBrands.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class BrandsList {

  private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.BrandsList");

  /**
   * 
   * List of brands.
   */
  private List<Brand> brands;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * 
   * List of brands.
   */
  public List<Brand> getBrands() {
    return brands;
  }

  /**
   * 
   * List of brands.
   */
  public void setBrands(List<Brand> brands) {
    this.brands = brands;
  }

  @Override
  public int hashCode() {
    // The result depends on element order and on every Brand's own hash, so changing a brand
    // inside the list changes this hash.
    return internalHashCodeCompute(classNameHashCode, getBrands());
  }

  private static int internalHashCodeCompute(Object... objects) {
    return Arrays.hashCode(objects);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof BrandsList)) {
      return false;
    }

    BrandsList input = (BrandsList) o;
    // A null list equals only another null list; an empty list is not equal to null.
    return Objects.equals(getBrands(), input.getBrands());
  }

  @Override
  public String toString() {
    return "BrandsList(" + "brands=" + this.brands + ")";
  }

  public static class Builder {

    protected List<Brand> brands;

    public BrandsList.Builder withBrands(List<Brand> brands) {
      this.brands = brands;
      return this;
    }

    protected void populate(BrandsList _bean) {
      // The same list object is passed on, not a copy.
      _bean.setBrands(brands);
    }

    public BrandsList build() {
      BrandsList bean = new BrandsList();
      populate(bean);
      return bean;
    }
  }
}
