package com.amazon.p11.spy.ir.proxy;

import com.amazon.p11.spy.ir.InputScrollConfiguration;
import com.amazon.p11.spy.ir.PhysicalAddress;
import com.amazon.p11.spy.ir.Recipe;
import com.amazon.p11.spy.ir.UserDeviceType;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * The DeviceConfiguration class represents a device installed in a gateway
 *
 */
public class DeviceConfiguration {
    // Hash of the fully qualified class name, mixed into every instance hash code
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.DeviceConfiguration");

    // Device configuration ID
    private Long id;
    
    // Device configuration name (used by gateway only)
    private String name;
    
    // Device configuration description (used by gateway only)
    private String description;
    
    // The brand of the device
    private Brand brand;
    
    // The type of device configuration
    private UserDeviceType deviceType;
    
    // Used to uniquely identify the IR code set in the EDID brand extension block, if present
    private String edidBrandId;
    
    // Used to uniquely identify the IR code set in a CEC transmission, if present
    private Integer cecBrandId;

    // Control flag to allow the following pairs of power functions to be configured
    // PowerOn <-> PowerStandby
    // PowerOff <-> PowerStandby
    private Boolean powerToggle;
    
    // Control flag to allow support for the ability to change device configuration inputs
    private Boolean inputScroll;
    
    // Control flag indicating if the device cannot be turned off completely by the PowerStandby function
    private Boolean neverPowerOff;

    // Control flag indicating if the device cannot be turned on completely by the PowerOn function
    private Boolean neverPowerOn;
    
    // Control flag indicating if hardware or configured HDMI-CEC IR functions have precedence
    private Boolean usingHdmiCec;
    
    // Control flag indicating that if HDMI-CEC is supported, a CEC-controllable HDMI source
    // like an XBOX should be activated when turning a device on
    private Boolean hdmiCecSource;
    
    // Control flag indicating if the device supports separate power on/off commands
    private Boolean discretePowerSupported;
    
    // Control flag indicating if the device supports PowerToggle
    private Boolean togglePowerSupported;

    // Control flag indicating if the device supports confirmation for non-power IR functions
    private Boolean needConfirmationFunctions;

    // Used to indicate if the device will turn on automatically when sending a specific input select command
    private Boolean automaticPowerOn;
    
    // Amount of volume change for every volume IR send
    private Integer volumeIncrement;
    
    // Amount of volume change for every volume up/down toggle
    private Integer volumeTestIncrement;

    // IR Function to execute when a device is turned on
    private DeviceFunction executeOnPowerOn;

    // Used to indicate if the executeOnPowerOn function has an associated input device function
    // that should be executed immediately after
    private Boolean executeInputOnPowerOn;

    // Confirms brand settings for support of changing a device channel
    private DeviceFunction channelConfirmationFunction;

    // Device configuration channel prefix mask
    private Integer channelNumberMask;

    // Control flag indicating if the physical device is a projector
    private Boolean projector;

    // Non-gateway skill configuration: Indicates the value for the skill component that 
    // should be interpreted as the name of the device
    private String skillName;
    
    // Non-gateway skill configuration: Indicates the value for the skill component that
    // should be interpreted as the description of the device
    private String skillDescription;

    // Identifies the last time the device configuration was updated
    private Long lastUpdated;
    
    // The physical address of the device configuration (or bridge device)
    private PhysicalAddress physicalAddress;
    
    // Device configuration IR timings
    private IrTimings timings;
    
    // IrCodeSet representing the device configuration
    private IrCodeSet codeSet;
    
    // IR protocol used by the device configuration
    private IrProtocol protocol;
    
    // Testing flags for the device configuration
    private TestingFlags testingFlags;
    
    // HDMI-CEC commands supported by the device configuration
    private List<String> cecEnabledFunctions;

    // Used to indicate if a device configuration shows up as a part of the device input switches
    private Boolean inputSwitchCapable;

    // Control flag indicating if the device reports identification information like EDID and CEC 
    // properly
    private Boolean genericBrand;

    // Allows configuration inputs to be scrolled or select alphabetically by, if allowed
    private InputScrollConfiguration inputScrollConfiguration;

    // Recipes specified on the device configuration
    private List<Recipe> recipes;

    /**
     * Static function to create a Builder with no arguments
     * 
     * @return A new Builder object
     */
    public static Builder builder() {
        // The builder starts with every field null, so build() with no with-calls yields a
        // configuration whose fields are all null. That is the same as the implicit no-argument
        // constructor.
        return new Builder();
    }
    
    /**
     * @return The DeviceConfiguration ID
     */
    public Long getId() {
        // The ID is a boxed Long and is null until set. It takes part in equals and hashCode like
        // any other field, not as a sole identity key.
        return id;
    }

    /**
     * Set the DeviceConfiguration ID
     * @param id The DeviceConfiguration ID
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @return The DeviceConfiguration name
     */
    public String getName() {
        return name;
    }

    /**
     * Set the DeviceConfiguration name
     * @param name The DeviceConfiguration name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The DeviceConfiguration description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Set the DeviceConfiguration description
     * @param description The DeviceConfiguration description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return The DeviceConfiguration brand
     */
    public Brand getBrand() {
        return brand;
    }

    /**
     * Set the DeviceConfiguration brand
     * @param brand The DeviceConfiguration brand
     */
    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    /**
     * @return The DeviceConfiguration device type
     */
    public UserDeviceType getDeviceType() {
        return deviceType;
    }

    /**
     * Set the DeviceConfiguration device type
     * @param deviceType The DeviceConfiguration device type
     */
    public void setDeviceType(UserDeviceType deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * @return The DeviceConfiguration EDID brand ID
     */
    public String getEdidBrandId() {
        return edidBrandId;
    }

    /**
     * Set the EDID brand ID
     * @param edidBrandId The DeviceConfiguration EDID brand ID
     */
    public void setEdidBrandId(String edidBrandId) {
        this.edidBrandId = edidBrandId;
    }

    /**
     * @return The DeviceConfiguration CEC brand ID
     */
    public Integer getCecBrandId() {
        return cecBrandId;
    }

    /**
     * Set the CEC brand ID
     * @param cecBrandId The DeviceConfiguration CEC brand ID
     */
    public void setCecBrandId(Integer cecBrandId) {
        this.cecBrandId = cecBrandId;
    }

    /**
     * @return The power toggle flag
     */
    public Boolean isPowerToggle() {
        // The getter returns the boxed Boolean, so null means the flag was never set. Using the
        // result directly in a condition unboxes it and throws NullPointerException when it is
        // null. The same holds for every is-getter in this class.
        return powerToggle;
    }

    /**
     * Set the power toggle flag
     * @param powerToggle The power toggle flag
     */
    public void setPowerToggle(Boolean powerToggle) {
        this.powerToggle = powerToggle;
    }

    /**
     * @return The input scroll flag
     */
    public Boolean isInputScroll() {
        return inputScroll;
    }

    /**
     * Set the input scroll flag
     * @param inputScroll The input scroll flag
     */
    public void setInputScroll(Boolean inputScroll) {
        this.inputScroll = inputScroll;
    }

    /**
     * @return The never power off flag
     */
    public Boolean isNeverPowerOff() {
        return neverPowerOff;
    }

    /**
     * Set the never power off flag
     * @param neverPowerOff The never power off flag
     */
    public void setNeverPowerOff(Boolean neverPowerOff) {
        this.neverPowerOff = neverPowerOff;
    }

    /**
     * @return The never power on flag
     */
    public Boolean isNeverPowerOn() {
        return neverPowerOn;
    }

    /**
     * Set the never power on flag
     * @param neverPowerOn The never power on flag
     */
    public void setNeverPowerOn(Boolean neverPowerOn) {
        this.neverPowerOn = neverPowerOn;
    }

    /**
     * @return The use HDMI CEC flag
     */
    public Boolean isUsingHdmiCec() {
        return usingHdmiCec;
    }

    /**
     * Set the use HDMI CEC flag
     * @param usingHdmiCec The use HDMI CEC flag
     */
    public void setUsingHdmiCec(Boolean usingHdmiCec) {
        this.usingHdmiCec = usingHdmiCec;
    }

    /**
     * @return The HDMI CEC source flag
     */
    public Boolean isHdmiCecSource() {
        return hdmiCecSource;
    }

    /**
     * Set the HDMI CEC source flag
     * @param hdmiCecSource The HDMI CEC source flag
     */
    public void setHdmiCecSource(Boolean hdmiCecSource) {
        this.hdmiCecSource = hdmiCecSource;
    }

    /**
     * @return The discrete power supported flag
     */
    public Boolean isDiscretePowerSupported() {
        return discretePowerSupported;
    }

    /**
     * Set the discrete power supported flag
     * @param discretePowerSupported The discrete power supported flag
     */
    public void setDiscretePowerSupported(Boolean discretePowerSupported) {
        this.discretePowerSupported = discretePowerSupported;
    }

    /**
     * @return The toggle power supported flag
     */
    public Boolean isTogglePowerSupported() {
        return togglePowerSupported;
    }

    /**
     * Set the toggle power supported flag
     * @param togglePowerSupported The toggle power supported flag
     */
    public void setTogglePowerSupported(Boolean togglePowerSupported) {
        this.togglePowerSupported = togglePowerSupported;
    }

    /**
     * @return The need confirmation functions flag
     */
    public Boolean isNeedConfirmationFunctions() {
        return needConfirmationFunctions;
    }

    /**
     * Set the need confirmation functions flag
     * @param needConfirmationFunctions The need confirmation functions flag
     */
    public void setNeedConfirmationFunctions(Boolean needConfirmationFunctions) {
        this.needConfirmationFunctions = needConfirmationFunctions;
    }

    /**
     * @return The automatic power on flag
     */
    public Boolean isAutomaticPowerOn() {
        return automaticPowerOn;
    }

    /**
     * Set the automatic power on flag
     * @param automaticPowerOn The automatic power on flag
     */
    public void setAutomaticPowerOn(Boolean automaticPowerOn) {
        this.automaticPowerOn = automaticPowerOn;
    }

    /**
     * @return The volume increment
     */
    public Integer getVolumeIncrement() {
        return volumeIncrement;
    }

    /**
     * Set the volume increment
     * @param volumeIncrement The volume increment
     */
    public void setVolumeIncrement(Integer volumeIncrement) {
        this.volumeIncrement = volumeIncrement;
    }

    /**
     * @return The volume test increment
     */
    public Integer getVolumeTestIncrement() {
        return volumeTestIncrement;
    }

    /**
     * Set the volume test increment
     * @param volumeTestIncrement The volume test increment
     */
    public void setVolumeTestIncrement(Integer volumeTestIncrement) {
        this.volumeTestIncrement = volumeTestIncrement;
    }

    /**
     * @return The executeOnPowerOn device function
     */
    public DeviceFunction getExecuteOnPowerOn() {
        return executeOnPowerOn;
    }

    /**
     * Set the executeOnPowerOn device function
     * @param executeOnPowerOn The executeOnPowerOn device function
     */
    public void setExecuteOnPowerOn(DeviceFunction executeOnPowerOn) {
        this.executeOnPowerOn = executeOnPowerOn;
    }

    /**
     * @return The execute input on power on flag
     */
    public Boolean isExecuteInputOnPowerOn() {
        return executeInputOnPowerOn;
    }

    /**
     * Set the execute input on power on flag
     * @param executeInputOnPowerOn The execute input on power on flag
     */
    public void setExecuteInputOnPowerOn(Boolean executeInputOnPowerOn) {
        this.executeInputOnPowerOn = executeInputOnPowerOn;
    }

    /**
     * @return The channel confirmation function
     */
    public DeviceFunction getChannelConfirmationFunction() {
        return channelConfirmationFunction;
    }

    /**
     * Set the channel confirmation function
     * @param channelConfirmationFunction The channel confirmation function
     */
    public void setChannelConfirmationFunction(DeviceFunction channelConfirmationFunction) {
        this.channelConfirmationFunction = channelConfirmationFunction;
    }

    /**
     * @return The channel number mask
     */
    public Integer getChannelNumberMask() {
        // The mask is stored and returned unchanged; no bit operations are applied to it in this
        // class.
        return channelNumberMask;
    }

    /**
     * Set the channel number mask
     * @param channelNumberMask The channel number mask
     */
    public void setChannelNumberMask(Integer channelNumberMask) {
        this.channelNumberMask = channelNumberMask;
    }

    /**
     * @return The projector flag
     */
    public Boolean isProjector() {
        return projector;
    }

    /**
     * Set the projector flag
     * @param projector The projector flag
     */
    public void setProjector(Boolean projector) {
        this.projector = projector;
    }

    /**
     * @return The skill name
     */
    public String getSkillName() {
        return skillName;
    }

    /**
     * Set the skill name
     * @param skillName The skill name
     */
    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    /**
     * @return The skill description
     */
    public String getSkillDescription() {
        return skillDescription;
    }

    /**
     * Set the skill description
     * @param skillDescription The skill description
     */
    public void setSkillDescription(String skillDescription) {
        this.skillDescription = skillDescription;
    }

    /**
     * @return The last updated time
     */
    public Long getLastUpdated() {
        // This holds whatever Long was set, with no unit conversion. Because equals includes it,
        // refreshing the timestamp alone makes a configuration unequal to its earlier copy.
        return lastUpdated;
    }

    /**
     * Set the last updated time
     * @param lastUpdated The last updated time
     */
    public void setLastUpdated(Long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    /**
     * @return The device configuration's physical address
     */
    public PhysicalAddress getPhysicalAddress() {
        return physicalAddress;
    }

    /**
     * Set the device configuration's physical address
     * @param physicalAddress The device configuration's physical address
     */
    public void setPhysicalAddress(PhysicalAddress physicalAddress) {
        this.physicalAddress = physicalAddress;
    }

    /**
     * @return The IR timings of the device configuration
     */
    public IrTimings getTimings() {
        return timings;
    }

    /**
     * Set the IR timings of the device configuration
     * @param timings The IR timings of the device configuration
     */
    public void setTimings(IrTimings timings) {
        this.timings = timings;
    }

    /**
     * @return The IR code set of the device configuration
     */
    public IrCodeSet getCodeSet() {
        return codeSet;
    }

    /**
     * Set the IR code set of the device configuration
     * @param codeSet The IR code set of the device configuration
     */
    public void setCodeSet(IrCodeSet codeSet) {
        this.codeSet = codeSet;
    }

    /**
     * @return The IR protocol of the device configuration
     */
    public IrProtocol getProtocol() {
        return protocol;
    }

    /**
     * Set the IR protocol of the device configuration
     * @param protocol The IR protocol of the device configuration
     */
    public void setProtocol(IrProtocol protocol) {
        this.protocol = protocol;
    }

    /**
     * @return The testing flags of the device configuration
     */
    public TestingFlags getTestingFlags() {
        return testingFlags;
    }

    /**
     * Set the testing flags of the device configuration
     * @param testingFlags The testing flags of the device configuration
     */
    public void setTestingFlags(TestingFlags testingFlags) {
        this.testingFlags = testingFlags;
    }

    /**
     * @return The HDMI-CEC commands enabled for the device configuration
     */
    public List<String> getCecEnabledFunctions() {
        return cecEnabledFunctions;
    }

    /**
     * Set the HDMI-CEC commands enabled for the device configuration
     * @param cecEnabledFunctions The HDMI-CEC commands enabled for the device configuration
     */
    public void setCecEnabledFunctions(List<String> cecEnabledFunctions) {
        // The list is stored as given, with no copy. Modifying the caller's list afterwards alters
        // this object, including its hashCode, and so can strand it inside a hash-based
        // collection.
        this.cecEnabledFunctions = cecEnabledFunctions;
    }

    /**
     * @return The flag determining if the device configuration should show up in the device input switches
     */
    public Boolean isInputSwitchCapable() {
        return inputSwitchCapable;
    }

    /**
     * Set the inputSwitchCapable flag
     * @param inputSwitchCapable Flag determining if the device configuration should show up in the device input switches
     */
    public void setInputSwitchCapable(Boolean inputSwitchCapable) {
        this.inputSwitchCapable = inputSwitchCapable;
    }

    /**
     * @return Flag determining if the device this device configuration represents reports identification
     * information like EDID and CEC properly
     */
    public Boolean isGenericBrand() {
        return genericBrand;
    }

    /**
     * Sets the genericBrand flag
     * @param genericBrand Flag determining if the device this device configuration represents reports
     * identification information like EDID and CEC properly
     */
    public void setGenericBrand(Boolean genericBrand) {
        this.genericBrand = genericBrand;
    }

    /**
     * @return Input scroll configuration
     */
    public InputScrollConfiguration getInputScrollConfiguration() {
        return inputScrollConfiguration;
    }

    /**
     * Set the input scroll configuration
     * @param inputScrollConfiguration Input scroll configuration
     */
    public void setInputScrollConfiguration(InputScrollConfiguration inputScrollConfiguration) {
        this.inputScrollConfiguration = inputScrollConfiguration;
    }

    /**
     * @return A list of device recipes on this device configuration
     */
    public List<Recipe> getRecipes() {
        return recipes;
    }

    /**
     * @param recipes A list of device recipes on this device configuration
     */
    public void setRecipes(List<Recipe> recipes) {
        // The list is stored as given, with no copy. Recipe order takes part in equals, because
        // List.equals compares element by element.
        this.recipes = recipes;
    }

    @Override
    public int hashCode() {
        // The hash is Arrays.hashCode over 38 values: the class-name hash first, then all 37
        // fields in declaration order. Each step computes result = 31 * result + elementHash,
        // starting from 1, with null elements counting as 0. For a fresh instance with every field
        // null, the result is (31 + classNameHashCode) * 31^37, wrapped in int arithmetic. Any
        // change to a field, through a setter or by mutating a shared list, changes this value. So
        // an instance must not be altered while it is a key in a HashMap or an element of a
        // HashSet.
        return internalHashCodeCompute(classNameHashCode, getId(), getName(), getDescription(), getBrand(),
                getDeviceType(), getEdidBrandId(), getCecBrandId(), isPowerToggle(), isInputScroll(), isNeverPowerOff(),
                isNeverPowerOn(), isUsingHdmiCec(), isHdmiCecSource(), isDiscretePowerSupported(),
                isTogglePowerSupported(), isNeedConfirmationFunctions(), isAutomaticPowerOn(), getVolumeIncrement(),
                getVolumeTestIncrement(), getExecuteOnPowerOn(), isExecuteInputOnPowerOn(),
                getChannelConfirmationFunction(), getChannelNumberMask(), isProjector(), getSkillName(),
                getSkillDescription(), getLastUpdated(), getPhysicalAddress(), getTimings(), getCodeSet(),
                getProtocol(), getTestingFlags(), getCecEnabledFunctions(), isInputSwitchCapable(), isGenericBrand(),
                getInputScrollConfiguration(), getRecipes());
    }

    /**
     * The varargs parameter wraps the arguments in one Object array. For the static field, a
     * single String becomes a one-element array, so classNameHashCode equals 31 + that string's
     * hashCode. In hashCode the int is boxed to an Integer, whose hash is the int itself.
     */
    private static int internalHashCodeCompute(Object... objects) {
        return Arrays.hashCode(objects);
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false without any other check. A
        // subclass instance with the same field values passes this test and can compare equal to a
        // plain DeviceConfiguration.
        if (!(other instanceof DeviceConfiguration)) {
            return false;
        }
        DeviceConfiguration that = (DeviceConfiguration) other;
        // Every field takes part, including id and lastUpdated. Two configurations that differ
        // only in their update time are therefore unequal. Objects.equals treats two nulls as
        // equal, but a null Boolean never equals Boolean.FALSE, so an unset flag and a false flag
        // are different states. The lists compare by List.equals, so order matters: the same
        // recipes in a different order are not equal. Evaluation stops at the first mismatch.
        return Objects.equals(getId(), that.getId()) && Objects.equals(getName(), that.getName())
                && Objects.equals(getDescription(), that.getDescription())
                && Objects.equals(getBrand(), that.getBrand())
                && Objects.equals(getDeviceType(), that.getDeviceType())
                && Objects.equals(getEdidBrandId(), that.getEdidBrandId())
                && Objects.equals(getCecBrandId(), that.getCecBrandId())
                && Objects.equals(isPowerToggle(), that.isPowerToggle())
                && Objects.equals(isInputScroll(), that.isInputScroll())
                && Objects.equals(isNeverPowerOff(), that.isNeverPowerOff())
                && Objects.equals(isNeverPowerOn(), that.isNeverPowerOn())
                && Objects.equals(isUsingHdmiCec(), that.isUsingHdmiCec())
                && Objects.equals(isHdmiCecSource(), that.isHdmiCecSource())
                && Objects.equals(isDiscretePowerSupported(), that.isDiscretePowerSupported())
                && Objects.equals(isTogglePowerSupported(), that.isTogglePowerSupported())
                && Objects.equals(isNeedConfirmationFunctions(), that.isNeedConfirmationFunctions())
                && Objects.equals(isAutomaticPowerOn(), that.isAutomaticPowerOn())
                && Objects.equals(getVolumeIncrement(), that.getVolumeIncrement())
                && Objects.equals(getVolumeTestIncrement(), that.getVolumeTestIncrement())
                && Objects.equals(getExecuteOnPowerOn(), that.getExecuteOnPowerOn())
                && Objects.equals(isExecuteInputOnPowerOn(), that.isExecuteInputOnPowerOn())
                && Objects.equals(getChannelConfirmationFunction(), that.getChannelConfirmationFunction())
                && Objects.equals(getChannelNumberMask(), that.getChannelNumberMask())
                && Objects.equals(isProjector(), that.isProjector())
                && Objects.equals(getSkillName(), that.getSkillName())
                && Objects.equals(getSkillDescription(), that.getSkillDescription())
                && Objects.equals(getLastUpdated(), that.getLastUpdated())
                && Objects.equals(getPhysicalAddress(), that.getPhysicalAddress())
                && Objects.equals(getTimings(), that.getTimings())
                && Objects.equals(getCodeSet(), that.getCodeSet())
                && Objects.equals(getProtocol(), that.getProtocol())
                && Objects.equals(getTestingFlags(), that.getTestingFlags())
                && Objects.equals(getCecEnabledFunctions(), that.getCecEnabledFunctions())
                && Objects.equals(isInputSwitchCapable(), that.isInputSwitchCapable())
                && Objects.equals(isGenericBrand(), that.isGenericBrand())
                && Objects.equals(getInputScrollConfiguration(), that.getInputScrollConfiguration())
                && Objects.equals(getRecipes(), that.getRecipes());
    }

    @Override
    public String toString() {
        // Unlike hashCode and equals, this reads the fields directly rather than through the
        // getters. A subclass overriding a getter is therefore not reflected here. Nested objects
        // and lists print through their own toString, and unset fields print as null.
        return "DeviceConfiguration(id=" + id + ", name=" + name + ", description=" + description + ", brand=" + brand
                + ", deviceType=" + deviceType + ", edidBrandId=" + edidBrandId + ", cecBrandId=" + cecBrandId
                + ", powerToggle=" + powerToggle + ", inputScroll=" + inputScroll + ", neverPowerOff=" + neverPowerOff
                + ", neverPowerOn=" + neverPowerOn + ", usingHdmiCec=" + usingHdmiCec + ", hdmiCecSource="
                + hdmiCecSource + ", discretePowerSupported=" + discretePowerSupported + ", togglePowerSupported="
                + togglePowerSupported + ", needConfirmationFunctions=" + needConfirmationFunctions
                + ", automaticPowerOn=" + automaticPowerOn + ", volumeIncrement=" + volumeIncrement
                + ", volumeTestIncrement=" + volumeTestIncrement + ", executeOnPowerOn=" + executeOnPowerOn
                + ", executeInputOnPowerOn=" + executeInputOnPowerOn + ", channelConfirmationFunction="
                + channelConfirmationFunction + ", channelNumberMask=" + channelNumberMask + ", projector=" + projector
                + ", skillName=" + skillName + ", skillDescription=" + skillDescription + ", lastUpdated=" + lastUpdated
                + ", physicalAddress=" + physicalAddress + ", timings=" + timings + ", codeSet=" + codeSet
                + ", protocol=" + protocol + ", testingFlags=" + testingFlags + ", cecEnabledFunctions="
                + cecEnabledFunctions + ", inputSwitchCapable=" + inputSwitchCapable + ", genericBrand=" + genericBrand
                + ", inputScrollConfiguration=" + inputScrollConfiguration + ", recipes=" + recipes + ")";
    }

    /**
     * Builder class for the device configuration
     *
     */
    public static class Builder {
        /**
         * These fields mirror the outer class one for one. They are protected and populate is
         * protected, so a subclass builder can set extra state and reuse populate. Adding a field
         * to DeviceConfiguration means adding it in six places: the field here, a with-method,
         * populate, hashCode, equals and toString.
         */
        protected Long id;
        protected String name;
        protected String description;
        protected Brand brand;
        protected UserDeviceType deviceType;
        protected String edidBrandId;
        protected Integer cecBrandId;
        protected Boolean powerToggle;
        protected Boolean inputScroll;
        protected Boolean neverPowerOff;
        protected Boolean neverPowerOn;
        protected Boolean usingHdmiCec;
        protected Boolean hdmiCecSource;
        protected Boolean discretePowerSupported;
        protected Boolean togglePowerSupported;
        protected Boolean needConfirmationFunctions;
        protected Boolean automaticPowerOn;
        protected Integer volumeIncrement;
        protected Integer volumeTestIncrement;
        protected DeviceFunction executeOnPowerOn;
        protected Boolean executeInputOnPowerOn;
        protected DeviceFunction channelConfirmationFunction;
        protected Integer channelNumberMask;
        protected Boolean projector;
        protected String skillName;
        protected String skillDescription;
        protected Long lastUpdated;
        protected PhysicalAddress physicalAddress;
        protected IrTimings timings;
        protected IrCodeSet codeSet;
        protected IrProtocol protocol;
        protected TestingFlags testingFlags;
        protected List<String> cecEnabledFunctions;
        protected Boolean inputSwitchCapable;
        protected Boolean genericBrand;
        protected InputScrollConfiguration inputScrollConfiguration;
        protected List<Recipe> recipes;

        /**
         * Set the device configuration ID
         * @param id The device configuration ID
         * @return The current Builder object
         */
        public Builder withId(Long id) {
            // Each with-method returns the same builder so calls can be chained. Calling one twice
            // keeps only the last value, and passing null resets the field to unset.
            this.id = id;
            return this;
        }

        /**
         * Set the device configuration name
         * @param name The device configuration name
         * @return The current Builder object
         */
        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Set the device configuration description
         * @param description The device configuration description
         * @return The current Builder object
         */
        public Builder withDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * Set the device configuration brand
         * @param brand The device configuration brand
         * @return The current Builder object
         */
        public Builder withBrand(Brand brand) {
            this.brand = brand;
            return this;
        }

        /**
         * Set the device configuration device type
         * @param deviceType The device configuration device type
         * @return The current Builder object
         */
        public Builder withDeviceType(UserDeviceType deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        /**
         * Set the device configuration EDID brand ID
         * @param edidBrandId The device configuration EDID brand ID
         * @return The current Builder object
         */
        public Builder withEdidBrandId(String edidBrandId) {
            this.edidBrandId = edidBrandId;
            return this;
        }

        /**
         * Set the device configuration CEC brand ID
         * @param cecBrandId The device configuration CEC brand ID
         * @return The current Builder object
         */
        public Builder withCecBrandId(Integer cecBrandId) {
            this.cecBrandId = cecBrandId;
            return this;
        }

        /**
         * Set the device configuration power toggle flag
         * @param powerToggle The device configuration power toggle flag
         * @return The current Builder object
         */
        public Builder withPowerToggle(Boolean powerToggle) {
            this.powerToggle = powerToggle;
            return this;
        }

        /**
         * Set the device configuration input scroll flag
         * @param inputScroll The device configuration input scroll flag
         * @return The current Builder object
         */
        public Builder withInputScroll(Boolean inputScroll) {
            this.inputScroll = inputScroll;
            return this;
        }

        /**
         * Set the device configuration never power off flag
         * @param neverPowerOff The device configuration never power off flag
         * @return The current Builder object
         */
        public Builder withNeverPowerOff(Boolean neverPowerOff) {
            this.neverPowerOff = neverPowerOff;
            return this;
        }

        /**
         * Set the device configuration never power on flag
         * @param neverPowerOn The device configuration never power on flag
         * @return The current Builder object
         */
        public Builder withNeverPowerOn(Boolean neverPowerOn) {
            this.neverPowerOn = neverPowerOn;
            return this;
        }

        /**
         * Set the device configuration use HDMI CEC flag
         * @param usingHdmiCec The device configuration use HDMI CEC flag
         * @return The current Builder object
         */
        public Builder withUsingHdmiCec(Boolean usingHdmiCec) {
            this.usingHdmiCec = usingHdmiCec;
            return this;
        }

        /**
         * Set the device configuration HDMI CEC source flag
         * @param hdmiCecSource The device configuration HDMI CEC source flag
         * @return The current Builder object
         */
        public Builder withHdmiCecSource(Boolean hdmiCecSource) {
            this.hdmiCecSource = hdmiCecSource;
            return this;
        }

        /**
         * Set the device configuration discrete power supported flag
         * @param discretePowerSupported The device configuration discrete power supported flag
         * @return The current Builder object
         */
        public Builder withDiscretePowerSupported(Boolean discretePowerSupported) {
            this.discretePowerSupported = discretePowerSupported;
            return this;
        }

        /**
         * Set the device configuration power toggle supported flag
         * @param togglePowerSupported The device configuration power toggle supported flag
         * @return The current Builder object
         */
        public Builder withTogglePowerSupported(Boolean togglePowerSupported) {
            this.togglePowerSupported = togglePowerSupported;
            return this;
        }

        /**
         * Set the device configuration need confirmation functions flag
         * @param needConfirmationFunctions The device configuration need confirmation functions flag
         * @return The current Builder object
         */
        public Builder withNeedConfirmationFunctions(Boolean needConfirmationFunctions) {
            this.needConfirmationFunctions = needConfirmationFunctions;
            return this;
        }

        /**
         * Set the device configuration automatic power on flag
         * @param automaticPowerOn The device configuration automatic power on flag
         * @return The current Builder object
         */
        public Builder withAutomaticPowerOn(Boolean automaticPowerOn) {
            this.automaticPowerOn = automaticPowerOn;
            return this;
        }

        /**
         * Set the device configuration volume increment
         * @param volumeIncrement The device configuration volume increment
         * @return The current Builder object
         */
        public Builder withVolumeIncrement(Integer volumeIncrement) {
            this.volumeIncrement = volumeIncrement;
            return this;
        }

        /**
         * Set the device configuration volume test increment
         * @param volumeTestIncrement The device configuration volume test increment
         * @return The current Builder object
         */
        public Builder withVolumeTestIncrement(Integer volumeTestIncrement) {
            this.volumeTestIncrement = volumeTestIncrement;
            return this;
        }

        /**
         * Set the device configuration execute on power on device function
         * @param executeOnPowerOn The device configuration execute on power on device function
         * @return The current Builder object
         */
        public Builder withExecuteOnPowerOn(DeviceFunction executeOnPowerOn) {
            this.executeOnPowerOn = executeOnPowerOn;
            return this;
        }

        /**
         * Set the device configuration execute input on power on flag
         * @param executeInputOnPowerOn The device configuration execute input on power on flag
         * @return The current Builder object
         */
        public Builder withExecuteInputOnPowerOn(Boolean executeInputOnPowerOn) {
            this.executeInputOnPowerOn = executeInputOnPowerOn;
            return this;
        }

        /**
         * Set the device configuration channel confirmation function
         * @param channelConfirmationFunction The device configuration channel confirmation function
         * @return The current Builder object
         */
        public Builder withChannelConfirmationFunction(DeviceFunction channelConfirmationFunction) {
            this.channelConfirmationFunction = channelConfirmationFunction;
            return this;
        }

        /**
         * Set the device configuration channel number mask
         * @param channelNumberMask The device configuration channel number mask
         * @return The current Builder object
         */
        public Builder withChannelNumberMask(Integer channelNumberMask) {
            this.channelNumberMask = channelNumberMask;
            return this;
        }

        /**
         * Set the device configuration projector flag
         * @param projector The device configuration projector flag
         * @return The current Builder object
         */
        public Builder withProjector(Boolean projector) {
            this.projector = projector;
            return this;
        }

        /**
         * Set the device configuration skill name
         * @param skillName The device configuration skill name
         * @return The current Builder object
         */
        public Builder withSkillName(String skillName) {
            this.skillName = skillName;
            return this;
        }

        /**
         * Set the device configuration skill description
         * @param skillDescription The device configuration skill description
         * @return The current Builder object
         */
        public Builder withSkillDescription(String skillDescription) {
            this.skillDescription = skillDescription;
            return this;
        }

        /**
         * Set the device configuration last updated timestamp
         * @param lastUpdated The device configuration last updated timestamp
         * @return The current Builder object
         */
        public Builder withLastUpdated(Long lastUpdated) {
            // Because equals includes this value, builders that differ only in the timestamp
            // produce unequal configurations.
            this.lastUpdated = lastUpdated;
            return this;
        }

        /**
         * Set the device configuration physical address
         * @param physicalAddress The device configuration physical address
         * @return The current Builder object
         */
        public Builder withPhysicalAddress(PhysicalAddress physicalAddress) {
            this.physicalAddress = physicalAddress;
            return this;
        }

        /**
         * Set the device configuration IR timings
         * @param timings The device configuration IR timings
         * @return The current Builder object
         */
        public Builder withTimings(IrTimings timings) {
            this.timings = timings;
            return this;
        }

        /**
         * Set the device configuration IR code set
         * @param codeSet The device configuration IR code set
         * @return The current Builder object
         */
        public Builder withCodeSet(IrCodeSet codeSet) {
            this.codeSet = codeSet;
            return this;
        }

        /**
         * Set the device configuration IR protocol
         * @param protocol The device configuration IR protocol
         * @return The current Builder object
         */
        public Builder withProtocol(IrProtocol protocol) {
            this.protocol = protocol;
            return this;
        }

        /**
         * Set the device configuration testing flags
         * @param testingFlags The device configuration testing flags
         * @return The current Builder object
         */
        public Builder withTestingFlags(TestingFlags testingFlags) {
            this.testingFlags = testingFlags;
            return this;
        }

        /**
         * Set the device configuration HDMI-CEC enabled functions
         * @param cecEnabledFunctions The device configuration HDMI-CEC enabled functions
         * @return The current Builder object
         */
        public Builder withCecEnabledFunctions(List<String> cecEnabledFunctions) {
            // The list is kept by reference, not copied. Changes the caller makes to it later
            // appear in every configuration built afterwards and in their hash codes.
            this.cecEnabledFunctions = cecEnabledFunctions;
            return this;
        }

        /**
         * Set the device configuration inputSwitchCapable flag
         * @param inputSwitchCapable The device configuration inputSwitchCapable flag
         * @return The current Builder object
         */
        public Builder withInputSwitchCapable(Boolean inputSwitchCapable) {
            this.inputSwitchCapable = inputSwitchCapable;
            return this;
        }

        /**
         * Set the device configuration genericBrand flag
         * @param genericBrand The device configuration genericBrand flag
         * @return The current Builder object
         */
        public Builder withGenericBrand(Boolean genericBrand) {
            this.genericBrand = genericBrand;
            return this;
        }

        /**
         * @param inputScrollConfiguration Allows configuration inputs to be scrolled 
         *                                 or select alphabetically by, if allowed
         * @return The current Builder object
         */
        public Builder withInputScrollConfiguration(InputScrollConfiguration inputScrollConfiguration) {
            this.inputScrollConfiguration = inputScrollConfiguration;
            return this;
        }

        /**
         * @param recipes List of recipes to expose on this device configuration
         * @return The current Builder object
         */
        public Builder withRecipes(List<Recipe> recipes) {
            // As with the CEC function list, the recipe list is stored as given. Mutating it after
            // build changes the built object's equality and hash.
            this.recipes = recipes;
            return this;
        }

        /**
         * Populates the given DeviceConfiguration with the current Builder object
         * @param conversion Existing DeviceConfiguration object to populate
         */
        protected void populate(DeviceConfiguration conversion) {
            // Every field of the target is overwritten, including with null. Populating an
            // existing object therefore clears any value the builder was not given. The
            // assignments are independent of each other, so their order carries no meaning. A
            // field left out of this list would silently stay at its previous value on the target.
            conversion.setId(id);
            conversion.setName(name);
            conversion.setDescription(description);
            conversion.setBrand(brand);
            conversion.setDeviceType(deviceType);
            conversion.setEdidBrandId(edidBrandId);
            conversion.setCecBrandId(cecBrandId);
            conversion.setPowerToggle(powerToggle);
            conversion.setInputScroll(inputScroll);
            conversion.setNeverPowerOff(neverPowerOff);
            conversion.setNeverPowerOn(neverPowerOn);
            conversion.setUsingHdmiCec(usingHdmiCec);
            conversion.setHdmiCecSource(hdmiCecSource);
            conversion.setDiscretePowerSupported(discretePowerSupported);
            conversion.setTogglePowerSupported(togglePowerSupported);
            conversion.setNeedConfirmationFunctions(needConfirmationFunctions);
            conversion.setAutomaticPowerOn(automaticPowerOn);
            conversion.setVolumeIncrement(volumeIncrement);
            conversion.setVolumeTestIncrement(volumeTestIncrement);
            conversion.setExecuteOnPowerOn(executeOnPowerOn);
            conversion.setExecuteInputOnPowerOn(executeInputOnPowerOn);
            conversion.setChannelConfirmationFunction(channelConfirmationFunction);
            conversion.setChannelNumberMask(channelNumberMask);
            conversion.setProjector(projector);
            conversion.setSkillName(skillName);
            conversion.setSkillDescription(skillDescription);
            conversion.setLastUpdated(lastUpdated);
            conversion.setPhysicalAddress(physicalAddress);
            conversion.setTimings(timings);
            conversion.setCodeSet(codeSet);
            conversion.setProtocol(protocol);
            conversion.setTestingFlags(testingFlags);
            conversion.setCecEnabledFunctions(cecEnabledFunctions);
            conversion.setInputSwitchCapable(inputSwitchCapable);
            conversion.setGenericBrand(genericBrand);
            conversion.setInputScrollConfiguration(inputScrollConfiguration);
            conversion.setRecipes(recipes);
        }

        /**
         * Builds a new DeviceConfiguration object
         * @return New DeviceConfiguration object with the current Builder object
         */
        public DeviceConfiguration build() {
            // Each call returns a new instance, so one builder can be reused to make several
            // configurations. Object-valued fields such as lists, brand and code set are passed on
            // by reference. All instances built from the same builder share them, and a mutation
            // through one is seen by the others.
            DeviceConfiguration instance = new DeviceConfiguration();
            this.populate(instance);
            return instance;
        }
    }
}
