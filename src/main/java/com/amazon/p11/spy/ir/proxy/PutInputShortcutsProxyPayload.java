package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Wrapper around the inner-most payload for the PutInputShortcuts operation
 */
public class PutInputShortcutsProxyPayload {
    /**
     * The list is held by reference, not copied. Changes the caller makes to it afterwards show up
     * here and alter hashCode and equals results. Entries are untyped Object.
     */
    private List<Object> inputShortcuts;
    /**
     * Boxed, so the version can be absent. null and 0 both hash as 0, yet equals tells them apart.
     */
    private Integer settingsVersion;

    // hash of the class name, combined into hashCode()
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.PutInputShortcutsProxyPayload");
    
    /** 
     * Create a typed builder for the PutInputShortcutsProxyPayload type.
     * @return A typed Builder that can construct an instance configured by that builder.
     */
    public static Builder builder() {
        return new Builder();
    }
    
    /**
     * getter for inputShortcuts.
     * @return the value of inputShortcuts as List<Object>
     */
    public List<Object> getInputShortcuts() {
        return this.inputShortcuts;
    }
    
    /**
     * setter for inputShortcuts.
     * @param inputShortcuts  the value to store in inputShortcuts as List<Object>
     */
    public void setInputShortcuts(List<Object> inputShortcuts) {
        this.inputShortcuts = inputShortcuts;
    }
    
    /**
     * getter for settingsVersion.
     * @return the value of settingsVersion as Integer
     */
    public Integer getSettingsVersion() {
        return this.settingsVersion;
    }
    
    /**
     * setter for settingsVersion.
     * @param settingsVersion  the value to store in settingsVersion as Integer
     */
    public void setSettingsVersion(Integer settingsVersion) {
        this.settingsVersion = settingsVersion;
    }
    
    /**
     * Getter for hashCode based on all serialized properties.
     *
     * @return Computed hash code for all serialized properties
     */
    @Override
    public int hashCode() {
        // The list hash depends on element order and on each element's hashCode, so [a, b] and [b,
        // a] usually hash differently. A null list and a null version each count as 0.
        return internalHashCodeCompute(classNameHashCode, getInputShortcuts(), getSettingsVersion());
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
     * @return true if and only if obj is an instance of PutInputShortcutsProxyPayload
     * and all serialized properties are equal, otherwise false
     */
    @Override
    public boolean equals(Object obj) {
        // List equality needs the same elements in the same order, whatever the List class. A null
        // settingsVersion is not equal to 0.
        return (obj instanceof PutInputShortcutsProxyPayload)
        && Objects.equals(getInputShortcuts(), ((PutInputShortcutsProxyPayload)obj).getInputShortcuts()) 
        && Objects.equals(getSettingsVersion(), ((PutInputShortcutsProxyPayload)obj).getSettingsVersion()) ;
    }
    
    /**
     * The list prints in its own format, for example inputShortcuts=[a, b]. Fields are read
     * directly, not through getters.
     */
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("PutInputShortcutsProxyPayload").append("(");
        s.append("inputShortcuts=").append(inputShortcuts);
        s.append(", ");
        s.append("settingsVersion=").append(settingsVersion);
        s.append(")");
        return s.toString();
        
    }
    
    
    /**
     * Builder to construct a PutInputShortcutsProxyPayload instance.
     */
    public static class Builder {
    
        protected List<Object> inputShortcuts;
        
        protected Integer settingsVersion;
        
        /**
         * Sets the inputShortcuts for the instance being built.
         *
         * @param inputShortcuts the value to store in inputShortcuts
         * @return Fluent builder instance used to construct the PutInputShortcutsProxyPayload instance.
         */
        public Builder withInputShortcuts(List<Object> inputShortcuts) {
            this.inputShortcuts = inputShortcuts;
            return this;
        }
        
        
        /**
         * Sets the settingsVersion for the instance being built.
         *
         * @param settingsVersion the value to store in settingsVersion
         * @return Fluent builder instance used to construct the PutInputShortcutsProxyPayload instance.
         */
        public Builder withSettingsVersion(Integer settingsVersion) {
            this.settingsVersion = settingsVersion;
            return this;
        }
        
        
        /**
         *
         * Populate the fields of the provided instance with the values from this builder.
         *
         * @param result Instance to set the values into
         */
        protected void populate(PutInputShortcutsProxyPayload result) {
        
          result.setInputShortcuts(inputShortcuts);
          result.setSettingsVersion(settingsVersion);
        }
        
        
        /**
         * Construct a PutInputShortcutsProxyPayload instance using the configuration of this builder.
         *
         * @return A new PutInputShortcutsProxyPayload instance configured with the settings from this builder
         */
        public PutInputShortcutsProxyPayload build() {
            // The built payload shares the builder's list, so editing that list after build also
            // changes the payload.
            PutInputShortcutsProxyPayload instance = new PutInputShortcutsProxyPayload();
            populate(instance);
            return instance;
        }
    }
}
