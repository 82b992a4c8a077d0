/*
 * Names the data_store table and its columns, and holds the SQL that creates the table.
 */
package com.amazon.tv.devicecontrol.repository.datastore;

public class DataStoreDbConstants {
    public static class Tables {
        public static final String DATA_STORE = "data_store";
    }

    public static class Create {
        /**
         * The id column is UNIQUE, so at most one row can hold a given id whatever its type. _id
         * is the separate autoincrementing row key.
         */
        public static final String DATA_STORE =
                "CREATE TABLE " + DataStoreDbConstants.Tables.DATA_STORE + "("
                + DataStoreDbConstants.Keys.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + DataStoreDbConstants.Keys.TABLE_ID  + " TEXT NOT NULL UNIQUE,"
                + DataStoreDbConstants.Keys.TYPE + " TEXT NOT NULL,"
                + DataStoreDbConstants.Keys.DATA + " TEXT NOT NULL,"
                + DataStoreDbConstants.Keys.DATE_UPDATED + " INTEGER NOT NULL"
                + ");";
    }

    public static class Keys {
        public static final String ID = "_id";
        public static final String TABLE_ID = "id";
        public static final String DATA = "data";
        /**
         * Stored as an INTEGER column; the mapper fills it with epoch milliseconds.
         */
        public static final String DATE_UPDATED = "date_updated";
        public static final String TYPE = "type";
    }
}
