/*
 * Gathers an associate, a profile, profile settings, a TV input and a list of discrete inputs,
 * exposed only through getters. Equality, hashing and the text form all walk these five members,
 * delegating to each member's own equals, hashCode and toString.
 */
package com.amazon.p11.spy.userdata;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class AudioSettings {
  private static final int classNameHashCode =
      internalHashCodeCompute("com.amazon.p11.spy.userdata.AudioSettings");
  private EmitterAssociate associate;
  /**
   * Elements are typed as Object, so list equality rests on each element's own equals, compared in
   * order under the List contract.
   */
  private List<Object> discreteInputs;
  private Profile profile;
  private ProfileSettings profileSettings;
  private String tvInput;

  public EmitterAssociate getAssociate() {
    return associate;
  }

  public Profile getProfile() {
    return profile;
  }

  public ProfileSettings getProfileSettings() {
    return profileSettings;
  }

  public String getTvInput() {
    return tvInput;
  }

  public List<Object> getDiscreteInputs() {
    return discreteInputs;
  }

  @Override
  public int hashCode() {
    // Reads through the getters, so the same values feed hashCode and equals. An empty list and a
    // null list hash differently: a null element adds 0, while an empty list hashes to 1.
    return internalHashCodeCompute(classNameHashCode, getAssociate(), getProfile(), getProfileSettings(), getTvInput(), getDiscreteInputs());
  }

  private static int internalHashCodeCompute(Object... objects) {
    return Arrays.hashCode(objects);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof AudioSettings)) {
      return false;
    }
    AudioSettings other = (AudioSettings) obj;
    return Objects.equals(this.getAssociate(), other.getAssociate())
        && Objects.equals(this.getProfile(), other.getProfile())
        && Objects.equals(this.getProfileSettings(), other.getProfileSettings())
        && Objects.equals(this.getTvInput(), other.getTvInput())
        && Objects.equals(this.getDiscreteInputs(), other.getDiscreteInputs());
  }

  @Override
  public String toString() {
    return "AudioSettings" + "(" + "associate=" + this.associate + ", " + "profile=" + this.profile + ", " + "profileSettings=" + this.profileSettings + ", " + "tvInput=" + this.tvInput + ", " + "discreteInputs=" + this.discreteInputs + ")";
  }
}
