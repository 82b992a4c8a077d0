package com.amazon.tv.devicecontrol.arcus;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The generated constructor follows field order: type first, then configuration.
 */
@Getter
@RequiredArgsConstructor
public class ArcusConfigurationEvent {

  public enum EventType {
    /**
     * Event is triggered when configuration has been synchronized.
     */
    SYNC_SUCCESSFUL,
    /**
     * Event is triggered when configuration synchronization failed.
     */
    SYNC_FAILED,
    /**
     * Event is triggered when configuration synchronization was throttled.
     */
    SYNC_THROTTLED
  }

  private final EventType type;

  private final ArcusConfiguration currentConfiguration;

  /**
   * Written by hand, so it prints the configuration before the type.
   */
  @Override
  public String toString() {
    return "ArcusConfigurationEvent(currentConfiguration=" + getCurrentConfiguration() + ", type=" + getType() + ")";
  }
}
