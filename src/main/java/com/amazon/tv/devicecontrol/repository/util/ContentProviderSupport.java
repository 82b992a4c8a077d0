/*
 * Applies lists of ContentProviderOperation as one batch against a fixed provider authority and
 * reports the result through an ExecutionResultCallback. Every overload leads into the
 * list-and-callback method. The overloads that take no callback use an adapter that only logs
 * success or failure.
 */
package com.amazon.tv.devicecontrol.repository.util;

import android.content.ContentProviderOperation;
import android.content.Context;

import com.amazon.tv.devicecontrol.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContentProviderSupport {

    private static final String TAG = "ContentProviderSupport";

    public interface ExecutionResultCallback {
        void onSuccess();
        void onError(Exception e);
    }

    protected final Context context;

    public ContentProviderSupport(Context context) {
        this.context = context;
    }

    protected void executeOperations(ContentProviderOperation...ops) {
        executeOperations(new ExecutionResultCallbackAdapter(), ops);
    }

    protected void executeOperations(ExecutionResultCallback callback, ContentProviderOperation... ops) {
        executeOperations(Arrays.asList(ops), callback);
    }

    protected void executeOperations(List<ContentProviderOperation> ops) {
        executeOperations(ops, new ExecutionResultCallbackAdapter());
    }

    /**
     * An empty list returns at once and calls neither callback method. The list is copied into a
     * new ArrayList because applyBatch takes an ArrayList, and the Arrays.asList result from the
     * varargs overloads is not one. Any exception, including one thrown by onSuccess itself, is
     * logged and passed to onError. If onSuccess throws, both callback methods run.
     */
    protected void executeOperations(List<ContentProviderOperation> ops,
                                   ExecutionResultCallback callback) {
        if (ops.isEmpty()) {
            return;
        }
        try {
            context.getContentResolver().applyBatch("com.amazon.tv.devicecontrol.repository", new ArrayList<>(ops));
            callback.onSuccess();
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage(), e);
            callback.onError(e);
        }
    }

    /**
     * Default callback for callers that pass none; it only writes log lines and keeps no state.
     */
    public static class ExecutionResultCallbackAdapter implements ExecutionResultCallback {

        @Override
        public void onSuccess() {
            Logger.i(TAG, "Successfully executed operation on ContentProvider");
        }

        @Override
        public void onError(Exception e) {
            Logger.e(TAG, "ContentProvider execution operation error", e);
        }
    }
}
