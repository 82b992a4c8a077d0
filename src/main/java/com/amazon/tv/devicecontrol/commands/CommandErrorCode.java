/*
 * Fixed error causes, each with the numeric code that CommandError copies.
 */
package com.amazon.tv.devicecontrol.commands;

public enum CommandErrorCode {
    NOT_INITIALIZED (101),
    SERVICE_DISCONNECTED (102),
    STALE_REQUEST (103);

    private int id;

    public int getId() {
        return id;
    }

    CommandErrorCode(int id) {
        this.id = id;
    }
}
