package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

/**
 * Wrapper around the inner-most payload for the ResetApplianceSettings operation
 */
public class ResetApplianceSettingsProxyRequestPayload {
    /**
     * Boxed, so version can be absent. null and 0 both hash as 0, yet equals tells them apart.
     */
    private Integer version;
    /**
     * Stored as given; nothing checks it against any known role.
     */
    private String perceivedRoleName;

    // hash of the class name, combined into hashCode()
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.ResetApplianceSettingsProxyRequestPayload");
    
    /** 
     * Create a typed builder for the ResetApplianceSettingsProxyRequestPayload type.
     * @return A typed Builder that can construct an instance configured by that builder.
     */
    public static Builder builder() {
        return new Builder();
    }
    
    /**
     * getter for version.
     * @return the value of version as Integer
     */
    public Integer getVersion() {
        return this.version;
    }
    
    /**
     * setter for version.
     * @param version  the value to store in version as Integer
     */
    public void setVersion(Integer version) {
        this.version = version;
    }
    
    /**
     * getter for perceivedRoleName.
     * @return the value of perceivedRoleName as String
     */
    public String getPerceivedRoleName() {
        return this.perceivedRoleName;
    }
    
    /**
     * setter for perceivedRoleName.
     * @param perceivedRoleName  the value to store in perceivedRoleName as String
     */
    public void setPerceivedRoleName(String perceivedRoleName) {
        this.perceivedRoleName = perceivedRoleName;
    }
    
    /**
     * Getter for hashCode based on all serialized properties.
     *
     * @return Computed hash code for all serialized properties
     */
    @Override
    public int hashCode() {
        // With c as classNameHashCode, version 3 and a null role name, this gives 31 * (31 * (31 +
        // c) + 3), with int overflow wrapping.
        return internalHashCodeCompute(classNameHashCode, getVersion(), getPerceivedRoleName());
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
     * @return true if and only if obj is an instance of ResetApplianceSettingsProxyRequestPayload
     * and all serialized properties are equal, otherwise false
     */
    @Override
    public boolean equals(Object obj) {
        // String equality is case-sensitive, so role names differing only in case make the
        // payloads unequal. A null version and 0 are also unequal.
        return (obj instanceof ResetApplianceSettingsProxyRequestPayload)
        && Objects.equals(getVersion(), ((ResetApplianceSettingsProxyRequestPayload)obj).getVersion()) 
        && Objects.equals(getPerceivedRoleName(), ((ResetApplianceSettingsProxyRequestPayload)obj).getPerceivedRoleName()) ;
    }
    
    /**
     * Null fields print as null, for example
     * ResetApplianceSettingsProxyRequestPayload(version=null, perceivedRoleName=null).
     */
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("ResetApplianceSettingsProxyRequestPayload").append("(");
        s.append("version=").append(version);
        s.append(", ");
        s.append("perceivedRoleName=").append(perceivedRoleName);
        s.append(")");
        return s.toString();
        
    }
    
    
    /**
     * Builder to construct a ResetApplianceSettingsProxyRequestPayload instance.
     */
    public static class Builder {
    
        /**
         * Both stay null unless set, and build requires neither.
         */
        protected Integer version;
        
        protected String perceivedRoleName;
        
        /**
         * Sets the version for the instance being built.
         *
         * @param version the value to store in version
         * @return Fluent builder instance used to construct the ResetApplianceSettingsProxyRequestPayload instance.
         */
        public Builder withVersion(Integer version) {
            this.version = version;
            return this;
        }
        
        
        /**
         * Sets the perceivedRoleName for the instance being built.
         *
         * @param perceivedRoleName the value to store in perceivedRoleName
         * @return Fluent builder instance used to construct the ResetApplianceSettingsProxyRequestPayload instance.
         */
        public Builder withPerceivedRoleName(String perceivedRoleName) {
            this.perceivedRoleName = perceivedRoleName;
            return this;
        }
        
        
        /**
         *
         * Populate the fields of the provided instance with the values from this builder.
         *
         * @param result Instance to set the values into
         */
        protected void populate(ResetApplianceSettingsProxyRequestPayload result) {
        
          result.setVersion(version);
          result.setPerceivedRoleName(perceivedRoleName);
        }
        
        
        /**
         * Construct a ResetApplianceSettingsProxyRequestPayload instance using the configuration of this builder.
         *
         * @return A new ResetApplianceSettingsProxyRequestPayload instance configured with the settings from this builder
         */
        public ResetApplianceSettingsProxyRequestPayload build() {
            // Each call returns a new payload from the builder's current values. The builder can
            // keep being changed and reused.
            ResetApplianceSettingsProxyRequestPayload instance = new ResetApplianceSettingsProxyRequestPayload();
            populate(instance);
            return instance;
        }
    }
}
