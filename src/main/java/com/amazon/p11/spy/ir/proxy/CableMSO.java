/*
 * Describes one cable MSO: a string id, a name and its list of CableProvider entries. Equality,
 * hashing and toString each use these three fields, so two MSOs with the same id but different
 * providers are unequal. The builder collects the values and build copies them onto a fresh bean
 * through the setters, keeping the caller's provider list as is.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class CableMSO {

  /**
   * Evaluates to 31 plus the hash of the class name, a constant that seeds every hashCode of this
   * type.
   */
  private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.CableMSO");

  /**
   * 
   * MSO id
   */
  private String id;

  /**
   * 
   * Cable MSO name.
   */
  private String name;

  /**
   * 
   * The list of providers for this MSO.
   */
  private List<CableProvider> providers;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * 
   * MSO id
   */
  public String getId() {
    return id;
  }

  /**
   * 
   * MSO id
   */
  public void setId(String id) {
    this.id = id;
  }

  /**
   * 
   * Cable MSO name.
   */
  public String getName() {
    return name;
  }

  /**
   * 
   * Cable MSO name.
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * 
   * The list of providers for this MSO.
   */
  public List<CableProvider> getProviders() {
    return providers;
  }

  /**
   * 
   * The list of providers for this MSO.
   */
  public void setProviders(List<CableProvider> providers) {
    this.providers = providers;
  }

  @Override
  public int hashCode() {
    // The provider list adds its List.hashCode, which calls each CableProvider's hashCode in
    // order.
    return internalHashCodeCompute(classNameHashCode, getId(), getName(), getProviders());
  }

  private static int internalHashCodeCompute(Object... objects) {
    return Arrays.hashCode(objects);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof CableMSO)) {
      return false;
    }

    CableMSO input = (CableMSO) o;
    // The conditions short-circuit left to right, so providers are compared only when id and name
    // already match.
    return Objects.equals(getId(), input.getId()) && Objects.equals(getName(), input.getName()) && Objects.equals(getProviders(), input.getProviders());
  }

  @Override
  public String toString() {
    // Null fields print as null; the provider list prints through its own toString.
    return "CableMSO(" + "id=" + this.id + ", " + "name=" + this.name + ", " + "providers=" + this.providers + ")";
  }

  public static class Builder {

    protected String id;

    protected String name;

    protected List<CableProvider> providers;

    public CableMSO.Builder withId(String id) {
      this.id = id;
      return this;
    }

    public CableMSO.Builder withName(String name) {
      this.name = name;
      return this;
    }

    public CableMSO.Builder withProviders(List<CableProvider> providers) {
      this.providers = providers;
      return this;
    }

    /**
     * All three fields are always set, so a field never given to the builder becomes null on the
     * bean.
     */
    protected void populate(CableMSO _bean) {
      _bean.setId(id);
      _bean.setName(name);
      _bean.setProviders(providers);
    }

    /**
     * Each call produces a new bean, but repeated builds share the same providers list object.
     */
    public CableMSO build() {
      CableMSO bean = new CableMSO();
      populate(bean);
      return bean;
    }
  }
}
