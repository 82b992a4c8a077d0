/*
 * Wraps a list of CableMSO entries as one response body, with equality and hashing taken from the
 * list and thus from each CableMSO in order. The builder passes its list reference straight
 * through setMsos, so no copy is made at any step.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class CableMSOList {

  /**
   * Arrays.hashCode of the single name string gives 31 plus its String.hashCode.
   */
  private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.CableMSOList");

  /**
   * 
   * List of cable mso.
   */
  private List<CableMSO> msos;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * 
   * List of cable mso.
   */
  public List<CableMSO> getMsos() {
    return msos;
  }

  /**
   * 
   * List of cable mso.
   */
  public void setMsos(List<CableMSO> msos) {
    this.msos = msos;
  }

  @Override
  public int hashCode() {
    // With msos null this is 31 * (31 + classNameHashCode), the same for every empty instance.
    return internalHashCodeCompute(classNameHashCode, getMsos());
  }

  private static int internalHashCodeCompute(Object... objects) {
    return Arrays.hashCode(objects);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof CableMSOList)) {
      return false;
    }

    CableMSOList input = (CableMSOList) o;
    // Two lists with the same MSOs in a different order are not equal, because List.equals
    // compares position by position.
    return Objects.equals(getMsos(), input.getMsos());
  }

  @Override
  public String toString() {
    return "CableMSOList(" + "msos=" + this.msos + ")";
  }

  public static class Builder {

    protected List<CableMSO> msos;

    public CableMSOList.Builder withMsos(List<CableMSO> msos) {
      this.msos = msos;
      return this;
    }

    protected void populate(CableMSOList _bean) {
      // Sets msos even when it is null, so an unset builder yields a bean with a null list.
      _bean.setMsos(msos);
    }

    public CableMSOList build() {
      CableMSOList bean = new CableMSOList();
      populate(bean);
      return bean;
    }
  }
}
