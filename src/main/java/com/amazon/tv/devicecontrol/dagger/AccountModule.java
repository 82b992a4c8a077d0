/*
 * Declares an abstract method that takes an AccountChangeHandlerImpl and hands it out as the
 * AccountChangeHandler type, so nothing is built here.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.receivers.AccountChangeHandler;
import com.amazon.tv.devicecontrol.receivers.AccountChangeHandlerImpl;

public abstract class AccountModule
{
    public abstract AccountChangeHandler provideAccountChangeHandler(AccountChangeHandlerImpl bean);
}
