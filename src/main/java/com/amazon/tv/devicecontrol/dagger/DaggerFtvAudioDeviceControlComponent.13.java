package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.dagger.zts.ZtsModule;
import com.amazon.tv.devicecontrol.protocols.implementations.HdmiCecProtocol;
import com.amazon.tv.devicecontrol.proxy.IrExecutorProxy;
import com.amazon.tv.devicecontrol.proxy.RemoteBlasterExecutorProxy;
import com.amazon.tv.devicecontrol.receivers.AmazonInputsService;
import com.amazon.tv.devicecontrol.receivers.AmazonInputsService_MembersInjector;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterExecutor;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Component whose builder requires a DeviceControlModule and supplies a default instance for every
 * other module.
 */
public final class DaggerFtvAudioDeviceControlComponent implements FtvAudioDeviceControlComponent {
  private ConnectivityModule connectivityModule;

  private DashReplenishmentModule dashReplenishmentModule;

  private DeviceControlModule deviceControlModule;

  private ExecuteTestCommandsModule executeTestCommandsModule;

  private FtvAudioModule ftvAudioModule;

  private NetworkModule networkModule;

  private TvInputProviderModule tvInputProviderModule;

  private ZtsModule ztsModule;

  /**
   * Sets the registered-event handler on the given service and returns that same instance, so the
   * call can be used inline.
   */
  private AmazonInputsService injectAmazonInputsService(AmazonInputsService instance) {
    AmazonInputsService_MembersInjector.injectAmazonInputsRegisteredEventHandler(
        instance, getAmazonInputsRegisteredEventHandler());
    return instance;
  }

  /**
   * Supplies the context to the given device-info object and returns that same instance.
   */
  private FireTvDeviceInfo injectFireTvDeviceInfo(FireTvDeviceInfo instance) {
    FireTvDeviceInfo_MembersInjector.injectContext(instance, getContext());
    return instance;
  }

  /**
   * Sets nothing on the target, so calling it has no effect; the same holds for the three inject
   * methods below.
   */
  @Override
  public void inject(RemoteBlasterExecutorProxy target) {}

  @Override
  public void inject(IrExecutorProxy target) {}

  @Override
  public void inject(RemoteBlasterExecutor target) {}

  @Override
  public void inject(HdmiCecProtocol object) {}

  /**
   * Builder for FtvAudioDeviceControlComponent.
   */
  public static final class Builder {
    private ConnectivityModule connectivityModule;

    private DashReplenishmentModule dashReplenishmentModule;

    private DeviceControlModule deviceControlModule;

    private ExecuteTestCommandsModule executeTestCommandsModule;

    private FtvAudioModule ftvAudioModule;

    private FtveCapabilityModule ftveCapabilityModule;

    private FtveSingleRemoteModule ftveSingleRemoteModule;

    private HdmiCecModule hdmiCecModule;

    private LedModule ledModule;

    private MetricsModule metricsModule;

    private NetworkModule networkModule;

    private RemoteModule remoteModule;

    private RemotePressModule remotePressModule;

    private SimModule simModule;

    private ThreadingModule threadingModule;

    private TvInputProviderModule tvInputProviderModule;

    private ZtsModule ztsModule;

    /**
     * Private, so a Builder cannot be created from outside this class.
     */
    private Builder() {}

    /**
     * Defaults are stored back into the builder's fields, so a second build call on the same
     * builder reuses the same module instances.
     */
    public FtvAudioDeviceControlComponent build() {
      // DeviceControlModule is the only module with no default, so build throws
      // IllegalStateException when it was never set, before any default module is created.
      if (deviceControlModule == null) {
        throw new IllegalStateException(DeviceControlModule.class.getCanonicalName() + " must be set");
      }
      // Every other module the caller left unset gets a new instance from its no-argument
      // constructor; a module passed to its setter is kept as given.
      if (threadingModule == null) {
        this.threadingModule = new ThreadingModule();
      }
      if (metricsModule == null) {
        this.metricsModule = new MetricsModule();
      }
      if (hdmiCecModule == null) {
        this.hdmiCecModule = new HdmiCecModule();
      }
      if (simModule == null) {
        this.simModule = new SimModule();
      }
      if (ftvAudioModule == null) {
        this.ftvAudioModule = new FtvAudioModule();
      }
      if (remoteModule == null) {
        this.remoteModule = new RemoteModule();
      }
      if (ftveCapabilityModule == null) {
        this.ftveCapabilityModule = new FtveCapabilityModule();
      }
      if (ledModule == null) {
        this.ledModule = new LedModule();
      }
      if (ftveSingleRemoteModule == null) {
        this.ftveSingleRemoteModule = new FtveSingleRemoteModule();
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
      // By this point every module field of the builder is non-null.
      return new DaggerFtvAudioDeviceControlComponent(this);
    }

    /**
     * Each module setter rejects null through Preconditions.checkNotNull instead of falling back
     * to the default. A later call replaces an earlier one, and returning this lets calls be
     * chained.
     */
    public Builder deviceControlModule(DeviceControlModule deviceControlModule) {
      this.deviceControlModule = Preconditions.checkNotNull(deviceControlModule);
      return this;
    }

    public Builder ftvAudioModule(FtvAudioModule ftvAudioModule) {
      this.ftvAudioModule = Preconditions.checkNotNull(ftvAudioModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /** @deprecated This module is not used; the argument is only checked for null. */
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

    public Builder ftveSingleRemoteModule(FtveSingleRemoteModule ftveSingleRemoteModule) {
      this.ftveSingleRemoteModule = Preconditions.checkNotNull(ftveSingleRemoteModule);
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

    /** @deprecated This module is not used; the argument is only checked for null. */
    @Deprecated
    public Builder weblabModule(WeblabModule weblabModule) {
      Preconditions.checkNotNull(weblabModule);
      return this;
    }

    public Builder remotePressModule(RemotePressModule remotePressModule) {
      this.remotePressModule = Preconditions.checkNotNull(remotePressModule);
      return this;
    }

    public Builder ftveCapabilityModule(FtveCapabilityModule ftveCapabilityModule) {
      this.ftveCapabilityModule = Preconditions.checkNotNull(ftveCapabilityModule);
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
