/*
 * Interface for a check that lets a provider's proposed mode change through or blocks it.
 */
package com.amazon.tv.devicecontrol.dualmode.checkers;

import com.amazon.tv.devicecontrol.dualmode.state.ModeState;

public interface ModeChangeApprover {
    boolean approveMode(final String provider, final ModeState newState);
}
