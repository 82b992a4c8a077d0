/*
 * Answers which device is connected to a given input from a cache of device info keyed by HDMI
 * physical address, and fills that cache from automatic CEC scan results. A request maps the input
 * to an address, reads the stored item, rejects info without a type and fills other missing fields
 * with a placeholder. Scan results are handled on the executor: each device's CEC data is looked
 * up through the IR service unless it was checked within the remotely configured window. Each
 * result is stored under the device's physical address.
 */
package com.amazon.tv.devicecontrol.api.handler.getdeviceinfo;

import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.commons.DiscoveryContract;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.hdmicec.AutomaticCecScanner;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.networking.services.IrServiceContract;
import com.amazon.tv.devicecontrol.repository.deviceinfo.DeviceInfoStore;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Optional;
import com.amazon.tv.devicecontrol.util.PhysicalAddressMapper;
import com.amazon.tv.devicecontrol.util.function.Consumer;
import com.amazon.tv.devicecontrol.zts.CecDataUtil;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class GetDeviceConnectedToHandler implements AutomaticCecScanner.CecScanListener {
    private static final String TAG = "GetDeviceConnectedToHandler";
    /**
     * Holds the time of the last real lookup for each CecData, compared by CecData equality; this
     * class only ever adds or overwrites entries.
     */
    private final Map<Dtos.CecData, Long> lastCheckTimeMap = new HashMap<>();
    private final IrServiceContract irService;
    protected final DeviceInfoStore deviceInfoStore;
    private final ExecutorService executorService;
    private final IRemoteConfigurationManager remoteConfigurationManager;
    private final IMetricsReporter metricsReporter;
    private final ICurrentTimeProvider currentTimeProvider;

    public GetDeviceConnectedToHandler(IrServiceContract irService,
                                       DeviceInfoStore deviceInfoStore,
                                       ExecutorService executorService,
                                       IRemoteConfigurationManager remoteConfigurationManager,
                                       IMetricsReporter metricsReporter,
                                       ICurrentTimeProvider currentTimeProvider) {
        this.irService = irService;
        this.deviceInfoStore = deviceInfoStore;
        this.executorService = executorService;
        this.remoteConfigurationManager = remoteConfigurationManager;
        this.metricsReporter = metricsReporter;
        this.currentTimeProvider = currentTimeProvider;
    }

    public void getDeviceConnectedTo(Dtos.GetDeviceConnectedToRequest request, Consumer<Dtos.DeviceInfo> onSuccess, Runnable onFailure) {
        // A missing input, or one whose isInput() is false, fails at once without touching the
        // cache.
        if (request.getInput() == null || !request.getInput().isInput()) {
            onFailure.run();
            return;
        }

        Logger.i(TAG, "Find a device connected to " + request);
        // Any step can end the chain: no address mapping, no cached item, or a blank type all lead
        // to onFailure. Valid info reaches onSuccess only in its wrapped form.
        PhysicalAddressMapper.map(request.getInput())
                .flatMap(this::getDeviceInfo)
                .filter(GetDeviceConnectedToHandler::isDeviceInfoValid)
                .map(TemporaryNullValueWrapper::wrap)
                .peek(info -> Logger.i(TAG, "Returning " + info))
                .ifPresentOrElse(onSuccess, onFailure);
    }

    @Override
    public void onScanCompleted(List<HdmiDeviceInfo> devices) {
        for (HdmiDeviceInfo info : devices) {
            // One task is submitted per scanned device, so IR service lookups run off the caller's
            // thread; a null entry in the list is skipped by ofNullable.
            executorService.submit(() -> {
                Optional.ofNullable(info)
                        .map(CecDataUtil::toCecData)
                        .map(this::getDeviceInfoStoreItem)
                        .peek(i -> Logger.i(TAG, "Caching " + i.getDeviceInfo()))
                        .ifPresent(item -> deviceInfoStore.put(getPhysicalAddress(info), item));
            });
        }
    }

    private static DiscoveryContract.PhysicalAddress getPhysicalAddress(HdmiDeviceInfo info) {
        return PhysicalAddressMapper.convert(info.getPhysicalAddress()).orElse(null);
    }

    private DeviceInfoStore.Item getDeviceInfoStoreItem(Dtos.CecData data) {
        // A cooldown hit records its metric and returns null without querying the IR service.
        if (isInCoolDown(data)) {
            metricsReporter.recordCounterMetric(Metrics.CecScan.FTVE_CONNECTED_DEVICE_IN_COOLDOWN);
            return null;
        }

        final Dtos.DeviceInfo deviceInfo = irService.getDeviceInfo(data);
        // This counter is recorded for every actual IR lookup, whether or not that lookup returns
        // info.
        metricsReporter.recordCounterMetric(Metrics.CecScan.FTVE_CONNECTED_DEVICE_CHECKED);
        if (deviceInfo != null) {
            return new DeviceInfoStore.Item(deviceInfo, data);
        }
        return null;
    }

    private boolean isInCoolDown(Dtos.CecData data) {
        Long lastCheckTime = lastCheckTimeMap.get(data);
        final long currentTime = currentTimeProvider.getCurrentTimestampMillis();
        // Example: with a 60000 ms window, a check at t=10000 followed by one at t=70000 (a
        // difference of 60000) is still in cooldown, while t=70001 passes and restamps the entry.
        // The time is stored only when a check passes, so blocked scans do not extend the window.
        if (lastCheckTime != null && currentTime - lastCheckTime <= getCecDeviceInfoCacheTime()) {
            return true;
        }
        lastCheckTimeMap.put(data, currentTime);
        return false;
    }

    private long getCecDeviceInfoCacheTime() {
        return remoteConfigurationManager.getRepository()
                .getConfiguration()
                .getCecTimings()
                .getFtveInputsCacheTimeMs();
    }

    private Optional<Dtos.DeviceInfo> getDeviceInfo(DiscoveryContract.PhysicalAddress address) {
        return Optional.ofNullable(deviceInfoStore.get(address))
                .map(DeviceInfoStore.Item::getDeviceInfo);
    }

    private static boolean isDeviceInfoValid(Dtos.DeviceInfo deviceInfo) {
        // A null or empty type makes the info invalid; the other fields may be null because wrap
        // fills them in.
        if (deviceInfo.getType() == null || deviceInfo.getType().isEmpty()) {
            Logger.w(TAG, "device info is missing type");
            return false;
        }
        return true;
    }

    // Replaces missing device info fields with a placeholder text
    static class TemporaryNullValueWrapper {
        static private final String NOT_AVAILABLE = "Not Available";

        /**
         * Builds a new DeviceInfo from only type, name, brand and model, with any null among them
         * replaced by "Not Available".
         */
        static Dtos.DeviceInfo wrap(Dtos.DeviceInfo deviceInfo) {
            return Dtos.DeviceInfo.builder()
                    .type(Optional.ofNullable(deviceInfo.getType()).orElse(NOT_AVAILABLE))
                    .name(Optional.ofNullable(deviceInfo.getName()).orElse(NOT_AVAILABLE))
                    .brand(Optional.ofNullable(deviceInfo.getBrand()).orElse(NOT_AVAILABLE))
                    .model(Optional.ofNullable(deviceInfo.getModel()).orElse(NOT_AVAILABLE))
                    .build();
        }
    }
}
