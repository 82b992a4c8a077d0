/*
 * Changes the channel by building a change-channel directive with DccDirectiveFactory and running
 * it through the inherited executeDirective.
 */
package com.amazon.tv.devicecontrol.api.controller.impl;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.api.controller.ChannelController;
import com.amazon.tv.devicecontrol.commands.ApiCallback;
import com.amazon.tv.devicecontrol.dcc.DccDirectiveFactory;
import com.amazon.tv.devicecontrol.managers.ActivityManager;

public class DccChannelController extends BaseDccFireTvController implements ChannelController {

    private static final String TAG = "DccChannelController";

    private final ActivityManager activityManager;

    public DccChannelController(DccDirectiveExecutor dccDirectiveExecutor, ActivityManager activityManager) {
        super(dccDirectiveExecutor);
        this.activityManager = activityManager;
    }

    @Override
    public void tryChangeChannel(String activityId, String channel, ApiCallback callback) {
        Activity activityToLaunch = activityManager.getActivityById(activityId);
        // An unknown activityId only skips this step. Otherwise the current activity is set to the
        // found activity's type without activating it. The directive below is executed for the
        // given id in both cases.
        if (activityToLaunch != null) {
            activityManager.setCurrentActivityByTypeWithoutActivating(activityToLaunch.getActivityType());
        }
        executeDirective(DccDirectiveFactory.createChangeChannelDirective(activityId, channel), callback);
    }

}
