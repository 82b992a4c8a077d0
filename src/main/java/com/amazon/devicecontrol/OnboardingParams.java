/*
 * Bundles the input for an onboarding: an untyped appliance list, a TopologyParams and an
 * OnboardingInfoParams. Equality and hashing recurse into those nested types' own equals and
 * hashCode.
 */
package com.amazon.devicecontrol;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class OnboardingParams {
    // Mixed into hashCode so that equal field values in different types hash differently
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.devicecontrol.OnboardingParams");
    private List<Object> appliances;
    private TopologyParams topology;
    private OnboardingInfoParams onboardingInfo;

    public List<Object> getAppliances() {
        return appliances;
    }

    public TopologyParams getTopology() {
        return topology;
    }

    public OnboardingInfoParams getOnboardingInfo() {
        return onboardingInfo;
    }

    @Override
    public int hashCode() {
        return internalHashCodeCompute(classNameHashCode, getAppliances(), getTopology(), getOnboardingInfo());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OnboardingParams)) {
            return false;
        }
        OnboardingParams params = (OnboardingParams) o;
        // The appliance list is compared with List.equals, which is order-sensitive, so the same
        // appliances in a different order make two instances unequal.
        return Objects.equals(getAppliances(), params.getAppliances())
                && Objects.equals(getTopology(), params.getTopology())
                && Objects.equals(getOnboardingInfo(), params.getOnboardingInfo());
    }

    @Override
    public String toString() {
        // String concatenation calls toString on the nested topology and onboarding info, which
        // prints their full contents inline; absent fields print as null.
        return "OnboardingParams(appliances=" + appliances + ", topology=" + topology + ", onboardingInfo="
                + onboardingInfo + ")";
    }
}
