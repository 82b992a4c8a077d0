/*
 * Routes a feedback key and its data to the processor mapped to that key, wrapped in a
 * GeneralBusEvent. The listener set is only logged at construction and is not kept.
 */
package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.bus.GeneralBusEvent;
import com.amazon.tv.devicecontrol.managers.feedback.IFeedbackProcessor;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

/**
 * Dispatches feedback events to the processor registered for their key.
 */
    public class FeedbackManager {
        private static final String TAG = "FeedbackManager";

        private final Map<String, IFeedbackProcessor> processors;

        public FeedbackManager(Map<String, IFeedbackProcessor> processors, Set<Object> feedEventsListeners) {
            this.processors = processors;

            Logger.i(TAG,"Registered EventBus feed listeners: " + Arrays.toString(feedEventsListeners.toArray()));
        }


        public void dispatchEvent(String key, String data) throws JSONException {
            // A null key, or a key with no processor, is logged and dropped. A JSONException
            // thrown by the processor reaches the caller.
            if(key == null) {
                Logger.e(TAG, "Null feedback key provided");
                return;
            }

            IFeedbackProcessor processor = processors.get(key);

            if(processor == null) {
                Logger.w(TAG, "No processor registered for feedback");
            }
            else {
                processor.processEvent(new GeneralBusEvent(key, data));
            }
        }
    }
