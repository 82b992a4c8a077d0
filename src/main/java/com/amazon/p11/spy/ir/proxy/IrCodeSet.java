package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * <p>
 *  A set of ir codes.
 * </p>
 *
 */
public class IrCodeSet {
  /**
   * Hashed once from the class name and used as the first element of every IrCodeSet hash.
   */
  private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.IrCodeSet");

  /**
   * Nullable. Equality uses every field, not just the id.
   */
  private Long id;

  private String name;

  /**
   * blastCount and dutyCycle are boxed and may be null. No range is checked by the setter or
   * builder.
   */
  private Integer blastCount;

  private Integer dutyCycle;

  /**
   * Held by reference, and order matters for equals and hashCode. Adding or removing codes after
   * this set is stored as a hash key changes its hash.
   */
  private List<IrCode> irCodes;

  /**
   * A boxed Long that may be null. It is stored as given, with no conversion.
   */
  private Long dateUpdated;

  /**
   * Nested object that takes part in equals and hashCode. A null confidence adds 0 to the hash.
   */
  private IrCodeSetConfidence confidence;

  public IrCodeSet() {
  }

  /**
   * <p>
   *  Obtains an instance of {@link Builder} to easily build an instance of a {@link IrCodeSet}.
   * </p>
   *
   * @return a new instance of {@link Builder}.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * <p>
   *  Gets &lt;code&gt;id&lt;/code&gt; for this {@link IrCodeSet}.
   *  The id for a code set.
   * </p>
   *
   * @return Returns the id.
   */
  public Long getId() {
    return this.id;
  }

  /**
   * <p>
   *  Sets the &lt;code&gt;id&lt;/code&gt; for this {@link IrCodeSet}.
   *  The id for a code set.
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
   *  Gets &lt;code&gt;name&lt;/code&gt; for this {@link IrCodeSet}.
   *  The name of a code set.
   * </p>
   *
   * @return Returns the name.
   */
  public String getName() {
    return this.name;
  }

  /**
   * <p>
   *  Sets the &lt;code&gt;name&lt;/code&gt; for this {@link IrCodeSet}.
   *  The name of a code set.
   * </p>
   *
   * @param name
   *        The name.
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * <p>
   *  Gets &lt;code&gt;blastCount&lt;/code&gt; for this {@link IrCodeSet}.
   *  The blast count for a code set.
   * </p>
   *
   * @return Returns the blast count.
   */
  public Integer getBlastCount() {
    return this.blastCount;
  }

  /**
   * <p>
   *  Sets the &lt;code&gt;blastCount&lt;/code&gt; for this {@link IrCodeSet}.
   *  The blast count for a code set.
   * </p>
   *
   * @param blastCount
   *        The blast count.
   */
  public void setBlastCount(Integer blastCount) {
    this.blastCount = blastCount;
  }

  /**
   * <p>
   *  Gets &lt;code&gt;dutyCycle&lt;/code&gt; for this {@link IrCodeSet}.
   *  The duty cycle of a code set.
   * </p>
   *
   * @return Returns the duty cycle.
   */
  public Integer getDutyCycle() {
    return this.dutyCycle;
  }

  /**
   * <p>
   *  Sets the &lt;code&gt;dutyCycle&lt;/code&gt; for this {@link IrCodeSet}.
   *  The duty cycle of a code set.
   * </p>
   *
   * @param dutyCycle
   *        The duty cycle.
   */
  public void setDutyCycle(Integer dutyCycle) {
    this.dutyCycle = dutyCycle;
  }

  /**
   * <p>
   *  Gets &lt;code&gt;irCodes&lt;/code&gt; for this {@link IrCodeSet}.
   *  The IR codes that make up the code set instance.
   * </p>
   *
   * @return Returns the list of IR codes.
   */
  public List<IrCode> getIrCodes() {
    return this.irCodes;
  }

  /**
   * <p>
   *  Sets the &lt;code&gt;irCodes&lt;/code&gt; for this {@link IrCodeSet}.
   *  The IR codes that make up the code set instance.
   * </p>
   *
   * @param irCodes
   *        The IR codes.
   */
  public void setIrCodes(List<IrCode> irCodes) {
    this.irCodes = irCodes;
  }

  /**
   * <p>
   *  Gets &lt;code&gt;dateUpdated&lt;/code&gt; for this {@link IrCodeSet}.
   *  The date the code set was last updated.
   * </p>
   *
   * @return Returns the date the code set was last updated.
   */
  public Long getDateUpdated() {
    return this.dateUpdated;
  }

  /**
   * <p>
   *  Sets the &lt;code&gt;dateUpdated&lt;/code&gt; for this {@link IrCodeSet}.
   *  The date the code set was last updated.
   * </p>
   *
   * @param dateUpdated
   *        The date the code set was last updated.
   */
  public void setDateUpdated(Long dateUpdated) {
    this.dateUpdated = dateUpdated;
  }

  /**
   * <p>
   *  Gets &lt;code&gt;confidence&lt;/code&gt; for this {@link IrCodeSet}.
   *  The confidence details of a code set.
   * </p>
   *
   * @return Returns the confidence.
   */
  public IrCodeSetConfidence getConfidence() {
    return this.confidence;
  }

  /**
   * <p>
   *  Sets the &lt;code&gt;confidence&lt;/code&gt; for this {@link IrCodeSet}.
   *  The confidence details of a code set.
   * </p>
   *
   * @param confidence
   *        The confidence.
   */
  public void setConfidence(IrCodeSetConfidence confidence) {
    this.confidence = confidence;
  }

  /**
   * <p>
   *  Computes the hash code for this {@link IrCodeSet}.
   * </p>
   *
   * @return The hash code.
   */
  @Override
  public int hashCode() {
    // Hashing walks the whole irCodes list and hashes each IrCode, so cost grows with the number
    // of codes. A null list adds 0 and an empty list adds 1.
    return internalHashCodeCompute(classNameHashCode,
        this.getId(),
        this.getName(),
        this.getBlastCount(),
        this.getDutyCycle(),
        this.getIrCodes(),
        this.getDateUpdated(),
        this.getConfidence());
  }

  private static int internalHashCodeCompute(Object... objs) {
    return Arrays.hashCode(objs);
  }

  /**
   * <p>
   *  Determines if this {@link IrCodeSet} and the provided {@link Object} instance are equivalent.
   * </p>
   *
   * @return True if they are equivalent, False otherwise.
   */
  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof IrCodeSet)) {
      return false;
    }

    IrCodeSet that = (IrCodeSet) obj;
    // Deep comparison. Two sets with the same id but a different dateUpdated or confidence are not
    // equal.
    return Objects.equals(this.getId(), that.getId()) &&
           Objects.equals(this.getName(), that.getName()) &&
           Objects.equals(this.getBlastCount(), that.getBlastCount()) &&
           Objects.equals(this.getDutyCycle(), that.getDutyCycle()) &&
           Objects.equals(this.getIrCodes(), that.getIrCodes()) &&
           Objects.equals(this.getDateUpdated(), that.getDateUpdated()) &&
           Objects.equals(this.getConfidence(), that.getConfidence());
  }

  /**
   * <p>
   *  Creates a string representation of this {@link IrCodeSet}.
   * </p>
   *
   * @return A string representation of this instance.
   */
  @Override
  public String toString() {
    // Prints every IrCode in full, including both code strings, so the output can be long for
    // large sets.
    StringBuilder sb = new StringBuilder();
    sb.append("IrCodeSet(");
    sb.append("id=");
    sb.append(this.id);
    sb.append(", ");
    sb.append("name=");
    sb.append(this.name);
    sb.append(", ");
    sb.append("blastCount=");
    sb.append(this.blastCount);
    sb.append(", ");
    sb.append("dutyCycle=");
    sb.append(this.dutyCycle);
    sb.append(", ");
    sb.append("irCodes=");
    sb.append(this.irCodes);
    sb.append(", ");
    sb.append("dateUpdated=");
    sb.append(this.dateUpdated);
    sb.append(", ");
    sb.append("confidence=");
    sb.append(this.confidence);
    sb.append(")");
    return sb.toString();
  }

  /**
   * <p>
   *  Builds an instance of a {@link IrCodeSet}.
   * </p>
   *
   */
  public static class Builder {
    /**
     * The value that will be used to set the id field or property.
     */
    protected Long id;

    /**
     * The value that will be used to set the name field or property.
     */
    protected String name;

    /**
     * The value that will be used to set the blast count field or property.
     */
    protected Integer blastCount;

    /**
     * The value that will be used to set the duty cycle field or property.
     */
    protected Integer dutyCycle;

    /**
     * The value that will be used to set the IR codes field or property.
     */
    protected List<IrCode> irCodes;

    /**
     * The value that will be used to set the date updated field or property.
     */
    protected Long dateUpdated;

    /**
     * The value that will be used to set the confidence field or property.
     */
    protected IrCodeSetConfidence confidence;

    /**
     * <p>
     *  Sets the &lt;code&gt;id&lt;/code&gt; for the {@link IrCodeSet} being built.
     * </p>
     *
     * @param id
     *        The id.
     * @return Returns the instance of {@link Builder} used to build the {@link IrCodeSet}.
     */
    public Builder withId(Long id) {
      this.id = id;
      return this;
    }

    /**
     * <p>
     *  Sets the &lt;code&gt;name&lt;/code&gt; for the {@link IrCodeSet} being built.
     * </p>
     *
     * @param name
     *        The name.
     * @return Returns the instance of {@link Builder} used to build the {@link IrCodeSet}.
     */
    public Builder withName(String name) {
      this.name = name;
      return this;
    }

    /**
     * <p>
     *  Sets the &lt;code&gt;blastCount&lt;/code&gt; for the {@link IrCodeSet} being built.
     * </p>
     *
     * @param blastCount
     *        The blast count.
     * @return Returns the instance of {@link Builder} used to build the {@link IrCodeSet}.
     */
    public Builder withBlastCount(Integer blastCount) {
      this.blastCount = blastCount;
      return this;
    }

    /**
     * <p>
     *  Sets the &lt;code&gt;dutyCycle&lt;/code&gt; for the {@link IrCodeSet} being built.
     * </p>
     *
     * @param dutyCycle
     *        The duty cycle.
     * @return Returns the instance of {@link Builder} used to build the {@link IrCodeSet}.
     */
    public Builder withDutyCycle(Integer dutyCycle) {
      this.dutyCycle = dutyCycle;
      return this;
    }

    /**
     * <p>
     *  Sets the &lt;code&gt;irCodes&lt;/code&gt; for the {@link IrCodeSet} being built.
     * </p>
     *
     * @param irCodes
     *        The IR codes.
     * @return Returns the instance of {@link Builder} used to build the {@link IrCodeSet}.
     */
    public Builder withIrCodes(List<IrCode> irCodes) {
      this.irCodes = irCodes;
      return this;
    }

    /**
     * <p>
     *  Sets the &lt;code&gt;dateUpdated&lt;/code&gt; for the {@link IrCodeSet} being built.
     * </p>
     *
     * @param dateUpdated
     *        The date the code set was last updated.
     * @return Returns the instance of {@link Builder} used to build the {@link IrCodeSet}.
     */
    public Builder withDateUpdated(Long dateUpdated) {
      this.dateUpdated = dateUpdated;
      return this;
    }

    /**
     * <p>
     *  Sets the &lt;code&gt;confidence&lt;/code&gt; for the {@link IrCodeSet} being built.
     * </p>
     *
     * @param confidence
     *        The confidence.
     * @return Returns the instance of {@link Builder} used to build the {@link IrCodeSet}.
     */
    public Builder withConfidence(IrCodeSetConfidence confidence) {
      this.confidence = confidence;
      return this;
    }

    /**
     * <p>
     *  Applies all provided values to the {@link IrCodeSet}.
     * </p>
     *
     * @param set
     *        The instance of {@link IrCodeSet} to which the property values should be applied.
     */
    protected void populate(IrCodeSet set) {
      // The irCodes list and confidence object are shared with the builder and with every set it
      // builds.
      set.setId(this.id);
      set.setName(this.name);
      set.setBlastCount(this.blastCount);
      set.setDutyCycle(this.dutyCycle);
      set.setIrCodes(this.irCodes);
      set.setDateUpdated(this.dateUpdated);
      set.setConfidence(this.confidence);
    }

    /**
     * <p>
     *  Builds the {@link IrCodeSet} with the applied field or property values.
     * </p>
     *
     * @return The new instance of {@link IrCodeSet}.
     */
    public IrCodeSet build() {
      // A fresh set per call. Sets built from one builder still share the list and confidence
      // references.
      IrCodeSet set = new IrCodeSet();
      populate(set);
      return set;
    }
  }
}
