package com.amazon.p11.spy.ir.proxy;

import com.amazon.p11.spy.userdata.EmitterSettings;

import java.util.Arrays;
import java.util.Objects;

/**
 * Wrapper around the main response payload for the PutInputShortcuts operation
 */
public class PutInputShortcutsProxyResponse {
    /**
     * Values are stored as given, with no checks. An unset statusCode reads 0 and unset object
     * fields read null. Every field listed here also appears in hashCode, equals, toString, the
     * Builder and populate, and they must stay in step.
     */
    private int statusCode;
    private EmitterSettings data;
    private String message;
    private String errorQualifier;

    // hash of the class name, combined into hashCode()
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.PutInputShortcutsProxyResponse");
    
    /** 
     * Create a typed builder for the PutInputShortcutsProxyResponse type.
     * @return A typed Builder that can construct an instance configured by that builder.
     */
    public static Builder builder() {
        return new Builder();
    }
    
    /**
     * getter for statusCode.
     * @return the value of statusCode as int
     */
    public int getStatusCode() {
        return this.statusCode;
    }
    
    /**
     * setter for statusCode.
     * @param statusCode  the value to store in statusCode as int
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
    
    /**
     * getter for data.
     * @return the value of data as EmitterSettings
     */
    public EmitterSettings getData() {
        return this.data;
    }
    
    /**
     * setter for data.
     * @param data  the value to store in data as EmitterSettings
     */
    public void setData(EmitterSettings data) {
        this.data = data;
    }
    
    /**
     * getter for message.
     * @return the value of message as String
     */
    public String getMessage() {
        return this.message;
    }
    
    /**
     * setter for message.
     * @param message  the value to store in message as String
     */
    public void setMessage(String message) {
        this.message = message;
    }
    
    /**
     * getter for errorQualifier.
     * @return the value of errorQualifier as String
     */
    public String getErrorQualifier() {
        return this.errorQualifier;
    }
    
    /**
     * setter for errorQualifier.
     * @param errorQualifier  the value to store in errorQualifier as String
     */
    public void setErrorQualifier(String errorQualifier) {
        this.errorQualifier = errorQualifier;
    }
    
    /**
     * Getter for hashCode based on all serialized properties.
     *
     * @return Computed hash code for all serialized properties
     */
    @Override
    public int hashCode() {
        // The order follows equals. Arrays.hashCode starts from 1 and applies 31 * result + item
        // hash per item, with wrapping int arithmetic and 0 for null. A statusCode of 500 adds 500
        // at its step once boxed.
        return internalHashCodeCompute(classNameHashCode, getStatusCode(), getData(), getMessage(), getErrorQualifier());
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
     * @return true if and only if obj is an instance of PutInputShortcutsProxyResponse
     * and all serialized properties are equal, otherwise false
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof makes a null argument return false and lets subclasses through. The int
        // statusCode is boxed and compared by Integer value. data relies on
        // EmitterSettings.equals, and matching nulls are equal.
        return (obj instanceof PutInputShortcutsProxyResponse)
        && Objects.equals(getStatusCode(), ((PutInputShortcutsProxyResponse)obj).getStatusCode()) 
        && Objects.equals(getData(), ((PutInputShortcutsProxyResponse)obj).getData()) 
        && Objects.equals(getMessage(), ((PutInputShortcutsProxyResponse)obj).getMessage()) 
        && Objects.equals(getErrorQualifier(), ((PutInputShortcutsProxyResponse)obj).getErrorQualifier()) ;
    }
    
    /**
     * Unlike hashCode and equals, this reads fields rather than getters. An empty instance prints
     * PutInputShortcutsProxyResponse(statusCode=0, data=null, message=null, errorQualifier=null).
     */
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("PutInputShortcutsProxyResponse").append("(");
        s.append("statusCode=").append(statusCode);
        s.append(", ");
        s.append("data=").append(data);
        s.append(", ");
        s.append("message=").append(message);
        s.append(", ");
        s.append("errorQualifier=").append(errorQualifier);
        s.append(")");
        return s.toString();
        
    }
    
    
    /**
     * Builder to construct a PutInputShortcutsProxyResponse instance.
     */
    public static class Builder {
    
        /**
         * Builder fields left untouched pass 0 for statusCode and null for the others into the
         * instance.
         */
        protected int statusCode;
        
        protected EmitterSettings data;
        
        protected String message;
        
        protected String errorQualifier;
        
        /**
         * Sets the statusCode for the instance being built.
         *
         * @param statusCode the value to store in statusCode
         * @return Fluent builder instance used to construct the PutInputShortcutsProxyResponse instance.
         */
        public Builder withStatusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }
        
        
        /**
         * Sets the data for the instance being built.
         *
         * @param data the value to store in data
         * @return Fluent builder instance used to construct the PutInputShortcutsProxyResponse instance.
         */
        public Builder withData(EmitterSettings data) {
            this.data = data;
            return this;
        }
        
        
        /**
         * Sets the message for the instance being built.
         *
         * @param message the value to store in message
         * @return Fluent builder instance used to construct the PutInputShortcutsProxyResponse instance.
         */
        public Builder withMessage(String message) {
            this.message = message;
            return this;
        }
        
        
        /**
         * Sets the errorQualifier for the instance being built.
         *
         * @param errorQualifier the value to store in errorQualifier
         * @return Fluent builder instance used to construct the PutInputShortcutsProxyResponse instance.
         */
        public Builder withErrorQualifier(String errorQualifier) {
            this.errorQualifier = errorQualifier;
            return this;
        }
        
        
        /**
         *
         * Populate the fields of the provided instance with the values from this builder.
         *
         * @param result Instance to set the values into
         */
        protected void populate(PutInputShortcutsProxyResponse result) {
        
          result.setStatusCode(statusCode);
          result.setData(data);
          result.setMessage(message);
          result.setErrorQualifier(errorQualifier);
        }
        
        
        /**
         * Construct a PutInputShortcutsProxyResponse instance using the configuration of this builder.
         *
         * @return A new PutInputShortcutsProxyResponse instance configured with the settings from this builder
         */
        public PutInputShortcutsProxyResponse build() {
            // Every call returns a distinct instance, yet data is shared by reference among all
            // responses built here.
            PutInputShortcutsProxyResponse instance = new PutInputShortcutsProxyResponse();
            populate(instance);
            return instance;
        }
    }
}
