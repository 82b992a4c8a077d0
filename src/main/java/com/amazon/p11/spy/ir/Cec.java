/*
 * Mutable Cec record holding an id, an enabled flag, a PhysicalAddress, a logical address, a
 * version and an osd string, filled either through setters or through the nested Builder. The
 * Builder gathers values in its own fields and copies them into a fresh instance in build() by way
 * of populate(). Equality, hashing and toString cover all six fields, the deprecated enabled flag
 * included.
 */
package com.amazon.p11.spy.ir;

import java.util.Arrays;
import java.util.Objects;

public class Cec {
    private Integer id;
    private Boolean enabled;
    private PhysicalAddress physicalAddress;
    private Integer logicalAddress;
    private String version;
    private String osd;

    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.Cec");

    /**
     * Each call returns a new, empty Builder, so no values are shared between builders.
     */
    public static Builder builder() {
        return new Builder();
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Though deprecated, the flag still takes part in equals, hashCode and toString, so setting it
     * changes both equality and the hash.
     */
    @Deprecated
    public Boolean isEnabled() {
        return enabled;
    }

    @Deprecated
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public PhysicalAddress getPhysicalAddress() {
        return physicalAddress;
    }

    public void setPhysicalAddress(PhysicalAddress physicalAddress) {
        this.physicalAddress = physicalAddress;
    }

    public Integer getLogicalAddress() {
        return logicalAddress;
    }

    public void setLogicalAddress(Integer logicalAddress) {
        this.logicalAddress = logicalAddress;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getOsd() {
        return osd;
    }

    public void setOsd(String osd) {
        this.osd = osd;
    }

    @Override
    public int hashCode() {
        // Every field has a setter, so the hash moves whenever a field changes; change a Cec only
        // while it is not a key in a hash-based set or map.
        return internalHashCodeCompute(classNameHashCode, getId(), isEnabled(), getPhysicalAddress(), getLogicalAddress(), getVersion(), getOsd());
    }

    @SuppressWarnings({
            "PMD.UseVarargs",
    })
    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof Cec)) {
            return false;
        }
        final Cec objCast = (Cec) o;
        return (Objects.equals(this.getId(), objCast.getId()))
               && (Objects.equals(this.isEnabled(), objCast.isEnabled()))
               && (Objects.equals(this.getPhysicalAddress(), objCast.getPhysicalAddress()))
               && (Objects.equals(this.getLogicalAddress(), objCast.getLogicalAddress()))
               && (Objects.equals(this.getVersion(), objCast.getVersion()))
               && (Objects.equals(this.getOsd(), objCast.getOsd()));
    }

    @Override
    public String toString() {
        return "Cec(id=" + this.getId() + ", enabled=" + this.isEnabled() + ", physicalAddress=" + this.getPhysicalAddress() + ", logicalAddress=" + getLogicalAddress() + ", version=" + this.getVersion() + ", osd=" + this.getOsd() + ")";
    }

    /**
     * Fields are protected so subclasses can set them; the with methods shown cover every field
     * except enabled, which build() therefore leaves null unless a subclass assigns it.
     */
    public static class Builder {
        protected Integer id;
        protected Boolean enabled;
        protected PhysicalAddress physicalAddress;
        protected Integer logicalAddress;
        protected String version;
        protected String osd;

        public Builder withId(Integer id) {
            this.id = id;
            return this;
        }

        public Builder withPhysicalAddress(PhysicalAddress physicalAddress) {
            this.physicalAddress = physicalAddress;
            return this;
        }

        public Builder withLogicalAddress(Integer logicalAddress) {
            this.logicalAddress = logicalAddress;
            return this;
        }

        public Builder withVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder withOsd(String osd) {
            this.osd = osd;
            return this;
        }

        /**
         * Copies references, not objects, so a PhysicalAddress given to withPhysicalAddress is
         * shared by every Cec built from this builder.
         */
        protected void populate(Cec instance) {
            instance.setId(id);
            instance.setEnabled(enabled);
            instance.setPhysicalAddress(physicalAddress);
            instance.setLogicalAddress(logicalAddress);
            instance.setVersion(version);
            instance.setOsd(osd);
        }

        /**
         * The builder keeps its values after build(), so calling it twice yields two separate but
         * equal Cec instances.
         */
        public Cec build() {
            Cec instance = new Cec();
            populate(instance);
            return instance;
        }
    }
}
