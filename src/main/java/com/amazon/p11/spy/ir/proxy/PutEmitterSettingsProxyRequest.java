package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

/**
 * Request wrapper for the PutEmitterSettings operation
 */
public class PutEmitterSettingsProxyRequest {
    /**
     * This is the only field, so it alone drives equals, hashCode and toString. It is null until
     * set, and nothing checks its form.
     */
    private String emitterId;

    // hash of the class name, combined into hashCode()
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.PutEmitterSettingsProxyRequest");
    
    /** 
     * Create a typed builder for the PutEmitterSettingsProxyRequest type.
     * @return A typed Builder that can construct an instance configured by that builder.
     */
    public static Builder builder() {
        return new Builder();
    }
    
    /**
     * getter for emitterId.
     * @return the value of emitterId as String
     */
    public String getEmitterId() {
        return this.emitterId;
    }
    
    /**
     * setter for emitterId.
     * @param emitterId  the value to store in emitterId as String
     */
    public void setEmitterId(String emitterId) {
        this.emitterId = emitterId;
    }
    
    /**
     * Getter for hashCode based on all serialized properties.
     *
     * @return Computed hash code for all serialized properties
     */
    @Override
    public int hashCode() {
        // The class-name hash is folded in first, so another proxy class holding the same
        // emitterId usually hashes differently. A null emitterId contributes 0.
        return internalHashCodeCompute(classNameHashCode, getEmitterId());
    }

    /**
     * Generic static hash code computation helper.
     *
     * @param items  the array of object for which to compute the combined hash code
     * @return Computed hash code for the array
     */
    private static int internalHashCodeCompute(Object... items) {
      return Arrays.hashCode(items);
    }
    /**
     * Compare based on the equivalence of all serialized properties.
     *
     * @return true if and only if obj is an instance of PutEmitterSettingsProxyRequest
     * and all serialized properties are equal, otherwise false
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof rejects null and accepts subclasses. Two instances whose emitterId is null
        // are equal.
        return (obj instanceof PutEmitterSettingsProxyRequest)
        && Objects.equals(getEmitterId(), ((PutEmitterSettingsProxyRequest)obj).getEmitterId()) ;
    }
    
    /**
     * A null emitterId prints as PutEmitterSettingsProxyRequest(emitterId=null).
     */
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("PutEmitterSettingsProxyRequest").append("(");
        s.append("emitterId=").append(emitterId);
        s.append(")");
        return s.toString();
        
    }
    
    
    /**
     * Builder to construct a PutEmitterSettingsProxyRequest instance.
     */
    public static class Builder {
    
        /**
         * This stays null if withEmitterId is never called, and build still succeeds.
         */
        protected String emitterId;
        
        /**
         * Sets the emitterId for the instance being built.
         *
         * @param emitterId the value to store in emitterId
         * @return Fluent builder instance used to construct the PutEmitterSettingsProxyRequest instance.
         */
        public Builder withEmitterId(String emitterId) {
            this.emitterId = emitterId;
            return this;
        }
        
        
        /**
         *
         * Populate the fields of the provided instance with the values from this builder.
         *
         * @param result Instance to set the values into
         */
        protected void populate(PutEmitterSettingsProxyRequest result) {
        
          result.setEmitterId(emitterId);
        }
        
        
        /**
         * Construct a PutEmitterSettingsProxyRequest instance using the configuration of this builder.
         *
         * @return A new PutEmitterSettingsProxyRequest instance configured with the settings from this builder
         */
        public PutEmitterSettingsProxyRequest build() {
            // Each build gives a new instance. The builder can be reused, and later calls reflect
            // any with-calls made in between.
            PutEmitterSettingsProxyRequest instance = new PutEmitterSettingsProxyRequest();
            populate(instance);
            return instance;
        }
    }
}
