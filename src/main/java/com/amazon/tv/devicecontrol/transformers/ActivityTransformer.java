/*
 * Converts activity configurations into v2 Activity records. getActivity copies the id and type,
 * has DeviceActivityTransformer build the per-device activation lists, and resolves the channel
 * and volume changer types to device ids among the devices keyed in the activity map. It also
 * turns the cable provider into a Lineup. No state is kept between calls.
 */
package com.amazon.tv.devicecontrol.transformers;

import com.amazon.p11.spy.userdata.Lineup;
import com.amazon.p11.spy.userdata.v2.Activity;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.ActivityConfiguration;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.commons.Dtos.CablePreferences;
import com.amazon.tv.devicecontrol.commons.Dtos.CableProvider;
import com.amazon.tv.devicecontrol.util.ListUtils;

import java.util.List;
import java.util.Set;

public class ActivityTransformer
{
    public List<Activity> transform(List<ActivityConfiguration> activities)
    {
        return ListUtils.transform(activities, (activityConfiguration) -> getActivity(activityConfiguration));
    }

    private static Activity getActivity(ActivityConfiguration activityConfiguration)
    {
        Activity activity = new Activity();
        activity.setId(activityConfiguration.getId());
        activity.setType(activityConfiguration.getActivityType().getId());
        activity.setDevices(DeviceActivityTransformer.transformer(activityConfiguration));
        // Changers are configured as device types, so both lookups scan the same key set. An id
        // stays null when no participating device has that type.
        activity.setChannelChangerId(getDeviceIdForDeviceType(
                activityConfiguration.getActivityMap().keySet(), activityConfiguration.getChannelChanger()));
        activity.setVolumeChangerId(getDeviceIdForDeviceType(
                activityConfiguration.getActivityMap().keySet(), activityConfiguration.getVolumeChanger()));
        activity.setLineup(getLineup(activityConfiguration.getCablePreferences()));
        activity.setSkillControlledSourceApplianceId(activityConfiguration.getSkillControlledSourceApplianceId());
        return activity;
    }

    private static Lineup getLineup(final CablePreferences cablePreferences)
    {
        // Stays null unless both the preferences and their provider exist, so an activity without
        // a cable provider has no lineup.
        Lineup lineup = null;
        if (cablePreferences != null && cablePreferences.getProvider() != null)
        {
            CableProvider provider = cablePreferences.getProvider();
            lineup = Lineup.builder()
                    .withId(provider.getId())
                    .withName(provider.getName())
                    .build();
        }
        return lineup;
    }

    private static String getDeviceIdForDeviceType(
        Set<DeviceConfiguration> activityDeviceConfigurationsSet,
        DeviceType deviceType)
    {
        // The first match wins, so with two devices of the same type the pick follows the set's
        // iteration order. Example: devices A (type X) and B (type Y); asking for Y returns B's
        // id, and asking for a type neither has returns null.
        for (DeviceConfiguration deviceConfiguration : activityDeviceConfigurationsSet)
        {
            if (deviceConfiguration.getType() == deviceType)
                return deviceConfiguration.getId();
        }
        return null;
    }
}
