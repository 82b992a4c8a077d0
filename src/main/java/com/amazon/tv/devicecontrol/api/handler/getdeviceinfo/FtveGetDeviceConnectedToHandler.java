/*
 * Clears cached CEC device data when a TV input goes to standby or disconnects, on top of the base
 * connected-device lookup. The constructor registers a TV input state callback. On a
 * disconnect-like state, the input id is matched against the cached inputs and mapped through its
 * device function to a physical address. That address's entry is then removed from the shared
 * device info store, and the removed entry's logical address has its scanner cooldown reset, so a
 * later automatic CEC scan can check that device again.
 */
package com.amazon.tv.devicecontrol.api.handler.getdeviceinfo;

import android.media.tv.TvInputManager;

import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.commons.DiscoveryContract;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.hdmicec.AutomaticCecScanner;
import com.amazon.tv.devicecontrol.managers.FtveInputManager;
import com.amazon.tv.devicecontrol.networking.services.IrServiceContract;
import com.amazon.tv.devicecontrol.repository.deviceinfo.DeviceInfoStore;
import com.amazon.tv.devicecontrol.tvinput.configuration.TvInputManagerWrapper;
import com.amazon.tv.devicecontrol.tvinput.playback.StbTvInputCallback;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.PhysicalAddressMapper;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.concurrent.ExecutorService;

public class FtveGetDeviceConnectedToHandler extends GetDeviceConnectedToHandler {
    private static final String TAG = "FtveGetDeviceConnectedToHandler";
    private final FtveInputManager inputManager;
    private final AutomaticCecScanner automaticCecScanner;

    public FtveGetDeviceConnectedToHandler(IrServiceContract irService,
                                           DeviceInfoStore deviceInfoStore,
                                           ExecutorService executorService,
                                           TvInputManagerWrapper inputManagerWrapper,
                                           FtveInputManager inputManager,
                                           AutomaticCecScanner automaticCecScanner,
                                           IRemoteConfigurationManager remoteConfigurationManager,
                                           IMetricsReporter metricsReporter,
                                           ICurrentTimeProvider currentTimeProvider) {
        super(irService, deviceInfoStore, executorService, remoteConfigurationManager, metricsReporter, currentTimeProvider);
        this.inputManager = inputManager;
        this.automaticCecScanner = automaticCecScanner;
        // Registration happens last in the constructor, after both fields are assigned, so the
        // callback can already use inputManager and automaticCecScanner when it first fires.
        handleInputStateChanges(inputManagerWrapper);
    }

    private void handleInputStateChanges(TvInputManagerWrapper tvInputManagerWrapper) {
        Logger.i(TAG, "Registering TV input manager callback");
        tvInputManagerWrapper.registerCallback((inputId, state) -> {
            Logger.i(TAG, String.format("TV input (%s) state changed to - %s", inputId, StbTvInputCallback.stateToString(state)));
            // Only the connected-standby and disconnected states trigger cleanup; a change back to
            // connected leaves the cache untouched.
            if (state == TvInputManager.INPUT_STATE_CONNECTED_STANDBY || state == TvInputManager.INPUT_STATE_DISCONNECTED) {
                onDeviceDisconnectedFrom(inputId);
            }
        });
    }

    private void onDeviceDisconnectedFrom(final String inputId) {
        // The lookup runs inside the cached-inputs callback, and the first input whose id equals
        // inputId is used. If no input matches, or its device function has no physical address
        // mapping, the chain writes only a log line.
        inputManager.getCachedInputs(inputs -> {
            ListUtils.first(inputs, input -> inputId.equals(input.getInputId()))
                    .peek(input -> Logger.i(TAG, "Matched input name id " + input.getInputId()))
                    .map(Dtos.InputDeviceFunction::getDeviceFunction)
                    .peek(deviceFunction -> Logger.i(TAG, "Matched device function " + deviceFunction))
                    .flatMap(PhysicalAddressMapper::map)
                    .peek(address -> Logger.i(TAG, "Matched PA " + address))
                    .ifPresentOrElse(this::removeCecDataFor,
                            () -> Logger.i(TAG, "Couldn't map input to physical address"));
        });
    }

    private void removeCecDataFor(DiscoveryContract.PhysicalAddress physicalAddress) {
        // remove returns the removed item, if there was one, and its CEC logical address is passed
        // to resetCooldownFor. When no entry existed for the address, no cooldown is reset.
        deviceInfoStore.remove(physicalAddress).peek(i -> Logger.i(TAG, "Removed " + i))
                .map(DeviceInfoStore.Item::getDeviceCecData)
                .map(Dtos.CecData::getLogicalAddress)
                .ifPresent(automaticCecScanner::resetCooldownFor);
    }
}
