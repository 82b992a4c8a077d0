/*
 * Builds, for each device unique id, the list of Alexa input schemas that discovery reports, using
 * the known activities and the TV input list. getInputsPerDevice drives the work. Activities that
 * are not generated inputs are named first through the injected ActivityNamesMapper, and every
 * name they take is collected. Generated input activities are named next, from matching FtveInput
 * entries or from the mapper, and they drop any name the first group already took. Both groups are
 * then attached to devices, so a device's list holds custom inputs ahead of generated ones. The
 * protected methods are hooks that a subclass may override to change device assignment,
 * deduplication or naming.
 */
package com.amazon.tv.devicecontrol.userdata;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.activity.DeviceActivateDescriptor;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload.InputSchema;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.ftvehandler.FosInputActivityType;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInput;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;

public class DeviceInputMapper {
    private final static String TAG = "DeviceInputMapper";

    /**
     * Holds every activity, both custom and generated input ones; both preparation steps and the
     * size check read it.
     */
    private final Collection<Activity> allActivities;
    /**
     * Inputs whose friendly names are preferred over mapper descriptions for generated activities
     * whose input name id matches.
     */
    private final List<FtveInput> ftveInputs;
    private final ActivityNamesMapper activityFriendlyNamesMapper;

    public DeviceInputMapper(Collection<Activity> allActivities, List<FtveInput> ftveInputs, ActivityNamesMapper activityFriendlyNamesMapper) {
        this.allActivities = allActivities;
        this.ftveInputs = ftveInputs;
        this.activityFriendlyNamesMapper = activityFriendlyNamesMapper;
    }

    /**
     * A new result map and name list are built on each call, so repeated calls share no state. The
     * custom-activity step must run before the input-activity step, because it fills
     * allFriendlyNames, which the second step subtracts.
     */
    public Map<String, List<InputSchema>> getInputsPerDevice() {
        List<String> allFriendlyNames = new ArrayList<>();

        checkActivities();
        List<ActivityFriendlyNames> customActivities = prepareCustomActivities(allFriendlyNames);
        List<ActivityFriendlyNames> activities = prepareInputActivities(allFriendlyNames);

        Map<String, List<InputSchema>> inputsPerDevice = new HashMap<>();

        // Custom activities are added first, so on any device their schemas come before the
        // generated ones.
        mapActivityToDevices(customActivities, inputsPerDevice);
        mapActivityToDevices(activities, inputsPerDevice);
        return inputsPerDevice;
    }

    private void checkActivities() {
        // This only logs; with 0 or 1 activities the method still goes on to build and return a
        // map, which may be empty.
        if (allActivities.size() <= 1) {
            Logger.wtf(TAG, "No input activities while registering InputController capability, ftve inputs: " + ftveInputs.size());
        }
    }

    /**
     * For each activity, walks its device-to-descriptor map and adds one schema per qualifying
     * device. A device is skipped when the assignment rule rejects it or when its descriptor has
     * no first input. One activity can therefore give schemas on several devices, and a device
     * with no qualifying activity gets no key at all.
     */
    private void mapActivityToDevices(List<ActivityFriendlyNames> customActivities, Map<String, List<InputSchema>> inputsPerDevice) {
        for (ActivityFriendlyNames activityFriendlyNames : customActivities) {
            Activity activity = activityFriendlyNames.getActivity();

            for(Map.Entry<Device, DeviceActivateDescriptor> entry : activity.getActivityMap().entrySet()) {
                Device device = entry.getKey();
                if(shouldAssignInputToDevice(activity, device) && entry.getValue().getFirstInput() != null) {
                    List<InputSchema> deviceInputSchemas = getDeviceInputSchemas(device.getUniqueId(), inputsPerDevice);
                    deviceInputSchemas.add(inputSchemaFor(activityFriendlyNames));
                }
            }
        }
    }

    /**
     * Returns the device's list, creating and storing an empty one on first use so that later adds
     * land in the map.
     */
    private List<InputSchema> getDeviceInputSchemas(String deviceUniqueId, Map<String, List<InputSchema>> inputsPerDevice) {
        List<InputSchema> deviceInputSchemas = inputsPerDevice.get(deviceUniqueId);
        if (deviceInputSchemas == null) {
            deviceInputSchemas = new ArrayList<>();
            inputsPerDevice.put(deviceUniqueId, deviceInputSchemas);
        }
        return deviceInputSchemas;
    }

    /**
     * Selects known activities that are not generated inputs and names them through the mapper. As
     * a side effect every name is appended to enumeratedNames, which the caller later uses to
     * strip these names from generated inputs.
     */
    private List<ActivityFriendlyNames> prepareCustomActivities(List<String> enumeratedNames) {
        return ListUtils.select(
                ListUtils.filter(allActivities,
                        activity -> AlexaDiscoveryEndpointMapper.isNotUnknown(activity) && !isGeneratedInputActivity(activity)),
                customActivity -> {
                    List<String> friendlyNames = getActivityTypeDescriptions(customActivity);
                    enumeratedNames.addAll(friendlyNames);
                    return new ActivityFriendlyNames(customActivity, friendlyNames, FriendlyNameSource.DC_ACTIVITY);
                });
    }

    /**
     * Names each known generated input activity, then removes any name a custom activity already
     * claimed. This match is exact and case-sensitive, unlike the space- and case-insensitive
     * match in the optional deduplication step.
     */
    private List<ActivityFriendlyNames> prepareInputActivities(List<String> allFriendlyNames) {
        List<ActivityFriendlyNames> activities = ListUtils.select(
                ListUtils.filter(allActivities,
                        activity -> AlexaDiscoveryEndpointMapper.isNotUnknown(activity) && isGeneratedInputActivity(activity)),
                inputActivity -> {
                    ActivityFriendlyNames activityFriendlyNames = getActivityFriendlyNames(inputActivity);
                    activityFriendlyNames.getFriendlyNames().removeAll(allFriendlyNames);
                    return activityFriendlyNames;
                });
        // The check returns false here, so deduplication runs only when a subclass overrides it.
        if (shouldRemoveDuplicatedFriendlyNames()) {
            removeDuplicatedFriendlyNames(activities);
        }
        return activities;
    }

    /**
     * Looks up the input name id for the activity's input and collects the friendly name of every
     * FtveInput with that id, so two matching inputs give two names. If at least one matched, the
     * source becomes INPUT_NAME_PROVIDER and the append hook may add more names. With no match,
     * the mapper descriptions are used and the source stays DC_ACTIVITY.
     */
    private ActivityFriendlyNames getActivityFriendlyNames(Activity inputActivity) {
        String inputNameId = FosInputActivityType.getInputNameId(FosInputActivityType.getInput(inputActivity.getActivityType()));
        FriendlyNameSource friendlyNameSource = FriendlyNameSource.DC_ACTIVITY;
        List<String> friendlyNames = new ArrayList<>();
        for (FtveInput ftveInput : ftveInputs) {
            if (ftveInput.getInputNameId().equals(inputNameId))  {
                friendlyNames.add(ftveInput.getFriendlyName());
                friendlyNameSource = FriendlyNameSource.INPUT_NAME_PROVIDER;
            }
        }
        if (FriendlyNameSource.INPUT_NAME_PROVIDER.equals(friendlyNameSource)) {
            appendActivityGeneratedFriendNames(inputActivity, friendlyNames);
        } else {
            friendlyNames.addAll(getActivityTypeDescriptions(inputActivity));
        }
        return new ActivityFriendlyNames(inputActivity, friendlyNames, friendlyNameSource);
    }

    /**
     * Entries named by the mapper lose any name that, once normalised, equals a name from an
     * input-provider entry; entries left with no names are then dropped from the list. Example:
     * the provider name "Game Console" becomes "gameconsole", so an activity name "game console"
     * is removed.
     */
    private void removeDuplicatedFriendlyNames(List<ActivityFriendlyNames> activities) {
        List<String> friendlyNamesFromInputProvider = getFriendlyNamesFromInputProvider(activities);
        List<ActivityFriendlyNames> toRemove = removeDuplicatedFriendlyNamesProvidedByActivity(
                getActivityProvidedFriendlyNames(activities),
                friendlyNamesFromInputProvider);

        removeActivityFriendlyNamesIfNoFriendlyNamesLeft(activities, toRemove);
    }

    private void removeActivityFriendlyNamesIfNoFriendlyNamesLeft(List<ActivityFriendlyNames> activities,
                                                                  List<ActivityFriendlyNames> toRemove) {
        if (!toRemove.isEmpty()) {
            // removeAll matches entries by the field-wise equality that @Data generates.
            activities.removeAll(toRemove);
        }
    }

    /**
     * Edits each entry's name list in place and returns only the entries whose list became empty,
     * so the caller can remove them.
     */
    private List<ActivityFriendlyNames> removeDuplicatedFriendlyNamesProvidedByActivity(List<ActivityFriendlyNames> activityProvidedFriendlyNames,
                                                                                        List<String> friendlyNamesFromInputProvider) {
        List<ActivityFriendlyNames> emptyActivityNames = new ArrayList<>();

        for (ActivityFriendlyNames activityProvidedFriendlyName : activityProvidedFriendlyNames) {
            List<String> friendlyNamesToRemove = new ArrayList<>();
            for (String friendlyName : activityProvidedFriendlyName.getFriendlyNames()) {
                if (friendlyNamesFromInputProvider.contains(toComparableString(friendlyName))) {
                    friendlyNamesToRemove.add(friendlyName);
                }
            }
            if (! friendlyNamesToRemove.isEmpty()) {
                activityProvidedFriendlyName.getFriendlyNames().removeAll(friendlyNamesToRemove);
                if (activityProvidedFriendlyName.getFriendlyNames().isEmpty()) {
                    emptyActivityNames.add(activityProvidedFriendlyName);
                }
            }
        }
        return emptyActivityNames;
    }

    private List<String> getFriendlyNamesFromInputProvider(List<ActivityFriendlyNames> activities) {
        List<ActivityFriendlyNames> fromInputProvider = ListUtils.filter(activities,
                activityFriendlyNames -> FriendlyNameSource.INPUT_NAME_PROVIDER.equals(activityFriendlyNames.getFriendlyNameSource()));

        List<String> friendlyNames = new ArrayList<>();

        for(ActivityFriendlyNames activityFriendlyNames : fromInputProvider) {
            friendlyNames.addAll(ListUtils.select(activityFriendlyNames.getFriendlyNames(), this::toComparableString));
        }
        return friendlyNames;
    }

    /**
     * Strips plain spaces only and lower-cases with Locale.ROOT, so the result does not depend on
     * the device locale; "HDMI 1" becomes "hdmi1".
     */
    protected String toComparableString(String str) {
        return str.replace(" ", "").toLowerCase(Locale.ROOT);
    }

    private List<ActivityFriendlyNames> getActivityProvidedFriendlyNames(List<ActivityFriendlyNames> activities) {
        return ListUtils.filter(activities, activityFriendlyNames -> FriendlyNameSource.DC_ACTIVITY.equals(activityFriendlyNames.getFriendlyNameSource()));
    }

    protected List<String> getActivityTypeDescriptions(Activity activity) {
        return activityFriendlyNamesMapper.getFriendlyNames(activity);
    }

    /**
     * Antenna activities go only to TV devices, and every other activity goes only to soundbars.
     * For example, an HDMI activity mapped to both a TV and a soundbar gives a schema on the
     * soundbar alone.
     */
    protected boolean shouldAssignInputToDevice(Activity activity, Device device) {
        boolean isTVActivity = Definitions.ActivityType.ANTENA.equals(activity.getActivityType());
        return  isTVActivity && Definitions.DeviceType.TV.equals(device.getDeviceType()) ||
                (! isTVActivity) && Definitions.DeviceType.SOUNDBAR.equals(device.getDeviceType());
    }

    protected boolean shouldRemoveDuplicatedFriendlyNames() {
        return false;
    }

    /**
     * True for any input function other than unknown, Fire TV or antenna; activities whose lookup
     * gives one of those three are handled as custom activities.
     */
    protected boolean isGeneratedInputActivity(Activity activity) {
        Definitions.DeviceFunction input = FosInputActivityType.getInput(activity.getActivityType());
        return !Definitions.DeviceFunction.INPUT_UNKNOWN.equals(input) &&
                !Definitions.DeviceFunction.INPUT_FIRE_TV.equals(input) &&
                !Definitions.DeviceFunction.INPUT_ANTENNA.equals(input);
    }

    /**
     * Hook for subclasses, called only when the input list supplied names; it does nothing here.
     */
    protected void appendActivityGeneratedFriendNames(Activity inputActivity, List<String> friendlyNames) {

    }

    /**
     * The schema's name is the activity type's enum constant name, and its names are the entry's
     * list as it stands after any removal.
     */
    private static InputSchema inputSchemaFor(ActivityFriendlyNames activityFriendlyNames) {
        return new InputSchema(activityFriendlyNames.getActivity().getActivityType().name(), activityFriendlyNames.getFriendlyNames());
    }

    /**
     * Records where an entry's names came from, which decides which side of deduplication the
     * entry falls on.
     */
    private enum FriendlyNameSource {
        INPUT_NAME_PROVIDER,
        DC_ACTIVITY
    }

    /**
     * Mutable holder that pairs an activity with its names; the removal steps edit the name list
     * in place.
     */
    @SuppressWarnings("unused")
    @Data
    @AllArgsConstructor
    @Getter
    private static class ActivityFriendlyNames {
        private Activity activity;
        private List<String> friendlyNames;
        private FriendlyNameSource friendlyNameSource;
    }

    /**
     * Supplies description-based names for an activity; the FTV audio mapper passes a lambda that
     * binds the MSO id.
     */
    public interface ActivityNamesMapper {
        List<String> getFriendlyNames(Activity activity);
    }
}
