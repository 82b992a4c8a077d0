package com.amazon.tv.devicecontrol.commands.responses;

import com.amazon.tv.devicecontrol.commands.CommandError;

/**
 * The general response type for a command that does not return data.
 *
 */
public class GeneralCommandResponse extends BaseCommandResponse<Object> {

    /**
     * Constructor.
     * @param isSuccess set success for command.
     */
    public GeneralCommandResponse(boolean isSuccess) {
        // Leaves isExecuted false and commandError at its default instance.
        this.success = isSuccess;
    }

    /**
     * Constructor.
     * @param isSuccess set success for command.
     * @param isExecuted set if command executed.
     */
    public GeneralCommandResponse(boolean isSuccess, boolean isExecuted) {
        // Leaves commandError at its default instance.
        this.success = isSuccess;
        setExecuted(isExecuted);
    }

    /**
     * Constructor with CommandError
     * @param isSuccess set success for command
     * @param error error information for the command.
     */
    public GeneralCommandResponse(boolean isSuccess, CommandError error) {
        // A null error here makes getCommandError fall through to the next response in the chain.
        this.success = isSuccess;
        setCommandError(error);
    }
}
