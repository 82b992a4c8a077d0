package com.amazon.tv.devicecontrol.util;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility to obfuscate strings
 *
 */
class LogMessageObfuscator {

    private List<Obfuscator> obfuscatorList;


    public LogMessageObfuscator(List<Obfuscator> obfuscatorList) {
        this.obfuscatorList = obfuscatorList;
    }

    /**
     * Loops through the list of obfuscators and obfuscates the given String input.
     * Each obfuscator obfuscates a certain type of String.
     * To add new obfuscator, create a class and extend it from {@link Obfuscator},
     * and pass it in the list given to the constructor of this class.
     *
     * @param input the String to be obfuscated
     * @return the obfuscated String
     */
    public String obfuscate(String input) {
        if (input == null) {
            return null;
        }

        return applyObfuscations(input);
    }

    private String applyObfuscations(String input) {
        for(Obfuscator obfuscator : obfuscatorList) {
            input = obfuscator.findAndObfuscate(input);
        }

        return input;
    }

    public static final Obfuscator MAC_OBFUSCATOR = new Obfuscator() {
        private final Pattern pattern = Pattern.compile("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}");

        @Override
        Pattern getPattern() {
            return pattern;
        }
        @Override
        String obfuscate(String input) {
            String[] hexArray = input.split(":");

            if (hexArray.length != 6) {
                return input;
            }
            // Keeps only the third and sixth octets: 01:23:45:67:89:AB becomes xx:xx:45:xx:xx:AB.
            return "xx:xx:" + hexArray[2] + ":xx:xx:" + hexArray[5];
        }
    };

    public static final Obfuscator DSN_OBFUSCATOR = new Obfuscator() {
        private static final String OBFUSCATED_DSN = "XXXXXXXXXXXXXXXX";

        // Sixteen uppercase letters or digits ending at a word boundary, preceded either by a
        // boundary or by "DSN".
        private final Pattern pattern =
                Pattern.compile("(?<=\\b|DSN)[A-Z\\d]{16}\\b");
        private final Pattern hasDigit =
                Pattern.compile("(?=\\d)");
        private final Pattern hasChar =
                Pattern.compile("(?=[A-Z])");

        @Override
        Pattern getPattern() {
            return pattern;
        }

        @Override
        String obfuscate(String input) {
            // Replaced only when the match mixes letters and digits. All-digit or all-letter runs
            // pass through unchanged.
            return hasChar.matcher(input).find()
                    && hasDigit.matcher(input).find() ? OBFUSCATED_DSN : input;
        }
    };

    /**
     * Obfuscates the "friendlyName" String within a JSON.
     * Supports obfuscation of a single friendlyName and of several quoted friendlyNames in one input.
     */
    public static final Obfuscator FRIENDLY_NAME_OBFUSCATOR = new Obfuscator() {
        private static final String FRIENDLY_NAME_KEY = "friendlyName";
        private static final String OBFUSCATED_FRIENDLY_NAME = "XXXXX";

        private final Pattern friendlyNamesWithQuotesPattern =
                Pattern.compile(FRIENDLY_NAME_KEY + "\":\"(.+?)\"");
        private final Pattern allFriendlyNamesPattern =
                Pattern.compile(FRIENDLY_NAME_KEY + "\"*:(.+)");

        @Override
        Pattern getPattern() {
            return allFriendlyNamesPattern;
        }

        @Override
        String obfuscate(String input) {
            StringBuffer s = new StringBuffer();
            Matcher m = friendlyNamesWithQuotesPattern.matcher(input);

            // if no matches with 'friendlyName":', then the input is "friendlyName:"
            boolean noQuotesNameFormat = true;

            while (m.find()) {
                noQuotesNameFormat = false;
                m.appendReplacement(s,  FRIENDLY_NAME_KEY + "\":\""+OBFUSCATED_FRIENDLY_NAME+"\"");
            }
            // With no quoted names, the whole matched text, including anything after the value,
            // becomes friendlyName:XXXXX.
            if (noQuotesNameFormat){
                s.append(FRIENDLY_NAME_KEY + ":"+OBFUSCATED_FRIENDLY_NAME);
            } else{
                m.appendTail(s);
            }

            return s.toString();
        }
    };

    /**
     * A parent class of an obfuscator.
     */
    public abstract static class Obfuscator {

        String findAndObfuscate(String input) {
            Matcher m = getPattern().matcher(input);
            StringBuffer s = new StringBuffer();
            while (m.find()) {
                // The obfuscated text may still contain '$' or '\' from the input, so it is used literally
                m.appendReplacement(s, Matcher.quoteReplacement(obfuscate(m.group())));
            }
            m.appendTail(s);
            return s.toString();
        }

        abstract Pattern getPattern();

        abstract String obfuscate(String input);

    }
}
