/*
 * Describes one remote button click as a Ceviche event. The constructor fixes the event name to
 * RemoteButton with the click event type, and populate() adds the key name, press duration and
 * remote PID under the schema keys declared here.
 */
package com.amazon.tv.devicecontrol.metrics.ceviche;

import com.amazon.tv.oz.metrics.ceviche.CevicheEventProperties;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTypeFactory;

/**
 * Defines a class for a specific type of remote button click event.
 */
public class CevicheRemoteButtonEvent extends CevicheBaseEvent {

    public static final String SCHEMA_KEY_REMOTE_KEY_NAME = "remote_key_name";
    public static final String SCHEMA_KEY_REMOTE_KEY_PRESS_DURATION = "remote_key_press_duration_msec";
    public static final String SCHEMA_KEY_REMOTE_PID = "remotePID";

    private final String remoteKeyName;
    private final long remoteKeyPressDuration;
    private final int remotePid;

    public CevicheRemoteButtonEvent(String remoteKeyName, long remoteKeyPressDuration, int remotePid) {
        super(CevicheEventName.REMOTE_BUTTON, CevicheEventTypeFactory.getClickEvent());
        this.remoteKeyName = remoteKeyName;
        this.remoteKeyPressDuration = remoteKeyPressDuration;
        this.remotePid = remotePid;
    }

    /**
     * Builds on whatever properties the base class returns and chains the three button keys onto
     * that same object, so base properties and button properties end up in one set.
     */
    @Override
    public CevicheEventProperties populate() {
        return super.populate()
                .put(SCHEMA_KEY_REMOTE_KEY_NAME, remoteKeyName)
                .put(SCHEMA_KEY_REMOTE_KEY_PRESS_DURATION, remoteKeyPressDuration)
                .put(SCHEMA_KEY_REMOTE_PID, remotePid);
    }
}
