// Stand-in for the TV settings client's answer for a boolean setting.
package com.amazon.tv.tvtweak.client;

public class BoolResponse extends Response {
    private final boolean boolValue;

    BoolResponse(Metadata metadata, boolean boolValue) {
        super(metadata);
        this.boolValue = boolValue;
    }

    public boolean getBoolValue() {
        return boolValue;
    }
}
