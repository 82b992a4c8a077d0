package com.amazon.p11.spy.ir.proxy;

import com.amazon.p11.spy.userdata.EmitterSettings;

import java.util.Arrays;
import java.util.Objects;

/**
 * Wrapper around the main response payload for the PutClusterSettings operation
 */
public class PutClusterSettingsProxyResponse {
    /**
     * Fields hold whatever the setters and Builder pass in, and nothing is validated. statusCode
     * is 0 and the other three are null until set. A field added here must also go into hashCode,
     * equals, toString, the Builder and populate, or two equal objects can hash differently.
     */
    private int statusCode;
    private EmitterSettings data;
    private String message;
    private String errorQualifier;

    // hash of the class name, combined into hashCode()
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.PutClusterSettingsProxyResponse");
    
    /** 
     * Create a typed builder for the PutClusterSettingsProxyResponse type.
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
        // Items are in the same order as equals checks them. Arrays.hashCode starts at 1 and folds
        // each item as 31 * result + item hash, with int overflow wrapping and null counting as 0.
        // statusCode is boxed to Integer, so 200 adds exactly 200 at its step.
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
     * @return true if and only if obj is an instance of PutClusterSettingsProxyResponse
     * and all serialized properties are equal, otherwise false
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof rejects null and accepts subclasses. statusCode is boxed for Objects.equals,
        // which compares the Integer values. data is compared with EmitterSettings.equals, and two
        // null fields count as equal.
        return (obj instanceof PutClusterSettingsProxyResponse)
        && Objects.equals(getStatusCode(), ((PutClusterSettingsProxyResponse)obj).getStatusCode()) 
        && Objects.equals(getData(), ((PutClusterSettingsProxyResponse)obj).getData()) 
        && Objects.equals(getMessage(), ((PutClusterSettingsProxyResponse)obj).getMessage()) 
        && Objects.equals(getErrorQualifier(), ((PutClusterSettingsProxyResponse)obj).getErrorQualifier()) ;
    }
    
    /**
     * This reads fields directly, while hashCode and equals go through the getters. With nothing
     * set, the output is PutClusterSettingsProxyResponse(statusCode=0, data=null, message=null,
     * errorQualifier=null).
     */
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("PutClusterSettingsProxyResponse").append("(");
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
     * Builder to construct a PutClusterSettingsProxyResponse instance.
     */
    public static class Builder {
    
        /**
         * Unset builder fields carry Java defaults into the instance: 0 for statusCode and null
         * for the rest.
         */
        protected int statusCode;
        
        protected EmitterSettings data;
        
        protected String message;
        
        protected String errorQualifier;
        
        /**
         * Sets the statusCode for the instance being built.
         *
         * @param statusCode the value to store in statusCode
         * @return Fluent builder instance used to construct the PutClusterSettingsProxyResponse instance.
         */
        public Builder withStatusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }
        
        
        /**
         * Sets the data for the instance being built.
         *
         * @param data the value to store in data
         * @return Fluent builder instance used to construct the PutClusterSettingsProxyResponse instance.
         */
        public Builder withData(EmitterSettings data) {
            this.data = data;
            return this;
        }
        
        
        /**
         * Sets the message for the instance being built.
         *
         * @param message the value to store in message
         * @return Fluent builder instance used to construct the PutClusterSettingsProxyResponse instance.
         */
        public Builder withMessage(String message) {
            this.message = message;
            return this;
        }
        
        
        /**
         * Sets the errorQualifier for the instance being built.
         *
         * @param errorQualifier the value to store in errorQualifier
         * @return Fluent builder instance used to construct the PutClusterSettingsProxyResponse instance.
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
        protected void populate(PutClusterSettingsProxyResponse result) {
        
          result.setStatusCode(statusCode);
          result.setData(data);
          result.setMessage(message);
          result.setErrorQualifier(errorQualifier);
        }
        
        
        /**
         * Construct a PutClusterSettingsProxyResponse instance using the configuration of this builder.
         *
         * @return A new PutClusterSettingsProxyResponse instance configured with the settings from this builder
         */
        public PutClusterSettingsProxyResponse build() {
            // Each call makes a new instance, but data is stored by reference. Instances built
            // from one builder therefore share the same EmitterSettings object.
            PutClusterSettingsProxyResponse instance = new PutClusterSettingsProxyResponse();
            populate(instance);
            return instance;
        }
    }
}
