/*
 * Sets a PatchManager's patches list and thread pool by assigning its fields directly.
 */
package com.amazon.tv.devicecontrol.patch;

import java.util.List;
import java.util.concurrent.ExecutorService;

public final class PatchManager_MembersInjector {
    public static void injectPatches(PatchManager manager, List<VersionPatch> patches) {
        manager.patches = patches;
    }

    public static void injectThreadPool(PatchManager manager, ExecutorService threadPool) {
        manager.threadPool = threadPool;
    }
}
