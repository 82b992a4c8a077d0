/*
 * Measurement descriptor that Gson serializes; its type is written under the "@type" key and its
 * unit is optional.
 */
package com.amazon.tv.devicecontrol.alexa.capability.model.configuration;

import com.google.gson.annotations.SerializedName;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
@AllArgsConstructor
public class Measurement {
  @SerializedName("@type")
  private final String type;
  private final String unit;

  /**
   * This form leaves unit null, for measurements that have no unit; the all-args constructor sets
   * both fields.
   */
  public Measurement(String type) {
    this.type = type;
    this.unit = null;
  }
}
