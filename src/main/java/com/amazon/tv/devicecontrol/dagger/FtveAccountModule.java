/*
 * Abstract binding that maps the AccountChangeHandler type to an FtveAccountChangeHandler, with no
 * method body of its own.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.receivers.AccountChangeHandler;
import com.amazon.tv.devicecontrol.receivers.FtveAccountChangeHandler;

public abstract class FtveAccountModule {

    public abstract AccountChangeHandler provideAccountChangeHandler(FtveAccountChangeHandler bluetoothAccountChangeHandler);
}
