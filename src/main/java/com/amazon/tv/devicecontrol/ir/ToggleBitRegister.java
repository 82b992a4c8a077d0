/*
 * Keeps track of up to eight devices that send IR codes with a toggle bit, each holding one bit of
 * a shared one-byte register. Each registered device gets a fixed slot in `toggleBitMask`, and the
 * slot index is its bit (slot i has mask 1 << i). The register is read from and written back to
 * the input manager service. Slot assignments are saved to SharedPreferences on every add or
 * remove and are reloaded in the constructor. Activities can also map remote key codes to masks,
 * and the active activity's map is pushed to the input manager.
 */
package com.amazon.tv.devicecontrol.ir;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.amazon.android.hardware.input.AmazonInputManager;
import com.amazon.android.internal.hardware.input.ToggleBitButtonMap;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.device.Device;
import com.amazon.tv.devicecontrol.util.CollectionUtils;
import com.amazon.tv.devicecontrol.util.IrCodeUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.RemoteBlasterUtils;

import java.util.HashMap;
import java.util.LinkedHashSet;

import lombok.Getter;
import lombok.Setter;

public class ToggleBitRegister {
    /**
     * One slot per bit of the byte-sized register, so the limit cannot grow without changing the
     * register type.
     */
    private static final int CAPACITY = 8;
    private static final String TAG = "ToggleBitRegister";
    private static final String TOGGLE_BIT_DEVICES_KEY = "TOGGLE_BIT_DEVICES_KEY";
    private static final String SHARED_PREFS_REPO = "com.amazon.tv.devicecontrol.toggle_bit_snapshot";
    /**
     * Default when nothing is stored: eight slots that `populateDevices` reads as all empty.
     */
    private static final String EMPTY_MASKS = "null,null,null,null,null,null,null,null";

    private final Context context;
    private final AmazonInputManager inputManager;

    /**
     * Local copy of the register; it is refreshed from the input manager only when a registered
     * device's value is read.
     */
    @Getter
    @Setter
    private byte register = 0;

    /**
     * Mirrors the non-null entries of `toggleBitMask` and is used for fast membership checks.
     */
    private final LinkedHashSet<String> toggleBitDevices = new LinkedHashSet<>(CAPACITY);
    /**
     * The index of a device ID in this array is its bit position in the register; null marks a
     * free slot.
     */
    private final String[] toggleBitMask = new String[CAPACITY];
    /**
     * Activity ID to (key code to mask) maps, filled by `mapToActivity`; they are kept in memory
     * only and are not persisted.
     */
    private final HashMap<String, HashMap<Integer, Byte>> toggleBitActivities = new HashMap<>();

    @SuppressLint("WrongConstant")
    public ToggleBitRegister(Context context) {
        this.context = context;
        // This may be null when the service is absent; every method that uses the manager checks
        // for that first.
        inputManager = (AmazonInputManager) context.getSystemService("amazon_input");
        // Restoring the slots here means devices keep the same bit across restarts.
        restoreToggleBitDevices();
    }

    /**
     * A device qualifies if its IR profile uses a toggle-bit code set, or if it has learned IR
     * functions whatever its profile is; otherwise it returns false.
     */
    public boolean add(Device device) {
        Dtos.IrDeviceProfile irDeviceProfile = device.convertToDtoWithDefaultValues().getIrDeviceProfile();
        if (irDeviceProfile == null) {
            if (isDeviceWithLearnedIrFunctions(device)) {
                return addDevice(device);
            }
            Logger.d(TAG, "Device with id: " + device.getUniqueId() +
                    " is not IR device. Not adding to toggle bit register");
            return false;
        }
        if (!IrCodeUtils.isToggleBitCodeSet(irDeviceProfile.getCodeSet())) {
            if (isDeviceWithLearnedIrFunctions(device)) {
                return addDevice(device);
            }
            Logger.d(TAG, "Device with id: " + device.getUniqueId() +
                    " is not using toggle bit code set. Not adding to toggle bit register");
            return false;
        }
        return addDevice(device);
    }

    private boolean isDeviceWithLearnedIrFunctions(Device device) {
        return CollectionUtils.isNotEmpty(device.getConfiguration().getLearnedIrFunctions());
    }

    private boolean addDevice(Device device) {
        Logger.d(TAG, "Adding toggle bit device with id: " + device.getUniqueId());
        // The capacity check runs before the duplicate check, so re-adding a known device when all
        // slots are full logs the capacity warning.
        if (toggleBitDevices.size() == CAPACITY) {
            Logger.w(TAG, "Cannot add new toggle bit device - already at maximum capacity!");
            return false;
        }
        if (toggleBitDevices.add(device.getUniqueId())) {
            Logger.i(TAG, "Device with id: " + device.getUniqueId() +
                    " added as toggle bit device");
            // This takes the lowest free slot, so a slot freed by `remove` is reused and the other
            // devices keep their bits.
            addToggleBitDevice(device.getUniqueId());
            storeToggleBitDevices();

            return true;
        }
        Logger.d(TAG, "Device with id: " + device.getUniqueId() +
                " is already added as toggle bit device");
        return false;
    }

    /**
     * An unregistered device gets the full `add` check. A registered one is removed only when it
     * has a profile with a non-toggle code set and no learned functions; a null profile keeps it
     * registered.
     */
    public void update(Device device) {
        if (!hasDevice(device.getUniqueId())) {
            Logger.d(TAG, "Device with id: " + device.getUniqueId() +
                    " is not registered as toggle bit device. Trying to add...");
            add(device);
            return;
        }

        Dtos.IrDeviceProfile irDeviceProfile = device.convertToDtoWithDefaultValues().getIrDeviceProfile();

        boolean notToggleBit = irDeviceProfile != null && !IrCodeUtils.isToggleBitCodeSet(irDeviceProfile.getCodeSet());
        if (notToggleBit && !isDeviceWithLearnedIrFunctions(device)) {
            Logger.d(TAG, "Device with id: " + device.getUniqueId() +
                    " does not use toggle bit code set anymore. Removing...");
            remove(device.getUniqueId());
            return;
        }
        Logger.d(TAG, "Device with id: " + device.getUniqueId() + " is still a toggle bit device. Move along...");
    }

    public boolean remove(String deviceId) {
        Logger.d(TAG, "Removing toggle bit device with id: " + deviceId);
        // This frees only the device's own slot, so the masks of the remaining devices do not
        // shift.
        if (toggleBitDevices.remove(deviceId)) {
            removeToggleBitDevice(deviceId);
            Logger.d(TAG, "Toggle bit device removed");

            storeToggleBitDevices();
            return true;
        }
        Logger.d(TAG, "Device with id: " + deviceId + " is not registered as toggle bit device");
        return false;
    }

    /**
     * Returns 0 for an unknown device. For example, a device in slot 2 gets 0b100 (4), and slot 7
     * gives (byte)(1 << 7), which is -128.
     */
    public synchronized byte getToggleBitMask(String deviceId) {
        if (!toggleBitDevices.contains(deviceId)) {
            return 0;
        }

        for (int i = 0; i < toggleBitMask.length; i++) {
            if (deviceId.equals(toggleBitMask[i])) {
                return (byte) (1 << i);
            }
        }
        return 0;
    }

    public synchronized boolean getToggleBitValue(String deviceId) {
        byte mask = getToggleBitMask(deviceId);
        // The register is reloaded from the input manager only for registered devices, so an
        // unknown device reads the cached value against mask 0 and always gets false.
        if (mask != 0 && inputManager != null) {
            register = inputManager.getToggleBitRegister();
        }

        return (mask & register) != 0;
    }

    /**
     * Returns the value from before the flip, then flips the bit, all under the same lock.
     */
    public synchronized boolean getAndToggleToggleBitValue(String deviceId) {
        boolean result = getToggleBitValue(deviceId);
        toggleToggleBitValue(deviceId);
        return result;
    }

    private synchronized void toggleToggleBitValue(String deviceName) {
        // XOR flips only this device's bit; for example, register 0b0101 with mask 0b0100 becomes
        // 0b0001. Mask 0 leaves the register unchanged, but it is still written back.
        this.register = (byte) (register ^ getToggleBitMask(deviceName));
        saveRegisterToInputManager();
    }

    public synchronized void mapToActivity(String activityId, Definitions.RemoteButton button, byte mask) {
        if (!toggleBitActivities.containsKey(activityId)) {
            toggleBitActivities.put(activityId, new HashMap<>());
        }

        // The button is stored by its key code, and a later mapping for the same button replaces
        // the earlier one.
        toggleBitActivities.get(activityId).put(RemoteBlasterUtils.getKeyCodeForButton(button), mask);
    }

    public void setActiveActivityToggleMap(String activityId) {
        if (inputManager == null) {
            return;
        }

        HashMap<Integer, Byte> activityMap = getActivityToggleMap(activityId);
        if (activityMap != null) {
            inputManager.setToggleBitButtonMap(new ToggleBitButtonMap(activityMap));
        } else {
            // An activity with no mappings gets an empty map, so the previous activity's map does
            // not stay active.
            inputManager.setToggleBitButtonMap(new ToggleBitButtonMap(new HashMap<>(0)));
        }
    }

    private HashMap<Integer, Byte> getActivityToggleMap(String activityId) {
        return toggleBitActivities.get(activityId);
    }

    private void addToggleBitDevice(String deviceId) {
        for (int i = 0; i < toggleBitMask.length; i++) {
            if (toggleBitMask[i] == null) {
                toggleBitMask[i] = deviceId;
                Logger.d(TAG, "Toggle bit device added");
                return;
            }
        }
    }

    private void removeToggleBitDevice(String deviceId) {
        for (int i = 0; i < toggleBitMask.length; i++) {
            if (deviceId.equals(toggleBitMask[i])) {
                toggleBitMask[i] = null;
                return;
            }
        }
    }

    private void saveRegisterToInputManager() {
        if (inputManager == null) {
            return;
        }
        Logger.d(TAG, "Saving toggle bit register to AmazonInputManager, register = "
                + Integer.toBinaryString(register));
        inputManager.setToggleBitRegister(register);
    }

    private void storeToggleBitDevices() {
        StringBuilder value = new StringBuilder();
        // A null slot is appended as the text "null", so three devices give something like
        // "a,null,b,null,null,null,null,null," with a trailing comma.
        for (int i = 0; i < toggleBitMask.length; i++) {
            value.append(toggleBitMask[i]).append(",");
        }

        Logger.d(TAG, "Storing toggle bit devices to SharedPrefs, devices = " + value.toString());
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFS_REPO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(TOGGLE_BIT_DEVICES_KEY, value.toString());
        // `apply` writes asynchronously and does not report failure.
        editor.apply();
    }

    private void restoreToggleBitDevices() {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFS_REPO, Context.MODE_PRIVATE);
        String storedDevices = prefs.getString(TOGGLE_BIT_DEVICES_KEY, EMPTY_MASKS);
        // `split` drops the trailing empty entry left by the stored format's final comma.
        String[] deviceMasks = storedDevices.split(",");
        populateDevices(deviceMasks);
    }

    private void populateDevices(String[] deviceMasks) {
        // A stored string with fewer than eight entries fills only the leading slots; the rest
        // stay null.
        for (int i = 0; i < toggleBitMask.length && i < deviceMasks.length; i++) {
            if (deviceMasks[i].equals("null")) {
                toggleBitMask[i] = null;
            } else {
                toggleBitMask[i] = deviceMasks[i];
                toggleBitDevices.add(toggleBitMask[i]);
            }
        }
    }

    boolean hasDevice(String deviceId) {
        return toggleBitDevices.contains(deviceId);
    }
}
