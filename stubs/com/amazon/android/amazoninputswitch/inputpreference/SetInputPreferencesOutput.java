// Stand-in for the platform input preference service's answer: a result code per input id.
package com.amazon.android.amazoninputswitch.inputpreference;

import java.util.HashMap;
import java.util.Map;

public class SetInputPreferencesOutput {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_RAISE_ERROR = 1;
    public static final int RESULT_INVALID_INPUT = 2;

    private final Map<Integer, Integer> results;

    SetInputPreferencesOutput(Map<Integer, Integer> results) {
        this.results = new HashMap<>(results);
    }

    public Map<Integer, Integer> getResults() {
        return results;
    }
}
