/*
 * Relays a feedback event onto the provider feed bus, which is obtained through
 * DependencyInitializer.current(), as a FeedEvent keyed like the original event. Before posting,
 * each top-level entry of the parsed event data is copied as a string into the feed event's map,
 * so readers can use the map instead of the JSON accessors.
 */
package com.amazon.tv.devicecontrol.managers.feedback;

import com.amazon.tv.devicecontrol.bus.GeneralBusEvent;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.Iterator;

import org.json.JSONException;

/**
 * Processes feedback events by multi-casting them as
 * {@link com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent}
 * instances on the provider feed bus.
 * 
 */
public class FeedBusFeedbackProcessor implements IFeedbackProcessor {

  private static final String TAG = "FeedBusFeedbackProcessor";

  @Override
  public void processEvent(GeneralBusEvent event) {
    // relay this event
    try {
      FeedEvent feedEvent = new FeedEvent(event.getEventData().toString());
      feedEvent.setKey(event.getKey());
      for (Iterator<String> names = feedEvent.keys(); names.hasNext(); ) {
        String name = names.next();
        feedEvent.getMap().put(name, feedEvent.getString(name));
      }
      DependencyInitializer.current().getProviderFeedBus().post(feedEvent);

    } catch (JSONException e) {
      // If the event data does not parse as JSON, the error is only logged at info level and
      // nothing is posted.
      Logger.i(TAG, e.getMessage());
    }
  }
}
