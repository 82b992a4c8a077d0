/*
 * Keeps the pending ring requests and the active track requests for devices, keyed by address,
 * plus a stable index per tracked address. Adds, lookups and bulk iteration are synchronized on
 * the instance, so an action passed to a forEach method runs while that monitor is held and must
 * not block on a thread that needs it. Ring requests are one-shot: they leave the set when matched
 * or when processed in bulk. Track requests stay and only have their callback replaced.
 */
package com.amazon.tv.devicecontrol.findmy;

import com.amazon.tv.devicecontrol.util.Action;
import com.amazon.tv.devicecontrol.util.ListUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActiveRequests {

    /**
     * Only grows: an address gets the next position the first time it is tracked and keeps it,
     * since nothing here removes entries. Copy-on-write lets getMacAddressIndex read it without
     * the lock.
     */
    private final List<String> macAddressIndexList = new CopyOnWriteArrayList<>();
    /**
     * Each set holds at most one request per address string, because FindMyRequest equality uses
     * only that string.
     */
    private final Set<FindMyRequest<TrackCallback>> trackRequests = new HashSet<>();
    private final Set<FindMyRequest<RingCallback>> ringRequests = new HashSet<>();

    public synchronized FindMyRequest addRingRequest(String macAddressStr, RingCallback callback) {
        FindMyRequest request = new FindMyRequest<>(macAddressStr, callback);
        ringRequests.add(request);
        return request;
    }

    /**
     * A repeat call for an address already tracked keeps the existing request, its state and its
     * index, and swaps in the new callback. For example, two track calls for one address leave a
     * single request whose callback is the second one.
     */
    public synchronized FindMyRequest addTrackRequest(String macAddressStr, TrackCallback callback) {
        FindMyRequest request = findTrackRequest(FindMyUtils.hexToShortArray(macAddressStr));
        if (request == null) {
            request = new FindMyRequest<>(macAddressStr, callback);
            trackRequests.add(request);
            assignIndexToAddress(macAddressStr);
        } else {
            request.setCallback(callback);
        }

        return request;
    }

    /**
     * Runs the action on every ring request and then empties the set in one locked step, so no
     * request added in between is cleared without being processed.
     */
    public synchronized void processAndReleaseRingRequests(Action<FindMyRequest<RingCallback>> action) {

        forEach(ringRequests, action);

        ringRequests.clear();
    }

    public void forEachRingRequests(Action<FindMyRequest<RingCallback>> action) {
        forEach(ringRequests, action);
    }

    public void forEachTrackRequests(Action<FindMyRequest<TrackCallback>> action) {
        forEach(trackRequests, action);
    }

    synchronized private <T> void forEach(Set<FindMyRequest<T>> requests, Action<FindMyRequest<T>> action) {
        for (FindMyRequest<T> request : requests) {
            action.execute(request);
        }
    }

    public synchronized FindMyRequest<TrackCallback> findTrackRequest(short[] macAddress) {
        return getRequest(trackRequests, macAddress);
    }

    /**
     * Removing the match means a ring result for an address reaches at most one request; callers
     * get null when nothing matches.
     */
    public synchronized FindMyRequest<RingCallback> findAndRemoveRingRequest(short[] macAddress) {
        FindMyRequest request = getRequest(ringRequests, macAddress);

        if (request != null) {
            ringRequests.remove(request);
        }

        return request;
    }

    /**
     * Matches on the address arrays with Arrays.equals, since arrays otherwise compare by
     * identity.
     */
    private <T> FindMyRequest<T> getRequest(Set<FindMyRequest<T>> requestSet, short[] macAddress) {
        return ListUtils.firstOrDefault(requestSet, (FindMyRequest<T> request) -> Arrays.equals(request.getMacAddress(), macAddress));
    }

    private void assignIndexToAddress(String macAddressStr) {
        if (!macAddressIndexList.contains(macAddressStr)) {
            macAddressIndexList.add(macAddressStr);
        }
    }

    /**
     * Returns -1 for an address that was never tracked.
     */
    public int getMacAddressIndex(String macAddressStr) {
        return macAddressIndexList.indexOf(macAddressStr);
    }
}
