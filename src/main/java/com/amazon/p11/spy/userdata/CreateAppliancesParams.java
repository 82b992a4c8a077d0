/*
 * Bundles TV, audio and STB parameter objects with an Integer settings version, and compares,
 * hashes and prints them as one value.
 */
package com.amazon.p11.spy.userdata;

import java.util.Arrays;
import java.util.Objects;

public class CreateAppliancesParams {
  private static final int classNameHashCode =
      internalHashCodeCompute("com.amazon.p11.spy.userdata.CreateAppliancesParams");
  private CreateAudioParams audio;
  /**
   * Boxed Integer, so a missing version is null rather than 0, and Objects.equals keeps null and 0
   * apart.
   */
  private Integer settingsVersion;
  private CreateStbParams stb;
  private CreateTvParams tv;

  public CreateTvParams getTv() {
    return tv;
  }

  public CreateAudioParams getAudio() {
    return audio;
  }

  public CreateStbParams getStb() {
    return stb;
  }

  public Integer getSettingsVersion() {
    return settingsVersion;
  }

  @Override
  public int hashCode() {
    return internalHashCodeCompute(classNameHashCode, getTv(), getAudio(), getStb(), getSettingsVersion());
  }

  private static int internalHashCodeCompute(Object... objects) {
    return Arrays.hashCode(objects);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof CreateAppliancesParams)) {
      return false;
    }
    CreateAppliancesParams other = (CreateAppliancesParams) obj;
    // Nested objects are compared with their own equals, so two bundles match only when every
    // nested field matches too.
    return Objects.equals(this.getTv(), other.getTv())
        && Objects.equals(this.getAudio(), other.getAudio())
        && Objects.equals(this.getStb(), other.getStb())
        && Objects.equals(this.getSettingsVersion(), other.getSettingsVersion());
  }

  @Override
  public String toString() {
    return "CreateAppliancesParams" + "(" + "tv=" + this.tv + ", " + "audio=" + this.audio + ", " + "stb=" + this.stb + ", " + "settingsVersion=" + this.settingsVersion + ")";
  }
}
