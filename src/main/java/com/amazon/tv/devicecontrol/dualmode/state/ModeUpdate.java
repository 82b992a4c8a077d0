/*
 * Mutable record of one mode change: a function name, time values kept as strings, two numeric
 * timestamps and the ModeProviderState metadata behind the change. Fields are package-private, so
 * code in this package can read and write them without the accessors. The copy constructor assigns
 * each field directly, so the copy shares the metadata object rather than calling its copy method.
 */
package com.amazon.tv.devicecontrol.dualmode.state;

public class ModeUpdate implements State {
    /**
     * Boxed so it stays null when never set, unlike nowTimestamp, which defaults to 0.
     */
    Long lastUpdatedTimestamp;
    String function;
    String timeFromBoot;
    String nowFromBoot;
    long nowTimestamp;
    String timeAbsolute;
    String lastingTime;
    ModeProviderState metadata;

    public void setFunction(String function) {
        this.function = function;
    }

    public void setLastUpdatedTimestamp(Long lastUpdatedTimestamp) {
        this.lastUpdatedTimestamp = lastUpdatedTimestamp;
    }

    public void setLastingTime(String lastingTime) {
        this.lastingTime = lastingTime;
    }

    public void setMetadata(ModeProviderState metadata) {
        this.metadata = metadata;
    }

    public void setNowFromBoot(String nowFromBoot) {
        this.nowFromBoot = nowFromBoot;
    }

    public void setNowTimestamp(long nowTimestamp) {
        this.nowTimestamp = nowTimestamp;
    }

    public void setTimeAbsolute(String timeAbsolute) {
        this.timeAbsolute = timeAbsolute;
    }

    public void setTimeFromBoot(String timeFromBoot) {
        this.timeFromBoot = timeFromBoot;
    }

    @Override
    public String toString() {
        // Metadata prints through its own toString, or "null" when absent.
        return "ModeUpdate(lastUpdatedTimestamp=" + getLastUpdatedTimestamp() + ", function=" + getFunction()
                + ", timeFromBoot=" + getTimeFromBoot() + ", nowFromBoot=" + getNowFromBoot()
                + ", nowTimestamp=" + getNowTimestamp() + ", timeAbsolute=" + getTimeAbsolute()
                + ", lastingTime=" + getLastingTime() + ", metadata=" + getMetadata() + ")";
    }

    public Long getLastUpdatedTimestamp() {
        return lastUpdatedTimestamp;
    }

    public String getFunction() {
        return function;
    }

    public String getTimeFromBoot() {
        return timeFromBoot;
    }

    public String getNowFromBoot() {
        return nowFromBoot;
    }

    public long getNowTimestamp() {
        return nowTimestamp;
    }

    public String getTimeAbsolute() {
        return timeAbsolute;
    }

    public String getLastingTime() {
        return lastingTime;
    }

    public ModeProviderState getMetadata() {
        return metadata;
    }

    public ModeUpdate() {
    }

    /**
     * Changing the metadata's arrays through either object shows in both, since the reference is
     * shared.
     */
    public ModeUpdate(ModeUpdate that) {
        this.lastUpdatedTimestamp = that.lastUpdatedTimestamp;
        this.function = that.function;
        this.timeFromBoot = that.timeFromBoot;
        this.nowFromBoot = that.nowFromBoot;
        this.nowTimestamp = that.nowTimestamp;
        this.timeAbsolute = that.timeAbsolute;
        this.lastingTime = that.lastingTime;
        this.metadata = that.metadata;
    }
}
