/*
 * Rechecks on a background thread that the devices just sent for zero-touch setup are still on the
 * CEC bus and unchanged. It scans their logical addresses with RobustCecScanner and converts the
 * results to CecData keyed by logical address. Each sent record is then compared with the result
 * at its address. Outcomes are reported only as metrics; nothing is returned or stored.
 */
package com.amazon.tv.devicecontrol.zts;

import com.amazon.tv.devicecontrol.cecagent.Constants;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.hdmicec.RobustCecScanner;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.DcsThreadFactory;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.MapUtils;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.List;
import java.util.Map;

public class ZtsIntentVerifier {
    private static final String TAG = "ZtsIntentVerifier";
    private final RobustCecScanner cecScanner;
    private final IMetricsReporter metricsReporter;

    ZtsIntentVerifier(RobustCecScanner cecScanner, IMetricsReporter metricsReporter) {
        this.cecScanner = cecScanner;
        this.metricsReporter = metricsReporter;
    }

    public void verify(List<Dtos.CecData> zeroTouchCecDeviceList) {
        // Returns at once; the scan and comparison run on a new thread from DcsThreadFactory, so
        // launchZtsActivity is not held up by the scan.
        DcsThreadFactory.create(TAG, () -> scanCecBusAndVerify(zeroTouchCecDeviceList)).start();
    }

    private void scanCecBusAndVerify(List<Dtos.CecData> zeroTouchCecDeviceList) {
        // Addresses are taken in list order and only these are scanned.
        List<Integer> logicalAdresses = ListUtils.toList(zeroTouchCecDeviceList,
                (ListUtils.Select<Dtos.CecData, Integer>) Dtos.CecData::getLogicalAddress);
        cecScanner.scan(logicalAdresses, getCecScanCallback(zeroTouchCecDeviceList));
    }

    private RobustCecScanner.CecScanListener getCecScanCallback(List<Dtos.CecData> zeroTouchCecDeviceList) {
        return new RobustCecScanner.CecScanListener() {
            @Override
            public void onSuccess(List<HdmiDeviceInfo> discoveredCecDeviceList) {
                Map<Integer, Dtos.CecData> discoveredCecDevices = convertToCecDataAndMapToLogicalAddress(discoveredCecDeviceList);

                for (Dtos.CecData zeroTouchCecDevice : zeroTouchCecDeviceList) {
                    // A missing key means no scanned device reported that address. An entry that
                    // fails equals means its CecData differs from what was sent, for example a
                    // changed OSD name or physical address.
                    Dtos.CecData existingDiscoveredDevice = discoveredCecDevices.get(zeroTouchCecDevice.getLogicalAddress());
                    if (existingDiscoveredDevice == null) {
                        metricsReporter.recordCounterMetric(Metrics.Zts.discoveredDeviceIsNotPresentAnymore(zeroTouchCecDevice.getLogicalAddress()));
                        continue;
                    }

                    if (!zeroTouchCecDevice.equals(existingDiscoveredDevice)) {
                        metricsReporter.recordCounterMetric(Metrics.Zts.discoveredDeviceHasChanged(zeroTouchCecDevice.getLogicalAddress()));
                        continue;
                    }
                    // Reached only when the sent record equals the scanned one, so no metric is
                    // recorded for matching devices.
                    Logger.d(TAG, "Zts intent contains up-to-date data");
                }
            }

            @Override
            public void onError(Constants.CecMessageExecError cecMessageExecError) {
                // A scan error records one metric carrying the error and checks none of the
                // devices.
                metricsReporter.recordCounterMetric(Metrics.Zts.failedToConfirmDiscoveredDevices(cecMessageExecError));
            }

            @Override
            public void onConflict() { }
        };
    }

    /**
     * Scan results go through CecDataUtil.toCecData so they have the same shape as the sent
     * records and can be compared with equals, then are keyed by logical address with
     * MapUtils.toMap.
     */
    private Map<Integer, Dtos.CecData> convertToCecDataAndMapToLogicalAddress(
            List<HdmiDeviceInfo> discoveredCecDevices) {
        return MapUtils.toMap(ListUtils.toList(discoveredCecDevices,
                (ListUtils.Select<HdmiDeviceInfo, Dtos.CecData>) CecDataUtil::toCecData),
                Dtos.CecData::getLogicalAddress);
    }
}
