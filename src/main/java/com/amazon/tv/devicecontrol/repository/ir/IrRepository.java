/*
 * Stores and reads IR device profiles and their codes through the Android ContentResolver, using
 * the profile and code URIs with selections on set_of_codes_id. Writes are built as one batch of
 * ContentProviderOperations and applied together by applyBatch. For each profile the batch holds a
 * delete of any existing profile with the same code set id, an insert of the profile row, then one
 * insert per IR code. Reads map each cursor row through IrMapper.
 */
package com.amazon.tv.devicecontrol.repository.ir;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.commons.Dtos.IrCode;
import com.amazon.tv.devicecontrol.commons.Dtos.IrDeviceProfile;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;
import com.amazon.tv.devicecontrol.repository.contentprovider.DbUriMapper.UriConstants;
import com.amazon.tv.devicecontrol.util.ListUtils;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class IrRepository implements IrStorageContract {

    private static final String TAG = "IrRepository";
    private Context context;

    public IrRepository(Context context) {
        this.context = context;
    }

    @Override
    public long add(IrDeviceProfile irDeviceProfile) {
        ArrayList<ContentProviderOperation> batch = new ArrayList<>();
        addProfile(irDeviceProfile, batch);
        return addProfileInBatch(batch); // returns the generated ID of the added IR profile
    }

    @Override
    public boolean addAll(List<IrDeviceProfile> irDeviceProfileList) {
        ArrayList<ContentProviderOperation> batch = new ArrayList<>();
        for (IrDeviceProfile irProfile : irDeviceProfileList) {
            addProfile(irProfile, batch);
        }

        // Success only means an id was obtained. With several profiles, the id checked is the one
        // from the first profile's insert at index 1.
        return addProfileInBatch(batch) != -1;
    }

    @Override
    public IrDeviceProfile get(Long codeSetId) {
        // set_of_codes_id is unique in the profile table, so at most one row matches and the first
        // is mapped.
        Cursor cursor = query(codeSetId, UriConstants.IR_PROFILES_URI);
        return ListUtils.cursorFirst(cursor,
                IrMapper::irProfileFromContentValues);

    }

    @Override
    public List<IrCode> getCodes(Long codeSetId) {
        return ListUtils.cursorToList(query(codeSetId, UriConstants.CODES_URI),
                IrMapper::irCodeFromContentValues);
    }

    @Override
    public List<IrCode> getCodes(Long codeSetId, Set<DeviceFunction> deviceFunctions) {
        // Loads all codes for the set, then filters them in memory, keeping those whose function
        // is in the given set.
        return ListUtils.toList(getCodes(codeSetId),
                (ListUtils.Condition<IrCode>) code -> deviceFunctions.contains(code.getDeviceFunction()));
    }

    @Override
    public IrCode getCode(Long codeSetId, DeviceFunction deviceFunction) {
        // Selects rows by both the set id and the function's enum constant name, then maps the
        // first row.
        Cursor cursor = queryIrCode(codeSetId, deviceFunction, UriConstants.CODES_URI);
        return ListUtils.cursorFirst(cursor,
                IrMapper::irCodeFromContentValues);
    }

    @Override
    public Collection<DeviceFunction> getCodeSetFunctions(Long codeSetId) {
        // Queries only the device_function column, so the mapper reads no other keys.
        return ListUtils.cursorToList(queryDeviceFunctions(codeSetId, UriConstants.CODES_URI),
                IrMapper::deviceFunctionFromCursor);
    }

    @Override
    public int remove(Long codeSetId) {
        // Returns the number of profile rows deleted; the matching ir_codes rows go through the ON
        // DELETE CASCADE foreign key when it is enforced.
        return context.getContentResolver()
                .delete(UriConstants.IR_PROFILES_URI, getSelect(), getSelectArgs(codeSetId));
    }

    @Override
    public int removeAll() {
        return context.getContentResolver().delete(UriConstants.IR_PROFILES_URI, null, null);
    }

    private String getSelect() {
        return IrDbConstants.Keys.SET_OF_CODES_ID + "=?";
    }

    private String[] getSelectArgs(Long codesSetId) {
        return new String[]{codesSetId != null ? Long.toString(codesSetId) : ""};
    }

    private Cursor query(Long codeSetId, Uri uri) {
        return context.getContentResolver().query(uri, null, getSelect(), getSelectArgs(codeSetId), null);
    }

    private Cursor queryIrCode(Long codesSetId, DeviceFunction function, Uri uri) {
        return context.getContentResolver().query(uri, null,
                IrDbConstants.Keys.SET_OF_CODES_ID + "=?" + " AND " + IrDbConstants.Keys.DEVICE_FUNCTION + "=?",
                new String[]{Long.toString(codesSetId), function.name()}, null);
    }

    private Cursor queryDeviceFunctions(Long codesSetId, Uri uri) {
        return context.getContentResolver()
                .query(uri, new String[]{IrDbConstants.Keys.DEVICE_FUNCTION}, getSelect(), getSelectArgs(codesSetId), null);
    }

    /**
     * The delete comes first, so re-adding a code set replaces its profile instead of breaking the
     * UNIQUE constraint on set_of_codes_id. The profile insert precedes the code inserts that
     * reference it.
     */
    private void addProfile(IrDeviceProfile irDeviceProfile, ArrayList<ContentProviderOperation> batch) {
        batch.add(getRemoveExistingIrProfile(irDeviceProfile));
        batch.add(getInsertProfile(irDeviceProfile));
        batch.addAll(getInsertProfileIrCodes(irDeviceProfile));
    }

    private ContentProviderOperation getRemoveExistingIrProfile(IrDeviceProfile irDeviceProfile) {
        return ContentProviderOperation.newDelete(UriConstants.IR_PROFILES_URI)
                .withSelection(getSelect(), getSelectArgs(irDeviceProfile.getCodeSet().getId()))
                .build();
    }

    /**
     * Index 1 holds the first profile's insert result, because index 0 is its delete. A result
     * shorter than two throws an IndexOutOfBoundsException subclass, which is caught and leaves
     * -1, and provider failures are logged the same way.
     */
    private int addProfileInBatch(ArrayList<ContentProviderOperation> batch) {
        int generatedId = -1;

        try {
            ContentProviderResult[] result =
                    context.getContentResolver().applyBatch("com.amazon.tv.devicecontrol.repository", batch);
            // Insert batch for multiple tables, so look up the correct result
            // get the inserted profile
            if (result.length > 0) {
                generatedId = getIdFromUri(result[1]);
            }


        } catch (RemoteException | OperationApplicationException | IndexOutOfBoundsException e) {
            Logger.e(TAG, e.getMessage(), e);
        }

        return generatedId;
    }

    private Collection<? extends ContentProviderOperation> getInsertProfileIrCodes(IrDeviceProfile irDeviceProfiles) {

        if (irDeviceProfiles.getCodeSet() == null) {
            return new ArrayList<>();
        }

        return ListUtils.toList(irDeviceProfiles.getCodeSet().getIrCodes(),
                new ListUtils.Select<IrCode, ContentProviderOperation>() {
                    @Override
                    public ContentProviderOperation select(IrCode irCode) {
                        // Each code row gets the owning profile's code set id, which ties it to
                        // the profile through the foreign key.
                        return ContentProviderOperation.newInsert(UriConstants.CODES_URI)
                                .withValues(IrMapper.toContentValues(irDeviceProfiles.getCodeSet().getId(), irCode)).build();
                    }
                });
    }

    private ContentProviderOperation getInsertProfile(IrDeviceProfile irDeviceProfile) {
        return ContentProviderOperation.newInsert(UriConstants.IR_PROFILES_URI)
                .withValues(IrMapper.toContentValues(irDeviceProfile)).build();
    }

    private int getIdFromUri(ContentProviderResult result) {
        // Parses the last path segment of the inserted row's URI, so a URI ending in /42 gives 42.
        return Integer.parseInt(result.uri.getLastPathSegment());
    }
}
