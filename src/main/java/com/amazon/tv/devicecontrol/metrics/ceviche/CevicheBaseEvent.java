/*
 * Ceviche event holding a name and a type. populate writes only the name under the "name" key, and
 * subclasses add their own fields to those properties.
 */
package com.amazon.tv.devicecontrol.metrics.ceviche;

import com.amazon.tv.oz.metrics.ceviche.CevicheEvent;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventProperties;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventType;

/**
 * Provides base class for Ceviche events.
 */
public class CevicheBaseEvent implements CevicheEvent {
  public static final String SCHEMA_KEY_NAME = "name";

  private final String eventName;
  private final CevicheEventType eventType;

  public CevicheBaseEvent(String eventName, CevicheEventType eventType) {
    this.eventName = eventName;
    this.eventType = eventType;
  }

  @Override
  public CevicheEventProperties populate() {
    // Returns a new properties object on each call, so additions made by a subclass never carry
    // over between calls.
    return new CevicheEventProperties().put(SCHEMA_KEY_NAME, eventName);
  }

  @Override
  public CevicheEventType getType() {
    return eventType;
  }
}
