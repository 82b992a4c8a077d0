/*
 * Reads the display's EDID through an IHdmiServiceManager, validates it, and decodes the physical
 * address, vendor id, product and serial numbers, monitor name and manufacture date from it. Every
 * public read goes through getRawEdid, which rejects an EDID that fails the header, length or
 * checksum checks and, on success, overwrites a private copy of it. That copy backs getCachedEdid
 * when a fresh read fails, and getPhysicalAddress falls back to the last valid address it decoded.
 * Both fallbacks are state kept between calls, so results depend on earlier successful reads.
 */
package com.amazon.tv.devicecontrol.cecagent;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

class EdidParser implements IFireTvSelfInfoProvider {

    private static final String TAG = "OZ-DCSCEC:" + EdidParser.class.getSimpleName();

    /**
     * The physical-address scan stops this many bytes before the end, so the read at i +
     * FOURTH_BYTE stays inside the array.
     */
    private static final int PNP_LEN_WITH_EDID_TRAILER_BYTE = 4;
    private static final int THIRD_BYTE = 3;
    private static final int FOURTH_BYTE = 4;
    /**
     * Bytes 12 to 15 hold the serial number, least significant byte first.
     */
    private static final int DEVICE_SERIAL_FIRST_BYTE = 12;
    private static final int DEVICE_SERIAL_SECOND_BYTE = 13;
    private static final int DEVICE_SERIAL_THIRD_BYTE = 14;
    private static final int DEVICE_SERIAL_FOURTH_BYTE = 15;
    /**
     * Bytes 10 and 11 hold the product code, low byte first.
     */
    private static final int MODEL_LOW_BYTE = 10;
    private static final int MODEL_HIGH_BYTE = 11;
    /**
     * Three-byte sequence the physical-address scan looks for; the two bytes at offsets 3 and 4
     * from its start hold the address.
     */
    private static final byte[] HDMI_MARKER = new byte[] {0x3, 0xC, 0x0};
    /**
     * These offsets are added to VENDOR_PRODUCT_IDENTIFICATION_ADDRESS, so week and year are read
     * from bytes 16 and 17.
     */
    private static final int MANUFACTURE_WEEK_OFFSET = 8;
    private static final int MANUFACTURE_YEAR_OFFSET = 9;
    private static final int FIRST_MANUFACTURE_YEAR = 1990;

    /**
     * One EDID block is 128 bytes. Byte 126 of the base block gives the number of extension
     * blocks, and byte 127 of each block makes that block's bytes sum to zero.
     */
    private static final int EDID_BLOCK_LENGTH = 128;
    private static final int EDID_EXTENSION_FLAG_POSITION = 0x7e;
    private static final int EDID_CHECKSUM_POSITION = 0x7f;
    /**
     * Four 18-byte descriptors start at byte 54. In each, byte 3 is the type tag and 13 data bytes
     * start at byte 5.
     */
    private static final int EDID_OFFSET_DESCRIPTOR_BLOCK = 0x36;
    private static final int EDID_SIZE_DESCRIPTOR_BLOCK = 0x12;
    private static final int EDID_OFFSET_DESCRIPTOR_TYPE = 0x03;
    private static final int EDID_OFFSET_DESCRIPTOR_DATA = 0x05;
    private static final int EDID_SIZE_DESCRIPTOR_DATA = 13;
    private static final int EDID_DESCRIPTOR_BLOCK_COUNT = 4;
    private static final byte EDID_DESCRIPTOR_MONITOR_NAME = (byte) 0xfc;

    /**
     * Masks and shifts that unpack three 5-bit letters packed into bytes 8 and 9; each letter
     * value is added to '@', so 1 gives 'A'.
     */
    private static final int PNP_ID_FIRST_BYTE_SHIFT = 2;
    private static final int PNP_ID_FIRST_BYTE_MASK = 0b01111100;
    private static final int PNP_ID_SECOND_BYTE_SHIFT_HIGH = 3;
    private static final int PNP_ID_SECOND_BYTE_SHIFT_LOW = 5;
    private static final int PNP_ID_SECOND_BYTE_MASK_HIGH = 0b00000011;
    private static final int PNP_ID_SECOND_BYTE_MASK_LOW = 0b11100000;
    private static final int PNP_ID_THIRD_BYTE_MASK = 0b00011111;
    private static final int PNP_ID_LEN = 3;
    private static final int ASCII_AT_SIGN = 0x40;

    private static final int VENDOR_PRODUCT_IDENTIFICATION_ADDRESS = 0x08;

    private final IHdmiServiceManager hdmiService;

    /**
     * Copy of the last EDID that passed validation. It starts empty, which fails validation, so
     * getCachedEdid throws until a read has succeeded.
     */
    private byte[] cachedEdid = new byte[0];

    /**
     * Last valid address found by getPhysicalAddress, returned when a later scan fails.
     */
    private HdmiDeviceInfo.PhysicalAddress physicalAddress = Constants.INVALID_PHYSICAL_ADDRESS;

    /**
     * Fixed eight-byte header that every accepted EDID must begin with.
     */
    private static final byte[] VALID_HEADER = new byte[] {0, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
            (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0};

    EdidParser(IHdmiServiceManager hdmi) {
        hdmiService = hdmi;
    }

    /**
     * Finds the first occurrence of HDMI_MARKER and builds the address from bytes 3 and 4 after
     * its start; for example, marker bytes followed by 0x21 and 0x00 give 2.1.0.0. A valid result
     * is stored as a copy for later fallback and then returned. If the EDID is rejected, no marker
     * is found, or the decoded address fails isValid, the last stored address is returned instead,
     * and InvalidEdidException is thrown when none has been stored.
     */
    @Override
    public HdmiDeviceInfo.PhysicalAddress getPhysicalAddress() throws InvalidEdidException {
        HdmiDeviceInfo.PhysicalAddress address =
                new HdmiDeviceInfo.PhysicalAddress(Constants.INVALID_PHYSICAL_ADDRESS);
        try {
            byte[] edid = getRawEdid();
            for (int i = 0; i < edid.length - PNP_LEN_WITH_EDID_TRAILER_BYTE; i++) {
                if (edid[i] == HDMI_MARKER[0]
                        && edid[i + 1] == HDMI_MARKER[1]
                        && edid[i + 2] == HDMI_MARKER[2]) {
                    address = new HdmiDeviceInfo.PhysicalAddress(edid[i + THIRD_BYTE], edid[i + FOURTH_BYTE]);
                    break;
                }
            }
            if (address.isValid()) {
                physicalAddress = new HdmiDeviceInfo.PhysicalAddress(address);
                return address;
            }
        } catch (InvalidEdidException e) {
            Log.i(TAG, "Invalid raw Edid:" + e.getMessage());
        }

        // try to return device`s last valid physical address if we failed to retrieve the address
        // from Edid response
        return getValidCurrentAddress();
    }

    /**
     * Throws when no valid address has been stored yet; otherwise returns a copy of it.
     */
    private HdmiDeviceInfo.PhysicalAddress getValidCurrentAddress()
            throws InvalidEdidException {
        if (!physicalAddress.isValid()) {
            throwInvalidEdidException();
        }
        return new HdmiDeviceInfo.PhysicalAddress(physicalAddress);
    }

    private void throwInvalidEdidException() throws InvalidEdidException {
        throw new InvalidEdidException("EDID is not valid");
    }

    /**
     * Reads and validates a fresh EDID, then decodes every field from that same array. All indices
     * used, up to byte 125 in the last descriptor, lie in the first block, which validation
     * guarantees is 128 bytes long.
     */
    @Override
    public EdidDeviceInfo getDeviceInfo() throws InvalidEdidException {
        byte[] edid = getRawEdid();
        String vendorId = parsePnpVendorId(edid);
        // Masking each byte with 0xFF drops sign extension before the shift, so bytes 0x34 and
        // 0x82 give 0x8234 rather than a negative value.
        int productId = ((edid[MODEL_LOW_BYTE] & 0b11111111) |
                ((edid[MODEL_HIGH_BYTE] & 0b11111111) << 8));
        // The same little-endian assembly over four bytes; a top byte of 0x80 or more makes the
        // int negative.
        int serialNumber = (edid[DEVICE_SERIAL_FIRST_BYTE] & 0b11111111) //0x000000??
                | ((edid[DEVICE_SERIAL_SECOND_BYTE] & 0b11111111) << 8) //0x0000??00
                | ((edid[DEVICE_SERIAL_THIRD_BYTE] & 0b11111111) << 16) //0x00??0000
                | ((edid[DEVICE_SERIAL_FOURTH_BYTE] & 0b11111111) << 24); //0x??000000
        String monitorName = parseMonitorName(edid);
        return new EdidDeviceInfo(vendorId, productId, serialNumber, monitorName,
                getManufactureDate(edid));
    }

    private EdidDeviceInfo.ManufactureDate getManufactureDate(byte[] edid) {
        return new EdidDeviceInfo.ManufactureDate(getManufactureYear(edid), getManufactureWeek(edid));
    }

    /**
     * The week is byte 16, read as a signed value.
     */
    private int getManufactureWeek(byte[] edid) {
        return edid[VENDOR_PRODUCT_IDENTIFICATION_ADDRESS + MANUFACTURE_WEEK_OFFSET];
    }

    /**
     * The year counts from 1990, so a byte of 30 gives 2020.
     */
    private int getManufactureYear(byte[] edid) {
        return FIRST_MANUFACTURE_YEAR + edid[VENDOR_PRODUCT_IDENTIFICATION_ADDRESS + MANUFACTURE_YEAR_OFFSET];
    }

    @Override
    public String getMonitorName() throws InvalidEdidException {
        byte[] edid = getRawEdid();
        return parseMonitorName(edid);
    }

    /**
     * Checks the four descriptors at bytes 54, 72, 90 and 108, and takes the first whose tag byte
     * equals 0xFC. Its 13 data bytes are decoded as UTF-8 and trimmed, which strips padding spaces
     * and control characters such as a newline at either end. Returns an empty string when no
     * descriptor carries the tag.
     */
    private String parseMonitorName(byte[] edid) {
        String name = "";
        int offset = EDID_OFFSET_DESCRIPTOR_BLOCK;
        for (int i = 0; i < EDID_DESCRIPTOR_BLOCK_COUNT; i++, offset += EDID_SIZE_DESCRIPTOR_BLOCK) {
            if (EDID_DESCRIPTOR_MONITOR_NAME ==
                    edid[offset + EDID_OFFSET_DESCRIPTOR_TYPE]) {
                name = new String(edid,
                        offset + EDID_OFFSET_DESCRIPTOR_DATA, EDID_SIZE_DESCRIPTOR_DATA,
                        StandardCharsets.UTF_8);
                break;
            }
        }
        return name.trim();
    }

    @Override
    public String getPnpVendorId() throws InvalidEdidException {
        byte[] edid = getRawEdid();
        return parsePnpVendorId(edid);
    }

    /**
     * Prefers a fresh EDID, which also refreshes the cache. Only when that read is rejected is a
     * copy of the cached EDID returned, and if the cache also fails validation the original
     * exception is rethrown.
     */
    @Override
    public byte[] getCachedEdid() throws InvalidEdidException {
        byte[] edid;
        try {
            edid = getRawEdid();
        } catch (InvalidEdidException e) {
            Log.d(TAG, "Invalid current EDID, checking cached EDID");
            if (!edidIsValid(cachedEdid)) {
                throw e;
            }

            Log.d(TAG, "Returning valid cached EDID");
            edid = getCachedEdidCopy();
        }

        return edid;
    }

    /**
     * Fetches the EDID from the HDMI service and throws InvalidEdidException when the service is
     * null or the data fails edidIsValid. Only accepted data is copied into the cache, so a
     * rejected read leaves the previous cached EDID in place.
     */
    @Override
    public byte[] getRawEdid() throws InvalidEdidException {
        byte[] rawEdid;
        if (hdmiService != null) {
            rawEdid = hdmiService.getRawEdid();
        } else {
            Log.e(TAG, "HDMI service is not set!");
            throwInvalidEdidException();
            // Never reached, since the call above always throws; it keeps rawEdid definitely
            // assigned.
            rawEdid = new byte[0];
        }

        if (!edidIsValid(rawEdid)) {
            throwInvalidEdidException();
        }

        cacheValidEdid(rawEdid);

        return rawEdid;
    }

    private void cacheValidEdid(byte[] rawEdid) {
        // Cloning keeps later changes to the caller's array out of the cache.
        cachedEdid = rawEdid.clone();
    }

    private byte[] getCachedEdidCopy() {
        return cachedEdid.clone();
    }

    // Decodes the three 5-bit letters of the PNP manufacturer id, each offset from '@'
    private String parsePnpVendorId(byte[] edid) {
        // Example: bytes 0x04 and 0x43 give letter values 1, 2 and 3, so the result is "ABC".
        byte letter1 = (byte) (ASCII_AT_SIGN +
                ((edid[VENDOR_PRODUCT_IDENTIFICATION_ADDRESS] &
                        PNP_ID_FIRST_BYTE_MASK) >> PNP_ID_FIRST_BYTE_SHIFT));
        byte letter2 = (byte) (ASCII_AT_SIGN +
                (((edid[VENDOR_PRODUCT_IDENTIFICATION_ADDRESS] & PNP_ID_SECOND_BYTE_MASK_HIGH) <<
                        PNP_ID_SECOND_BYTE_SHIFT_HIGH) +
                        ((edid[VENDOR_PRODUCT_IDENTIFICATION_ADDRESS + 1] &
                                PNP_ID_SECOND_BYTE_MASK_LOW) >> PNP_ID_SECOND_BYTE_SHIFT_LOW)));
        byte letter3 = (byte) (ASCII_AT_SIGN +
                (edid[VENDOR_PRODUCT_IDENTIFICATION_ADDRESS + 1] & PNP_ID_THIRD_BYTE_MASK));
        byte[] pnpVendorId = new byte[]{letter1, letter2, letter3};

        return new String(pnpVendorId, StandardCharsets.US_ASCII);
    }

    /**
     * Accepts an EDID only if it is non-null, at least 128 bytes long, starts with VALID_HEADER
     * and passes the length and checksum check.
     */
    private boolean edidIsValid(byte[] edid) {
        if ((edid == null) || (edid.length < EDID_BLOCK_LENGTH)) {
            return false;
        }

        byte[] header = Arrays.copyOfRange(edid, 0, VALID_HEADER.length);
        if (!Arrays.equals(VALID_HEADER, header)) {
            return false;
        }

        if (!edidChecksumIsValid(edid)) {
            return false;
        }

        return true;
    }

    /**
     * Requires the length to be exactly (extension count + 1) × 128, so an extension byte of 1
     * demands 256 bytes. Each 128-byte block's bytes are then added into a byte, which wraps
     * modulo 256, and must total zero. The sum carries over between blocks, but it is zero after
     * every block that passes, so each block is in effect checked on its own.
     */
    private boolean edidChecksumIsValid(byte[] edid) {
        byte extensionCount = (edid.length >= EDID_BLOCK_LENGTH) ?
                edid[EDID_EXTENSION_FLAG_POSITION] : 0;
        int expectedEdidLength = (extensionCount + 1) * EDID_BLOCK_LENGTH;
        if (expectedEdidLength != edid.length) {
            Log.e(TAG, "Expected EDID size " + expectedEdidLength + " does not match real EDID size " + edid.length);
            return false;
        }

        byte sum = 0;
        for (int block = 0; block <= extensionCount; block++) {
            int offset = block * EDID_BLOCK_LENGTH;
            for (int i = offset; i < offset + EDID_BLOCK_LENGTH; i++) {
                sum += edid[i];
            }

            if (sum != 0) {
                // Logs the block's checksum byte, not the computed sum.
                Log.e(TAG, "Edid checksum is not valid (" + edid[offset + EDID_CHECKSUM_POSITION] + ")");
                return false;
            }
        }

        return true;
    }
}
