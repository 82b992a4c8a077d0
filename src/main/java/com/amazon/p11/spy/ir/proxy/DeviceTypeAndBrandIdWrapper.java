/*
 * Holds a device type id and a brand id as a value pair, built through a chained builder and
 * compared and hashed on both ids. Either id may be null.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

/**
 * Represents a device type/brand id pair.
 */
public class DeviceTypeAndBrandIdWrapper {
    /**
     * Equals 31 plus the class name's hash. It leads the hash input, so this pair tends to hash
     * apart from other classes holding the same ids.
     */
    private static final int classNameHashCode = internalHashCodeCompute(DeviceTypeAndBrandIdWrapper.class.getName());

    /**
     * A boxed Long, so an unset id is null rather than 0, and equals treats null and 0 as
     * different.
     */
    private Long deviceTypeId;
    private Long brandId;

    public static DeviceTypeAndBrandIdWrapper.Builder builder() {
        return new DeviceTypeAndBrandIdWrapper.Builder();
    }

    public Long getDeviceTypeId() {
        return this.deviceTypeId;
    }

    public void setDeviceTypeId(Long value) {
        this.deviceTypeId = value;
    }

    public Long getBrandId() {
        return this.brandId;
    }

    public void setBrandId(Long value) {
        this.brandId = value;
    }

    @Override
    public int hashCode() {
        // With deviceTypeId 2 and brandId 5 this gives ((31 + classNameHashCode) * 31 + 2) * 31 +
        // 5, since a small non-negative Long hashes to its own value.
        return internalHashCodeCompute(classNameHashCode, getDeviceTypeId(), getBrandId());
    }

    private static int internalHashCodeCompute(final Object...objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof DeviceTypeAndBrandIdWrapper)) {
            return false;
        }
        DeviceTypeAndBrandIdWrapper other = (DeviceTypeAndBrandIdWrapper) o;
        // Long values are compared with equals, not ==, so two separately boxed ids with the same
        // value still match.
        return Objects.equals(getDeviceTypeId(), other.getDeviceTypeId()) &&
                Objects.equals(getBrandId(), other.getBrandId());
    }

    @Override
    public String toString() {
        return "DeviceTypeAndBrandIdWrapper(" +
                "deviceTypeId=" + this.deviceTypeId + ", " +
                "brandId=" + this.brandId + ")";
    }

    public static class Builder {
        protected Long deviceTypeId;
        protected Long brandId;

        protected void populate(DeviceTypeAndBrandIdWrapper instance) {
            instance.setDeviceTypeId(this.deviceTypeId);
            instance.setBrandId(this.brandId);
        }

        /**
         * The builder keeps its values after build, so it can build several equal pairs.
         */
        public DeviceTypeAndBrandIdWrapper build() {
            final DeviceTypeAndBrandIdWrapper instance = new DeviceTypeAndBrandIdWrapper();
            populate(instance);
            return instance;
        }

        public Builder withDeviceTypeId(Long deviceTypeId) {
            this.deviceTypeId = deviceTypeId;
            return this;
        }

        public Builder withBrandId(Long brandId) {
            this.brandId = brandId;
            return this;
        }
    }
}
