/*
 * Adapts the app's device and activity managers to the device control core's user data store
 * plugin, converting Device and Activity objects into DccDevice and DccActivity models on request.
 * Lookups go through the injected DeviceManager and ActivityManager, and the private helpers read
 * each object's configuration or DTO field by field, turning function values into name strings and
 * protocol descriptors into cloud protocols. The customer id and DSN arguments are never used for
 * lookup (getActivities only logs them), and every converted device is stamped with the one serial
 * number from the AuthenticationProvider.
 */
package com.amazon.tv.devicecontrol.dcc;

import com.amazon.p11.spy.userdata.v2.Protocol;
import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.userdata.CloudProtocolFactory;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrolcore.models.DccActivity;
import com.amazon.tv.devicecontrolcore.models.DccDevice;
import com.amazon.tv.devicecontrolcore.models.DccUserData;
import com.amazon.tv.devicecontrolcore.models.wraps.DccDelays;
import com.amazon.tv.devicecontrolcore.models.wraps.DccDeviceActivity;
import com.amazon.tv.devicecontrolcore.models.wraps.DccLearnedFunction;
import com.amazon.tv.devicecontrolcore.models.wraps.DccMetadata;
import com.amazon.tv.devicecontrolcore.models.wraps.DccPreferences;
import com.amazon.tv.devicecontrolcore.models.wraps.DccProtocol;
import com.amazon.tv.devicecontrolcore.plugins.DccUserDataStorePlugin;
import com.amazon.tv.devicecontrolcore.util.mock.model.Delay;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DccUserDataStoreImpl implements DccUserDataStorePlugin {
    private static final String TAG = "DccUserDataStoreImpl";

    /**
     * Fixed text written into the chrEndpointId, dvrChannelNumber, onDemandRecipe and
     * channelNumberSeparator fields of every converted device.
     */
    private static final String STRING_CURRENTLY_UNSUPPORTED = "N/A";

    /**
     * Source of Device objects for getDevice and both getDevices overloads.
     */
    private DeviceManager deviceManager;

    /**
     * Source of Activity objects for getActivity and both getActivities overloads.
     */
    private ActivityManager activityManager;

    private AuthenticationProvider authenticationProvider;

    public DccUserDataStoreImpl(DeviceManager deviceManager, ActivityManager activityManager, AuthenticationProvider authenticationProvider) {
        this.deviceManager = deviceManager;
        this.activityManager = activityManager;
        this.authenticationProvider = authenticationProvider;
    }

    public DccUserData getUserData(String customerId, String dsn) {
        return null;
    }

    @Override
    public DccDevice getDevice(String customerId, String id) {
        // Looks the device up by id alone; the device returned must be non-null, because
        // createDccDevice reads its fields without a check.
        return createDccDevice(deviceManager.getDeviceById(id));
    }

    /**
     * Converts every device the manager holds, in the manager's list order; dsn does not filter.
     * Java prefers this fixed-arity overload over the varargs one when exactly two strings are
     * passed, so getDevices(cid, "x") lists all devices rather than looking up id "x".
     */
    public List<DccDevice> getDevices(String customerId, String dsn) {
        List<Device> devices = deviceManager.getAllDevices();
        List<DccDevice> dccDevices = new LinkedList<>();

        for (Device device : devices) {
            dccDevices.add(createDccDevice(device));
        }

        return dccDevices;
    }

    @Override
    public List<DccDevice> getDevices(String customerId, String... ids) {
        List<DccDevice> dccDevices = new LinkedList<>();
        // One lookup per id in argument order, so duplicate ids give duplicate entries and an
        // empty id array gives an empty list.
        for (String id : ids) {
            dccDevices.add(getDevice(customerId, id));
        }
        return dccDevices;
    }

    @Override
    public DccActivity getActivity(String customerId, String id) {
        // The activity found by id must be non-null, as createActivity dereferences it directly.
        return createActivity(activityManager.getActivityById(id));
    }

    /**
     * Same overload rule as getDevices: a call with a single id string resolves to
     * getActivities(customerId, dsn) and returns all activities.
     */
    public List<DccActivity> getActivities(String customerId, String... ids) {
        Logger.i(TAG, "getActivities cid: " + customerId +
                      " ids: " + Arrays.toString(ids));
        List<DccActivity> dccActivities = new LinkedList<>();
        for (String id : ids) {
            dccActivities.add(getActivity(customerId, id));
        }
        return dccActivities;
    }

    @Override
    public List<DccActivity> getActivities(String customerId, String dsn) {
        Logger.i(TAG, "getActivities cid: " + customerId +
                      " dsn: " + dsn);
        // Every activity is converted; result order follows this collection's iteration order.
        Collection<Activity> activities = activityManager.getAllActivities();

        List<DccActivity> dccActivities = new LinkedList<>();
        for (Activity activity :activities) {
            dccActivities.add(createActivity(activity));
        }

        return dccActivities;
    }

    @Override
    public DccMetadata getMetadata(String customerId, String dsn) {
        return null;
    }

    public DccPreferences getPreferences(String customerId, String dsn) {
        return null;
    }

    /**
     * Channel and volume changer ids are found by matching the DTO's changer device type against
     * the device configurations in its activity map, and each map entry becomes a
     * DccDeviceActivity keyed by device configuration id.
     */
    private static DccActivity createActivity(Activity activity) {
        DccActivity dccActivity = new DccActivity();

        dccActivity.setId(activity.getId());
        // If no device in the activity has the channel changer's type the id is null; if several
        // do, the first in the key set's iteration order wins.
        dccActivity.setChannelChangerId(getDeviceIdForDeviceType(activity.convertToDto().getActivityMap().keySet(),
                activity.convertToDto().getChannelChanger()));
        dccActivity.setVolumeChangerId(getDeviceIdForDeviceType(activity.convertToDto().getActivityMap().keySet(),
                activity.convertToDto().getVolumeChanger()));
        dccActivity.setType(activity.getActivityType().getId());

        Map<String, DccDeviceActivity> deviceActivities = new HashMap<>();
        for (Map.Entry<ConfigurationContract.DeviceConfiguration, ConfigurationContract.ActivityDsc> deviceActivityEntry
                : activity.convertToDto().getActivityMap().entrySet()) {
            // Configurations sharing an id overwrite each other, and the later one in iteration
            // order remains.
            deviceActivities.put(deviceActivityEntry.getKey().getId(),
                    transformToDccDeviceActivity(
                            deviceActivityEntry.getKey().getId(),
                            deviceActivityEntry.getValue()));
        }
        dccActivity.setDevices(deviceActivities);

        return dccActivity;
    }

    /**
     * Only the device id and the activate function names are carried over from the ActivityDsc.
     */
    private static DccDeviceActivity transformToDccDeviceActivity(
            String deviceId, ConfigurationContract.ActivityDsc activityDsc) {
        DccDeviceActivity deviceActivity = new DccDeviceActivity();
        deviceActivity.setId(deviceId);
        deviceActivity.setActivateFunctions(
                toFunctionNames(activityDsc.getActivate()));
        return deviceActivity;
    }

    /**
     * Instance method, unlike the other helpers, because it needs authenticationProvider for the
     * dsn. The device, its configuration, timings, protocol list and channel wait must all be
     * non-null, since each is dereferenced here or in a helper.
     */
    private DccDevice createDccDevice(Device device) {
        DccDevice dccDevice = new DccDevice();

        dccDevice.setId(device.getUniqueId());
        dccDevice.setType((int)device.getConfiguration().getType().getId());
        dccDevice.setFriendlyName(device.getConfiguration().getFriendlyName());
        // All devices converted by this store receive the same serial number from the
        // authentication provider.
        dccDevice.setDsn(authenticationProvider.getDeviceSerialNumber());
        dccDevice.setChrEndpointId(STRING_CURRENTLY_UNSUPPORTED);
        dccDevice.setIsUsingHdmiCec(device.getConfiguration().getIsUsingHdmiCec());
        dccDevice.setBrand(device.getConfiguration().getBrand());
        dccDevice.setIsPowerToggle(device.getConfiguration().getIsPowerToggle());
        dccDevice.setDelays(createDelays(device.getConfiguration().getTimings()));
        dccDevice.setIsInputScroll(device.getConfiguration().getIsInputScroll());
        dccDevice.setDvrChannelNumber(STRING_CURRENTLY_UNSUPPORTED);
        dccDevice.setGenericBrand(device.getConfiguration().getGenericBrand());
        // functionNameOrNull keeps an unset power-on function as null instead of throwing.
        dccDevice.setExecuteOnPowerOn(functionNameOrNull(device.getConfiguration().getExecuteOnPowerOn()));
        dccDevice.setChannelDigitsNumber(device.getConfiguration().getLeadingZeros());
        dccDevice.setLeadingZeros(device.getConfiguration().getLeadingZeros());
        dccDevice.setProtocols(createProtocols(device.getConfiguration().getProtocols()));
        dccDevice.setFunctionsToConfirm(toFunctionNames(
                device.getConfiguration().getNeedConfirmationFunctions()));
        dccDevice.setInputSwitchingEnabled(device.getConfiguration().getInputSwitchingEnabled());
        dccDevice.setInputScrollFunctions(toFunctionNames(
                device.getConfiguration().getInputScrollFunctions()));
        dccDevice.setNeverPowerOff(device.getConfiguration().getIsNeverPowerOff());
        dccDevice.setOnDemandRecipe(STRING_CURRENTLY_UNSUPPORTED);
        dccDevice.setRecipeOnStartUp(device.getConfiguration().getRecipes());
        dccDevice.setVolumeIncrement(device.getConfiguration().getVolumeIncrement());
        dccDevice.setNeverPowerOn(device.getConfiguration().getIsNeverPowerOn());
        dccDevice.setDeviceProfileCloudId(device.getConfiguration().getCloudId());
        dccDevice.setAutomaticPowerOn(device.getConfiguration().getAutomaticPowerOn());
        dccDevice.setChannelNumberSeparator(STRING_CURRENTLY_UNSUPPORTED);
        // The channel wait is stored as its toString() text.
        dccDevice.setChannelChangeSeparation(device.getConfiguration().getChannelWait().toString());
        dccDevice.setConfirmationFunction(functionNameOrNull(
                device.getConfiguration().getConfirmationFunction()));
        // Each learned IR function becomes a DccLearnedFunction holding its device function's name
        // and both codes, keeping the configured order.
        dccDevice.setLearnedFunctions(ListUtils.transform(device.getConfiguration().getLearnedIrFunctions(),
                new ListUtils.ElementMapper<Dtos.LearnedIrFunction, DccLearnedFunction>() {
            @Override
            public DccLearnedFunction apply(Dtos.LearnedIrFunction function) {
                return new DccLearnedFunction(function.getDeviceFunction().name(),
                        function.getCode1(), function.getCode2());
            }
        }));

        return dccDevice;
    }

    /**
     * Maps each function to its name() string through ListUtils.transform, keeping list order;
     * used for activate, confirmation and input scroll lists.
     */
    private static List<String> toFunctionNames(
            List<Definitions.DeviceFunction> functions) {
        return ListUtils.transform(functions,
                new ListUtils.ElementMapper<Definitions.DeviceFunction, String>() {
            @Override
            public String apply(Definitions.DeviceFunction function) {
                return function.name();
            }
        });
    }

    private static String functionNameOrNull(Definitions.DeviceFunction function) {
        return function == null ? null : function.name();
    }

    /**
     * Each descriptor is first turned into a cloud Protocol by CloudProtocolFactory, then its ten
     * fields are copied into a DccProtocol; output order matches input order.
     */
    private static List<DccProtocol> createProtocols(
            List<ConfigurationContract.DeviceConfiguration.ProtocolDsc> protocolDscList) {
        List<DccProtocol> dccProtocols = new LinkedList<>();

        for (ConfigurationContract.DeviceConfiguration.ProtocolDsc dsc : protocolDscList) {
            Protocol protocol = CloudProtocolFactory.createCloudProtocol(dsc);

            dccProtocols.add(new DccProtocol(protocol.getId(),
                    protocol.getType(),
                    protocol.getName(),
                    protocol.getSubmitSeparation(),
                    protocol.getPriority(),
                    protocol.getCommandLimit(),
                    protocol.getCodeSetId(),
                    protocol.getBlastCount(),
                    protocol.getDutyCycle(),
                    protocol.getFunctions()
                    ));
        }

        return dccProtocols;
    }


    /**
     * Builds the seven delays from the timings; the duck, un-duck and un-duck pre-delays come from
     * the millisecond wait getters.
     */
    private static DccDelays createDelays(ConfigurationContract.DeviceConfiguration.Timings timings) {
        final DccDelays delays = new DccDelays();
        delays.setPowerOnDelay(createDelay(timings.getPowerOnDelay()));
        delays.setPowerOffDelay(createDelay(timings.getPowerOffDelay()));
        delays.setAdditionalDelay(createDelay(timings.getAdditionalDelay()));
        delays.setInputDelay(createDelay(timings.getInputDelay()));
        delays.setDuckDelay(createDelay(timings.getAfterDuckWaitMillis()));
        delays.setUnDuckDelay(createDelay(timings.getAfterUnDuckWaitMillis()));
        delays.setUnDuckPreDelay(createDelay(timings.getBeforeUnDuckWaitMillis()));

        return delays;
    }

    /**
     * Wraps the raw Integer, which may be null, as the first Delay argument with null as the
     * second.
     */
    private static Delay createDelay(Integer value) {
        return new Delay(value, null);
    }

    /**
     * Linear scan returning the id of the first configuration whose type is the same object (==)
     * as the requested type, or null when none matches or the set is empty.
     */
    private static String getDeviceIdForDeviceType(
            Set<ConfigurationContract.DeviceConfiguration> deviceMap, Definitions.DeviceType type) {
        for (ConfigurationContract.DeviceConfiguration deviceConfiguration : deviceMap) {
            if (deviceConfiguration.getType() == type) {
                return deviceConfiguration.getId();
            }
        }
        return null;
    }

}
