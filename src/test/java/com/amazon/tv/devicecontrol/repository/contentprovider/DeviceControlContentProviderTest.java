/*
 * Tests the configuration content provider through the application's ContentResolver on the
 * devices table. Inserting a repeated id replaces the earlier row, and update and delete by id
 * each report one row. A batch or bulk insert that includes a row missing columns leaves no rows
 * and reports none. DataStoreRepositoryImpl's save, getList and getListOfPairs keep only the rows
 * of the requested type. device() builds complete row values, and rows() reads back id=data
 * strings sorted by id.
 */
package com.amazon.tv.devicecontrol.repository.contentprovider;

import static org.junit.Assert.assertEquals;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;


import com.amazon.tv.devicecontrol.repository.datastore.DataStoreRepositoryImpl;
import com.amazon.tv.devicecontrol.repository.datastore.DataStoreSerializer;
import com.amazon.tv.devicecontrol.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The content provider that stores the configurations, as other apps and the app itself reach it
 * (content://com.amazon.tv.devicecontrol.repository/DEVICES_PATH and the other tables).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlContentProviderTest {

    /**
     * The devices table's URI, as mapped by DbUriMapper.
     */
    private static final Uri DEVICES = DbUriMapper.UriConstants.DEVICES_URI;

    /**
     * Uses the Robolectric application's resolver, so each call goes to the provider registered
     * for the repository authority.
     */
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Test
    public void rowsAreInsertedReplacedByIdUpdatedAndDeleted() {
        // The second insert reuses the id "tv", and afterwards only one tv row remains, holding
        // the newer data.
        resolver.insert(DEVICES, device("tv", "{}"));
        resolver.insert(DEVICES, device("tv", "{\"type\":\"TV\"}"));
        resolver.insert(DEVICES, device("avr", "{}"));
        // rows() sorts by id, so "avr" is listed before "tv".
        assertEquals(Arrays.asList("avr={}", "tv={\"type\":\"TV\"}"), rows());

        ContentValues data = new ContentValues();
        data.put("data", "{\"type\":\"AVR\"}");
        // Updating by id touches exactly one row and changes only the data column.
        assertEquals(1, resolver.update(DEVICES, data, "id = ?", new String[] {"avr"}));
        assertEquals(1, resolver.delete(DEVICES, "id = ?", new String[] {"tv"}));

        assertEquals(Arrays.asList("avr={\"type\":\"AVR\"}"), rows());
    }

    @Test
    public void aBatchThatFailsLeavesNothingBehind() throws Exception {
        ArrayList<ContentProviderOperation> batch = new ArrayList<>();
        batch.add(ContentProviderOperation.newInsert(DEVICES).withValues(device("tv", "{}")).build());
        // This row sets only id, with no data or date_updated, and it is the row that makes the
        // batch fail.
        ContentValues incomplete = new ContentValues();
        incomplete.put("id", "avr");
        batch.add(ContentProviderOperation.newInsert(DEVICES).withValues(incomplete).build());

        // The failed batch returns no results, and the first insert, which succeeded on its own,
        // is not kept.
        assertEquals(0, resolver.applyBatch("com.amazon.tv.devicecontrol.repository", batch).length);
        assertEquals(new ArrayList<String>(), rows());
    }

    @Test
    public void aBulkInsertThatFailsCountsNoRows() {
        ContentValues incomplete = new ContentValues();
        incomplete.put("id", "avr");

        // bulkInsert reports 0 rather than 1, and the complete first row is not kept either.
        assertEquals(0, resolver.bulkInsert(DEVICES, new ContentValues[] {device("tv", "{}"), incomplete}));
        assertEquals(new ArrayList<String>(), rows());
    }

    @Test
    public void aDataStoreListHoldsTheRowsOfItsTypeOnly() {
        DataStoreRepositoryImpl<Object> store = dataStore();
        // save takes an id, a data string and a type; the two rows here have different types.
        store.save("tv", "{\"power\":\"on\"}", "stateprovider");
        store.save("remote", "{}", "remotestatus");

        // getList returns only the data of rows of the given type; the remotestatus row is left
        // out.
        assertEquals(Arrays.asList("{\"power\":\"on\"}"), store.getList("stateprovider"));
    }

    @Test
    public void aDataStoreListOfPairsHoldsTheRowsOfItsTypeOnly() {
        DataStoreRepositoryImpl<Object> store = dataStore();
        store.save("tv", "{\"power\":\"on\"}", "stateprovider");
        store.save("remote", "{}", "remotestatus");

        // Each pair holds a row's id and its data.
        assertEquals(Arrays.asList(new Pair<>("tv", "{\"power\":\"on\"}")), store.getListOfPairs("stateprovider"));
    }

    /**
     * The serializer passes strings through unchanged: String.valueOf going in and the stored
     * string coming out.
     */
    private static DataStoreRepositoryImpl<Object> dataStore() {
        return new DataStoreRepositoryImpl<>(RuntimeEnvironment.getApplication(), new DataStoreSerializer<Object>() {
            @Override
            public String serialize(Object object) {
                return String.valueOf(object);
            }

            @Override
            public Object deserialize(String data) {
                return data;
            }
        });
    }

    /**
     * Fills all three columns, with date_updated fixed at 1, so inserts of these values succeed.
     */
    private static ContentValues device(String id, String data) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("data", data);
        values.put("date_updated", 1L);
        return values;
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        // Reads the id and data columns ordered by id; try-with-resources closes the cursor.
        try (Cursor cursor = resolver.query(DEVICES, new String[] {"id", "data"}, null, null, "id")) {
            while (cursor.moveToNext()) {
                // Each row becomes "id=data", as compared in the tests.
                rows.add(cursor.getString(0) + "=" + cursor.getString(1));
            }
        }
        return rows;
    }
}
