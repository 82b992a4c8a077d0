/*
 * Gets the provider's database helper through a local ContentProviderClient and closes it. It then
 * writes an activity row straight into the database file with the same device tv listed twice in
 * activityMap, and sets the file's version to 6. A query through the provider then makes the
 * helper reopen the file and migrate it. The test checks that only one tv entry remains in the
 * stored JSON and that the version is 8.
 */
package com.amazon.tv.devicecontrol.repository.contentprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.amazon.tv.devicecontrol.dagger.NewProcess;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A database left at version 6 by an older build is migrated to version 8 when the app next opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlDatabaseHelperTest {

    /**
     * Runs both before and after the class, so the class starts and ends with NewProcess.as(null)
     * applied.
     */
    @BeforeClass
    @AfterClass
    public static void newProcess() {
        NewProcess.as(null);
    }

    @Test
    public void versionSixDatabaseIsMigratedAndLosesDuplicateDevicesOfAnActivity() {
        ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient(DbUriMapper.AUTHORITY);
        // dbHelper is read straight from the provider object, which works only because the
        // provider is local to this process.
        DeviceControlDatabaseHelper helper = ((DeviceControlContentProvider) client.getLocalContentProvider()).dbHelper;
        client.close();
        // The helper is closed so that the raw open below, and the later reopen by the helper,
        // both act on the file itself.
        helper.close();
        SQLiteDatabase old = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
                .getDatabasePath(helper.getDatabaseName()).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        ContentValues activity = new ContentValues();
        activity.put("id", "a1");
        activity.put("data", "{\"id\":\"a1\",\"activityType\":\"STARK\",\"activityMap\":[[{\"id\":\"tv\"},{}],[{\"id\":\"tv\"},{}]]}");
        activity.put("date_updated", 1L);
        old.insert("activities", null, activity);
        // A stored version below the helper's version makes SQLiteOpenHelper run its upgrade on
        // the next open, here from 6 to 8.
        old.setVersion(6);
        old.close();

        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                DbUriMapper.UriConstants.ACTIVITIES_URI, new String[]{"data"}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            // With limit -1, split keeps trailing empty pieces, so the piece count minus one is
            // exactly the number of "tv" occurrences. That count is 2 in the row as written and
            // must be 1 after migration.
            assertEquals(1, cursor.getString(0).split("\"tv\"", -1).length - 1);
        }
        assertEquals(8, helper.getReadableDatabase().getVersion());
    }
}
