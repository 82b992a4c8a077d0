/*
 * Reports a compact hash of the HDMI output state to a StateHashChanged listener when that hash
 * changes. init() registers for CEC callbacks and seeds the flags from the HDCP version. After
 * that, feed events update the plug and HDCP flags, and both feed events and callbacks rebuild the
 * hash from those flags plus a freshly fetched HDCP version and EDID.
 */
package com.amazon.tv.devicecontrol.dualmode.util;

import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.IActiveSourceListener;
import com.amazon.tv.devicecontrol.cecagent.IPowerChangeListener;
import com.amazon.tv.devicecontrol.cecagent.ITopologyChangeListener;
import com.amazon.tv.devicecontrol.cecagent.InvalidEdidException;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Md5;

import java.util.HashSet;
import java.util.Set;

/**
 * Advanced HDMI State Tracker. Combines HPD, HDCP authentication, HDCP version and the raw EDID
 * value into a state hash and reports it to the listener whenever it changes.
 */

public class HdmiAdvancedStateTracker implements ITopologyChangeListener, IPowerChangeListener, IActiveSourceListener {

    private static final String TAG = "HdmiAdvancedStateTracker";
    private boolean hpdPlugged = false;
    private boolean hdcpAuthenticated = false;
    private String rawEdidString = "";
    private int hdcpVersion = 0;
    private final HdmiCecApi hdmiCecApi;
    /**
     * Stays null until the listener first accepts a hash, so the first report always reaches the
     * listener.
     */
    private String lastReportedHash = null;
    private final StateHashChanged listener;
    /**
     * Every hash built by stateHash, for any caller, is added here and never removed.
     */
    private Set<String> uniqueStates = new HashSet<>();

    public HdmiAdvancedStateTracker(HdmiCecApi hdmiCecApi, StateHashChanged listener) {
        this.hdmiCecApi = hdmiCecApi;
        this.listener = listener;
    }

    public boolean isHpdPlugged()
    {
        return hpdPlugged;
    }

    public boolean isHdcpAuthenticated()
    {
        return hdcpAuthenticated;
    }

    /**
     * Listeners are registered before the flags are seeded. A callback arriving in between builds
     * its hash with both flags still false.
     */
    public void init() {
        this.hdmiCecApi.registerActiveSourceChangeListener(this);
        this.hdmiCecApi.registerPowerStateChangeListener(this);
        this.hdmiCecApi.registerTopologyChangeListener(this);

        initHdmiStatus();
    }

    public String stateHash() {
        fetchEdidAndHdcpVersion();

        int hpdPluggedInt = hpdPlugged ? 1 : 0;
        int hdmiCecPluggedInt = hdcpAuthenticated ? 1 : 0;
        // The fields are the plug flag, the HDCP-authenticated flag, the HDCP version and an MD5
        // of the raw EDID. For example, plugged, not authenticated and version 2 gives "1|0|2|"
        // followed by the digest.
        String hash = hpdPluggedInt + "|" + hdmiCecPluggedInt + "|" + hdcpVersion + "|" + Md5.md5(rawEdidString);
        uniqueStates.add(hash);
        return hash;
    }

    public void processFeedEvent(FeedEvent feedEvent) {
        updateFlags(feedEvent);
        reportCurrentState();
    }

    public boolean detectsDifferentStates()
    {
        return uniqueStates.size() > 1;
    }

    /**
     * A nonzero HDCP version at start sets both flags to true. A zero version leaves both flags
     * false.
     */
    private void initHdmiStatus() {
        this.hdcpVersion = this.hdmiCecApi.getCurrentHdcpVersion();
        if (this.hdcpVersion != 0) {
            this.hpdPlugged = true;
            this.hdcpAuthenticated = true;
        }
    }

    private void fetchEdidAndHdcpVersion() {

        hdcpVersion = hdmiCecApi.getCurrentHdcpVersion();
        try {
            rawEdidString = hdmiCecApi.getRawEdidString();
            Logger.d(TAG, Constants.SD_PRIMITIVE_LOG_TAG + "fetched hdcpVersion: " + hdcpVersion + " rawEdid : " + rawEdidString);
        } catch (InvalidEdidException invalidEdid) {
            Logger.d(TAG,"EDID is not available");
            // ignore, do nothing
        }
    }

    private void updateFlags(FeedEvent feedEvent) {

        // Events without a boolean state change nothing, but processFeedEvent still reports
        // afterwards.
        Boolean stateKey = feedEvent.getStateKey();
        if (stateKey == null) {
            return;
        }

        String key = feedEvent.getKey();
        if (Constants.FeedKeys.HDCP_ACTION.equals(key)) {
            hdcpAuthenticated = stateKey;
            // A true HDCP event also sets the plug flag. A false one leaves the plug flag
            // unchanged.
            if (hdcpAuthenticated)
            {
                Logger.d(TAG,"correct hdp plugged, because hdcpAuthenticated");
                hpdPlugged = true;
            }
            Logger.d(TAG,"hdcp authentication : " + hdcpAuthenticated);
        } else if (Constants.FeedKeys.HPD_ACTION.equals(key)) {
            // An HPD event sets only the plug flag; unplugging does not clear the authentication
            // flag.
            hpdPlugged = stateKey;
            Logger.d(TAG,"hdp plugged : " + hpdPlugged);
        }
    }

    private void reportCurrentState() {
        if (this.listener == null) {
            return;
        }

        String currentHash = stateHash();
        // The stored hash advances only when the hash differs and the listener returns true. If
        // the listener declines, the same hash is offered again on the next report.
        if ((lastReportedHash == null || !lastReportedHash.equals(currentHash))
                && this.listener.onStateHashChanged(currentHash)) {
            lastReportedHash = currentHash;
        }
    }

    public interface StateHashChanged {
        boolean onStateHashChanged(String hash);
    }

    /**
     * Each of the three callbacks ignores its argument and re-reports, which picks up any new HDCP
     * version or EDID.
     */
    @Override
    public void onChange(HdmiDeviceInfo.PhysicalAddress physicalAddress) {
        reportCurrentState();
    }

    @Override
    public void onChange(HdmiDeviceInfo hdmiDeviceInfo) {
        reportCurrentState();
    }

    @Override
    public void onChanged() {
        reportCurrentState();

    }
}
