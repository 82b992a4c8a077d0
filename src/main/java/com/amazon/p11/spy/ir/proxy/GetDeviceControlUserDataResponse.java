/*
 * Holds the result of a device-control user-data lookup: a UserData payload, an int status code, a
 * message, an error qualifier and a request id. Instances come either from the no-argument
 * constructor and Lombok setters or from Builder, whose build() creates a fresh object and copies
 * every staged field into it through populate. Equality and hashing read the same five fields, so
 * two responses that are equal under equals also share a hash code.
 */
package com.amazon.p11.spy.ir.proxy;

import com.amazon.devicecontrol.UserData;

import java.util.Arrays;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class GetDeviceControlUserDataResponse {
    // Mixed into the hash so that different classes with equal fields hash differently.
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.GetDeviceControlUserDataResponse");

    public static Builder builder() { return new Builder(); }

    private @Getter @Setter UserData userData;
    private @Getter @Setter int statusCode;
    private @Getter @Setter String message;
    private @Getter @Setter String errorQualifier;
    private @Getter @Setter String requestId;

    @Override
    public int hashCode() {
        // Arrays.hashCode starts from 1 and folds the class hash and the five values left to right
        // as 31*h + element hash. The int status code is boxed, so it adds its own value, and any
        // null field adds 0. The int arithmetic wraps on overflow.
        return internalHashCodeCompute(classNameHashCode, getUserData(), getStatusCode(), getMessage(),
                getErrorQualifier(), getRequestId());
    }

    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GetDeviceControlUserDataResponse)) {
            return false;
        }
        GetDeviceControlUserDataResponse other = (GetDeviceControlUserDataResponse) o;
        // The instanceof test also yields false for null, so equals(null) returns false. Status
        // codes are compared as ints, and the other fields with Objects.equals, so two nulls count
        // as equal.
        return Objects.equals(getUserData(), other.getUserData())
                && getStatusCode() == other.getStatusCode()
                && Objects.equals(getMessage(), other.getMessage())
                && Objects.equals(getErrorQualifier(), other.getErrorQualifier())
                && Objects.equals(getRequestId(), other.getRequestId());
    }

    public static class Builder {
        
        protected UserData userData;
        protected int statusCode;
        protected String message;
        protected String errorQualifier;
        protected String requestId;

        public Builder withUserData(UserData userData) {
            this.userData = userData;
            return this;
        }
    
        public Builder withStatusCode(int statusCode) {
            this.statusCode = statusCode;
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
    
        public Builder withRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        protected void populate(GetDeviceControlUserDataResponse o) {
            o.setUserData(userData);
            o.setStatusCode(statusCode);
            o.setMessage(message);
            o.setErrorQualifier(errorQualifier);
            o.setRequestId(requestId);
        }

        public GetDeviceControlUserDataResponse build() {
            GetDeviceControlUserDataResponse o = new GetDeviceControlUserDataResponse();
            populate(o);
            return o;
        }
    }
}
