/*
 * Groups audio, set-top-box and TV settings parameters into one value object that compares, hashes
 * and prints by those three members. Nothing in this class assigns the fields, so an instance made
 * with the default constructor reports null for all three.
 */
package com.amazon.p11.spy.userdata;

import java.util.Arrays;
import java.util.Objects;

public class ApplianceSettingsParams {
  private static final int classNameHashCode =
      internalHashCodeCompute("com.amazon.p11.spy.userdata.ApplianceSettingsParams");
  private AudioSettingsParams audioSettings;
  private SetTopBoxSettingsParams setTopBoxSettings;
  private TvSettingsParams tvSettings;

  public TvSettingsParams getTvSettings() {
    return tvSettings;
  }

  public AudioSettingsParams getAudioSettings() {
    return audioSettings;
  }

  public SetTopBoxSettingsParams getSetTopBoxSettings() {
    return setTopBoxSettings;
  }

  @Override
  public int hashCode() {
    // The hash order is tv, audio, set-top box, which differs from the field declaration order;
    // reordering these arguments changes every hash value but not equality.
    return internalHashCodeCompute(classNameHashCode, getTvSettings(), getAudioSettings(), getSetTopBoxSettings());
  }

  private static int internalHashCodeCompute(Object... objects) {
    return Arrays.hashCode(objects);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof ApplianceSettingsParams)) {
      return false;
    }
    ApplianceSettingsParams other = (ApplianceSettingsParams) obj;
    // Stops at the first unequal member; each nested type decides equality through its own equals.
    return Objects.equals(this.getTvSettings(), other.getTvSettings())
        && Objects.equals(this.getAudioSettings(), other.getAudioSettings())
        && Objects.equals(this.getSetTopBoxSettings(), other.getSetTopBoxSettings());
  }

  @Override
  public String toString() {
    return "ApplianceSettingsParams" + "(" + "tvSettings=" + this.tvSettings + ", " + "audioSettings=" + this.audioSettings + ", " + "setTopBoxSettings=" + this.setTopBoxSettings + ")";
  }
}
