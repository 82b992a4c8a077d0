/*
 * Holds the fields of a request for an IR device configuration, each of them nullable, together
 * with a builder whose protected fields and populate method let a subclass builder, such as the
 * by-id one, add fields. A caller chains with* calls on the builder and then calls build, which
 * creates an empty instance and copies each builder field into it through the setters. Equality
 * compares all eleven fields with Objects.equals. Hashing feeds the same fields, led by a
 * per-class constant, into Arrays.hashCode, so two requests with equal fields act as the same key.
 */
package com.amazon.p11.spy.ir.proxy;

import com.amazon.p11.spy.ir.Cec;
import com.amazon.p11.spy.ir.PhysicalAddress;
import com.amazon.p11.spy.ir.UserDeviceType;

import java.util.Arrays;
import java.util.Objects;

/**
 * A request to download an IR device configuration.
 */
public class DeviceConfigurationRequest {
    /**
     * Equals 31 plus the hash of the class name. It leads the hash input, so it shifts every
     * instance's hash by the same steps.
     */
    private static final int classNameHashCode = internalHashCodeCompute(DeviceConfigurationRequest.class.getName());

    private PhysicalAddress physicalAddress;
    private String edid;
    private Brand brand;
    private UserDeviceType deviceType;
    private String mso;
    private Cec cec;
    private String onScreenDisplay;
    /**
     * Boxed so the flag can be left unset. Null is distinct from false in both equals and
     * hashCode.
     */
    private Boolean usingDistinctCodeSets;
    private Boolean usingMostPopularProfiles;
    private String locale;
    private Integer version;

    public static DeviceConfigurationRequest.Builder builder() {
        return new DeviceConfigurationRequest.Builder();
    }

    public PhysicalAddress getPhysicalAddress() {
        return this.physicalAddress;
    }

    public void setPhysicalAddress(PhysicalAddress value) {
        this.physicalAddress = value;
    }

    public String getEdid() {
        return this.edid;
    }

    public void setEdid(String value) {
        this.edid = value;
    }

    public Brand getBrand() {
        return this.brand;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public UserDeviceType getDeviceType() {
        return this.deviceType;
    }

    public void setDeviceType(UserDeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public String getMso() {
        return this.mso;
    }

    public void setMso(String mso) {
        this.mso = mso;
    }

    public Cec getCec() {
        return this.cec;
    }

    public void setCec(Cec value) {
        this.cec = value;
    }

    public String getOnScreenDisplay() {
        return this.onScreenDisplay;
    }

    public void setOnScreenDisplay(String value) {
        this.onScreenDisplay = value;
    }

    /**
     * Returns the boxed flag, which is null unless set. A caller that unboxes it into a boolean
     * gets a NullPointerException when it is unset.
     */
    public Boolean isUsingDistinctCodeSets() {
        return this.usingDistinctCodeSets;
    }

    public void setUsingDistinctCodeSets(Boolean value) {
        this.usingDistinctCodeSets = value;
    }

    public Boolean isUsingMostPopularProfiles() {
        return this.usingMostPopularProfiles;
    }

    public void setUsingMostPopularProfiles(Boolean value) {
        this.usingMostPopularProfiles = value;
    }

    public String getLocale() {
        return this.locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public Integer getVersion() {
        return this.version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    @Override
    public int hashCode() {
        // The fields hashed here must be the same as those compared in equals, so equal requests
        // hash alike. Order affects the value: each step computes result = 31 * result + element
        // hash, with null counting as 0.
        return internalHashCodeCompute(classNameHashCode, getPhysicalAddress(), getEdid(),
                getBrand(), getDeviceType(), getMso(), getCec(), getOnScreenDisplay(),
                isUsingDistinctCodeSets(), isUsingMostPopularProfiles(), getLocale(), getVersion());
    }

    private static int internalHashCodeCompute(final Object...objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(final Object o) {
        // instanceof also accepts subclass instances such as the by-id request, and only the
        // fields declared here are compared.
        if (!(o instanceof DeviceConfigurationRequest)) {
            return false;
        }
        DeviceConfigurationRequest other = (DeviceConfigurationRequest) o;
        return Objects.equals(getPhysicalAddress(), other.getPhysicalAddress()) &&
                Objects.equals(getEdid(), other.getEdid()) &&
                Objects.equals(getBrand(), other.getBrand()) &&
                Objects.equals(getDeviceType(), other.getDeviceType()) &&
                Objects.equals(getMso(), other.getMso()) &&
                Objects.equals(getCec(), other.getCec()) &&
                Objects.equals(getOnScreenDisplay(), other.getOnScreenDisplay()) &&
                Objects.equals(isUsingDistinctCodeSets(), other.isUsingDistinctCodeSets()) &&
                Objects.equals(isUsingMostPopularProfiles(), other.isUsingMostPopularProfiles()) &&
                Objects.equals(getLocale(), other.getLocale()) &&
                Objects.equals(getVersion(), other.getVersion());
    }

    @Override
    public String toString() {
        // String concatenation prints null for unset fields and uses each field's own toString for
        // the rest.
        return "DeviceConfigurationRequest(" +
                "physicalAddress=" + this.physicalAddress + ", " +
                "edid=" + this.edid + ", " +
                "brand=" + this.brand + ", " +
                "deviceType=" + this.deviceType + ", " +
                "mso=" + this.mso + ", " +
                "cec=" + this.cec + ", " +
                "onScreenDisplay=" + this.onScreenDisplay + ", " +
                "usingDistinctCodeSets=" + this.usingDistinctCodeSets + ", " +
                "usingMostPopularProfiles=" + this.usingMostPopularProfiles + ", " +
                "locale=" + this.locale + ", " +
                "version=" + this.version + ")";
    }

    /**
     * Fields and populate are protected so a subclass builder can reuse both. Each with* returns
     * this for chaining, and any field never set stays null.
     */
    public static class Builder {
        protected PhysicalAddress physicalAddress;
        protected String edid;
        protected Brand brand;
        protected UserDeviceType deviceType;
        protected String mso;
        protected Cec cec;
        protected String onScreenDisplay;
        protected Boolean usingDistinctCodeSets;
        protected Boolean usingMostPopularProfiles;
        protected String locale;
        protected Integer version;

        /**
         * Copies every builder field through the public setters. A subclass populate calls this
         * first, then sets its own fields on the same instance.
         */
        protected void populate(DeviceConfigurationRequest instance) {
            instance.setPhysicalAddress(this.physicalAddress);
            instance.setEdid(this.edid);
            instance.setBrand(this.brand);
            instance.setDeviceType(this.deviceType);
            instance.setMso(this.mso);
            instance.setCec(this.cec);
            instance.setOnScreenDisplay(this.onScreenDisplay);
            instance.setUsingDistinctCodeSets(this.usingDistinctCodeSets);
            instance.setUsingMostPopularProfiles(this.usingMostPopularProfiles);
            instance.setLocale(this.locale);
            instance.setVersion(this.version);
        }

        /**
         * Creates a plain DeviceConfigurationRequest. The by-id builder overrides build so that it
         * creates its own type instead.
         */
        public DeviceConfigurationRequest build() {
            // A fresh instance per call, so one builder can produce several independent requests
            // carrying the same values.
            final DeviceConfigurationRequest instance = new DeviceConfigurationRequest();
            populate(instance);
            return instance;
        }

        public Builder withPhysicalAddress(PhysicalAddress physicalAddress) {
            this.physicalAddress = physicalAddress;
            return this;
        }

        public Builder withEdid(String edid) {
            this.edid = edid;
            return this;
        }

        public Builder withBrand(Brand brand) {
            this.brand = brand;
            return this;
        }

        public Builder withDeviceType(UserDeviceType deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public Builder withMso(String mso) {
            this.mso = mso;
            return this;
        }

        public Builder withCec(Cec cec) {
            this.cec = cec;
            return this;
        }

        public Builder withOnScreenDisplay(String onScreenDisplay) {
            this.onScreenDisplay = onScreenDisplay;
            return this;
        }

        public Builder withUsingDistinctCodeSets(Boolean usingDistinctCodeSets) {
            this.usingDistinctCodeSets = usingDistinctCodeSets;
            return this;
        }

        public Builder withUsingMostPopularProfiles(Boolean usingMostPopularProfiles) {
            this.usingMostPopularProfiles = usingMostPopularProfiles;
            return this;
        }

        public Builder withLocale(String locale) {
            this.locale = locale;
            return this;
        }

        public Builder withVersion(Integer version) {
            this.version = version;
            return this;
        }
    }
}
