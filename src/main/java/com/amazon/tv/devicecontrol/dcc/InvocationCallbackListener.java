/*
 * Callback through which the worker reports a finished directive, by app id and directive hash,
 * with its status text.
 */
package com.amazon.tv.devicecontrol.dcc;

public interface InvocationCallbackListener {

    void onFinish(String appId, String directiveHash, String status);
}
