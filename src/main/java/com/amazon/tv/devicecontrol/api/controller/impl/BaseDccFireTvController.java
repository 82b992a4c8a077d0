package com.amazon.tv.devicecontrol.api.controller.impl;

import com.amazon.tv.devicecontrol.commands.ApiCallback;
import com.amazon.tv.devicecontrolcore.models.DccDirective;

/**
 * Shared base for the DCC controllers: it holds the DccDirectiveExecutor and gives subclasses
 * executeDirective, which hands a directive and its callback straight to that executor.
 */
class BaseDccFireTvController {

    private final DccDirectiveExecutor dccDirectiveExecutor;

    public BaseDccFireTvController(DccDirectiveExecutor dccDirectiveExecutor) {
        this.dccDirectiveExecutor = dccDirectiveExecutor;
    }

    void executeDirective(DccDirective directive, ApiCallback callback) {
        dccDirectiveExecutor.executeDirective(directive, callback);
    }
}
