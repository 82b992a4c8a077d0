/*
 * Known treatment values, each carrying the exact string the weblab client reports for it.
 */
package com.amazon.tv.devicecontrol.weblab;

public enum WeblabTreatment {
    C("C"),
    T1("T1"),
    T2("T2"),
    T3("T3"),
    T4("T4"),
    T5("T5"),
    UNDEF("UNDEF");
    
    private final String treatmentName;

    private WeblabTreatment(String str) {
        this.treatmentName = str;
    }

    public String getTreatmentName() {
        return this.treatmentName;
    }

    /**
     * Matches case-sensitively by linear scan, and a null or unknown name returns UNDEF. For
     * example, "T1" gives T1, while "t1" gives UNDEF.
     */
    public static WeblabTreatment forTreatmentName(String str) {
        for (WeblabTreatment weblabTreatment : values()) {
            if (weblabTreatment.treatmentName.equals(str)) {
                return weblabTreatment;
            }
        }
        return UNDEF;
    }
}
