package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

import lombok.Setter;

/**
 * The model for TtsRequest requests.
 */
public class TtsRequest {

  /**
   * Both values are free-form strings with no validation, and either may be null.
   */
  @Setter private String language;
  @Setter private String version;

  /**
   * This constant is 31 + the name's String hash and is fixed across runs. It keeps a TtsRequest
   * hash apart from other two-string models.
   */
  @SuppressWarnings("all")
  private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.TtsRequest");

  @SuppressWarnings("all")
  public TtsRequest() {
  }

  /**
   * Creates a builder for {@link TtsRequest TtsRequest}.
   * @return created builder
   */
  @SuppressWarnings("all")
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builder.
   * @see TtsRequest
   */
  @SuppressWarnings("all")
  public static class Builder {
    protected String language;
    protected String version;

    /**
     * Builder method for language parameter.
     * @param language language parameter
     * @return this builder for use in a chained invocation
     */
    public Builder withLanguage(String language) {
      this.language = language;
      return this;
    }

    /**
     * Builder method for version parameter.
     * @param version version parameter
     * @return this builder for use in a chained invocation
     */
    public Builder withVersion(String version) {
      this.version = version;
      return this;
    }

    /**
     * Both strings are set exactly as given, and nulls are kept.
     */
    protected void populate(TtsRequest ttsRequest) {
      ttsRequest.setLanguage(language);
      ttsRequest.setVersion(version);
    }

    /**
     * Builds a new {@link TtsRequest TtsRequest}.
     * @return A new instance of TtsRequest
     */
    public TtsRequest build() {
      TtsRequest instance = new TtsRequest();
      populate(instance);
      return instance;
    }
  }

  @SuppressWarnings("all")
  public String getLanguage() {
    return language;
  }

  @SuppressWarnings("all")
  public String getVersion() {
    return version;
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
    // The result is 31*(31*(31 + classNameHashCode) + h(language)) + h(version), where a null
    // string counts as 0.
    return internalHashCodeCompute(
        classNameHashCode,
        this.getLanguage(),
        this.getVersion());
  }

  @SuppressWarnings("all")
  public boolean equals(Object another) {
    if (!(another instanceof TtsRequest)) {
      return false;
    }
    TtsRequest other = (TtsRequest) another;
    // The match is exact and case-sensitive, so differently cased values for language or version
    // are not equal.
    return Objects.equals(getLanguage(), other.getLanguage())
        && Objects.equals(getVersion(), other.getVersion());
  }

  /**
   * Prints the value {@code TtsRequest} with attribute values.
   * @return A string representation of the value
   */
  @Override
  @SuppressWarnings("all")
  public String toString() {
    return "TtsRequest("
        + "language=" + language
        + ", version=" + version + ")";
  }
}
