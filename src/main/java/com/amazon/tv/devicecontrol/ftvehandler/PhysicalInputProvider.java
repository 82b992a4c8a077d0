/*
 * Reads the name of the active physical input from a content provider on a background executor and
 * hands it to a callback. inputIsValid separates real input names from the null, empty and
 * NO_INPUT cases.
 */
package com.amazon.tv.devicecontrol.ftvehandler;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.amazon.tv.devicecontrol.util.Action;

import java.util.concurrent.ExecutorService;

public class PhysicalInputProvider {

    /**
     * Package-private so PhysicalInputObserver can probe and observe the same Uri.
     */
    static final String ACTIVE_INPUT_URI = "content://com.amazon.tv.inputpreference.service.input/activeInput";
    public static final String NO_INPUT = "NO_INPUT";
    private final Context context;
    private final ExecutorService executorService;

    public PhysicalInputProvider(Context context, ExecutorService executorService) {
        this.context = context;
        this.executorService = executorService;
    }

    public void getCurrentInput(Action<String> callback) {
        executorService.execute(() -> {
            String input;
            try (Cursor cursor = context.getContentResolver().query(Uri.parse(ACTIVE_INPUT_URI), null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    // Only column 0 of the first row is read; null is passed on when the provider
                    // is missing or returns no rows.
                    input = cursor.getString(0);
                } else {
                    input = null;
                }
            }
            // Runs on the executor thread after the cursor is closed.
            callback.execute(input);
        });
    }

    /**
     * Example: null, "" and "NO_INPUT" give false, while any other string, including " ", gives
     * true.
     */
    public static boolean inputIsValid(String input) {
        return input != null && !input.isEmpty() && !NO_INPUT.equals(input);
    }
}
