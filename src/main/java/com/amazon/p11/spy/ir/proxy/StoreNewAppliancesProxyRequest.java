package com.amazon.p11.spy.ir.proxy;

import com.amazon.p11.spy.userdata.CreateAppliancesParams;

import java.util.Arrays;
import java.util.Objects;

import lombok.Setter;

/**
 * The model for StoreNewAppliancesProxy requests.
 */
public class StoreNewAppliancesProxyRequest {

  /**
   * Both fields start null and nothing here requires them to be set. Callers that need an
   * emitterId must check for it themselves.
   */
  @Setter private String emitterId;
  @Setter private CreateAppliancesParams payload;

  /**
   * This constant is 31 + the name's String hash, fixed across runs, and it keeps this type's hash
   * apart from models with the same fields.
   */
  @SuppressWarnings("all")
  private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.StoreNewAppliancesProxyRequest");

  @SuppressWarnings("all")
  public StoreNewAppliancesProxyRequest() {
  }

  /**
   * Creates a builder for {@link StoreNewAppliancesProxyRequest StoreNewAppliancesProxyRequest}.
   * @return created builder
   */
  @SuppressWarnings("all")
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builder.
   * @see StoreNewAppliancesProxyRequest
   */
  @SuppressWarnings("all")
  public static class Builder {
    protected String emitterId;
    protected CreateAppliancesParams payload;

    /**
     * Builder method for emitterId parameter.
     * @param emitterId emitterId parameter
     * @return this builder for use in a chained invocation
     */
    public Builder withEmitterId(String emitterId) {
      this.emitterId = emitterId;
      return this;
    }

    /**
     * Builder method for payload parameter.
     * @param payload payload parameter
     * @return this builder for use in a chained invocation
     */
    public Builder withPayload(CreateAppliancesParams payload) {
      this.payload = payload;
      return this;
    }

    /**
     * Copies references, so the payload object is shared between the builder and each built
     * request.
     */
    protected void populate(StoreNewAppliancesProxyRequest storeNewAppliancesProxyRequest) {
      storeNewAppliancesProxyRequest.setEmitterId(emitterId);
      storeNewAppliancesProxyRequest.setPayload(payload);
    }

    /**
     * Builds a new {@link StoreNewAppliancesProxyRequest StoreNewAppliancesProxyRequest}.
     * @return A new instance of StoreNewAppliancesProxyRequest
     */
    public StoreNewAppliancesProxyRequest build() {
      StoreNewAppliancesProxyRequest instance = new StoreNewAppliancesProxyRequest();
      populate(instance);
      return instance;
    }
  }

  @SuppressWarnings("all")
  public String getEmitterId() {
    return emitterId;
  }

  @SuppressWarnings("all")
  public CreateAppliancesParams getPayload() {
    return payload;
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
    // With class constant c, the result is 31*(31*(31 + c) + h(emitterId)) + h(payload), where a
    // null field counts as 0.
    return internalHashCodeCompute(
        classNameHashCode,
        this.getEmitterId(),
        this.getPayload());
  }

  @SuppressWarnings("all")
  public boolean equals(Object another) {
    if (!(another instanceof StoreNewAppliancesProxyRequest)) {
      return false;
    }
    StoreNewAppliancesProxyRequest other = (StoreNewAppliancesProxyRequest) another;
    // emitterId is matched exactly and case-sensitively, and a null matches only null.
    return Objects.equals(getEmitterId(), other.getEmitterId())
        && Objects.equals(getPayload(), other.getPayload());
  }

  /**
   * Prints the value {@code StoreNewAppliancesProxyRequest} with attribute values.
   * @return A string representation of the value
   */
  @Override
  @SuppressWarnings("all")
  public String toString() {
    return "StoreNewAppliancesProxyRequest("
        + "emitterId=" + emitterId
        + ", payload=" + payload + ")";
  }
}
