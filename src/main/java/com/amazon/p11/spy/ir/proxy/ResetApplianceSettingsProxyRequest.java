package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

/**
 * Wrapper around the main payload for the ResetApplianceSettings operation
 */
public class ResetApplianceSettingsProxyRequest {
    /**
     * Both fields are null until set. Nothing requires a payload or a non-empty emitterId.
     */
    private String emitterId;
    private ResetApplianceSettingsProxyRequestPayload payload;

    // hash of the class name, combined into hashCode()
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.ResetApplianceSettingsProxyRequest");
    
    /** 
     * Create a typed builder for the ResetApplianceSettingsProxyRequest type.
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
     * @return the value of payload as com.amazon.p11.spy.ir.proxy.ResetApplianceSettingsProxyRequestPayload
     */
    public com.amazon.p11.spy.ir.proxy.ResetApplianceSettingsProxyRequestPayload getPayload() {
        return this.payload;
    }
    
    /**
     * setter for payload.
     * @param payload  the value to store in payload as com.amazon.p11.spy.ir.proxy.ResetApplianceSettingsProxyRequestPayload
     */
    public void setPayload(com.amazon.p11.spy.ir.proxy.ResetApplianceSettingsProxyRequestPayload payload) {
        this.payload = payload;
    }
    
    /**
     * Getter for hashCode based on all serialized properties.
     *
     * @return Computed hash code for all serialized properties
     */
    @Override
    public int hashCode() {
        // The payload's hashCode is folded in, so hashing recurses into its version and role name.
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
     * @return true if and only if obj is an instance of ResetApplianceSettingsProxyRequest
     * and all serialized properties are equal, otherwise false
     */
    @Override
    public boolean equals(Object obj) {
        // payload is compared with ResetApplianceSettingsProxyRequestPayload.equals, so a
        // differing version or role name makes two requests unequal. instanceof rejects null and
        // accepts subclasses.
        return (obj instanceof ResetApplianceSettingsProxyRequest)
        && Objects.equals(getEmitterId(), ((ResetApplianceSettingsProxyRequest)obj).getEmitterId()) 
        && Objects.equals(getPayload(), ((ResetApplianceSettingsProxyRequest)obj).getPayload()) ;
    }
    
    /**
     * The nested payload prints through its own toString, for example
     * payload=ResetApplianceSettingsProxyRequestPayload(version=2, perceivedRoleName=null).
     */
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("ResetApplianceSettingsProxyRequest").append("(");
        s.append("emitterId=").append(emitterId);
        s.append(", ");
        s.append("payload=").append(payload);
        s.append(")");
        return s.toString();
        
    }
    
    
    /**
     * Builder to construct a ResetApplianceSettingsProxyRequest instance.
     */
    public static class Builder {
    
        protected String emitterId;
        
        /**
         * This is held by reference, so one payload object can be shared by every request built
         * from this builder.
         */
        protected com.amazon.p11.spy.ir.proxy.ResetApplianceSettingsProxyRequestPayload payload;
        
        /**
         * Sets the emitterId for the instance being built.
         *
         * @param emitterId the value to store in emitterId
         * @return Fluent builder instance used to construct the ResetApplianceSettingsProxyRequest instance.
         */
        public Builder withEmitterId(String emitterId) {
            this.emitterId = emitterId;
            return this;
        }
        
        
        /**
         * Sets the payload for the instance being built.
         *
         * @param payload the value to store in payload
         * @return Fluent builder instance used to construct the ResetApplianceSettingsProxyRequest instance.
         */
        public Builder withPayload(com.amazon.p11.spy.ir.proxy.ResetApplianceSettingsProxyRequestPayload payload) {
            this.payload = payload;
            return this;
        }
        
        
        /**
         *
         * Populate the fields of the provided instance with the values from this builder.
         *
         * @param result Instance to set the values into
         */
        protected void populate(ResetApplianceSettingsProxyRequest result) {
        
          result.setEmitterId(emitterId);
          result.setPayload(payload);
        }
        
        
        /**
         * Construct a ResetApplianceSettingsProxyRequest instance using the configuration of this builder.
         *
         * @return A new ResetApplianceSettingsProxyRequest instance configured with the settings from this builder
         */
        public ResetApplianceSettingsProxyRequest build() {
            // Each call gives a new request, but the payload is not copied. Setter calls on it
            // later affect every request holding it.
            ResetApplianceSettingsProxyRequest instance = new ResetApplianceSettingsProxyRequest();
            populate(instance);
            return instance;
        }
    }
}
