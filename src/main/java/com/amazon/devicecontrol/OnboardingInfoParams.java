/*
 * Describes one onboarding by its origin and target device types and its completion time in
 * milliseconds. It is a value object whose equals, hashCode and toString cover all three fields.
 */
package com.amazon.devicecontrol;

import java.util.Arrays;
import java.util.Objects;

public class OnboardingInfoParams {
    // Mixed into hashCode so that equal field values in different types hash differently
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.devicecontrol.OnboardingInfoParams");
    private String originDeviceType;
    private String targetDeviceType;
    private Long onboardingCompletionTimestampMs;

    public String getOriginDeviceType() {
        return originDeviceType;
    }

    public String getTargetDeviceType() {
        return targetDeviceType;
    }

    public Long getOnboardingCompletionTimestampMs() {
        return onboardingCompletionTimestampMs;
    }

    @Override
    public int hashCode() {
        // Element order matters here: Arrays.hashCode weighs earlier elements by higher powers of
        // 31. Swapping the origin and target device types generally changes the hash, even though
        // both are Strings.
        return internalHashCodeCompute(classNameHashCode, getOriginDeviceType(), getTargetDeviceType(),
                getOnboardingCompletionTimestampMs());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false without a
        // NullPointerException. An instance of a subclass also passes this check.
        if (!(o instanceof OnboardingInfoParams)) {
            return false;
        }
        OnboardingInfoParams params = (OnboardingInfoParams) o;
        return Objects.equals(getOriginDeviceType(), params.getOriginDeviceType())
                && Objects.equals(getTargetDeviceType(), params.getTargetDeviceType())
                && Objects.equals(getOnboardingCompletionTimestampMs(), params.getOnboardingCompletionTimestampMs());
    }

    @Override
    public String toString() {
        return "OnboardingInfoParams(originDeviceType=" + originDeviceType + ", targetDeviceType=" + targetDeviceType
                + ", onboardingCompletionTimestampMs=" + onboardingCompletionTimestampMs + ")";
    }
}
