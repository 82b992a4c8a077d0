/*
 * Holds the outcome of an onboarding call: user data, an int status code, a message, an error
 * qualifier and a request id. Builder collects the values, and build copies them into a new
 * response through the setters. equals, hashCode and toString all cover the same five values. The
 * status code is a primitive, so it can never be null and defaults to 0, both in a new response
 * and in a builder where withStatusCode was never called.
 */
package com.amazon.p11.spy.ir.proxy;

import com.amazon.devicecontrol.UserData;

import java.util.Arrays;
import java.util.Objects;

public class OnboardAppliancesResponse {

	private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.OnboardAppliancesResponse");

    public static Builder builder() {
        return new Builder();
    }

    private UserData userData;

    /**
     * Because 0 is the default, a response built without a status code cannot be told apart from
     * one given 0 explicitly.
     */
    private int statusCode;

    private String message;

    private String errorQualifier;

    private String requestId;

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrorQualifier() {
        return errorQualifier;
    }

    public void setErrorQualifier(String errorQualifier) {
        this.errorQualifier = errorQualifier;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

	@Override
	public int hashCode() {
		// The int status code is boxed to an Integer, whose hash is its own value. For example,
		// with seed s, null user data and status 200, the first steps give ((31 + s) * 31 + 0) *
		// 31 + 200 before the last three values are folded in.
		return internalHashCodeCompute(classNameHashCode, getUserData(), getStatusCode(), getMessage(), getErrorQualifier(), getRequestId());
	}

	private static int internalHashCodeCompute(Object ...objs) {
		return Arrays.hashCode(objs);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof OnboardAppliancesResponse)) return false;
		OnboardAppliancesResponse that = (OnboardAppliancesResponse) obj;
		// Objects.equals on the boxed status codes compares them by value, so 404 matches 404 even
		// beyond the small-Integer cache.
		return (Objects.equals(getUserData(), that.getUserData()) && Objects.equals(getStatusCode(), that.getStatusCode()) && Objects.equals(getMessage(), that.getMessage())
				&& Objects.equals(getErrorQualifier(), that.getErrorQualifier()) && Objects.equals(getRequestId(), that.getRequestId()));
	}

	@Override
	public String toString() {
		return "OnboardAppliancesResponse(userData=" + userData + ", statusCode=" + statusCode + ", message=" + message + ", errorQualifier=" + errorQualifier + ", requestId=" + requestId
				+ ")";
	}

    public static class Builder {
        protected UserData userData;
        /**
         * Primitive field, so build passes 0 when no status code was given.
         */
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

        protected void populate(OnboardAppliancesResponse obj) {
            obj.setUserData(userData);
            obj.setStatusCode(statusCode);
            obj.setMessage(message);
            obj.setErrorQualifier(errorQualifier);
            obj.setRequestId(requestId);
        }

       public OnboardAppliancesResponse build() {
            OnboardAppliancesResponse obj = new OnboardAppliancesResponse();
            populate(obj);
            return obj;
        }
    }
}
