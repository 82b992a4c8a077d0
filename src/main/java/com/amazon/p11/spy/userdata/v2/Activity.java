/*
 * Mutable activity record holding an id, a numeric type, per-device activity entries, the ids of
 * the volume- and channel-changing devices, a lineup, and a skill-controlled source appliance id.
 * Lombok's @Data supplies the getters, setters and a no-argument constructor. The hand-written
 * equals, hashCode and toString take the place of the ones Lombok would otherwise generate.
 */
package com.amazon.p11.spy.userdata.v2;

import com.amazon.p11.spy.userdata.Lineup;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import lombok.Data;

@Data
public class Activity {
    private String id;
    /**
     * The type is a boxed Integer, so an absent type stays null instead of defaulting to zero, and
     * equals compares it by value.
     */
    private Integer type;
    private List<DeviceActivity> devices;
    private String volumeChangerId;
    private String channelChangerId;
    private Lineup lineup;
    private String skillControlledSourceApplianceId;

    @Override
    public int hashCode() {
        // Every field, including the devices list, feeds the hash. Changing any of them while the
        // object is a HashMap key or HashSet member leaves it unfindable there.
        return internalHashCodeCompute(classNameHashCode, getId(), getType(), getDevices(), getVolumeChangerId(), getChannelChangerId(), getLineup(), getSkillControlledSourceApplianceId());
    }

    private static int internalHashCodeCompute(Object... o) {
        return Arrays.hashCode(o);
    }

    private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.userdata.v2.Activity");

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Activity)) {
            return false;
        }
        Activity other = (Activity) o;
        return Objects.equals(this.getId(), other.getId()) && Objects.equals(this.getType(), other.getType()) && Objects.equals(this.getDevices(), other.getDevices()) && Objects.equals(this.getVolumeChangerId(), other.getVolumeChangerId()) && Objects.equals(this.getChannelChangerId(), other.getChannelChangerId()) && Objects.equals(this.getLineup(), other.getLineup()) && Objects.equals(this.getSkillControlledSourceApplianceId(), other.getSkillControlledSourceApplianceId());
    }

    @Override
    public java.lang.String toString() {
        return "Activity(id=" + this.id + ", type=" + this.type + ", devices=" + this.devices + ", volumeChangerId=" + this.volumeChangerId + ", channelChangerId=" + this.channelChangerId + ", lineup=" + this.lineup + ", skillControlledSourceApplianceId=" + this.skillControlledSourceApplianceId + ")";
    }
}
