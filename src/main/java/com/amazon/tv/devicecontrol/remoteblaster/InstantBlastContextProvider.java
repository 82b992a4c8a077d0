/*
 * Reports why an instant blast is being sent. A RemoteKeyPressInterceptedEvent arriving on the bus
 * sets a one-shot flag. The next getReason call returns KEY_INTERCEPT and clears that flag, and a
 * call with no pending event returns VOICE.
 */
package com.amazon.tv.devicecontrol.remoteblaster;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.remoteblaster.event.RemoteKeyPressInterceptedEvent;

import org.greenrobot.eventbus.Subscribe;

public class InstantBlastContextProvider {
    private boolean isRemoteKeyPressIntercepted = false;

    public InstantBlastContextProvider(IBus bus) {
        bus.register(this);
    }

    public Reason getReason() {
        return getIsRemoteKeyInterceptedAndReset() ? Reason.KEY_INTERCEPT : Reason.VOICE;
    }

    /**
     * Reading the flag also clears it. If two intercept events arrive before one call, that call
     * gives a single KEY_INTERCEPT and the following call gives VOICE.
     */
    private boolean getIsRemoteKeyInterceptedAndReset() {
        boolean temp = isRemoteKeyPressIntercepted;
        isRemoteKeyPressIntercepted = false;
        return temp;
    }

    @Subscribe
    public final void onRemoteKeyPressIntercepted(RemoteKeyPressInterceptedEvent ev) {
        isRemoteKeyPressIntercepted = true;
    }

    enum Reason {
        VOICE("Voice"),
        KEY_INTERCEPT("KeyIntercept");

        private final String name;

        public String getName() {
            return name;
        }

        Reason(String name) {
            this.name = name;
        }
    }
}
