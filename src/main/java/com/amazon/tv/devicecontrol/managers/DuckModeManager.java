/*
 * Keeps a duck flag that is driven by feed events from the bus it registers with at construction.
 * A DUAL_MODE_CHANGED_TO_TV key clears it, ENABLE_DUCK_MODE sets it, and setShouldDuck overrides
 * it directly.
 */
package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.util.Logger;

import org.greenrobot.eventbus.Subscribe;

public class DuckModeManager {
        private static final String TAG = "DuckModeManager";

        /**
         * Null until the first matching event or setter call. shouldDuck reports null as false.
         */
        private Boolean shouldDuck;

        public DuckModeManager(IBus bus) {
                bus.register(this);
        }

        @Subscribe
        public final void onMessageEvent(FeedEvent event) {
                // Events with any other key leave the flag unchanged.
                if ("DUAL_MODE_CHANGED_TO_TV".equals(event.getKey())) {
                    shouldDuck = false;
                    Logger.i(TAG, "mode changed to FTV, should duck >>>>>>> " + shouldDuck);
                } else if ("ENABLE_DUCK_MODE".equals(event.getKey())) {
                    shouldDuck = true;
                    Logger.i(TAG, "utterance switch to ECHO, should duck >>>>>>> " + shouldDuck);
                }
        }

        public boolean shouldDuck() {
                return Boolean.TRUE.equals(shouldDuck);
        }

        public void setShouldDuck(Boolean shouldDuck) {
                this.shouldDuck = shouldDuck;
        }
}
