/*
 * Static helpers that turn values into ContentValues rows for the data_store table and read the
 * data column back. The writers fill the id, type, data and date_updated columns. They differ only
 * in how data becomes text: through a DataStoreSerializer, through a Serializer, or as a string
 * stored unchanged. The readers deserialize the data column into a value or an id/value pair.
 */
package com.amazon.tv.devicecontrol.repository.datastore;

import android.content.ContentValues;

import com.amazon.tv.devicecontrol.util.Pair;
import com.amazon.tv.devicecontrol.util.Serializer;

public class DataStoreMapper {

    /**
     * Private constructor; only the static methods are used.
     */
    private DataStoreMapper() {
    }

    public static <T> ContentValues toContentValues(String id, T object, String type, DataStoreSerializer<T> serializer) {
        ContentValues cv = new ContentValues();
        cv.put(DataStoreDbConstants.Keys.TABLE_ID, id);
        // Stamped with the wall-clock time at the moment the row values are built, not when the
        // write later runs.
        cv.put(DataStoreDbConstants.Keys.DATE_UPDATED, System.currentTimeMillis());
        cv.put(DataStoreDbConstants.Keys.TYPE, type);
        cv.put(DataStoreDbConstants.Keys.DATA, serializer.serialize(object));

        return cv;
    }

    public static <S> ContentValues toContentValues(String id, S object, String type, Serializer serializer) {
        ContentValues cv = new ContentValues();
        cv.put(DataStoreDbConstants.Keys.TABLE_ID, id);
        cv.put(DataStoreDbConstants.Keys.DATE_UPDATED, System.currentTimeMillis());
        cv.put(DataStoreDbConstants.Keys.TYPE, type);
        final String result = serializer.serialize(object);
        cv.put(DataStoreDbConstants.Keys.DATA, result);
        return cv;
    }

    public static ContentValues toContentValues(String id, String data, String type) {
        ContentValues cv = new ContentValues();
        cv.put(DataStoreDbConstants.Keys.TABLE_ID, id);
        cv.put(DataStoreDbConstants.Keys.DATE_UPDATED, System.currentTimeMillis());
        cv.put(DataStoreDbConstants.Keys.TYPE, type);
        cv.put(DataStoreDbConstants.Keys.DATA, data);

        return cv;
    }

    public static <T> T objectFromContentValues(ContentValues cv, DataStoreSerializer<T> deserializer) {
        // Only the data column is read and id, type and date are ignored. A row without a data
        // column passes null to the deserializer.
        final String data = cv.getAsString(DataStoreDbConstants.Keys.DATA);

        return deserializer.deserialize(data);
    }

    public static <S> S objectFromContentValues(ContentValues cv, Serializer deserializer, Class<S> deserializeToClazz) {
        final String data = cv.getAsString(DataStoreDbConstants.Keys.DATA);

        return deserializer.deserialize(data, deserializeToClazz);
    }

    public static <T> Pair<String, T> pairFromContentValues(ContentValues cv, DataStoreSerializer<T> deserializer) {
        // Keeps the row's id column as the pair's first item, beside the deserialized data.
        final String id = cv.getAsString(DataStoreDbConstants.Keys.TABLE_ID);
        final String data = cv.getAsString(DataStoreDbConstants.Keys.DATA);

        return new Pair<>(id, deserializer.deserialize(data));
    }
}
