/*
 * Expands each CHANNEL_CHANGE command of a device into a sequence of IR digit commands that spell
 * the channel payload. Device settings are copied from the metadata at construction; transform
 * skips userdataless devices and, for each matching item, appends the generated commands to that
 * item's result. The sequence is the digits with a wait between each pair, then, only when a
 * confirmation function is configured, that command and a final channel wait.
 */
package com.amazon.tv.devicecontrolcore.transform.transformation.device.impl;

import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrolcore.models.DccCommand;
import com.amazon.tv.devicecontrolcore.transform.model.DeviceTransformObject;
import com.amazon.tv.devicecontrolcore.transform.model.FullDevice;
import com.amazon.tv.devicecontrolcore.transform.transformation.BaseDeviceTransformation;
import com.amazon.tv.devicecontrolcore.util.DccCommandUtil;
import com.amazon.tv.devicecontrolcore.util.TransformerUtil;
import com.amazon.tv.devicecontrolcore.util.TypeResolver;

import java.util.LinkedList;
import java.util.List;

public class ChannelTransformation extends BaseDeviceTransformation<DeviceTransformObject, FullDevice> {

    /**
     * Channel string given at construction; every matching command in a list gets the same digits.
     */
    private String payload = null;

    /**
     * Delay values passed to createWaitCommand: waitBetween goes between consecutive digits,
     * channelWait after the confirmation command.
     */
    private Integer waitBetween = 150;
    private Integer channelWait = 350;
    private String deviceType;
    private String deviceId;

    private String channelChangeSeparation;

    private Integer channelDigitsNumber;

    private String channelNumberSeparator;

    /**
     * Set from getChannelDigitsNumber, the same value as channelDigitsNumber; it is the width the
     * payload is zero-padded to.
     */
    private Integer leadingZeros;

    private String confirmationFunction;

    public ChannelTransformation(FullDevice device, String payload) {
        super(device);
        this.payload = payload;
        this.deviceType = TypeResolver.getDeviceType(device.getDevice().getType());
        this.deviceId = device.getDevice().getId();
        this.channelChangeSeparation = device.getDevice().getChannelChangeSeparation();
        this.channelDigitsNumber = device.getDevice().getChannelDigitsNumber();
        this.channelNumberSeparator = device.getDevice().getChannelNumberSeparator();
        this.leadingZeros = device.getDevice().getChannelDigitsNumber();
        this.confirmationFunction = device.getDevice().getConfirmationFunction();
    }

    @Override
    public String toString() {
        return "ChannelTransformation(payload=" + payload + ", channelChangeSeparation=" + channelChangeSeparation
                + ", channelDigitsNumber=" + channelDigitsNumber + ", channelNumberSeparator=" + channelNumberSeparator
                + ", leadingZeros=" + leadingZeros + ", confirmationFunction=" + confirmationFunction + ", deviceType="
                + deviceType + ", deviceId=" + deviceId + ", waitBetween=" + waitBetween + ", channelWait="
                + channelWait + ")";
    }

    @Override
    protected boolean shouldApplyTransformation() {
        return !metadata.isUserdataless();
    }

    @Override
    protected boolean shouldTransformObject(DeviceTransformObject datum) {
        String functionName = datum.getData().getName();
        if ("CHANNEL_CHANGE".equals(functionName)) {
            return true;
        }
        return false;
    }

    /**
     * Adds the digit list to the datum's result; this method does not add the original
     * CHANNEL_CHANGE command.
     */
    @Override
    protected DeviceTransformObject transformObject(DeviceTransformObject datum) {
        datum.addToResult(getChannelDigits());
        return datum;
    }

    // Builds the digit commands for the payload, then the optional confirmation command and end wait.
    private List<DccCommand> getChannelDigits() {
        // Stripping and then re-padding normalises the width: with leadingZeros 3, payload "0007"
        // becomes "7" and then "007"; with a null or zero leadingZeros it stays "7".
        String preparedPayload = removeLeadingZerosFromPayload(payload);
        StringBuilder channelCommmands = new StringBuilder(preparedPayload);

        if (leadingZeros != null && leadingZeros > 0) {
            // A payload already at or beyond the width gets no zeros and is never truncated.
            for (int i = preparedPayload.length(); i < leadingZeros; i++) {
                channelCommmands.insert(0, "0");
            }
        }

        List<DccCommand> channelDigits = createList(channelCommmands.toString(), waitBetween);

        if (confirmationFunction != null) {
            DeviceFunction function = DeviceFunction.getValueForName(confirmationFunction);
            channelDigits.add(createCommand(function));
        }

        // The end wait also requires a confirmation function, so without one the sequence ends on
        // the last digit.
        if (channelWait != null && confirmationFunction != null) {
            channelDigits.add(DccCommandUtil.createWaitCommand("channel end wait", channelWait, DccCommandUtil.singleTargetSet(deviceType, deviceId), false));
        }

        return channelDigits;
    }

    /**
     * Emits one command per character, with a wait before every character except the first; for
     * example, "12" gives DIGIT_1, wait, DIGIT_2. A null delay drops all waits.
     */
    private LinkedList<DccCommand> createList(String channelCommmands, Integer delay) {
        LinkedList<DccCommand> channelDigits;
        channelDigits = new LinkedList<DccCommand>();

        boolean firstTime = true;
        for (char digit : channelCommmands.toCharArray()) {
            if (delay != null && !firstTime) {
                channelDigits.add(DccCommandUtil.createWaitCommand("between channel", delay,
                        DccCommandUtil.singleTargetSet(deviceType, deviceId), false));
            }

            switch (digit) {
                case '1':
                    channelDigits.add(createCommand(DeviceFunction.DIGIT_1));
                    break;

                case '2':
                    channelDigits.add(createCommand(DeviceFunction.DIGIT_2));
                    break;

                case '3':
                    channelDigits.add(createCommand(DeviceFunction.DIGIT_3));
                    break;

                case '4':
                    channelDigits.add(createCommand(DeviceFunction.DIGIT_4));
                    break;

                case '5':
                    channelDigits.add(createCommand(DeviceFunction.DIGIT_5));
                    break;

                case '6':
                    channelDigits.add(createCommand(DeviceFunction.DIGIT_6));
                    break;

                case '7':
                    channelDigits.add(createCommand(DeviceFunction.DIGIT_7));
                    break;

                case '8':
                    channelDigits.add(createCommand(DeviceFunction.DIGIT_8));
                    break;

                case ('.'):
                case ('-'):
                case ('_'):
                    channelDigits.add(createCommand(DeviceFunction.DIGIT_SEPARATOR));
                    break;

                case '9':
                    channelDigits.add(createCommand(DeviceFunction.DIGIT_9));
                    break;

                // Any other character, such as a letter, falls through to DIGIT_0 instead of being
                // skipped.
                case '0':
                default:
                    channelDigits.add(createCommand(DeviceFunction.DIGIT_0));
            }
            firstTime = false;
        }
        return channelDigits;
    }

    private DccCommand createCommand(DeviceFunction function) {
        // The blast count comes from the device metadata, and every command built here, including
        // the confirmation, is flagged as a digit.
        DccCommand result = DccCommandUtil.createBaseIrBlastCommand(function.name(), function.name() + " digit", TransformerUtil.getBlastCount(metadata));
        result.setDigit(true);
        return result;
    }

    private String removeLeadingZerosFromPayload(String channel) {
        // Removes a run of leading zeros but keeps one when the string is all zeros: "000" becomes
        // "0" and "0120" becomes "120".
        return channel.replaceFirst("^0+(?!$)", "");
    }
}
