/*
 * Device-state provider that also reacts to cancellation feed events. onMessageEvent diverts
 * events with the cancel key to the subclass's processCancellationImpl and sends everything else
 * through the base class's feed filtering. Cancellations that this provider issued itself, matched
 * by issuer name, are dropped.
 */
package com.amazon.tv.devicecontrol.dualmode.provider.device;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.dualmode.event.provider.FeedEvent;

abstract class CancelableDeviceStateProvider extends DeviceStateProvider {

    @Override
    public void onMessageEvent(FeedEvent feedEvent) {
        // Cancel events are checked before the base class's annotation feed filter, so subclasses
        // receive them even when the cancel key is not among their declared feeds.
        if (isCancelEvent(feedEvent)) {
            processCancelEvent(feedEvent);
        } else {
            super.onMessageEvent(feedEvent);
        }
    }

    private void processCancelEvent(FeedEvent feedEvent) {
        if (!isSelfEvent(feedEvent)) {
            processCancellationImpl(feedEvent);
        }
    }

    protected abstract void processCancellationImpl(FeedEvent feedEvent);

    private boolean isCancelEvent(FeedEvent feedEvent) {
        return "CANCEL_CANCELABLE_PROVIDER".equals(feedEvent.getKey());
    }

    private boolean isSelfEvent(FeedEvent feedEvent) {
        String issuer = feedEvent.getEventIssuer();
        // A missing issuer is replaced so the name comparison below cannot throw.
        if (issuer == null) {
            issuer = "";
        }
        return getName().equals(issuer);
    }

    /**
     * Gives subclasses a non-null device type, falling back to UNKNOWN when the event carries
     * none.
     */
    Definitions.DeviceType getCancellationDeviceType(FeedEvent feedEvent) {
        Definitions.DeviceType deviceType = feedEvent.getDeviceType();
        if (deviceType == null) {
            deviceType = Definitions.DeviceType.UNKNOWN;
        }
        return deviceType;
    }
}
