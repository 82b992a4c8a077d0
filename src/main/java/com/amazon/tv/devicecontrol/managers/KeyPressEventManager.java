/*
 * Dispatches Android KeyEvents to KeyPressEvent listeners through a base manager tagged
 * "KeyPress"; callCallback, the hook that base declares, forwards each event to the listener's
 * onEvent.
 */
package com.amazon.tv.devicecontrol.managers;

import android.view.KeyEvent;

import com.amazon.tv.devicecontrol.managers.listener.CallbackBaseManager;

public class KeyPressEventManager extends CallbackBaseManager<KeyPressEventManager.KeyPressEvent, KeyEvent> {
    
    private static final String CUSTOM_TAG = "KeyPress";

    public KeyPressEventManager() {
        super(CUSTOM_TAG);
    }

    @Override
    protected void callCallback(KeyPressEvent listener, KeyEvent event) {
        listener.onEvent(event);
    }

    public interface KeyPressEvent {
        void onEvent(KeyEvent event);
    }
}
