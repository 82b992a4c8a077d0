/*
 * Pairs a profile-settings parameter object with a TV input string as a value object. Its
 * equality, hash and text form depend on those two members only, and no code here assigns them.
 */
package com.amazon.p11.spy.userdata;

import java.util.Arrays;
import java.util.Objects;

public class AudioSettingsParams {
  private static final int classNameHashCode =
      internalHashCodeCompute("com.amazon.p11.spy.userdata.AudioSettingsParams");
  private ProfileSettingsParams profileSettingsParams;
  private String tvInput;

  public ProfileSettingsParams getProfileSettingsParams() {
    return profileSettingsParams;
  }

  public String getTvInput() {
    return tvInput;
  }

  @Override
  public int hashCode() {
    return internalHashCodeCompute(classNameHashCode, getProfileSettingsParams(), getTvInput());
  }

  private static int internalHashCodeCompute(Object... objects) {
    return Arrays.hashCode(objects);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof AudioSettingsParams)) {
      return false;
    }
    AudioSettingsParams other = (AudioSettingsParams) obj;
    // Two instances are equal only when both members match under Objects.equals, where two nulls
    // count as a match.
    return Objects.equals(this.getProfileSettingsParams(), other.getProfileSettingsParams())
        && Objects.equals(this.getTvInput(), other.getTvInput());
  }

  @Override
  public String toString() {
    return "AudioSettingsParams" + "(" + "profileSettingsParams=" + this.profileSettingsParams + ", " + "tvInput=" + this.tvInput + ")";
  }
}
