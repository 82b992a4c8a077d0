package com.amazon.tv.devicecontrol.commands;

public interface CommandListener {

    /**
     * Called when event occurs
     */
    void onSuccess();

    /**
     * Called when event failed
     *
     * @param commandError additional information of occurred error
     */
    void onFail(CommandError commandError);

    /**
     * Called when the command has completed
     */
    void onCompleted(Boolean timestampCorrected);

    /**
     * @return whether the command was executed
     */
    boolean isExecuted();

    /**
     * Command sets this from the response right before calling onSuccess or onFail.
     */
    void setExecuted(boolean executed);
}
