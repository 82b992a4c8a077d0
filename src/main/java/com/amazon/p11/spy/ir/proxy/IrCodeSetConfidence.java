package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

/**
 * <p>
 *  Used to determine the level of confidence for a particular code and any components that are possibly used during its use.
 * </p>
 *
 */
public class IrCodeSetConfidence {
  /**
   * Computed once from the class name and placed first in every hash.
   */
  private static final int classNameHashCode = internalHashCodeCompute(
      "com.amazon.p11.spy.ir.proxy.IrCodeSetConfidence");

  /**
   * The four flags are primitive booleans and default to false. An unset flag cannot be told apart
   * from one explicitly disabled.
   */
  private boolean skipEnabled;

  private boolean hdmiAddressMapEnabled;

  private boolean hdmiPowerDetectEnabled;

  private boolean hdmiCecOneTouchPlayEnabled;

  /**
   * The primitive int defaults to 0. No range is enforced by the setter or builder, so negative
   * values are kept.
   */
  private int irConfidence;

  /**
   * Like irConfidence, this defaults to 0 and is unchecked.
   */
  private int irInputLabelConfidence;

  /**
   * A new instance has all flags false and both confidences 0.
   */
  public IrCodeSetConfidence() {
  }

  /**
   * <p>
   *  Obtains an instance of {@link Builder} to easily build an instance of a {@link IrCodeSetConfidence}.
   * </p>
   *
   * @return a new instance of {@link Builder}.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * <p>
   *  Gets &lt;code&gt;skipEnabled&lt;/code&gt; for this {@link IrCodeSetConfidence}.
   *  Whether or not the input should be skipped.
   * </p>
   *
   * @return Returns the skipped enabled flag.
   */
  public boolean isSkipEnabled() {
    return this.skipEnabled;
  }

  /**
   * <p>
   *  Sets the &lt;code&gt;skipEnabled&lt;/code&gt; for this {@link IrCodeSetConfidence}.
   *  Whether or not the input should be skipped.
   * </p>
   *
   * @param skipEnabled
   *        The skipped enabled flag.
   */
  public void setSkipEnabled(boolean skipEnabled) {
    this.skipEnabled = skipEnabled;
  }

  /**
   * <p>
   *  Gets &lt;code&gt;hdmiAddressMapEnabled&lt;/code&gt; for this {@link IrCodeSetConfidence}.
   *  Whether or not the HDMI address Map should be populated.
   * </p>
   *
   * @return Whether or not the HDMI address Map should be populated.
   */
  public boolean isHdmiAddressMapEnabled() {
    return this.hdmiAddressMapEnabled;
  }

  /**
   * <p>
   *  Sets the &lt;code&gt;hdmiAddressMapEnabled&lt;/code&gt; for this {@link IrCodeSetConfidence}.
   *  Whether or not the HDMI address Map should be populated.
   * </p>
   *
   * @param hdmiAddressMapEnabled
   *        Whether or not the HDMI address Map should be populated.
   */
  public void setHdmiAddressMapEnabled(boolean hdmiAddressMapEnabled) {
    this.hdmiAddressMapEnabled = hdmiAddressMapEnabled;
  }

  /**
   * <p>
   *  Gets &lt;code&gt;hdmiPowerDetectEnabled&lt;/code&gt; for this {@link IrCodeSetConfidence}.
   *  Whether or not HDMI power detection is enabled.
   * </p>
   *
   * @return Whether or not HDMI power detection is enabled.
   */
  public boolean isHdmiPowerDetectEnabled() {
    return this.hdmiPowerDetectEnabled;
  }

  /**
   * <p>
   *  Sets the &lt;code&gt;hdmiPowerDetectEnabled&lt;/code&gt; for this {@link IrCodeSetConfidence}.
   *  Whether or not HDMI power detection is enabled.
   * </p>
   *
   * @param hdmiPowerDetectEnabled
   *        Whether or not HDMI power detection is enabled.
   */
  public void setHdmiPowerDetectEnabled(boolean hdmiPowerDetectEnabled) {
    this.hdmiPowerDetectEnabled = hdmiPowerDetectEnabled;
  }

  /**
   * <p>
   *  Gets &lt;code&gt;hdmiCecOneTouchPlayEnabled&lt;/code&gt; for this {@link IrCodeSetConfidence}.
   *  Whether or not HDMI CEC one touch play is enabled.
   * </p>
   *
   * @return Whether or not HDMI CEC one touch play is enabled.
   */
  public boolean isHdmiCecOneTouchPlayEnabled() {
    return this.hdmiCecOneTouchPlayEnabled;
  }

  /**
   * <p>
   *  Sets the &lt;code&gt;hdmiCecOneTouchPlayEnabled&lt;/code&gt; for this {@link IrCodeSetConfidence}.
   *  Whether or not HDMI CEC one touch play is enabled.
   * </p>
   *
   * @param hdmiCecOneTouchPlayEnabled
   *        Whether or not HDMI CEC one touch play is enabled.
   */
  public void setHdmiCecOneTouchPlayEnabled(boolean hdmiCecOneTouchPlayEnabled) {
    this.hdmiCecOneTouchPlayEnabled = hdmiCecOneTouchPlayEnabled;
  }

  /**
   * <p>
   *  Gets &lt;code&gt;irConfidence&lt;/code&gt; for this {@link IrCodeSetConfidence}.
   *  IR confidence value.
   * </p>
   *
   * @return Returns the IR confidence value.
   */
  public int getIrConfidence() {
    return this.irConfidence;
  }

  /**
   * <p>
   *  Sets the &lt;code&gt;irConfidence&lt;/code&gt; for this {@link IrCodeSetConfidence}.
   *  IR confidence value.
   * </p>
   *
   * @param irConfidence
   *        The IR confidence value.
   */
  public void setIrConfidence(int irConfidence) {
    this.irConfidence = irConfidence;
  }

  /**
   * <p>
   *  Gets &lt;code&gt;irInputLabelConfidence&lt;/code&gt; for this {@link IrCodeSetConfidence}.
   *  IR input label confidence.
   * </p>
   *
   * @return Returns the IR input label confidence.
   */
  public int getIrInputLabelConfidence() {
    return this.irInputLabelConfidence;
  }

  /**
   * <p>
   *  Sets the &lt;code&gt;irInputLabelConfidence&lt;/code&gt; for this {@link IrCodeSetConfidence}.
   *  IR input label confidence.
   * </p>
   *
   * @param irInputLabelConfidence
   *        The IR input label confidence.
   */
  public void setIrInputLabelConfidence(int irInputLabelConfidence) {
    this.irInputLabelConfidence = irInputLabelConfidence;
  }

  /**
   * <p>
   *  Computes the hash code for this {@link IrCodeSetConfidence}.
   * </p>
   *
   * @return The hash code.
   */
  @Override
  public int hashCode() {
    // Primitives are boxed: true hashes to 1231, false to 1237, and ints to their own value. A
    // default instance hashes the array [classNameHashCode, 1237, 1237, 1237, 1237, 0, 0].
    return internalHashCodeCompute(classNameHashCode,
        this.isSkipEnabled(),
        this.isHdmiAddressMapEnabled(),
        this.isHdmiPowerDetectEnabled(),
        this.isHdmiCecOneTouchPlayEnabled(),
        this.getIrConfidence(),
        this.getIrInputLabelConfidence());
  }

  private static int internalHashCodeCompute(Object... objs) {
    return Arrays.hashCode(objs);
  }

  /**
   * <p>
   *  Determines if this {@link IrCodeSetConfidence} and the provided {@link Object} instance are equivalent.
   * </p>
   *
   * @return True if they are equivalent, False otherwise.
   */
  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof IrCodeSetConfidence)) {
      return false;
    }

    IrCodeSetConfidence that = (IrCodeSetConfidence) obj;
    // Boxing the primitives makes this the same as comparing values with ==. Two default instances
    // are equal.
    return Objects.equals(this.isSkipEnabled(), that.isSkipEnabled()) &&
           Objects.equals(this.isHdmiAddressMapEnabled(), that.isHdmiAddressMapEnabled()) &&
           Objects.equals(this.isHdmiPowerDetectEnabled(), that.isHdmiPowerDetectEnabled()) &&
           Objects.equals(this.isHdmiCecOneTouchPlayEnabled(), that.isHdmiCecOneTouchPlayEnabled()) &&
           Objects.equals(this.getIrConfidence(), that.getIrConfidence()) &&
           Objects.equals(this.getIrInputLabelConfidence(), that.getIrInputLabelConfidence());
  }

  /**
   * <p>
   *  Creates a string representation of this {@link IrCodeSetConfidence}.
   * </p>
   *
   * @return A string representation of this instance.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("IrCodeSetConfidence(");
    sb.append("skipEnabled=");
    // Booleans print as true or false, and ints print in decimal.
    sb.append(this.skipEnabled);
    sb.append(", ");
    sb.append("hdmiAddressMapEnabled=");
    sb.append(this.hdmiAddressMapEnabled);
    sb.append(", ");
    sb.append("hdmiPowerDetectEnabled=");
    sb.append(this.hdmiPowerDetectEnabled);
    sb.append(", ");
    sb.append("hdmiCecOneTouchPlayEnabled=");
    sb.append(this.hdmiCecOneTouchPlayEnabled);
    sb.append(", ");
    sb.append("irConfidence=");
    sb.append(this.irConfidence);
    sb.append(", ");
    sb.append("irInputLabelConfidence=");
    sb.append(this.irInputLabelConfidence);
    sb.append(")");
    return sb.toString();
  }

  /**
   * <p>
   *  Builds an instance of a {@link IrCodeSetConfidence}.
   * </p>
   *
   */
  public static class Builder {
    /**
     * The value that will be used to set the skip enabled field or property.
     */
    protected boolean skipEnabled;

    /**
     * The value that will be used to set the hdmi address map enabled field or property.
     */
    protected boolean hdmiAddressMapEnabled;

    /**
     * The value that will be used to set the hdmi power detect enabled field or property.
     */
    protected boolean hdmiPowerDetectEnabled;

    /**
     * The value that will be used to set the hdmi cec one touch play enabled field or property.
     */
    protected boolean hdmiCecOneTouchPlayEnabled;

    /**
     * The value that will be used to set the ir confidence field or property.
     */
    protected int irConfidence;

    /**
     * The value that will be used to set the ir input label confidence field or property.
     */
    protected int irInputLabelConfidence;

    /**
     * <p>
     *  Sets the &lt;code&gt;skipEnabled&lt;/code&gt; for the {@link IrCodeSetConfidence} being built.
     * </p>
     *
     * @param skipEnabled
     *        The skipped enabled flag.
     * @return Returns the instance of {@link Builder} used to build the {@link IrCodeSetConfidence}.
     */
    public Builder withSkipEnabled(boolean skipEnabled) {
      this.skipEnabled = skipEnabled;
      return this;
    }

    /**
     * <p>
     *  Sets the &lt;code&gt;hdmiAddressMapEnabled&lt;/code&gt; for the {@link IrCodeSetConfidence} being built.
     * </p>
     *
     * @param hdmiAddressMapEnabled
     *        Whether or not the HDMI address Map should be populated.
     * @return Returns the instance of {@link Builder} used to build the {@link IrCodeSetConfidence}.
     */
    public Builder withHdmiAddressMapEnabled(boolean hdmiAddressMapEnabled) {
      this.hdmiAddressMapEnabled = hdmiAddressMapEnabled;
      return this;
    }

    /**
     * <p>
     *  Sets the &lt;code&gt;hdmiPowerDetectEnabled&lt;/code&gt; for the {@link IrCodeSetConfidence} being built.
     * </p>
     *
     * @param hdmiPowerDetectEnabled
     *        Whether or not HDMI power detection is enabled.
     * @return Returns the instance of {@link Builder} used to build the {@link IrCodeSetConfidence}.
     */
    public Builder withHdmiPowerDetectEnabled(boolean hdmiPowerDetectEnabled) {
      this.hdmiPowerDetectEnabled = hdmiPowerDetectEnabled;
      return this;
    }

    /**
     * <p>
     *  Sets the &lt;code&gt;hdmiCecOneTouchPlayEnabled&lt;/code&gt; for the {@link IrCodeSetConfidence} being built.
     * </p>
     *
     * @param hdmiCecOneTouchPlayEnabled
     *        Whether or not HDMI CEC one touch play is enabled.
     * @return Returns the instance of {@link Builder} used to build the {@link IrCodeSetConfidence}.
     */
    public Builder withHdmiCecOneTouchPlayEnabled(boolean hdmiCecOneTouchPlayEnabled) {
      this.hdmiCecOneTouchPlayEnabled = hdmiCecOneTouchPlayEnabled;
      return this;
    }

    /**
     * <p>
     *  Sets the &lt;code&gt;irConfidence&lt;/code&gt; for the {@link IrCodeSetConfidence} being built.
     * </p>
     *
     * @param irConfidence
     *        The IR confidence value.
     * @return Returns the instance of {@link Builder} used to build the {@link IrCodeSetConfidence}.
     */
    public Builder withIrConfidence(int irConfidence) {
      this.irConfidence = irConfidence;
      return this;
    }

    /**
     * <p>
     *  Sets the &lt;code&gt;irInputLabelConfidence&lt;/code&gt; for the {@link IrCodeSetConfidence} being built.
     * </p>
     *
     * @param irInputLabelConfidence
     *        The IR input label confidence.
     * @return Returns the instance of {@link Builder} used to build the {@link IrCodeSetConfidence}.
     */
    public Builder withIrInputLabelConfidence(int irInputLabelConfidence) {
      this.irInputLabelConfidence = irInputLabelConfidence;
      return this;
    }

    /**
     * <p>
     *  Applies all provided values to the {@link IrCodeSetConfidence}.
     * </p>
     *
     * @param confidence
     *        The instance of {@link IrCodeSetConfidence} to which the property values should be applied.
     */
    protected void populate(IrCodeSetConfidence confidence) {
      // All six values are applied. A builder with nothing set yields all flags false and both
      // confidences 0.
      confidence.setSkipEnabled(this.skipEnabled);
      confidence.setHdmiAddressMapEnabled(this.hdmiAddressMapEnabled);
      confidence.setHdmiPowerDetectEnabled(this.hdmiPowerDetectEnabled);
      confidence.setHdmiCecOneTouchPlayEnabled(this.hdmiCecOneTouchPlayEnabled);
      confidence.setIrConfidence(this.irConfidence);
      confidence.setIrInputLabelConfidence(this.irInputLabelConfidence);
    }

    /**
     * <p>
     *  Builds the {@link IrCodeSetConfidence} with the applied field or property values.
     * </p>
     *
     * @return The new instance of {@link IrCodeSetConfidence}.
     */
    public IrCodeSetConfidence build() {
      // A new instance on each call. The builder holds only primitives, so built objects share no
      // state with it.
      IrCodeSetConfidence confidence = new IrCodeSetConfidence();
      populate(confidence);
      return confidence;
    }
  }
}
