package com.amazon.tv.devicecontrol.util;

import android.view.KeyEvent;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.remoteblaster.callback.FullSyncCallback;
import com.amazon.tv.devicecontrol.remoteblaster.callback.StateUpdateCallback;

import java.nio.ByteBuffer;
import java.util.UUID;

public class RemoteBlasterUtils {
    /**
     * Number of bytes in integer.
     */
    private static final int BYTES_IN_INT = 4;
    /**
     * Number of bytes in long.
     */
    private static final int BYTES_IN_LONG = 8;
    /**
     * UUID that should be ignored during XOR UUID operation.
     */
    private static final String IGNORE_XOR_UUID = new UUID(0, 0).toString();

    private RemoteBlasterUtils() {
    }

    /**
     * @param button to be translated to a key code.
     * @return key code given a {@link Definitions.RemoteButton}.
     */
    public static int getKeyCodeForButton(Definitions.RemoteButton button) {
        // A null button makes this switch throw NullPointerException. A button with no case here
        // maps to 0.
        switch (button) {
            case POWER:
                return KeyEvent.KEYCODE_POWER;
            case VOLUME_UP:
                return KeyEvent.KEYCODE_VOLUME_UP;
            case VOLUME_DOWN:
                return KeyEvent.KEYCODE_VOLUME_DOWN;
            case MUTE:
                return KeyEvent.KEYCODE_VOLUME_MUTE;
            case UP:
                return KeyEvent.KEYCODE_DPAD_UP;
            case DOWN:
                return KeyEvent.KEYCODE_DPAD_DOWN;
            case RIGHT:
                return KeyEvent.KEYCODE_DPAD_RIGHT;
            case LEFT:
                return KeyEvent.KEYCODE_DPAD_LEFT;
            case SELECT:
                return KeyEvent.KEYCODE_DPAD_CENTER;
            case BACK:
                return KeyEvent.KEYCODE_BACK;
            case MENU:
                return KeyEvent.KEYCODE_MENU;
            case PLAY_PAUSE:
                return KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE;
            case FAST_FORWARD:
                return KeyEvent.KEYCODE_MEDIA_FAST_FORWARD;
            case REWIND:
                return KeyEvent.KEYCODE_MEDIA_REWIND;
            default:
                return 0;
        }
    }

    /**
     * @return default {@link StateUpdateCallback} object used for accepting updates about remote's state.
     */
    public static StateUpdateCallback getDefaultStateUpdateCallback() {
        // Builds a new no-op callback on each call; both success and error results are dropped.
        return new StateUpdateCallback() {
            @Override
            public void onSuccess() {
                // Empty block of code
            }

            @Override
            public void onError(int reasonCode) {
                // Empty block of code
            }
        };
    }

    /**
     * @return default {@link FullSyncCallback} object used for accepting updates about full remote's state.
     */
    public static FullSyncCallback getDefaultFullSyncCallback() {
        // Builds a new no-op callback on each call; both success and error results are dropped.
        return new FullSyncCallback() {
            @Override
            public void onSuccess() {
                // Empty block of code
            }

            @Override
            public void onError(int reasonCode) {
                // Empty block of code
            }
        };
    }

    /**
     * XORs given UUID with the value given by <code>xorValue</code>
     *
     * @param uuid that will be XORed
     * @param xorValue
     *            lower 4 bytes of the UUID's LSB will be XORed with this value.
     * @return UUID with XORed  LSB. If <code>uuid</code> is fixed UUID which value is "00000000-0000-0000-0000-000000000000"
     *               XOR will not be performed, instead the fixed UUID is returned.
     */
    public static String xorUuid(String uuid, int xorValue) {
        // Matching is on the exact lowercase string that UUID.toString() produces. Any other
        // spelling of the all-zero UUID is parsed and XORed like any other UUID.
        if (IGNORE_XOR_UUID.equals(uuid)) {
            return uuid;
        }

        // A malformed string throws IllegalArgumentException here, and a null string throws
        // NullPointerException.
        UUID result = UUID.fromString(uuid);
        long lsb = result.getLeastSignificantBits();

        // ByteBuffer defaults to big-endian, so byte 0 is the top byte of the LSB.
        ByteBuffer buffer = ByteBuffer.allocate(BYTES_IN_LONG);
        buffer.putLong(lsb);
        // After putLong the position is 8, so this reads bytes 4..7, the low 32 bits of the LSB.
        // The MSB and the high 32 bits of the LSB stay unchanged.
        int uuid4BytesSegment = buffer.getInt(buffer.position() - BYTES_IN_INT);
        // XOR undoes itself: applying the same xorValue twice restores the input. Example: LSB
        // 0x0000000100000002 with xorValue 3 gives 0x0000000100000001.
        int xoredUuidSegment = uuid4BytesSegment ^ xorValue;
        buffer.putInt(BYTES_IN_INT, xoredUuidSegment);
        lsb = buffer.getLong(0);

        return new UUID(result.getMostSignificantBits(), lsb).toString();
    }
}
