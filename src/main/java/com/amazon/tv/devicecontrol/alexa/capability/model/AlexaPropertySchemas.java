/*
 * Wrappers for property values that Gson serializes. Each Percentage writes a fixed "@type" of
 * "Percentage" next to its integer value.
 */
package com.amazon.tv.devicecontrol.alexa.capability.model;

import com.google.gson.annotations.SerializedName;
import lombok.Getter;

public class AlexaPropertySchemas {
  @Getter
  public static class Percentage {
    @SerializedName("@type")
    private final String name = "Percentage";
    private final int value;

    /**
     * Stores the integer exactly as passed in; the type tag needs no argument.
     */
    public Percentage(int value) {
      this.value = value;
    }
  }
}
