/*
 * Fills the directive event's builder from a directive. The constructor seeds namespace, name and
 * origin, and the optional origin, result, metadata, target and configuration steps add more
 * fields before build. When the directive is null or invalid, payload and padding stay null and
 * the metadata, target and configuration steps set nothing.
 */
package com.amazon.tv.devicecontrol.metrics.ceviche;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Padding;
import com.amazon.tv.devicecontrol.util.DeviceConfigurationUtils;
import com.amazon.tv.devicecontrol.util.Serializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.List;

/**
 * Parameterizes and creates events of type "AlexaDirective".
 */
public class CevicheAlexaDirectiveEventBuilder extends CevicheAlexaDirectiveEvent.Builder {
  private final Serializer serializer;
  private final JsonObject payload;
  private final Padding padding;

  public CevicheAlexaDirectiveEventBuilder(Directive directive) {
    this.serializer = new Serializer();
    if (directive != null && directive.isValid()) {
      this.payload = directive.getPayload();
      this.padding = directive.getPadding();
      this.setNamespace(directive.getNamespace());
      this.setDirectiveName(directive.getName());
      // For a valid directive the padding is read here without a null check.
      this.setDirectiveOrigin(padding.getDirectiveOrigin());
    } else {
      this.payload = null;
      this.padding = null;
    }
  }

  /**
   * Overrides the origin taken from the padding.
   */
  public CevicheAlexaDirectiveEventBuilder origin(String origin) {
    this.setDirectiveOrigin(origin);
    return this;
  }

  public CevicheAlexaDirectiveEventBuilder result(String result) {
    this.setDirectiveResult(result);
    return this;
  }

  /**
   * Walks the table's key path through the payload. For ChangeChannel with payload
   * {"channel":{"number":"5"}}, "channel" yields an object and "number" yields the primitive "5";
   * that becomes the actionable value, and the whole payload is serialized as metadata. A missing
   * key, or a path that ends on an object, leaves both fields unset.
   */
  public CevicheAlexaDirectiveEventBuilder metadata() {
    List<String> keys = CevicheAlexaDirectiveEvent.getActionableKeys(getNamespace(), getDirectiveName());
    if (keys != null && payload != null) {
      Iterator<String> iterator = keys.iterator();

      // Follow the key path into the payload until a primitive value is reached
      JsonElement payloadElement = payload;
      while (iterator.hasNext() && payloadElement != null && !payloadElement.isJsonPrimitive()) {
        payloadElement = payloadElement.getAsJsonObject().get(iterator.next());
        if (payloadElement != null && payloadElement.isJsonPrimitive()) {
          this.setDirectiveActionableValue(payloadElement.getAsString());
          this.setDirectiveMetadata(serializer.serialize(payload));
        }
      }
    }
    return this;
  }

  /**
   * The target device's label takes precedence, and the activity's description is used only when
   * no device is set.
   */
  public CevicheAlexaDirectiveEventBuilder target() {
    if (padding != null) {
      if (padding.getTargetDevice() != null) {
        setTargetDeviceType((padding.getTargetDevice().getDeviceType().getDeviceLabel()));
      } else if (padding.getTargetActivity() != null) {
        setTargetDeviceType((padding.getTargetActivity().getActivityType().getDescription()));
      }
    }
    return this;
  }

  /**
   * The dual mode state is recorded only when a target device exists, and the three support flags
   * also need that device's configuration.
   */
  public CevicheAlexaDirectiveEventBuilder configuration() {
    if (padding != null && padding.getTargetDevice() != null) {
      setFiretvDualModeState(padding.getDualModeState());
      ConfigurationContract.DeviceConfiguration config = padding.getTargetDevice().getConfiguration();
      if (config != null) {
        setTargetIsGeneratedCec(config.isGeneratedCecDevice());
        setTargetSupportsCec(config.getIsUsingHdmiCec());
        setTargetSupportsIr(DeviceConfigurationUtils.isDeviceControlledByIrProtocol(config));
      }
    }
    return this;
  }
}
