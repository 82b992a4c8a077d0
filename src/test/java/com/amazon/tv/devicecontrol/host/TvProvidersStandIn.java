/*
 * Keeps the TV's channel table and its input-preference data in memory and serves them through two
 * Robolectric content providers, so app code can read them with a ContentResolver as it would on a
 * device. The static lists CHANNELS and INPUT_NAMES and the field activeInput are shared state:
 * the test helpers write them, and the providers' queries read them. install must run first,
 * because it clears that state and registers both providers. switchTo and rename send change
 * notifications on the providers' URIs so observers re-query, and startSwitching stands in for the
 * switching service by looking up an input's name id and answering on the caller's Messenger.
 */
package com.amazon.tv.devicecontrol.host;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.tv.TvContract;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The TV's platform parts that Robolectric lacks: the TV provider's channel table (TvContract) and the input
 * preference service's input names and active input, kept in memory, and that service's input switching service,
 * which switches the active input to the input it is given and answers on the caller's Messenger. The host installs
 * them at process start on a device with HDMI inputs.
 */
public final class TvProvidersStandIn {
    /** The rows of the channel table, each with its _id. */
    static final List<ContentValues> CHANNELS = Collections.synchronizedList(new ArrayList<>());
    /** The TV's inputs: inputId, inputName, friendlyName, inputNameId. */
    static final List<String[]> INPUT_NAMES = Collections.synchronizedList(new ArrayList<>());
    private static final String INPUTS = "com.amazon.tv.inputpreference.service.input";
    /** The input preference service's input switching service, which the app starts. */
    static final ComponentName SWITCHING_SERVICE = new ComponentName("com.amazon.tv.inputpreference.service",
            "com.amazon.tv.inputpreference.csmintegration.InputSwitchingService");
    /** The smart TV's HDMI ports. */
    private static final int TV_HDMI_PORTS = 3;
    /** The active input's id, "NO_INPUT" while no HDMI input is active. */
    private static volatile String activeInput;

    /**
     * All state is static, so the class is never instantiated.
     */
    private TvProvidersStandIn() {
    }

    /**
     * Clears the shared lists and the active input before registering, because static state
     * outlives a single test and a new install would otherwise see rows from an earlier one.
     */
    public static void install() {
        CHANNELS.clear();
        INPUT_NAMES.clear();
        activeInput = "NO_INPUT";
        // Registering under TvContract.AUTHORITY sends resolver calls on
        // TvContract.Channels.CONTENT_URI and on channel URIs to Channels.
        Robolectric.setupContentProvider(Channels.class, TvContract.AUTHORITY);
        Robolectric.setupContentProvider(InputNames.class, INPUTS);
    }

    /**
     * What a device with HDMI inputs (a smart TV, or the model with an HDMI input, AFTGAZL) has from process start
     * on: the providers, with its hardware HDMI inputs named, and the TV input service listing them as connected.
     */
    static void installForDevice(Context context) {
        // Devices without the TV screen feature and of any other model return here, with no
        // providers installed.
        boolean tv = context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen");
        if (!tv && !"AFTGAZL".equals(Build.MODEL)) {
            return;
        }
        install();
        // A TV gets three ports and the other model one; with three, ports 1 to 3 give rows like
        // {hardwareHdmiInputId(2), "HDMI 2", "HDMI 2", "HDMI2"}, where the name id has no space
        // and is what startSwitching matches.
        String[] ids = new String[tv ? TV_HDMI_PORTS : 1];
        for (int port = 1; port <= ids.length; port++) {
            ids[port - 1] = TvInputStandIn.hardwareHdmiInputId(port);
            INPUT_NAMES.add(new String[] {ids[port - 1], "HDMI " + port, "HDMI " + port, "HDMI" + port});
        }
        TvInputStandIn.install(context, ids);
    }

    /**
     * The one name fills the input name, the friendly name and the name id, so startSwitching
     * finds this input by inputName; no observer is notified.
     */
    public static void addInput(String inputId, String inputName) {
        INPUT_NAMES.add(new String[] {inputId, inputName, inputName, inputName});
    }

    /** The TV switches to an input (by its name), as its input service reports it. */
    public static void switchTo(Context context, String inputName) {
        // Stores the value as given; startSwitching passes an input id here, not a name.
        activeInput = inputName;
        context.getContentResolver().notifyChange(Uri.parse("content://" + INPUTS + "/activeInput"), null);
    }

    /** The user renames an input on the TV: its friendly name changes, as the input service reports it. */
    public static String[] rename(Context context, String inputId, String friendlyName) {
        String[] input;
        // Searching and changing the row happen under the list's lock, because streaming a
        // synchronized list is not locked by the list itself. The first row with the id wins, a
        // missing id throws IllegalArgumentException, and the returned array is the one the list
        // holds, so writes to it show in later queries.
        synchronized (INPUT_NAMES) {
            input = INPUT_NAMES.stream().filter(row -> row[0].equals(inputId)).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("no input " + inputId));
            // Only the friendly name, column 2, changes; the id, name and name id stay.
            input[2] = friendlyName;
        }
        // Observers are notified after the lock is released, so a re-query from an observer can
        // take it.
        context.getContentResolver().notifyChange(Uri.parse("content://" + INPUTS + "/inputNames"), null);
        return input;
    }

    /**
     * The switching service gets an intent: it switches to the input of the given name id (input_name) and
     * answers on the messenger with arg1 0 if it had that input, 1 if not.
     */
    static void startSwitching(Context context, Intent intent) {
        // With no input_name extra nameId is null, no row matches, and the reply is 1.
        String nameId = intent.getStringExtra("input_name");
        String inputId = null;
        synchronized (INPUT_NAMES) {
            for (String[] input : INPUT_NAMES) {
                // Matches the name id, column 3, not the input id or the display name.
                if (input[3].equals(nameId)) {
                    inputId = input[0];
                    break;
                }
            }
        }
        System.out.println("input switching service: " + nameId + " -> "
                + (inputId == null ? "no such input" : inputId));
        // On a miss the active input stays as it was and nothing is notified.
        if (inputId != null) {
            switchTo(context, inputId);
        }
        // Without a messenger extra the switch still happens, but nobody is answered.
        Messenger messenger = intent.getParcelableExtra("messenger", Messenger.class);
        if (messenger != null) {
            Message reply = Message.obtain();
            // 0 when an input with that name id was found, 1 when none was.
            reply.arg1 = inputId != null ? 0 : 1;
            try {
                messenger.send(reply);
            } catch (RemoteException e) {
                // A failed send is only logged, so the switch already made stands.
                System.out.println("input switching service: the caller is gone");
            }
        }
    }

    /** The TV's channel scan finds a channel on one of its inputs; returns the channel's URI. */
    public static Uri addChannel(Context context, String inputId, String number, String name) {
        // Only the input id, number and name are set; Channels.insert adds the _ID.
        ContentValues values = new ContentValues();
        values.put(TvContract.Channels.COLUMN_INPUT_ID, inputId);
        values.put(TvContract.Channels.COLUMN_DISPLAY_NUMBER, number);
        values.put(TvContract.Channels.COLUMN_DISPLAY_NAME, name);
        // Going through the resolver reaches Channels.insert, which assigns the id and sends the
        // change notification; the returned URI ends with that id.
        return context.getContentResolver().insert(TvContract.Channels.CONTENT_URI, values);
    }

    /**
     * A copy taken under the lock, so callers can iterate it while other threads add or remove
     * rows.
     */
    public static List<ContentValues> channels() {
        synchronized (CHANNELS) {
            return new ArrayList<>(CHANNELS);
        }
    }

    /**
     * The channel table: inserts append to CHANNELS with a new _ID, queries and deletes pick rows
     * by a channel URI or an input parameter, and selection, arguments and sort order are ignored.
     */
    public static class Channels extends Base {
        /**
         * Ids count up from 1 within one provider instance and are not reused after a delete.
         */
        private long nextId = 1;

        /** A batch is applied as one transaction: readers see all of it or none. */
        @Override
        public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
                throws OperationApplicationException {
            // Holding the list's lock across the whole batch keeps readers, who copy the list
            // under the same lock, from seeing a batch half applied.
            synchronized (CHANNELS) {
                return super.applyBatch(operations);
            }
        }

        @Override
        public synchronized Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues(values);
            row.put(TvContract.Channels._ID, nextId);
            CHANNELS.add(row);
            Uri channel = TvContract.buildChannelUri(nextId++);
            // As the TV provider does, observers of the channel (or of all channels) hear of it.
            getContext().getContentResolver().notifyChange(channel, null);
            return channel;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // With no projection the columns are the union of every row's keys, in first-seen
            // order; an empty table then gives a cursor with no columns.
            if (projection == null) {
                // No projection: all columns.
                Set<String> columns = new LinkedHashSet<>();
                channels().forEach(row -> columns.addAll(row.keySet()));
                projection = columns.toArray(new String[0]);
            }
            MatrixCursor cursor = new MatrixCursor(projection);
            // Rows come out in insertion order, from a fresh copy of the list.
            for (ContentValues row : channels()) {
                if (matches(uri).test(row)) {
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        // A row lacking a projected column gets null in that cell.
                        values[i] = row.get(projection[i]);
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Collects the matching rows from a copy, then removes them; removeAll compares
            // ContentValues by content. Returns the number removed, and no observer is notified.
            List<ContentValues> gone = new ArrayList<>();
            channels().stream().filter(matches(uri)).forEach(gone::add);
            CHANNELS.removeAll(gone);
            return gone.size();
        }

        /** A channel's own URI, or the channels of an input (?input=...). */
        private static Predicate<ContentValues> matches(Uri uri) {
            // An input query parameter wins over the path. CONTENT_URI has the one segment
            // "channel" and matches every row, while buildChannelUri(5) adds "5" as a second
            // segment and matches the row whose _ID reads as "5".
            String input = uri.getQueryParameter("input");
            if (input != null) {
                return row -> input.equals(row.getAsString(TvContract.Channels.COLUMN_INPUT_ID));
            }
            List<String> path = uri.getPathSegments();
            return path.size() > 1
                    ? row -> path.get(1).equals(row.getAsString(TvContract.Channels._ID)) : row -> true;
        }
    }

    /**
     * Serves two result shapes from one authority and supports no writes.
     */
    public static class InputNames extends Base {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A URI ending in activeInput gives one row with one column; every other URI gives the
            // full input table.
            if ("activeInput".equals(uri.getLastPathSegment())) {
                MatrixCursor cursor = new MatrixCursor(new String[] {"activeInput"});
                cursor.addRow(new Object[] {activeInput});
                return cursor;
            }
            // The column order is the index order of the rows in INPUT_NAMES: 0 id, 1 name, 2
            // friendly name, 3 name id.
            MatrixCursor cursor = new MatrixCursor(new String[] {"inputId", "inputName", "friendlyName", "inputNameId"});
            synchronized (INPUT_NAMES) {
                // Each stored array is added as a row, so names changed by rename show up here.
                INPUT_NAMES.forEach(cursor::addRow);
            }
            return cursor;
        }
    }

    /**
     * Shared provider base: creation always succeeds, no MIME type is reported, and insert, delete
     * and update throw unless a subclass overrides them, which Channels does for insert and delete
     * only.
     */
    abstract static class Base extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }
    }
}
