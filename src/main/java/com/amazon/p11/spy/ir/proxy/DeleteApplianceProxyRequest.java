/*
 * Carries the inputs of a delete-appliance call: an emitter id, a role name and a setting version.
 * Equality compares the three fields through Objects.equals, hashing combines them with a
 * class-name constant, and toString prints all three. Callers either set fields directly or use
 * the builder, whose build creates an empty bean and copies every field through the setters.
 */
package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

public class DeleteApplianceProxyRequest {

  /**
   * A constant of 31 plus the class name's String.hashCode, put first in every hash so the class
   * name is part of each result.
   */
  private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.DeleteApplianceProxyRequest");

  /**
   * 
   * The emitter id
   */
  private String emitterId;

  /**
   * 
   * The role name for the appliance.
   */
  private String roleName;

  /**
   * 
   * The version of the setting.
   */
  private Integer settingVersion;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * 
   * The emitter id
   */
  public String getEmitterId() {
    return emitterId;
  }

  /**
   * 
   * The emitter id
   */
  public void setEmitterId(String emitterId) {
    this.emitterId = emitterId;
  }

  /**
   * 
   * The role name for the appliance.
   */
  public String getRoleName() {
    return roleName;
  }

  /**
   * 
   * The role name for the appliance.
   */
  public void setRoleName(String roleName) {
    this.roleName = roleName;
  }

  /**
   * 
   * The version of the setting.
   */
  public Integer getSettingVersion() {
    return settingVersion;
  }

  /**
   * 
   * The version of the setting.
   */
  public void setSettingVersion(Integer settingVersion) {
    this.settingVersion = settingVersion;
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode folds each value as 31 * previous + element hash, starting from 1; a null
    // field adds 0 at its position.
    return internalHashCodeCompute(classNameHashCode, getEmitterId(), getRoleName(), getSettingVersion());
  }

  private static int internalHashCodeCompute(Object... objects) {
    return Arrays.hashCode(objects);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof DeleteApplianceProxyRequest)) {
      return false;
    }

    DeleteApplianceProxyRequest input = (DeleteApplianceProxyRequest) o;
    // A null settingVersion equals only another null, so a request built without a version differs
    // from one with version 0.
    return Objects.equals(getEmitterId(), input.getEmitterId()) && Objects.equals(getRoleName(), input.getRoleName()) && Objects.equals(getSettingVersion(), input.getSettingVersion());
  }

  @Override
  public String toString() {
    // Prints fields directly, with null shown literally for any value that was never set.
    return "DeleteApplianceProxyRequest(" + "emitterId=" + this.emitterId + ", " + "roleName=" + this.roleName + ", " + "settingVersion=" + this.settingVersion + ")";
  }

  public static class Builder {

    protected String emitterId;

    protected String roleName;

    protected Integer settingVersion;

    public DeleteApplianceProxyRequest.Builder withEmitterId(String emitterId) {
      this.emitterId = emitterId;
      return this;
    }

    public DeleteApplianceProxyRequest.Builder withRoleName(String roleName) {
      this.roleName = roleName;
      return this;
    }

    public DeleteApplianceProxyRequest.Builder withSettingVersion(Integer settingVersion) {
      this.settingVersion = settingVersion;
      return this;
    }

    /**
     * All three setters are called in turn; a field the builder never received is set to null.
     */
    protected void populate(DeleteApplianceProxyRequest _bean) {
      _bean.setEmitterId(emitterId);
      _bean.setRoleName(roleName);
      _bean.setSettingVersion(settingVersion);
    }

    /**
     * Works on a fresh bean each call, so one builder can produce several independent requests.
     */
    public DeleteApplianceProxyRequest build() {
      DeleteApplianceProxyRequest bean = new DeleteApplianceProxyRequest();
      populate(bean);
      return bean;
    }
  }
}
