/*
 * Wraps the Android TvInputManager to look up TV inputs by package and to fan out input state
 * changes. The constructor registers this object as the manager's callback, so the system's
 * callbacks arrive here from then on. Listeners added with registerCallback receive each
 * onInputStateChanged; the other callbacks only log. getTvInputUri combines the package lookup
 * with TvContract to build the channels URI for the first input of a package.
 */
package com.amazon.tv.devicecontrol.tvinput.configuration;

import android.media.tv.TvContract;
import android.media.tv.TvInputInfo;
import android.media.tv.TvInputManager;
import android.net.Uri;
import android.os.Handler;

import com.amazon.tv.devicecontrol.exceptions.TvInputIdNotFoundException;
import com.amazon.tv.devicecontrol.ftvehandler.InputUriProvider;
import com.amazon.tv.devicecontrol.tvinput.playback.StbTvInputCallback;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class TvInputManagerWrapper extends TvInputManager.TvInputCallback implements InputUriProvider {

    private static final String TAG = "STI_TvInputWrap";

    private final TvInputManager tvInputManager;
    /**
     * Listener set guarded by synchronizing on the set itself; a HashSet keeps one entry per
     * listener, so registering it twice has no extra effect.
     */
    private Set<StbTvInputCallback> tvInputCallbacks = new HashSet<>();

    public TvInputManagerWrapper(TvInputManager tvInputManager) {
        this.tvInputManager = tvInputManager;
        // A Handler built with no arguments binds to the calling thread's Looper, so the
        // constructor must run on a thread that has one.
        tvInputManager.registerCallback(this, new Handler());
    }

    /**
     * Given a package name, returns the ID of the first TvInput associated
     * with that package
     */
    public String getFirstTvInputId(final String targetPackage) throws TvInputIdNotFoundException {

        // Order follows the system input list, so the first match in that list is returned.
        final List<TvInputInfo> tvInputInfoList = findTvInputInfoList(targetPackage);
        if (tvInputInfoList.isEmpty()) {
            Logger.e(TAG, String.format("Could not find tvInput info pkg: %s", targetPackage));
            throw new TvInputIdNotFoundException("No tv input id availble");
        }
        return tvInputInfoList.get(0).getId();
    }

    /**
     * Find all the tv input info for a given package
     */
    public List<TvInputInfo> findTvInputInfoList(final String pkgName) {
        final List<TvInputInfo> tvInputInfos = tvInputManager.getTvInputList();

        // Filters the full system list by the owning service's package name; an empty result means
        // no input matched.
        final List<TvInputInfo> inputs = new ArrayList<>(1);
        for (TvInputInfo tvInputInfo: tvInputInfos) {
            final String appPkgName = getPackageName(tvInputInfo);
            // Calling equals on pkgName means a null pkgName throws here rather than matching
            // nothing.
            if (pkgName.equals(appPkgName)) {
                inputs.add(tvInputInfo);
            }
        }
        return inputs;
    }

    /**
     * Get a tvinput's package name
     */
    String getPackageName(TvInputInfo info) {
        return info.getServiceInfo().packageName;
    }

    public int getInputState(String inputId) {
        return tvInputManager.getInputState(inputId);
    }

    public void registerCallback(StbTvInputCallback callback) {
        synchronized (tvInputCallbacks) {
            tvInputCallbacks.add(callback);
        }
    }

    public void unregisterCallback(StbTvInputCallback callback) {
        synchronized (tvInputCallbacks) {
            tvInputCallbacks.remove(callback);
        }
    }

    @Override
    public void onInputStateChanged(String inputId, int state) {
        Logger.i(TAG, String.format(Locale.ROOT, "onInputStateChanged, inputId:%s, state:%d", inputId, state));
        // Listeners are called while holding the lock, so a listener that registers or unregisters
        // from another thread blocks until delivery ends.
        synchronized (tvInputCallbacks) {
            for (StbTvInputCallback insertCallback : tvInputCallbacks) {
                insertCallback.onInputStateChanged(inputId, state);
            }
        }
    }

    @Override
    public void onInputAdded(String inputId) {
        Logger.i(TAG, String.format("onInputAdded, inputId: %s", inputId));
    }

    @Override
    public void onInputRemoved(String inputId) {
        Logger.i(TAG, String.format("onInputRemoved, inputId: %s", inputId));
    }

    @Override
    public void onInputUpdated(String inputId) {
        Logger.i(TAG, String.format("onInputUpdated, inputId: %s", inputId));
    }

    @Override
    public Uri getTvInputUri(String targetPackage) {
        // Returns null instead of throwing when the package has no input, so callers must handle a
        // null Uri.
        Uri uri = null;
        try {
            String tunerTvInputId = getFirstTvInputId(targetPackage);
            uri = TvContract.buildChannelsUriForInput(tunerTvInputId);
        } catch (TvInputIdNotFoundException exp) {
            Logger.e(TAG, String.format("Tv Input id is not found for target: %s exception:%s ", targetPackage, exp));
        }
        return uri;
    }
}
