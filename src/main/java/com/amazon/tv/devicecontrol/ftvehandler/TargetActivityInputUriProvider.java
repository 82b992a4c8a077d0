/*
 * Resolves a tuner activity name to the channels Uri of its TV input by scanning a fixed table
 * that pairs activity types with input ids.
 */
package com.amazon.tv.devicecontrol.ftvehandler;

import android.media.tv.TvContract;
import android.net.Uri;

import com.amazon.tv.devicecontrol.commons.Definitions;

public class TargetActivityInputUriProvider implements InputUriProvider {

    @Override
    public Uri getTvInputUri(String tvInputName) {
        // Matching compares against the ActivityType constant name, ignoring case: "bs4k" finds
        // BS4K and yields the channels Uri for its input id, while "OTA" matches nothing because
        // that row's type is ANTENA.
        for (TargetActivityInputUri inputUri : TargetActivityInputUri.values()) {
            if (inputUri.getActivityType().name().equalsIgnoreCase(tvInputName)) {
                return TvContract.buildChannelsUriForInput(inputUri.getInputId());
            }
        }
        // A null or unlisted name falls through to null, so callers must check the result.
        return null;
    }

    enum TargetActivityInputUri {
        OTA(Definitions.ActivityType.ANTENA, "com.mediatek.tvinput/.tuner.TerrestrialTunerInputService/HW0"),
        BS(Definitions.ActivityType.BS, "com.mediatek.tvinput/.tuner.BSTunerInputService/HW0"),
        CS(Definitions.ActivityType.CS, "com.mediatek.tvinput/.tuner.CSTunerInputService/HW0"),
        BS4K(Definitions.ActivityType.BS4K, "com.mediatek.tvinput/.tuner.BS4KTunerInputService/HW0"),
        CS4K(Definitions.ActivityType.CS4K, "com.mediatek.tvinput/.tuner.CS4KTunerInputService/HW0");

        private final Definitions.ActivityType activityType;
        private final String inputId;

        TargetActivityInputUri(Definitions.ActivityType activityType, String inputId) {
            this.activityType = activityType;
            this.inputId = inputId;
        }

        public Definitions.ActivityType getActivityType() {
            return activityType;
        }

        public String getInputId() {
            return inputId;
        }
    }
}
