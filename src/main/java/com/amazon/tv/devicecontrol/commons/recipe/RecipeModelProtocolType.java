/*
 * The protocols a recipe can target: IR, HDMI, API or all.
 */
package com.amazon.tv.devicecontrol.commons.recipe;

public enum RecipeModelProtocolType {
  IR, HDMI, API, ALL;

  private RecipeModelProtocolType() {
  }
}
