package com.amazon.p11.spy.ir.proxy;

import java.util.Arrays;
import java.util.Objects;

/**
 * Mutable set of defaults; every field is boxed, so null means the value was never set rather than
 * false or 0.
 */
public class DefaultSettings {

  private static final int classNameHashCode = internalHashCodeCompute("com.amazon.p11.spy.ir.proxy.DefaultSettings");

  /**
   * 
   * Power on and power off are toggle
   */
  private Boolean powerToggle;

  /**
   * 
   * Specifies whether an emitter supports control over the Power command.
   */
  private Boolean powerControl;

  /**
   * 
   * increment/decrement by specific volume level
   */
  private Integer volumeIncrement;

  /**
   * 
   * The default power on delay millis. (milli-seconds).
   */
  private Integer powerOnDelayMillis;

  /**
   * 
   * The default milliseconds between two ir blasts.
   */
  private Integer timeBetweenIrBlastsMillis;

  /**
   * 
   * The default blast count.
   */
  private Integer blastCount;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * 
   * Power on and power off are toggle
   */
  public Boolean isPowerToggle() {
    // May return null; unboxing it into a boolean throws NullPointerException.
    return powerToggle;
  }

  /**
   * 
   * Power on and power off are toggle
   */
  public void setPowerToggle(Boolean powerToggle) {
    this.powerToggle = powerToggle;
  }

  /**
   * 
   * Specifies whether an emitter supports control over the Power command.
   */
  public Boolean isPowerControl() {
    return powerControl;
  }

  /**
   * 
   * Specifies whether an emitter supports control over the Power command.
   */
  public void setPowerControl(Boolean powerControl) {
    this.powerControl = powerControl;
  }

  /**
   * 
   * increment/decrement by specific volume level
   */
  public Integer getVolumeIncrement() {
    return volumeIncrement;
  }

  /**
   * 
   * increment/decrement by specific volume level
   */
  public void setVolumeIncrement(Integer volumeIncrement) {
    this.volumeIncrement = volumeIncrement;
  }

  /**
   * 
   * The default power on delay millis. (milli-seconds).
   */
  public Integer getPowerOnDelayMillis() {
    return powerOnDelayMillis;
  }

  /**
   * 
   * The default power on delay millis. (milli-seconds).
   */
  public void setPowerOnDelayMillis(Integer powerOnDelayMillis) {
    // Value is in milliseconds: 1500 means one and a half seconds.
    this.powerOnDelayMillis = powerOnDelayMillis;
  }

  /**
   * 
   * The default milliseconds between two ir blasts.
   */
  public Integer getTimeBetweenIrBlastsMillis() {
    return timeBetweenIrBlastsMillis;
  }

  /**
   * 
   * The default milliseconds between two ir blasts.
   */
  public void setTimeBetweenIrBlastsMillis(Integer timeBetweenIrBlastsMillis) {
    // Milliseconds between consecutive blasts, e.g. 3 blasts with 100 here leave two gaps, 200 ms
    // in all.
    this.timeBetweenIrBlastsMillis = timeBetweenIrBlastsMillis;
  }

  /**
   * 
   * The default blast count.
   */
  public Integer getBlastCount() {
    // Null when unset; unboxing it into an int throws NullPointerException.
    return blastCount;
  }

  /**
   * 
   * The default blast count.
   */
  public void setBlastCount(Integer blastCount) {
    this.blastCount = blastCount;
  }

  @Override
  public int hashCode() {
    // Must name the same six fields as equals; null fields hash as 0.
    return internalHashCodeCompute(classNameHashCode, isPowerToggle(), isPowerControl(), getVolumeIncrement(), getPowerOnDelayMillis(), getTimeBetweenIrBlastsMillis(), getBlastCount());
  }

  private static int internalHashCodeCompute(Object... objects) {
    return Arrays.hashCode(objects);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof DefaultSettings)) {
      return false;
    }

    DefaultSettings input = (DefaultSettings) o;
    // Two instances with all fields null are equal to each other.
    return Objects.equals(isPowerToggle(), input.isPowerToggle()) && Objects.equals(isPowerControl(), input.isPowerControl()) && Objects.equals(getVolumeIncrement(), input.getVolumeIncrement()) && Objects.equals(getPowerOnDelayMillis(), input.getPowerOnDelayMillis()) && Objects.equals(getTimeBetweenIrBlastsMillis(), input.getTimeBetweenIrBlastsMillis()) && Objects.equals(getBlastCount(), input.getBlastCount());
  }

  @Override
  public String toString() {
    return "DefaultSettings(" + "powerToggle=" + this.powerToggle + ", " + "powerControl=" + this.powerControl + ", " + "volumeIncrement=" + this.volumeIncrement + ", " + "powerOnDelayMillis=" + this.powerOnDelayMillis + ", " + "timeBetweenIrBlastsMillis=" + this.timeBetweenIrBlastsMillis + ", " + "blastCount=" + this.blastCount + ")";
  }

  public static class Builder {

    protected Boolean powerToggle;

    protected Boolean powerControl;

    protected Integer volumeIncrement;

    protected Integer powerOnDelayMillis;

    protected Integer timeBetweenIrBlastsMillis;

    protected Integer blastCount;

    public DefaultSettings.Builder withPowerToggle(Boolean powerToggle) {
      this.powerToggle = powerToggle;
      return this;
    }

    public DefaultSettings.Builder withPowerControl(Boolean powerControl) {
      this.powerControl = powerControl;
      return this;
    }

    public DefaultSettings.Builder withVolumeIncrement(Integer volumeIncrement) {
      this.volumeIncrement = volumeIncrement;
      return this;
    }

    public DefaultSettings.Builder withPowerOnDelayMillis(Integer powerOnDelayMillis) {
      this.powerOnDelayMillis = powerOnDelayMillis;
      return this;
    }

    public DefaultSettings.Builder withTimeBetweenIrBlastsMillis(Integer timeBetweenIrBlastsMillis) {
      this.timeBetweenIrBlastsMillis = timeBetweenIrBlastsMillis;
      return this;
    }

    public DefaultSettings.Builder withBlastCount(Integer blastCount) {
      this.blastCount = blastCount;
      return this;
    }

    protected void populate(DefaultSettings _bean) {
      _bean.setPowerToggle(powerToggle);
      _bean.setPowerControl(powerControl);
      _bean.setVolumeIncrement(volumeIncrement);
      _bean.setPowerOnDelayMillis(powerOnDelayMillis);
      _bean.setTimeBetweenIrBlastsMillis(timeBetweenIrBlastsMillis);
      _bean.setBlastCount(blastCount);
    }

    /**
     * Fields not set on the builder stay null in the result; nothing is defaulted here.
     */
    public DefaultSettings build() {
      DefaultSettings bean = new DefaultSettings();
      populate(bean);
      return bean;
    }
  }
}
