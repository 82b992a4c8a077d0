/*
 * Names two states, active and idle, and carries no further data or behavior.
 */
package com.amazon.tv.devicecontrol.commons.capability;

public enum CapabilityActionState {
  ACTIVE,
  IDLE
}
