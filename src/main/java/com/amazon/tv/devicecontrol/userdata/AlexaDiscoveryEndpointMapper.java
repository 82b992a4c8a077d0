/*
 * Builds discovery Endpoint lists from the activities held by ActivityManager and the devices held
 * by DeviceManager. Each activity is wrapped in an AlexaCapableActivity. Each device that
 * implements AlexaCapable gets an AlexaCapabilityContext holding two things: the input schemas of
 * the activities that use it, and whether any device in the list is an audio device. Schema
 * descriptions start from the resource strings for the activity type. They are swapped for the
 * input media player text in the JP case, widened with English and Canadian French strings for CA,
 * and extended with provider aliases for cable and satellite.
 */
package com.amazon.tv.devicecontrol.userdata;

import static com.amazon.tv.devicecontrol.commons.Definitions.ActivityType.CABLE;
import static com.amazon.tv.devicecontrol.commons.Definitions.ActivityType.MEDIA_PLAYER;
import static com.amazon.tv.devicecontrol.commons.Definitions.ActivityType.SATELLITE;
import static com.amazon.tv.devicecontrol.commons.Definitions.ActivityType.UNKNOWN;
import static com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction.INPUT_MEDIA_PLAYER;
import static com.amazon.tv.devicecontrol.commons.account.AmazonMarketplace.CA;
import static com.amazon.tv.devicecontrol.commons.account.AmazonMarketplace.JP;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.activity.AlexaCapableActivity;
import com.amazon.tv.devicecontrol.activity.DeviceActivateDescriptor;
import com.amazon.tv.devicecontrol.capabilities.AlexaCapabilityContext;
import com.amazon.tv.devicecontrol.capabilities.AlexaCapable;
import com.amazon.tv.devicecontrol.commons.Definitions.ActivityType;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload.Endpoint;
import com.amazon.tv.devicecontrol.csmintegration.model.event.AlexaDiscoveryResponseEventPayload.InputSchema;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.resources.DeviceControlResources;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.devicecontrol.util.CollectionUtils;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.weblab.WeblabClient;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class AlexaDiscoveryEndpointMapper {

    private static final String TAG = "AlexaDiscoveryEndpointMapper";

    /**
     * Maps a cable preferences msoId to extra spoken names for cable and satellite schemas. It is
     * filled once in the static block and only read afterwards. Lookup is an exact HashMap match
     * on the stored msoId.
     */
    private static final Map<String, List<String>> PROVIDER_TO_ALIAS = new HashMap<>();

    private final DeviceManager deviceManager;
    /**
     * Protected and not final, so subclasses can replace it; every method reads it at call time.
     */
    protected ActivityManager activityManager;
    private final AuthenticationProvider authenticationProvider;
    protected PreferencesStorage preferencesStorage;
    protected final UserLocationApi userLocationApi;
    private final FireTvDeviceInfo deviceInfo;
    private final DeviceControlResources resources;
    private final WeblabClient weblabClient;
    private final IMetricsReporter metricsReporter;

    static {
        // these are the alias for each MSO that will be added to the output if configured
        PROVIDER_TO_ALIAS.put("Comcast Corporation", Arrays.asList("Comcast", "Xfinity"));
        PROVIDER_TO_ALIAS.put("DIRECTV", Arrays.asList("DIRECTV", "direct tv"));
        PROVIDER_TO_ALIAS.put("Dish Network, LLC", Collections.singletonList("DISH"));
        PROVIDER_TO_ALIAS.put("Cox Communications", Collections.singletonList("Cox"));

        PROVIDER_TO_ALIAS.put("Charter Communications", Arrays.asList("Charter", "Spectrum"));
        PROVIDER_TO_ALIAS.put("Time Warner Cable", Arrays.asList("Time Warner", "Spectrum"));
        PROVIDER_TO_ALIAS.put("Bright House Networks", Collections.singletonList("Bright House"));

        PROVIDER_TO_ALIAS.put("AT&T U-verse TV", Collections.singletonList("U-verse"));
        PROVIDER_TO_ALIAS.put("Cablevision Systems Corporation",
                Collections.singletonList("Optimum"));
        PROVIDER_TO_ALIAS.put("Verizon FiOS", Arrays.asList("Verizon Fios", "Fios"));
    }

    /**
     * The device path reads the manager through this getter rather than the field, so a subclass
     * override changes which devices are mapped.
     */
    protected DeviceManager getDeviceManager() {
        return deviceManager;
    }

    protected WeblabClient getWeblabClient() {
        return weblabClient;
    }

    public AlexaDiscoveryEndpointMapper(final DeviceManager deviceManager,
                                        final ActivityManager activityManager,
                                        final AuthenticationProvider authenticationProvider,
                                        final PreferencesStorage preferencesStorage,
                                        final UserLocationApi userLocationApi,
                                        final FireTvDeviceInfo deviceInfo,
                                        final DeviceControlResources resources,
                                        final WeblabClient weblabClient,
                                        final IMetricsReporter metricsReporter) {
        this.deviceManager = deviceManager;
        this.activityManager = activityManager;
        this.authenticationProvider = authenticationProvider;
        this.preferencesStorage = preferencesStorage;
        this.userLocationApi = userLocationApi;
        this.deviceInfo = deviceInfo;
        this.resources = resources;
        this.weblabClient = weblabClient;
        this.metricsReporter = metricsReporter;
    }

    /**
     * Creates the list of Alexa Discovery Endpoints
     *
     * @return A single list of all available Discovered Endpoints for the currently loaded/available activities and devices
     */
    public List<Endpoint> toEndpointsFromAllActivitiesAndDevices() {
        // Activity endpoints come first, then device endpoints. The device step queries all
        // activities again to build input schemas, so ActivityManager is read twice per call.
        final List<Endpoint> endpoints = new LinkedList<>();

        endpoints.addAll(toActivityEndpointsFor(activityManager.getAllActivities()));
        endpoints.addAll(toDeviceEndpointsFor(this.getDeviceManager().getAllDevices()));

        return endpoints;
    }

    /**
     * Creates and returns the list of Alexa Discovery Endpoints for the given list of activities
     *
     * @param activities The activities to convert to endpoints
     * @return The list of activity endpoints
     */
    public List<Endpoint> toActivityEndpointsFor(final Collection<Activity> activities) {
        final List<Endpoint> endpoints = new ArrayList<>();
        // An empty collection yields an empty list.
        if (CollectionUtils.isNotEmpty(activities)) {
            for (final Activity anActivity : activities) {
                Logger.i(TAG, "Checking activity data with type id " + anActivity.getId());
                final AlexaCapableActivity alexaActivity =
                        new AlexaCapableActivity(anActivity, resources, weblabClient, metricsReporter);
                // Directed id and serial number are fetched from the authentication provider again
                // for each activity.
                final List<Endpoint> activityEndpoints = alexaActivity.getEndpoints(directedId(), deviceSerialNumber());
                // An activity whose wrapper returns null contributes nothing, rather than failing
                // addAll.
                if (activityEndpoints != null) {
                    Logger.i(TAG, "Adding activity data with type id: " + anActivity.getActivityType().getId());
                    endpoints.addAll(activityEndpoints);
                }
            }
        }
        return endpoints;
    }

    private String directedId() {
        return authenticationProvider.getDirectedId();
    }

    private String deviceSerialNumber() {
        return authenticationProvider.getDeviceSerialNumber();
    }

    /**
     * Creates and returns the list of Alexa Discovery Endpoints for the given list of devices
     *
     * @param devices The list of devices to convert to endpoints
     * @return The list of device endpoints
     */
    public List<Endpoint> toDeviceEndpointsFor(final List<Device> devices) {
        // The schema map is rebuilt from all current activities on every call, so device contexts
        // reflect the latest activity setup.
        return toDeviceEndpointsFor(devices, toDeviceInputSchemasByDeviceUid());
    }

    /**
     * Lets a caller supply the schema map directly. The device list is iterated without a check,
     * so it must not be null.
     */
    List<Endpoint> toDeviceEndpointsFor(final List<Device> devices, final Map<String, List<InputSchema>> deviceInputs) {

        final List<Endpoint> endpoints = new ArrayList<>();

        // Computed once for the whole list, so every device gets the same flag. An audio device
        // anywhere in the list makes it true for all devices.
        final boolean audioDeviceConfigured = isAudioDeviceConfigured(devices);

        for (final Device device : devices) {
            // Devices that are not AlexaCapable are skipped without producing endpoints.
            if (device instanceof AlexaCapable) {
                // A device used by no activity with an input gets null here, and that null goes
                // into its context.
                final List<InputSchema> deviceInputSchemas = deviceInputs.get(device.getUniqueId());
                final AlexaCapabilityContext context =
                        new AlexaCapabilityContext(deviceInputSchemas, audioDeviceConfigured);
                final List<Endpoint> deviceEndpoints =
                        ((AlexaCapable) device)
                                .getEndpoints(directedId(), deviceSerialNumber(), context);
                // ArrayList.addAll throws on a null collection, so AlexaCapable.getEndpoints must
                // return a list here, unlike the activity path.
                endpoints.addAll(deviceEndpoints);
            }
        }
        return endpoints;
    }

    private static boolean isAudioDeviceConfigured(final List<Device> devices) {
        // The result is compared with null, so this relies on firstOrDefault giving null when no
        // device matches.
        return ListUtils.firstOrDefault(devices, new ListUtils.Condition<Device>() {
            @Override
            public boolean test(final Device element) {
                return element.isAudioDevice();
            }
        }) != null;
    }

    /**
     * Determine the list of InputSchema objects for devices used by the known activities
     * @return A Map of InputSchema objects keyed by device UIDs
     */
    Map<String, List<InputSchema>> toDeviceInputSchemasByDeviceUid() {
        // Each list gets one schema per qualifying activity, in activity order. For example, a
        // device used for input by a CABLE and a MEDIA_PLAYER activity maps to [CABLE schema,
        // MEDIA_PLAYER schema].
        final Map<String, List<InputSchema>> deviceToInputSchemaEntries = new HashMap<>();

        for (final Activity activity : activityManager.getAllActivities()) {

            // UNKNOWN activities contribute no schema to any device.
            if (isNotUnknown(activity)) {
                populateSchemaEntriesFor(activity, deviceToInputSchemaEntries);
            }
        }
        return deviceToInputSchemaEntries;
    }

    protected static boolean isNotUnknown(Activity activity) {
        return !UNKNOWN.equals(activity.getActivityType());
    }

    /**
     * Populates the Map of inputSchemaEntries for each Device with an input, for the given Activity
     * @param activity The activity for which the input schemas are being determined.
     */
    private void populateSchemaEntriesFor(final Activity activity,
                                          final Map<String, List<InputSchema>> deviceToInputSchemaEntries) {

        // The msoId is read once per activity and shared by all of that activity's schemas. The
        // chained calls need preferences and cable preferences to be present.
        final String msoId = preferencesStorage.getPreferences().getCablePreferences().getMsoId();

        for (final Map.Entry<Device, DeviceActivateDescriptor> devices : activity.getActivityMap().entrySet()) {

            // A device whose descriptor has no first input gets no schema from this activity.
            if (devices.getValue().getFirstInput() != null) {

                // Creates the device's list on first use, so the add below always has a list to
                // append to.
                if (deviceToInputSchemaEntries.get(devices.getKey().getUniqueId()) == null) {
                    deviceToInputSchemaEntries.put(devices.getKey().getUniqueId(), new ArrayList<InputSchema>());
                }

                // A new schema is built for each input device, so one activity yields equal
                // schemas under several device ids.
                deviceToInputSchemaEntries.get(devices.getKey().getUniqueId()).add(inputSchemaFor(activity, msoId));
            }
        }
    }

    private InputSchema inputSchemaFor(final Activity activity, final String msoId) {
        // The schema name is the enum constant name, for example "CABLE".
        return new InputSchema(
                activity.getActivityType().name(),
                getActivityTypeDescriptions(activity, msoId));
    }

    /**
     * Returns list of activity type descriptions for a given activity.
     *
     * @param activity activity
     * @param msoId    current msoId
     * @return list of descriptions
     */
    public List<String> getActivityTypeDescriptions(final Activity activity, final String msoId) {
        final ActivityType activityType = activity.getActivityType();

        // The set removes duplicate strings across resources, locales and aliases. Because it is a
        // HashSet, the order of the returned list is not defined.
        final Set<String> descriptions = new HashSet<>();
        descriptions.addAll(resources.getActivityTypeDescriptions(activityType));

        // The marketplace is read fresh on each call, so a location change affects the next
        // discovery.
        final String preferredMarketplace = userLocationApi.getUserLocationOrDefault().getPreferredMarketplace();

        // JP media player on a device with physical inputs: use the input media player description instead
        if (shouldReplaceActivityTypeDescription(activityType, preferredMarketplace)) {
            // Drops all resource descriptions and keeps only the input media player description.
            // The CA branch below cannot also apply, because the marketplace cannot be both JP and
            // CA.
            descriptions.clear();
            descriptions.add(resources.getDeviceFunctionDescription(INPUT_MEDIA_PLAYER));
            Logger.i(TAG, "Replaced activity type description " + activityType
                    + " with device function description " + INPUT_MEDIA_PLAYER);
        }

        // Canadian users get the English and Canadian French descriptions added on top of the
        // default ones.
        if (CA.getId().equals(preferredMarketplace)) {
            descriptions.addAll(getActivityDescriptionsForCanada(activityType, resources));
        }

        // Aliases apply only to cable and satellite. An msoId that is null or not in the map
        // returns null from HashMap.get and adds nothing.
        if (activityType == CABLE || activityType == SATELLITE) {
            final List<String> aliases = PROVIDER_TO_ALIAS.get(msoId);
            if (aliases != null) {
                descriptions.addAll(aliases);
            }
        }

        return new ArrayList<>(descriptions);
    }

    /**
     * True only when all three hold. For example, MEDIA_PLAYER with the JP marketplace and
     * physical inputs gives true; the same without physical inputs gives false.
     */
    boolean shouldReplaceActivityTypeDescription(final ActivityType activityType, final String preferredMarketplace) {
        return activityType == MEDIA_PLAYER
                && JP.getId().equals(preferredMarketplace)
                && deviceInfo.hasPhysicalInputs();
    }

    /**
     * Always returns true and changes no state.
     */
    public boolean prepare() {
        Logger.i(TAG, "Prepared");
        return true;
    }

    /**
     * Always returns true; readiness does not depend on any dependency.
     */
    public boolean isReady() {
        Logger.i(TAG, "Ready");
        return true;
    }

    /**
     * Returns the union of the English and Canadian French descriptions for the type, without
     * duplicates.
     */
    private static List<String> getActivityDescriptionsForCanada(final ActivityType type,
            final DeviceControlResources resources) {
        final Set<String> result = new HashSet<>();
        result.addAll(resources.getActivityTypeDescriptions(type, Locale.ENGLISH));
        result.addAll(resources.getActivityTypeDescriptions(type, Locale.CANADA_FRENCH));
        return new ArrayList<>(result);
    }
}
