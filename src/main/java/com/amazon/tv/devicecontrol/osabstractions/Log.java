/*
 * Each priority from wtf down to v has a two-argument form and a form that also takes a Throwable.
 * Implementations decide where output goes, since the interface fixes no format or filter.
 */
package com.amazon.tv.devicecontrol.osabstractions;

/**
 * Log sink behind util.Logger, one method per priority, with and without a throwable.
 */
public interface Log {
    void wtf(String tag, String msg);

    void wtf(String tag, String msg, Throwable t);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable t);

    void w(String tag, String msg);

    void w(String tag, String msg, Throwable t);

    void i(String tag, String msg);

    void i(String tag, String msg, Throwable t);

    void d(String tag, String msg);

    void d(String tag, String msg, Throwable t);

    void v(String tag, String msg);

    void v(String tag, String msg, Throwable t);
}
