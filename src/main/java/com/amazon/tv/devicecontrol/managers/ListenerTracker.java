package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Pair;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Tracks listeners (L) by filter (F, an iterable of state names I), with per-listener state S.
 * Four maps must stay in step: listener to (filter, state), filter to listeners, state name to
 * filters, and listener hash code to listener. Filters and listeners are HashMap keys, so equal
 * filters share one listener set.
 */
public abstract class ListenerTracker<L, F extends Iterable<I>, S, I> {
    private static final String TAG = "ListenerTracker";

    private final Map<I, Set<F>> stateProviderNameToFilterSetMap = new HashMap<>();
    private final Map<F, Set<L>> filterToListenerSetMap = new HashMap<>();
    private final Map<L, Pair<F, S>> listenerMap = new HashMap<>();
    private final Map<Integer, L> hashCodeToListenerMap = new HashMap<>();

    /**
     * Runs during field initialisation, before any subclass constructor body. getEmptyFilter must
     * therefore not read subclass fields.
     */
    private final F nullFilter = getEmptyFilter();

    
    protected abstract F getEmptyFilter();

    /**
     * This entry is removed again when its last listener unregisters. registerListener recreates
     * it as needed.
     */
    public ListenerTracker() {
        // Indicates that the filter matches all listeners.
        filterToListenerSetMap.put(nullFilter, new HashSet<>());
    }

    /**
     * Registers a state listener, the filter to be applied and a state associated with it.
     *
     * @param listener the listener which will receive state updates
     * @param filter   the filter to be applied; null means all state names.
     * @param state    the state associated with the listener.
     *
     * @return true if the listener was added, false otherwise
     */
    public boolean registerListener(L listener, F filter, S state) throws IllegalArgumentException {
        if (listener == null) {
            final String message = "registerListener(): null StateListener";
            Logger.e(TAG, message);
            throw new IllegalArgumentException(message);
        }

        // Listeners with no filter are all stored under nullFilter, so they share one listener
        // set.
        final F effectiveFilter = filter == null ? nullFilter : filter;

        // Add the listener to the listenerMap.
        synchronized (listenerMap) {
            // A second registration returns false and keeps the original filter and state.
            if (listenerMap.containsKey(listener)) {
                Logger.w(TAG, "Ignoring already registered StateListener.");
                return false;
            }

            listenerMap.put(listener, new Pair<>(effectiveFilter, state));
            // The key is listener.hashCode(). unregisterListener(String) parses that same number
            // back from its decimal text.
            hashCodeToListenerMap.put(listener.hashCode(), listener);
        }

        // Create the listener set if this filter has no listener yet.
        synchronized (filterToListenerSetMap) {
            Set<L> listenerSet = filterToListenerSetMap.get(effectiveFilter);
            if (listenerSet == null) {
                listenerSet = new HashSet<>();
                filterToListenerSetMap.put(effectiveFilter, listenerSet);
            }
            synchronized (listenerSet) {
                listenerSet.add(listener);
            }
        }

        // A null filter means all state names.
        if (filter != null) {
            synchronized (stateProviderNameToFilterSetMap) {
                for (I stateName : filter) {
                    Set<F> filterSet = stateProviderNameToFilterSetMap.get(stateName);
                    if (filterSet == null) {
                        filterSet = new HashSet<>();
                        stateProviderNameToFilterSetMap.put(stateName, filterSet);
                    }
                    synchronized (filterSet) {
                        filterSet.add(filter);
                    }
                }
            }
        }
        return true;
    }

    /**
     * Removes the listener from the list of registered listeners.
     *
     * @param listener the listener to remove.
     *
     * @return the state that was associated with this listener.
     */
    public S unregisterListener(L listener, boolean warn) {
        // Returns null for a null listener, an unregistered one, or one registered with null
        // state; callers cannot tell these cases apart.
        if (listener == null) {
            Logger.w(TAG, "unregisterListener(): null StateListener");
            return null;
        } else if (!listenerMap.containsKey(listener)) {
            if (warn) {
                Logger.w(TAG, "unregisterListener(): Ignoring non-registered StateListener.");
            }
            return null;
        }

        final Pair<F, S> registeredState = listenerMap.get(listener);
        final F filter = registeredState.first;
        final S state = registeredState.second;

        // Remove the listener from the filter --> listener map.
        synchronized (filterToListenerSetMap) {
            final Set<L> listenerSet = filterToListenerSetMap.get(filter);
            if (listenerSet != null) {
                synchronized (listenerSet) {
                    listenerSet.remove(listener);
                }

                // If the listener list is empty, remove this from the filter -> set map
                if (listenerSet.isEmpty()) {
                    synchronized (stateProviderNameToFilterSetMap) {
                        for (I state_name : filter) {
                            Set<F> filterSet = stateProviderNameToFilterSetMap.get(state_name);
                            if (filterSet != null) {
                                synchronized (filterSet) {
                                    filterSet.remove(filter);
                                }
                            }
                        }
                    }
                    filterToListenerSetMap.remove(filter);
                }
            }
        }

        //Remove the listener from the listener -> filter + state map.
        synchronized (listenerMap) {
            // Removed last, so the listener still counts as registered while the index cleanup
            // above runs.
            listenerMap.remove(listener);
            hashCodeToListenerMap.remove(listener.hashCode());
        }

        return state;
    }

    public void unregisterListener(String listenerHash) {
        if (listenerHash == null) {
            return;
        }

        // The text must be a decimal int, for example "-1530". Anything else, such as
        // "3000000000", which is outside int range, throws IllegalArgumentException.
        final int hashCode = getListenerHashCode(listenerHash);

        final L listener = hashCodeToListenerMap.get(hashCode);
        // An unknown hash is ignored without a log. A known one is removed with warnings enabled.
        if (listener != null)
            unregisterListener(listener, true);
    }


    /**
     * Returns the filters which apply to a given state name.
     *
     * @param stateName The state name
     *
     * @return the list of filters that apply to the given state name.
     */
    public Set<F> getFilters(final String stateName) {
        // A new set on every call. It always holds nullFilter, so all-names listeners match every
        // state name.
        final Set<F> filterSet = new HashSet<>();

        // Always add the empty filter.
        filterSet.add(nullFilter);

        // Add all filters registered for the state name
        addAllIfNotNull(filterSet, stateProviderNameToFilterSetMap.get(stateName));

        return filterSet;
    }

    /**
     * Returns the set of listeners which match a given filter.
     * NOTE: This also inserts the null filter listeners
     *
     * @param filter The filter object.
     *
     * @return the set of listeners which match the filter.
     */
    public Map<L, Pair<F, S>> getListenersForFilter(F filter) {
        // Collects listeners of an equal filter plus all nullFilter listeners. Keying by listener
        // means one found in both appears once, with its own registered filter and state as the
        // value.
        final Map<L, Pair<F, S>> listenersContainer = getEmptyListenersContainer();

        final Set<L> listenerSet = filterToListenerSetMap.get(filter);
        addAllIfNotNull(listenersContainer, listenerMap, listenerSet);

        // Add the listeners which are listening to all state names.
        final Set<L> nullFilterSet = filterToListenerSetMap.get(nullFilter);
        addAllIfNotNull(listenersContainer, listenerMap, nullFilterSet);

        return listenersContainer;
    }

    /**
     * Package-private hook that creates the result map for getListenersForFilter.
     */
    Map<L, Pair<F, S>> getEmptyListenersContainer() {
        return new HashMap<>();
    }


    /**
     * Used to update the map of listeners.
     *
     * @param l         the listener in the map.
     * @param newValues the values to be updated.
     */
    public void update(L l, Pair<F, S> newValues) {
        // Only this map entry changes; the filter indexes are not touched, so lookups by filter
        // still use the filter given at registration.
        listenerMap.put(l, newValues);
    }

    public boolean isEmpty() {
        return listenerMap.isEmpty();
    }

    /**
     * Copies into destCollection the entries of sourceMap for the given keys whose values are
     * not null, if both sourceMap and keys are not null (synchronized on keys).
     *
     * @param destCollection the map receiving the entries
     * @param sourceMap      it's null safe
     * @param keys           the keys to look up; it's null safe
     * @param <K>            keys type
     * @param <V>            values type
     */
    private <K, V> void addAllIfNotNull(Map<K, V> destCollection, Map<K, V> sourceMap, Set<K> keys) {
        if (sourceMap != null && keys != null) {
            // Locks on the same listener set that registerListener and unregisterListener lock
            // while they change it.
            synchronized (keys) {
                for (K key : keys) {
                    V value = sourceMap.get(key);
                    if (value != null) {
                        destCollection.put(key, value);
                    }
                }
            }
        }
    }

    /**
     * Adds all elements of a collection to a set if the collection is not null (synchronized).
     */
    private static <T> void addAllIfNotNull(Set<T> destCollection, Collection<? extends T> sourceCollection) {
        if (sourceCollection != null) {
            // Locks on the same filter set that register and unregister lock while they change it.
            synchronized (sourceCollection) {
                destCollection.addAll(sourceCollection);
            }
        }
    }

    /**
     * Returns the hashcode parsed from the string.
     */
    private int getListenerHashCode(String listenerHash) {
        int hashCode = 0;
        try {
            hashCode = Integer.parseInt(listenerHash);
        } catch (NumberFormatException e) {
            Logger.w(TAG, e.getMessage(), e);
            throw new IllegalArgumentException(e.getMessage());
        }
        return hashCode;
    }

}
