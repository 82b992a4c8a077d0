// Stand-in for the platform's toggle-bit button map: which key codes flip which bits of the toggle-bit register.
package com.amazon.android.internal.hardware.input;

import java.util.HashMap;
import java.util.Map;

public class ToggleBitButtonMap {
    private final Map<Integer, Byte> masks;

    public ToggleBitButtonMap(HashMap<Integer, Byte> masks) {
        this.masks = new HashMap<>(masks);
    }

    /** The bits a press of this key code flips; 0 when the key is not mapped. */
    public byte getMask(int keyCode) {
        Byte mask = masks.get(keyCode);
        return mask == null ? 0 : mask;
    }
}
