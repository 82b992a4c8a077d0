package com.amazon.tv.devicecontrol.commands;

/**
 * Api callback interface used to handle command execution result in asynchronous execution.
 */
public interface ApiCallback {

    /**
     * These are the codes passed to onError. An aggregate of commands reports only GENERIC_ERROR,
     * whichever subcommand failed.
     */
    int GENERIC_ERROR = 1;

    int ACTIVITY_NOT_FOUND = 2;

    int DCS_DISABLED = 3;

    int NO_VOLUME_CHANGER_DEVICE = 4;

    int NO_CHANNEL_CHANGER_DEVICE = 5;

    /**
     * Handle successful execution
     */
    public void onSuccess();

    /**
     * Handle error result
     *
     * @param code error code, one of the error constants of {@link ApiCallback}
     */
    public void onError(int code);

    /**
     * Handle onCompleted callback in form of a boolean stating whether timestamp of operation is correct
     *
     * @param timestampIsCorrect Boolean indicating whether there are problems with timestamping of sent operation or if it's correct. Optional parameter.
     */
    public void onCompleted(Boolean timestampIsCorrect);

    /**
     * Sets if the command was executed during the action.
     *
     * @param executed Boolean representing action success
     */
    void setExecuted(boolean executed);

    /**
     * Checks if command was executed.
     *
     * @return Boolean indicating action successfulness
     */
    boolean isExecuted();
}
