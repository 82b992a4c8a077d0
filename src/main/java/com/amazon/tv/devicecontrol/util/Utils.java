/*
 * Static helpers for device facts: this app's version name, the firmware build fingerprint from
 * system properties, and the local IPv4 address. getLocalIp depends on getActiveNetwork to choose
 * the first connected network, then scans that network's link addresses. OTA_FUNCTIONS is a fixed
 * set of input functions that isOtaFunction checks against.
 */
package com.amazon.tv.devicecontrol.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.livetv.utils.SystemProperties;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class Utils {

    private static final String TAG = "Utils";

    /**
     * Number of bytes in IPv4 address.
     */
    static final int IP_V4_LENGTH_BYTES = 4;

    private static final String FIRMWARE_FINGERPRINT_PROP_KEY = "ro.build.fingerprint";
    private static final String UNKNOWN_FIRMWARE = "unknown";

    /**
     * Filled once by the static block when the class loads; its contents alone decide what
     * isOtaFunction reports.
     */
    public static final Set<Definitions.DeviceFunction> OTA_FUNCTIONS = new HashSet<Definitions.DeviceFunction>(4);

    static {
        OTA_FUNCTIONS.add(Definitions.DeviceFunction.INPUT_ANTENNA);
        OTA_FUNCTIONS.add(Definitions.DeviceFunction.INPUT_BS);
        OTA_FUNCTIONS.add(Definitions.DeviceFunction.INPUT_CS);
        OTA_FUNCTIONS.add(Definitions.DeviceFunction.INPUT_4K);
    }

    private Utils() {
    }

    /**
     * Lint's InlinedApi check is silenced for the MATCH_DISABLED_COMPONENTS constant. A
     * NameNotFoundException is logged and turned into "N/A", so the lookup failure never reaches
     * the caller.
     */
    @SuppressLint("InlinedApi")
    public static String getAppVersion(Context context) {
        String version;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.MATCH_DISABLED_COMPONENTS);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(TAG, "Failed to find my package info.", e);
            version = "N/A";
        }
        return version;
    }

    /**
     * Get the firmware version string.
     *
     * @return String containing the firmware build fingerprint.
     */
    public static String getFirmwareVersionString() {
        return SystemProperties.get(FIRMWARE_FINGERPRINT_PROP_KEY, UNKNOWN_FIRMWARE);
    }

    /**
     * Takes the IPv4 address of the first connected network.
     *
     * @param context Current context.
     * @return Hosts IPv4 address, or null if none is found.
     */
    public static String getLocalIp(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the first connected network is examined; if it has no IPv4 address, null is
        // returned without trying other connected networks.
        Network activeNetwork = getActiveNetwork(cm);
        if (activeNetwork == null) {
            Logger.d(TAG, "activeNetwork is null, returning null");
            return null;
        }
        LinkProperties linkProperties = cm.getLinkProperties(activeNetwork);
        if (linkProperties == null) {
            Logger.d(TAG, "linkProperties are null, returning null");
            return null;
        }
        Logger.d(TAG, "Interface name: " + linkProperties.getInterfaceName());
        // Addresses are taken in list order and the first 4-byte one wins, e.g. a 16-byte IPv6
        // entry listed first is logged and skipped, and the next 4-byte entry's text form is
        // returned.
        for (LinkAddress addr : linkProperties.getLinkAddresses()) {
            InetAddress inetAddress = addr.getAddress();
            byte[] rawAddrBytes = inetAddress.getAddress();
            String address = inetAddress.getHostAddress();

            Logger.d(TAG, "Host address: " + address);
            // Each address is logged with its prefix length, scope and raw bytes before the length
            // check, including the ones that are skipped.
            final String linkAddrMsg =
                    "\nLinkAddress prefix length:" + addr.getPrefixLength() +
                            "\nLinkAddress scope: " + addr.getScope() +
                            "\nLinkAddress address: " + Arrays.toString(rawAddrBytes);
            Logger.d(TAG, linkAddrMsg);

            if (rawAddrBytes.length == IP_V4_LENGTH_BYTES) {
                return address;
            }
        }
        return null;
    }

    /**
     * Walks getAllNetworks in the order returned and picks the first whose NetworkInfo reports
     * connected, not the system's default network; returns null when the list is null, empty or
     * has no connected entry.
     */
    private static Network getActiveNetwork(ConnectivityManager cm) {
        Network[] allNetworks = cm.getAllNetworks();
        if (allNetworks == null) {
            return null;
        }
        for (Network iNet : allNetworks) {
            NetworkInfo ni = cm.getNetworkInfo(iNet);
            // getNetworkInfo can return null for a network that went away between the two calls,
            // so that case is skipped rather than dereferenced.
            if (ni != null && ni.isConnected()) {
                return iNet;
            }
        }
        return null;
    }

    /**
     * Checks if a {@link Definitions.DeviceFunction} belongs to the OTA (On-The-Air) set of functions.
     *
     * @param function the function to be checked.
     * @return true if the function is OTA.
     */
    public static boolean isOtaFunction(Definitions.DeviceFunction function) {
        // A null argument returns false, since the set never holds null.
        return OTA_FUNCTIONS.contains(function);
    }


}
