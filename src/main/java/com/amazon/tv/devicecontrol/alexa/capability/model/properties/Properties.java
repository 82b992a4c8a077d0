/*
 * Property block of a capability: the list of supported properties and two flags, one for
 * proactive reporting and one for retrievability. All three can be replaced through setters.
 */
package com.amazon.tv.devicecontrol.alexa.capability.model.properties;

import java.io.Serializable;
import java.util.List;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@EqualsAndHashCode
public class Properties implements Serializable {
  @Setter
  private List<Property> supported;
  @Setter
  private boolean proactivelyReported;
  @Setter
  private boolean retrievable;

  /**
   * The list is kept by reference, so later changes the caller makes to it show up here and in
   * equals.
   */
  public Properties(List<Property> supported, boolean proactivelyReported, boolean retrievable) {
    this.supported = supported;
    this.proactivelyReported = proactivelyReported;
    this.retrievable = retrievable;
  }
}
