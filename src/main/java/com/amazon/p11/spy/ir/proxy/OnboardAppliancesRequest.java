/*
 * Carries onboarding parameters together with a device serial number as a mutable request object.
 * Builder gathers both values, and build creates a fresh request and passes them in through the
 * setters. equals and hashCode compare both values through the getters, so their result for
 * onboardingParams rests on that type's own equals and hashCode.
 */
package com.amazon.p11.spy.ir.proxy;

import com.amazon.devicecontrol.OnboardingParams;

import java.util.Arrays;
import java.util.Objects;

public class OnboardAppliancesRequest {

	private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.OnboardAppliancesRequest");

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Stored as given: the setter and the builder keep the same reference, so later changes made
     * to that OnboardingParams object show through this request and through its hash.
     */
    private OnboardingParams onboardingParams;

    private String deviceSerialNumber;

    public OnboardingParams getOnboardingParams() {
        return onboardingParams;
    }

    public void setOnboardingParams(OnboardingParams onboardingParams) {
        this.onboardingParams = onboardingParams;
    }

    public String getDeviceSerialNumber() {
        return deviceSerialNumber;
    }

    public void setDeviceSerialNumber(String deviceSerialNumber) {
        this.deviceSerialNumber = deviceSerialNumber;
    }

	@Override
	public int hashCode() {
		// Arrays.hashCode over the class seed, the params and the serial number, with null
		// counting as 0.
		return internalHashCodeCompute(classNameHashCode, getOnboardingParams(), getDeviceSerialNumber());
	}

	private static int internalHashCodeCompute(Object ...objs) {
		return Arrays.hashCode(objs);
	}

	@Override
	public boolean equals(Object obj) {
		// A null argument or any other type yields false; a subclass instance with matching values
		// compares equal.
		if (!(obj instanceof OnboardAppliancesRequest)) return false;
		OnboardAppliancesRequest that = (OnboardAppliancesRequest) obj;
		return (Objects.equals(getOnboardingParams(), that.getOnboardingParams())
				&& Objects.equals(getDeviceSerialNumber(), that.getDeviceSerialNumber()));
	}

	@Override
	public String toString() {
		return "OnboardAppliancesRequest(onboardingParams=" + onboardingParams + ", deviceSerialNumber=" + deviceSerialNumber
				+ ")";
	}

    public static class Builder {
        protected OnboardingParams onboardingParams;
        protected String deviceSerialNumber;

        public Builder withOnboardingParams(OnboardingParams onboardingParams) {
            this.onboardingParams = onboardingParams;
            return this;
        }

        public Builder withDeviceSerialNumber(String deviceSerialNumber) {
            this.deviceSerialNumber = deviceSerialNumber;
            return this;
        }

        protected void populate(OnboardAppliancesRequest obj) {
            obj.setOnboardingParams(onboardingParams);
            obj.setDeviceSerialNumber(deviceSerialNumber);
        }

       public OnboardAppliancesRequest build() {
            OnboardAppliancesRequest obj = new OnboardAppliancesRequest();
            populate(obj);
            return obj;
        }
    }
}
