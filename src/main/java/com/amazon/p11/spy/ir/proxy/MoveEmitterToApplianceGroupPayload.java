/*
 * Holds a single emitter id, set through a setter or the fluent Builder, and compares and hashes
 * on that id alone together with a class-name seed.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

/**
 * MoveEmitterToApplianceGroupPayload
 */
public class MoveEmitterToApplianceGroupPayload {
  /**
   * The emitter to move into the appliance group
   */
  private String emitterId;

  public MoveEmitterToApplianceGroupPayload() {

  }

  public static Builder builder() {
    return new Builder();
  }

  public String getEmitterId() {
    return emitterId;
  }

  public void setEmitterId(String emitterId) {
    this.emitterId = emitterId;
  }

  private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.MoveEmitterToApplianceGroupPayload");
  @Override
  public int hashCode() {
    // Arrays.hashCode over two elements gives 31*(31 + classNameHashCode) + hash of the id, so a
    // null id yields 31*(31 + classNameHashCode).
    return internalHashCodeCompute(classNameHashCode
       , this.getEmitterId()
    );
  }

  private static int internalHashCodeCompute(Object... values) {
    return Arrays.hashCode(values);
  }

  @Override
  public boolean equals(Object other) {
     if (!(other instanceof MoveEmitterToApplianceGroupPayload)) {
       return false;
     }
     MoveEmitterToApplianceGroupPayload that = (MoveEmitterToApplianceGroupPayload) other;
     // Null-safe: two payloads whose ids are both null are equal.
     return
       Objects.equals(this.getEmitterId(), that.getEmitterId());
  }

  @Override
  public String toString() {
     // A null id prints as the text null.
     return "MoveEmitterToApplianceGroupPayload(emitterId="+emitterId
       + ")";
  }

  /**
   * Builds {@link MoveEmitterToApplianceGroupPayload} builder
   */
  public static class Builder {
    protected String emitterId;

    protected void populate(MoveEmitterToApplianceGroupPayload obj) {
      obj.setEmitterId(emitterId);
    }

    public Builder withEmitterId(String emitterId) {
      this.emitterId = emitterId;
      return this;
    }
    /**
     * The builder's id starts null, so build without withEmitterId yields a payload whose id is
     * null.
     */
    public MoveEmitterToApplianceGroupPayload build() {
      MoveEmitterToApplianceGroupPayload obj = new MoveEmitterToApplianceGroupPayload();
      populate(obj);
      return obj;
    }
  }
}
