package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;

/**
 * The model for store responses that convey a boolean.
 */
public class StoreResponse extends BooleanResponse {
  /**
   * Combined with super.hashCode(), this constant makes a StoreResponse and a BooleanResponse with
   * the same data tend to hash differently.
   */
  @SuppressWarnings("all")
  private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.StoreResponse");

  @SuppressWarnings("all")
  public StoreResponse() {
  }

  /**
   * Creates a builder for {@link StoreResponse StoreResponse}.
   * @return created builder
   */
  @SuppressWarnings("all")
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builder.
   * @see StoreResponse
   */
  @SuppressWarnings("all")
  public static class Builder extends BooleanResponse.Builder {
    /**
     * Builder method for {@literal data} parameter.
     * @param data target parameter
     * @return this builder for use in a chained invocation
     */
    @Override
    public Builder withData(Boolean data) {
      // Overridden to return this Builder type, so a chained call can still end in the build()
      // that returns StoreResponse.
      super.withData(data);
      return this;
    }

    protected void populate(StoreResponse storeResponse) {
      super.populate(storeResponse);
    }

    /**
     * Builds a new {@link StoreResponse StoreResponse}.
     * @return A new instance of StoreResponse
     */
    @Override
    public StoreResponse build() {
      // A StoreResponse must be created here, and populate fills in the inherited data.
      StoreResponse instance = new StoreResponse();
      populate(instance);
      return instance;
    }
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
   * Computes a hash code from the superclass hash code and the class name.
   * @return a hash code value for this object
   */
  @SuppressWarnings("all")
  public int hashCode() {
    // The superclass hash goes first and the class constant second: the result is 31*(31 +
    // super.hashCode()) + classNameHashCode.
    return internalHashCodeCompute(
        super.hashCode(),
        classNameHashCode);
  }

  @SuppressWarnings("all")
  public boolean equals(Object another) {
    // Both sides must be StoreResponse, and the comparison of the data is left to the superclass.
    if (!(another instanceof StoreResponse)) {
      return false;
    }
    StoreResponse other = (StoreResponse) another;
    return super.equals(other);
  }

  /**
   * Prints the value {@code StoreResponse} with attribute values.
   * @return A string representation of the value
   */
  @Override
  @SuppressWarnings("all")
  public String toString() {
    return "StoreResponse("
        + "super=" + super.toString() + ")";
  }
}
