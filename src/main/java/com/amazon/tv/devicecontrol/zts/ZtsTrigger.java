/*
 * Source of ZTS launch events: enable hands it the callback to run, and disable withdraws it.
 */
package com.amazon.tv.devicecontrol.zts;

public interface ZtsTrigger {

    void enable(Runnable onZtsTrigger);

    void disable();
}
