/*
 * Wraps a list of commands to fire at once into a JSON body for Gson. The body carries an
 * enableSDS flag and a Context object holding the reason string.
 */
package com.amazon.tv.devicecontrol.remoteblaster;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;
import lombok.ToString;

/**
 * Class that wraps LuckyLCommands to be fired immediately.
 */
@Data
@ToString
class LuckyLInstantBlast {
    @SerializedName("enableSDS")
    private boolean enableSds = true;

    @SerializedName("InstantFire")
    private final List<LuckyLCommand> instantFire;

    @SerializedName("Context")
    private Context context;

    @Data
    private static class Context {
        /**
         * The reason why this blast is sent.
         */
        @SerializedName("Reason")
        private String reason;

        public Context(String reason) {
            this.reason = reason;
        }
    }

    /**
     * The passed enableSds replaces the field's initial value of true, and the reason is wrapped
     * in a new Context.
     */
    LuckyLInstantBlast(List<LuckyLCommand> instantFire, String reason, boolean enableSds) {
        this.instantFire = instantFire;
        this.context = new Context(reason);
        this.enableSds = enableSds;
    }
}
