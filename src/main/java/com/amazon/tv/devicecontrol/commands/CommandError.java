/*
 * Error passed to CommandListener.onFail with a message and numeric code; Lombok's @Data adds
 * accessors, equals, hashCode and toString.
 */
package com.amazon.tv.devicecontrol.commands;

import lombok.Data;
import lombok.NonNull;

@Data
public class CommandError {
    private String errorMessage;
    private int errorCode;

    public CommandError(String errorMessage, int errorCode) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }

    /**
     * Copies the enum name and id, e.g. STALE_REQUEST gives code 103.
     */
    public CommandError(@NonNull CommandErrorCode commandErrorCode) {
        this.errorMessage = commandErrorCode.name();
        this.errorCode = commandErrorCode.getId();
    }

    public CommandError() {
    }

}
