/*
 * Pairs a protocol and its descriptor with a priority and a descriptor id, built through the
 * nested Builder. The model keeps a reference to its builder and reads every getter from it, so
 * setter calls made on the builder after build() still change the built model.
 */
package com.amazon.tv.devicecontrol.device.util;

import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolDescriptor;
import com.amazon.tv.devicecontrol.protocols.implementations.Protocol;

public class ProtocolPriorityModel {

    /**
     * Lower numbers rank first under PriorityComparator, so MAX_PRIORITY at 0 outranks
     * MID_PRIORITY at 10 and LOW_PRIORITY at 20.
     */
    public static final int MID_PRIORITY = 10;
    public static final int MID_LOW_PRIORITY = 15;
    public static final int LOW_PRIORITY = 20;
    public static final int DEF_PRIORITY = MID_PRIORITY;
    /**
     * Id 0 is the id that the one-argument lookup in ProtocolPriorityQueueWrapper matches.
     */
    public static final long DEF_PROTOCOL_DESC_ID = 0;
    public static final int MAX_PRIORITY = 0;

    private Builder builder;

    ProtocolPriorityModel(Builder builder) {
        this.builder = builder;
    }

    public int getPriority() {
        return builder.priority;
    }

    public Class<? extends ProtocolDescriptor> getProtocolDescriptorClass() {
        return builder.protocolDescriptorClass;
    }

    public long getProtocolDescriptorId(){
        return builder.protocolDescriptorId;
    }

    public Protocol getProtocol() {
        return builder.protocol;
    }

    public ProtocolDescriptor getProtocolDescriptor(){
        return builder.protocolDescriptor;
    }

    public static class Builder {

        int priority = DEF_PRIORITY;
        long protocolDescriptorId = DEF_PROTOCOL_DESC_ID;
        ProtocolDescriptor protocolDescriptor;
        Class<? extends ProtocolDescriptor> protocolDescriptorClass;
        /**
         * Marked transient, so serialization that honours the modifier omits the protocol.
         */
        transient Protocol protocol;

        public Builder(ProtocolDescriptor protocolDescriptor, Protocol protocol) {
            this.protocolDescriptor = protocolDescriptor;
            // The class is captured here for the identity comparisons in the queue; a null
            // descriptor throws at this call.
            this.protocolDescriptorClass = protocolDescriptor.getClass();
            this.protocol = protocol;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setProtocolDescriptorId(long protocolDescriptorId) {
            this.protocolDescriptorId = protocolDescriptorId;
            return this;
        }

        public ProtocolPriorityModel build() {
            return new ProtocolPriorityModel(this);
        }


    }
}
