package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

import lombok.Setter;

/**
 * Wraps a single string value.
 */
public class StringWrapper {

  /**
   * A null string and "" are different values here for equals, hashCode and toString.
   */
  @Setter private String string;

  /**
   * This constant is 31 + the name's String hash and is fixed across runs. It keeps a
   * StringWrapper hash apart from other single-string models.
   */
  @SuppressWarnings("all")
  private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.StringWrapper");

  @SuppressWarnings("all")
  public StringWrapper() {
  }

  /**
   * Creates a builder for {@link StringWrapper StringWrapper}.
   * @return created builder
   */
  @SuppressWarnings("all")
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builder.
   * @see StringWrapper
   */
  @SuppressWarnings("all")
  public static class Builder {
    protected String string;

    /**
     * Builder method for string parameter.
     * @param string string parameter
     * @return this builder for use in a chained invocation
     */
    public Builder withString(String string) {
      this.string = string;
      return this;
    }

    /**
     * The string is set exactly as given: null stays null and nothing is trimmed.
     */
    protected void populate(StringWrapper stringWrapper) {
      stringWrapper.setString(string);
    }

    /**
     * Builds a new {@link StringWrapper StringWrapper}.
     * @return A new instance of StringWrapper
     */
    public StringWrapper build() {
      StringWrapper instance = new StringWrapper();
      populate(instance);
      return instance;
    }
  }

  @SuppressWarnings("all")
  public String getString() {
    return string;
  }

  /**
   * Computes a hash code from supplied {@code objects} elements.
   * @param objects an array of objects to be used to compute a hash code
   * @return a hash code value for a sequence of supplied {@code objects} elements
   */
  @SuppressWarnings("all")
  private static int internalHashCodeCompute(Object... objects) {
    return Arrays.hashCode(objects);
  }

  /**
   * Computes a hash code from the class name and the attribute values.
   * @return a hash code value for this object
   */
  @SuppressWarnings("all")
  public int hashCode() {
    // The result is 31*(31 + classNameHashCode) + h(string). When string is null it counts as 0,
    // so only the class constant contributes.
    return internalHashCodeCompute(
        classNameHashCode,
        this.getString());
  }

  @SuppressWarnings("all")
  public boolean equals(Object another) {
    if (!(another instanceof StringWrapper)) {
      return false;
    }
    StringWrapper other = (StringWrapper) another;
    // The comparison is exact and case-sensitive, and a null matches only null.
    return Objects.equals(getString(), other.getString());
  }

  /**
   * Prints the value {@code StringWrapper} with attribute values.
   * @return A string representation of the value
   */
  @Override
  @SuppressWarnings("all")
  public String toString() {
    return "StringWrapper("
        + "string=" + string + ")";
  }
}
