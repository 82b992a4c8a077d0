/*
 * Bridges the DCC core's logging calls to the app's Logger, one to one by level: error to e, warn
 * to w, info to i, debug to d and verbose to v. Each overload that takes a Throwable passes it
 * along with the tag and message.
 */
package com.amazon.tv.devicecontrol.dcc;

import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.devicecontrolcore.plugins.DccLoggerPlugin;

/**
 * A class used for DCC logging.
 *
 */
public class DccLoggerImpl implements DccLoggerPlugin {

    @Override
    public void logError(String tag, String msg) {
        Logger.e(tag, msg);
    }

    @Override
    public void logError(String tag, String msg, Throwable e) {
        Logger.e(tag, msg, e);
    }

    @Override
    public void logWarn(String tag, String msg) {
        Logger.w(tag, msg);
    }

    public void logWarn(String tag, String msg, Throwable e) {
        Logger.w(tag, msg, e);
    }

    @Override
    public void logInfo(String tag, String msg) {
        Logger.i(tag, msg);
    }

    public void logInfo(String tag, String msg, Throwable e) {
        Logger.i(tag, msg, e);
    }

    public void logDebug(String tag, String msg) {
        Logger.d(tag, msg);
    }

    public void logDebug(String tag, String msg, Throwable e) {
        Logger.d(tag, msg, e);
    }

    @Override
    public void logVerbose(String tag, String msg) {
        Logger.v(tag, msg);
    }

    public void logVerbose(String tag, String msg, Throwable e) {
        Logger.v(tag, msg, e);
    }

}
