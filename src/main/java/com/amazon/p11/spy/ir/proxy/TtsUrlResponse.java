/*
 * Holds a single map from string keys to URL strings, with value-based equality, hashing and a
 * fluent builder. A caller gets a Builder from builder() and chains withUrlsByStringId. Then
 * build() creates a fresh instance and copies the builder's field into it through populate.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

public class TtsUrlResponse {
  /**
   * Computed once when the class loads as Arrays.hashCode of a one-element array, which equals 31
   * plus the string's hashCode; it seeds every instance hash.
   */
  private static final int classNameHashCode =
      internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.TtsUrlResponse");
  private Map<String, String> urlsByStringId;

  public static Builder builder() {
    return new Builder();
  }

  public Map<String, String> getUrlsByStringId() {
    return urlsByStringId;
  }

  public void setUrlsByStringId(Map<String, String> urlsByStringId) {
    this.urlsByStringId = urlsByStringId;
  }

  @Override
  public int hashCode() {
    // A null map adds 0 to the array hash, so two instances with null maps hash alike.
    return internalHashCodeCompute(classNameHashCode, getUrlsByStringId());
  }

  private static int internalHashCodeCompute(Object... objects) {
    return Arrays.hashCode(objects);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof TtsUrlResponse)) {
      return false;
    }
    TtsUrlResponse other = (TtsUrlResponse) obj;
    return Objects.equals(this.getUrlsByStringId(), other.getUrlsByStringId());
  }

  @Override
  public String toString() {
    return "TtsUrlResponse" + "(" + "urlsByStringId=" + this.urlsByStringId + ")";
  }

  public static class Builder {
    protected Map<String, String> urlsByStringId;

    public Builder() {}

    public Builder withUrlsByStringId(Map<String, String> urlsByStringId) {
      this.urlsByStringId = urlsByStringId;
      return this;
    }

    protected void populate(TtsUrlResponse instance) {
      instance.setUrlsByStringId(this.urlsByStringId);
    }

    public TtsUrlResponse build() {
      TtsUrlResponse instance = new TtsUrlResponse();
      populate(instance);
      return instance;
    }
  }
}
