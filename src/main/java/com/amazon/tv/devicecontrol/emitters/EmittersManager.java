/*
 * Fetches the account's emitters and tidies them before returning them, either synchronously or
 * through a callback. Each emitter is sorted by pairing status and by whether it is paired to this
 * device's DSN while Austin holds pair ids. Invalid emitters are reset to INACTIVE in the returned
 * list and, unless their status was UNKNOWN, deleted from the cloud. If no emitter counts as
 * connected while Austin still has pair ids, Austin is shut down. Pairing is handed to a
 * PairingEmitterController that shares the same service contract and executor.
 */
package com.amazon.tv.devicecontrol.emitters;

import com.amazon.tv.devicecontrol.austin.AustinDirector;
import com.amazon.tv.devicecontrol.commons.DeviceControlApi;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.networking.services.EmittersServiceContract;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * An internal class that manages emitters. Some of the responsibilities are:
 *  - Deleting inactive/failed etc. emitters.
 *  - Getting emitters from the emitters service.
 */
public class EmittersManager {

    private static final String TAG = "EmittersManager";

    private final EmittersServiceContract emittersServiceContract;
    private final PairingEmitterController pairingEmitterController;
    private final AustinDirector austinDirector;
    private final String localDsn;

    public EmittersManager(EmittersServiceContract emittersServiceContract,
                           Executor executor, AustinDirector austinDirector, String localDsn) {
        this.emittersServiceContract = emittersServiceContract;
        // The controller is built here rather than injected, so it always uses the same contract
        // as the fetch and delete calls.
        this.pairingEmitterController = new PairingEmitterController(emittersServiceContract, executor);
        this.austinDirector = austinDirector;
        this.localDsn = localDsn;
    }

    /**
     * Synchronously fetch emitters.
     *
     * @return The list of emitters.
     */
    public List<Dtos.Emitter> getEmitters() {
        List<Dtos.Emitter> emitters = emittersServiceContract.getEmitters();
        // Emitters in the returned list may have been changed by parseEmitters. Unlike the
        // callback version, a failed cloud delete does not change what this method returns.
        parseEmitters(emitters);
        return emitters;
    }

    /**
     * Asynchronously fetch emitters.
     * Calls the delegate's onSuccess method with the fetched emitters.
     */
    public void getEmitters(final DeviceControlApi.NetworkCallback<List<Dtos.Emitter>> callback) {
        // parseEmitters runs inside the service's onSuccess, so its delete calls, which return
        // synchronously, run on whichever thread delivers that callback.
        emittersServiceContract.getEmitters(new DeviceControlApi.NetworkCallback<List<Dtos.Emitter>>() {

            @Override
            public void onResponseError() {
                callback.onResponseError();
            }

            @Override
            public void onSuccess(List<Dtos.Emitter> emitters) {
                // If any delete fails, the caller gets onFail instead of the list, even though the
                // list was fetched.
                if (parseEmitters(emitters)) {
                    callback.onSuccess(emitters);
                } else {
                    Logger.e(TAG, "Failed to delete emitter from cloud");
                    callback.onFail();
                }
            }

            @Override
            public void onFail() {
                callback.onFail();
            }
        });
    }

    /**
     * Asynchronously pairs an emitter to a FTV device.
     */
    public void pair(String emitterId, DeviceControlApi.Callback callback) {
        pairingEmitterController.pair(emitterId, callback);
    }

    /**
     * The invalid check runs first, so an emitter is never put in both lists. A CONNECTED emitter
     * paired to another DSN lands in neither list.
     */
    private void filterEmitters(List<Dtos.Emitter> emitters, List<Dtos.Emitter> emittersToDelete, List<Dtos.Emitter> connectedEmitters) {
        for (Dtos.Emitter emitter : emitters) {
            if (isEmitterInInvalidState(emitter)) {
                unPairEmitter(emitter, emittersToDelete);
            } else if (isEmitterConnected(emitter)) {
                connectedEmitters.add(emitter);
            }
        }
    }

    private boolean parseEmitters(List<Dtos.Emitter> emitters) {
        List<Dtos.Emitter> emittersToDelete = new ArrayList<>();
        List<Dtos.Emitter> connectedEmitters = new ArrayList<>();

        filterEmitters(emitters, emittersToDelete, connectedEmitters);

        // no emitter is connected while austin is still paired: shut austin down
        if (connectedEmitters.size() == 0 && !austinDirector.getPairIds().isEmpty()) {
            Logger.i(TAG, "There are no connected emitters shutdown austin");
            austinDirector.shutdown();
        } else if (connectedEmitters.size() > 1) {
            Logger.wtf(TAG, "We have multiple graspas connected to one account!");
        }

        // Deletion runs after the Austin check, so a failed delete does not stop a shutdown that
        // has already happened.
        return deleteEmitters(emittersToDelete);
    }

    /**
     * Stops at the first failed delete, so later emitters are not attempted; an empty list returns
     * true.
     */
    private boolean deleteEmitters(List<Dtos.Emitter> emittersToBeDeleted) {
        for (Dtos.Emitter emitter : emittersToBeDeleted) {
            if (!emittersServiceContract.delete(emitter.getId())) {
                return false;
            }
        }
        return true;
    }

    private void unPairEmitter(Dtos.Emitter emitterToBeDeleted, List<Dtos.Emitter> emittersToDelete) {
        // The status is read before it is overwritten below. Reading it afterwards would always
        // give INACTIVE and delete the UNKNOWN emitters as well.
        if (!isEmitterInStatus(emitterToBeDeleted.getPairingStatus(), "UNKNOWN")) {
            emittersToDelete.add(emitterToBeDeleted);
        }
        emitterToBeDeleted.setPairingStatus("INACTIVE");
        emitterToBeDeleted.setEmitterMode(Dtos.EmitterMode.UNDEFINED);
    }

    /**
     * returns true if we have an emitter that should be removed
     * false otherwise
     */
    private boolean isEmitterInInvalidState(Dtos.Emitter emitter) {
        // INACTIVE, FAILED and UNKNOWN are always invalid. CONNECTED or CONNECTING is invalid only
        // when the emitter is paired to this DSN and Austin has no pair ids.
        if (isEmitterInStatus(emitter.getPairingStatus(),
                "INACTIVE",
                "FAILED",
                "UNKNOWN")) {
            Logger.i(TAG, "Emitter Status - INVALID:" + emitter.getPairingStatus());
            return true;
        } else if (isEmitterInStatus(emitter.getPairingStatus(),
                "CONNECTED",
                "CONNECTING")
                && isEmitterAssociatedWithFireTv(emitter)
                && austinDirector.getPairIds().isEmpty()) {
            Logger.i(TAG, "Emitter Status - CONNECTED:" + emitter.getPairingStatus() + " but not paired with Austin");
            return true;
        } else {
            return false;
        }
    }

    /**
     * returns true if the graspa is connected to FireTV and Austin
     * false otherwise
     */
    private boolean isEmitterConnected(Dtos.Emitter emitter) {
        // Counts only emitters paired to this DSN while Austin has at least one pair id, which is
        // the opposite Austin condition from the second invalid case.
        return isEmitterInStatus(emitter.getPairingStatus(),
                "CONNECTED",
                "CONNECTING") && isEmitterPairedWithAustin(emitter);
    }

    private boolean isEmitterPairedWithAustin(Dtos.Emitter emitter) {
        return isEmitterAssociatedWithFireTv(emitter) && !austinDirector.getPairIds().isEmpty();
    }

    /**
     * returns true if the local device serial number matches the dsn in the record
     * false otherwise
     */
    private boolean isEmitterAssociatedWithFireTv(Dtos.Emitter emitter) {
        // localDsn must not be null; a null paired DSN just gives false.
        return localDsn.equals(emitter.getPairedDsn());
    }

    /**
     * returns true if emitterStatus is one of the emitterStatuses
     */
    private static boolean isEmitterInStatus(String emitterStatus, String... emitterStatuses) {
        // Exact, case-sensitive match; a null emitterStatus matches nothing and returns false.
        for (String status : emitterStatuses) {
            if (status.equals(emitterStatus)) {
                return true;
            }
        }
        return false;
    }
}
