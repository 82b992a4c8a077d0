package com.amazon.tv.devicecontrol.commands;

import com.amazon.tv.devicecontrol.commands.responses.BaseCommandResponse;

/**
 * Like CommandListener, but both outcomes receive the full response.
 */
public interface CommandResponseListener<T extends BaseCommandResponse> {

    /**
     * Called when event occurs
     */
    void onSuccess(T commandResponse);

    /**
     * Called when event failed
     */
    void onFail(T commandResponse);
}
