/*
 * Shared flag plus a list of functions registered during a burst, all guarded by one lock.
 * trackFunction records a function only while a burst is in progress and returns whether it did.
 * burstStopped interrupts every recorded function, empties the list and clears the flag.
 */
package com.amazon.tv.devicecontrol.burstapi.executor;

import com.amazon.tv.devicecontrol.commands.function.BurstFunction;

import java.util.LinkedList;
import java.util.List;

public class BurstExecutorManager {

    private final Object lock = new Object();
    private final List<BurstFunction> burstFunctions = new LinkedList<>();
    private boolean burstInProgress = false;

    public boolean trackFunction(final BurstFunction fun) {
        synchronized (lock) {
            if (burstInProgress) {
                burstFunctions.add(fun);
            }
            return burstInProgress;
        }
    }

    public void burstStarted() {
        synchronized (lock) {
            burstInProgress = true;
        }
    }

    public void burstStopped() {
        synchronized (lock) {
            for (BurstFunction fun : burstFunctions) {
                fun.interrupt();
            }
            burstFunctions.clear();
            burstInProgress = false;
        }
    }

}
