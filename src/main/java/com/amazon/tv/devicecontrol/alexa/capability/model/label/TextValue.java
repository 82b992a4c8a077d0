/*
 * Text payload for a Label, holding the string and its locale; equality compares both fields.
 */
package com.amazon.tv.devicecontrol.alexa.capability.model.label;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
public class TextValue implements Label.Value {

  private final String text;
  private final String locale;

  public TextValue(String text, String locale) {
    this.text = text;
    this.locale = locale;
  }
}
