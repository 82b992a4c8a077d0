/*
 * Collects five optional Delay values: power on, power off, input, an additional delay and after
 * an input change, each with a getter and setter. Equality and hashing walk the five in that order
 * and delegate to Delay's own equals and hashCode. Two Delays objects match only when every slot
 * holds an equal Delay or both hold null.
 */
package com.amazon.p11.spy.userdata;

import java.util.Arrays;
import java.util.Objects;

public class Delays {
  public Delay getPowerOnDelay() {
    return powerOnDelay;
  }

  /**
   * Stores the reference as given; later changes to that Delay through setDelayMillis also change
   * this object's equality and hash.
   */
  public void setPowerOnDelay(Delay powerOnDelay) {
    this.powerOnDelay = powerOnDelay;
  }

  public Delay getPowerOffDelay() {
    return powerOffDelay;
  }

  public void setPowerOffDelay(Delay powerOffDelay) {
    this.powerOffDelay = powerOffDelay;
  }

  public Delay getInputDelay() {
    return inputDelay;
  }

  public void setInputDelay(Delay inputDelay) {
    this.inputDelay = inputDelay;
  }

  public Delay getAdditionalDelay() {
    return additionalDelay;
  }

  public void setAdditionalDelay(Delay additionalDelay) {
    this.additionalDelay = additionalDelay;
  }

  public Delay getAfterInputChangeDelay() {
    return afterInputChangeDelay;
  }

  public void setAfterInputChangeDelay(Delay afterInputChangeDelay) {
    this.afterInputChangeDelay = afterInputChangeDelay;
  }

  private Delay powerOnDelay;
  private Delay powerOffDelay;
  private Delay inputDelay;
  private Delay additionalDelay;
  private Delay afterInputChangeDelay;

  private static final int classNameHashCode =
      internalHashCodeCompute("com.amazon.p11.spy.userdata.Delays");

  @Override
  public int hashCode() {
    // Because the hash reads nested Delay hashes, changing a held Delay while this object sits in
    // a HashSet or serves as a HashMap key leaves it filed under its old hash.
    return internalHashCodeCompute(classNameHashCode, getPowerOnDelay(), getPowerOffDelay(), getInputDelay(), getAdditionalDelay(), getAfterInputChangeDelay());
  }

  private static int internalHashCodeCompute(Object... objects) {
    return Arrays.hashCode(objects);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof Delays)) {
      return false;
    }
    Delays other = (Delays) obj;
    return Objects.equals(this.getPowerOnDelay(), other.getPowerOnDelay())
        && Objects.equals(this.getPowerOffDelay(), other.getPowerOffDelay())
        && Objects.equals(this.getInputDelay(), other.getInputDelay())
        && Objects.equals(this.getAdditionalDelay(), other.getAdditionalDelay())
        && Objects.equals(this.getAfterInputChangeDelay(), other.getAfterInputChangeDelay());
  }

  @Override
  public String toString() {
    // Each slot prints through Delay.toString, or as null when empty.
    return "Delays" + "(" + "powerOnDelay=" + this.powerOnDelay + ", " + "powerOffDelay=" + this.powerOffDelay + ", " + "inputDelay=" + this.inputDelay + ", " + "additionalDelay=" + this.additionalDelay + ", " + "afterInputChangeDelay=" + this.afterInputChangeDelay + ")";
  }
}
