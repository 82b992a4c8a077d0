/*
 * Shared string constants: keys for a messenger callback, a directive request, a directive event,
 * a namespace and a name, plus two error names in a nested class. Private constructors keep both
 * holders from being instantiated.
 */
package com.amazon.tv.devicecontrol.commons.capability;

public class CapabilityConstants {
  public static final String API_MESSENGER_CALLBACK_KEY = "intentHandlerMessenger";
  public static final String API_DIRECTIVE_REQUEST_KEY = "directiveRequest";
  public static final String API_DIRECTIVE_EVENT_RESPONSE_KEY = "directiveEvent";
  public static final String API_NAMESPACE_KEY = "namespace";
  public static final String API_NAME_KEY = "name";

  private CapabilityConstants() {
  }

  public static class ErrorConstants {
    public static final String TIMEOUT = "Timeout";
    public static final String UNKNOWN_ERROR = "UnknownError";

    private ErrorConstants() {
    }
  }
}
