/*
 * Base for every protocol descriptor, holding the command limit and the separation between
 * submitted commands. Both fields are protected and can be changed after construction.
 */
package com.amazon.tv.devicecontrol.protocols.descriptors;

public abstract class ProtocolDescriptor {

    protected int commandLimit;
    protected long submitSeparation;

    public void setCommandLimit(int commandLimit) {
        this.commandLimit = commandLimit;
    }

    public void setSubmitSeparation(long submitSeparation) {
        this.submitSeparation = submitSeparation;
    }

    public long getSubmitSeparation() { return submitSeparation; }

    public int getCommandLimit() { return commandLimit; }

    public ProtocolDescriptor(int commandLimit, int submitSeparation) {
        this.commandLimit = commandLimit;
        // The int argument widens to long, while setSubmitSeparation accepts a full long.
        this.submitSeparation = submitSeparation;
    }
}
