package com.amazon.tv.devicecontrol.dualmode.analyzer;

import com.amazon.tv.devicecontrol.cec.CecMessage;
import com.amazon.tv.devicecontrol.cecagent.HdmiDeviceInfo;

import java.util.List;

/**
 *
 * Interface for cec messages finders
 *
 */
public interface MessageFinder {


    CecMessage find(List<CecMessage> messages);

    /**
     * Default implementation for message finder
     * This one finds a messages from device with specific physical address
     */
    class PhysicalAddressFinder implements MessageFinder {

        /**
         * Accepts or rejects a physical address extracted from the message params.
         */
        public interface Predicate {
            boolean execute(HdmiDeviceInfo.PhysicalAddress address);
        }

        private Predicate addressPredicate;
        private int opcode;
        private int paramIndex;

        public PhysicalAddressFinder(Predicate addressPredicate,
                                     int opcode,
                                     int paramIndex) {
          this.addressPredicate = addressPredicate;
          this.opcode = opcode;
          this.paramIndex = paramIndex;
        }

        /**
         * Implementation of the interface
         * This implementation is trying to find
         * the most recent message that is from the device with physical
         * address, and have specific opcode that have address in specific
         * param
         */
        @Override
        public CecMessage find(List<CecMessage> cecMessages) {
            // Walks backwards so the newest matching message wins; null when none match.
            for (int i = cecMessages.size() - 1; i >= 0; i--) {
                CecMessage cecMessage = cecMessages.get(i);
                if (cecMessage.getOpcode() == opcode) {
                    HdmiDeviceInfo.PhysicalAddress physicalAddress = extractAddress(cecMessage.getParams());
                    if (physicalAddress != null && addressPredicate.execute(physicalAddress)) {
                        return cecMessage;
                    }
                }
            }
            return null;
        }

        /**
         * paramIndex 0 reads params bytes 0-1, index 1 reads bytes 2-3; shorter params throw
         * ArrayIndexOutOfBoundsException.
         */
        private HdmiDeviceInfo.PhysicalAddress extractAddress(byte[] buffer) {
            if (paramIndex == 0) {
                return new HdmiDeviceInfo.PhysicalAddress(buffer[0], buffer[1]);
            } else if (paramIndex == 1) {
                return new HdmiDeviceInfo.PhysicalAddress(buffer[2], buffer[1 + 2]);
            } else {
                // Any other index yields null, so this finder never matches.
                return null;
            }
        }
    }
}
