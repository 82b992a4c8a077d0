/*
 * Alexa label that can be built only through createText, since the constructor is private. Each
 * label pairs a "@type" tag with a Value payload.
 */
package com.amazon.tv.devicecontrol.alexa.capability.model.label;

import com.google.gson.annotations.SerializedName;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
public class Label {

  /**
   * Builds a label typed "text" whose value holds the text and its locale.
   */
  public static Label createText(String text, String locale) {
    return new Label("text", new TextValue(text, locale));
  }

  @SerializedName("@type")
  private final String type;
  private final Value value;

  private Label(String type, Value value) {
    this.type = type;
    this.value = value;
  }

  public interface Value {

  }
}
