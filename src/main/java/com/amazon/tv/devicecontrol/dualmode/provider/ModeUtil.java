/*
 * Holds one public constant table of integer codes for other classes to consult; the private
 * constructor means the class is only a holder and is never instantiated.
 */
package com.amazon.tv.devicecontrol.dualmode.provider;

public class ModeUtil {

    public static final int[] BUTTON_IGNORE_LIST =
            {
                    84, 319, 322, 259, 25, 24, 164, 176, 256, 111, 226, 257, 234, 227,
                    228, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 56, 160, 28, 166, 167, 229, 178, 165, 92, 26, 126, 86, 127, 130,
                    129, 87, 88, 175, 172, 258, 235, 236, 238, 239, 241, 186, 183, 184, 185, 135, 230, 0
            };

    private ModeUtil() {
        //util class
    }
}
