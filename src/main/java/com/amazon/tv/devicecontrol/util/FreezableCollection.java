/*
 * Wraps a collection supplied by the caller so that, once freeze() is called, adds, removes or
 * both are refused, depending on which factory built the wrapper. add and remove check the frozen
 * flag and change the collection while holding the shared read lock. freeze takes the write lock,
 * so it waits for changes already running, and no change begins while the flag is being set.
 * Freezing is one-way, because nothing clears the flag. size and iteration take no lock and reach
 * the wrapped collection directly.
 */
package com.amazon.tv.devicecontrol.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class FreezableCollection<E, C extends Collection<E>> implements Iterable<E> {

    private final C collection;
    private final AtomicBoolean freezed = new AtomicBoolean(false);
    private final ReadWriteLock rwlock = new ReentrantReadWriteLock();
    /**
     * Set by the factory: makeFreezable turns on both flags, makeFreezableOnAdd only this one, and
     * makeFreezableOnRemove only freezeOnRemove.
     */
    private final boolean freezeOnAdd;
    private final boolean freezeOnRemove;

    private FreezableCollection(final C collection, boolean freezeOnAdd, boolean freezeOnRemove) {
        this.collection = collection;
        this.freezeOnAdd = freezeOnAdd;
        this.freezeOnRemove = freezeOnRemove;
    }

    public static <E, C extends Collection<E>> FreezableCollection<E, C> makeFreezable(final C internalCollection) {
        return new FreezableCollection<E, C>(internalCollection, true, true);
    }

    public static <E, C extends Collection<E>> FreezableCollection<E, C> makeFreezableOnAdd(final C internalCollection) {
        return new FreezableCollection<E, C>(internalCollection, true, false);
    }

    public static <E, C extends Collection<E>> FreezableCollection<E, C> makeFreezableOnRemove(final C internalCollection) {
        return new FreezableCollection<E, C>(internalCollection, false, true);
    }

    public int size() {
        return collection.size();
    }

    public void freeze() {
        rwlock.writeLock().lock();
        try {
            freezed.set(true);
        } finally {
            rwlock.writeLock().unlock();
        }
    }

    public boolean isFrozen() {
        return freezed.get();
    }

    /**
     * When frozen with add-freezing on, returns false without touching the collection. Otherwise
     * it returns the wrapped collection's own result, so a set that already holds the element also
     * returns false, and the caller cannot tell the two cases apart.
     */
    public boolean add(E e) {
        rwlock.readLock().lock();
        try {
            if (freezed.get() && freezeOnAdd) {
                return false;
            }
            return collection.add(e);
        } finally {
            rwlock.readLock().unlock();
        }
    }

    /**
     * Follows the same rule for removal, so false can mean either that removes are frozen or that
     * the element was absent.
     */
    public boolean remove(E e) {
        rwlock.readLock().lock();
        try {
            if (freezed.get() && freezeOnRemove) {
                return false;
            }
            return collection.remove(e);
        } finally {
            rwlock.readLock().unlock();
        }
    }

    @Override
    public Iterator<E> iterator() {
        // Each call wraps a new iterator of the inner collection. hasNext and next pass straight
        // through without a lock, and only remove checks the freeze.
        return new FreezableCollectionIterator(collection.iterator());
    }

    public class FreezableCollectionIterator implements Iterator<E> {
        private final Iterator<E> iterator;

        private FreezableCollectionIterator(Iterator<E> iterator) {
            this.iterator = iterator;
        }

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public E next() {
            return iterator.next();
        }

        @Override
        public void remove() {
            // Checks the frozen flag and freezeOnRemove, and takes no lock. On a collection frozen
            // for removes the call returns silently and the element stays.
            if (isFrozen() && freezeOnRemove) {
                return;
            }
            iterator.remove();
        }
    }

}
