package com.amazon.tv.devicecontrol.metrics.ceviche;

/**
 * List out all the `eventName` that are used by `CevicheEvent`.
 **/
public class CevicheEventName {
  public static final String ALEXA_DIRECTIVE = "AlexaDirective";
  public static final String DEVICE_CREATION = "DeviceCreation";
  public static final String REMOTE_BUTTON = "RemoteButton";
  public static final String REMOTE_SYNC = "RemoteSync";

  /**
   * Holds string constants only; the private constructor keeps the class from being instantiated.
   */
  private CevicheEventName() {
  }

}
