/*
 * Replenishment identifier whose "@type" tag is always DashReplenishmentId; only the value differs
 * between instances.
 */
package com.amazon.tv.devicecontrol.alexa.capability.model.configuration;

import com.google.gson.annotations.SerializedName;
import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode
public class Replenishment {
  @SerializedName("@type")
  private final String type = "DashReplenishmentId";
  private final String value;

  public Replenishment(String value) {
    this.value = value;
  }
}
