/*
 * Restricts IR table mapping to activities that have a channel changer and keeps the inherited
 * button lookup unchanged; each rejected activity is logged at info level with its activity type.
 */
package com.amazon.tv.devicecontrol.remoteblaster.mapping;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.List;

public class ChannelChangerMappableActivityToTable extends AlwaysMappableActivityToTable {

    private static final String TAG = "ChannelChangerMappable";

    public ChannelChangerMappableActivityToTable(List<RemoteButtonMapping> supportedButtons) {
        super(supportedButtons);
    }

    @Override
    public boolean shouldMapActivityToIrTables(final Activity activity) {
        // A null channel changer is the only case rejected here.
        final boolean shouldMap = activity.getChannelChanger() != null;

        if (!shouldMap) {
            Logger.i(TAG, "Do not map activity because there is no channel changer: " + activity.getActivityType());
        }

        return shouldMap;
    }
}
