/*
 * Feeds command sequences to a worker and tracks the ApiCallbacks waiting on each directive, keyed
 * by the directive_hash metadata of type 6 commands. runSequence stops the worker and checks what
 * it returns: an empty list means a fresh start, so stale callbacks are failed and the new
 * commands queued; otherwise the callback joins the tracked hashes and the leftover commands are
 * re-queued, merged with the new sequence by SequenceMerger only when a new hash appears. The
 * worker later calls onFinish, which fires and drops the callbacks for that hash.
 */
package com.amazon.tv.devicecontrol.dcc;

import com.amazon.tv.devicecontrol.commands.ApiCallback;
import com.amazon.tv.devicecontrol.dcc.sequencemerger.SequenceMerger;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrolcore.models.DccCommandWrap;
import com.amazon.tv.devicecontrolcore.models.DccCommandsContext;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SimpleCommandExecutor implements CommandExecutorInterface, InvocationCallbackListener {
    private static final String TAG = "SimpleCommandExecutor";

    private final CommandExecutorWorkerInterface worker;
    private final SequenceMerger sequenceMerger;

    /**
     * Directive hash to the callbacks awaiting it; entries leave through onFinish or all at once
     * through pruneAllCallbacks.
     */
    private final Map<String, List<ApiCallback>> callbackMap = new HashMap<>();

    public SimpleCommandExecutor(CommandExecutorWorkerInterface worker, SequenceMerger sequenceMerger){
        this.worker = worker;
        this.sequenceMerger = sequenceMerger;

        // Registers itself so the worker's completion reports reach onFinish.
        this.worker.setInvokeCallbackListener(this);
    }

    @Override
    public void runSequence(DccCommandsContext commandSequence, ApiCallback callback) {
        // A null sequence fails the callback with error 1 and leaves the worker untouched.
        if (commandSequence == null) {
            reportError(callback);
            return;
        }
        // The worker is stopped before anything new is queued; the list it returns decides between
        // starting fresh and merging.
        List<DccCommandWrap> workerCommands = worker.stop();

        // With the worker empty, callbacks still in the map are treated as stale and failed before
        // the new ones are registered.
        if(workerCommands.isEmpty()) {
            pruneAllCallbacks();
            addCallback(commandSequence, callback);
            run(commandSequence.getCommandWraps());
        } else {
            // Example: the worker holds commands for hash h1 and the new sequence also carries h1,
            // which already has callbacks; the callback is appended to h1, nothing is merged and
            // only the worker's commands are re-queued. If the sequence carries a new hash h2,
            // both lists are merged. A sequence with no type 6 command registers nothing and is
            // not merged.
            boolean isMerging = matchCallbackAndDetectsMerge(commandSequence, callback);
            List<DccCommandWrap> commands = isMerging ?
                     sequenceMerger.merge(workerCommands, commandSequence.getCommandWraps())
                    : workerCommands;

            run(commands);
        }
    }

    private void run(List<DccCommandWrap> commands) {
        for (DccCommandWrap wrap: commands) {
            worker.put(wrap);
        }
    }

    /**
     * Registers the callback under the directive hash of every command of type 6 in the sequence.
     * Returns true if at least one of these directives has no callbacks yet,
     * meaning the sequence has to be merged with the commands still in the worker.
     */
    private boolean matchCallbackAndDetectsMerge(DccCommandsContext sequence, ApiCallback callback) {
        boolean isMerging = false;

        for(DccCommandWrap commandWrap : sequence.getCommandWraps()) {

            if(commandWrap.getCommand().getType() == 6) {
                String directiveHash = commandWrap.getCommand().getMetadata().get("directive_hash");

                // An empty list counts as no callbacks, so the hash is treated as new and its list
                // replaced.
                if (callbackMap.get(directiveHash) == null || callbackMap.get(directiveHash).size() == 0) {
                    callbackMap.put(directiveHash, new LinkedList<ApiCallback>());
                    placeCallbackInMap(callback, directiveHash);
                    isMerging = true;
                } else {
                    placeCallbackInMap(callback, directiveHash);
                }
            }
        }

        return isMerging;
    }

    /**
     * Reports no merging; a hash occurring twice in one sequence gets the callback once per
     * occurrence, and a null callback still leaves an empty list for the hash.
     */
    private void addCallback(DccCommandsContext commandSequence, ApiCallback callback){
        for (DccCommandWrap commandWrap : commandSequence.getCommandWraps()) {
            if (commandWrap.getCommand().getType() == 6) {
                String directiveHash = commandWrap.getCommand().getMetadata().get("directive_hash");
                if (callbackMap.get(directiveHash) == null) {
                    callbackMap.put(directiveHash, new LinkedList<ApiCallback>());
                }
                placeCallbackInMap(callback, directiveHash);
            }
        }
    }

    /**
     * Package-level variant keyed directly by a hash, appending to the existing list or creating
     * one.
     */
    void addCallback(String metaHash, ApiCallback callback) {
        if(callbackMap.get(metaHash) == null){
            callbackMap.put(metaHash, new LinkedList<ApiCallback>());
        }
        callbackMap.get(metaHash).add(callback);
    }

    @Override
    public void onFinish(String appId, String directiveHash, String status) {
        // Each callback for the hash gets onSuccess when status is exactly "success", and error 1
        // for any other status.
        List<ApiCallback> list = callbackMap.get(directiveHash);
        if(list != null) {
            for (ApiCallback function : list) {
                if(status.equals("success")) {
                    function.onSuccess();
                }
                else{
                    reportError(function);
                }
            }
        }
        // The entry is removed even when absent, so a second report for the same hash fires
        // nothing.
        callbackMap.remove(directiveHash);
    }

    /**
     * Fails every tracked callback with error 1 and empties the map; an empty map is left alone
     * and nothing is logged.
     */
    private void pruneAllCallbacks() {

        if(callbackMap.size() != 0) {
            for(Map.Entry<String, List<ApiCallback>> entry : callbackMap.entrySet()) {
                if(entry.getValue() != null) {
                    for(ApiCallback function : entry.getValue()) {
                        function.onError(1);
                    }
                }
            }
            callbackMap.clear();
            Logger.w(TAG,"We encountered stale callbacks in callback Map !!!");
        }
    }

    /**
     * Null-tolerant error report with code 1.
     */
    private void reportError(ApiCallback callback) {
        if(callback != null) {
            callback.onError(1);
        }
    }

    /**
     * The hash must already have a list; null callbacks are skipped.
     */
    private void placeCallbackInMap(ApiCallback callback, String directiveHash) {
        if(callback != null) {
            callbackMap.get(directiveHash).add(callback);
        }
    }

    /**
     * Returns the live map itself, so changes made through it affect this executor.
     */
    Map<String, List<ApiCallback>> getActiveCallbacks() {
        return callbackMap;
    }
}
