/*
 * A time-limited cache keyed by identifier. It uses a ConcurrentHashMap for lookups and a list
 * kept in ascending timestamp order, so expired entries can be dropped from the front. lookUp
 * reads only the map, cache adds to both structures, and refreshCache evicts from both. Entries
 * expire only when refreshCache is called.
 */
package com.amazon.tv.austintls;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.concurrent.ConcurrentHashMap;

class Cache<E, I> {
    /**
     * Oldest timestamp at index 0, newest at the end.
     */
    private ArrayList<ElementWithId> sortedCache = new ArrayList<>();
    private long expirationMillis;
    private ConcurrentHashMap<I, ElementWithTimestamp> fastAccessCache;

    /**
     * @param expirationMillis object will be discarded after this time
     */
    Cache(long expirationMillis, int initialSize) {
        this.expirationMillis = expirationMillis;
        this.fastAccessCache = new ConcurrentHashMap<>(initialSize);
    }


    E lookUp(I identifier) {
        if (fastAccessCache.containsKey(identifier)) {
            return fastAccessCache.get(identifier).getElement();
        }
        return null;
    }

    void cache(I identifier, E element) {
        // The search starts at the end because a new entry is usually the newest. It walks back to
        // the first entry that is not newer, then steps forward to insert after it. E.g. for [10,
        // 20, 30] and a new 25: 30 is passed, 20 stops the walk, and 25 goes between 20 and 30. If
        // every entry is newer, the iterator ends at index 0 and the entry goes first.
        ListIterator<ElementWithId> iterator = sortedCache.listIterator(sortedCache.size());
        ElementWithTimestamp timeStampedElement = new ElementWithTimestamp(element, Time.getMonotonicTimeMillis());

        while (iterator.hasPrevious()) {
            if (iterator.previous().getElement().getTimestamp() <= timeStampedElement.getTimestamp()) {
                iterator.next();
                break;
            }
        }

        iterator.add(new ElementWithId(timeStampedElement, identifier));
        fastAccessCache.put(identifier, timeStampedElement);
    }

    void refreshCache() {
        final long currentTimeMillis = Time.getMonotonicTimeMillis();
        // E.g. with expirationMillis 3000 at time 10000, entries stamped before 7000 are removed
        // from both the list and the map.
        while (!sortedCache.isEmpty() && sortedCache.get(0).getElement().getTimestamp() < currentTimeMillis - expirationMillis) {
            ElementWithId elementWithId = sortedCache.remove(0);
            fastAccessCache.remove(elementWithId.getId());
        }
    }

    private class ElementWithId {
        private ElementWithTimestamp element;
        private I id;

        ElementWithId(ElementWithTimestamp element, I id) {
            this.element = element;
            this.id = id;
        }

        I getId() {
            return id;
        }

        ElementWithTimestamp getElement() {
            return element;
        }
    }

    private class ElementWithTimestamp {
        private E element;
        private long timestamp;

        ElementWithTimestamp(E element, long timestamp) {
            this.element = element;
            this.timestamp = timestamp;
        }

        long getTimestamp() {
            return timestamp;
        }

        E getElement() {
            return element;
        }
    }
}
