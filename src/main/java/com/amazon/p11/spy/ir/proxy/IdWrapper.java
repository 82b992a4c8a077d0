package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

/**
 * <p>
 *  A wrapper for an id.
 * </p>
 *
 */
public class IdWrapper {
  /**
   * Computed once from the class name. It seeds every IdWrapper hash so equal ids in other wrapper
   * types usually hash differently.
   */
  private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.IdWrapper");

  /**
   * A boxed Long, so an unset id is null rather than 0.
   */
  private Long id;

  public IdWrapper() {
  }

  /**
   * <p>
   *  Obtains an instance of {@link Builder} to easily build an instance of a {@link IdWrapper}.
   * </p>
   *
   * @return a new instance of {@link Builder}.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * <p>
   *  Gets &lt;code&gt;id&lt;/code&gt; for this {@link IdWrapper}.
   * </p>
   *
   * @return Returns the id.
   */
  public Long getId() {
    return this.id;
  }

  /**
   * <p>
   *  Sets the &lt;code&gt;id&lt;/code&gt; for this {@link IdWrapper}.
   * </p>
   *
   * @param id
   *        The id.
   */
  public void setId(Long id) {
    this.id = id;
  }

  /**
   * <p>
   *  Computes the hash code for this {@link IdWrapper}.
   * </p>
   *
   * @return The hash code.
   */
  @Override
  public int hashCode() {
    // Worked example: id 5 has Long hash 5, giving 961 + 31 * classNameHashCode + 5. A null id
    // gives 961 + 31 * classNameHashCode.
    return internalHashCodeCompute(classNameHashCode,
        this.getId());
  }

  private static int internalHashCodeCompute(Object... objs) {
    return Arrays.hashCode(objs);
  }

  /**
   * <p>
   *  Determines if this {@link IdWrapper} and the provided {@link Object} instance are equivalent.
   * </p>
   *
   * @return True if they are equivalent, False otherwise.
   */
  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof IdWrapper)) {
      return false;
    }

    IdWrapper that = (IdWrapper) obj;
    // Long.equals compares values, so two wrappers holding distinct Long objects with the same
    // number are equal.
    return Objects.equals(this.getId(), that.getId());
  }

  /**
   * <p>
   *  Creates a string representation of this {@link IdWrapper}.
   * </p>
   *
   * @return A string representation of this instance.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("IdWrapper(");
    sb.append("id=");
    sb.append(this.id);
    sb.append(")");
    return sb.toString();
  }

  /**
   * <p>
   *  Builds an instance of a {@link IdWrapper}.
   * </p>
   *
   */
  public static class Builder {
    /**
     * The value that will be used to set the id field or property.
     */
    protected Long id;

    /**
     * <p>
     *  Sets the &lt;code&gt;id&lt;/code&gt; for the {@link IdWrapper} being built.
     * </p>
     *
     * @param id
     *        The id.
     * @return Returns the instance of {@link Builder} used to build the {@link IdWrapper}.
     */
    public Builder withId(Long id) {
      this.id = id;
      return this;
    }

    /**
     * <p>
     *  Applies all provided values to the {@link IdWrapper}.
     * </p>
     *
     * @param wrapper
     *        The instance of {@link IdWrapper} to which the property values should be applied.
     */
    protected void populate(IdWrapper wrapper) {
      wrapper.setId(this.id);
    }

    /**
     * <p>
     *  Builds the {@link IdWrapper} with the applied field or property values.
     * </p>
     *
     * @return The new instance of {@link IdWrapper}.
     */
    public IdWrapper build() {
      // A new wrapper per call. The builder can be reused.
      IdWrapper wrapper = new IdWrapper();
      populate(wrapper);
      return wrapper;
    }
  }
}
