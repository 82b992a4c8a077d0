/*
 * Watches the active-input content URI and republishes each change on the feed bus. register
 * builds a ContentObserver and registers it on that URI; on each change notification the observer
 * reads the current input through FtveInputProvider and posts a FeedEvent carrying
 * FTVE_INPUT_CHANGE_KEY and that value. unregister removes the observer, and does nothing if
 * register never ran.
 */
package com.amazon.tv.devicecontrol.ftvehandler;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.util.Logger;

public class FtveInputObserver {
    private static final String TAG = "FtveInputObserver";

    /**
     * Key set on every FeedEvent this class posts, so bus subscribers can tell input-change events
     * from others.
     */
    public static final String FTVE_INPUT_CHANGE_KEY = "FtveInputObserver.FTVE_INPUT_CHANGE_KEY";

    private final Context context;
    private final FtveInputProvider inputProvider;
    private final IBus feedBus;

    private ContentObserver inputChangeObserver;

    public FtveInputObserver(Context context, FtveInputProvider inputProvider, IBus feedBus) {
        this.context = context;
        this.inputProvider = inputProvider;
        this.feedBus = feedBus;
    }

    public void register() {
        Logger.i(TAG, "register");

        // new Handler() binds to the calling thread's Looper, so register must run on a thread
        // that has one, and onChange is delivered on that thread.
        inputChangeObserver = getInputChangeObserver(inputProvider);
        context.getContentResolver().registerContentObserver(
                Uri.parse(FtveInputProvider.ACTIVE_INPUT_URI),
                false, inputChangeObserver);

        Logger.i(TAG, "register successful");
    }

    public void unregister() {
        if (inputChangeObserver != null) {
            context.getContentResolver().unregisterContentObserver(inputChangeObserver);
        }
    }

    private ContentObserver getInputChangeObserver(FtveInputProvider inputProvider) {
        return new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                String currentInput = inputProvider.getCurrentInput();

                Logger.i(TAG, "input changed, selfChange: " + selfChange + ", current: " + currentInput);

                // The posted input is null when the provider finds no row.
                feedBus.post(createStateFeedEvent(currentInput));
            }
        };
    }

    private FeedEvent createStateFeedEvent(String value) {
        FeedEvent feedEvent = new FeedEvent();
        feedEvent.setKey(FTVE_INPUT_CHANGE_KEY);
        feedEvent.setInput(value);
        return feedEvent;
    }
}
