/*
 * Converts between Channel objects and rows of the platform's TV channel table. Reading takes four
 * columns from a cursor's current row by name, and writing fills ContentValues with the three
 * columns a caller may set.
 */
package com.amazon.tv.devicecontrol.tvinput.channel;

import android.content.ContentValues;
import android.database.Cursor;
import android.media.tv.TvContract;

/**
 * Maps a {@link Channel} to the columns of {@link TvContract.Channels} and back.
 */
public class TifChannelAdapter {

    /**
     * Reads the current row. A column missing from the cursor's projection reads as null.
     */
    public Channel getChannel(Cursor cursor) {
        // Columns are found by name, so the order of the projection does not matter. The cursor
        // must already be positioned on a row.
        return Channel.builder()
                .channelTifId(getString(cursor, TvContract.Channels._ID))
                .inputId(getString(cursor, TvContract.Channels.COLUMN_INPUT_ID))
                .channelNumber(getString(cursor, TvContract.Channels.COLUMN_DISPLAY_NUMBER))
                .channelName(getString(cursor, TvContract.Channels.COLUMN_DISPLAY_NAME))
                .build();
    }

    /**
     * The row id is left out, so the provider assigns it on insert.
     */
    public ContentValues getContentValues(Channel channel) {
        ContentValues values = new ContentValues();
        values.put(TvContract.Channels.COLUMN_INPUT_ID, channel.getInputId());
        values.put(TvContract.Channels.COLUMN_DISPLAY_NUMBER, channel.getChannelNumber());
        values.put(TvContract.Channels.COLUMN_DISPLAY_NAME, channel.getChannelName());
        return values;
    }

    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // An SQL NULL and an index of -1 from getColumnIndex both end here as null, so no cursor
        // read is made on an invalid index.
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }
}
