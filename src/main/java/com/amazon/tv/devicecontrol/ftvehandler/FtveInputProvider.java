/*
 * Reads the active input as a string from the content URI that FtveInputObserver also watches.
 */
package com.amazon.tv.devicecontrol.ftvehandler;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class FtveInputProvider {

    public static final String FTVE_INPUT = "NO_INPUT";

    static final String ACTIVE_INPUT_URI = "content://com.amazon.tv.inputpreference.service.input/activeInput";

    private final Context context;

    public FtveInputProvider(Context context) {
        this.context = context;
    }

    /**
     * Returns column 0 of the first row, or null when the query gives no cursor or an empty one;
     * try-with-resources closes the cursor and skips closing a null one.
     */
    String getCurrentInput() {
        String result = null;
        try (Cursor cursor = context.getContentResolver().query(
                Uri.parse(ACTIVE_INPUT_URI),
                null,
                null,
                null,
                null
        )) {
            if (cursor != null && cursor.moveToFirst()) {
                result = cursor.getString(0);
            }
        }
        return result;
    }

}
