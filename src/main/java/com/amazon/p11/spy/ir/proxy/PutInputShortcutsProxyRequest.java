package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

/**
 * Wrapper around the main payload for the PutInputShortcuts operation
 */
public class PutInputShortcutsProxyRequest {
    /**
     * Both fields are null until set. Nothing checks that payload is present or that emitterId is
     * non-empty.
     */
    private String emitterId;
    private PutInputShortcutsProxyPayload payload;

    // hash of the class name, combined into hashCode()
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.PutInputShortcutsProxyRequest");
    
    /** 
     * Create a typed builder for the PutInputShortcutsProxyRequest type.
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
     * getter for payload.
     * @return the value of payload as com.amazon.p11.spy.ir.proxy.PutInputShortcutsProxyPayload
     */
    public com.amazon.p11.spy.ir.proxy.PutInputShortcutsProxyPayload getPayload() {
        return this.payload;
    }
    
    /**
     * setter for payload.
     * @param payload  the value to store in payload as com.amazon.p11.spy.ir.proxy.PutInputShortcutsProxyPayload
     */
    public void setPayload(com.amazon.p11.spy.ir.proxy.PutInputShortcutsProxyPayload payload) {
        this.payload = payload;
    }
    
    /**
     * Getter for hashCode based on all serialized properties.
     *
     * @return Computed hash code for all serialized properties
     */
    @Override
    public int hashCode() {
        // The payload's own hashCode is folded in, so hashing recurses into its list and version.
        // A null payload adds 0.
        return internalHashCodeCompute(classNameHashCode, getEmitterId(), getPayload());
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
     * @return true if and only if obj is an instance of PutInputShortcutsProxyRequest
     * and all serialized properties are equal, otherwise false
     */
    @Override
    public boolean equals(Object obj) {
        // payload is compared with PutInputShortcutsProxyPayload.equals, so two requests are equal
        // only when their shortcut lists match element by element. instanceof also accepts
        // subclasses and rejects null.
        return (obj instanceof PutInputShortcutsProxyRequest)
        && Objects.equals(getEmitterId(), ((PutInputShortcutsProxyRequest)obj).getEmitterId()) 
        && Objects.equals(getPayload(), ((PutInputShortcutsProxyRequest)obj).getPayload()) ;
    }
    
    /**
     * The nested payload prints through its own toString, for example
     * payload=PutInputShortcutsProxyPayload(inputShortcuts=[], settingsVersion=1).
     */
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("PutInputShortcutsProxyRequest").append("(");
        s.append("emitterId=").append(emitterId);
        s.append(", ");
        s.append("payload=").append(payload);
        s.append(")");
        return s.toString();
        
    }
    
    
    /**
     * Builder to construct a PutInputShortcutsProxyRequest instance.
     */
    public static class Builder {
    
        protected String emitterId;
        
        /**
         * This is held by reference, so the same payload object can end up in every request built
         * from this builder.
         */
        protected com.amazon.p11.spy.ir.proxy.PutInputShortcutsProxyPayload payload;
        
        /**
         * Sets the emitterId for the instance being built.
         *
         * @param emitterId the value to store in emitterId
         * @return Fluent builder instance used to construct the PutInputShortcutsProxyRequest instance.
         */
        public Builder withEmitterId(String emitterId) {
            this.emitterId = emitterId;
            return this;
        }
        
        
        /**
         * Sets the payload for the instance being built.
         *
         * @param payload the value to store in payload
         * @return Fluent builder instance used to construct the PutInputShortcutsProxyRequest instance.
         */
        public Builder withPayload(com.amazon.p11.spy.ir.proxy.PutInputShortcutsProxyPayload payload) {
            this.payload = payload;
            return this;
        }
        
        
        /**
         *
         * Populate the fields of the provided instance with the values from this builder.
         *
         * @param result Instance to set the values into
         */
        protected void populate(PutInputShortcutsProxyRequest result) {
        
          result.setEmitterId(emitterId);
          result.setPayload(payload);
        }
        
        
        /**
         * Construct a PutInputShortcutsProxyRequest instance using the configuration of this builder.
         *
         * @return A new PutInputShortcutsProxyRequest instance configured with the settings from this builder
         */
        public PutInputShortcutsProxyRequest build() {
            // Each call gives a new request, but the payload is not copied. Later setter calls on
            // that payload affect every request holding it.
            PutInputShortcutsProxyRequest instance = new PutInputShortcutsProxyRequest();
            populate(instance);
            return instance;
        }
    }
}
