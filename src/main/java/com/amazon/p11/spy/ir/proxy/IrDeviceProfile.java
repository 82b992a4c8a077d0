package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

/**
 * <p>
 *  An IR device profile made of a code set and its settings.
 * </p>
 *
 */
public class IrDeviceProfile {
  /**
   * Hashed once from the class name and mixed into every profile hash.
   */
  private static final int classNameHashCode = internalHashCodeCompute(
      "com.amazon.p11.spy.ir.proxy.IrDeviceProfile");

  /**
   * May be null. It is held by reference, so later changes inside the code set show through this
   * profile.
   */
  private IrCodeSet codeSet;

  /**
   * Nullable and held by reference. It takes part in equals and hashCode.
   */
  private IrSettings settings;

  public IrDeviceProfile() {
  }

  /**
   * <p>
   *  Obtains an instance of {@link Builder} to easily build an instance of a {@link IrDeviceProfile}.
   * </p>
   *
   * @return a new instance of {@link Builder}.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * <p>
   *  Gets &lt;code&gt;codeSet&lt;/code&gt; for this {@link IrDeviceProfile}.
   *  The IR code set.
   * </p>
   *
   * @return Returns the IR code set.
   */
  public IrCodeSet getCodeSet() {
    return this.codeSet;
  }

  /**
   * <p>
   *  Sets the &lt;code&gt;codeSet&lt;/code&gt; for this {@link IrDeviceProfile}.
   *  The IR code set.
   * </p>
   *
   * @param codeSet
   *        The IR code set.
   */
  public void setCodeSet(IrCodeSet codeSet) {
    this.codeSet = codeSet;
  }

  /**
   * <p>
   *  Gets &lt;code&gt;settings&lt;/code&gt; for this {@link IrDeviceProfile}.
   *  The IR settings.
   * </p>
   *
   * @return Returns the IR settings.
   */
  public IrSettings getSettings() {
    return this.settings;
  }

  /**
   * <p>
   *  Sets the &lt;code&gt;settings&lt;/code&gt; for this {@link IrDeviceProfile}.
   *  The IR settings.
   * </p>
   *
   * @param settings
   *        The IR settings.
   */
  public void setSettings(IrSettings settings) {
    this.settings = settings;
  }

  /**
   * <p>
   *  Computes the hash code for this {@link IrDeviceProfile}.
   * </p>
   *
   * @return The hash code.
   */
  @Override
  public int hashCode() {
    // The hash recurses into the whole code set, including every IrCode and its confidence.
    // Mutating the code set after storing the profile in a hash-based collection leaves it under a
    // stale hash.
    return internalHashCodeCompute(classNameHashCode,
        this.getCodeSet(),
        this.getSettings());
  }

  private static int internalHashCodeCompute(Object... objs) {
    return Arrays.hashCode(objs);
  }

  /**
   * <p>
   *  Determines if this {@link IrDeviceProfile} and the provided {@link Object} instance are equivalent.
   * </p>
   *
   * @return True if they are equivalent, False otherwise.
   */
  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof IrDeviceProfile)) {
      return false;
    }

    IrDeviceProfile that = (IrDeviceProfile) obj;
    // Deep equality through IrCodeSet.equals and the settings' equals. Two profiles with both
    // fields null are equal.
    return Objects.equals(this.getCodeSet(), that.getCodeSet()) &&
           Objects.equals(this.getSettings(), that.getSettings());
  }

  /**
   * <p>
   *  Creates a string representation of this {@link IrDeviceProfile}.
   * </p>
   *
   * @return A string representation of this instance.
   */
  @Override
  public String toString() {
    // Includes the full code set text, with every IR code, so output size follows the number of
    // codes.
    StringBuilder sb = new StringBuilder();
    sb.append("IrDeviceProfile(");
    sb.append("codeSet=");
    sb.append(this.codeSet);
    sb.append(", ");
    sb.append("settings=");
    sb.append(this.settings);
    sb.append(")");
    return sb.toString();
  }

  /**
   * <p>
   *  Builds an instance of a {@link IrDeviceProfile}.
   * </p>
   *
   */
  public static class Builder {
    /**
     * The value that will be used to set the code set field or property.
     */
    protected IrCodeSet codeSet;

    /**
     * The value that will be used to set the settings field or property.
     */
    protected IrSettings settings;

    /**
     * <p>
     *  Sets the &lt;code&gt;codeSet&lt;/code&gt; for the {@link IrDeviceProfile} being built.
     * </p>
     *
     * @param codeSet
     *        The IR code set.
     * @return Returns the instance of {@link Builder} used to build the {@link IrDeviceProfile}.
     */
    public Builder withCodeSet(IrCodeSet codeSet) {
      this.codeSet = codeSet;
      return this;
    }

    /**
     * <p>
     *  Sets the &lt;code&gt;settings&lt;/code&gt; for the {@link IrDeviceProfile} being built.
     * </p>
     *
     * @param settings
     *        The IR settings.
     * @return Returns the instance of {@link Builder} used to build the {@link IrDeviceProfile}.
     */
    public Builder withSettings(IrSettings settings) {
      this.settings = settings;
      return this;
    }

    /**
     * <p>
     *  Applies all provided values to the {@link IrDeviceProfile}.
     * </p>
     *
     * @param profile
     *        The instance of {@link IrDeviceProfile} to which the property values should be applied.
     */
    protected void populate(IrDeviceProfile profile) {
      // The same codeSet and settings references are handed to every profile this builder builds.
      profile.setCodeSet(this.codeSet);
      profile.setSettings(this.settings);
    }

    /**
     * <p>
     *  Builds the {@link IrDeviceProfile} with the applied field or property values.
     * </p>
     *
     * @return The new instance of {@link IrDeviceProfile}.
     */
    public IrDeviceProfile build() {
      // A new profile per call. Profiles still share the nested objects held by the builder.
      IrDeviceProfile profile = new IrDeviceProfile();
      populate(profile);
      return profile;
    }
  }
}
