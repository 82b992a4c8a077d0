/*
 * Request object carrying a single nullable Long device-profile id, built either by setters or
 * through Builder, with equals and hashCode based on that id alone.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class GetDeviceProfileSettingsRequest {
    // Mixed into the hash so that different classes with equal fields hash differently.
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.GetDeviceProfileSettingsRequest");

    public static Builder builder() { return new Builder(); }

    private @Getter @Setter Long deviceProfileId;

    @Override
    public int hashCode() {
        // Worked through Arrays.hashCode with a class hash c: a null id gives 31*(31+c)+0, that is
        // 961+31c, wrapping on overflow. A non-null id adds the Long's hashCode instead of 0.
        return internalHashCodeCompute(classNameHashCode, getDeviceProfileId());
    }

    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GetDeviceProfileSettingsRequest)) {
            return false;
        }
        GetDeviceProfileSettingsRequest other = (GetDeviceProfileSettingsRequest) o;
        return Objects.equals(getDeviceProfileId(), other.getDeviceProfileId());
    }

    public static class Builder {
        
        protected Long deviceProfileId;

        public Builder withDeviceProfileId(Long deviceProfileId) {
            this.deviceProfileId = deviceProfileId;
            return this;
        }

        protected void populate(GetDeviceProfileSettingsRequest o) {
            o.setDeviceProfileId(deviceProfileId);
        }

        /**
         * Each call makes a new request, so one builder can produce several objects, each getting
         * the id held at that moment.
         */
        public GetDeviceProfileSettingsRequest build() {
            GetDeviceProfileSettingsRequest o = new GetDeviceProfileSettingsRequest();
            populate(o);
            return o;
        }
    }
}
