/*
 * Serializable named property whose Lombok-made equals and hashCode compare only the final name,
 * which may be null.
 */
package com.amazon.tv.devicecontrol.alexa.capability.model.properties;

import java.io.Serializable;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * A property that a capability supports, named as Alexa names it.
 */
@Getter
@EqualsAndHashCode
public class Property implements Serializable {
  private final String name;

  public Property(String name) {
    this.name = name;
  }
}
