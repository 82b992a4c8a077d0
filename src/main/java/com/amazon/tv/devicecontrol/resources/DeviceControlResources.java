/*
 * Declares lookups that turn device types, activity types and device functions into display
 * strings. It also covers friendly device names for the UI and for Alexa, lineup name lists, and
 * service endpoints. Callers get an implementation from Factory.create, which wraps the given
 * Context in a ResourcesManager and hands it to DeviceControlResourcesImpl.
 */
package com.amazon.tv.devicecontrol.resources;

import android.content.Context;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.account.AmazonMarketplace;

import java.util.List;
import java.util.Locale;

public interface DeviceControlResources {

    public static class Factory {

        /**
         * Private so the class serves only as a holder for the static create method.
         */
        private Factory() { /* hide default constructor */}

        /**
         * Each call builds a new ResourcesManager and implementation, so a caller that needs one
         * shared instance must keep the result itself.
         */
        public static DeviceControlResources create(Context context) {
            return new DeviceControlResourcesImpl(new ResourcesManager(context));
        }
    }

    public String getDeviceTypeDescription(Definitions.DeviceType deviceType);

    public String getActivityTypeDescription(Definitions.ActivityType activityType);

    /**
     * The Locale overloads let the caller choose the locale of the result; the other forms leave
     * that choice to the implementation.
     */
    public String getActivityTypeDescription(Definitions.ActivityType activityType, Locale locale);

    /**
     * Returns several descriptions for one activity type as a list, unlike the single-string
     * getActivityTypeDescription.
     */
    public List<String> getActivityTypeDescriptions(Definitions.ActivityType activityType);

    public List<String> getActivityTypeDescriptions(Definitions.ActivityType activityType, Locale locale);

    public String getConfigureActivityDescription(Definitions.ActivityType activityType);

    public String getDeviceFunctionDescription(Definitions.DeviceFunction deviceFunction);

    public String getDeviceFunctionDescription(Definitions.DeviceFunction deviceFunction, Locale locale);

    public String getDeviceNameForUi(Definitions.DeviceType deviceType,
                                     Definitions.ActivityType activityType);

    public String[] getLocalLineupNames();

    public String[] getThirdPartyLineupNames();

    public String[] getApplianceGroupNameSuggestions();

    public String getTvFriendlyName();

    public String getTvFriendlyNameForAlexa();

    public String getReceiverFriendlyNameForAlexa();

    public String getReceiverFriendlyName();

    public String getCableFriendlyName();

    public String getCableFriendlyNameForAlexa();

    public String getCableDeviceFriendlyName();

    public String getSatelliteFriendlyNameForAlexa();

    public String getSatelliteFriendlyName();

    public String getSatelliteDeviceFriendlyName();

    public String getAntennaFriendlyName();

    public String getSoundbarFriendlyName();

    public String getSoundbarFriendlyNameForAlexa();

    public DashReplenishmentResources getDashReplenishmentResources();

    public String getStbActivityString(Definitions.ActivityType type);

    public String getStbActivityDeviceName(Definitions.ActivityType type);

    /**
     * TextCase lets the caller choose the letter case of the name; the overload without it leaves
     * the case to the implementation.
     */
    public String getStbActivityDeviceName(Definitions.ActivityType type, TextCase textCase);

    /**
     * The endpoint is looked up from both the service identifier and the marketplace region.
     */
    public String getIdcServiceEndpoint(String serviceIdentifier, AmazonMarketplace.Region region);
}
