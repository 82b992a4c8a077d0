/*
 * Converts IR codes and IR device profiles to and from ContentValues rows keyed by the column
 * names in IrDbConstants.Keys. Booleans are written as 1 or 0 and read back as true only for 1. A
 * code row's set id is passed in separately, while a profile row takes it from the profile's code
 * set.
 */
package com.amazon.tv.devicecontrol.repository.ir;

import android.content.ContentValues;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.repository.ir.IrDbConstants.Keys;

public class IrMapper {
    private IrMapper() {
    }

    /**
     * Builds an ir_codes row, writing the descriptive and friendly names as null when the code has
     * no descriptive function. The device function is stored by getName(), which
     * irCodeFromContentValues reverses with getValueForName.
     */
    public static ContentValues toContentValues(Long codeSetId, Dtos.IrCode irCode) {
        ContentValues values = new ContentValues();

        values.put(Keys.IR_CODE1, irCode.getCode1());
        values.put(Keys.IR_CODE2, irCode.getCode2());
        values.put(Keys.DEVICE_FUNCTION, irCode.getDeviceFunction().getName());
        values.put(Keys.DIRECT_INPUT, irCode.isDirectInput() ? 1 : 0);
        values.put(Keys.SET_OF_CODES_ID, codeSetId);
        values.put(Keys.DESCRIPTIVE_NAME,
                irCode.getDescriptiveFunction() != null ? irCode.getDescriptiveFunction().getName() : null);
        values.put(Keys.FRIENDLY_NAME,
                irCode.getDescriptiveFunction() != null ? irCode.getDescriptiveFunction().getFriendlyName() : null);

        return values;
    }

    /**
     * Reads a row back into an IrCode and always attaches a DescriptiveFunction object, whose
     * names stay null if those columns were null. The set_of_codes_id column is not read.
     */
    public static Dtos.IrCode irCodeFromContentValues(ContentValues cursor) {
        Dtos.IrCode code = new Dtos.IrCode();

        code.setCode1(cursor.getAsString(Keys.IR_CODE1));
        code.setCode2(cursor.getAsString(Keys.IR_CODE2));
        code.setDeviceFunction(Definitions.DeviceFunction.getValueForName(cursor.getAsString(Keys.DEVICE_FUNCTION)));
        code.setDirectInput(cursor.getAsInteger(Keys.DIRECT_INPUT) == 1);

        Definitions.DescriptiveFunction descriptiveFunction = new Definitions.DescriptiveFunction();
        descriptiveFunction.setName(cursor.getAsString(Keys.DESCRIPTIVE_NAME));
        descriptiveFunction.setFriendlyName(cursor.getAsString(Keys.FRIENDLY_NAME));
        code.setDescriptiveFunction(descriptiveFunction);

        return code;
    }

    /**
     * Used with a projection of only the device_function column, as in the repository's function
     * query.
     */
    public static Definitions.DeviceFunction deviceFunctionFromCursor(ContentValues cursor) {
        return Definitions.DeviceFunction.getValueForName(cursor.getAsString(Keys.DEVICE_FUNCTION));
    }

    /**
     * Flattens a profile's code set and settings into one device_ir_profiles row; the codes
     * themselves go to separate ir_codes rows. Both getCodeSet and getSettings are dereferenced,
     * so neither may be null.
     */
    public static ContentValues toContentValues(Dtos.IrDeviceProfile irProfile) {
        ContentValues values = new ContentValues();
        Dtos.IrCodeSet irCodeSet = irProfile.getCodeSet();

        values.put(Keys.SET_OF_CODES_ID, irCodeSet.getId());
        values.put(Keys.SET_OF_CODES_NAME, irCodeSet.getName());
        values.put(Keys.CODE_BLAST_COUNT, irCodeSet.getBlastCount());
        values.put(Keys.DUTY_CYCLE, irCodeSet.getDutyCycle());
        values.put(Keys.DATE_UPDATED, irCodeSet.getDateUpdated());

        Dtos.IrSettings irSettings = irProfile.getSettings();

        values.put(Keys.SUBMIT_IR_SEPARATION, irSettings.getIrSeparationTime());
        values.put(Keys.POWER_OFF_DELAY, irSettings.getPowerOffTime());
        values.put(Keys.POWER_ON_DELAY, irSettings.getPowerOnTime());
        values.put(Keys.VOLUME_INCREMENT, irSettings.getVolumeIncrement());
        values.put(Keys.VOLUME_TEST_INCREMENT, irSettings.getVolumeTestIncrement());
        values.put(Keys.IS_CEC_ENABLED, irSettings.isCecEnabled() ? 1 : 0);

        return values;
    }

    /**
     * Rebuilds a profile with a new code set and settings. The code set's IR code list is not
     * filled here, since codes live in ir_codes.
     */
    public static Dtos.IrDeviceProfile irProfileFromContentValues(ContentValues values) {
        Dtos.IrDeviceProfile deviceProfile = new Dtos.IrDeviceProfile();

        Dtos.IrCodeSet codeSet = new Dtos.IrCodeSet();
        deviceProfile.setCodeSet(codeSet);
        codeSet.setId(values.getAsLong(Keys.SET_OF_CODES_ID));
        codeSet.setName(values.getAsString(Keys.SET_OF_CODES_NAME));
        codeSet.setBlastCount(values.getAsInteger(Keys.CODE_BLAST_COUNT));
        codeSet.setDateUpdated(values.getAsLong(Keys.DATE_UPDATED));
        codeSet.setDutyCycle(values.getAsInteger(Keys.DUTY_CYCLE));

        Dtos.IrSettings irSettings = new Dtos.IrSettings();
        deviceProfile.setSettings(irSettings);
        irSettings.setPowerOnTime(values.getAsInteger(Keys.POWER_ON_DELAY));
        irSettings.setPowerOffTime(values.getAsInteger(Keys.POWER_OFF_DELAY));
        irSettings.setIrSeparationTime(values.getAsInteger(Keys.SUBMIT_IR_SEPARATION));
        irSettings.setVolumeIncrement(values.getAsInteger(Keys.VOLUME_INCREMENT));
        irSettings.setVolumeTestIncrement(values.getAsInteger(Keys.VOLUME_TEST_INCREMENT));
        irSettings.setCecEnabled(values.getAsInteger(Keys.IS_CEC_ENABLED) == 1);

        return deviceProfile;
    }
}
