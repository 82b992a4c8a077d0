/*
 * String constants for feedback: keys that name OOBE events, the key that holds a payload's type,
 * and the type values. The key literals differ in case, and string matching is case-sensitive.
 */
package com.amazon.tv.devicecontrol.commons.feedback;

public class Constants {
  public static class FeedbackKeys {
    public static final String OOBE_BEGINNING = "oobe_beginning";
    public static final String OOBE_END = "OOBE_END";
    public static final String OOBE_STATE_EXPECTATION = "OOBE_STATE_EXPECTATION";
  }

  public static class FeedbackPayload {
    public static final String PAYLOAD_TYPE_KEY = "type";
    public static final String OOBE_PAYLOAD_IS_LUCKY_L = "oobe.type.luckyl";
    public static final String OOBE_PAYLOAD_TYPE_SETTINGS = "oobe.type.settings";
    public static final String OOBE_PAYLOAD_TYPE_SYSTEM = "oobe.type.system";
  }
}
