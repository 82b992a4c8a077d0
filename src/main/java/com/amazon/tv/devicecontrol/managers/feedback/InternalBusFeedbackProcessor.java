/*
 * Forwards every feedback event two ways: unchanged to the internal event bus, then on the feed
 * bus as a FeedEvent built from the event data's JSON string and carrying the event's key.
 */
package com.amazon.tv.devicecontrol.managers.feedback;

import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.bus.GeneralBusEvent;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.util.Logger;

import org.json.JSONException;

public class InternalBusFeedbackProcessor implements IFeedbackProcessor {
  private static final String TAG = "InternalBusFeedbackProcessor";

  private final IBus feedBus;
  private EventBusWrapper internalEventBus;

  public InternalBusFeedbackProcessor(final EventBusWrapper internalEventBus,
      final IBus feedBus) {
    this.internalEventBus = internalEventBus;
    this.feedBus = feedBus;
  }

  @Override
  public void processEvent(GeneralBusEvent event) {
    // This post runs before JSON parsing, so it happens even when the data fails to parse and the
    // feed-bus post is skipped with only an info log.
    internalEventBus.post(event);

    // relay this event
    try {
      FeedEvent feedEvent = new FeedEvent(event.getEventData().toString());
      feedEvent.setKey(event.getKey());
      feedBus.post(feedEvent);

    } catch (JSONException e) {
      Logger.i(TAG, e.getMessage());
    }

  }

}
