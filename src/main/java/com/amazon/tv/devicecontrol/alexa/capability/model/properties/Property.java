package com.amazon.tv.devicecontrol.alexa.capability.model.properties;

import java.io.Serializable;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * One supported property of a capability, named as Alexa names it.
 */
@Getter
@EqualsAndHashCode
public class Property implements Serializable {
  private final String name;

  public Property(String name) {
    this.name = name;
  }
}
