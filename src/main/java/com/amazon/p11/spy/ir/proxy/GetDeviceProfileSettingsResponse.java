/*
 * Response for a device-profile settings lookup: an int status code, a DefaultSettings payload
 * under data, and a message and error qualifier. Builder stages the four values, and build() hands
 * them to a new instance through populate. Equals and hashCode read the same four fields, which
 * keeps the two consistent.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class GetDeviceProfileSettingsResponse {
    // Mixed into the hash so that different classes with equal fields hash differently.
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.GetDeviceProfileSettingsResponse");

    public static Builder builder() { return new Builder(); }

    private @Getter @Setter int statusCode;
    private @Getter @Setter DefaultSettings data;
    private @Getter @Setter String message;
    private @Getter @Setter String errorQualifier;

    @Override
    public int hashCode() {
        // Field order here matches equals. The status code is boxed, so a code of 200 adds exactly
        // 200 at its step of the 31*h + value fold.
        return internalHashCodeCompute(classNameHashCode, getStatusCode(), getData(), getMessage(), getErrorQualifier());
    }

    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GetDeviceProfileSettingsResponse)) {
            return false;
        }
        GetDeviceProfileSettingsResponse other = (GetDeviceProfileSettingsResponse) o;
        // The int status code is compared first with ==, so a mismatch short-circuits before the
        // Objects.equals calls. Nulls in data, message or error qualifier match only other nulls.
        return getStatusCode() == other.getStatusCode()
                && Objects.equals(getData(), other.getData())
                && Objects.equals(getMessage(), other.getMessage())
                && Objects.equals(getErrorQualifier(), other.getErrorQualifier());
    }

    public static class Builder {
        
        /**
         * Left at 0 if withStatusCode is never called, and that 0 is what build() copies into the
         * response.
         */
        protected int statusCode;
        protected DefaultSettings data;
        protected String message;
        protected String errorQualifier;

        public Builder withStatusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }
    
        public Builder withData(DefaultSettings data) {
            this.data = data;
            return this;
        }
    
        public Builder withMessage(String message) {
            this.message = message;
            return this;
        }
    
        public Builder withErrorQualifier(String errorQualifier) {
            this.errorQualifier = errorQualifier;
            return this;
        }
    
        protected void populate(GetDeviceProfileSettingsResponse o) {
            o.setStatusCode(statusCode);
            o.setData(data);
            o.setMessage(message);
            o.setErrorQualifier(errorQualifier);
        }

        public GetDeviceProfileSettingsResponse build() {
            GetDeviceProfileSettingsResponse o = new GetDeviceProfileSettingsResponse();
            populate(o);
            return o;
        }
    }
}
