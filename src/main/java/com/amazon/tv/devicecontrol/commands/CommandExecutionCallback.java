/*
 * Partial CommandListener that stores the executed flag and the last onCompleted verdict, leaving
 * onSuccess and onFail to subclasses.
 */
package com.amazon.tv.devicecontrol.commands;

public abstract class CommandExecutionCallback implements CommandListener {

    boolean isExecuted;
    /**
     * Stays null until onCompleted runs.
     */
    Boolean timestampCorrect;

    @Override
    public boolean isExecuted() {
        return isExecuted;
    }

    public Boolean getTimestampCorrect() {
        return timestampCorrect;
    }

    @Override
    public void setExecuted(boolean isExecuted) {
        this.isExecuted = isExecuted;
    }

    @Override
    public void onCompleted(Boolean timestampCorrect) {
        this.timestampCorrect = timestampCorrect;
    }
}
