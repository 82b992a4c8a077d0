/*
 * Maps a protocol descriptor to a fixed default priority number based on its exact runtime class,
 * for callers that have no explicit priority.
 */
package com.amazon.tv.devicecontrol.protocols;

import com.amazon.tv.devicecontrol.protocols.descriptors.AustinIrProtocolDescriptor;
import com.amazon.tv.devicecontrol.protocols.descriptors.FosApiProtocolDescriptor;
import com.amazon.tv.devicecontrol.protocols.descriptors.HdmiCecProtocolDescriptor;
import com.amazon.tv.devicecontrol.protocols.descriptors.IrProtocolDescriptor;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolDescriptor;

/**
 * Protocol prioritizer provides default priorities for known protocols
 */
public final class ProtocolPrioritizer {

    private ProtocolPrioritizer() {}

    /**
     * The check compares exact classes, so subclasses do not match. For example, a subclass of
     * IrProtocolDescriptor falls through and gets 10, not 20. A null descriptor or any unlisted
     * class also gets 10, the same value as HdmiCecProtocolDescriptor.
     */
    public static int getDefaultPriority(final ProtocolDescriptor descriptor) {
        if (descriptor != null) {
            if (descriptor.getClass() == FosApiProtocolDescriptor.class) {
                return 0;
            } else if (descriptor.getClass() == HdmiCecProtocolDescriptor.class) {
                return 10;
            } else if (descriptor.getClass() == AustinIrProtocolDescriptor.class) {
                return 15;
            } else if (descriptor.getClass() == IrProtocolDescriptor.class) {
                return 20;
            }
        }
        return 10;
    }
}
