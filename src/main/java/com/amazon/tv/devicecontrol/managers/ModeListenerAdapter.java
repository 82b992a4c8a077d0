/*
 * Abstract ModeListener base that makes onEarconDetectionComplete a no-op, so subclasses need not
 * implement it.
 */
package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.commons.DeviceControlApi;

public abstract class ModeListenerAdapter implements DeviceControlApi.ModeListener {
    @Override
    public void onEarconDetectionComplete() {}
}
