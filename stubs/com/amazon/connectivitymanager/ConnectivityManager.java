// Stand-in for the platform Bluetooth remote service's client: lists the paired and connected remotes the service knows.
package com.amazon.connectivitymanager;

import android.content.Context;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The service is one per device: the remotes it knows are shared by every client object. A client connects when it is
 * built and tells its listener at once.
 */
public class ConnectivityManager {

    /** Tells a client whether it reached the service. */
    public interface ServiceConnectionListener {
        void onServiceConnectionChanged(boolean isServiceConnected);
    }

    private static final List<RemoteDevice> PAIRED = new CopyOnWriteArrayList<>();
    private static final Map<String, Boolean> CONNECTED = new ConcurrentHashMap<>();
    private static volatile boolean serviceAvailable = true;

    private volatile boolean serviceConnected;

    public ConnectivityManager(Context context, ServiceConnectionListener listener) {
        serviceConnected = serviceAvailable;
        listener.onServiceConnectionChanged(serviceConnected);
    }

    // The service's side

    /** Pairs a remote (replacing one with the same address). */
    public static void pair(RemoteDevice device, boolean connected) {
        unpair(device.getAddress());
        PAIRED.add(device);
        CONNECTED.put(device.getAddress(), connected);
    }

    public static void unpair(String address) {
        for (RemoteDevice device : PAIRED) {
            if (device.getAddress().equals(address)) {
                PAIRED.remove(device);
            }
        }
        CONNECTED.remove(address);
    }

    public static void setConnected(String address, boolean connected) {
        if (CONNECTED.containsKey(address)) {
            CONNECTED.put(address, connected);
        }
    }

    public static void setServiceAvailable(boolean available) {
        serviceAvailable = available;
    }

    public static void reset() {
        PAIRED.clear();
        CONNECTED.clear();
        serviceAvailable = true;
    }

    // The client's side

    public boolean isServiceConnected() {
        return serviceConnected;
    }

    public void cleanup() {
        serviceConnected = false;
    }

    /** The paired remote with this address, or null. */
    public RemoteDevice getRemoteDevice(String address) {
        if (!serviceConnected) {
            return null;
        }
        for (RemoteDevice device : PAIRED) {
            if (device.getAddress().equals(address)) {
                return device;
            }
        }
        return null;
    }

    /**
     * @param orderBy 0 in pairing order, otherwise by name
     * @param categories only remotes in one of these categories; null for all
     */
    public List<RemoteDevice> getPairedDeviceList(short orderBy, int[] categories) {
        return list(orderBy, categories, false);
    }

    public List<RemoteDevice> getConnectedDeviceList(short orderBy, int[] categories) {
        return list(orderBy, categories, true);
    }

    private List<RemoteDevice> list(short orderBy, int[] categories, boolean connectedOnly) {
        List<RemoteDevice> result = new ArrayList<>();
        if (!serviceConnected) {
            return result;
        }
        for (RemoteDevice device : PAIRED) {
            if (connectedOnly && !Boolean.TRUE.equals(CONNECTED.get(device.getAddress()))) {
                continue;
            }
            if (categories == null || inCategories(device, categories)) {
                result.add(device);
            }
        }
        if (orderBy != 0) {
            result.sort(Comparator.comparing(RemoteDevice::getName, Comparator.nullsLast(Comparator.naturalOrder())));
        }
        return result;
    }

    private static boolean inCategories(RemoteDevice device, int[] categories) {
        int[] own = device.getCategory();
        if (own == null) {
            return false;
        }
        for (int c : own) {
            for (int wanted : categories) {
                if (c == wanted) {
                    return true;
                }
            }
        }
        return false;
    }
}
