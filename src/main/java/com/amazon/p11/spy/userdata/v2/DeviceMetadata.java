/*
 * Holds one device's identifiers, names, type, brand, timestamps and HDMI- and CEC-named
 * attributes as a mutable bean. Every field is a nullable wrapper type, so an unset value reads
 * back as null rather than zero or false. Values go in through the setters and come out through
 * the getters. hashCode and equals both read the same eighteen fields through those getters, which
 * keeps equal objects hashing alike. The hash is seeded with a constant computed once from the
 * class name, and toString reads the fields directly to print every one of them.
 */
package com.amazon.p11.spy.userdata.v2;

import java.util.Arrays;
import java.util.Objects;

public class DeviceMetadata {
    // Seeds the hash code with the class name
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.v2.DeviceMetadata");
    private String id;
    private String friendlyName;
    private String chrEndpointId;
    /**
     * Integer rather than int, so absence is null, and equals tells null apart from any number,
     * including 0.
     */
    private Integer type;
    private String brand;
    private Long profileUpdateTimestamp;
    /**
     * Three-valued: true, false or null; a caller that unboxes it in a condition gets a
     * NullPointerException when it was never set.
     */
    private Boolean isUsingHdmiCec;
    private Integer cecVendorId;
    private String cecVersion;
    private String cecOsdName;
    private Integer hdmiCecConnectionType;
    private String hdmiCecSignature;
    private Long hdmiTimeBetweenAddressAndScan;
    private String hdmiPhysicalAddress;
    private Integer hdmiLogicalAddress;
    private String hdmiBrandSignature;
    private Long createTimestampInUtc;
    private Long updateTimestampInUtc;

    public String getId() {
        return id;
    }

    /**
     * Setters store the given value unchecked, null included; changing any field after the object
     * is used as a HashMap key or HashSet element changes its hash and makes it unfindable there.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getChrEndpointId() {
        return chrEndpointId;
    }

    public void setChrEndpointId(String chrEndpointId) {
        this.chrEndpointId = chrEndpointId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public Long getProfileUpdateTimestamp() {
        return profileUpdateTimestamp;
    }

    public void setProfileUpdateTimestamp(Long profileUpdateTimestamp) {
        this.profileUpdateTimestamp = profileUpdateTimestamp;
    }

    /**
     * Returns the wrapper itself, so the result may be null; Boolean.TRUE.equals(...) tests it
     * without unboxing.
     */
    public Boolean isIsUsingHdmiCec() {
        return isUsingHdmiCec;
    }

    public void setIsUsingHdmiCec(Boolean isUsingHdmiCec) {
        this.isUsingHdmiCec = isUsingHdmiCec;
    }

    public Integer getCecVendorId() {
        return cecVendorId;
    }

    public void setCecVendorId(Integer cecVendorId) {
        this.cecVendorId = cecVendorId;
    }

    public String getCecVersion() {
        return cecVersion;
    }

    public void setCecVersion(String cecVersion) {
        this.cecVersion = cecVersion;
    }

    public String getCecOsdName() {
        return cecOsdName;
    }

    public Integer getHdmiCecConnectionType() {
        return hdmiCecConnectionType;
    }

    public void setHdmiCecConnectionType(Integer hdmiCecConnectionType) {
        this.hdmiCecConnectionType = hdmiCecConnectionType;
    }

    public String getHdmiCecSignature() {
        return hdmiCecSignature;
    }

    public void setHdmiCecSignature(String hdmiCecSignature) {
        this.hdmiCecSignature = hdmiCecSignature;
    }

    public Long getHdmiTimeBetweenAddressAndScan() {
        return hdmiTimeBetweenAddressAndScan;
    }

    public void setHdmiTimeBetweenAddressAndScan(Long hdmiTimeBetweenAddressAndScan) {
        this.hdmiTimeBetweenAddressAndScan = hdmiTimeBetweenAddressAndScan;
    }

    public String getHdmiPhysicalAddress() {
        return hdmiPhysicalAddress;
    }

    public void setHdmiPhysicalAddress(String hdmiPhysicalAddress) {
        this.hdmiPhysicalAddress = hdmiPhysicalAddress;
    }

    public Integer getHdmiLogicalAddress() {
        return hdmiLogicalAddress;
    }

    public void setHdmiLogicalAddress(Integer hdmiLogicalAddress) {
        this.hdmiLogicalAddress = hdmiLogicalAddress;
    }

    public String getHdmiBrandSignature() {
        return hdmiBrandSignature;
    }

    public void setHdmiBrandSignature(String hdmiBrandSignature) {
        this.hdmiBrandSignature = hdmiBrandSignature;
    }

    public Long getCreateTimestampInUtc() {
        return createTimestampInUtc;
    }

    public void setCreateTimestampInUtc(Long createTimestampInUtc) {
        this.createTimestampInUtc = createTimestampInUtc;
    }

    public Long getUpdateTimestampInUtc() {
        return updateTimestampInUtc;
    }

    public void setUpdateTimestampInUtc(Long updateTimestampInUtc) {
        this.updateTimestampInUtc = updateTimestampInUtc;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and, for each element, computes result = 31 * result +
        // (element == null ? 0 : element.hashCode()), wrapping on int overflow; the seed comes
        // first, then the eighteen fields in this order. With every field null the result is (31 +
        // seed) * 31^18 modulo 2^32. Reordering the arguments changes the hash but not equality,
        // and any field added to equals must also be added here.
        return internalHashCodeCompute(classNameHashCode, getId(), getFriendlyName(), getChrEndpointId(), getType(),
                getBrand(), getProfileUpdateTimestamp(), isIsUsingHdmiCec(), getCecVendorId(), getCecVersion(),
                getCecOsdName(), getHdmiCecConnectionType(), getHdmiCecSignature(), getHdmiTimeBetweenAddressAndScan(),
                getHdmiPhysicalAddress(), getHdmiLogicalAddress(), getHdmiBrandSignature(), getCreateTimestampInUtc(),
                getUpdateTimestampInUtc());
    }

    /**
     * Varargs packs the arguments into a fresh Object[]; the int seed is boxed to an Integer whose
     * hashCode is the int itself, so it enters the hash unchanged.
     */
    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false without a cast; subclasses
        // of this type also pass this check.
        if (!(o instanceof DeviceMetadata)) {
            return false;
        }
        DeviceMetadata metadata = (DeviceMetadata) o;
        // Objects.equals counts two nulls as equal and null versus a value as unequal, and &&
        // stops at the first field that differs.
        return Objects.equals(getId(), metadata.getId())
                && Objects.equals(getFriendlyName(), metadata.getFriendlyName())
                && Objects.equals(getChrEndpointId(), metadata.getChrEndpointId())
                && Objects.equals(getType(), metadata.getType()) && Objects.equals(getBrand(), metadata.getBrand())
                && Objects.equals(getProfileUpdateTimestamp(), metadata.getProfileUpdateTimestamp())
                && Objects.equals(isIsUsingHdmiCec(), metadata.isIsUsingHdmiCec())
                && Objects.equals(getCecVendorId(), metadata.getCecVendorId())
                && Objects.equals(getCecVersion(), metadata.getCecVersion())
                && Objects.equals(getCecOsdName(), metadata.getCecOsdName())
                && Objects.equals(getHdmiCecConnectionType(), metadata.getHdmiCecConnectionType())
                && Objects.equals(getHdmiCecSignature(), metadata.getHdmiCecSignature())
                && Objects.equals(getHdmiTimeBetweenAddressAndScan(), metadata.getHdmiTimeBetweenAddressAndScan())
                && Objects.equals(getHdmiPhysicalAddress(), metadata.getHdmiPhysicalAddress())
                && Objects.equals(getHdmiLogicalAddress(), metadata.getHdmiLogicalAddress())
                && Objects.equals(getHdmiBrandSignature(), metadata.getHdmiBrandSignature())
                && Objects.equals(getCreateTimestampInUtc(), metadata.getCreateTimestampInUtc())
                && Objects.equals(getUpdateTimestampInUtc(), metadata.getUpdateTimestampInUtc());
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters; null fields print as the text
        // null, and all eighteen appear in the same order as in hashCode.
        return "DeviceMetadata(id=" + id + ", friendlyName=" + friendlyName + ", chrEndpointId=" + chrEndpointId
                + ", type=" + type + ", brand=" + brand + ", profileUpdateTimestamp=" + profileUpdateTimestamp
                + ", isUsingHdmiCec=" + isUsingHdmiCec + ", cecVendorId=" + cecVendorId + ", cecVersion=" + cecVersion
                + ", cecOsdName=" + cecOsdName + ", hdmiCecConnectionType=" + hdmiCecConnectionType
                + ", hdmiCecSignature=" + hdmiCecSignature + ", hdmiTimeBetweenAddressAndScan="
                + hdmiTimeBetweenAddressAndScan + ", hdmiPhysicalAddress=" + hdmiPhysicalAddress
                + ", hdmiLogicalAddress=" + hdmiLogicalAddress + ", hdmiBrandSignature=" + hdmiBrandSignature
                + ", createTimestampInUtc=" + createTimestampInUtc + ", updateTimestampInUtc=" + updateTimestampInUtc
                + ")";
    }
}
