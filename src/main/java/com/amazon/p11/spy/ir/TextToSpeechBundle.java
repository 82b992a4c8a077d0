/*
 * Carries a version string, two URL strings and a last-updated time in milliseconds as a read-only
 * value object, compared and hashed over all four fields.
 */
package com.amazon.p11.spy.ir;

import java.util.Arrays;
import java.util.Objects;

public class TextToSpeechBundle {
    private String version;
    private String oobeTtsUrl;
    private String settingsTtsUrl;
    /**
     * Part of equality, so two bundles with the same version and URLs but different update times
     * are not equal.
     */
    private Long lastUpdatedMillis;

    public String getVersion() {
        return this.version;
    }

    public String getOobeTtsUrl() {
        return this.oobeTtsUrl;
    }

    public String getSettingsTtsUrl() {
        return this.settingsTtsUrl;
    }

    public Long getLastUpdatedMillis() {
        return this.lastUpdatedMillis;
    }

    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.TextToSpeechBundle");

    @Override
    public int hashCode() {
        // Each field is weighted by a different power of 31 by position, so swapping the two URL
        // values generally gives a different hash.
        return internalHashCodeCompute(
                classNameHashCode,
                this.getVersion(),
                this.getOobeTtsUrl(),
                this.getSettingsTtsUrl(),
                this.getLastUpdatedMillis()
        );
    }

    @SuppressWarnings("PMD.AvoidArrayLoops")
    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TextToSpeechBundle)) {
            return false;
        }

        TextToSpeechBundle cast = ((TextToSpeechBundle) other);

        return Objects.equals(this.getVersion(), cast.getVersion())
                && Objects.equals(this.getOobeTtsUrl(), cast.getOobeTtsUrl())
                && Objects.equals(this.getSettingsTtsUrl(), cast.getSettingsTtsUrl())
                && Objects.equals(this.getLastUpdatedMillis(), cast.getLastUpdatedMillis());
    }

    @Override
    public String toString() {
        // Both URLs print in full, and a null field prints as "null".
        return "TextToSpeechBundle" +
                "(" +
                "version=" + this.version + ", " +
                "oobeTtsUrl=" + this.oobeTtsUrl + ", " +
                "settingsTtsUrl=" + this.settingsTtsUrl + ", " +
                "lastUpdatedMillis=" + this.lastUpdatedMillis +
                ")";
    }
}
