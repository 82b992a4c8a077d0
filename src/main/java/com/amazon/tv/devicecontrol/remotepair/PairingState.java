/*
 * Pairing states with integer codes, plus a reverse lookup from code to state that is built once
 * when the enum class loads.
 */
package com.amazon.tv.devicecontrol.remotepair;

import java.util.HashMap;
import java.util.Map;

public enum PairingState
{
    PAIRING(0),
    PAIRED(1),
    UNDEFINED(-1),
    UNPAIRED(2);

    static Map<Integer, PairingState> integerToEnumMap = new HashMap<>();

    static
    {
        for (PairingState pairingState : values())
        {
            integerToEnumMap.put(pairingState.getState(), pairingState);
        }
    }

    int state;

    public int getState()
    {
        return state;
    }

    PairingState(int state)
    {
        this.state = state;
    }

    /**
     * Returns null for a code that has no state, such as 5, while 2 gives UNPAIRED and -1 gives
     * UNDEFINED.
     */
    public static PairingState fromIntegerValue(int state)
    {
        return integerToEnumMap.get(state);
    }
}
