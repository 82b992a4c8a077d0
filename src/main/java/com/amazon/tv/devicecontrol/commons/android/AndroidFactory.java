/*
 * Abstracts creation of Android handlers, messengers, intent and bundle builders behind one
 * factory, with destroy() releasing whatever the implementation holds.
 */
package com.amazon.tv.devicecontrol.commons.android;

import android.os.Handler;
import android.os.Messenger;

public interface AndroidFactory {
    Handler createHandler();

    Handler createHandler(Handler.Callback callback);

    Handler createHandlerOnMainThread();

    Handler createHandlerOnMainThread(Handler.Callback callback);

    Messenger createMessenger(Handler handler);

    IntentBuilder intentBuilder();

    IntentBuilder intentBuilder(String action);

    BundleBuilder bundleBuilder();

    void destroy();
}
