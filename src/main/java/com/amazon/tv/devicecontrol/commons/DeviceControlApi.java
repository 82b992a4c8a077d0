package com.amazon.tv.devicecontrol.commons;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import lombok.Data;
import lombok.Getter;

/**
 * Holds the Device Control contract: the callback and listener types, the API interfaces and the
 * exceptions they declare. It has no state or behaviour of its own.
 */
public class DeviceControlApi {

    /**
     * Result of an operation that returns no value. The only failure detail a caller gets is the
     * onError message string.
     */
    public interface Callback {
        void onSuccess();
        void onError(String message);
    }

    /**
     * Adds a third outcome to OperationCallback. Implementers must handle onSuccess, onFail and
     * onResponseError as separate cases.
     */
    public interface NetworkCallback<T> extends OperationCallback<T> {
        void onResponseError();
    }

    /**
     * Result of an operation that yields a value of type T. onFail carries no reason, so this type
     * cannot tell one kind of failure from another.
     */
    public interface OperationCallback<T> {
        void onSuccess(T result);
        void onFail();
    }

    /**
     * Most query methods here declare the checked UnboundServiceException.
     * restoreRemoteConfiguration, applyPreferences and setAvlsPreferences do not, so they report
     * only through their Callback, if at all. cleanupConfiguration declares the unchecked
     * ResourceCurrentlyUnavailableException instead.
     */
    public interface SetupApi {
        /**
         * Check if device control is enabled. Enabled means that there's either active onBoarding service
         * that relies on the projection, or there is active configuration in Device Control cache.
         *
         * @return true if at least one of the above description is true,
         * false otherwise
         * @throws UnboundServiceException if unable to connect to Device Control
         */
        boolean isEnabled() throws UnboundServiceException;
        /**
         * Check if Device Control is configured (meaning you cant get some valuable information from Device Control,
         * e.g. asking about device connected to ARC)
         * configured
         *
         * @return true if minimal configuration needed to call @{@link DeviceApi} is available,
         * false otherwise
         * @throws UnboundServiceException if unable to connect to Device Control
         */
        boolean isConfigured() throws UnboundServiceException;

        /**
         * Fetches a device configuration of the specified type
         *
         * @param deviceType to fetch
         * @return the configuration if type is found. Null otherwise.
         * @throws UnboundServiceException if unable to connect to Device Control
         */
        ConfigurationContract.Configuration getConfiguration(Definitions.Type deviceType) throws UnboundServiceException;

        /**
         * Removes a configuration of the specified type from cache.
         *
         * @param deviceType to delete
         * @return boolean whether the configuration deletion was successful
         * @throws UnboundServiceException if unable to connect to Device Control
         */
        boolean removeConfiguration(Definitions.Type deviceType) throws UnboundServiceException;

        /**
         * Pushes remote codes and functions to the database
         * @param remote the remote to push
         * @param functions the functions to push
         * @throws UnboundServiceException if unable to communicate with service
         */
        void pushToRemote(Dtos.IrCodeSet remote, List<Dtos.RemoteButtonFunction> functions) throws UnboundServiceException;

        /**
         * Pushes remote codes and functions to the database
         * @param remote the remote to push
         * @param functions the functions to push
         * @throws UnboundServiceException if unable to communicate with service
         */
        void pushToRemote(Dtos.IrCodeSet remote, List<Dtos.RemoteButtonFunction> functions, Callback callback) throws UnboundServiceException;

        /**
         * Delete all existing configuration and fetch new based on the environment.
         * WARNING: this may require Internet connection and peripherals (e.g. AVLS)
         *
         * @param callback
         */
        void restoreRemoteConfiguration(Callback callback);

        /**
         * Delete all existing configuration and fetch new based on the environment (without callback).
         */
        void restoreRemoteConfiguration();

        /**
         * Deletes any discovered (learned) configuration.
         * @param callback
         */
        void cleanupConfiguration(Callback callback) throws ResourceCurrentlyUnavailableException;

        /**
         * Set push setup settings
         * @param preferences
         */
        void applyPreferences(Dtos.Preferences preferences);

        /**
         * Retrieve push setup settings
         * @return preferences
         * @throws UnboundServiceException if unable to connect to Device Control
         */
        Dtos.Preferences getPreferences() throws UnboundServiceException;

        /**
         * Persists provided configuration. May throw ConfigurationParseError.
         * @param configuration - configuration to save
         * @return saved configuration
         * @throws UnboundServiceException if unable to communicate with service
         * @throws ConfigurationParseError in case something went wrong
         */
        ConfigurationContract.Configuration applyConfiguration(ConfigurationContract.Configuration configuration) throws ConfigurationParseError, UnboundServiceException;

        /**
         * Set agile learning settings
         *
         * @param callback
         * @param avlsEnabled
         */
        void setAvlsPreferences(Callback callback, boolean avlsEnabled);

        /**
         * Registers DeviceControlEnabledListener.
         * This listener will be notified with the new value whenever the value of isEnabled changes.
         *
         * @param listener - listener to be called when device control enabled is changed
         * @return listener ID
         */
        String registerDeviceControlEnabledListener(DeviceControlEnabledListener listener) throws UnboundServiceException;

        /**
         * Unregisters a DeviceControlEnabledListener.
         *
         * @param listenerId id of the listener you want to unregister
         * @throws UnboundServiceException if unable to communicate with service
         */
        void unregisterDeviceControlEnabledListener(String listenerId) throws UnboundServiceException;

        /**
         * Retrieves the configuration request for specific device type, if there is one.
         *
         * @param deviceType
         * @return device configuration request
         * @throws UnboundServiceException if unable to communicate with service
         */
        Dtos.DeviceConfigurationRequest getDeviceConfigurationRequestUsedFor(Definitions.DeviceType deviceType) throws UnboundServiceException;

        /**
         * Saves the configuration request for specific device type.
         *
         * @param deviceType
         * @param request to save
         * @throws UnboundServiceException if unable to communicate with service
         */
        void saveDeviceConfigurationRequestFor(Definitions.DeviceType deviceType, Dtos.DeviceConfigurationRequest request) throws UnboundServiceException;

        /**
         * Fetches default device configuration request for specific device.
         * @param deviceId specified id of the device
         * @return DeviceConfiguration
         * @throws UnboundServiceException if unable to communicate with service
         */
        ConfigurationContract.Configuration getDefaultDeviceConfiguration(long deviceId) throws UnboundServiceException;

        /**
         * Get all activities that current Device Control provider supports.
         * @return list of ActivityConfiguration
         * @throws UnboundServiceException if unable to communicate with service
         */
        List<ConfigurationContract.ActivityConfiguration> getAllActivities() throws UnboundServiceException;

    }

    /*
        Interface responsible for handling various device operations:
        i.e. sending commands to device, handling ARC connections with TV, retrieving supported devices etc..

        In case error occurred callbacks are used to inform about this.

     */
    public interface DeviceApi {
        /**
         * Send single command to the device
         * @param deviceType type of device
         * @param command command which should be sent to the device
         * @param params another parameters needed to perform given action
         * @param callback callback notifying if operation succeed or failed
         */
        void sendCommand(Definitions.DeviceType deviceType, Definitions.DeviceFunction command, JSONObject params, Callback callback);

        /**
         * Check whether given device type is supported and can be controlled via Device Control
         * This does not guarantee that the given device is going to be discovered (e.g. is internet connectivity is required for
         * pairing Emitter with a TV)
         *
         * @return list of supported devices
         * @throws UnboundServiceException if unable to communicate with service
         */
        List<Definitions.DeviceType> getAvailableDevices() throws UnboundServiceException;

        /**
         * call callback with detailed information about ARC connection - what output it is connected to, and what is on
         * the other side of ARC.
         * WARNING: may take a while before the result is received.
         * @param callback callback notifying if operation succeed or failed
         * @throws UnboundServiceException if unable to communicate with service
         */
        void getDeviceConnectedTo(Dtos.GetDeviceConnectedToRequest request, OperationCallback<Dtos.DeviceInfo> callback) throws UnboundServiceException;

    }

    /**
     * Cloud queries: IR catalogue, device configurations, skills, text-to-speech bundles, emitters
     * and channel overrides. Each query comes as a blocking call that returns the value and as a
     * call that passes it to a NetworkCallback.
     */
    public interface DcsCloudApi {
        List<Definitions.DeviceType> getSupportedDeviceTypes() throws UnboundServiceException;

        void getSupportedDeviceTypes(NetworkCallback<List<Definitions.DeviceType>> callback);

        List<Dtos.DeviceBrandDto> getIrSupportedBrands(Definitions.DeviceType deviceType) throws UnboundServiceException;

        void getIrSupportedBrands(Definitions.DeviceType deviceType, NetworkCallback<List<Dtos.DeviceBrandDto>> callback);

        Dtos.IrDeviceProfileList getIrDeviceProfiles(long brandId, Definitions.DeviceType deviceType) throws UnboundServiceException;

        void getIrDeviceProfiles(long brandId, Definitions.DeviceType deviceType, NetworkCallback<Dtos.IrDeviceProfileList> callback);

        Dtos.IrDeviceProfileList getIrDeviceProfilesForCodeSetIds(List<Long> ids) throws UnboundServiceException;

        void getIrDeviceProfilesForCodeSetIds(List<Long> ids, NetworkCallback<Dtos.IrDeviceProfileList> callback);

        boolean refreshIrDeviceProfiles(List<Long> ids) throws UnboundServiceException, ResourceCurrentlyUnavailableException;

        void refreshIrDeviceProfiles(List<Long> ids, NetworkCallback<Dtos.IrDeviceProfileList> callback) throws ResourceCurrentlyUnavailableException;

        boolean refreshDeviceConfiguration(Long propertyDeviceId) throws UnboundServiceException, ResourceCurrentlyUnavailableException;

        void refreshDeviceConfiguration(Long propertyDeviceId, NetworkCallback<ConfigurationContract.DeviceConfiguration> callback) throws ResourceCurrentlyUnavailableException;

        boolean refreshDeviceConfiguration(String propertyDeviceId, Long propertyDeviceIdLong) throws UnboundServiceException, ResourceCurrentlyUnavailableException;

        void refreshDeviceConfiguration(String propertyDeviceId, Long propertyDeviceIdLong, NetworkCallback<ConfigurationContract.DeviceConfiguration> callback) throws ResourceCurrentlyUnavailableException;

        List<ConfigurationContract.DeviceConfiguration> getDeviceConfigurations(Dtos.DeviceConfigurationRequest request) throws UnboundServiceException;

        void getDeviceConfigurations(Dtos.DeviceConfigurationRequest request, NetworkCallback<List<ConfigurationContract.DeviceConfiguration>> callback);

        List<Dtos.CableMso> getCableMsosForZip(String zipCode) throws UnboundServiceException;

        void getCableMsosForZip(String zipCode, NetworkCallback<List<Dtos.CableMso>> callback) throws UnboundServiceException;

        List<ConfigurationContract.OobeDeviceConfiguration> getDeviceConfigurationsForOobe(Dtos.DeviceConfigurationRequest request) throws UnboundServiceException;

        void getDeviceConfigurationsForOobe(Dtos.DeviceConfigurationRequest request, NetworkCallback<List<ConfigurationContract.OobeDeviceConfiguration>> callback);

        Dtos.AlexaSkillEnablement getSkillEnablements();

        void getSkillEnablements(NetworkCallback<Dtos.AlexaSkillEnablement> callback);

        Dtos.AlexaSkillEnablement getSkillEnablements(Collection<Dtos.AlexaSkill> skills);

        void getSkillEnablements(Collection<Dtos.AlexaSkill> skills, NetworkCallback<Dtos.AlexaSkillEnablement> callback);

        List<Dtos.ApplianceGroup> getApplianceGroups() throws UnboundServiceException;

        Dtos.TextToSpeechBundle getTextToSpeechBundle(String locale, String fileHash) throws UnboundServiceException;

        void getTextToSpeechBundle(String locale, String fileHash, NetworkCallback<Dtos.TextToSpeechBundle> callback) throws UnboundServiceException;

        List<Dtos.Emitter> getEmitters() throws UnboundServiceException;

        void getEmitters(NetworkCallback<List<Dtos.Emitter>> callback) throws UnboundServiceException;

        void pair(Dtos.Emitter emitter, Callback callback) throws UnboundServiceException;

        void saveCustomChannelOverride(Dtos.ChannelChangeRequest request) throws UnboundServiceException;

        List<Dtos.Channel> getOtaChannelOverrides(String tvInputId) throws UnboundServiceException;
    }

    /*
        Interface responsible for handling various activity operations:
        i.e. tuning, activation activity

        In case error occurred callbacks are used to inform about this.

     */
    public interface ActivityApi {

        /**
         * Get currently running activity.
         * @return activity type.
         * @throws UnboundServiceException if unable to communicate with service
         */
        Definitions.ActivityType getCurrent() throws UnboundServiceException;

        /**
         * Trigger activation of TUNER activity.
         *
         * @param callback
         */
        void tryActivate(Callback callback, boolean useExtension);

        /**
         * Trigger immediate activation of THIRD_PARTY_APPS activity. Does not call onError on any Callback,
         * other than Callback::onSuccess, even if activity activation was not successful.
         * @param activityType The activity to be activated
         * @param callback     callback notifying if operation succeed or failed
         */
        void tryActivate(Definitions.ActivityType activityType, Callback callback, String[] extras);

        /**
         * Trigger immediate activation of activity
         *
         * @param activityType
         * @param callback
         * @param useExtension   whether or not to use the extension service's tune logic
         */
        void tryActivate(Definitions.ActivityType activityType, Callback callback, boolean useExtension);

        /**
         * Increase volume - will increase for Device Control/Volume capable activity only
         * @param callback
         */
        void tryVolumeUp(Callback callback, long steps);

        /**
         * Decrease volume  - will is active for Device Control/Volume capable activity only
         * @param callback
         */
        void tryVolumeDown(Callback callback, long steps);

        /**
         * Set volume level - set the volume level (range is defined by the max level hint, default is 0-100).
         * @param callback
         */
        void trySetVolume(Callback callback, long newVolume);

        /**
         * Set volume mute - mutes the volume
         * @param callback
         */
        void tryMute(Callback callback);

        /**
         * Set volume unmute - restores volume
         * @param callback
         */
        void tryUnMute(Callback callback);

        /**
         * Counterpart of tryUnDuck. Like the other volume methods it declares no checked
         * exception, so its outcome reaches the caller only through the Callback.
         */
        void tryDuck(Callback callback);

        /**
         * Reverses tryDuck. It reports only through the Callback.
         */
        void tryUnDuck(Callback callback);

        /**
         * Get all activities that current Device Control provider supports.
         * @return list of activity types
         * @throws UnboundServiceException if unable to communicate with service
         */
        List<Definitions.ActivityType> getSupportedActivities() throws UnboundServiceException;


        /**
         * Power off FireTv. Specifically implemented to handle FireTV exposed by TV input's power off behavior. When
         * this feature is enabled, Device Control should power off devices on the input corresponding to the FireTV,
         * otherwise it should power off the TV instead.
         * @param request contains the boolean flag to enable power off the FireTv via HDMI input, and the hardware port
         * @param callback
         */
        void tryPowerOffFireTv(Dtos.PowerOffFireTvRequest request, Callback callback);

        /**
         * Power off all devices without exclusion.
         * @param callback
         */
        @Deprecated
        void tryPowerOff(Callback callback);

        /**
         * Declares no checked exception, so success or failure is reported only through the
         * Callback.
         */
        void tryInputScroll(Callback callback);

        /**
         * Start half of a start/stop pair with stopVolumeUpBurst. Both methods report only through
         * their Callback.
         */
        void startVolumeUpBurst(Callback callback);

        /**
         * Stop half of the pair opened by startVolumeUpBurst.
         */
        void stopVolumeUpBurst(Callback callback);

        /**
         * Start half of a start/stop pair with stopVolumeDownBurst. Both methods report only
         * through their Callback.
         */
        void startVolumeDownBurst(Callback callback);

        /**
         * Stop half of the pair opened by startVolumeDownBurst.
         */
        void stopVolumeDownBurst(Callback callback);
    }

    /*
        Interface for feature flags.
    */
    public interface FeatureFlagApi {
        /**
         * Get status for specified feature flags. To ensure contract stability (especially important for
         * dedicated master app - that is multiple custom clients running on single device control) different
         * implementations of feature flags will be active for each client.
         * Client is responsible for checking the feature flags that are available for a given device (callee) and
         * act according to this status.
         *
         * Client is also responsible for notifying (callee) about custom device control clients that use this feature.
         * This feature flags will only be valid for their specified custom clients.
         *
         * @param flags to check status of
         * @return Map containing feature flag status
         */
        Map<String, Boolean> getFeatureFlagsStatus(List<String> flags);
    }

    /*
        Interface responsible for signal intercepting and execution.

    */
    public interface ExecutorsApi {
        /**
         * Execute a comand directly (straight to the appropriate providers)
         * @param context   command reference
         * @param command   direct execution command
         */
        void execute(Dtos.CommandContext context, Dtos.DirectCommand command, Callback callback);
    }

    /*
        Interface responsible for handling various state change events:
        i.e. Registration state listener

        In case error occurred callbacks are used to inform about this.

     */
    public interface StateApi {
        /**
         * Registers DeviceStateListener.
         * This listener will be notified whenever the state of a requested device type changes.
         *
         * @param listener - listener to be called when device state is changed
         * @param deviceControlFor - array of device types you want to register onfor
         * @throws UnboundServiceException if unable to connect to Device Control
         * @return listener ID
         */
        String registerDeviceStateListener(DeviceStateListener listener, Collection<Definitions.DeviceType> deviceControlFor, Collection<String> providers) throws UnboundServiceException;

        /**
         * Unregisters a DeviceStateListener.
         *
         * @param listenerId id of the listener you want to unregister
         */
        void unregisterDeviceStateListener(String listenerId) throws IllegalArgumentException;

        /**
         * Registers a ModeListener.
         * This listener will be notified whenever the latest selected mode changes.
         *
         * @param listener - listener to be called when latest selected mode is changed
         * @param providers - optional parameter, the returned data is filtered through the selected providers, or if empty it is not filtered
         * @throws UnboundServiceException if unable to communicate with service
         * @return listener ID
         */
        String registerModeListener(ModeListener listener, Collection<String> providers) throws UnboundServiceException;

        /**
         * Registers a ModeListener for Earcon modes.
         * This listener will be notified whenever the earcon latest selected mode changes.
         *
         * @param listener - listener to be called when latest selected earcon mode is changed
         * @param providers - optional parameter, the returned data is filtered through the selected providers, or if empty it is not filtered
         * @throws UnboundServiceException if unable to communicate with service
         * @return listener ID
         */
        String registerEarconModeListener(ModeListener listener, Collection<String> providers) throws UnboundServiceException;


        /**
         * Unregisters a ModeListener.
         *
         * @param listenerId id of the listener you want to unregister
         */
        void unregisterModeListener(String listenerId) throws IllegalArgumentException;

        /**
         * Get currently successfully pulled device states for all device types registered by providers.
         * For provider registering device state for multiple device types, getDeviceState will be called
         * for every one of those device types.
         *
         * @param deviceTypes    an optional parameter, the returned data is filtered through the given deviceTypes, or if null or empty list it is not filtered
         * @param providers  an optional parameter, the returned data is filtered through the selected providers, or if empty it is not filtered
         * @return Map containing all known states
         * @throws UnboundServiceException if unable to communicate with service
         */
        Map<Definitions.DeviceType, Dtos.DeviceState> getDeviceStates(Collection<Definitions.DeviceType> deviceTypes, Collection<String> providers) throws UnboundServiceException;

        /**
         * <p/>
         * <p/>
         * Get current state of TV or a MSO box.
         *
         * @param providers an optional parameter, the returned data is filtered through the selected providers, or if empty it is not filtered
         * @return ScreenState containing current state of the screen displaying HDMI content.
         * @throws UnboundServiceException if unable to communicate with service
         */
        Dtos.ScreenState getScreenState(Collection<String> providers) throws UnboundServiceException;

        /**
         * <p/>
         * <p/>
         * Registers ScreenStateListener.
         * This listener will be notified whenever the state of a requested device type changes.
         *
         * @param listener - listener to be called when device state is changed
         * @throws UnboundServiceException if unable to connect to Device Control
         * @return listener ID
         */
        String registerScreenStateListener(ScreenStateListener listener, Collection<String> providers) throws UnboundServiceException;

        /**
         * <p/>
         * <p/>
         * Unregisters ScreenStateListener.
         *
         * @param listenerId id of the listener you want to unregister
         */
        void unregisterScreenStateListener(String listenerId) throws IllegalArgumentException;

        /**
         * <p/>
         * Get currently selected mode that Device Control is providing. E.g. if the screen displays HDMI content,
         * the mode will describe the hardware port the signal is coming from.
         *
         * @param providers an optional parameter, the returned data is filtered through the selected providers, or if empty it is not filtered
         * @return currently selected mode
         * @throws UnboundServiceException if unable to communicate with service
         */
        String getMode(Collection<String> providers) throws UnboundServiceException;

        /**
         * Set state of device onto which Device Control sends input
         *
         * @param deviceType type of the device which state has changed
         * @param deviceId id of the device which state has changed
         * @param deviceState reported device state
         */
        void setDeviceState(String deviceId, Definitions.DeviceType deviceType, Dtos.DeviceState deviceState);

        /**
         * Set state of Screen
         *
         * @param deviceId id of the device which state has changed
         * @param screenState reported screen state
         */
        void setScreenState(String deviceId, Dtos.ScreenState screenState);
        /**
         * Get all currently registered device state providers
         * @return list of device ids of the registered providers
         * @throws UnboundServiceException if unable to communicate with service
         */
        Collection<String> getRegisteredDeviceStateProviders() throws UnboundServiceException;

        /**
         * Get all currently registered screen state providers
         * @return list of device ids of the registered providers
         * @throws UnboundServiceException if unable to communicate with service
         */
        Collection<String> getRegisteredScreenStateProviders() throws UnboundServiceException;

        /**
         * Send Feedback to Device Control
         * Essentially a callback from a device that was invoked by Device Control.
         * @param deviceId id of the device which state has changed
         * @param feedback object collected and sent to Device Control
         */
        void sendFeedback(String deviceId, JSONObject feedback);
        /**
         * Blocking version of {@link #sendFeedback}
         * @param deviceId
         * @param feedback
         */
        void sendFeedbackBlocking(String deviceId, JSONObject feedback);
    }

    /**
     * The bound limits T to subtypes of ConfigurationContract.Changable, so only those element
     * types can be observed through this listener.
     */
    public interface ChangeListener<T extends ConfigurationContract.Changable> {
        void onChange(T changedElement);
    }

    /**
     * Receives the device type together with its new state. One listener registered for several
     * types through registerDeviceStateListener can therefore tell the updates apart.
     */
    public interface DeviceStateListener {
        void onDeviceStateChanged(Definitions.DeviceType deviceType, Dtos.DeviceState state);
    }

    /**
     * Both registerModeListener and registerEarconModeListener take this type. Implementers must
     * supply both methods even when the listener is registered for only one kind of event.
     */
    public interface ModeListener {
        void onModeChanged(String mode);

        /**
         * Carries no mode value. Any mode itself arrives through onModeChanged.
         */
        void onEarconDetectionComplete();
    }

    /**
     * Receives a whole Dtos.ScreenState, the same type that getScreenState returns.
     */
    public interface ScreenStateListener {
        void onScreenStateChanged(Dtos.ScreenState state);
    }

    public interface DeviceControlEnabledListener {
        /**
         * The parameter is a boxed Boolean. Unboxing it into a primitive boolean throws
         * NullPointerException if null is ever passed.
         */
        void onDeviceControlEnabledChanged(Boolean deviceControlEnabled);
    }

    /**
     * IR learning has three distinct outcomes. A timeout comes through onTimeout rather than
     * onFail, so a handler that treats both as failure must implement both.
     */
    public interface LearningCallback {
        void onSuccess();
        void onFail();
        void onTimeout();
    }

    public static class DeviceControlBundleKeys{

    }

    /**
     * Interface responsible for communication with devices setup API.
     */
    public interface LearnApi {

        /**
         * Try to learn a function that was previously read from the remote. If any device is active function from that should
         * work on it
         * @param learningCallback Callback that informs about success or failure of IR learning process. If any other LearningApi
         *                         learning session is active it should fail
         * @throws ResourceCurrentlyUnavailableException if other LearningApi resource is being controlled
         */
        String startIrLearning(Dtos.LearnedIrFunction learnedFunction, LearningCallback learningCallback, int timeoutInMilliseconds) throws ResourceCurrentlyUnavailableException;

        /**
         * Takes a String request id. startIrLearning is the method in this interface that returns
         * one.
         */
        void stopIrLearning(String requestUid);

        /**
         * Validate learned function in the remote
         * @param function learned function
         * @return true if validated successfully, false otherwise
         */
        boolean validateLearned(Dtos.LearnedIrFunction function);

    }

    /**
     * Interface responsible for communication with devices setup API.
     */
    public interface DiscoveryApi {

        /**
         * Provides a list of supported protocol for Discovery
         * @return list of supported discovery protocols
         */
        List<Definitions.DiscoveryProtocol> getSupportedProtocols() throws UnboundServiceException;

        /**
         * Starts the discovery of given DiscoveryProtocol type.
         * Returns with the discovered configurations in the callback on success.
         *
         * @param protocol to be used in discovery
         * @param operationCallback holding the discovered configurations on success.
         * @return unique id identifying the spawned discovery process
         * @throws ResourceCurrentlyUnavailableException
         */
        String startDiscovery(Definitions.DiscoveryProtocol protocol, OperationCallback<List<ConfigurationContract.Configuration>> operationCallback) throws ResourceCurrentlyUnavailableException;

        /**
         * Variant of startDiscovery whose callback receives a DiscoveryContract.DiscoveryResult,
         * which holds the configurations plus a metadata map, instead of a bare configuration
         * list. Like startDiscovery, it returns a String id and may throw
         * ResourceCurrentlyUnavailableException.
         */
        String startDiscoveryWithMetadata(Definitions.DiscoveryProtocol protocol, DiscoveryContract.DiscoveryCallback operationCallback) throws ResourceCurrentlyUnavailableException;

        /**
         * Stops an active discovery session. This call is no-operation is a previously provided
         * discovery id is not valid.
         *
         * @param uniqueId previously received from DiscoveryApi::startDiscovery
         */
        void stopDiscovery(String uniqueId);

    }

    /**
     * Unchecked, so callers of applyConfiguration are not forced by the compiler to catch it, even
     * though that method declares it.
     */
    public static class ConfigurationParseError extends RuntimeException {
        /**
         * Fixed serialization id. Changing it makes instances already serialized with the current
         * value fail to deserialize.
         */
        private static final long serialVersionUID = -1121866434185261809L;

        public ConfigurationParseError(String msg) {
            super(msg);
        }
    }

    /**
     * Unchecked. It is declared by startIrLearning, startDiscovery and cleanupConfiguration for
     * when the resource they need is already in use.
     */
    public static class ResourceCurrentlyUnavailableException extends RuntimeException {
        /**
         * Fixed serialization id. Changing it breaks deserialization of instances serialized with
         * the current value.
         */
        private static final long serialVersionUID = 1738121165864054836L;

        public ResourceCurrentlyUnavailableException(String message) {
            super(message);
        }
    }

    /**
     * Checked, unlike the other two exceptions here. Every method that declares it forces callers
     * to handle being unable to reach Device Control.
     */
    public static class UnboundServiceException extends Exception {
        /**
         * Fixed serialization id. Changing it breaks deserialization of instances serialized with
         * the current value.
         */
        private static final long serialVersionUID = -2321610927623162314L;

        public UnboundServiceException(String s) {
            super(s);
        }
    }

    /**
     * Registering returns a String id, and unregistering takes such an id as requestID.
     */
    public interface DeviceCapabilitiesApi {
        String registerDeviceCapabilityListener(DeviceCapabilityListener listener);

        void unregisterDeviceCapabilityListener(String requestID);

        @Data
        class DeviceCapability implements Serializable {
            /**
             * Fixed serialization id. Adding, removing or retyping fields without care breaks
             * compatibility with instances serialized under this id.
             */
            private static final long serialVersionUID = 3211747204691342518L;
            @Getter
            private final String type;

            @Getter
            private final String interfaceName;

            @Getter
            private final String version;

            /**
             * Stores all three values as given; null is not rejected.
             */
            public DeviceCapability(String type, String interfaceName, String version) {
                this.type = type;
                this.interfaceName = interfaceName;
                this.version = version;
            }

        }

        /**
         * Receives a List of DeviceCapability values. It is registered through
         * registerDeviceCapabilityListener.
         */
        interface DeviceCapabilityListener {
            void onCapabilitiesChanged(List<DeviceCapability> capabilities);
        }
    }

    /**
     * The version comes back as a plain int, and reading it needs the service bound, like other
     * queries.
     */
    public interface MetadataApi {
        /**
         * Reports the API version of Device Control
         * @return current Device Control's API version
         * @throws UnboundServiceException
         */
        int getApiVersion() throws UnboundServiceException;
    }

    /**
     * waitTimeS is in seconds, while startIrLearning's timeout and the builder delays are in
     * milliseconds.
     */
    public interface SignalMonitorApi {
        /**
         * Receive an asynchronous callback when the signal from the monitored device is at least stable.
         * It's possible timeout event has been reached fist.
         * @param deviceId
         * @param signalId
         * @param waitTimeS delay in seconds to wait for signal to stabilize
         * @param callback callback notifying if operation succeeded or failed
         * @throws UnboundServiceException
         */
        void registerSignalSettledCallback(String deviceId, String signalId, int waitTimeS, SignalSettledCallback callback) throws UnboundServiceException;

        /**
         * Three outcomes are possible. A timeout arrives through onTimeout, not onError, so
         * handlers must cover both.
         */
        public interface SignalSettledCallback {
            void onSettled();
            void onTimeout();
            void onError(String message);
        }

    }
}
