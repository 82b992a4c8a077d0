/*
 * Tracks whether this device is the HDMI-CEC active source and answers requests for that status on
 * the bus, within a cooldown window. onCecMessageArrived receives every CEC message from the api.
 * A request from the TV or audio system is answered at once when isActiveSource is set; otherwise
 * the reply is scheduled on handler after two seconds. Routing, stream-path and active-source
 * messages update isActiveSource, may schedule a confirmation on setStreamPathHandler, and cancel
 * any pending reply. deferCheckIn and deferCheckInLong move deferUntilTimestamp forward, and every
 * claim is blocked until it passes. Once a valid own address and a cancelling message have both
 * arrived, delayed replies stop until startListening runs again.
 */
package com.amazon.tv.devicecontrol.hdmicec;

import android.os.Handler;
import android.os.Looper;

import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.cecagent.ICecMessageListener;
import com.amazon.tv.devicecontrol.cecagent.InvalidEdidException;
import com.amazon.tv.devicecontrol.csmintegration.util.DateTimeUtil;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dualmode.util.CecMessageUtil;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.PhysicalAddressUtils;

public class ActiveSourceCheckIn implements ICecMessageListener, IActiveSourceCheckIn {

    private static final String TAG = "ActiveSourceCheckIn";
    /**
     * Short cooldown set by deferCheckIn, on the boot-elapsed clock: called at 100000 ms, it
     * blocks claims until 108000 ms.
     */
    private static final long COOLDOWN_CHECKIN_MILLIS = 8 * 1000;
    private static final long TIMEOUT_CHECKIN_MILLIS = 60 * 1000;
    /**
     * Wait before answering a request while this device does not think it is active source. A
     * routing or active-source message arriving in that window removes the pending reply.
     */
    private static final int REQUEST_ACTIVE_SOURCE_DELAY = 2000;
    /**
     * Wait after a routing message naming our address before confirming. A later Set Stream Path
     * to us confirms at once instead, and a message pointing elsewhere clears the wait.
     */
    private static final int SET_STREAM_PATH_DELAY = 1000;
    private static final String REPORT_LOG = "reply if no one else reply to request";
    private static final String RESPOND_LOG = "respond immediately to request";
    private static final String CONFIRM_LOG = "confirm on routing change";

    private HdmiCecApi api;
    /**
     * Created lazily by getHandler and holds only the delayed reportActiveSource, which
     * cancelTracking clears.
     */
    private Handler handler;
    /**
     * Set by cancelTracking and cleared by startListening; together with a valid selfAddress it
     * turns shouldRespond off.
     */
    private boolean receivedCancellationMessage;
    /**
     * False until init or startListening, so a delayed report that fires before either is dropped.
     * It gates only reportActiveSource, not the immediate reply.
     */
    private boolean shouldRespond;
    private HdmiDeviceInfo.PhysicalAddress selfAddress;

    /**
     * Kept separate from handler so that cancelTracking, which runs right after
     * respondAsActiveSource, does not remove the confirmation just scheduled here.
     */
    private Handler setStreamPathHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by the last routing message that matched our address and cleared by Active Source; it
     * decides between an immediate and a delayed reply.
     */
    private boolean isActiveSource = false;
    /**
     * Boot-elapsed deadline before which claims are skipped; the initial 0 leaves the cooldown off
     * for any non-negative clock value.
     */
    private long deferUntilTimestamp = 0;

    private Runnable reportActiveSource = () -> reportActiveSource();
    private Runnable confirmActiveSource = () -> sendBecomeActiveSource(CONFIRM_LOG, true);

    public ActiveSourceCheckIn(HdmiCecApi api) {
        api.registerCecMessageListener(this);
        this.api = api;
        Logger.i(TAG, "Created ActiveSourceCheckIn");
    }

    @Override
    public void init() {
        shouldRespond = true;

        Logger.i(TAG, "initialize");
    }

    @Override
    public void startListening() {
        shouldRespond = true;
        receivedCancellationMessage = false;
        Logger.i(TAG, "Start listening, selfAddress: " + selfAddress);
    }

    @Override
    public void onCecMessageArrived(int source, int destination, int opcode, byte[] params) {
        // logical address 0 is the TV, 5 the audio system
        boolean isRequestActiveSource =
                source == 0 || source == 5;

        // 0x85: <Request Active Source>
        if (isRequestActiveSource && opcode == CecMessageUtil.MESSAGE_REQUEST_ACTIVE_SOURCE) {
            Logger.i(
                    TAG,
                    "track active source request, source: "
                            + source
                            + ", opcode: 0x"
                            + Integer.toHexString(opcode));
            // Already active, so claim at once; this claim is still subject to the cooldown.
            if (isActiveSource) {
                sendBecomeActiveSource(RESPOND_LOG, true);
            } else {
                // A request with this opcode from any other source falls through to the branch
                // below, which does not match it, so it is ignored.
                getHandler().postDelayed(reportActiveSource, REQUEST_ACTIVE_SOURCE_DELAY);
            }
        } else if (opcode == CecMessageUtil.MESSAGE_ROUTING_CHANGE // <Routing Change>
                || opcode == CecMessageUtil.MESSAGE_ROUTING_INFORMATION // <Routing Information>
                || opcode == CecMessageUtil.MESSAGE_SET_STREAM_PATH // <Set Stream Path>
                || opcode == CecMessageUtil.MESSAGE_ACTIVE_SOURCE) { // <Active Source>
            // cancelTracking clears only handler, so a confirmation scheduled by
            // respondAsActiveSource survives it.
            respondAsActiveSource(opcode, params);
            cancelTracking();
        }
    }

    /** Overrides the deferUntilTimestamp time with a new value. */
    @Override
    public void deferCheckIn() {
        // Replaces the deadline rather than extending it, so this call can shorten a longer
        // deadline set by deferCheckInLong.
        deferUntilTimestamp = getNow() + COOLDOWN_CHECKIN_MILLIS;
        Logger.i(
                TAG,
                "Avoiding ActiveSource CheckIn until: "
                        + DateTimeUtil.elapsedTimeToHumanTime(deferUntilTimestamp));
    }

    /** Overrides the deferUntilTimestamp time with a new long value. */
    @Override
    public void deferCheckInLong() {
        deferUntilTimestamp = getNow() + TIMEOUT_CHECKIN_MILLIS;
        Logger.i(
                TAG,
                "Avoiding ActiveSource CheckIn until: "
                        + DateTimeUtil.elapsedTimeToHumanTime(deferUntilTimestamp));
    }

    /**
     * Returns true if the deferUntilTimestamp is set to future time.
     *
     * @return True: ActiveCecCheck shouldn't claim ActiveSource to TV False: ActiveCecCheck should
     *     claim ActiveSource to TV
     */
    @Override
    public boolean shouldDeferBecomeActiveSource() {
        return isCooldownActive();
    }

    /** Checks if the cooldown time has not yet passed. */
    private boolean isCooldownActive() {
        // Strict comparison, so at exactly deferUntilTimestamp the cooldown is already over.
        return getNow() < deferUntilTimestamp;
    }

    private void respondAsActiveSource(int opcode, byte[] params) {
        boolean bonded = false;
        // <Active Source>
        if (opcode == CecMessageUtil.MESSAGE_ACTIVE_SOURCE) {
            // Another device announced itself, so drop our status and any pending confirmation.
            isActiveSource = false;
            Logger.v(TAG, "other device is active source");
            setStreamPathHandler.removeCallbacksAndMessages(null);
            return;
        } else {
            // The address is read from params according to the opcode; a null, invalid or
            // different address leaves bonded false.
            HdmiDeviceInfo.PhysicalAddress address = PhysicalAddressUtils.getPhysicalAddress(opcode, params);
            if (address != null && address.isValid() && address.equalsTo(selfAddress)) {
                bonded = true;
            }
            isActiveSource = bonded;
            if (bonded) {
                // <Set Stream Path>
                if (opcode == CecMessageUtil.MESSAGE_SET_STREAM_PATH) {
                    // A stream path to our address confirms at once and cancels any confirmation
                    // still pending from an earlier routing message.
                    confirmActiveSource.run();
                    setStreamPathHandler.removeCallbacksAndMessages(null);
                    Logger.i(TAG, "set stream path to self address, clear callbacks and response as Active Source");
                } else {
                    Logger.i(TAG, "routing_change/routing_info to self address, postDelayed response Active Source for 1 second");
                    setStreamPathHandler.postDelayed(confirmActiveSource, SET_STREAM_PATH_DELAY);
                }
            } else {
                Logger.v(TAG, "other device is active source: " + address + ", self address: " + selfAddress);
                setStreamPathHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Runs for every routing or active-source message, whatever address it names, so even a route
     * to this device cancels the pending delayed report.
     */
    private void cancelTracking() {
        Logger.i(TAG, "cancel tracking called, remove callbacks");
        getHandler().removeCallbacksAndMessages(null);
        receivedCancellationMessage = true;
        stopRespondingIfNeeded();
    }

    private void reportActiveSource() {
        if (shouldRespond) {
            // Reinitializes the provider named LAST_CEC_SCREEN_PROVIDER before claiming.
            refreshProvider();
            sendBecomeActiveSource(REPORT_LOG, true);
        } else {
            Logger.i(TAG, "report active source, should NOT respond");
        }
    }

    /**
     * Claims active source on the TV.
     *
     * @param respectCooldown True: only claim ActiveSource by respecting the ActiveCecCheck
     *     Cooldown False: claim ActiveSource ignoring the ActiveCecCheck Cooldown
     */
    private void sendBecomeActiveSource(String type, boolean respectCooldown) {
        // Every call in this class passes true, so the cooldown applies to all claims made here.
        if (isCooldownActive() && respectCooldown) {
            Logger.i(TAG, "Not replying as ActiveSource due to CoolDown Time and respond flag");
            return;
        }

        try {
            api.becomeActiveSource();
            Logger.i(TAG, type + ", active source sent");
        } catch (InvalidEdidException e) {
            Logger.e(TAG, type + ", active source failed :" + e.getMessage());
        }
    }

    private void refreshProvider() {
        DependencyInitializer.current().getScreenStateProviderManager().reInitProvider("LAST_CEC_SCREEN_PROVIDER");
    }

    private Handler getHandler() {
        // Created on first use on the main looper, so delayed reports run on the main thread.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    private long getNow() {
        // Same clock as deferUntilTimestamp, which both deferral methods and isCooldownActive rely
        // on.
        return DependencyInitializer.current().getCurrentTimeProvider().getElapsedTimeSinceBoot();
    }

    @Override
    public void notifyCurrentAddress(HdmiDeviceInfo.PhysicalAddress address) {
        Logger.i(
                TAG,
                "notify current address, selfAddress: "
                        + address
                        + " cancellationReceived: "
                        + receivedCancellationMessage);
        this.selfAddress = address;
        // Checked here as well as in cancelTracking, so responding stops on whichever of the two
        // conditions arrives last.
        stopRespondingIfNeeded();
    }

    private void stopRespondingIfNeeded() {
        if (selfAddress != null
                && selfAddress.isValid()
                && receivedCancellationMessage) {
            // Logs only on the first switch; later calls leave the flag false.
            if (shouldRespond) {
                shouldRespond = false;
                Logger.i(TAG, "stop responding to Active Source Requests");
            }
        } else {
            Logger.i(TAG, "not ready to stop responding");
        }
    }
}
