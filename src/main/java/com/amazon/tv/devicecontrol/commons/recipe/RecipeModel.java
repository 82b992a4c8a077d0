/*
 * Serializable record of a recipe: a type string, a protocol type and two lists, all set once in
 * the constructor and returned by plain getters.
 */
package com.amazon.tv.devicecontrol.commons.recipe;

import com.amazon.tv.devicecontrol.commons.Definitions;

import java.io.Serializable;
import java.util.List;

/**
 * Immutable predefined recipe of a device configuration: its entries stand in for each of the
 * target functions.
 */
public class RecipeModel implements Serializable {
  /**
   * Fixed at 1 so that serialized recipes stay readable as long as the field layout is compatible.
   */
  private static final long serialVersionUID = 1L;

  private final String type;
  private final RecipeModelProtocolType protocolType;
  private final List<RecipeModelEntry> entries;
  private final List<Definitions.DeviceFunction> targets;

  public RecipeModel(String type, RecipeModelProtocolType protocolType, List<RecipeModelEntry> entries,
      List<Definitions.DeviceFunction> targets) {
    this.type = type;
    this.protocolType = protocolType;
    // The lists are stored as passed, so the getters hand back the caller's own list objects.
    this.entries = entries;
    this.targets = targets;
  }

  public String getType() {
    return type;
  }

  public RecipeModelProtocolType getProtocolType() {
    return protocolType;
  }

  public List<RecipeModelEntry> getEntries() {
    return entries;
  }

  public List<Definitions.DeviceFunction> getTargets() {
    return targets;
  }
}
