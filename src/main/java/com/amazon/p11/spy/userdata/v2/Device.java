/*
 * Holds one device's settings as mutable, nullable fields with plain accessors, and gives the
 * object value semantics over them. equals, hashCode and toString each cover the same forty
 * fields, so two instances match in sets and maps only when every field matches. hashCode also
 * mixes in a per-class constant that equals does not compare; this stays consistent because every
 * instance shares that constant. Nested values such as Delays, Protocol, Lineup and
 * ChannelOverride take part through their own equals, hashCode and toString. Nothing is validated
 * or copied on the way in: setters store exactly what they receive, null included.
 */
package com.amazon.p11.spy.userdata.v2;

import com.amazon.p11.spy.userdata.Delays;
import com.amazon.p11.spy.userdata.LearnedFunction;
import com.amazon.p11.spy.userdata.Lineup;
import com.amazon.p11.spy.userdata.Location;
import com.amazon.p11.spy.userdata.MSO;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * The information about a device set up
 */
public class Device {
    /**
     * Seed for hashCode, computed once when the class initialises. Arrays.hashCode of a
     * one-element array gives 31 plus the hash of the name literal. It comes from a string literal
     * rather than the runtime class, so moving or renaming the class leaves the seed unchanged
     * unless the literal is edited as well.
     */
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.v2.Device");
    /**
     * Every field starts null and may stay null; equals, hashCode and toString all accept null in
     * any field.
     */
    private String id;
    private String friendlyName;
    private String chrEndpointId;
    /**
     * Boxed, so an unset value is null rather than 0. Code that unboxes it, for example into an
     * int, throws NullPointerException when it was never set.
     */
    private Integer type;
    private String brand;
    private Long deviceProfileCloudId;
    /**
     * The Boolean flags are tri-state: TRUE, FALSE, or null when unset. Their is-prefixed getters
     * return the wrapper, so a condition such as if (device.isNeverPowerOff()) throws
     * NullPointerException for a device where the flag was never set. Use Boolean.TRUE.equals(...)
     * where unset should count as false.
     */
    private Boolean isPowerToggle;
    private Boolean powerControl;
    private Boolean togglePowerSupported;
    private Boolean discretePowerSupported;
    private Boolean isInputScroll;
    private Boolean isUsingHdmiCec;
    private Boolean inputSwitchingEnabled;
    private Boolean neverPowerOff;
    private Boolean neverPowerOn;
    private Integer volumeIncrement;
    /**
     * The list fields hold whatever reference the setter was given, because the setter assigns it
     * directly. Later changes to that list show up in this device and change its equals and
     * hashCode results.
     */
    private List<LearnedFunction> learnedFunctions;
    private List<Protocol> protocols;
    private Delays delays;
    private List<String> functionsToConfirm;
    private String confirmationFunction;
    private Integer channelDigitsNumber;
    private String dvrChannelNumber;
    private String onDemandRecipe;
    private String channelNumberSeparator;
    private String channelChangeSeparation;
    private String recipeOnStartUp;
    private Integer leadingZeros;
    private String executeOnPowerOn;
    private Boolean automaticPowerOn;
    private Boolean genericBrand;
    private List<String> inputScrollFunctions;
    private MSO mso;
    private Lineup lineup;
    private Location location;
    private Boolean isBsCsToggle;
    private Long channelDigitSeparation;
    private CloudDeviceParameters cloudDeviceParameters;
    private List<ChannelOverride> channelOverrides;
    private Boolean generatedCecDevice;

    public String getId() {
        return id;
    }

    /**
     * Every field takes part in hashCode. Changing id, or any other field, while the device sits
     * in a HashSet or serves as a HashMap key leaves it filed under its old hash, where lookups no
     * longer find it. Remove it first, change it, then add it back.
     */
    public void setId(final String id) {
        this.id = id;
    }

    /**
     * This class declares no setter for friendlyName, chrEndpointId, type, brand, powerControl,
     * togglePowerSupported, discretePowerSupported, isUsingHdmiCec, leadingZeros, executeOnPowerOn
     * or cloudDeviceParameters. Through the methods here those eleven fields can only be read.
     */
    public String getFriendlyName() {
        return friendlyName;
    }

    public String getChrEndpointId() {
        return chrEndpointId;
    }

    public Integer getType() {
        return type;
    }

    public String getBrand() {
        return brand;
    }

    /**
     * Returns the boxed Long. Comparing two results with == compares references and can be false
     * for equal values outside the small cached range (above 127, for instance). equals avoids
     * this because it goes through Objects.equals.
     */
    public Long getDeviceProfileCloudId() {
        return deviceProfileCloudId;
    }

    public void setDeviceProfileCloudId(final Long deviceProfileCloudId) {
        this.deviceProfileCloudId = deviceProfileCloudId;
    }

    public Boolean isIsPowerToggle() {
        return isPowerToggle;
    }

    public void setIsPowerToggle(final Boolean isPowerToggle) {
        this.isPowerToggle = isPowerToggle;
    }

    public Boolean isPowerControl() {
        return powerControl;
    }

    public Boolean isTogglePowerSupported() {
        return togglePowerSupported;
    }

    public Boolean isDiscretePowerSupported() {
        return discretePowerSupported;
    }

    public Boolean isIsInputScroll() {
        return isInputScroll;
    }

    public void setIsInputScroll(final Boolean isInputScroll) {
        this.isInputScroll = isInputScroll;
    }

    public Boolean isIsUsingHdmiCec() {
        return isUsingHdmiCec;
    }

    public Boolean isInputSwitchingEnabled() {
        return inputSwitchingEnabled;
    }

    public void setInputSwitchingEnabled(final Boolean inputSwitchingEnabled) {
        this.inputSwitchingEnabled = inputSwitchingEnabled;
    }

    public Boolean isNeverPowerOff() {
        return neverPowerOff;
    }

    public void setNeverPowerOff(final Boolean neverPowerOff) {
        this.neverPowerOff = neverPowerOff;
    }

    public Boolean isNeverPowerOn() {
        return neverPowerOn;
    }

    public void setNeverPowerOn(final Boolean neverPowerOn) {
        this.neverPowerOn = neverPowerOn;
    }

    public Integer getVolumeIncrement() {
        return volumeIncrement;
    }

    public void setVolumeIncrement(final Integer volumeIncrement) {
        this.volumeIncrement = volumeIncrement;
    }

    /**
     * Returns the stored list itself, not a copy. A caller that adds or removes elements changes
     * this device, including its equality and hash. Returns null when the list was never set.
     */
    public List<LearnedFunction> getLearnedFunctions() {
        return learnedFunctions;
    }

    public void setLearnedFunctions(final List<LearnedFunction> learnedFunctions) {
        this.learnedFunctions = learnedFunctions;
    }

    public List<Protocol> getProtocols() {
        return protocols;
    }

    public void setProtocols(final List<Protocol> protocols) {
        this.protocols = protocols;
    }

    public Delays getDelays() {
        return delays;
    }

    public void setDelays(final Delays delays) {
        this.delays = delays;
    }

    public List<String> getFunctionsToConfirm() {
        return functionsToConfirm;
    }

    public void setFunctionsToConfirm(final List<String> functionsToConfirm) {
        this.functionsToConfirm = functionsToConfirm;
    }

    public String getConfirmationFunction() {
        return confirmationFunction;
    }

    public void setConfirmationFunction(final String confirmationFunction) {
        this.confirmationFunction = confirmationFunction;
    }

    public Integer getChannelDigitsNumber() {
        return channelDigitsNumber;
    }

    public void setChannelDigitsNumber(final Integer channelDigitsNumber) {
        this.channelDigitsNumber = channelDigitsNumber;
    }

    public String getDvrChannelNumber() {
        return dvrChannelNumber;
    }

    public void setDvrChannelNumber(final String dvrChannelNumber) {
        this.dvrChannelNumber = dvrChannelNumber;
    }

    public String getOnDemandRecipe() {
        return onDemandRecipe;
    }

    public void setOnDemandRecipe(final String onDemandRecipe) {
        this.onDemandRecipe = onDemandRecipe;
    }

    public String getChannelNumberSeparator() {
        return channelNumberSeparator;
    }

    public void setChannelNumberSeparator(final String channelNumberSeparator) {
        this.channelNumberSeparator = channelNumberSeparator;
    }

    public String getChannelChangeSeparation() {
        return channelChangeSeparation;
    }

    public void setChannelChangeSeparation(final String channelChangeSeparation) {
        this.channelChangeSeparation = channelChangeSeparation;
    }

    public String getRecipeOnStartUp() {
        return recipeOnStartUp;
    }

    public void setRecipeOnStartUp(final String recipeOnStartUp) {
        this.recipeOnStartUp = recipeOnStartUp;
    }

    public Integer getLeadingZeros() {
        return leadingZeros;
    }

    public String getExecuteOnPowerOn() {
        return executeOnPowerOn;
    }

    public Boolean isAutomaticPowerOn() {
        return automaticPowerOn;
    }

    public void setAutomaticPowerOn(final Boolean automaticPowerOn) {
        this.automaticPowerOn = automaticPowerOn;
    }

    public Boolean isGenericBrand() {
        return genericBrand;
    }

    public void setGenericBrand(final Boolean genericBrand) {
        this.genericBrand = genericBrand;
    }

    public List<String> getInputScrollFunctions() {
        return inputScrollFunctions;
    }

    public void setInputScrollFunctions(final List<String> inputScrollFunctions) {
        this.inputScrollFunctions = inputScrollFunctions;
    }

    public MSO getMso() {
        return mso;
    }

    public void setMso(final MSO mso) {
        this.mso = mso;
    }

    public Lineup getLineup() {
        return lineup;
    }

    public void setLineup(final Lineup lineup) {
        this.lineup = lineup;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(final Location location) {
        this.location = location;
    }

    public Boolean isIsBsCsToggle() {
        return isBsCsToggle;
    }

    public void setIsBsCsToggle(final Boolean isBsCsToggle) {
        this.isBsCsToggle = isBsCsToggle;
    }

    public Long getChannelDigitSeparation() {
        return channelDigitSeparation;
    }

    public void setChannelDigitSeparation(final Long channelDigitSeparation) {
        this.channelDigitSeparation = channelDigitSeparation;
    }

    public CloudDeviceParameters getCloudDeviceParameters() {
        return cloudDeviceParameters;
    }

    public List<ChannelOverride> getChannelOverrides() {
        return channelOverrides;
    }

    public void setChannelOverrides(final List<ChannelOverride> channelOverrides) {
        this.channelOverrides = channelOverrides;
    }

    public Boolean isGeneratedCecDevice() {
        return generatedCecDevice;
    }

    public void setGeneratedCecDevice(final Boolean generatedCecDevice) {
        this.generatedCecDevice = generatedCecDevice;
    }

    @Override
    public int hashCode() {
        // Builds an Object array of the seed followed by the forty getter results and passes it to
        // Arrays.hashCode. That method starts at 1 and, for each element, computes 31 * result
        // plus the element's hash, with 0 for null and silent int overflow. Argument order
        // therefore matters. Worked example: with every field null the result is (31 +
        // classNameHashCode) multiplied by 31 forty times, in wrapping int arithmetic. Any field
        // compared in equals must also stay listed here for the two to agree.
        return internalHashCodeCompute(classNameHashCode, getId(), getFriendlyName(), getChrEndpointId(), getType(), getBrand(),
                getDeviceProfileCloudId(), isIsPowerToggle(), isPowerControl(), isTogglePowerSupported(), isDiscretePowerSupported(),
                isIsInputScroll(), isIsUsingHdmiCec(), isInputSwitchingEnabled(), isNeverPowerOff(), isNeverPowerOn(), getVolumeIncrement(),
                getLearnedFunctions(), getProtocols(), getDelays(), getFunctionsToConfirm(), getConfirmationFunction(),
                getChannelDigitsNumber(), getDvrChannelNumber(), getOnDemandRecipe(), getChannelNumberSeparator(), getChannelChangeSeparation(),
                getRecipeOnStartUp(), getLeadingZeros(), getExecuteOnPowerOn(), isAutomaticPowerOn(), isGenericBrand(),
                getInputScrollFunctions(), getMso(), getLineup(), getLocation(), isIsBsCsToggle(), getChannelDigitSeparation(),
                getCloudDeviceParameters(), getChannelOverrides(), isGeneratedCecDevice());
    }

    /**
     * Varargs, so each call allocates a fresh array and boxes the int seed. Called with a single
     * String, as for classNameHashCode, it yields 31 plus that string's hash.
     */
    private static int internalHashCodeCompute(Object... objs) {
        return Arrays.hashCode(objs);
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without a separate check. It
        // is true for subclasses of Device as well.
        if (!(obj instanceof Device)) {
            return false;
        }
        Device casted = (Device) obj;
        // Objects.equals treats two nulls as equal and null against non-null as unequal, without
        // throwing. The && chain stops at the first differing field. Lists compare element by
        // element in order, so the same learned functions in a different order make two devices
        // unequal. Any field added to hashCode must also be compared here, or two equal devices
        // could hash differently.
        return Objects.equals(getId(), casted.getId()) && Objects.equals(getFriendlyName(), casted.getFriendlyName())
                && Objects.equals(getChrEndpointId(), casted.getChrEndpointId()) && Objects.equals(getType(), casted.getType())
                && Objects.equals(getBrand(), casted.getBrand())
                && Objects.equals(getDeviceProfileCloudId(), casted.getDeviceProfileCloudId())
                && Objects.equals(isIsPowerToggle(), casted.isIsPowerToggle()) && Objects.equals(isPowerControl(), casted.isPowerControl())
                && Objects.equals(isTogglePowerSupported(), casted.isTogglePowerSupported())
                && Objects.equals(isDiscretePowerSupported(), casted.isDiscretePowerSupported())
                && Objects.equals(isIsInputScroll(), casted.isIsInputScroll())
                && Objects.equals(isIsUsingHdmiCec(), casted.isIsUsingHdmiCec())
                && Objects.equals(isInputSwitchingEnabled(), casted.isInputSwitchingEnabled())
                && Objects.equals(isNeverPowerOff(), casted.isNeverPowerOff()) && Objects.equals(isNeverPowerOn(), casted.isNeverPowerOn())
                && Objects.equals(getVolumeIncrement(), casted.getVolumeIncrement())
                && Objects.equals(getLearnedFunctions(), casted.getLearnedFunctions())
                && Objects.equals(getProtocols(), casted.getProtocols()) && Objects.equals(getDelays(), casted.getDelays())
                && Objects.equals(getFunctionsToConfirm(), casted.getFunctionsToConfirm())
                && Objects.equals(getConfirmationFunction(), casted.getConfirmationFunction())
                && Objects.equals(getChannelDigitsNumber(), casted.getChannelDigitsNumber())
                && Objects.equals(getDvrChannelNumber(), casted.getDvrChannelNumber())
                && Objects.equals(getOnDemandRecipe(), casted.getOnDemandRecipe())
                && Objects.equals(getChannelNumberSeparator(), casted.getChannelNumberSeparator())
                && Objects.equals(getChannelChangeSeparation(), casted.getChannelChangeSeparation())
                && Objects.equals(getRecipeOnStartUp(), casted.getRecipeOnStartUp()) && Objects.equals(getLeadingZeros(), casted.getLeadingZeros())
                && Objects.equals(getExecuteOnPowerOn(), casted.getExecuteOnPowerOn())
                && Objects.equals(isAutomaticPowerOn(), casted.isAutomaticPowerOn()) && Objects.equals(isGenericBrand(), casted.isGenericBrand())
                && Objects.equals(getInputScrollFunctions(), casted.getInputScrollFunctions()) && Objects.equals(getMso(), casted.getMso())
                && Objects.equals(getLineup(), casted.getLineup()) && Objects.equals(getLocation(), casted.getLocation())
                && Objects.equals(isIsBsCsToggle(), casted.isIsBsCsToggle()) && Objects.equals(getChannelDigitSeparation(), casted.getChannelDigitSeparation())
                && Objects.equals(getCloudDeviceParameters(), casted.getCloudDeviceParameters()) && Objects.equals(getChannelOverrides(), casted.getChannelOverrides())
                && Objects.equals(isGeneratedCecDevice(), casted.isGeneratedCecDevice());
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters that equals and hashCode use.
        // Nulls print as "null", lists print in List's bracketed form, and nested objects print
        // through their own toString, so the output grows with every protocol, learned function
        // and channel override.
        return "Device(" + "id=" + id + ", " + "friendlyName=" + friendlyName + ", " + "chrEndpointId=" + chrEndpointId + ", " + "type=" + type + ", " + "brand=" + brand + ", " + "deviceProfileCloudId=" + deviceProfileCloudId + ", " + "isPowerToggle=" + isPowerToggle + ", " + "powerControl=" + powerControl + ", " + "togglePowerSupported=" + togglePowerSupported + ", " + "discretePowerSupported=" + discretePowerSupported + ", " + "isInputScroll=" + isInputScroll + ", " + "isUsingHdmiCec=" + isUsingHdmiCec + ", " + "inputSwitchingEnabled=" + inputSwitchingEnabled + ", " + "neverPowerOff=" + neverPowerOff + ", " + "neverPowerOn=" + neverPowerOn + ", " + "volumeIncrement=" + volumeIncrement + ", " + "learnedFunctions=" + learnedFunctions + ", " + "protocols=" + protocols + ", " + "delays=" + delays + ", " + "functionsToConfirm=" + functionsToConfirm + ", " + "confirmationFunction=" + confirmationFunction + ", " + "channelDigitsNumber=" + channelDigitsNumber + ", " + "dvrChannelNumber=" + dvrChannelNumber + ", " + "onDemandRecipe=" + onDemandRecipe + ", " + "channelNumberSeparator=" + channelNumberSeparator + ", " + "channelChangeSeparation=" + channelChangeSeparation + ", " + "recipeOnStartUp=" + recipeOnStartUp + ", " + "leadingZeros=" + leadingZeros + ", " + "executeOnPowerOn=" + executeOnPowerOn + ", " + "automaticPowerOn=" + automaticPowerOn + ", " + "genericBrand=" + genericBrand + ", " + "inputScrollFunctions=" + inputScrollFunctions + ", " + "mso=" + mso + ", " + "lineup=" + lineup + ", " + "location=" + location + ", " + "isBsCsToggle=" + isBsCsToggle + ", " + "channelDigitSeparation=" + channelDigitSeparation + ", " + "cloudDeviceParameters=" + cloudDeviceParameters + ", " + "channelOverrides=" + channelOverrides + ", " + "generatedCecDevice=" + generatedCecDevice + ")";
    }
}
