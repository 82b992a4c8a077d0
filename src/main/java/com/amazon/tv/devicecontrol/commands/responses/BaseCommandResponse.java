package com.amazon.tv.devicecontrol.commands.responses;

import com.amazon.tv.devicecontrol.commands.CommandError;

/**
 * The response type that every command returns.
 *
 * @param <T> the type of data that can be provided by this response
 */
public abstract class BaseCommandResponse<T> {
    /**
     * The response error.
     */
    private CommandError commandError = new CommandError();

    /**
     * If is executed.
     */
    protected boolean isExecuted;

    /**
     * The data of the response.
     */
    protected T data;

    /**
     * If is success or not.
     */
    protected boolean success;

    /**
     * Holds reference for the next BaseCommandResponse.
     */
    private BaseCommandResponse nextResponse;

    /**
     * Setter for command error, available to subclasses.
     * @param commandError Error marshalled by subclasses
     */
    protected void setCommandError(CommandError commandError) { this.commandError = commandError; }

    /**
     * Returns true if this and all stacked responses have status success.
     * @return true if all responses are success, false otherwise
     */
    public boolean isSuccess() {
        // Success requires every response in the chain to succeed. The walk is recursive, so the
        // chain must end in a null nextResponse.
        return (success && (nextResponse == null || nextResponse.isSuccess()));
    }

    /**
     * Sets the status of the response.
     * @param isSuccess boolean, true for success
     */
    public void setSuccess(boolean isSuccess) {
        this.success = isSuccess;
    }

    /**
     * Returns the boolean about command being executed or not.
     * @return true if this or any stacked response was executed
     */
    public boolean isExecuted() {
        // Unlike isSuccess, one executed response anywhere in the chain is enough.
        return (isExecuted || nextResponse != null && nextResponse.isExecuted());
    }

    /**
     * Sets the boolean about command being executed or not.
     * @param isExecuted boolean, true for executed
     */
    public void setExecuted(boolean isExecuted) {
        this.isExecuted = isExecuted;
    }

    /**
     * Gets the data of the response.
     *
     * @return the data.
     */
    public T getData() {
        return this.data;
    }

    /**
     * Set the data of the response.
     *
     * @param data the data.
     */
    public void setData(T data) {
        this.data = data;
    }

    /**
     * Set the next response.
     *
     * @param nextResponse the nextResponse
     */
    public void setNextResponse(BaseCommandResponse nextResponse) { this.nextResponse = nextResponse; }

    /**
     * If this response has a command error, returns it; otherwise crawls the nextResponse chain
     * and returns the first error found there.
     * @return CommandError of the response stack, or null if none is set
     */
    public CommandError getCommandError() {
        // commandError starts as a non-null instance, so the chain is only consulted after
        // setCommandError(null). Otherwise this response's own error always wins.
        return commandError == null ? (nextResponse == null ? null : nextResponse.getCommandError()) : commandError;
    }
}
