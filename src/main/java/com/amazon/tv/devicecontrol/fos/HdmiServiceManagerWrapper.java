/*
 * Forwards isMediaPlaying to AmazonHdmiServiceManager.
 */
package com.amazon.tv.devicecontrol.fos;

import com.amazon.android.service.hdmi.AmazonHdmiServiceManager;
import com.amazon.tv.devicecontrol.exceptions.DcsRuntimeException;

public class HdmiServiceManagerWrapper implements HdmiServiceManagerApi {

    private final AmazonHdmiServiceManager manager;

    public HdmiServiceManagerWrapper(AmazonHdmiServiceManager amazonHdmiServiceManager) {
        manager = amazonHdmiServiceManager;
    }

    @Override public boolean isMediaPlaying() {
        // A null manager is accepted by the constructor and fails only when queried, with
        // DcsRuntimeException rather than a NullPointerException.
        if (manager == null) {
            throw new DcsRuntimeException("AmazonHdmiServiceManager is null!");
        }
        return manager.isMediaPlaying();
    }
}
