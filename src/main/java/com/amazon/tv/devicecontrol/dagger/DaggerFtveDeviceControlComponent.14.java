package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.dagger.zts.ZtsModule;
import dagger.internal.Preconditions;

public final class DaggerFtveDeviceControlComponent implements FtveDeviceControlComponent {
  private FtveModule ftveModule;
  private NetworkModule networkModule;
  private ConnectivityModule connectivityModule;
  private ExecuteTestCommandsModule executeTestCommandsModule;
  private FtveHdmiCecModule ftveHdmiCecModule;
  private ZtsModule ztsModule;
  private TvInputProviderModule tvInputProviderModule;
  private DeviceControlModule deviceControlModule;
  private FtveLedModule ftveLedModule;
  private DashReplenishmentModule dashReplenishmentModule;
  /**
   * Every module except DeviceControlModule is optional here; setters may be called in any order,
   * and build() fills the gaps with no-argument instances.
   */
  public static final class Builder {
    private FtveModule ftveModule;
    private NetworkModule networkModule;
    private ConnectivityModule connectivityModule;
    private ExecuteTestCommandsModule executeTestCommandsModule;
    private FtveHdmiCecModule ftveHdmiCecModule;
    private ZtsModule ztsModule;
    private RemoteModule remoteModule;
    private FtveSingleRemoteModule ftveSingleRemoteModule;
    private ThreadingModule threadingModule;
    private TvInputProviderModule tvInputProviderModule;
    private SimModule simModule;
    private DeviceControlModule deviceControlModule;
    private MetricsModule metricsModule;
    private FtveLedModule ftveLedModule;
    private DashReplenishmentModule dashReplenishmentModule;
    private FtveRemotePressModule ftveRemotePressModule;
    private FtveCapabilityModule ftveCapabilityModule;
    /**
     * The constructor is private, so a Builder can only be created from inside the component
     * class.
     */
    private Builder() {
    }
    /**
     * 
     * @deprecated This module is declared, but an instance is not used in the component. Apart from the null check, this method does nothing.
     */
    @Deprecated
    public Builder weblabModule(WeblabModule weblabModule) {
      Preconditions.checkNotNull(weblabModule);
      return this;
    }
    /**
     * 
     * @deprecated This module is declared, but an instance is not used in the component. Apart from the null check, this method does nothing.
     */
    @Deprecated
    public Builder ftveAlexaRegistrationModule(FtveAlexaRegistrationModule ftveAlexaRegistrationModule) {
      Preconditions.checkNotNull(ftveAlexaRegistrationModule);
      return this;
    }
    public FtveDeviceControlComponent build() {
      // DeviceControlModule is the one module with no default, so build() fails with
      // IllegalStateException until deviceControlModule() has been called. The check runs before
      // any default is created, so a failed build leaves the other builder fields untouched.
      if (deviceControlModule == null) {
        throw new IllegalStateException(DeviceControlModule.class.getCanonicalName() + " must be set");
      }
      // Each default is created only when the slot is still null, so a module passed to its setter
      // is always kept. The defaults are stored back on the builder, so calling build() again
      // reuses the same module instances rather than creating new ones.
      if (ftveModule == null) {
        this.ftveModule = new FtveModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (connectivityModule == null) {
        this.connectivityModule = new ConnectivityModule();
      }
      if (executeTestCommandsModule == null) {
        this.executeTestCommandsModule = new ExecuteTestCommandsModule();
      }
      if (ftveHdmiCecModule == null) {
        this.ftveHdmiCecModule = new FtveHdmiCecModule();
      }
      if (ztsModule == null) {
        this.ztsModule = new ZtsModule();
      }
      if (remoteModule == null) {
        this.remoteModule = new RemoteModule();
      }
      if (ftveSingleRemoteModule == null) {
        this.ftveSingleRemoteModule = new FtveSingleRemoteModule();
      }
      if (threadingModule == null) {
        this.threadingModule = new ThreadingModule();
      }
      if (tvInputProviderModule == null) {
        this.tvInputProviderModule = new TvInputProviderModule();
      }
      if (simModule == null) {
        this.simModule = new SimModule();
      }
      if (metricsModule == null) {
        this.metricsModule = new MetricsModule();
      }
      if (ftveLedModule == null) {
        this.ftveLedModule = new FtveLedModule();
      }
      if (dashReplenishmentModule == null) {
        this.dashReplenishmentModule = new DashReplenishmentModule();
      }
      if (ftveRemotePressModule == null) {
        this.ftveRemotePressModule = new FtveRemotePressModule();
      }
      if (ftveCapabilityModule == null) {
        this.ftveCapabilityModule = new FtveCapabilityModule();
      }
      // The component receives the builder itself, so every module slot is already non-null at
      // this point.
      return new DaggerFtveDeviceControlComponent(this);
    }
    public Builder ftveModule(FtveModule ftveModule) {
      // All setters reject null through checkNotNull and throw NullPointerException. Passing null
      // therefore cannot put a slot back to its default, and a later call to the same setter
      // replaces the earlier module.
      this.ftveModule = Preconditions.checkNotNull(ftveModule);
      return this;
    }
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
    public Builder connectivityModule(ConnectivityModule connectivityModule) {
      this.connectivityModule = Preconditions.checkNotNull(connectivityModule);
      return this;
    }
    public Builder executeTestCommandsModule(
        ExecuteTestCommandsModule executeTestCommandsModule) {
      this.executeTestCommandsModule = Preconditions.checkNotNull(executeTestCommandsModule);
      return this;
    }
    public Builder ftveHdmiCecModule(FtveHdmiCecModule ftveHdmiCecModule) {
      this.ftveHdmiCecModule = Preconditions.checkNotNull(ftveHdmiCecModule);
      return this;
    }
    public Builder ztsModule(ZtsModule ztsModule) {
      this.ztsModule = Preconditions.checkNotNull(ztsModule);
      return this;
    }
    public Builder remoteModule(RemoteModule remoteModule) {
      this.remoteModule = Preconditions.checkNotNull(remoteModule);
      return this;
    }
    public Builder ftveSingleRemoteModule(FtveSingleRemoteModule ftveSingleRemoteModule) {
      this.ftveSingleRemoteModule = Preconditions.checkNotNull(ftveSingleRemoteModule);
      return this;
    }
    public Builder threadingModule(ThreadingModule threadingModule) {
      this.threadingModule = Preconditions.checkNotNull(threadingModule);
      return this;
    }
    public Builder tvInputProviderModule(TvInputProviderModule tvInputProviderModule) {
      this.tvInputProviderModule = Preconditions.checkNotNull(tvInputProviderModule);
      return this;
    }
    public Builder simModule(SimModule simModule) {
      this.simModule = Preconditions.checkNotNull(simModule);
      return this;
    }
    public Builder deviceControlModule(DeviceControlModule deviceControlModule) {
      // This setter must be called before build(), since this module is the only one never
      // supplied by default.
      this.deviceControlModule = Preconditions.checkNotNull(deviceControlModule);
      return this;
    }
    public Builder metricsModule(MetricsModule metricsModule) {
      this.metricsModule = Preconditions.checkNotNull(metricsModule);
      return this;
    }
    public Builder ftveLedModule(FtveLedModule ftveLedModule) {
      this.ftveLedModule = Preconditions.checkNotNull(ftveLedModule);
      return this;
    }
    public Builder dashReplenishmentModule(DashReplenishmentModule dashReplenishmentModule) {
      this.dashReplenishmentModule = Preconditions.checkNotNull(dashReplenishmentModule);
      return this;
    }
    public Builder ftveRemotePressModule(FtveRemotePressModule ftveRemotePressModule) {
      this.ftveRemotePressModule = Preconditions.checkNotNull(ftveRemotePressModule);
      return this;
    }
    public Builder ftveCapabilityModule(FtveCapabilityModule ftveCapabilityModule) {
      this.ftveCapabilityModule = Preconditions.checkNotNull(ftveCapabilityModule);
      return this;
    }
  }
}
