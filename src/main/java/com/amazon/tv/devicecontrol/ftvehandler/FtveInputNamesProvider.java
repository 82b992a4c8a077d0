/*
 * Reads the input names content provider into FtveInput values and, on request, groups their
 * friendly names by input name. getTvInputs() does the query and the row mapping;
 * getTvInputNames() calls it and only reshapes the result, so both reflect the provider's contents
 * at call time with no caching.
 */
package com.amazon.tv.devicecontrol.ftvehandler;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.amazon.tv.devicecontrol.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FtveInputNamesProvider {

    /**
     * Shared with FtveInputNamesObserver, which watches this same URI for changes.
     */
    public static final String INPUT_NAMES_URI = "content://com.amazon.tv.inputpreference.service.input/inputNames";
    static final String INPUT_ID_KEY = "inputId";
    static final String INPUT_NAME_KEY = "inputName";
    static final String FRIENDLY_NAME_KEY = "friendlyName";
    static final String INPUT_NAME_ID_KEY = "inputNameId";
    private static final int NON_EXISTING_COLUMN = -1;

    private static final String TAG = "FtveInputNamesProvider";

    private final Context context;

    public FtveInputNamesProvider(Context context) {

        this.context = context;
    }

    public Map<String, List<String>> getTvInputNames() {
        final List<FtveInput> inputNames = getTvInputs();
        final Map<String, List<String>> inputNamesMap = new HashMap<>();
        // Rows with the same inputName share one list in row order; e.g. rows (HDMI1, Game) and
        // (HDMI1, Console) give {HDMI1=[Game, Console]}, duplicates are kept, and no rows give an
        // empty map.
        for (final FtveInput ftveInput : inputNames) {
            List<String> friendlyNames = inputNamesMap.get(ftveInput.getInputName());
            if (friendlyNames == null) {
                friendlyNames = new ArrayList<>();
                inputNamesMap.put(ftveInput.getInputName(), friendlyNames);
            }
            friendlyNames.add(ftveInput.getFriendlyName());
        }
        return inputNamesMap;
    }

    public List<FtveInput> getTvInputs() {
        final List<FtveInput> inputs = new ArrayList<>();
        // Queries all rows and columns with no selection or sort order; a null cursor is only
        // logged.
        final Cursor cursor = context.getContentResolver().query(Uri.parse(INPUT_NAMES_URI), null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                final String inputName = cursor.getString(cursor.getColumnIndex(INPUT_NAME_KEY));
                final String friendlyName = cursor.getString(cursor.getColumnIndex(FRIENDLY_NAME_KEY));
                final int inputIdIndex = cursor.getColumnIndex(INPUT_ID_KEY);
                // Providers without an inputId column still produce inputs, with an empty inputId.
                final String inputId = (inputIdIndex != NON_EXISTING_COLUMN)
                        ? cursor.getString(inputIdIndex)
                        : "";

                final int inputNameIdIndex = cursor.getColumnIndex(INPUT_NAME_ID_KEY);
                // Without an inputNameId column the inputName doubles as the id, e.g. inputName
                // HDMI1 gives inputNameId HDMI1.
                final String inputNameId = (inputNameIdIndex != NON_EXISTING_COLUMN)
                        ? cursor.getString(inputNameIdIndex)
                        : inputName;
                Logger.i(TAG, "Kamino InputNameId: " + inputNameId + ", FriendlyName: " + friendlyName);
                // A null value from any column makes build() throw NullPointerException, because
                // every FtveInput field is @NonNull.
                final FtveInput ftveInput = FtveInput.builder()
                        .inputId(inputId)
                        .inputName(inputName)
                        .friendlyName(friendlyName)
                        .inputNameId(inputNameId)
                        .build();
                inputs.add(ftveInput);
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        } else {
            Logger.e(TAG, "Unable to query inputName");
        }
        // An empty result, from a null cursor or from no rows, is logged at wtf level but still
        // returned as an empty list.
        if (inputs.isEmpty()) {
            Logger.wtf(TAG, "Kamino inputs list is empty");
        }

        return inputs;
    }
}
