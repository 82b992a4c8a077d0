/*
 * The kinds of recipe entry: command, timeout or unknown.
 */
package com.amazon.tv.devicecontrol.commons.recipe;

public enum RecipeModelEntryType {
  COMMAND, TIMEOUT, UNKNOWN;

  private RecipeModelEntryType() {
  }
}
