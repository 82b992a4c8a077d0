package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

import lombok.Setter;

/**
 * The model for SkillEnablements responses.
 */
public class SkillEnablementsResponse {

  /**
   * Null and an empty map are different states: they hash differently and are not equal.
   */
  @Setter private Map<String, Boolean> enablements;

  /**
   * This is 31 + the name's String hash, which is constant across runs. It separates this type's
   * hash from other single-field models.
   */
  @SuppressWarnings("all")
  private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.SkillEnablementsResponse");

  @SuppressWarnings("all")
  public SkillEnablementsResponse() {
  }

  /**
   * Creates a builder for {@link SkillEnablementsResponse SkillEnablementsResponse}.
   * @return created builder
   */
  @SuppressWarnings("all")
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builder.
   * @see SkillEnablementsResponse
   */
  @SuppressWarnings("all")
  public static class Builder {
    protected Map<String, Boolean> enablements;

    /**
     * Builder method for enablements parameter.
     * @param enablements enablements parameter
     * @return this builder for use in a chained invocation
     */
    public Builder withEnablements(Map<String, Boolean> enablements) {
      this.enablements = enablements;
      return this;
    }

    /**
     * The map is shared, not copied, so changes made to it after build() show through the built
     * instance.
     */
    protected void populate(SkillEnablementsResponse skillEnablementsResponse) {
      skillEnablementsResponse.setEnablements(enablements);
    }

    /**
     * Builds a new {@link SkillEnablementsResponse SkillEnablementsResponse}.
     * @return A new instance of SkillEnablementsResponse
     */
    public SkillEnablementsResponse build() {
      SkillEnablementsResponse instance = new SkillEnablementsResponse();
      populate(instance);
      return instance;
    }
  }

  @SuppressWarnings("all")
  public Map<String, Boolean> getEnablements() {
    return enablements;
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
    // A map's hash is the sum of its entry hashes, so iteration order does not matter. Changing
    // the map changes this hash.
    return internalHashCodeCompute(
        classNameHashCode,
        this.getEnablements());
  }

  @SuppressWarnings("all")
  public boolean equals(Object another) {
    if (!(another instanceof SkillEnablementsResponse)) {
      return false;
    }
    SkillEnablementsResponse other = (SkillEnablementsResponse) another;
    // Map equality ignores order and compares each key with its Boolean value, where a null value
    // matches only null.
    return Objects.equals(getEnablements(), other.getEnablements());
  }

  /**
   * Prints the value {@code SkillEnablementsResponse} with attribute values.
   * @return A string representation of the value
   */
  @Override
  @SuppressWarnings("all")
  public String toString() {
    return "SkillEnablementsResponse("
        + "enablements=" + enablements + ")";
  }
}
