/*
 * Holds device-control, cable-provider, locale and raw EDID settings as nullable boxed values with
 * value semantics: equals and hashCode both cover all fourteen fields, and toString prints them.
 * Only some fields have setters; customerAssociationId, rawEDID, cableProviderId, powerOnInput,
 * remoteIrSource and marketplaceId can only be read through the methods here. Every getter and
 * setter passes the stored reference straight through without copying or defaulting.
 */
package com.amazon.p11.spy.userdata.v2;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class Preferences {
    /**
     * Per-class hash seed, equal to 31 + the String hash of the class name (Arrays.hashCode of a
     * single-element array); hashCode feeds it in as the first element.
     */
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.v2.Preferences");
    private Boolean isDeviceControlEnabled;

    private Boolean blastActivateCommands;

    private Long delayBetweenDevicesStartMillis;

    private Long defaultDelayBetweenDevicesStartMillis;

    private String customerAssociationId;

    private String cableMso;

    private String cableProvider;

    private String cableProviderId;

    private String cableZip;

    private Boolean powerOnInput;

    private Boolean remoteIrSource;

    private String marketplaceId;

    private String language;

    /**
     * Compared and hashed by list contents in hashCode and equals, so element order matters.
     */
    private List<String> rawEDID;


    /**
     * Returns null when unset; callers that unbox to boolean get a NullPointerException in that
     * case.
     */
    public Boolean isIsDeviceControlEnabled() {
        return isDeviceControlEnabled;
    }

    public void setIsDeviceControlEnabled(Boolean isDeviceControlEnabled) {
        this.isDeviceControlEnabled = isDeviceControlEnabled;
    }


    /**
     * Getter for {@link #blastActivateCommands}
     */
    public Boolean isBlastActivateCommands() {
        return blastActivateCommands;
    }

    public void setBlastActivateCommands(Boolean blastActivateCommands) {
        this.blastActivateCommands = blastActivateCommands;
    }


    /**
     * Getter for {@link #delayBetweenDevicesStartMillis}
     */
    public Long getDelayBetweenDevicesStartMillis() {
        return delayBetweenDevicesStartMillis;
    }

    public void setDelayBetweenDevicesStartMillis(Long delayBetweenDevicesStartMillis) {
        this.delayBetweenDevicesStartMillis = delayBetweenDevicesStartMillis;
    }


    /**
     * Getter for {@link #defaultDelayBetweenDevicesStartMillis}
     */
    public Long getDefaultDelayBetweenDevicesStartMillis() {
        return defaultDelayBetweenDevicesStartMillis;
    }

    public void setDefaultDelayBetweenDevicesStartMillis(Long defaultDelayBetweenDevicesStartMillis) {
        this.defaultDelayBetweenDevicesStartMillis = defaultDelayBetweenDevicesStartMillis;
    }


    /**
     * @return the customerAssociationId
     */
    public String getCustomerAssociationId() {
        return customerAssociationId;
    }

    /**
     * @return the rawEDID
     */
    public List<String> getRawEDID() {
        // Hands out the stored list itself, so changing its elements changes this object's equals
        // and hashCode results, which breaks lookups if the object sits in a hash-based
        // collection.
        return rawEDID;
    }

    /**
     * Getter for {@link #cableMso}
     */
    public String getCableMso() {
        return cableMso;
    }

    /**
     * Setter for {@link #cableMso}
     */
    public void setCableMso(String cableMso) {
        this.cableMso = cableMso;
    }

    /**
     * Getter for {@link #cableProvider}
     */
    public String getCableProvider() {
        return cableProvider;
    }

    /**
     * Setter for {@link #cableProvider}
     */
    public void setCableProvider(String cableProvider) {
        this.cableProvider = cableProvider;
    }

    /**
     * Getter for {@link #cableProviderId}
     */
    public String getCableProviderId() {
        return cableProviderId;
    }

    /**
     * Getter for {@link #cableZip}
     */
    public String getCableZip() {
        return cableZip;
    }

    public void setCableZip(String cableZip) {
        this.cableZip = cableZip;
    }


    public Boolean isPowerOnInput() {
        return powerOnInput;
    }

    public Boolean isRemoteIrSource() {
        return remoteIrSource;
    }

    public String getMarketplaceId() {
        return marketplaceId;
    }

    /**
     * Getter for {@link #language}
     */
    public String getLanguage() {
        return language;
    }

    /**
     * Setter for {@link #language}
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Arguments are hashed in this order by 31*h + hash(element), with null counted as 0. The
     * field order here differs from the declaration order (rawEDID comes right after
     * customerAssociationId) and must stay the same as in equals only for readability, since
     * equality does not depend on order. A null Boolean contributes 0 while Boolean.FALSE
     * contributes 1237, so null and false hash differently.
     */
    public int hashCode() {
        return internalHashCodeCompute(classNameHashCode, isIsDeviceControlEnabled(), isBlastActivateCommands(), getDelayBetweenDevicesStartMillis(), getDefaultDelayBetweenDevicesStartMillis(), getCustomerAssociationId(), getRawEDID(), getCableMso(), getCableProvider(), getCableProviderId(), getCableZip(), isPowerOnInput(), isRemoteIrSource(), getMarketplaceId(), getLanguage());
    }

    private static int internalHashCodeCompute(Object... items) {    return Arrays.hashCode(items);
    }


    /**
     * instanceof also rejects null. Fields are checked one by one, and the method returns false at
     * the first mismatch, so later getters are not called.
     */
    public boolean equals(Object o) {
        if (!(o instanceof Preferences)) return false;
        Preferences other = (Preferences) o;
        //noinspection SimplifiableIfStatement
        if (!Objects.equals(isIsDeviceControlEnabled(), other.isIsDeviceControlEnabled())) return false;
        if (!Objects.equals(isBlastActivateCommands(), other.isBlastActivateCommands())) return false;
        if (!Objects.equals(getDelayBetweenDevicesStartMillis(), other.getDelayBetweenDevicesStartMillis())) return false;
        if (!Objects.equals(getDefaultDelayBetweenDevicesStartMillis(), other.getDefaultDelayBetweenDevicesStartMillis())) return false;
        if (!Objects.equals(getCustomerAssociationId(), other.getCustomerAssociationId())) return false;
        // Objects.equals delegates to List.equals, which needs the same elements in the same
        // order; two null lists count as equal.
        if (!Objects.equals(getRawEDID(), other.getRawEDID())) return false;
        if (!Objects.equals(getCableMso(), other.getCableMso())) return false;
        if (!Objects.equals(getCableProvider(), other.getCableProvider())) return false;
        if (!Objects.equals(getCableProviderId(), other.getCableProviderId())) return false;
        if (!Objects.equals(getCableZip(), other.getCableZip())) return false;
        if (!Objects.equals(isPowerOnInput(), other.isPowerOnInput())) return false;
        if (!Objects.equals(isRemoteIrSource(), other.isRemoteIrSource())) return false;
        if (!Objects.equals(getMarketplaceId(), other.getMarketplaceId())) return false;
        return Objects.equals(getLanguage(), other.getLanguage());

    }


    /**
     * Reads the fields directly instead of through the getters, and prints the list through the
     * list's own toString.
     */
    public String toString() {
        return "Preferences(isDeviceControlEnabled=" + this.isDeviceControlEnabled + ", blastActivateCommands=" + this.blastActivateCommands + ", delayBetweenDevicesStartMillis=" + this.delayBetweenDevicesStartMillis + ", defaultDelayBetweenDevicesStartMillis=" + this.defaultDelayBetweenDevicesStartMillis + ", customerAssociationId=" + this.customerAssociationId + ", rawEDID=" + this.rawEDID + ", cableMso=" + this.cableMso + ", cableProvider=" + this.cableProvider + ", cableProviderId=" + this.cableProviderId + ", cableZip=" + this.cableZip + ", powerOnInput=" + this.powerOnInput + ", remoteIrSource=" + this.remoteIrSource + ", marketplaceId=" + this.marketplaceId + ", language=" + this.language + ")";
    }
}
