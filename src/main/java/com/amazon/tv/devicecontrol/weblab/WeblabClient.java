/*
 * Contract for looking up a treatment, with or without recording a trigger, and for deferring a
 * lookup until the backing client is ready.
 */
package com.amazon.tv.devicecontrol.weblab;

import com.amazon.tv.devicecontrol.util.function.Consumer;
import com.amazon.tv.devicecontrol.util.function.Function;

public interface WeblabClient {
    WeblabTreatment getTreatmentAndRecordTriggerFor(WeblabDefinition weblabDefinition);

    WeblabTreatment getTreatmentFor(WeblabDefinition weblabDefinition);

    void whenInitialized(Function<WeblabDefinition, WeblabTreatment> function, WeblabDefinition weblabDefinition, Consumer<WeblabTreatment> consumer);
}
