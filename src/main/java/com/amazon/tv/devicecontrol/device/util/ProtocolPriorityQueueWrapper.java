/*
 * Keeps protocol models in a priority queue ordered by the supplied comparator and adds lookups by
 * descriptor class and id. put drops entries with the same class and id before adding, so each
 * pair appears once when all inserts go through put. Lookups walk the iterator, which follows heap
 * layout rather than priority order, so only getFirst is priority-aware.
 */
package com.amazon.tv.devicecontrol.device.util;

import com.amazon.tv.devicecontrol.persitence.PrepareSerialization;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolDescriptor;
import com.amazon.tv.devicecontrol.protocols.implementations.Protocol;

import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.PriorityQueue;

public class ProtocolPriorityQueueWrapper extends PriorityQueue<ProtocolPriorityModel> implements PrepareSerialization<List<ProtocolPriorityModel>> {

    public ProtocolPriorityQueueWrapper(int initialCapacity, Comparator<? super ProtocolPriorityModel> comparator) {
        super(initialCapacity, comparator);
    }

    public Protocol get(Class<? extends ProtocolDescriptor> protocolDescriptorClass) {
        for (ProtocolPriorityModel model : this) {
            // Classes are compared by identity and only entries with the default id 0 match; the
            // first hit in iteration order wins.
            if (model.getProtocolDescriptorClass() == protocolDescriptorClass && model.getProtocolDescriptorId() == ProtocolPriorityModel.DEF_PROTOCOL_DESC_ID) {
                return model.getProtocol();
            }
        }
        return null;
    }

    public Protocol get(Class<? extends ProtocolDescriptor> protocolDescriptorClass, long protocolDescriptorId) {
        for (ProtocolPriorityModel model : this) {
            if (model.getProtocolDescriptorClass() == protocolDescriptorClass && model.getProtocolDescriptorId() == protocolDescriptorId) {
                return model.getProtocol();
            }
        }
        return null;
    }

    /**
     * The index counts iterator positions, which are heap order, not sorted order; an index out of
     * range returns null.
     */
    public Protocol getAt(int index) {
        Iterator<ProtocolPriorityModel> iterator = iterator();
        int i = 0;
        while (iterator.hasNext()) {
            ProtocolPriorityModel model = iterator.next();
            if (i == index) {
                return model.getProtocol();
            }
            i++;
        }
        return null;
    }

    public void put(ProtocolPriorityModel protocolPriorityModel) {
        // Replace any entry with the same descriptor class and id
        Iterator<ProtocolPriorityModel> iterator = iterator();
        while (iterator.hasNext()) {
            ProtocolPriorityModel model = iterator.next();
            if (model.getProtocolDescriptorClass() == protocolPriorityModel.getProtocolDescriptorClass() &&
                    model.getProtocolDescriptorId() == protocolPriorityModel.getProtocolDescriptorId()) {
                // Removing through the iterator avoids modifying the queue mid-iteration; all
                // matches are dropped, not just the first.
                iterator.remove();
            }
        }
        add(protocolPriorityModel);
    }

    @Override
    public boolean remove(Object o) {
        if (!(o instanceof ProtocolPriorityModel)) {
            return false;
        }
        return super.remove(o);
    }

    public Protocol getFirst() {
        // peek returns the entry with the lowest priority value, or null on an empty queue, so
        // this needs at least one entry.
        return peek().getProtocol();
    }

    @Override
    public List<ProtocolPriorityModel> prepare() {
        // The copy follows iteration order, so the list is not sorted by priority.
        return new LinkedList<>(this);
    }
}
