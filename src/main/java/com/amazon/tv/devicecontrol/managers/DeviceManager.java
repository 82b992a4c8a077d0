/*
 * Keeps the in-memory set of devices keyed by unique id. It mirrors each add, replace and removal
 * into the toggle bit register and into weakly held listeners, and writes changes to device
 * storage. Configurations enter through prepareDevice, which builds a device from the factory,
 * assigns or reuses an id, and adds or replaces the map entry. save then writes out the additions
 * and removals that the map reports. Update listeners are called once, under devicesLock, after
 * stored devices have loaded, and the configurations they return are written back. The constructor
 * loads stored devices at once, so storage, factory and register must be usable before
 * construction.
 */
package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.austin.AustinDirector;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceType;
import com.amazon.tv.devicecontrol.commons.Dtos.CecData;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.device.DeviceFactory;
import com.amazon.tv.devicecontrol.device.DeviceListener;
import com.amazon.tv.devicecontrol.ir.ToggleBitRegister;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;
import com.amazon.tv.devicecontrol.persitence.Persistable;
import com.amazon.tv.devicecontrol.util.ConcurrentDeviceMap;
import com.amazon.tv.devicecontrol.util.DcTextUtils;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Optional;
import com.amazon.tv.devicecontrol.util.StateFeedEventUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.UUID;

/**
 * This manager is responsible for
 * - managing devices list
 * - maintaining IR toggle register
 */
public class DeviceManager implements Persistable<DeviceManager, Collection<ConfigurationContract.DeviceConfiguration>>, Observer {

    private static final String TAG = "DeviceManager";
    /**
     * Pending updaters. updateDevices calls each one once and then clears the list, so an updater
     * must register again to be called again.
     */
    private List<DevicesReadyForUpdateListener> devicesUpdates = new ArrayList<>();
    private ConcurrentDeviceMap availableDevices;
    /**
     * Listeners are held weakly, so collected ones are skipped rather than kept alive. Additions
     * synchronize on this set, and the notify methods iterate over a copy of it.
     */
    private Set<WeakReference<DeviceListener>> deviceListeners;
    /**
     * Guards devicesUpdates and isInitialized while updaters run. The matching storage writes
     * happen after the lock is released.
     */
    private final Object devicesLock = new Object();
    private DeviceFactory deviceFactory;
    private ToggleBitRegister toggleBitRegister;
    /**
     * Set once stored devices have been loaded. Until then updateDevices does nothing, so updaters
     * registered earlier are left waiting.
     */
    private boolean isInitialized;

    private DeviceStorage store;

    public DeviceManager(DeviceStorage store, DeviceFactory deviceFactory, ToggleBitRegister toggleBitRegister) {
        this.availableDevices = new ConcurrentDeviceMap();
        this.deviceListeners = Collections.synchronizedSet(new HashSet<>());
        this.deviceFactory = deviceFactory;
        this.toggleBitRegister = toggleBitRegister;
        this.store = store;

        // Loads stored devices through convertFromDto. No updaters are registered yet at this
        // point, so that call only prepares devices.
        initialize();
    }

    /**
     * Also reached through reload. A stored configuration whose id is already in the map replaces
     * that device instead of adding a second one.
     */
    protected synchronized void initialize() {
        convertFromDto(store.getDevices());
        Logger.d(TAG, "Device manager initialized");
    }

    void setInitialized(final boolean isInitialized) {
        this.isInitialized = isInitialized;
    }

    public Device addOrUpdateDevice(DeviceConfiguration deviceConfiguration) {
        // Stamped before prepareDevice. When a new id is assigned and no device of the same type
        // matches, the creation timestamp is taken from this value.
        deviceConfiguration.setLastUpdated(System.currentTimeMillis());
        Device device = prepareDevice(deviceConfiguration);
        save();

        return device;
    }

    /**
     * A replacement deactivates the previous instance before swapping it. The toggle register is
     * then updated rather than added to, and listeners get a replace event instead of an add
     * event.
     */
    private void addOrUpdateDevice(Device device, boolean sendEvent) {
        String deviceId = device.getUniqueId();
        Device oldDevice = availableDevices.get(deviceId);
        if (oldDevice != null) {
            oldDevice.deactivateDevice();
            updateDevice(device, oldDevice, sendEvent);
        }
        else {
            addDevice(device, sendEvent);
        }
    }

    /**
     * Returns the first device of the type in the map's iteration order, or null. Used to reuse an
     * id when a configuration arrives without one.
     */
    private Device matchExistingDevice(DeviceType type) {
        for (Device device : availableDevices.values()) {
            if (device.getDeviceType() == type) {
                return device;
            }
        }

        return null;
    }

    private void updateDevice(Device device, Device oldDevice, boolean sendEvent) {
        String deviceId = device.getUniqueId();
        availableDevices.put(deviceId, device);
        toggleBitRegister.update(device);

        if (sendEvent) {
            notifyDeviceReplaced(oldDevice, deviceId, true, true);
        }
    }

    private void addDevice(Device device, boolean sendEvent) {
        // Assigns a random id only if the device has none.
        String deviceId = setId(device);
        availableDevices.put(deviceId, device);
        toggleBitRegister.add(device);

        // A device that is itself a listener is told of its own addition even when sendEvent is
        // false.
        if (device instanceof DeviceListener) {
            ((DeviceListener)device).onDeviceAdded(deviceId);
        }

        if (sendEvent) {
            notifyDeviceAdded(deviceId);
        }
    }

    private String setId(Device device) {
        String deviceId = device.getUniqueId();

        if (DcTextUtils.isEmpty(deviceId)) {
            deviceId = getNewKey();
            device.setUniqueId(deviceId);
        }

        return deviceId;
    }

    /**
     * Example: a configuration of type STB with an empty id, while an STB device exists, takes
     * that device's id and its creation timestamp, so the caller replaces it instead of adding a
     * second STB. With no match it gets a new UUID and a creation timestamp equal to lastUpdated.
     * A non-empty id is returned unchanged.
     */
    private String setIdOrMatchDevice(DeviceConfiguration dsc) {
        String deviceId = dsc.getId();

        if (DcTextUtils.isEmpty(deviceId)) {
            Device matchedDevice = matchExistingDevice(dsc.getType());

            if (matchedDevice != null) {
                deviceId = matchedDevice.getUniqueId();
            } else {
                deviceId = getNewKey();
            }
            dsc.setId(deviceId);
            dsc.setTimestampCreated((matchedDevice != null && matchedDevice.getConfiguration() != null)
                    ? matchedDevice.getConfiguration().getTimestampCreated()
                    : dsc.getLastUpdated());
        }
        return deviceId;
    }

    public Device prepareDevice(DeviceConfiguration deviceConfiguration) {
        Device device = deviceFactory.createDevice(deviceConfiguration.getType());

        // Runs before the device reads the configuration, so the configuration already carries its
        // final id.
        setIdOrMatchDevice(deviceConfiguration);

        device.convertFromDto(deviceConfiguration);

        // Listener events are sent on every path through here, including loading from storage.
        addOrUpdateDevice(device, true);

        // Posted on every prepare, reloads included, with the device type and the configuration's
        // power-toggle flag.
        StateFeedEventUtils.postDeviceToggle(device.getDeviceType(),
                deviceConfiguration.getIsPowerToggle());

        return device;
    }

    private String getNewKey() {
        return UUID.randomUUID().toString();
    }

    public void removeDevice(Device device, Boolean keepState) {
        removeDevice(device.getUniqueId(), keepState);
    }

    public void removeDevice(String deviceId, Boolean keepState) {
        // Listeners receive the caller's keepState, while the removed device's own callback always
        // gets false.
        removeDeviceWithoutSave(deviceId, true, keepState);
        save();
    }

    private void removeDeviceWithoutSave(String deviceId,
                                         boolean sendEvent,
                                         Boolean keepState) {
        Device removedDevice = availableDevices.remove(deviceId);
        removedDevice.deactivateDevice();
        toggleBitRegister.remove(deviceId);

        if (removedDevice instanceof DeviceListener) {
            ((DeviceListener) removedDevice).onDeviceRemoved(removedDevice, false);
        }

        if (sendEvent) {
            notifyDeviceRemoved(removedDevice, keepState);
        }
    }

    public Device getDeviceById(String deviceId) {
        return availableDevices.get(deviceId);
    }

    /**
     * Linear scan over a snapshot that returns the first device whose configuration's cloud id
     * equals the argument. A null argument matches a device whose cloud id is null.
     */
    public Device getDeviceByCloudId(Long cloudId) {
        return ListUtils.firstOrDefault(
                getAllDevices(),
                new ListUtils.Condition<Device>() {
                    @Override
                    public boolean test(Device device) {
                        return Objects.equals(cloudId, device.getConfiguration().getCloudId());
                    }
                }
        );
    }

    /**
     * Each unknown id adds a null entry, so the result has one slot per requested id. Null or
     * empty input gives an empty list.
     */
    public List<Device> getDevicesByIds(Collection<String> deviceIds) {
        List<Device> devices = new ArrayList<>();

        if (deviceIds != null && !deviceIds.isEmpty()) {
            for (String id : deviceIds) {
                devices.add(getDeviceById(id));
            }
        }
        return devices;
    }

    public DeviceConfiguration getDeviceConfigurationById(String deviceId) {
        Device device = availableDevices.get(deviceId);
        return device != null ? device.getConfiguration() : null;
    }

    public List<Device> getAllDevices() {
        // Returns a copy, so callers can iterate over it while the map changes.
        return new ArrayList<>(availableDevices.values());
    }

    public List<Device> getDeviceByType(DeviceType deviceType) {
        return availableDevices.getByType(deviceType);
    }

    public Device getFirstDeviceOfType(DeviceType deviceType) {
        List<Device> devices = getDeviceByType(deviceType);
        // Null when the type has no devices. "First" follows the order that getByType returns.
        return devices != null && !devices.isEmpty() ? devices.get(0) : null;
    }

    public void addDeviceListener(DeviceListener listener) {
        synchronized (deviceListeners) {
            boolean isValidSub = true;
            // Compares by identity and keeps scanning, so the same listener object is stored at
            // most once. Cleared references are never removed here.
            for (WeakReference<DeviceListener> ref : deviceListeners) {
                DeviceListener dl = ref.get();
                if(dl!=null && dl == listener) {
                    isValidSub = false;
                    Logger.d(TAG, "We are already subscribed to device listener. Skipping subscription.");
                }
            }

            if(isValidSub) {
                Logger.d(TAG, "We are subscribed to device listener.");
                deviceListeners.add(new WeakReference<>(listener));
            }
        }
    }

    private void notifyDeviceRemoved(Device device, Boolean keepState) {
        // The copy keeps a listener added from inside a callback from disturbing this loop.
        for (WeakReference<DeviceListener> ref : new ArrayList<>(deviceListeners)) {
            DeviceListener dl = ref.get();
            if(dl!=null) {
                dl.onDeviceRemoved(device, keepState);
            }
        }
    }

    private void notifyDeviceAdded(String deviceId) {
        for (WeakReference<DeviceListener> ref : new ArrayList<>(deviceListeners)) {
            DeviceListener dl = ref.get();
            if(dl!=null) {
                dl.onDeviceAdded(deviceId);
            }
        }
    }

    private void notifyDeviceReplaced(Device oldDevice, String newDeviceId, boolean sendReconfigurationIntent,
                                      Boolean keepState) {
        for (WeakReference<DeviceListener> ref : new ArrayList<>(deviceListeners)) {
            DeviceListener dl = ref.get();
            if(dl!=null) {
                dl.onDeviceReplaced(oldDevice, newDeviceId, sendReconfigurationIntent, keepState);
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder devices = new StringBuilder("DeviceManager: \n");
        for (Device d : availableDevices.values()) {
            devices.append(d);
            devices.append("\n");
        }
        return devices.toString();
    }

    @Override
    public DeviceManager convertFromDto(Collection<DeviceConfiguration> configurations) {
        Collection<ConfigurationContract.DeviceConfiguration> updatedDevices;
        synchronized (devicesLock) {
            for (DeviceConfiguration configuration : configurations) {
                prepareDevice(configuration);
            }
            isInitialized = true;
            updatedDevices = updateDevices();
        }

        saveUpdatedDevices(updatedDevices);

        return this;
    }

    /**
     * If the manager is already initialized, the updater runs at once under the lock and the
     * devices it returns are saved. Otherwise it waits for convertFromDto.
     */
    public void registerDeviceUpdater(DevicesReadyForUpdateListener deviceListener) {
        Collection<ConfigurationContract.DeviceConfiguration> updatedDevices;
        synchronized (devicesLock) {
            devicesUpdates.add(deviceListener);
            updatedDevices = updateDevices();
        }
        saveUpdatedDevices(updatedDevices);
    }

    private void saveUpdatedDevices(Collection<ConfigurationContract.DeviceConfiguration> updatedDevices) {
        // Skips the storage call for null or empty results.
        if (updatedDevices != null && !updatedDevices.isEmpty()) {
            store.save(updatedDevices);
        }
    }

    /**
     * Protected by devicesLock. It must be only called from within synced section
     *
     * @return configurations of the devices affected by this update
     */
    private Collection<ConfigurationContract.DeviceConfiguration> updateDevices() {
        // All updaters see the same snapshot list, and null returns are ignored. If two updaters
        // return the same device, the set keeps one copy, so its configuration is saved once.
        if (isInitialized && !devicesUpdates.isEmpty()) {
            Set<Device> devicesToUpdate = new HashSet<>();
            List<Device> allAvailableDevices = new ArrayList<>(availableDevices.values());
            for (DevicesReadyForUpdateListener updater : devicesUpdates) {
                List<Device> devices = updater.onDevicesReadyForUpdate(allAvailableDevices);
                if (devices != null) {
                    devicesToUpdate.addAll(devices);
                }
            }
            devicesUpdates.clear();

            Logger.i(TAG, "Devices to update count: " + devicesToUpdate.size());

            return toConfigurations(devicesToUpdate);
        }

        return new ArrayList<>();
    }

    private ArrayList<ConfigurationContract.DeviceConfiguration> toConfigurations(Set<Device> devicesToUpdate) {
        return ListUtils.toList(
                devicesToUpdate,
                (ListUtils.Select<Device, ConfigurationContract.DeviceConfiguration>) device -> device.getConfiguration()
        );
    }

    @Override
    public List<DeviceConfiguration> convertToDto() {
        return ListUtils.toList(
                getAllDevices(), // this generated a new ArrayList
                (ListUtils.Select<Device, DeviceConfiguration>) device -> {
                    DeviceConfiguration configuration = device.getConfiguration();

                    // clear the IR device profile before it is handed out
                    configuration.setIrDeviceProfile(null);

                    return configuration;
                }
        );
    }

    /**
     * Writes the additions and removals that availableDevices reports: added configurations in one
     * call, removed ones one at a time.
     */
    public void save() {
        Collection<DeviceConfiguration> addedDevices = availableDevices.getAddedAndClear();

        if (!addedDevices.isEmpty()) {
            store.save(addedDevices);
        }

        Collection<DeviceConfiguration> removedDevices = availableDevices.getRemovedAndClear();

        for (ConfigurationContract.DeviceConfiguration removedDevice : removedDevices) {
            store.removeDevice(removedDevice);
        }
    }

    public void removeAllDevicesFromManager() {
        // Clears memory only. Storage, listeners and the toggle register are not told.
        this.availableDevices.clear();
    }

    public void reload() {
        // Re-reads storage; see initialize.
        initialize();
    }

    public boolean isConfigured() {
        // True when at least one device is not auto generated, is not a generated CEC device, and
        // is neither STB nor REMOTE. A manager that holds only an STB and a remote is not
        // configured.
        return !ListUtils.filter(
                availableDevices.values(),
                device -> !device.getConfiguration().isAutoGeneratedDevice()
                        && !device.getConfiguration().isGeneratedCecDevice()
                        && device.getConfiguration().getType() != DeviceType.STB
                        && device.getConfiguration().getType() != DeviceType.REMOTE
        ).isEmpty();
    }

    @Override
    public void update(Observable o, Object arg) {
       // Any notification from an AustinDirector is handled as an unpair. Other observables are
       // ignored.
       if(o instanceof AustinDirector) {
           onAustinUnpair();
       }
    }

    /**
     * For each AustinIrDsc protocol entry, clears its blaster id, rebuilds the device from the
     * edited configuration, puts the result back under its id and saves.
     */
    private void onAustinUnpair() {
        for (Device d: availableDevices.values()) {
            DeviceConfiguration config = d.getConfiguration();

            for (DeviceConfiguration.ProtocolDsc protocolDsc: config.getProtocols()) {
                if(!(protocolDsc instanceof DeviceConfiguration.AustinIrDsc)) { continue; }
                ((DeviceConfiguration.AustinIrDsc) protocolDsc).setBlasterId(null);

                Device dev = d.convertFromDto(config);
                availableDevices.put(dev.getUniqueId(), dev);

                save();
            }
        }
    }

    public boolean hasOnlyAutoGeneratedCecControlledDevices() {
        // False for an empty manager. Otherwise true only when every device is a generated CEC
        // device.
        return !availableDevices.values().isEmpty()
                && ListUtils.firstOrDefault(availableDevices.values(), device ->
                        !device.getConfiguration().isGeneratedCecDevice()) == null;
    }

    /**
     * Matches by CecData.equals. Devices without CEC data never match.
     */
    public boolean hasDevice(final CecData cecData) {
        for (Device device : getAllDevices()) {
            final CecData deviceCecData = device.getConfiguration().getCecData();
            if (deviceCecData != null && deviceCecData.equals(cecData)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasNonGeneratedCecDeviceOfType(DeviceType type) {
        // False when getDeviceByType returns null or when no device of the type passes
        // isNonGeneratedCecDevice.
        return Optional.ofNullable(getDeviceByType(type))
                .map(devices -> ListUtils.exits(devices, device -> isNonGeneratedCecDevice(device)))
                .orElse(false);
    }

    /**
     * A null device or a null configuration yields false.
     */
    private static boolean isNonGeneratedCecDevice(Device device) {
        return Optional.ofNullable(device)
                .map(Device::getConfiguration)
                .map(configuration -> !configuration.isGeneratedCecDevice())
                .orElse(false);
    }
}
