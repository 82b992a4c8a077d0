package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.dagger.zts.ZtsModule;
import dagger.internal.Preconditions;

/**
 * Dagger component. Its nested Builder collects modules, creates default instances for any that
 * were not set, and builds the component.
 */
public final class DaggerDeviceControlComponentImpl implements DeviceControlComponentImpl {
  private DeviceControlModule deviceControlModule;

  private ExtensionsDefaultModule extensionsDefaultModule;

  private NetworkModule networkModule;

  private ConnectivityModule connectivityModule;

  private ExecuteTestCommandsModule executeTestCommandsModule;

  private TvInputProviderModule tvInputProviderModule;

  private DashReplenishmentModule dashReplenishmentModule;

  private ZtsModule ztsModule;

  public static final class Builder {
    /**
     * The Builder holds more modules than the component keeps as fields. Modules set here that the
     * component does not store still take part in build(), because they get the same
     * default-filling as the rest.
     */
    private DeviceControlModule deviceControlModule;

    private SingleRemoteModule singleRemoteModule;

    private ExtensionsDefaultModule extensionsDefaultModule;

    private RemoteModule remoteModule;

    private NetworkModule networkModule;

    private LedModule ledModule;

    private RemotePressModule remotePressModule;

    private MetricsModule metricsModule;

    private ProvidersModule providersModule;

    private ZtsModule ztsModule;

    private HdmiCecModule hdmiCecModule;

    private ConnectivityModule connectivityModule;

    private SimModule simModule;

    private ExecuteTestCommandsModule executeTestCommandsModule;

    private DashReplenishmentModule dashReplenishmentModule;

    private CapabilityModule capabilityModule;

    private TvInputProviderModule tvInputProviderModule;

    private ThreadingModule threadingModule;

    /**
     * Private, so only code inside DaggerDeviceControlComponentImpl can create a Builder.
     */
    private Builder() {
    }

    /**
     * Only DeviceControlModule has no default; calling build() without it throws
     * IllegalStateException, and nothing else is checked first. Every other module left unset is
     * replaced by a fresh instance built with its no-argument constructor.
     */
    public DeviceControlComponentImpl build() {
      if (deviceControlModule == null) {
        throw new IllegalStateException(DeviceControlModule.class.getCanonicalName() + " must be set");
      }
      // Each default is filled into this Builder's own field, so a second build() on the same
      // Builder reuses these instances instead of creating new ones.
      if (threadingModule == null) {
        this.threadingModule = new ThreadingModule();
      }
      if (metricsModule == null) {
        this.metricsModule = new MetricsModule();
      }
      if (hdmiCecModule == null) {
        this.hdmiCecModule = new HdmiCecModule();
      }
      if (providersModule == null) {
        this.providersModule = new ProvidersModule();
      }
      if (simModule == null) {
        this.simModule = new SimModule();
      }
      if (extensionsDefaultModule == null) {
        this.extensionsDefaultModule = new ExtensionsDefaultModule();
      }
      if (remoteModule == null) {
        this.remoteModule = new RemoteModule();
      }
      if (capabilityModule == null) {
        this.capabilityModule = new CapabilityModule();
      }
      if (ledModule == null) {
        this.ledModule = new LedModule();
      }
      if (singleRemoteModule == null) {
        this.singleRemoteModule = new SingleRemoteModule();
      }
      if (connectivityModule == null) {
        this.connectivityModule = new ConnectivityModule();
      }
      if (executeTestCommandsModule == null) {
        this.executeTestCommandsModule = new ExecuteTestCommandsModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (remotePressModule == null) {
        this.remotePressModule = new RemotePressModule();
      }
      if (ztsModule == null) {
        this.ztsModule = new ZtsModule();
      }
      if (dashReplenishmentModule == null) {
        this.dashReplenishmentModule = new DashReplenishmentModule();
      }
      if (tvInputProviderModule == null) {
        this.tvInputProviderModule = new TvInputProviderModule();
      }
      // By this point every module field the Builder holds is non-null.
      return new DaggerDeviceControlComponentImpl(this);
    }

    /**
     * Each setter rejects null through Preconditions.checkNotNull, which throws
     * NullPointerException, so passing null cannot reset a module back to its default. Calling a
     * setter again replaces the earlier module, and the last one set before build() is used.
     */
    public Builder deviceControlModule(DeviceControlModule deviceControlModule) {
      this.deviceControlModule = Preconditions.checkNotNull(deviceControlModule);
      return this;
    }

    public Builder extensionsDefaultModule(ExtensionsDefaultModule extensionsDefaultModule) {
      this.extensionsDefaultModule = Preconditions.checkNotNull(extensionsDefaultModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Deprecated
    public Builder alexaRegistrationModule(AlexaRegistrationModule alexaRegistrationModule) {
      Preconditions.checkNotNull(alexaRegistrationModule);
      return this;
    }

    public Builder executeTestCommandsModule(ExecuteTestCommandsModule executeTestCommandsModule) {
      this.executeTestCommandsModule = Preconditions.checkNotNull(executeTestCommandsModule);
      return this;
    }

    public Builder hdmiCecModule(HdmiCecModule hdmiCecModule) {
      this.hdmiCecModule = Preconditions.checkNotNull(hdmiCecModule);
      return this;
    }

    public Builder threadingModule(ThreadingModule threadingModule) {
      this.threadingModule = Preconditions.checkNotNull(threadingModule);
      return this;
    }

    public Builder remoteModule(RemoteModule remoteModule) {
      this.remoteModule = Preconditions.checkNotNull(remoteModule);
      return this;
    }

    public Builder singleRemoteModule(SingleRemoteModule singleRemoteModule) {
      this.singleRemoteModule = Preconditions.checkNotNull(singleRemoteModule);
      return this;
    }

    public Builder providersModule(ProvidersModule providersModule) {
      this.providersModule = Preconditions.checkNotNull(providersModule);
      return this;
    }

    public Builder simModule(SimModule simModule) {
      this.simModule = Preconditions.checkNotNull(simModule);
      return this;
    }

    public Builder tvInputProviderModule(TvInputProviderModule tvInputProviderModule) {
      this.tvInputProviderModule = Preconditions.checkNotNull(tvInputProviderModule);
      return this;
    }

    @Deprecated
    public Builder weblabModule(WeblabModule weblabModule) {
      Preconditions.checkNotNull(weblabModule);
      return this;
    }

    public Builder remotePressModule(RemotePressModule remotePressModule) {
      this.remotePressModule = Preconditions.checkNotNull(remotePressModule);
      return this;
    }

    public Builder capabilityModule(CapabilityModule capabilityModule) {
      this.capabilityModule = Preconditions.checkNotNull(capabilityModule);
      return this;
    }

    public Builder ledModule(LedModule ledModule) {
      this.ledModule = Preconditions.checkNotNull(ledModule);
      return this;
    }

    public Builder metricsModule(MetricsModule metricsModule) {
      this.metricsModule = Preconditions.checkNotNull(metricsModule);
      return this;
    }

    public Builder ztsModule(ZtsModule ztsModule) {
      this.ztsModule = Preconditions.checkNotNull(ztsModule);
      return this;
    }

    public Builder connectivityModule(ConnectivityModule connectivityModule) {
      this.connectivityModule = Preconditions.checkNotNull(connectivityModule);
      return this;
    }

    public Builder dashReplenishmentModule(DashReplenishmentModule dashReplenishmentModule) {
      this.dashReplenishmentModule = Preconditions.checkNotNull(dashReplenishmentModule);
      return this;
    }
  }
}
