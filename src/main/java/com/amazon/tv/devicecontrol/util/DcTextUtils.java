package com.amazon.tv.devicecontrol.util;

/**
 * 


DC Text Utilities


Class which contains common string utilities.
 

 
*/

public class DcTextUtils {
    private DcTextUtils(){}
    /**
     * Checks if a string is null or empty.
     * @param s string to check;
     * @return true, if the string is null or empty; otherwise false.
     */
    public static boolean isEmpty(String s) {
        // Whitespace-only strings such as " " do not count as empty here.
        return s == null || "".equals(s);
    }
}
