/*
 * Holds one input switch's starting state and the latest CEC and HDCP events seen after it, and
 * judges from them whether each signal confirmed the switch. Events overwrite earlier values, so
 * only the most recent input change and HDCP value, with their timestamps, count. CEC is judged
 * only for switches not to Fire TV, and compares just the first address segment; HDCP is judged
 * only for switches to Fire TV.
 */
package com.amazon.tv.devicecontrol.metrics.tracker;

import static java.lang.Boolean.TRUE;

import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo.PhysicalAddress;

import lombok.Builder;
import lombok.Data;

/**
 * Transient data model for generic tracking of HDMI related events (e.g. CEC input change, HDCP event etc)
 * for success/fail scenario detection application.
 */
@Data
@Builder
public class InputTracker {
    private PhysicalAddress destinationAddress;
    private PhysicalAddress initialInputAddress;
    private PhysicalAddress selfAddress;
    private long startTimestamp;
    private Boolean initialHdcp;
    private boolean switchToFireTv;
    private PhysicalAddress detectedCecInput;
    private long detectedCecInputTimestampMs;
    private Boolean detectedHdcp;
    private long detectedHdcpTimestampMs;

    private static boolean isAddressValid(PhysicalAddress address) {
        return address != null && address.isValid();
    }

    public void hdcpChanged(Boolean detectedHdcp, long timestamp) {
        this.detectedHdcp = detectedHdcp;
        this.detectedHdcpTimestampMs = timestamp;
    }

    public void inputChanged(PhysicalAddress address, long timestamp) {
        this.detectedCecInput = address;
        this.detectedCecInputTimestampMs = timestamp;
    }

    public long getCecElapsed() {
        // Zero when no input change was seen, since the timestamp stays at its default 0; e.g. a
        // start of 1000 and an event at 2500 give 1500.
        return detectedCecInputTimestampMs > 0 ? detectedCecInputTimestampMs - startTimestamp : 0;
    }

    public long getHdcpElapsed() {
        return detectedHdcpTimestampMs > 0 ? detectedHdcpTimestampMs - startTimestamp : 0;
    }

    public InputDetectionResult canDetectCec() {
        // E.g. destination segmentA 2, initial 1, detected 2 gives SUCCESS. If the initial input
        // already had segmentA 2 the result is FAIL, and an invalid or null initial input counts
        // as different.
        return switchToFireTv || !isAddressValid(destinationAddress) ? InputDetectionResult.NOT_APPLICABLE :
                isMatchingTvInput(destinationAddress, detectedCecInput) && !isMatchingTvInput(initialInputAddress, destinationAddress) ?
                InputDetectionResult.SUCCESS : InputDetectionResult.FAIL;
    }

    private boolean isMatchingTvInput(final PhysicalAddress a, final PhysicalAddress b) {
        // Only segmentA, the TV's input port in an HDMI physical address, is compared, so devices
        // behind the same TV port match.
        return isAddressValid(a) && isAddressValid(b) && a.segmentA == b.segmentA;
    }

    public InputDetectionResult canDetectHdcp() {
        // SUCCESS needs an HDCP event reporting true while the start value was false or null; with
        // no event, detectedHdcp stays null and the result is FAIL.
        return !switchToFireTv ? InputDetectionResult.NOT_APPLICABLE : TRUE.equals(detectedHdcp) && !TRUE.equals(initialHdcp) ?
                InputDetectionResult.SUCCESS : InputDetectionResult.FAIL;
    }

    public enum InputDetectionResult {
        NOT_APPLICABLE, SUCCESS, FAIL
    }
}
