/*
 * Names an experiment and gives the treatment to fall back on.
 */
package com.amazon.tv.devicecontrol.weblab;

public interface WeblabDefinition {
    WeblabTreatment getDefaultWeblabTreatment();

    String getWeblabName();
}
