/*
 * Gathers a device's top-level record: type, version, two timestamps, a list of raw EDID strings
 * and an EdidDeviceInfo. It also holds string-keyed maps of CecDeviceInfo, DeviceMetadata and
 * OobeDetails, a RemoteMetadata, a list of flow screens, a free-form string map and a firmware
 * version string. Equality is deep: equals compares the collections with List.equals and
 * Map.equals, which call the element classes' equals, so one differing nested DeviceMetadata field
 * makes two Metadata objects unequal. hashCode walks the same thirteen values, and the collection
 * setters keep the caller's reference, so later changes to that collection show up here.
 */
package com.amazon.p11.spy.userdata.v2;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Metadata {
    // Seeds the hash code with the class name
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.v2.Metadata");
    private String deviceType;
    private Integer version;
    private Long oobeCompletionTimestampInUtc;
    private Long lastConfigurationChangeTimestampInUtc;
    /**
     * Compared with List.equals, so order matters: the same strings in a different order make two
     * objects unequal.
     */
    private List<String> rawEDID;
    private EdidDeviceInfo edidDeviceInfo;
    /**
     * Map.equals ignores entry order but needs the same keys mapping to equal values; Map.hashCode
     * sums the entry hashes, so it too is independent of order.
     */
    private Map<String, CecDeviceInfo> cecDeviceInfo;
    private Map<String, DeviceMetadata> deviceMetadata;
    private RemoteMetadata remoteMetadata;
    private Map<String, OobeDetails> oobeDetails;
    private List<String> oobeFlowScreens;
    private Map<String, String> customMetadata;
    private String firmwareVersionSetup;

    public String getDeviceType() {
        return deviceType;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Long getOobeCompletionTimestampInUtc() {
        return oobeCompletionTimestampInUtc;
    }

    public void setOobeCompletionTimestampInUtc(Long oobeCompletionTimestampInUtc) {
        this.oobeCompletionTimestampInUtc = oobeCompletionTimestampInUtc;
    }

    public Long getLastConfigurationChangeTimestampInUtc() {
        return lastConfigurationChangeTimestampInUtc;
    }

    public List<String> getRawEDID() {
        return rawEDID;
    }

    /**
     * Keeps the caller's list itself, not a copy: adding to that list afterwards changes this
     * object's equals and hashCode results.
     */
    public void setRawEDID(List<String> rawEDID) {
        this.rawEDID = rawEDID;
    }

    public EdidDeviceInfo getEdidDeviceInfo() {
        return edidDeviceInfo;
    }

    public Map<String, CecDeviceInfo> getCecDeviceInfo() {
        return cecDeviceInfo;
    }

    public void setCecDeviceInfo(Map<String, CecDeviceInfo> cecDeviceInfo) {
        this.cecDeviceInfo = cecDeviceInfo;
    }

    public Map<String, DeviceMetadata> getDeviceMetadata() {
        return deviceMetadata;
    }

    public void setDeviceMetadata(Map<String, DeviceMetadata> deviceMetadata) {
        this.deviceMetadata = deviceMetadata;
    }

    public RemoteMetadata getRemoteMetadata() {
        return remoteMetadata;
    }

    public void setRemoteMetadata(RemoteMetadata remoteMetadata) {
        this.remoteMetadata = remoteMetadata;
    }

    public Map<String, OobeDetails> getOobeDetails() {
        return oobeDetails;
    }

    public void setOobeDetails(Map<String, OobeDetails> oobeDetails) {
        this.oobeDetails = oobeDetails;
    }

    public List<String> getOobeFlowScreens() {
        return oobeFlowScreens;
    }

    public void setOobeFlowScreens(List<String> oobeFlowScreens) {
        this.oobeFlowScreens = oobeFlowScreens;
    }

    public Map<String, String> getCustomMetadata() {
        return customMetadata;
    }

    public void setCustomMetadata(Map<String, String> customMetadata) {
        this.customMetadata = customMetadata;
    }

    public String getFirmwareVersionSetup() {
        return firmwareVersionSetup;
    }

    public void setFirmwareVersionSetup(String firmwareVersionSetup) {
        this.firmwareVersionSetup = firmwareVersionSetup;
    }

    @Override
    public int hashCode() {
        // Each nested collection or object contributes its own hashCode, so hashing a Metadata
        // walks every map entry and list element, including each DeviceMetadata's eighteen fields;
        // a null field contributes 0 before the next multiplication by 31.
        return internalHashCodeCompute(classNameHashCode, getDeviceType(), getVersion(),
                getOobeCompletionTimestampInUtc(), getLastConfigurationChangeTimestampInUtc(), getRawEDID(),
                getEdidDeviceInfo(), getCecDeviceInfo(), getDeviceMetadata(), getRemoteMetadata(), getOobeDetails(),
                getOobeFlowScreens(), getCustomMetadata(), getFirmwareVersionSetup());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object o) {
        // A null or non-Metadata argument returns false here; the local name metadata below is the
        // other Metadata object, not one of the nested DeviceMetadata values.
        if (!(o instanceof Metadata)) {
            return false;
        }
        Metadata metadata = (Metadata) o;
        return Objects.equals(getDeviceType(), metadata.getDeviceType())
                && Objects.equals(getVersion(), metadata.getVersion())
                && Objects.equals(getOobeCompletionTimestampInUtc(), metadata.getOobeCompletionTimestampInUtc())
                && Objects.equals(getLastConfigurationChangeTimestampInUtc(),
                metadata.getLastConfigurationChangeTimestampInUtc())
                && Objects.equals(getRawEDID(), metadata.getRawEDID())
                && Objects.equals(getEdidDeviceInfo(), metadata.getEdidDeviceInfo())
                && Objects.equals(getCecDeviceInfo(), metadata.getCecDeviceInfo())
                && Objects.equals(getDeviceMetadata(), metadata.getDeviceMetadata())
                && Objects.equals(getRemoteMetadata(), metadata.getRemoteMetadata())
                && Objects.equals(getOobeDetails(), metadata.getOobeDetails())
                && Objects.equals(getOobeFlowScreens(), metadata.getOobeFlowScreens())
                && Objects.equals(getCustomMetadata(), metadata.getCustomMetadata())
                && Objects.equals(getFirmwareVersionSetup(), metadata.getFirmwareVersionSetup());
    }

    @Override
    public String toString() {
        // Nested maps and lists print through their own toString, which calls each element's
        // toString, so the output includes every DeviceMetadata and OobeDetails field in full.
        return "Metadata(deviceType=" + deviceType + ", version=" + version + ", oobeCompletionTimestampInUtc="
                + oobeCompletionTimestampInUtc + ", lastConfigurationChangeTimestampInUtc="
                + lastConfigurationChangeTimestampInUtc + ", rawEDID=" + rawEDID + ", edidDeviceInfo=" + edidDeviceInfo
                + ", cecDeviceInfo=" + cecDeviceInfo + ", deviceMetadata=" + deviceMetadata + ", remoteMetadata="
                + remoteMetadata + ", oobeDetails=" + oobeDetails + ", oobeFlowScreens=" + oobeFlowScreens
                + ", customMetadata=" + customMetadata + ", firmwareVersionSetup=" + firmwareVersionSetup + ")";
    }
}
