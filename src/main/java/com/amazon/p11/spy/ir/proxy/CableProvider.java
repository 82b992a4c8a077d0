/*
 * Mutable holder of a cable provider's string id and name, compared and hashed by value. Changing
 * either field through a setter changes the hash, so an instance should not be mutated while it
 * sits in a hash-based collection.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

/**
 * A provider of a cable MSO: its id and name; both take part in equals and hashCode.
 */
public class CableProvider {

  private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.CableProvider");

  private String id;

  private String name;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode folds the class-name hash, the id and the name in that order, and a null
    // field counts as 0.
    return internalHashCodeCompute(classNameHashCode, getId(), getName());
  }

  private static int internalHashCodeCompute(Object... objects) {
    return Arrays.hashCode(objects);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof CableProvider)) {
      return false;
    }

    CableProvider input = (CableProvider) o;
    return Objects.equals(getId(), input.getId()) && Objects.equals(getName(), input.getName());
  }

  @Override
  public String toString() {
    return "CableProvider(" + "id=" + this.id + ", " + "name=" + this.name + ")";
  }
}
