/*
 * Maps each replenishment Resource constant to its localized string through the ResourcesManager.
 * A constant that has no case is reported through Log.wtf and gets the R.string.unknown text
 * instead.
 */
package com.amazon.tv.devicecontrol.resources;

import android.util.Log;

public class DashReplenishmentResources {
    public static enum Resource {
        REMOTE_AAA_BATTERIES
    }

    private final ResourcesManager resourcesManager;

    public DashReplenishmentResources(ResourcesManager resourcesManager) {
        this.resourcesManager = resourcesManager;
    }

    public String getResource(Resource resource) {
        switch(resource) {
            case REMOTE_AAA_BATTERIES:
                return resourcesManager.getString(R.string.dart_remote_aaa_batteries);
            default:
                Log.wtf("FireTV_DeviceControl_resources:" +
                        DashReplenishmentResources.class.getSimpleName(), "Unable to translate:" + resource);
                return resourcesManager.getString(R.string.unknown);
        }
    }
}
