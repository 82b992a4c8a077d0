/*
 * Keeps the current set of advertised device capabilities and pushes it to registered listeners.
 * At construction, and whenever pairing, HDMI control, the device list, the device-control-enabled
 * setting or OOBE completion changes, updateCapabilities asks the injected factory for a provider
 * and rebuilds knownCapabilities, keyed by interface name. notifyListeners then delivers a
 * snapshot only if it differs from lastPublishedCapabilities. Listeners register through
 * addListener, which returns a token for removeListener and immediately sends the current list
 * when one is known.
 */
package com.amazon.tv.devicecontrol.csmintegration.capability;

import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.bus.GeneralBusEvent;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi.DeviceCapabilitiesApi.DeviceCapability;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi.DeviceCapabilitiesApi.DeviceCapabilityListener;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi.DeviceControlEnabledListener;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.device.DeviceListener;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.feedback.listener.OobeCompletionListener;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.settings.GlobalSettings.HdmiControlChangeListener;
import com.amazon.tv.devicecontrol.settings.GlobalSettings.LuckyLPairedStatusListener;
import com.amazon.tv.devicecontrol.util.CollectionUtils;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tracks changes of device's capabilities induced by device, pairing and settings changes.
 */
public class CapabilityTracker extends OobeCompletionListener implements CapabilityListenerManager,
        LuckyLPairedStatusListener, DeviceListener, HdmiControlChangeListener, DeviceControlEnabledListener {
    private static final String TAG = "CapabilityTracker";

    private final DcfCapabilityProviderFactory capabilityProviderFactory;
    /**
     * Listeners keyed by the token returned from addListener.
     */
    private final Map<String, DeviceCapabilityListener> capabilityListeners = new ConcurrentHashMap<>();
    /**
     * The current capabilities keyed by interface name, so two entries with the same name collapse
     * into the one put last.
     */
    private final Map<String, DeviceCapability> knownCapabilities = new ConcurrentHashMap<>();
    /**
     * The last list delivered to any listener, null until the first delivery, and used to suppress
     * identical repeat notifications.
     */
    private Collection<DeviceCapability> lastPublishedCapabilities;

    public CapabilityTracker(EventBusWrapper eventBusWrapper,
            GlobalSettings globalSettings,
            DcfCapabilityProviderFactory capabilityProviderFactory,
            DeviceManager deviceManager, PreferencesStorage preferencesStorage) {
        // The registrations below make this tracker react to each change source. The closing
        // updateCapabilities fills knownCapabilities, but it notifies no one because no listener
        // can be registered yet.
        super(eventBusWrapper);
        this.capabilityProviderFactory = capabilityProviderFactory;
        globalSettings.registerLuckyLPairedStatusListener(this);
        globalSettings.registerHdmiControlChangeListener(this);
        deviceManager.addDeviceListener(this);
        preferencesStorage.registerDeviceControlEnabledListener(this);
        updateCapabilities();
    }

    @Override
    protected void onOobeCompleted(GeneralBusEvent event) {
        Logger.i(TAG, "OOBE ended.");

        updateCapabilities();
    }

    @Override
    public String addListener(DeviceCapabilityListener listener) {
        if (listener == null) {
            Logger.w(TAG, "Received null listener");

            return null;
        }

        // The token is the listener's hashCode as text. Two listeners with equal hash codes share
        // a token, so the second replaces the first, and re-adding the same listener replaces its
        // entry and notifies it again.
        String token = Integer.toString(listener.hashCode());
        capabilityListeners.put(token, listener);
        // Sends the current list straight away so that a late registrant does not have to wait for
        // the next change.
        notifyNewListener(listener);

        return token;
    }

    @Override
    public void removeListener(String token) {
        if (token == null) {
            Logger.w(TAG, "Received null listener token");

            return;
        }

        // An unknown token is only logged; the map is left unchanged.
        if (capabilityListeners.get(token) != null) {
            capabilityListeners.remove(token);
            Logger.i(TAG, "Unregistered listener " + token);
        } else {
            Logger.w(TAG, "Tried to remove non-existing listener: " + token);
        }
    }

    @Override
    public void onLuckyLPaired() {
        updateCapabilities();
    }

    @Override
    public void onLuckyLUnpaired() {
        updateCapabilities();
    }

    /**
     * Updates list of known capabilities based on provider returned by factory.
     */
    public void updateCapabilities() {
        // Cleared first so that capabilities the new provider no longer reports are dropped rather
        // than kept.
        knownCapabilities.clear();

        CapabilityProvider providerForCapabilities = capabilityProviderFactory.createCapabilityProvider();
        // This local variable shadows the field, which is why the loop writes through
        // this.knownCapabilities.
        List<DeviceCapability> knownCapabilities = providerForCapabilities.getDeviceCapabilities();
        for (DeviceCapability capability : knownCapabilities) {
            this.knownCapabilities.put(capability.getInterfaceName(), capability);
        }

        notifyListeners();
    }

    private void notifyListeners() {
        // When no one is listening, lastPublishedCapabilities is left as it was; the next
        // registrant still gets the current list through notifyNewListener.
        if (capabilityListeners.isEmpty()) {
            Logger.w(TAG, "No capability listeners registered - skipping notify.");
            return;
        }

        // A fresh copy is compared and sent, so later rebuilds of the map do not alter a list that
        // listeners already hold.
        List<DeviceCapability> capabilities = getKnownCapabilities();
        if (CollectionUtils.areEqual(lastPublishedCapabilities, capabilities)) {
            Logger.i(TAG, "Capabilities haven't changed - skipping notify.");

            return;
        }

        // Recorded before the loop, so a later update with equal contents is skipped even for
        // listeners added since.
        lastPublishedCapabilities = capabilities;

        Logger.i(TAG, "Notifying " + capabilityListeners.size() + " capability listeners.");

        for (DeviceCapabilityListener listener : capabilityListeners.values()) {
            listener.onCapabilitiesChanged(capabilities);
        }
    }

    private void notifyNewListener(DeviceCapabilityListener listener) {
        // With nothing known, the new listener gets no call now, only on a later update whose list
        // differs from the last one published.
        if (knownCapabilities.isEmpty()) {
            return;
        }

        List<DeviceCapability> capabilities = getKnownCapabilities();
        listener.onCapabilitiesChanged(capabilities);
        // Updating the published list here means that, if the next update yields equal
        // capabilities, the already-registered listeners receive nothing.
        lastPublishedCapabilities = capabilities;
    }

    private List<DeviceCapability> getKnownCapabilities() {
        // Copies the map values into a new list on each call, in the map's iteration order.
        return new ArrayList<>(knownCapabilities.values());
    }

    @Override
    public void onHdmiControlChange(boolean enabled) {
        updateCapabilities();
    }

    @Override
    public void onDeviceAdded(String location) {
        updateCapabilities();
    }

    @Override
    public void onDeviceRemoved(Device device, Boolean permanent) {
        updateCapabilities();
    }

    @Override
    public void onDeviceReplaced(Device oldDevice, String newDevice, boolean silent, Boolean fromApi) {
        updateCapabilities();
    }

    @Override
    public void onDeviceControlEnabledChanged(Boolean enabled) {
        updateCapabilities();
    }
}
