/*
 * Exposes the device-control SQLite database through Android's ContentProvider interface. onCreate
 * builds the dependency graph and injects the database helper. After that each operation gets the
 * writable database from the helper, resolves the table with DbUriMapper and runs the matching
 * SQLite call. Writes notify observers of the URI. applyBatch and bulkInsert each wrap their work
 * in one transaction and report failure as an empty array or a zero count.
 */
package com.amazon.tv.devicecontrol.repository.contentprovider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.CancellationSignal;

import com.amazon.tv.devicecontrol.dagger.DependencyInitializer;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.ArrayList;

import javax.inject.Inject;

public class DeviceControlContentProvider extends ContentProvider {

    private static final String TAG = "DeviceControlContentProvider";

    /**
     * URI-to-table lookup, built in the constructor before onCreate runs.
     */
    private final DbUriMapper uriMatcher;

    @Inject
    DeviceControlDatabaseHelper dbHelper;

    public DeviceControlContentProvider() {
        uriMatcher = new DbUriMapper();
    }

    private SQLiteDatabase getDb() {
        // Fetched on each call rather than cached.
        return dbHelper.getWritableDatabase();
    }

    @Override
    public boolean onCreate() {
        // The component must exist before inject, hence this order.
        DependencyInitializer.initializeComponent(getContext());
        DependencyInitializer.current(getContext()).inject(this);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return query(uri, projection, selection, selectionArgs, sortOrder, null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, CancellationSignal cancellationSignal) {
        // Not distinct, with no grouping, having or limit; only the caller's projection, selection
        // and sort order apply.
        return getDb().query(false, getTable(uri), projection, selection, selectionArgs, null, null, sortOrder,
                null, cancellationSignal);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        final String tableName = getTable(uri);
        // CONFLICT_REPLACE removes any row that clashes on a UNIQUE or primary-key column, then
        // inserts the new one.
        long result = getDb().insertWithOnConflict(tableName, null,
                values,
                SQLiteDatabase.CONFLICT_REPLACE);

        notifyChange(uri);
        // Returns tableName/rowId, not a content URI. A failed insert gives row id -1, for example
        // devices/-1, and observers are notified even then.
        return Uri.parse(tableName + "/" + result);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int callResult = getDb().delete(getTable(uri), selection, selectionArgs);

        notifyChange(uri);

        return callResult;
    }

    private void notifyChange(Uri uri) {
        Context context = getContext();

        if (null != context) {
            context.getContentResolver().notifyChange(uri, null);
        } else {
            Logger.w(TAG, "Couldn't perform notify change. Context is NULL.");
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int callResult = getDb().update(getTable(uri), values, selection, selectionArgs);

        notifyChange(uri);

        return callResult;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws
            OperationApplicationException {
        // Initialize the array. If we fail then we'll return a 0-length
        // array.
        ContentProviderResult[] results = new ContentProviderResult[operations.size()];

        try {
            // Each operation applies through this provider's own insert, update and delete on the
            // same database, so all of them share this transaction. Passing results lets later
            // operations use earlier results.
            getDb().beginTransactionNonExclusive();

            for (int i = 0; i < operations.size(); i++) {
                ContentProviderResult result = operations.get(i).apply(this, results, i);
                results[i] = result;
            }
            getDb().setTransactionSuccessful();
        } catch (Exception eax) {
            // Failure. Return a 0-length array.
            results = new ContentProviderResult[0];
        } finally {
            // endTransaction without setTransactionSuccessful rolls back; the check skips it when
            // beginTransaction itself threw.
            if (getDb().inTransaction()) {
                getDb().endTransaction();
            }
        }

        return results;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        final String tableName = getTable(uri);
        int rowsInserted = 0;
        try {
            getDb().beginTransactionNonExclusive();
            Logger.i(TAG, "We are starting non-exclusive transaction for bulkInsert");

            for (ContentValues value : values) {
                long result = getDb().insertWithOnConflict(tableName, null,
                        value,
                        SQLiteDatabase.CONFLICT_REPLACE);
                // insertWithOnConflict returns -1 for a row it could not insert; such rows are not
                // counted.
                if (result != -1) {
                    rowsInserted++;
                }
            }
            getDb().setTransactionSuccessful();
        } catch (Exception e) {
            Logger.w(TAG, "We had some problems in bulk inserting", e);
            // The finally block rolls back the transaction, so no rows remain, and 0 reflects
            // that.
            rowsInserted = 0;
        } finally {
            if (getDb().inTransaction()) {
                getDb().endTransaction();
            }
        }
        // Notifies even after a failed batch.
        notifyChange(uri);
        return rowsInserted;
    }

    /**
     * Returns an empty string for unknown URIs.
     */
    private String getTable(Uri uri) {
        return uriMatcher.getTable(uri);
    }
}
