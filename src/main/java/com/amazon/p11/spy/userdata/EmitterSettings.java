/*
 * Groups the settings attached to one emitter: an id and version, nested TV, audio, set-top box
 * and cluster settings, a list of input shortcuts and two Boolean flags. Equality is deep, since
 * equals delegates to each nested object's own equals and to List.equals for the shortcuts, and
 * hashCode walks the same nine values in the same order after a per-class seed. The class declares
 * no setters.
 */
package com.amazon.p11.spy.userdata;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class EmitterSettings {
    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.EmitterSettings");
    private String emitterId;
    /**
     * Boxed, so a missing version stays null and equals treats it as different from 0.
     */
    private Integer version;
    private TvSettings tv;
    private AudioSettings audio;
    private SetTopBoxSettings stb;
    /**
     * Typed as List<Object>, so whether two shortcut lists are equal rests on the element types
     * actually stored and their own equals, compared in order.
     */
    private List<Object> inputShortcuts;
    private Boolean channelChangerTv;
    private Boolean volumeChangerTv;
    private ClusterSettings clusterSettings;

    public String getEmitterId() {
        return emitterId;
    }

    public Integer getVersion() {
        return version;
    }

    public TvSettings getTv() {
        return tv;
    }

    public AudioSettings getAudio() {
        return audio;
    }

    public SetTopBoxSettings getStb() {
        return stb;
    }

    public List<Object> getInputShortcuts() {
        return inputShortcuts;
    }

    /**
     * Returns the boxed flag, which may be null; unboxing it into a boolean throws a
     * NullPointerException when it is unset.
     */
    public Boolean isChannelChangerTv() {
        return channelChangerTv;
    }

    public Boolean isVolumeChangerTv() {
        return volumeChangerTv;
    }

    public ClusterSettings getClusterSettings() {
        return clusterSettings;
    }

    @Override
    public int hashCode() {
        // A true flag contributes Boolean.hashCode 1231, a false one 1237 and null 0, so unset and
        // false hash differently as well as comparing unequal.
        return internalHashCodeCompute(classNameHashCode, getEmitterId(), getVersion(), getTv(), getAudio(), getStb(),
                getInputShortcuts(), isChannelChangerTv(), isVolumeChangerTv(), getClusterSettings());
    }

    private static int internalHashCodeCompute(Object... values) {
        return Arrays.hashCode(values);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EmitterSettings)) {
            return false;
        }
        EmitterSettings other = (EmitterSettings) o;
        return Objects.equals(getEmitterId(), other.getEmitterId())
                && Objects.equals(getVersion(), other.getVersion())
                && Objects.equals(getTv(), other.getTv())
                && Objects.equals(getAudio(), other.getAudio())
                && Objects.equals(getStb(), other.getStb())
                && Objects.equals(getInputShortcuts(), other.getInputShortcuts())
                && Objects.equals(isChannelChangerTv(), other.isChannelChangerTv())
                && Objects.equals(isVolumeChangerTv(), other.isVolumeChangerTv())
                && Objects.equals(getClusterSettings(), other.getClusterSettings());
    }

    @Override
    public String toString() {
        return "EmitterSettings(emitterId=" + emitterId + ", version=" + version + ", tv=" + tv + ", audio=" + audio
                + ", stb=" + stb + ", inputShortcuts=" + inputShortcuts + ", channelChangerTv=" + channelChangerTv
                + ", volumeChangerTv=" + volumeChangerTv + ", clusterSettings=" + clusterSettings + ")";
    }
}
