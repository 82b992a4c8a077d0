/*
 * Answers experiment-treatment queries through a mobile weblab client that is supplied later,
 * returning each definition's default treatment until then. Callers that need a value only once
 * the client exists register a function and consumer through whenInitialized. These run at once if
 * the client is already set; otherwise they are queued and replayed in registration order by
 * initialize. Both paths hold this object's lock, so a registration cannot fall between the client
 * being set and the queue being drained.
 */
package com.amazon.tv.devicecontrol.weblab;

import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrol.util.Optional;
import com.amazon.tv.devicecontrol.util.function.Consumer;
import com.amazon.tv.devicecontrol.util.function.Function;
import com.amazon.weblab.mobile.IMobileWeblab;
import com.amazon.weblab.mobile.IMobileWeblabClient;
import com.amazon.weblab.mobile.IMobileWeblabTreatmentAndTriggerResult;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DcsWeblabClient implements WeblabClient {
    private static final String TAG = "DcsWeblabClient";
    /**
     * Callbacks registered before initialize; initialize drains the list once.
     */
    private final List<CallGroup> calls = new CopyOnWriteArrayList<>();
    /**
     * Empty until initialize; while empty, both getters return the definition's default treatment.
     */
    private Optional<IMobileWeblabClient> mobileWeblabClientOptional = Optional.empty();

    private static class CallGroup {
        private final Consumer<WeblabTreatment> consumer;
        private final Function<WeblabDefinition, WeblabTreatment> function;
        private final WeblabDefinition weblab;

        public CallGroup(Function<WeblabDefinition, WeblabTreatment> function, WeblabDefinition weblabDefinition, Consumer<WeblabTreatment> consumer) {
            this.function = function;
            this.weblab = weblabDefinition;
            this.consumer = consumer;
        }
    }

    @Override
    public WeblabTreatment getTreatmentFor(WeblabDefinition weblabDefinition) {
        Logger.i(TAG, "getTreatmentFor " + weblabDefinition.getWeblabName());
        // Once a client exists, a treatment name matching no enum constant becomes UNDEF rather
        // than the definition's default.
        return this.mobileWeblabClientOptional.map(client -> client.getWeblab(weblabDefinition.getWeblabName()))
                .map(IMobileWeblab::getTreatmentAssignment).map(WeblabTreatment::forTreatmentName)
                .peek(treatment -> Logger.i(TAG, "Returning treatment " + String.valueOf(treatment)))
                .orElseGet(() -> {
                    Logger.i(TAG, "Returning default treatment " + weblabDefinition.getDefaultWeblabTreatment());
                    return weblabDefinition.getDefaultWeblabTreatment();
                });
    }

    @Override
    public WeblabTreatment getTreatmentAndRecordTriggerFor(WeblabDefinition weblabDefinition) {
        Logger.i(TAG, "getTreatmentAndRecordTriggerFor " + weblabDefinition.getWeblabName());
        // Same chain as getTreatmentFor, but the lookup goes through getTreatmentAndRecordTrigger
        // on the weblab. Before initialize, no weblab call is made at all.
        return this.mobileWeblabClientOptional.map(client -> client.getWeblab(weblabDefinition.getWeblabName()))
                .map(IMobileWeblab::getTreatmentAndRecordTrigger)
                .map(IMobileWeblabTreatmentAndTriggerResult::getTreatment).map(WeblabTreatment::forTreatmentName)
                .peek(treatment -> Logger.i(TAG, "Returning treatment " + String.valueOf(treatment)))
                .orElseGet(() -> {
                    Logger.i(TAG, "Returning default treatment " + weblabDefinition.getDefaultWeblabTreatment());
                    return weblabDefinition.getDefaultWeblabTreatment();
                });
    }

    @Override
    public void whenInitialized(Function<WeblabDefinition, WeblabTreatment> function, WeblabDefinition weblabDefinition, Consumer<WeblabTreatment> consumer) {
        synchronized (this) {
            if (this.mobileWeblabClientOptional.isPresent()) {
                // The result goes straight to the consumer on the caller's thread while this
                // object's lock is still held.
                consumer.accept(function.apply(weblabDefinition));
            } else {
                this.calls.add(new CallGroup(function, weblabDefinition, consumer));
            }
        }
    }

    public synchronized void initialize(IMobileWeblabClient iMobileWeblabClient) {
        // Once a client is present, further calls return without replacing it or touching the
        // queue.
        if (!this.mobileWeblabClientOptional.isPresent()) {
            this.mobileWeblabClientOptional = Optional.ofNullable(iMobileWeblabClient);
            // The client is assigned before the loop, so queued functions that query this object
            // see it. Each callback runs on the initializing thread under the lock.
            for (CallGroup callGroup : this.calls) {
                callGroup.consumer.accept(callGroup.function.apply(callGroup.weblab));
            }
            // No registration can slip in between the loop and this clear, because whenInitialized
            // needs the same lock.
            this.calls.clear();
        }
    }
}
