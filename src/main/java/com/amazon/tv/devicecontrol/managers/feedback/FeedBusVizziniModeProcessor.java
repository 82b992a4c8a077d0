/*
 * Turns user-activity feedback into at most two key-only FeedEvents posted on the injected
 * provider feed bus. Only the keys userActivity and userActivityBlocking are accepted. The event
 * data is parsed with Gson into a type and payload pair, and the type is swapped for its blocking
 * name when one exists. The final type and the payload then choose which feed keys are sent.
 * Unknown keys, types and payloads are only logged, and a payload that fails to parse is logged
 * rather than thrown.
 */
package com.amazon.tv.devicecontrol.managers.feedback;

import com.amazon.tv.devicecontrol.bus.GeneralBusEvent;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles vizzini mode change feedback events specifically and multi-casts the events appropriately
 * via the provider feed bus.
 * 
 */
public class FeedBusVizziniModeProcessor implements IFeedbackProcessor {
  private static final String TAG = "FeedBusVizziniModeProcessor";

  /**
   * Maps a user-activity type to its blocking variant. Only setMode has an entry, so for vux and
   * powerRequest the blocking flag changes nothing and the same branch runs either way.
   */
  private static final Map<String, String> BLOCKING_MAP;
  static {
    BLOCKING_MAP = new HashMap<>();
    BLOCKING_MAP.put("setMode", "setModeBlocking");
  }

  private final IBus providerFeedBus;

  public FeedBusVizziniModeProcessor(final IBus providerFeedBus) {
    this.providerFeedBus = providerFeedBus;
  }

  @Override
  public void processEvent(final GeneralBusEvent event) {
    final String eventKey = event.getKey();
    if ("userActivity".equals(eventKey)) {
      processUserActivity(event);
    } else if ("userActivityBlocking".equals(eventKey)) {
      processUserActivity(event, true);
    } else {
      Logger.w(TAG, "unhandled feedback event received: " + event.toString());
    }
  }

  private void processUserActivity(GeneralBusEvent event, boolean isBlocking) {
    determineAndSendFeedback(event, isBlocking);
  }

  private void processUserActivity(final GeneralBusEvent event) {
    determineAndSendFeedback(event, false);
  }

  private void determineAndSendFeedback(final GeneralBusEvent event, final boolean isBlocking) {
    try {
      final UserActivityDto userActivity = getUserActivityDtoFromEvent(event);
      String feedbackKey = userActivity.getType();
      if (isBlocking) {
        // Example: type setMode with isBlocking true becomes setModeBlocking and takes the
        // blocking set-mode branch below. A type with no map entry keeps its own name.
        if (BLOCKING_MAP.get(feedbackKey) != null) {
          feedbackKey = BLOCKING_MAP.get(feedbackKey);
        }
      }
      Logger.i(TAG, "Vizzini feedback type: " + feedbackKey);

      if ("setMode".equals(feedbackKey)) {
        processSetModeUserActivity(userActivity.getPayload(), false);
      } else if ("vux".equals(feedbackKey)) {
        sendFeedEvent("PDC_SET_TV");
      } else if ("powerRequest".equals(feedbackKey)) {
        processPowerRequest(userActivity.getPayload());
      } else if ("setModeBlocking".equals(feedbackKey)) {
        processSetModeUserActivity(userActivity.getPayload(), true);
      } else {
        Logger.w(TAG, "unhandled Vizzini feedback type: " + feedbackKey);
      }
    } catch (JsonSyntaxException e) {
      Logger.e(TAG, "error converting event to Dto: " + e.getMessage(), e);
    }
  }

  private void processPowerRequest(String payload) {
    if ("on".equals(payload)) {
      sendFeedEvent("PDC_SET_TV");
    } else if ("off".equals(payload)) {
      sendFeedEvent("UTTERANCE_SET_ECHO_IMPLICIT");
    } else {
      Logger.w(TAG, "unhandled Vizzini set mode payload: " + payload);
    }
  }

  private void processSetModeUserActivity(final String payload, boolean isBlocking) {
    // Each recognized mode posts two events in a fixed order. For example, payload tv with
    // blocking posts UTTERANCE_SET_TV_BLOCKING and then PDC_SET_TV_BLOCKING.
    if ("echo".equals(payload)) {
      sendFeedEvent(isBlocking ? "UTTERANCE_SET_ECHO_BLOCKING" : "UTTERANCE_SET_ECHO");
      sendFeedEvent(isBlocking ? "UTTERANCE_SET_ECHO_IMPLICIT_BLOCKING"
          : "UTTERANCE_SET_ECHO_IMPLICIT");
    } else if ("tv".equals(payload)) {
      sendFeedEvent(isBlocking ? "UTTERANCE_SET_TV_BLOCKING" : "UTTERANCE_SET_TV");
      sendFeedEvent(isBlocking ? "PDC_SET_TV_BLOCKING" : "PDC_SET_TV");
    } else {
      Logger.w(TAG, "unhandled Vizzini set mode payload: " + payload);
    }
  }

  /**
   * The event is built with the no-argument constructor and only its key is set before posting.
   */
  private void sendFeedEvent(String eventKey) {
    FeedEvent event = new FeedEvent();
    event.setKey(eventKey);
    providerFeedBus.post(event);
  }

  private UserActivityDto getUserActivityDtoFromEvent(GeneralBusEvent event)
      throws JsonSyntaxException {
    // A new Gson instance is built on every call, and it fills type and payload by field name from
    // the event data's string form. A missing field stays null; a null type matches no branch and
    // ends in the unhandled-type log.
    return new Gson().fromJson(event.getEventData().toString(), UserActivityDto.class);
  }

  private class UserActivityDto {
    String type;
    String payload;

    public void setPayload(String payload) {
      this.payload = payload;
    }

    public void setType(String type) {
      this.type = type;
    }

    public String getType() {
      return type;
    }

    public String getPayload() {
      return payload;
    }

  }

}
