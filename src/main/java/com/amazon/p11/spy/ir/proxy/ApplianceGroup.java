/*
 * Models a named group holding an id, a display name and a list of emitter ids, with plain setters
 * and a fluent Builder whose build copies its held values onto a new instance through those
 * setters. Equality and hashing compare the three values through the getters with null-safe
 * checks, so two groups are equal when id, display name and emitter lists match, the lists element
 * by element in order.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * An appliance group is a logical group of emitters
 */
public class ApplianceGroup {
  private String id;
  private String displayName;
  private List<String> emitters;

  public ApplianceGroup() {

  }

  public static Builder builder() {
    return new Builder();
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public List<String> getEmitters() {
    return emitters;
  }

  /**
   * Stores the caller's list reference as is, so later changes to that list show through
   * getEmitters, equals and hashCode.
   */
  public void setEmitters(List<String> emitters) {
    this.emitters = emitters;
  }

  private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.ApplianceGroup");
  @Override
  public int hashCode() {
    return internalHashCodeCompute(classNameHashCode
       , this.getId()
       , this.getDisplayName()
       , this.getEmitters()
    );
  }

  private static int internalHashCodeCompute(Object... values) {
    return Arrays.hashCode(values);
  }

  @Override
  public boolean equals(Object other) {
     // The instanceof test also returns false for null, and it accepts subclasses, so a subclass
     // instance can equal a plain ApplianceGroup.
     if (!(other instanceof ApplianceGroup)) {
       return false;
     }
     ApplianceGroup that = (ApplianceGroup) other;
     return
       Objects.equals(this.getId(), that.getId())
       && Objects.equals(this.getDisplayName(), that.getDisplayName())
       && Objects.equals(this.getEmitters(), that.getEmitters());
  }

  @Override
  public String toString() {
     return "ApplianceGroup(id="+id
       + ", displayName="+displayName
       + ", emitters="+emitters
       + ")";
  }

  /**
   * Builds {@link ApplianceGroup} builder
   */
  public static class Builder {
    protected String id;
    protected String displayName;
    protected List<String> emitters;

    protected void populate(ApplianceGroup obj) {
      obj.setId(id);
      obj.setDisplayName(displayName);
      obj.setEmitters(emitters);
    }

    public Builder withId(String id) {
      this.id = id;
      return this;
    }
    public Builder withDisplayName(String displayName) {
      this.displayName = displayName;
      return this;
    }
    public Builder withEmitters(List<String> emitters) {
      this.emitters = emitters;
      return this;
    }
    /**
     * Each call makes a fresh object, so one builder can produce several groups; values never set
     * stay null.
     */
    public ApplianceGroup build() {
      ApplianceGroup obj = new ApplianceGroup();
      populate(obj);
      return obj;
    }
  }
}
