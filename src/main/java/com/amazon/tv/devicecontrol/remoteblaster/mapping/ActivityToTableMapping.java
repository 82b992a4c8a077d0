package com.amazon.tv.devicecontrol.remoteblaster.mapping;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.Definitions.RemoteButton;

import java.util.List;

/**
 * Class used to map an activity to a button mapping information on how the buttons should be handled by the lucky L.
 */
public interface ActivityToTableMapping {

    /**
     * Get buttons which are supported by {@link #getButtonMapping(RemoteButton)}
     */
    List<RemoteButton> getSupportedButtons();

    /**
     * Looks up how a button is handled. AlwaysMappableActivityToTable never returns null here;
     * unlisted buttons get a ButtonNoMapping.
     */
    RemoteButtonMapping getButtonMapping(RemoteButton button);

    /**
     * Decides whether the activity gets IR table entries at all.
     */
    boolean shouldMapActivityToIrTables(Activity activity);
}
