/*
 * Response for an emitter-settings lookup, pairing an int status code with an EmitterSettings
 * payload, a message and an error qualifier. A caller chains Builder's with- methods and calls
 * build(), which creates the object and copies all four values through populate. Equals and
 * hashCode both read the same four fields.
 */
package com.amazon.p11.spy.ir.proxy;

import com.amazon.p11.spy.userdata.EmitterSettings;

import java.util.Arrays;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class GetEmitterSettingsProxyResponse {
    // Mixed into the hash so that different classes with equal fields hash differently.
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.GetEmitterSettingsProxyResponse");

    public static Builder builder() { return new Builder(); }

    private @Getter @Setter int statusCode;
    private @Getter @Setter EmitterSettings data;
    private @Getter @Setter String message;
    private @Getter @Setter String errorQualifier;

    @Override
    public int hashCode() {
        // For a response whose fields are all null or zero, with class hash c, the fold gives
        // (31+c) multiplied by 31 four more times in wrapping int arithmetic. The boxed status
        // code 0 and each null add nothing.
        return internalHashCodeCompute(classNameHashCode, getStatusCode(), getData(), getMessage(), getErrorQualifier());
    }

    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GetEmitterSettingsProxyResponse)) {
            return false;
        }
        GetEmitterSettingsProxyResponse other = (GetEmitterSettingsProxyResponse) o;
        return getStatusCode() == other.getStatusCode()
                && Objects.equals(getData(), other.getData())
                && Objects.equals(getMessage(), other.getMessage())
                && Objects.equals(getErrorQualifier(), other.getErrorQualifier());
    }

    public static class Builder {
        
        protected int statusCode;
        protected EmitterSettings data;
        protected String message;
        protected String errorQualifier;

        public Builder withStatusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }
    
        public Builder withData(EmitterSettings data) {
            this.data = data;
            return this;
        }
    
        public Builder withMessage(String message) {
            this.message = message;
            return this;
        }
    
        /**
         * The argument, named message here, is stored in errorQualifier and leaves the builder's
         * message field untouched.
         */
        public Builder withErrorQualifier(String message) {
            this.errorQualifier = message;
            return this;
        }
    
        protected void populate(GetEmitterSettingsProxyResponse o) {
            o.setStatusCode(statusCode);
            o.setData(data);
            o.setMessage(message);
            o.setErrorQualifier(errorQualifier);
        }

        /**
         * Every call returns a new response, so objects built from one builder share nothing
         * except the EmitterSettings reference they were given.
         */
        public GetEmitterSettingsProxyResponse build() {
            GetEmitterSettingsProxyResponse o = new GetEmitterSettingsProxyResponse();
            populate(o);
            return o;
        }
    }
}
