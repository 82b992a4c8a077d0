/*
 * Tracks this device's HDMI-CEC physical address and, when the address changes, notifies the
 * active-source check-in and asks the device-state and screen-state provider managers to
 * re-initialise. Reads happen at construction, on feed-bus events (HDCP state change, HDMI plug,
 * start of setup) and on explicit calls, and all of them go through refreshAndStoreSelfAddress.
 * When a read gives no valid address, the tracker listens for CEC messages and active-source
 * changes and retries on the next one. It then stops listening, so it only listens while the
 * address is unknown. The selfAddress field is shared by every path and is replaced on each
 * successful read.
 */
package com.amazon.tv.devicecontrol.dualmode.provider;

import android.os.Handler;
import android.os.Looper;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo.PhysicalAddress;
import com.amazon.tv.devicecontrol.cecagent.IActiveSourceListener;
import com.amazon.tv.devicecontrol.cecagent.ICecMessageListener;
import com.amazon.tv.devicecontrol.cecagent.InvalidEdidException;
import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.hdmicec.IActiveSourceCheckIn;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.PhysicalAddressUtils;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;

public class SelfAddressTracker implements ISelfAddressTracker, ICecMessageListener, IActiveSourceListener {
    private static final String TAG = "SelfAddressTracker";
    private static final int DEPTH_UNKNOWN = -1;
    private static final int DEPTH_0 = 0;
    private static final int DEPTH_1 = 1;
    private static final int DEPTH_2 = 2;
    private static final int DEPTH_3 = 3;
    private static final int DEPTH_4 = 4;
    private final IActiveSourceCheckIn activeSourceCheckIn;
    private final HdmiCecApi hdmiCecApi;
    /**
     * Last address read from the CEC API; null until a read succeeds, and it may hold an invalid
     * address because every successful read overwrites it.
     */
    private PhysicalAddress selfAddress = null;
    /**
     * Listener registration is posted to the main looper, so it runs on the main thread after the
     * calling method has returned.
     */
    private Handler registerHandler = new Handler(Looper.getMainLooper());
    private PhysicalAddress verifiedAddress = null;
    /**
     * Records the intended registration state at once, even though the posted runnable runs later;
     * compareAndSet in register and unregister lets only one post happen per transition.
     */
    private AtomicBoolean isRegistered = new AtomicBoolean(false);
    /**
     * Set when verification finds a complex topology; nothing in this class sets it back to false.
     */
    private boolean specialHandlingSyncDevice = false;
    /**
     * Subscribes this tracker to both CEC callbacks; posted only by register().
     */
    Runnable registerRunnable = new Runnable() {
        @Override
        public void run() {
            Logger.v(TAG, "Registering listeners");
            hdmiCecApi.registerCecMessageListener(SelfAddressTracker.this);
            hdmiCecApi.registerActiveSourceChangeListener(SelfAddressTracker.this);
        }
    };
    Runnable unregisterRunnable = new Runnable() {
        @Override
        public void run() {
            Logger.v(TAG, "Un-registering listeners");
            hdmiCecApi.unregisterCecMessageListener(SelfAddressTracker.this);
            hdmiCecApi.unregisterActiveSourceChangeListener(SelfAddressTracker.this);
        }
    };

    public SelfAddressTracker(IBus bus, HdmiCecApi hdmiCecApi, IActiveSourceCheckIn activeSourceCheckIn ) {
        this.hdmiCecApi = hdmiCecApi;
        this.activeSourceCheckIn = activeSourceCheckIn;
        bus.register(this);
        // The bus subscription comes before the first read, and the first read passes isReinit
        // false, so constructing the tracker never re-initialises providers.
        init();
    }
    private void init() {
        Logger.i(TAG, "Initializing Self Address tracker");
        refreshAndStoreSelfAddress(false, false);
    }

    private boolean isValidAddress(PhysicalAddress address){
        return address != null && address.isValid();
    }

    @Subscribe
    public final void onMessageEvent(FeedEvent event) {
        processEvent(event);
    }

    public void processEvent(FeedEvent event) {
        if ("amazon.intent.action.HDCP_STATE_CHANGED".equals(event.getKey()) ||
                "android.intent.action.HDMI_PLUGGED".equals(event.getKey())) {

            // Cable or HDCP changes can move the device in the HDMI tree, so the address is
            // re-read with re-initialisation enabled.
            refreshAndStoreSelfAddress(false);

        } else if ("oobe_beginning".equals(event.getKey())) {
            Logger.i(TAG, "oobe beginning feed key");
            // At the start of setup the address is also stored as verified and the topology is
            // checked.
            verifyCurrentAddress();
        }
    }
    private void refreshAndStoreSelfAddress(boolean verify){
        refreshAndStoreSelfAddress(verify, true);
    }
    /**
     * Reads the address, then acts on it. If it is valid and changed, it notifies the check-in,
     * and when isReinit is true it also starts listening and re-initialises providers. If it is
     * invalid or missing, it registers the CEC listeners so that a later bus event triggers
     * another read.
     */
    private void refreshAndStoreSelfAddress(boolean verify, boolean isReinit){
        boolean isAddressUpdated = refreshSelfAddressImpl(verify);
        // check if updated and is valid
        if (isValidAddress(selfAddress)) {
            if(isAddressUpdated){
                Logger.i(TAG, "Self address updated : "+selfAddress);
                // The check-in is told about every accepted change, even during init when
                // providers are not re-initialised.
                getActiveSourceListener().notifyCurrentAddress(selfAddress);
                if(isReinit){
                    getActiveSourceListener().startListening();
                    requestReInit();
                } else {
                    Logger.i(TAG,"do not reInit");
                }
            }

        } else {
            Logger.i(TAG, "Self address not valid: "+selfAddress);
            // A failed or invalid read ends here, so the next CEC message or active-source change
            // calls back and retries.
            register();
        }
    }

    private IActiveSourceCheckIn getActiveSourceListener() {
        return activeSourceCheckIn;
    }

    @Override
    public void refreshSelfAddress(){
        Logger.v(TAG, "Explicit call, refreshing self address");
        refreshAndStoreSelfAddress(false);
    }

    @Override
    public boolean isSpecialHandlingSinkDevice() {
        return specialHandlingSyncDevice;
    }

    @Override
    public int getCurrentPathDepth() {
        if (selfAddress == null) {
            return DEPTH_UNKNOWN;
        }
        if (selfAddress.segmentD != 0) {
            return DEPTH_4;
        }
        if (selfAddress.segmentC != 0) {
            return DEPTH_3;
        }
        if (selfAddress.segmentB != 0) {
            return DEPTH_2;
        }
        if (selfAddress.segmentA != 0) {
            return DEPTH_1;
        }
        return DEPTH_0;
    }

    /**
     * Returns true only when the new address should count as a change. That means the read
     * succeeded, the result is valid, it differs from the previous address, and
     * PhysicalAddressUtils does not classify the old-to-new step as a sync-device change.
     */
    private boolean refreshSelfAddressImpl(boolean verifyAddress) {
        // old address
        PhysicalAddress tempSelfAddress = selfAddress;

        PhysicalAddress newSelfAddress = null;
        try {
            newSelfAddress = hdmiCecApi.getSelfAddress();
            // The stored address is replaced even by a null or invalid result; only an
            // InvalidEdidException leaves the previous value in place.
            selfAddress = newSelfAddress;
            if (verifyAddress) {
                Logger.i(TAG, "Verified address:" + verifyAddress);
                verifiedAddress = selfAddress;
            }
        } catch (InvalidEdidException ex) {
            Logger.w(TAG, "Invalid EDID exception: " + ex.getMessage());
        }
        // After an exception newSelfAddress stays null, so the method reports no update.
        return isValidAddress(newSelfAddress) && !newSelfAddress.equalsTo(tempSelfAddress)
                && !PhysicalAddressUtils.isSyncDeviceChange(tempSelfAddress, newSelfAddress);
    }

    private void requestReInit() {
        Logger.i(TAG, "Re-init request");
        // Both managers are re-initialised on every accepted address change that allows re-init.
        DependencyInitializer.current().getDeviceStateProviderManager().reInitProviders();
        DependencyInitializer.current().getScreenStateProviderManager().reInitProviders();
    }


    private void verifyCurrentAddress() {

        Logger.i(TAG, "Verifying current self address");
        // The verify flag makes this read also store the result as the verified address.
        refreshAndStoreSelfAddress(true);

        try {
            // isComplexTopology reads the address again; if no valid address is available it
            // throws, and the flag stays as it was.
            if (isComplexTopology()) {
                // a complex topology is handled as a sync pass through device
                specialHandlingSyncDevice = true;
            }

        } catch (InvalidEdidException e) {
            Logger.i(TAG, "Exception in edid: ", e);
        }
    }

    @Override
    public PhysicalAddress getSelfAddress() {
        // Reading through this getter refreshes first, so a call can itself trigger the change
        // notification and provider re-initialisation.
        refreshAndStoreSelfAddress(false);
        return selfAddress;
    }

    @Override
    public boolean isComplexTopology() throws InvalidEdidException {
        boolean result = false;
        refreshAndStoreSelfAddress(false);
        if (isValidAddress(selfAddress)) {
            result = (selfAddress.segmentA == 0) ||
                    (selfAddress.segmentB + selfAddress.segmentC + selfAddress.segmentD != 0);

        } else {
            throw new InvalidEdidException("Self address not available");
        }

        return result;
    }

    @Override
    public void onCecMessageArrived(int initiator, int destination, int opcode, byte[] params) {
        Logger.v(TAG, "Receiving message: " + initiator+" | "+destination+" | "+opcode+" | "+Arrays.toString(params));
        // Unregister comes before the refresh so that, if the read is still invalid, register()
        // can flip the flag back and subscribe again.
        unregister();
        refreshAndStoreSelfAddress(false);
    }

    @Override
    public void onChange(PhysicalAddress physicalAddress) {
        Logger.v(TAG, "Receiving AS changed: " + physicalAddress.toString());
        unregister();
        refreshAndStoreSelfAddress(false);
    }
    // registers the listeners
    private void register(){
        // Only the false-to-true transition posts, so repeated invalid reads do not queue
        // duplicate registrations.
        if(isRegistered.compareAndSet(false,true)){
            registerHandler.post(registerRunnable);
        }
    }
    // unregisters the listeners
    private void unregister(){
        // Only the true-to-false transition posts, so callbacks arriving after unregistering do
        // not queue extra unregistrations.
        if(isRegistered.compareAndSet(true,false)){
            registerHandler.post(unregisterRunnable);
        }
    }


}
