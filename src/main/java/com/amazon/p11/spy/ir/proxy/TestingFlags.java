package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import lombok.Setter;

/**
 * A model for requesting which kind of testing to perform during user testing hub testing.
 */
public class TestingFlags {

  /**
   * Each flag is a nullable Boolean, so it has three states. Nothing here picks a default for
   * null, and unboxing an unset flag throws NullPointerException.
   */
  @Setter private Boolean testPower;
  @Setter private Boolean testVolume;
  @Setter private Boolean testInput;
  @Setter private Boolean userPrompt;
  @Setter private Boolean brandConfirmationRequired;
  @Setter private Boolean skipPowerTestingRegardlessOfTopology;
  /**
   * There is no range, sign or emptiness check, and null elements are accepted. The order of
   * entries matters for equals and hashCode.
   */
  @Setter private List<Integer> powerOffWaitTimesInMillis;

  /**
   * This constant is 31 + the name's String hash, the same on every run. It separates this type's
   * hash from models with matching fields.
   */
  @SuppressWarnings("all")
  private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.TestingFlags");

  @SuppressWarnings("all")
  public TestingFlags() {
  }

  /**
   * Creates a builder for {@link TestingFlags TestingFlags}.
   * @return created builder
   */
  @SuppressWarnings("all")
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builder.
   * @see TestingFlags
   */
  @SuppressWarnings("all")
  public static class Builder {
    protected Boolean testPower;
    protected Boolean testVolume;
    protected Boolean testInput;
    protected Boolean userPrompt;
    protected Boolean brandConfirmationRequired;
    protected Boolean skipPowerTestingRegardlessOfTopology;
    /**
     * All builder fields start null, so any with* call that is skipped leaves that flag unset
     * rather than false.
     */
    protected List<Integer> powerOffWaitTimesInMillis;

    /**
     * Builder method for testPower parameter.
     * @param testPower testPower parameter
     * @return this builder for use in a chained invocation
     */
    public Builder withTestPower(Boolean testPower) {
      this.testPower = testPower;
      return this;
    }

    /**
     * Builder method for testVolume parameter.
     * @param testVolume testVolume parameter
     * @return this builder for use in a chained invocation
     */
    public Builder withTestVolume(Boolean testVolume) {
      this.testVolume = testVolume;
      return this;
    }

    /**
     * Builder method for testInput parameter.
     * @param testInput testInput parameter
     * @return this builder for use in a chained invocation
     */
    public Builder withTestInput(Boolean testInput) {
      this.testInput = testInput;
      return this;
    }

    /**
     * Builder method for userPrompt parameter.
     * @param userPrompt userPrompt parameter
     * @return this builder for use in a chained invocation
     */
    public Builder withUserPrompt(Boolean userPrompt) {
      this.userPrompt = userPrompt;
      return this;
    }

    /**
     * Builder method for brandConfirmationRequired parameter.
     * @param brandConfirmationRequired brandConfirmationRequired parameter
     * @return this builder for use in a chained invocation
     */
    public Builder withBrandConfirmationRequired(Boolean brandConfirmationRequired) {
      this.brandConfirmationRequired = brandConfirmationRequired;
      return this;
    }

    /**
     * Builder method for skipPowerTestingRegardlessOfTopology parameter.
     * @param skipPowerTestingRegardlessOfTopology skipPowerTestingRegardlessOfTopology parameter
     * @return this builder for use in a chained invocation
     */
    public Builder withSkipPowerTestingRegardlessOfTopology(Boolean skipPowerTestingRegardlessOfTopology) {
      this.skipPowerTestingRegardlessOfTopology = skipPowerTestingRegardlessOfTopology;
      return this;
    }

    /**
     * Builder method for powerOffWaitTimesInMillis parameter.
     * @param powerOffWaitTimesInMillis powerOffWaitTimesInMillis parameter
     * @return this builder for use in a chained invocation
     */
    public Builder withPowerOffWaitTimesInMillis(List<Integer> powerOffWaitTimesInMillis) {
      this.powerOffWaitTimesInMillis = powerOffWaitTimesInMillis;
      return this;
    }

    /**
     * The list reference is shared, so changing it after build() changes the built flags.
     */
    protected void populate(TestingFlags testingFlags) {
      testingFlags.setTestPower(testPower);
      testingFlags.setTestVolume(testVolume);
      testingFlags.setTestInput(testInput);
      testingFlags.setUserPrompt(userPrompt);
      testingFlags.setBrandConfirmationRequired(brandConfirmationRequired);
      testingFlags.setSkipPowerTestingRegardlessOfTopology(skipPowerTestingRegardlessOfTopology);
      testingFlags.setPowerOffWaitTimesInMillis(powerOffWaitTimesInMillis);
    }

    /**
     * Builds a new {@link TestingFlags TestingFlags}.
     * @return A new instance of TestingFlags
     */
    public TestingFlags build() {
      TestingFlags instance = new TestingFlags();
      populate(instance);
      return instance;
    }
  }

  /**
   * Callers that write if (flags.isTestPower()) throw when testPower was never set.
   */
  @SuppressWarnings("all")
  public Boolean isTestPower() {
    return testPower;
  }

  @SuppressWarnings("all")
  public Boolean isTestVolume() {
    return testVolume;
  }

  @SuppressWarnings("all")
  public Boolean isTestInput() {
    return testInput;
  }

  @SuppressWarnings("all")
  public Boolean isUserPrompt() {
    return userPrompt;
  }

  @SuppressWarnings("all")
  public Boolean isBrandConfirmationRequired() {
    return brandConfirmationRequired;
  }

  @SuppressWarnings("all")
  public Boolean isSkipPowerTestingRegardlessOfTopology() {
    return skipPowerTestingRegardlessOfTopology;
  }

  @SuppressWarnings("all")
  public List<Integer> getPowerOffWaitTimesInMillis() {
    return powerOffWaitTimesInMillis;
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
    // The class constant and seven fields are folded as h = 31*h + hash. Boolean.TRUE hashes to
    // 1231, FALSE to 1237 and null to 0, so true, false and unset each give a different result.
    return internalHashCodeCompute(
        classNameHashCode,
        this.isTestPower(),
        this.isTestVolume(),
        this.isTestInput(),
        this.isUserPrompt(),
        this.isBrandConfirmationRequired(),
        this.isSkipPowerTestingRegardlessOfTopology(),
        this.getPowerOffWaitTimesInMillis());
  }

  @SuppressWarnings("all")
  public boolean equals(Object another) {
    if (!(another instanceof TestingFlags)) {
      return false;
    }
    TestingFlags other = (TestingFlags) another;
    // All seven fields must match, and a null matches only null. The list is compared element by
    // element in order.
    return Objects.equals(isTestPower(), other.isTestPower())
        && Objects.equals(isTestVolume(), other.isTestVolume())
        && Objects.equals(isTestInput(), other.isTestInput())
        && Objects.equals(isUserPrompt(), other.isUserPrompt())
        && Objects.equals(isBrandConfirmationRequired(), other.isBrandConfirmationRequired())
        && Objects.equals(isSkipPowerTestingRegardlessOfTopology(), other.isSkipPowerTestingRegardlessOfTopology())
        && Objects.equals(getPowerOffWaitTimesInMillis(), other.getPowerOffWaitTimesInMillis());
  }

  /**
   * Prints the value {@code TestingFlags} with attribute values.
   * @return A string representation of the value
   */
  @Override
  @SuppressWarnings("all")
  public String toString() {
    // Unset flags print as "null", which keeps them distinguishable from false in logs.
    return "TestingFlags("
        + "testPower=" + testPower
        + ", testVolume=" + testVolume
        + ", testInput=" + testInput
        + ", userPrompt=" + userPrompt
        + ", brandConfirmationRequired=" + brandConfirmationRequired
        + ", skipPowerTestingRegardlessOfTopology=" + skipPowerTestingRegardlessOfTopology
        + ", powerOffWaitTimesInMillis=" + powerOffWaitTimesInMillis + ")";
  }
}
