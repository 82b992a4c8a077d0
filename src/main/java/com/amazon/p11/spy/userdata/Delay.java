/*
 * Holds a delay in milliseconds and a sourceSetter value, both boxed Integers, with value equality
 * and hashing over the pair. Only delayMillis has a setter.
 */
package com.amazon.p11.spy.userdata;

import java.util.Arrays;
import java.util.Objects;

public class Delay {
  private Integer delayMillis;
  private Integer sourceSetter;

  public Integer getDelayMillis() {
    return delayMillis;
  }

  public void setDelayMillis(Integer delayMillis) {
    this.delayMillis = delayMillis;
  }

  public Integer getSourceSetter() {
    return sourceSetter;
  }

  /**
   * Declared after the fields, but still initialised when the class loads, before any hashCode
   * call.
   */
  private static final int classNameHashCode =
      internalHashCodeCompute("com.amazon.p11.spy.userdata.Delay");

  @Override
  public int hashCode() {
    return internalHashCodeCompute(classNameHashCode, getDelayMillis(), getSourceSetter());
  }

  private static int internalHashCodeCompute(Object... objects) {
    return Arrays.hashCode(objects);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof Delay)) {
      return false;
    }
    Delay other = (Delay) obj;
    // A Delay with delayMillis 0 and one with null are unequal, because Objects.equals does not
    // treat null as 0.
    return Objects.equals(this.getDelayMillis(), other.getDelayMillis())
        && Objects.equals(this.getSourceSetter(), other.getSourceSetter());
  }

  @Override
  public String toString() {
    return "Delay" + "(" + "delayMillis=" + this.delayMillis + ", " + "sourceSetter=" + this.sourceSetter + ")";
  }
}
