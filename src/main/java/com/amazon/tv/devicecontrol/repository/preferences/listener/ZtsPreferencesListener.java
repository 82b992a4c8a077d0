/*
 * Lets callers register and deregister a callback that is invoked through onZtsEnabled.
 */
package com.amazon.tv.devicecontrol.repository.preferences.listener;

public interface ZtsPreferencesListener {

    void registerZtsEnabledListener(ZtsEnabledListener listener);

    void deregisterZtsEnabledListener(ZtsEnabledListener listener);

    interface ZtsEnabledListener {
        void onZtsEnabled();
    }

}
