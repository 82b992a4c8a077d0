/*
 * Names a target group by id and carries a payload with the emitter id, built through setters or
 * the fluent Builder. equals and hashCode combine the group id with the payload's own equals and
 * hashCode, so two requests match only when the group ids match and the payloads are equal, which
 * for two non-null payloads means equal emitter ids.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

/**
 * MoveEmitterToApplianceGroupRequest
 */
public class MoveEmitterToApplianceGroupRequest {
  private String groupId;
  private MoveEmitterToApplianceGroupPayload payload;

  public MoveEmitterToApplianceGroupRequest() {

  }

  public static Builder builder() {
    return new Builder();
  }

  public String getGroupId() {
    return groupId;
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  public MoveEmitterToApplianceGroupPayload getPayload() {
    return payload;
  }

  public void setPayload(MoveEmitterToApplianceGroupPayload payload) {
    this.payload = payload;
  }

  private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.MoveEmitterToApplianceGroupRequest");
  @Override
  public int hashCode() {
    // Folds the seed, the group id and the payload in order; with both null the result is
    // 31*31*(31 + classNameHashCode).
    return internalHashCodeCompute(classNameHashCode
       , this.getGroupId()
       , this.getPayload()
    );
  }

  private static int internalHashCodeCompute(Object... values) {
    return Arrays.hashCode(values);
  }

  @Override
  public boolean equals(Object other) {
     if (!(other instanceof MoveEmitterToApplianceGroupRequest)) {
       return false;
     }
     MoveEmitterToApplianceGroupRequest that = (MoveEmitterToApplianceGroupRequest) other;
     return
       Objects.equals(this.getGroupId(), that.getGroupId())
       && Objects.equals(this.getPayload(), that.getPayload());
  }

  @Override
  public String toString() {
     // The payload prints in its own form, giving nested text such as
     // payload=MoveEmitterToApplianceGroupPayload(emitterId=...).
     return "MoveEmitterToApplianceGroupRequest(groupId="+groupId
       + ", payload="+payload
       + ")";
  }

  /**
   * Builds {@link MoveEmitterToApplianceGroupRequest} builder
   */
  public static class Builder {
    protected String groupId;
    protected MoveEmitterToApplianceGroupPayload payload;

    /**
     * Copies both held values through the setters, so the built request shares the payload object
     * with the builder.
     */
    protected void populate(MoveEmitterToApplianceGroupRequest obj) {
      obj.setGroupId(groupId);
      obj.setPayload(payload);
    }

    public Builder withGroupId(String groupId) {
      this.groupId = groupId;
      return this;
    }
    public Builder withPayload(MoveEmitterToApplianceGroupPayload payload) {
      this.payload = payload;
      return this;
    }
    public MoveEmitterToApplianceGroupRequest build() {
      MoveEmitterToApplianceGroupRequest obj = new MoveEmitterToApplianceGroupRequest();
      populate(obj);
      return obj;
    }
  }
}
