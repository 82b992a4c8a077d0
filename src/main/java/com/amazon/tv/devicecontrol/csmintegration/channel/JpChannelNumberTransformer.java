/*
 * Maps a requested channel-number string to a shorter number based on the activity it targets.
 * Strings that do not parse as an int, and values above 222, are returned unchanged. Canonical "1"
 * to "12" pass through as they are. Every other value goes through per-activity digit arithmetic
 * in transformChannelNumber, which applies the ANTENA, BS/BS4K or CS rule and leaves other
 * activities untouched.
 */
package com.amazon.tv.devicecontrol.csmintegration.channel;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.util.Logger;

/**
 * Transforms channel numbers of {@link Definitions.ActivityType#ANTENA}, BS and CS activities
 * into set-top-box(STB) channel numbers.
 */
public class JpChannelNumberTransformer implements ChannelNumberTransformer {

    /**
     * Upper bound of the explicit pass-through range; canonical values 1 to 12 are returned
     * without remapping.
     */
    private static final int MAX_REMOTE_DIGIT_NUMBER = 12;

    /**
     * Values above this bound skip all remapping, so "500" comes back as "500".
     */
    private static final int MAX_SUPPORTED_CHANNEL_NUMBER = 222;

    private static final int MIN_REMOTE_DIGIT_NUMBER = 1;

    private static final String TAG = "JpChannelNumberTransformer";

    @Override
    public String transform(ChannelChangeRequestContext context) {
        try {
            // A null or non-numeric string makes parseInt throw NumberFormatException, and the
            // catch below then returns the input unchanged.
            int requestedChannelNumber = Integer.parseInt(context.getRequestedChannelNumber());
            if (requestedChannelNumber > MAX_SUPPORTED_CHANNEL_NUMBER) {
                return context.getRequestedChannelNumber();
            }
            int transformedChannelNumber = isExplicitChannelNumber(
                    context.getRequestedChannelNumber(), requestedChannelNumber)
                    ? transformExplicitRequest(requestedChannelNumber, context.getAssociatedActivity())
                    : transformImplicitRequest(requestedChannelNumber, context.getAssociatedActivity());
            return String.valueOf(transformedChannelNumber);
        } catch (NumberFormatException e) {
            Logger.w(TAG, "Supplied channel number is not an integer");
            return context.getRequestedChannelNumber();
        }
    }


    /**
     * True only when the value is at most 12 and the string is its canonical int form. So "05"
     * parses to 5 but counts as implicit and is remapped, for example to 0 under ANTENA.
     */
    private boolean isExplicitChannelNumber(String requestedChannelNumber, int requestedChannelNumberAsInt) {
        return requestedChannelNumberAsInt <= MAX_REMOTE_DIGIT_NUMBER &&
                requestedChannelNumber != null &&
                requestedChannelNumber.equals(String.valueOf(requestedChannelNumberAsInt));
    }

    private int transformExplicitRequest(int requestedChannelNumberAsInt,
                                         Definitions.ActivityType associatedActivity) {
        // Zero and negative explicit values fall through to the activity rules.
        if (requestedChannelNumberAsInt >= MIN_REMOTE_DIGIT_NUMBER &&
                requestedChannelNumberAsInt <= MAX_REMOTE_DIGIT_NUMBER) {
            return requestedChannelNumberAsInt;
        }
        return transformChannelNumber(requestedChannelNumberAsInt, associatedActivity);
    }

    private int transformImplicitRequest(int requestedChannelNumberAsInt,
                                         Definitions.ActivityType associatedActivity) {
        return transformChannelNumber(requestedChannelNumberAsInt, associatedActivity);
    }

    private int transformChannelNumber(int channelNumber, Definitions.ActivityType associatedActivity) {
        if (associatedActivity.equals(Definitions.ActivityType.ANTENA)) {
            return transformChannelNumberForOta(channelNumber);
        } else if (associatedActivity.equals(Definitions.ActivityType.BS)
                || associatedActivity.equals(Definitions.ActivityType.BS4K)) {
            return transformChannelNumberForBs(channelNumber);
        } else if (associatedActivity.equals(Definitions.ActivityType.CS)) {
            return transformChannelNumberForCs(channelNumber);
        }
        return channelNumber;
    }

    private int transformChannelNumberForOta(int channelNumberAsInt) {
        // Drops the last digit: 121 becomes 12 and 11 becomes 1.
        return channelNumberAsInt / 10;
    }

    private int transformChannelNumberForBs(int digitNumberAsInt) {
        // Below 200 the hundreds digit is discarded, and a remainder under 10 is kept as is,
        // otherwise its tens digit is used: 105 gives 5 and 151 gives 5. From 200 up, the tens
        // digit is offset by 10: 211 gives 11 and 222 gives 12.
        if (digitNumberAsInt < 200) {
            int partialDigit = digitNumberAsInt % 100;
            return partialDigit < 10 ?
                    partialDigit : partialDigit / 10;
        } else {
            return ((digitNumberAsInt % 100) /
                    10) + 10;
        }
    }

    private int transformChannelNumberForCs(int digitNumberAsInt) {
        // Keeps the tens digit of the last two digits: 161 gives 6 and 55 gives 5.
        return (digitNumberAsInt % 100) /
                10;
    }

}
