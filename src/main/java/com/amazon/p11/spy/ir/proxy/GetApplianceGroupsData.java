/*
 * Holds a list of suggested names and a list of ApplianceGroup entries, set through setters or the
 * fluent Builder. Equality compares both lists with List.equals, so order and each group's own
 * equals matter, and hashCode mixes the class-name seed with both list hashes.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * GetApplianceGroupsData
 */
public class GetApplianceGroupsData {
  private List<String> suggestedNames;
  private List<ApplianceGroup> applianceGroups;

  public GetApplianceGroupsData() {

  }

  public static Builder builder() {
    return new Builder();
  }

  public List<String> getSuggestedNames() {
    return suggestedNames;
  }

  /**
   * Keeps the given reference rather than a copy, so changing the list afterwards changes this
   * object's hash; an instance used as a hash key meanwhile can then no longer be found.
   */
  public void setSuggestedNames(List<String> suggestedNames) {
    this.suggestedNames = suggestedNames;
  }

  public List<ApplianceGroup> getApplianceGroups() {
    return applianceGroups;
  }

  public void setApplianceGroups(List<ApplianceGroup> applianceGroups) {
    this.applianceGroups = applianceGroups;
  }

  private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.GetApplianceGroupsData");
  @Override
  public int hashCode() {
    // With both lists null the result is 31*31*(31 + classNameHashCode); an empty list contributes
    // 1 rather than 0, so null and empty lists hash differently and are also unequal.
    return internalHashCodeCompute(classNameHashCode
       , this.getSuggestedNames()
       , this.getApplianceGroups()
    );
  }

  private static int internalHashCodeCompute(Object... values) {
    return Arrays.hashCode(values);
  }

  @Override
  public boolean equals(Object other) {
     if (!(other instanceof GetApplianceGroupsData)) {
       return false;
     }
     GetApplianceGroupsData that = (GetApplianceGroupsData) other;
     return
       Objects.equals(this.getSuggestedNames(), that.getSuggestedNames())
       && Objects.equals(this.getApplianceGroups(), that.getApplianceGroups());
  }

  @Override
  public String toString() {
     return "GetApplianceGroupsData(suggestedNames="+suggestedNames
       + ", applianceGroups="+applianceGroups
       + ")";
  }

  /**
   * Builds {@link GetApplianceGroupsData} builder
   */
  public static class Builder {
    protected List<String> suggestedNames;
    protected List<ApplianceGroup> applianceGroups;

    protected void populate(GetApplianceGroupsData obj) {
      obj.setSuggestedNames(suggestedNames);
      obj.setApplianceGroups(applianceGroups);
    }

    public Builder withSuggestedNames(List<String> suggestedNames) {
      this.suggestedNames = suggestedNames;
      return this;
    }
    public Builder withApplianceGroups(List<ApplianceGroup> applianceGroups) {
      this.applianceGroups = applianceGroups;
      return this;
    }
    public GetApplianceGroupsData build() {
      GetApplianceGroupsData obj = new GetApplianceGroupsData();
      populate(obj);
      return obj;
    }
  }
}
