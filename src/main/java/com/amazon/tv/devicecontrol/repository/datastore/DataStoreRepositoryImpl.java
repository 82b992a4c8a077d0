/*
 * Stores and reads typed values in the data_store table through the content provider at
 * DATA_STORE_URI. Reads build a selection on the id and/or type columns and pass the query cursor
 * to ListUtils. Each row's data column is then turned into a value through DataStoreMapper, using
 * either the serializer held for T or one passed in. Writes either call ContentResolver update and
 * delete directly, or collect ContentProviderOperation inserts and updates into a list handed to
 * executeOperations from ContentProviderSupport.
 */
package com.amazon.tv.devicecontrol.repository.datastore;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;

import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.repository.contentprovider.DbUriMapper;
import com.amazon.tv.devicecontrol.repository.util.ContentProviderSupport;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Pair;
import com.amazon.tv.devicecontrol.util.Serializer;

import java.util.ArrayList;
import java.util.List;

public class DataStoreRepositoryImpl<T> extends ContentProviderSupport implements DataStoreRepository<T> {
    /**
     * Converts T to and from the data column in every method that takes no serializer of its own.
     */
    private DataStoreSerializer<T> serializer;

    public DataStoreRepositoryImpl(Context context, DataStoreSerializer<T> serializer) {
        super(context);
        this.serializer = serializer;
    }

    @Override
    public T get(String id, String type) {
        // The selection id=? AND type=? is bound with [id, type] in that order. The cursor goes to
        // ListUtils.cursorFirst together with the mapper below.
        return ListUtils.cursorFirst(
                context.getContentResolver().query(
                        DbUriMapper.UriConstants.DATA_STORE_URI,
                        null,
                        getSelectTypeAndId(),
                        getSelectArgs(id, type),
                        null
                ), new ListUtils.CursorMapper<T>() {
                    @Override
                    public T map(ContentValues entry) {
                        return DataStoreMapper.objectFromContentValues(entry, serializer);
                    }
                }
        );
    }

    @Override
    public <S> S get(String id, String type, Serializer serializer, Class<S> clazz) {
        // The serializer parameter shadows the field, so rows are decoded into clazz with the
        // caller's Serializer rather than with the field.
        return ListUtils.cursorFirst(
                context.getContentResolver().query(
                        DbUriMapper.UriConstants.DATA_STORE_URI,
                        null,
                        getSelectTypeAndId(),
                        getSelectArgs(id, type),
                        null
                ), new ListUtils.CursorMapper<S>() {
                    @Override
                    public S map(ContentValues entry) {
                        return DataStoreMapper.objectFromContentValues(entry, serializer, clazz);
                    }
                }
        );
    }

    @Override
    public String getRaw(String id, String type) {
        // Returns the data column text as stored, with no deserialization.
        return ListUtils.cursorFirst(
                context.getContentResolver().query(
                        DbUriMapper.UriConstants.DATA_STORE_URI,
                        null,
                        getSelectTypeAndId(),
                        getSelectArgs(id, type),
                        null
                ), new ListUtils.CursorMapper<String>() {
                    @Override
                    public String map(ContentValues entry) {
                        return entry.getAsString(DataStoreDbConstants.Keys.DATA);
                    }
                }
        );
    }

    /**
     * Matches its argument against the "type" column (see getSelectType).
     */
    @Override
    public List<T> getList(String type) {
        // Each matching row is decoded with the field serializer into the list built by
        // ListUtils.cursorToList.
        return ListUtils.cursorToList(
                context.getContentResolver().query(
                        DbUriMapper.UriConstants.DATA_STORE_URI,
                        null,
                        getSelectType(),
                        getSelectArgs(type),
                        null
                ), new ListUtils.CursorMapper<T>() {
                    @Override
                    public T map(ContentValues entry) {
                        return DataStoreMapper.objectFromContentValues(entry, serializer);
                    }
                }
        );
    }

    @Override
    public void update(String type, String data, String whereId) {

        // Only the data column changes, and date_updated keeps its old value. With whereId null
        // the where clause is type=? alone, so every row of that type gets the new data.
        final ContentValues contentValue = new ContentValues();
        contentValue.put(DataStoreDbConstants.Keys.DATA, data);

        context.getContentResolver().update(DbUriMapper.UriConstants.DATA_STORE_URI,
                contentValue, getUpdateWhere(whereId), getUpdateWhereArgs(type, whereId));
    }

    @Override
    public int delete(String type) {
        // Passing null as the id narrows the clause to type=?, so every row of that type is
        // removed. The return value is the deleted row count.
        return context.getContentResolver().delete(DbUriMapper.UriConstants.DATA_STORE_URI,
                getUpdateWhere(null), getUpdateWhereArgs(type, null));
    }

    @Override
    public int delete(String id, String type) {
        // With a non-null id the clause is type=? AND id=?, bound as [type, id]. A null id behaves
        // like delete(type).
        return context.getContentResolver().delete(DbUriMapper.UriConstants.DATA_STORE_URI,
                getUpdateWhere(id), getUpdateWhereArgs(type, id));
    }


    /**
     * Only the rows whose "type" column holds actionType are mapped (see getSelectType).
     */
    @Override
    public List<Pair<String, T>> getListOfPairs(String actionType) {
        return ListUtils.cursorToList(
                context.getContentResolver().query(
                        DbUriMapper.UriConstants.DATA_STORE_URI,
                        null,
                        getSelectType(),
                        getSelectArgs(actionType),
                        null
                ), new ListUtils.CursorMapper<Pair<String, T>>() {
                    @Override
                    public Pair<String, T> map(ContentValues entry) {
                        return DataStoreMapper.pairFromContentValues(entry, serializer);
                    }
                }
        );
    }

    @Override
    public void save(String type, T object, String id) {
        // Builds a batch of one insert using the field serializer and hands it to
        // executeOperations.
        final ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        addObject(type, object, id, operations);
        executeOperations(operations);
    }

    @Override
    public void save(String type, String object, String id) {
        final ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        // The string is written to the data column unchanged, without any serializer.
        operations.add(ContentProviderOperation.newInsert(DbUriMapper.UriConstants.DATA_STORE_URI)
                .withValues(DataStoreMapper.toContentValues(type, object,id))
                .build());
        executeOperations(operations);
    }

    @Override
    public <S> void save(String type, S object, String id, Serializer serializer) {
        final ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        operations.add(ContentProviderOperation.newInsert(DbUriMapper.UriConstants.DATA_STORE_URI)
                .withValues(DataStoreMapper.toContentValues(type, object, id, serializer))
                .build());
        executeOperations(operations);
    }

    @Override
    public void save(String type, List<T> objects, String id) {
        // All inserts go into one list passed to executeOperations in a single call. Each element
        // is serialized separately, with the same type and id arguments.
        final ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        for (T object: objects) {
            addObject(type, object, id, operations);
        }
        executeOperations(operations);
    }

    @Override
    public void checkAndUpdate(String type, String data, String originalData, String id) {
        // Compare-and-set: the update applies only to rows whose data column still equals
        // originalData, so nothing changes if another writer altered it first. The selection
        // checks data alone. The new values also rewrite the id, type and date_updated columns.
        final ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        final String[] whereArgs = new String[1];
        whereArgs[0] = originalData;

        operations.add(ContentProviderOperation.newUpdate(DbUriMapper.UriConstants.DATA_STORE_URI)
                .withValues(DataStoreMapper.toContentValues(type, data, id))
                .withSelection(getSelectExistingData(), whereArgs)
                .build());
        executeOperations(operations);
    }

    private void addObject(String type, T object, String id, ArrayList<ContentProviderOperation> operations) {
        // Always uses the field serializer, not one passed by a caller.
        operations.add(getInsertOperation(type, object, id, serializer));
    }

    private ContentProviderOperation getInsertOperation(String type, T object, String id, DataStoreSerializer<T> serializer) {
        return ContentProviderOperation.newInsert(DbUriMapper.UriConstants.DATA_STORE_URI)
                .withValues(DataStoreMapper.toContentValues(type, object, id, serializer))
                .build();
    }

    private String getUpdateWhere(String id) {
        // Example: id "a" gives "type=? AND id=?", while id null gives "type=?". Pair this with
        // getUpdateWhereArgs, whose array length follows the same null test.
        return id != null ? DataStoreDbConstants.Keys.TYPE + "=?" + " AND " + DataStoreDbConstants.Keys.TABLE_ID + "=?" : DataStoreDbConstants.Keys.TYPE + "=?";
    }

    private String[] getSelectArgs(String id) {
        // Binds the single placeholder of getSelectType or getSelectExistingData.
        String[] array = new String[1];
        array[0] = id;

        return array;
    }

    private String[] getSelectArgs(String id, String type) {
        // The order [id, type] matches the placeholders of getSelectTypeAndId.
        String[] array = new String[2];
        array[0] = id;
        array[1] = type;

        return array;
    }

    private String getSelectExistingData() {
        return DataStoreDbConstants.Keys.DATA + "=?";
    }

    private String getSelectType() {
        return DataStoreDbConstants.Keys.TYPE + "=?";
    }

    private String getSelectTypeAndId() {
        return DataStoreDbConstants.Keys.TABLE_ID + "=? AND " + DataStoreDbConstants.Keys.TYPE + "=? ";
    }

    private String[] getUpdateWhereArgs(String category, String whereId) {
        // category fills the type placeholder first and whereId the id placeholder, so the order
        // must match getUpdateWhere.
        return whereId == null ? new String[]{category} : new String[]{category, whereId};
    }
}
