/*
 * Looks up devices and activities for a directive through the user data store plugin, using the
 * directive's cid and dsn as keys, and wraps each DccDevice in a FullDevice. The activity lookups
 * all go through getDevicesFromActivity, which reads the device ids from an activity's device map
 * and fetches them in one getDevices call. getDeviceAsList instead fetches the directive's single
 * device and keeps it only if its id matches the requested one.
 */
package com.amazon.tv.devicecontrolcore.util;

import com.amazon.tv.devicecontrolcore.models.DccActivity;
import com.amazon.tv.devicecontrolcore.models.DccContext;
import com.amazon.tv.devicecontrolcore.models.DccDevice;
import com.amazon.tv.devicecontrolcore.models.DccDirective;
import com.amazon.tv.devicecontrolcore.plugins.DccUserDataStorePlugin;
import com.amazon.tv.devicecontrolcore.transform.model.FullActivity;
import com.amazon.tv.devicecontrolcore.transform.model.FullDevice;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class DirectiveUtil {
    /**
     * gets the appropriate list of devices from user data storage for the matching activity
     *
     * @return List of devices
     */
    public static List<FullDevice> getDevicesForActivity(DccDirective directive,
                                                         DccUserDataStorePlugin dataStorePlugin, int activityType) {

        String cid = directive.getCid();
        String dsn = directive.getDsn();
        List<FullDevice> devices = new LinkedList<>();


        // The loop does not stop at a match, so when several activities share activityType the
        // devices of the last one win. With no match the empty LinkedList is returned; otherwise
        // the result is a fixed-size list from Arrays.asList.
        for (DccActivity activity : dataStorePlugin.getActivities(cid, dsn)) {
            if (activity.getType() == activityType) {
                devices = Arrays.asList(getDevicesFromActivity(dsn, cid, activity, dataStorePlugin));
            }
        }
        return devices;
    }

    /**
     * gets the appropriate list of devices from user data storage for the matching activity
     *
     * @return List of devices
     */
    public static List<FullDevice> getDevicesForActivity(DccDirective directive,
                                                         DccUserDataStorePlugin dataStorePlugin, String activityId) {

        String cid = directive.getCid();
        String dsn = directive.getDsn();

        // The activity is looked up by cid and activityId alone, without the dsn.
        DccActivity verifiedActivity = dataStorePlugin.getActivity(cid, activityId);

        return Arrays.asList(getDevicesFromActivity(dsn, cid, verifiedActivity, dataStorePlugin));
    }

    /**
     * gets the active activity from userdata
     *
     * @return the active activity with its devices, or null if none is active
     */
    public static FullActivity getActivity(DccContext dccContext) {
        DccDirective directive = dccContext.getDccDirective();
        DccUserDataStorePlugin userDataStorePlugin = dccContext.getUserDataStorePlugin();

        String cid = directive.getCid();
        String dsn = directive.getDsn();

        // Returns the first activity whose type is 1, paired with its devices; later matches are
        // ignored, unlike the type-based getDevicesForActivity, which keeps the last.
        for (DccActivity activity : userDataStorePlugin.getActivities(cid, dsn)) {
            if (activity.getType().intValue() == 1) {
                return new FullActivity(activity, getDevicesFromActivity(dsn, cid, activity, userDataStorePlugin));
            }
        }

        return null;
    }

    private static FullDevice[] getDevicesFromActivity(String dsn, String cid, DccActivity verifiedActivity, DccUserDataStorePlugin userDataPlugin) {
        List<FullDevice> devices = new LinkedList<>();
        // Only the keys of the activity's device map are used, as device ids; the result holds
        // whatever devices the plugin returns for them, in the plugin's order.
        Set<String> deviceSet = verifiedActivity.getDevices().keySet();
        for (DccDevice device : userDataPlugin.getDevices(cid, deviceSet.toArray(new String[deviceSet.size()]))) {
            devices.add(new FullDevice(device));
        }
        return devices.toArray(new FullDevice[devices.size()]);
    }

    public static FullDevice getDeviceFromDirective(DccDirective directive, DccUserDataStorePlugin pluginDataHandler) {
        return new FullDevice(pluginDataHandler.getDevice(directive.getCid(), directive.getDeviceId()));
    }

    public static List<FullDevice> getDeviceAsList(DccDirective directive, DccUserDataStorePlugin pluginDataHandler, String requestedId, String tag) {
        List<FullDevice> devices = new LinkedList<>();
        FullDevice foundDev = getDeviceFromDirective(directive, pluginDataHandler);
        // requestedId must be non-null, since equals is called on it. On a mismatch the caller
        // gets an empty list and a warning under its tag; for example, requested "a" and found "b"
        // logs both ids.
        if (requestedId.equals(foundDev.getDevice().getId())) {
            devices.add(foundDev);
        } else {
            Logger.w(tag, "Requested and found ids not the same -> requested: "
                    + requestedId
                    + " found: "
                    + foundDev.getDevice().getId());
        }
        return devices;
    }
}
