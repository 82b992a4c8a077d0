/*
 * Ceviche event named "AlexaDirective" that describes one directive: its namespace and name,
 * origin, result, the value it acted on, and facts about the target device. The abstract Builder
 * gathers the values, its subclass fills them from a directive, and build copies them into this
 * immutable event. populate then writes each value under its schema key on top of the base name
 * property. The actionable-key table tells the subclass which payload path holds the value to
 * report for a given namespace and directive name.
 */
package com.amazon.tv.devicecontrol.metrics.ceviche;

import com.amazon.tv.oz.metrics.ceviche.CevicheEventProperties;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTypeFactory;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.Table;

import java.util.Arrays;
import java.util.List;

/**
 * Captures Alexa directive results
 */
public class CevicheAlexaDirectiveEvent extends CevicheBaseEvent {
  /**
   * Values callers can pass to the builder's origin and result steps; SUCCESS is a result value,
   * the other three are origins.
   */
  public static final String NEAR_FIELD = "Near Field Control";
  public static final String FAR_FIELD = "Far Field Control";
  public static final String OTHER_ORIGIN = "Other Control";
  public static final String SUCCESS = "SUCCESS";

  /**
   * Property names under which populate writes each field; renaming one changes the key that
   * consumers of the event receive.
   */
  public static final String SCHEMA_KEY_ALEXA_DIRECTIVE_ACTIONABLE_VALUE = "alexa_directive_actionable_value";
  public static final String SCHEMA_KEY_ALEXA_DIRECTIVE_METADATA = "alexa_directive_metadata";
  public static final String SCHEMA_KEY_ALEXA_DIRECTIVE_NAME = "alexa_directive_name";
  public static final String SCHEMA_KEY_ALEXA_DIRECTIVE_NAMESPACE = "alexa_directive_namespace";
  public static final String SCHEMA_KEY_ALEXA_DIRECTIVE_ORIGIN = "alexa_directive_origin";
  public static final String SCHEMA_KEY_ALEXA_DIRECTIVE_RESULT = "alexa_directive_result";
  public static final String SCHEMA_KEY_FIRETV_DUAL_MODE_STATE = "firetv_dual_mode_state";
  public static final String SCHEMA_KEY_TARGET_DEVICE_TYPE = "target_device_type";
  public static final String SCHEMA_KEY_TARGET_IS_GENERATED_CEC_DEVICE = "discovered_via_HDMI-CEC";
  public static final String SCHEMA_KEY_TARGET_SUPPORTS_CEC = "consumer_electronics_control_supported";
  public static final String SCHEMA_KEY_TARGET_SUPPORTS_IR = "IR_control_supported";

  /**
   * Maps namespace (row) and directive name (column) to a key path into the payload, e.g.
   * Alexa.ChannelController with ChangeChannel reads payload.channel.number. A name may repeat
   * under different namespaces, as AdjustVolume does, but Guava's builder rejects a repeated
   * row-column pair at build, which runs during class initialisation.
   */
  private static final Table<String, String, List<String>> ACTIONABLE_KEY_LOOKUP = ImmutableTable.<String, String, List<String>>builder()
      .put("Alexa.ChannelController", "ChangeChannel", Arrays.asList("channel", "number"))
      .put("Alexa.ChannelController", "SkipChannels", Arrays.asList("channelCount"))

      .put("Alexa.Speaker", "AdjustVolume", Arrays.asList("volume"))
      .put("Alexa.Speaker", "SetVolume", Arrays.asList("volume"))
      .put("Alexa.Speaker", "SetMute", Arrays.asList("mute"))
      .put("Alexa.StepSpeaker", "AdjustVolume", Arrays.asList("volumeSteps"))
      .put("Alexa.StepSpeaker", "SetMute", Arrays.asList("mute"))

      .put("Alexa.InputController", "SelectInput", Arrays.asList("input"))
      .put("Alexa.MediaInputNavigator", "NavigateInput", Arrays.asList("direction"))
      .put("Alexa.Launcher", "LaunchTarget", Arrays.asList("name"))
      .put("Alexa.KeypadController", "SendKeystroke", Arrays.asList("keystroke"))
      .put("SmartCloud.DeviceManager", "DeleteDevice", Arrays.asList("applianceId"))
      .build();

  /**
   * Copied once from the builder; any field may be null when its builder step never set it.
   */
  private final String namespace;
  private final String directiveName;
  private final String directiveOrigin;
  private final String directiveResult;
  private final String directiveActionableValue;
  private final String directiveMetadata;
  private final String targetDeviceType;
  /**
   * Boolean wrappers rather than primitives, so an unset flag stays null instead of reading as
   * false.
   */
  private final Boolean targetIsGeneratedCec;
  private final Boolean targetSupportsCec;
  private final Boolean targetSupportsIr;
  private final String firetvDualModeState;

  /**
   * Returns null for pairs that are not in the table, so callers must check before walking the
   * payload.
   */
  public static List<String> getActionableKeys(String namespace, String name) {
    return ACTIONABLE_KEY_LOOKUP.get(namespace, name);
  }

  private CevicheAlexaDirectiveEvent(Builder builder) {
    // Every event of this type has the name "AlexaDirective" and the focus event type from the
    // tracker library.
    super("AlexaDirective", CevicheEventTypeFactory.getFocusEvent());
    this.namespace = builder.namespace;
    this.directiveName = builder.directiveName;
    this.directiveOrigin = builder.directiveOrigin;
    this.directiveResult = builder.directiveResult;
    this.directiveActionableValue = builder.directiveActionableValue;
    this.directiveMetadata = builder.directiveMetadata;
    this.targetDeviceType = builder.targetDeviceType;
    this.targetIsGeneratedCec = builder.targetIsGeneratedCec;
    this.targetSupportsCec = builder.targetSupportsCec;
    this.targetSupportsIr = builder.targetSupportsIr;
    this.firetvDualModeState = builder.firetvDualModeState;
  }

  /**
   * Starts from the base properties, which already hold the name key, wraps them in
   * CevicheEventPropertiesNonNull and chains one putNonNull per field onto that wrapper. The value
   * returned by the last call is the method's result.
   */
  @Override
  public CevicheEventProperties populate() {
    CevicheEventPropertiesNonNull properties = new CevicheEventPropertiesNonNull(super.populate());
    return properties
        .putNonNull(SCHEMA_KEY_ALEXA_DIRECTIVE_NAME, directiveName)
        .putNonNull(SCHEMA_KEY_ALEXA_DIRECTIVE_NAMESPACE, namespace)
        .putNonNull(SCHEMA_KEY_ALEXA_DIRECTIVE_NAME, directiveName)
        .putNonNull(SCHEMA_KEY_ALEXA_DIRECTIVE_ORIGIN, directiveOrigin)
        .putNonNull(SCHEMA_KEY_ALEXA_DIRECTIVE_RESULT, directiveResult)
        .putNonNull(SCHEMA_KEY_ALEXA_DIRECTIVE_ACTIONABLE_VALUE, directiveActionableValue)
        .putNonNull(SCHEMA_KEY_ALEXA_DIRECTIVE_METADATA, directiveMetadata)
        .putNonNull(SCHEMA_KEY_TARGET_DEVICE_TYPE, targetDeviceType)
        .putNonNull(SCHEMA_KEY_TARGET_IS_GENERATED_CEC_DEVICE, targetIsGeneratedCec)
        .putNonNull(SCHEMA_KEY_TARGET_SUPPORTS_CEC, targetSupportsCec)
        .putNonNull(SCHEMA_KEY_TARGET_SUPPORTS_IR, targetSupportsIr)
        .putNonNull(SCHEMA_KEY_FIRETV_DUAL_MODE_STATE, firetvDualModeState);
  }

  /**
   * Abstract with no abstract methods, so it is used only through subclasses such as
   * CevicheAlexaDirectiveEventBuilder. Its setters return void, so fluent steps are left to the
   * subclass.
   */
  public static abstract class Builder {
    private String namespace;
    private String directiveName;
    private String directiveOrigin;
    private String directiveResult;
    private String directiveActionableValue;
    private String directiveMetadata;
    private String targetDeviceType;
    private Boolean targetIsGeneratedCec;
    private Boolean targetSupportsCec;
    private Boolean targetSupportsIr;
    private String firetvDualModeState;

    /**
     * Each setter overwrites the earlier value, so a later step can replace one made in the
     * subclass constructor.
     */
    public void setDirectiveActionableValue(String directiveActionableValue) {
      this.directiveActionableValue = directiveActionableValue;
    }

    public void setDirectiveMetadata(String directiveMetadata) {
      this.directiveMetadata = directiveMetadata;
    }

    public void setDirectiveName(String directiveName) {
      this.directiveName = directiveName;
    }

    public void setDirectiveOrigin(String directiveOrigin) {
      this.directiveOrigin = directiveOrigin;
    }

    public void setDirectiveResult(String directiveResult) {
      this.directiveResult = directiveResult;
    }

    public void setFiretvDualModeState(String firetvDualModeState) {
      this.firetvDualModeState = firetvDualModeState;
    }

    public void setNamespace(String namespace) {
      this.namespace = namespace;
    }

    public void setTargetDeviceType(String targetDeviceType) {
      this.targetDeviceType = targetDeviceType;
    }

    public void setTargetIsGeneratedCec(Boolean targetIsGeneratedCec) {
      this.targetIsGeneratedCec = targetIsGeneratedCec;
    }

    public void setTargetSupportsCec(Boolean targetSupportsCec) {
      this.targetSupportsCec = targetSupportsCec;
    }

    public void setTargetSupportsIr(Boolean targetSupportsIr) {
      this.targetSupportsIr = targetSupportsIr;
    }

    /**
     * The getters let a subclass read values set earlier, as the metadata step does with the
     * namespace and directive name.
     */
    public String getNamespace() {
      return namespace;
    }

    public String getDirectiveName() {
      return directiveName;
    }

    public String getDirectiveOrigin() {
      return directiveOrigin;
    }

    public String getDirectiveResult() {
      return directiveResult;
    }

    public String getDirectiveActionableValue() {
      return directiveActionableValue;
    }

    public String getDirectiveMetadata() {
      return directiveMetadata;
    }

    public String getTargetDeviceType() {
      return targetDeviceType;
    }

    public Boolean getTargetIsGeneratedCec() {
      return targetIsGeneratedCec;
    }

    public Boolean getTargetSupportsCec() {
      return targetSupportsCec;
    }

    public Boolean getTargetSupportsIr() {
      return targetSupportsIr;
    }

    public String getFiretvDualModeState() {
      return firetvDualModeState;
    }

    /**
     * Each call makes a new event from the current values. The constructor copies immutable
     * Strings and Booleans, so later setter calls do not change events already built.
     */
    public CevicheAlexaDirectiveEvent build() {
      return new CevicheAlexaDirectiveEvent(this);
    }
  }
}
