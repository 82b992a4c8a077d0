/*
 * Read-only holder of a TV input, an audio input and a role name. Nothing in the class assigns
 * them, so a fresh instance holds nulls. equals, hashCode and toString all work over the three
 * strings.
 */
package com.amazon.p11.spy.userdata.v2;

import java.util.Arrays;
import java.util.Objects;

public class CloudDeviceParameters {

    public String getTvInput() {
        return tvInput;
    }

    public String getAudioInput() {
        return audioInput;
    }

    public String getRoleName() {
        return roleName;
    }

    private String tvInput;
    private String audioInput;
    private String roleName;

    @Override
    public int hashCode() {
        // Fields are hashed by position, so swapping the tvInput and audioInput values generally
        // changes the hash even though the same strings are present.
        return internalHashCodeCompute(classNameHashCode, getTvInput(), getAudioInput(), getRoleName());
    }

    private static int internalHashCodeCompute(Object... o) {
        return Arrays.hashCode(o);
    }

    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.v2.CloudDeviceParameters");

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CloudDeviceParameters)) {
            return false;
        }
        CloudDeviceParameters other = (CloudDeviceParameters) o;
        // Each comparison uses Objects.equals, so two instances whose fields are all null are
        // equal, and case differences in the strings make them unequal.
        return Objects.equals(this.getTvInput(), other.getTvInput()) && Objects.equals(this.getAudioInput(), other.getAudioInput()) && Objects.equals(this.getRoleName(), other.getRoleName());
    }

    @Override
    public java.lang.String toString() {
        return "CloudDeviceParameters(tvInput=" + this.tvInput + ", audioInput=" + this.audioInput + ", roleName=" + this.roleName + ")";
    }
}
