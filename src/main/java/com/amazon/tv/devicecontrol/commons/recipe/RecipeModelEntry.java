/*
 * An immutable, serializable value object for one recipe step: its entry type, device function,
 * timeout and ordinal. equals and hashCode both use all four fields and treat null as a value of
 * its own, so entries built from equal arguments are equal and hash alike.
 */
package com.amazon.tv.devicecontrol.commons.recipe;

import com.amazon.tv.devicecontrol.commons.Definitions;

import java.io.Serializable;

public class RecipeModelEntry implements Serializable {
  private final RecipeModelEntryType type;
  private final Definitions.DeviceFunction deviceFunction;
  private final Long timeout;
  private final Long ordinal;
  /**
   * Changing this value makes streams serialized under the old value fail to deserialize.
   */
  private static final long serialVersionUID = 4088572125465616464L;

  public RecipeModelEntry(RecipeModelEntryType type, Definitions.DeviceFunction deviceFunction,
      Long timeout, Long ordinal) {
    this.type = type;
    this.deviceFunction = deviceFunction;
    this.timeout = timeout;
    this.ordinal = ordinal;
  }

  public RecipeModelEntryType getType() {
    return type;
  }

  public Definitions.DeviceFunction getDeviceFunction() {
    return deviceFunction;
  }

  public Long getTimeout() {
    return timeout;
  }

  public Long getOrdinal() {
    return ordinal;
  }

  /**
   * equals calls this on the other object, so a subclass that overrides it to test for its own
   * type keeps equals symmetric with plain entries.
   */
  protected boolean canEqual(Object other) {
    return other instanceof RecipeModelEntry;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RecipeModelEntry)) {
      return false;
    }
    RecipeModelEntry other = (RecipeModelEntry) o;
    if (!other.canEqual(this)) {
      return false;
    }
    Long thisTimeout = getTimeout();
    Long otherTimeout = other.getTimeout();
    if (thisTimeout == null ? otherTimeout != null : !thisTimeout.equals(otherTimeout)) {
      return false;
    }
    Long thisOrdinal = getOrdinal();
    Long otherOrdinal = other.getOrdinal();
    if (thisOrdinal == null ? otherOrdinal != null : !thisOrdinal.equals(otherOrdinal)) {
      return false;
    }
    RecipeModelEntryType thisType = getType();
    RecipeModelEntryType otherType = other.getType();
    if (thisType == null ? otherType != null : !thisType.equals(otherType)) {
      return false;
    }
    Definitions.DeviceFunction thisFunction = getDeviceFunction();
    Definitions.DeviceFunction otherFunction = other.getDeviceFunction();
    if (thisFunction == null ? otherFunction != null : !thisFunction.equals(otherFunction)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds its own hash, or 43 when null, folded in with the multiplier 59. For
    // example, a null timeout starts the result at 43 + 59 = 102.
    final int prime = 59;
    Long thisTimeout = getTimeout();
    int result = (thisTimeout == null ? 43 : thisTimeout.hashCode()) + prime;
    Long thisOrdinal = getOrdinal();
    result = result * prime + (thisOrdinal == null ? 43 : thisOrdinal.hashCode());
    RecipeModelEntryType thisType = getType();
    result = result * prime + (thisType == null ? 43 : thisType.hashCode());
    Definitions.DeviceFunction thisFunction = getDeviceFunction();
    return result * prime + (thisFunction == null ? 43 : thisFunction.hashCode());
  }
}
