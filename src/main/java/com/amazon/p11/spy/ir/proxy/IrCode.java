package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

/**
 * <p>
 *  An IR code for a single device function.
 * </p>
 *
 */
public class IrCode {
  /**
   * Seeds every IrCode hash with the class name's hash, computed once at class load.
   */
  private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.IrCode");

  /**
   * May be null. It is compared and hashed through DeviceFunction's own equals and hashCode.
   */
  private DeviceFunction deviceFunction;

  /**
   * A boxed Boolean with three states: true, false, and null when unset. Unboxing isDirectInput()
   * in a condition throws NullPointerException when it is null.
   */
  private Boolean directInput;

  /**
   * code1 and code2 are independent. Either may be null, and neither is checked here.
   */
  private String code1;

  private String code2;

  public IrCode() {
  }

  /**
   * <p>
   *  Obtains an instance of {@link Builder} to easily build an instance of a {@link IrCode}.
   * </p>
   *
   * @return a new instance of {@link Builder}.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * <p>
   *  Gets &lt;code&gt;deviceFunction&lt;/code&gt; for this {@link IrCode}.
   *  The device function that this code represents.
   * </p>
   *
   * @return Returns the device function.
   */
  public DeviceFunction getDeviceFunction() {
    return this.deviceFunction;
  }

  /**
   * <p>
   *  Sets the &lt;code&gt;deviceFunction&lt;/code&gt; for this {@link IrCode}.
   *  The device function that this code represents.
   * </p>
   *
   * @param deviceFunction
   *        The device function.
   */
  public void setDeviceFunction(DeviceFunction deviceFunction) {
    this.deviceFunction = deviceFunction;
  }

  /**
   * <p>
   *  Gets &lt;code&gt;directInput&lt;/code&gt; for this {@link IrCode}.
   *  Whether this IR function uses direct device input to activate an input.
   * </p>
   *
   * @return Returns the direct input flag.
   */
  public Boolean isDirectInput() {
    return this.directInput;
  }

  /**
   * <p>
   *  Sets the &lt;code&gt;directInput&lt;/code&gt; for this {@link IrCode}.
   *  Whether this IR function uses direct device input to activate an input.
   * </p>
   *
   * @param directInput
   *        The direct input flag.
   */
  public void setDirectInput(Boolean directInput) {
    this.directInput = directInput;
  }

  /**
   * <p>
   *  Gets &lt;code&gt;code1&lt;/code&gt; for this {@link IrCode}.
   *  The first part of the IR code.
   * </p>
   *
   * @return Returns the first part of the IR code.
   */
  public String getCode1() {
    return this.code1;
  }

  /**
   * <p>
   *  Sets the &lt;code&gt;code1&lt;/code&gt; for this {@link IrCode}.
   *  The first part of the IR code.
   * </p>
   *
   * @param code1
   *        The first part of the IR code.
   */
  public void setCode1(String code1) {
    this.code1 = code1;
  }

  /**
   * <p>
   *  Gets &lt;code&gt;code2&lt;/code&gt; for this {@link IrCode}.
   *  The second part of an IR code.
   * </p>
   *
   * @return Returns the second part of the IR code.
   */
  public String getCode2() {
    return this.code2;
  }

  /**
   * <p>
   *  Sets the &lt;code&gt;code2&lt;/code&gt; for this {@link IrCode}.
   *  The second part of an IR code.
   * </p>
   *
   * @param code2
   *        The second part of the IR code.
   */
  public void setCode2(String code2) {
    this.code2 = code2;
  }

  /**
   * <p>
   *  Computes the hash code for this {@link IrCode}.
   * </p>
   *
   * @return The hash code.
   */
  @Override
  public int hashCode() {
    // Boolean.TRUE hashes to 1231, Boolean.FALSE to 1237 and null to 0. So all three directInput
    // states give different hashes. Keep the fields in the same set as equals.
    return internalHashCodeCompute(classNameHashCode,
        this.getDeviceFunction(),
        this.isDirectInput(),
        this.getCode1(),
        this.getCode2());
  }

  private static int internalHashCodeCompute(Object... objs) {
    return Arrays.hashCode(objs);
  }

  /**
   * <p>
   *  Determines if this {@link IrCode} and the provided {@link Object} instance are equivalent.
   * </p>
   *
   * @return True if they are equivalent, False otherwise.
   */
  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof IrCode)) {
      return false;
    }

    IrCode that = (IrCode) obj;
    // Comparison stops at the first differing field. Two codes with all fields null are equal.
    return Objects.equals(this.getDeviceFunction(), that.getDeviceFunction()) &&
           Objects.equals(this.isDirectInput(), that.isDirectInput()) &&
           Objects.equals(this.getCode1(), that.getCode1()) &&
           Objects.equals(this.getCode2(), that.getCode2());
  }

  /**
   * <p>
   *  Creates a string representation of this {@link IrCode}.
   * </p>
   *
   * @return A string representation of this instance.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("IrCode(");
    sb.append("deviceFunction=");
    // Values print via their own toString, and nulls print as "null".
    sb.append(this.deviceFunction);
    sb.append(", ");
    sb.append("directInput=");
    sb.append(this.directInput);
    sb.append(", ");
    sb.append("code1=");
    sb.append(this.code1);
    sb.append(", ");
    sb.append("code2=");
    sb.append(this.code2);
    sb.append(")");
    return sb.toString();
  }

  /**
   * <p>
   *  Builds an instance of a {@link IrCode}.
   * </p>
   *
   */
  public static class Builder {
    /**
     * The value that will be used to set the device function field or property.
     */
    protected DeviceFunction deviceFunction;

    /**
     * The value that will be used to set the direct input field or property.
     */
    protected Boolean directInput;

    /**
     * The value that will be used to set the code 1 field or property.
     */
    protected String code1;

    /**
     * The value that will be used to set the code 2 field or property.
     */
    protected String code2;

    /**
     * <p>
     *  Sets the &lt;code&gt;deviceFunction&lt;/code&gt; for the {@link IrCode} being built.
     * </p>
     *
     * @param deviceFunction
     *        The device function.
     * @return Returns the instance of {@link Builder} used to build the {@link IrCode}.
     */
    public Builder withDeviceFunction(DeviceFunction deviceFunction) {
      this.deviceFunction = deviceFunction;
      return this;
    }

    /**
     * <p>
     *  Sets the &lt;code&gt;directInput&lt;/code&gt; for the {@link IrCode} being built.
     * </p>
     *
     * @param directInput
     *        The direct input flag.
     * @return Returns the instance of {@link Builder} used to build the {@link IrCode}.
     */
    public Builder withDirectInput(Boolean directInput) {
      this.directInput = directInput;
      return this;
    }

    /**
     * <p>
     *  Sets the &lt;code&gt;code1&lt;/code&gt; for the {@link IrCode} being built.
     * </p>
     *
     * @param code1
     *        The first part of the IR code.
     * @return Returns the instance of {@link Builder} used to build the {@link IrCode}.
     */
    public Builder withCode1(String code1) {
      this.code1 = code1;
      return this;
    }

    /**
     * <p>
     *  Sets the &lt;code&gt;code2&lt;/code&gt; for the {@link IrCode} being built.
     * </p>
     *
     * @param code2
     *        The second part of the IR code.
     * @return Returns the instance of {@link Builder} used to build the {@link IrCode}.
     */
    public Builder withCode2(String code2) {
      this.code2 = code2;
      return this;
    }

    /**
     * <p>
     *  Applies all provided values to the {@link IrCode}.
     * </p>
     *
     * @param code
     *        The instance of {@link IrCode} to which the property values should be applied.
     */
    protected void populate(IrCode code) {
      // Copies all four fields, so unset ones become null on the built code.
      code.setDeviceFunction(this.deviceFunction);
      code.setDirectInput(this.directInput);
      code.setCode1(this.code1);
      code.setCode2(this.code2);
    }

    /**
     * <p>
     *  Builds the {@link IrCode} with the applied field or property values.
     * </p>
     *
     * @return The new instance of {@link IrCode}.
     */
    public IrCode build() {
      // Each call yields a new IrCode. Earlier builds are unaffected by later with calls.
      IrCode code = new IrCode();
      populate(code);
      return code;
    }
  }
}
