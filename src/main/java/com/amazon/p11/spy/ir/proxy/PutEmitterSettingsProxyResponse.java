package com.amazon.p11.spy.ir.proxy;

import com.amazon.p11.spy.userdata.EmitterSettings;

import java.util.Arrays;
import java.util.Objects;

/**
 * Wrapper around the main response payload for the PutEmitterSettings operation
 */
public class PutEmitterSettingsProxyResponse {
    /**
     * No setter validates its input, so statusCode stays 0 and the rest stay null until set.
     * hashCode, equals, toString, the Builder and populate all list these four fields, so adding
     * one means updating all of them.
     */
    private int statusCode;
    private EmitterSettings data;
    private String message;
    private String errorQualifier;

    // hash of the class name, combined into hashCode()
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.PutEmitterSettingsProxyResponse");
    
    /** 
     * Create a typed builder for the PutEmitterSettingsProxyResponse type.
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
        // The order matches equals. Arrays.hashCode begins at 1 and computes 31 * result + item
        // hash per item, wrapping on overflow, with null as 0. The boxed statusCode hashes to its
        // own value, so 404 contributes 404.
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
     * @return true if and only if obj is an instance of PutEmitterSettingsProxyResponse
     * and all serialized properties are equal, otherwise false
     */
    @Override
    public boolean equals(Object obj) {
        // null and non-matching types fail the instanceof check, while subclasses pass it.
        // Objects.equals boxes both statusCode values and compares them as Integers. data uses
        // EmitterSettings.equals, and null on both sides is equal.
        return (obj instanceof PutEmitterSettingsProxyResponse)
        && Objects.equals(getStatusCode(), ((PutEmitterSettingsProxyResponse)obj).getStatusCode()) 
        && Objects.equals(getData(), ((PutEmitterSettingsProxyResponse)obj).getData()) 
        && Objects.equals(getMessage(), ((PutEmitterSettingsProxyResponse)obj).getMessage()) 
        && Objects.equals(getErrorQualifier(), ((PutEmitterSettingsProxyResponse)obj).getErrorQualifier()) ;
    }
    
    /**
     * Fields are read directly rather than through getters. A fresh instance prints
     * PutEmitterSettingsProxyResponse(statusCode=0, data=null, message=null, errorQualifier=null).
     */
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("PutEmitterSettingsProxyResponse").append("(");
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
     * Builder to construct a PutEmitterSettingsProxyResponse instance.
     */
    public static class Builder {
    
        /**
         * Anything left unset reaches the instance as 0 for statusCode and null for the others.
         */
        protected int statusCode;
        
        protected EmitterSettings data;
        
        protected String message;
        
        protected String errorQualifier;
        
        /**
         * Sets the statusCode for the instance being built.
         *
         * @param statusCode the value to store in statusCode
         * @return Fluent builder instance used to construct the PutEmitterSettingsProxyResponse instance.
         */
        public Builder withStatusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }
        
        
        /**
         * Sets the data for the instance being built.
         *
         * @param data the value to store in data
         * @return Fluent builder instance used to construct the PutEmitterSettingsProxyResponse instance.
         */
        public Builder withData(EmitterSettings data) {
            this.data = data;
            return this;
        }
        
        
        /**
         * Sets the message for the instance being built.
         *
         * @param message the value to store in message
         * @return Fluent builder instance used to construct the PutEmitterSettingsProxyResponse instance.
         */
        public Builder withMessage(String message) {
            this.message = message;
            return this;
        }
        
        
        /**
         * Sets the errorQualifier for the instance being built.
         *
         * @param errorQualifier the value to store in errorQualifier
         * @return Fluent builder instance used to construct the PutEmitterSettingsProxyResponse instance.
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
        protected void populate(PutEmitterSettingsProxyResponse result) {
        
          result.setStatusCode(statusCode);
          result.setData(data);
          result.setMessage(message);
          result.setErrorQualifier(errorQualifier);
        }
        
        
        /**
         * Construct a PutEmitterSettingsProxyResponse instance using the configuration of this builder.
         *
         * @return A new PutEmitterSettingsProxyResponse instance configured with the settings from this builder
         */
        public PutEmitterSettingsProxyResponse build() {
            // A new instance is made on every call. data is not copied, so responses built from
            // this builder hold the same EmitterSettings object.
            PutEmitterSettingsProxyResponse instance = new PutEmitterSettingsProxyResponse();
            populate(instance);
            return instance;
        }
    }
}
