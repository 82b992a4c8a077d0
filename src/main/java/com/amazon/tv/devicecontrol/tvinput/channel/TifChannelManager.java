/*
 * Writes a list of channels into the Android TV Input Framework channel table, and reads single
 * channels or TIF row IDs back out. publish sorts the list by number, turns each Channel into an
 * insert through the TifChannelAdapter, and sends all inserts as one applyBatch to the channels
 * authority. When Binder rejects the batch as too large, divideAndRetry halves the list and calls
 * publish on each half, passing a depth that grows by one per split. clearAll deletes every
 * channel row under one input's channels URI, and the two lookup methods close their cursors
 * before returning.
 */
package com.amazon.tv.devicecontrol.tvinput.channel;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.media.tv.TvContract;
import android.net.Uri;
import android.os.RemoteException;
import android.os.TransactionTooLargeException;

import com.amazon.tv.devicecontrol.exceptions.TifChannelPublishFailedException;
import com.amazon.tv.devicecontrol.metrics.Metrics;
import com.amazon.tv.devicecontrol.util.Logger;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Manager class to manage channels in TIF.
 */
public class TifChannelManager implements ChannelManager {

    private static final String TAG = "TifChannelsManager";

    /**
     * Indexes into TIF_ID_PROJECTION, not PROJECTION: column 0 is _ID and column 1 is the display
     * number.
     */
    private static final int TIF_ID_COLUMN_INDEX = 0;
    private static final int CHANNEL_NUMBER_COLUMN_INDEX = 1;

    /**
     * Columns, in this order, of the cursor that getChannel hands to the adapter.
     */
    static final String[] PROJECTION = {
            TvContract.Channels._ID,
            TvContract.Channels.COLUMN_VERSION_NUMBER,
            TvContract.Channels.COLUMN_INPUT_ID,
            TvContract.Channels.COLUMN_DISPLAY_NUMBER,
            TvContract.Channels.COLUMN_DISPLAY_NAME,
            TvContract.Channels.COLUMN_INTERNAL_PROVIDER_DATA,
    };

    static final  String[] TIF_ID_PROJECTION = {
            TvContract.Channels._ID,
            TvContract.Channels.COLUMN_DISPLAY_NUMBER,
    };

    private final ContentResolver contentResolver;
    private final TifChannelAdapter channelAdapter;
    private final IMetricsReporter metricsReporter;
    /**
     * Largest depth that may still be split. publish starts at 0 and each
     * TransactionTooLargeException adds 1, so a list can be halved at depths 1, 2 and 3 (at most 8
     * pieces) before depth 4 throws.
     */
    private static final int RETRY_DEPTH_LIMIT = 3;

    TifChannelManager(
            ContentResolver contentResolver,
            TifChannelAdapter channelAdapter,
            IMetricsReporter metricsReporter) {
        this.contentResolver = contentResolver;
        this.channelAdapter = channelAdapter;
        this.metricsReporter = metricsReporter;
    }

    /**
     * Publishes the channels list to TIF on device. The list is sorted by channel number before
     * publishing, and split in halves if the transaction is too large.
     *
     * @param channels - channels list to publish in TIF
     * @throws TifChannelPublishFailedException is thrown when channel publish fails
     */
    @Override
    public void publish(List<Channel> channels) throws TifChannelPublishFailedException {
        // Counted once per outer call; the publish(channels, depth) calls made from divideAndRetry
        // do not add to it.
        metricsReporter.recordCounterMetric(Metrics.StbLiveTvIntegration.STORE_CHANNELS);

        publish(channels, 0);
    }
    /**
     * Sorts in place, so the caller's list is reordered; during a retry the list is a subList
     * view, which reorders that range of the backing list. Every channel becomes one insert, and
     * all inserts go out in a single applyBatch transaction.
     */
    public void publish(List<Channel> channels, int depth) throws TifChannelPublishFailedException {
        sortByChannelNumber(channels);
        List<ContentProviderOperation> operations = buildContentProviderOperations(channels);
        try {
            Logger.i(TAG, String.format(Locale.ROOT, "Publishing channels. size=%d", operations.size()));
            String contentProviderAuthority = getChannelsAuthority();
            // The cast holds because buildContentProviderOperations returns an ArrayList.
            contentResolver.applyBatch(contentProviderAuthority,
                    (ArrayList<ContentProviderOperation>) operations);
        } catch (TransactionTooLargeException e) {
            // Only this exception leads to splitting, and the halves run one level deeper than
            // this call.
            divideAndRetry(channels,depth +1);
        } catch (RemoteException | OperationApplicationException e) {
            // Only the exception class goes into the message; the cause is not chained.
            throw new TifChannelPublishFailedException(String.format("Channel publish failed due to %s", e.getClass()));
        }
    }

    /**
     * The split point (size + 1) / 2 puts the extra element in the first half: 10 channels become
     * 0..4 and 5..9, and 7 become 0..3 and 4..6. Both halves run in turn at the same depth. If the
     * second half throws, the inserts already applied by the first half stay in the provider.
     */
    protected void divideAndRetry(List<Channel> channels, int depth)
            throws TifChannelPublishFailedException {

        // Recorded before the limit check, so a depth that then throws is counted too.
        metricsReporter.recordCounterMetric(Metrics.StbLiveTvIntegration.retryOnLargeData(depth));

        int size = channels.size();
        // A single channel cannot be split further, so a one-element batch that is still too large
        // fails here even at depth 1.
        if (depth > RETRY_DEPTH_LIMIT || size <= 1) {
            Logger.w(TAG, "Skipping channels with depth > 2, channels number: " + size);
            throw new TifChannelPublishFailedException
                    (String.format("Channel publish failed due to " +
                            "TransactionTooLargeException, depth: " + depth));
        }
        Logger.wtf(TAG, "Too large data set. Confirm if customer lineup has valid channels data!"
                + "channels number: " + size);
        // Divide the channel list in half and retry
        int fromIndex = 0;
        int splitIndex = (size + 1) / 2;
        int toIndex = size;
        publish(channels.subList(fromIndex, splitIndex), depth);
        publish(channels.subList(splitIndex, toIndex), depth);
    }

    /**
     * Passes no selection, so every channel row under the input's URI is removed; the deleted-row
     * count is discarded.
     */
    @Override
    public void clearAll(String inputId) {
        Logger.i(TAG, String.format("Clearing all channels published by InputId=%s", inputId));
        Uri channelUri = getChannelUriForInputId(inputId);
        contentResolver.delete(channelUri, null, null);
    }

    /**
     * Get channel for given channelUri.
     *
     * @return channel if exactly one is present for given channelUri, null otherwise.
     */
    @Override
    public Channel getChannel(Uri channelUri) {
        Channel channel;
        // try-with-resources closes the cursor on every return path. A null cursor, zero rows or
        // more than one row all give null; only a single row reaches the adapter.
        try (Cursor cursor = contentResolver.query(channelUri, PROJECTION, null, null, null)) {
            if (cursor == null) {
                Logger.e(TAG, "Unable to read channels because cursor is null");
                return null;
            }
            if (cursor.getCount() > 1) {
                Logger.e(TAG, String.format("The URI=%s matches with multiple entries", channelUri));
                return null;
            }
            if (cursor.moveToNext()) {
                channel = channelAdapter.getChannel(cursor);
            } else {
                Logger.e(TAG, String.format("No channel found in TIF for URI=%s", channelUri));
                return null;
            }
        }
        return channel;
    }

    /**
     * Scans the rows in order and returns the _ID of the first one whose display number equals
     * channelNumber as a string, so "7" does not match "07". channelNumber must be non-null, since
     * equals is called on it. Returns null when the cursor is null or no row matches.
     */
    @Override
    public String getTifIdForChannelNumber(Uri uri, String channelNumber) {
        String channelId;
        try (Cursor cursor = contentResolver.query(uri, TIF_ID_PROJECTION, null, null, null)) {
            if (cursor == null) {
                Logger.e(TAG, "Unable to read channels because cursor is null");
                return null;
            }

            while (cursor.moveToNext()) {
                if (channelNumber.equals(cursor.getString(CHANNEL_NUMBER_COLUMN_INDEX))) {

                    channelId = cursor.getString(TIF_ID_COLUMN_INDEX);
                    Logger.i(TAG, String.format("Found TIF ID=%s, for channel number=%s", channelId, channelNumber));
                    return channelId;
                }
            }
        }
        Logger.e(TAG, String.format("No TIF ID found in TIF for channel number=%s", channelNumber));
        return null;
    }

    Uri getChannelUriForInputId(String inputId) {
        return TvContract.buildChannelsUriForInput(inputId);
    }

    /**
     * Taken from CONTENT_URI, so the batch goes to the same provider that the insert URIs in
     * getInsertOperation point at.
     */
    String getChannelsAuthority() {
        return TvContract.Channels.CONTENT_URI.getAuthority();
    }

    /**
     * Every insert targets TvContract.Channels.CONTENT_URI and carries the adapter's values as
     * given.
     */
    ContentProviderOperation getInsertOperation(ContentValues values) {
        return ContentProviderOperation.newInsert(TvContract.Channels.CONTENT_URI).withValues(values).build();
    }

    private List<ContentProviderOperation> buildContentProviderOperations(List<Channel> channels) {
        // One insert per channel in list order, so rows are inserted in sorted channel-number
        // order.
        List<ContentProviderOperation> operations = new ArrayList<>(channels.size());
        for (Channel channel : channels) {
            ContentValues values = channelAdapter.getContentValues(channel);
            ContentProviderOperation operation = getInsertOperation(values);
            operations.add(operation);
        }
        return operations;
    }

    /**
     * Compares channel numbers as ints, so "2" sorts before "10", where string order would put
     * "10" first. Every number must parse with Integer.valueOf; any other text throws
     * NumberFormatException out of publish. Collections.sort is stable, so equal numbers keep
     * their input order.
     */
    void sortByChannelNumber(List<Channel> channels) {
        Collections.sort(channels, (first, second) -> {
            Integer parsedFirst = Integer.valueOf(first.getChannelNumber());
            Integer parsedSecond = Integer.valueOf(second.getChannelNumber());
            return parsedFirst.compareTo(parsedSecond);
        });
    }
}
