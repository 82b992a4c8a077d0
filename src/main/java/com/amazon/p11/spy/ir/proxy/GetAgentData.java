/*
 * Carries the data describing an agent: its family, language tag, marketplace id, device id and
 * appliance group, with getters, setters and a fluent Builder. Builder.build creates an empty
 * instance and populate pushes each held value through the matching setter. equals and hashCode
 * both read through the getters and delegate to the nested ApplianceGroup's own equals and
 * hashCode, so a change inside that group changes this object's equality and hash too.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

/**
 * GetAgentData
 */
public class GetAgentData {
  /**
   * The agent family which broadly describes the agent
   */
  private String agentFamily;
  /**
   * The specific language which should be used
   */
  private String languageTag;
  /**
   * The specific marketplace which should be used
   */
  private String marketplaceId;
  /**
   * The device which should be associated with this agent
   */
  private String deviceId;
  /**
   * The appliance group of the agent
   */
  private ApplianceGroup applianceGroup;

  public GetAgentData() {

  }

  public static Builder builder() {
    return new Builder();
  }

  public String getAgentFamily() {
    return agentFamily;
  }

  public void setAgentFamily(String agentFamily) {
    this.agentFamily = agentFamily;
  }

  public String getLanguageTag() {
    return languageTag;
  }

  public void setLanguageTag(String languageTag) {
    this.languageTag = languageTag;
  }

  public String getMarketplaceId() {
    return marketplaceId;
  }

  public void setMarketplaceId(String marketplaceId) {
    this.marketplaceId = marketplaceId;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public ApplianceGroup getApplianceGroup() {
    return applianceGroup;
  }

  public void setApplianceGroup(ApplianceGroup applianceGroup) {
    this.applianceGroup = applianceGroup;
  }

  /**
   * Evaluated once when the class loads: Arrays.hashCode of the one-element array holding the
   * class name gives 31 + name.hashCode(), with int overflow wrapping silently.
   */
  private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.GetAgentData");
  @Override
  public int hashCode() {
    // Folds six values left to right as h = 31*h + hash(element) starting from 1; a null field
    // adds 0, so with every field null the result is 31^5 times (31 + classNameHashCode), wrapped
    // to int.
    return internalHashCodeCompute(classNameHashCode
       , this.getAgentFamily()
       , this.getLanguageTag()
       , this.getMarketplaceId()
       , this.getDeviceId()
       , this.getApplianceGroup()
    );
  }

  private static int internalHashCodeCompute(Object... values) {
    return Arrays.hashCode(values);
  }

  @Override
  public boolean equals(Object other) {
     if (!(other instanceof GetAgentData)) {
       return false;
     }
     GetAgentData that = (GetAgentData) other;
     return
       Objects.equals(this.getAgentFamily(), that.getAgentFamily())
       && Objects.equals(this.getLanguageTag(), that.getLanguageTag())
       && Objects.equals(this.getMarketplaceId(), that.getMarketplaceId())
       && Objects.equals(this.getDeviceId(), that.getDeviceId())
       && Objects.equals(this.getApplianceGroup(), that.getApplianceGroup());
  }

  @Override
  public String toString() {
     // Reads fields directly rather than through getters; the nested group prints through
     // ApplianceGroup.toString and a null prints as null.
     return "GetAgentData(agentFamily="+agentFamily
       + ", languageTag="+languageTag
       + ", marketplaceId="+marketplaceId
       + ", deviceId="+deviceId
       + ", applianceGroup="+applianceGroup
       + ")";
  }

  /**
   * Builds {@link GetAgentData} builder
   */
  public static class Builder {
    protected String agentFamily;
    protected String languageTag;
    protected String marketplaceId;
    protected String deviceId;
    protected ApplianceGroup applianceGroup;

    /**
     * Each setter is independent, so the order of these assignments has no effect; since populate
     * is protected, a subclass of this builder can override it to set further values after calling
     * super.
     */
    protected void populate(GetAgentData obj) {
      obj.setAgentFamily(agentFamily);
      obj.setLanguageTag(languageTag);
      obj.setMarketplaceId(marketplaceId);
      obj.setDeviceId(deviceId);
      obj.setApplianceGroup(applianceGroup);
    }

    public Builder withAgentFamily(String agentFamily) {
      this.agentFamily = agentFamily;
      return this;
    }
    public Builder withLanguageTag(String languageTag) {
      this.languageTag = languageTag;
      return this;
    }
    public Builder withMarketplaceId(String marketplaceId) {
      this.marketplaceId = marketplaceId;
      return this;
    }
    public Builder withDeviceId(String deviceId) {
      this.deviceId = deviceId;
      return this;
    }
    public Builder withApplianceGroup(ApplianceGroup applianceGroup) {
      this.applianceGroup = applianceGroup;
      return this;
    }
    public GetAgentData build() {
      GetAgentData obj = new GetAgentData();
      populate(obj);
      return obj;
    }
  }
}
