/*
 * Builds and holds the object graph for the device-control app. The Builder collects module
 * instances, and only DeviceControlModule is required. The constructor then wires several hundred
 * Dagger providers in four initializer passes, which must run in order because each pass reads
 * fields set by the passes before it. Providers wrapped in DoubleCheck yield one instance per
 * component, while bare factories and the private get* helpers build a new object on every call.
 * Two dependency cycles, around DeviceManager and RemoteBlasterSync, are closed with
 * DelegateFactory placeholders that are pointed at the real provider once it exists; Android
 * components get their fields through the inject overloads.
 */
package com.amazon.tv.devicecontrol.dagger;

import amazon.speech.simclient.common.SimClient;
import android.app.AlarmManager;
import android.app.job.JobScheduler;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.tv.TvInputManager;
import android.os.PowerManager;
import com.amazon.android.service.hdmi.AmazonHdmiServiceManager;
import com.amazon.tv.devicecontrol.DeviceControlApplication;
import com.amazon.tv.devicecontrol.DeviceControlApplication_MembersInjector;
import com.amazon.tv.devicecontrol.OperationSerializer;
import com.amazon.tv.devicecontrol.activity.ActivityFactory;
import com.amazon.tv.devicecontrol.activity.activator.FireTvInputExecuteProvider;
import com.amazon.tv.devicecontrol.alarmmanager.AlarmManagerApi;
import com.amazon.tv.devicecontrol.alexa.capability.AlexaCapabilityClient;
import com.amazon.tv.devicecontrol.alexa.context.AlexaContextClient;
import com.amazon.tv.devicecontrol.ambient.receiver.ScreenChangingStateIntentService;
import com.amazon.tv.devicecontrol.ambient.receiver.ScreenChangingStateIntentService_MembersInjector;
import com.amazon.tv.devicecontrol.ambient.receiver.ScreenChangingStateReceiver_Factory;
import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.api.DeviceControlApiService_MembersInjector;
import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.api.DeviceControlState;
import com.amazon.tv.devicecontrol.api.DeviceControlState_Factory;
import com.amazon.tv.devicecontrol.api.HomePressHandler;
import com.amazon.tv.devicecontrol.api.event.GoHomeHandler;
import com.amazon.tv.devicecontrol.api.event.GoHomeHandler_Factory;
import com.amazon.tv.devicecontrol.api.event.NoScreenOffNotifier_Factory;
import com.amazon.tv.devicecontrol.api.event.ScreenOffNotifier;
import com.amazon.tv.devicecontrol.api.handler.getdeviceinfo.GetDeviceConnectedToHandler;
import com.amazon.tv.devicecontrol.arcus.ArcusConfiguration;
import com.amazon.tv.devicecontrol.arcus.ArcusSyncEventProcessor;
import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.devicecontrol.austin.AustinDirector;
import com.amazon.tv.devicecontrol.austin.AustinIrExecutor;
import com.amazon.tv.devicecontrol.austin.AustinService;
import com.amazon.tv.devicecontrol.austin.AustinService_MembersInjector;
import com.amazon.tv.devicecontrol.burstapi.executor.BurstExecutor;
import com.amazon.tv.devicecontrol.burstapi.executor.BurstExecutorManager;
import com.amazon.tv.devicecontrol.burstapi.executor.BurstExecutorManager_Factory;
import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.bus.ProviderFeedBus;
import com.amazon.tv.devicecontrol.cec.wakeupdisplay.WakeUpDisplayApi;
import com.amazon.tv.devicecontrol.cecagent.IHdmiCecAgent;
import com.amazon.tv.devicecontrol.cloud.CloudApiProxy;
import com.amazon.tv.devicecontrol.commons.android.AndroidFactory;
import com.amazon.tv.devicecontrol.commons.android.DeviceConfiguration;
import com.amazon.tv.devicecontrol.connectivity.ConnectivityManagerApi;
import com.amazon.tv.devicecontrol.connectivity.ConnectivitySdkInit;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveHandlingContextFactory;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveService;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveService_MembersInjector;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveUnpacker;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveUnpacker_Factory;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.csmintegration.SmartCloudRequestService;
import com.amazon.tv.devicecontrol.csmintegration.SmartCloudRequestService_Factory;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityListenerManager;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityTracker;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityTracker_Factory;
import com.amazon.tv.devicecontrol.csmintegration.capability.DcfCapabilityProviderFactory;
import com.amazon.tv.devicecontrol.csmintegration.capability.FtveCapabilityProviderFactory_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.ActivityDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.ActivityDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.DeleteDeviceDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.DeleteDeviceDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.DirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.DirectiveHandlerDelegate;
import com.amazon.tv.devicecontrol.csmintegration.handler.DirectiveHandlerDelegate_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.DiscoveryDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.DiscoveryDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.ErrorDirectiveHandlerFactory;
import com.amazon.tv.devicecontrol.csmintegration.handler.ErrorDirectiveHandlerFactory_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.GetEndpointsDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.GetEndpointsDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.InputScrollDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.InputScrollDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.KeypadControlDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.KeypadControlDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.LauncherDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.LauncherDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.PlaybackDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.PlaybackDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.PowerOffDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.PowerOffDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.PowerOnDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.PowerOnDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.RingDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.RingDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.SceneActivationDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.SceneActivationDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.SkipChannelDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.SkipChannelDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.StartRecordingDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.StartRecordingDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.handler.StopRecordingDirectiveHandler;
import com.amazon.tv.devicecontrol.csmintegration.handler.StopRecordingDirectiveHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.responsehandler.ResponseHandlerFactory;
import com.amazon.tv.devicecontrol.csmintegration.responsehandler.SimClientResponseHandler;
import com.amazon.tv.devicecontrol.csmintegration.responsehandler.SimClientResponseHandler_Factory;
import com.amazon.tv.devicecontrol.csmintegration.sync.CleanupConfigurationHandler;
import com.amazon.tv.devicecontrol.csmintegration.sync.CleanupConfigurationHandler_Factory;
import com.amazon.tv.devicecontrol.dagger.userdatasync.UserDataSyncModule;
import com.amazon.tv.devicecontrol.dagger.userdatasync.UserDataSyncModule_ProvideUserDataInstantSyncSchedulerFactory;
import com.amazon.tv.devicecontrol.dagger.userdatasync.UserDataSyncModule_ProvideUserDataJobFactory;
import com.amazon.tv.devicecontrol.dagger.userdatasync.UserDataSyncModule_ProvideUserDataReScheduleSyncJobInfoFactory;
import com.amazon.tv.devicecontrol.dagger.userdatasync.UserDataSyncModule_ProvideUserDataSyncJobInfoFactory;
import com.amazon.tv.devicecontrol.dagger.zts.ZtsModule;
import com.amazon.tv.devicecontrol.dart.DartFeatureSupportController_Factory;
import com.amazon.tv.devicecontrol.dart.DashReplenishment;
import com.amazon.tv.devicecontrol.dart.DashReplenishmentRemoteBattery;
import com.amazon.tv.devicecontrol.dart.DashReplenishmentRemoteBattery_Factory;
import com.amazon.tv.devicecontrol.dart.PeriodicBatteryLevelReportJobScheduler;
import com.amazon.tv.devicecontrol.dart.PeriodicBatteryLevelReportJobScheduler_Factory;
import com.amazon.tv.devicecontrol.dart.PeriodicBatteryLevelReportJobService;
import com.amazon.tv.devicecontrol.dart.PeriodicBatteryLevelReportJobService_MembersInjector;
import com.amazon.tv.devicecontrol.dart.RemoteBatteryLevelStore;
import com.amazon.tv.devicecontrol.dart.RemoteBatteryLevelTracker;
import com.amazon.tv.devicecontrol.dcworkmanager.CreateAndSyncActivitiesWork;
import com.amazon.tv.devicecontrol.dcworkmanager.CreateAndSyncActivitiesWork_Factory;
import com.amazon.tv.devicecontrol.dcworkmanager.DcWorkManager;
import com.amazon.tv.devicecontrol.dcworkmanager.DcWorkManager_Factory;
import com.amazon.tv.devicecontrol.dcworkmanager.DcWorkerFactory;
import com.amazon.tv.devicecontrol.dcworkmanager.FtveInputActivitiesCreator;
import com.amazon.tv.devicecontrol.dcworkmanager.FtveInputActivitiesCreator_Factory;
import com.amazon.tv.devicecontrol.device.DeviceDependencies;
import com.amazon.tv.devicecontrol.device.DeviceDependencies_Factory;
import com.amazon.tv.devicecontrol.device.DeviceFactory;
import com.amazon.tv.devicecontrol.device.FtveDeviceFactory;
import com.amazon.tv.devicecontrol.device.FtveDeviceFactory_Factory;
import com.amazon.tv.devicecontrol.device.powercontroltable.PowerControlManager;
import com.amazon.tv.devicecontrol.device.state.ActiveInputProvider;
import com.amazon.tv.devicecontrol.device.util.CommandSpy;
import com.amazon.tv.devicecontrol.discovery.DiscoveryManager;
import com.amazon.tv.devicecontrol.discovery.DiscoveryManager_Factory;
import com.amazon.tv.devicecontrol.downchannel.DownChannelProcessor;
import com.amazon.tv.devicecontrol.downchannel.operation.handler.ApplianceAlreadyOnboardedOperationHandler;
import com.amazon.tv.devicecontrol.downchannel.operation.handler.DuplicateOperationHandler;
import com.amazon.tv.devicecontrol.downchannel.operation.handler.NonDiscreteInputDeviceHandler;
import com.amazon.tv.devicecontrol.downchannel.operation.handler.NonEnabledMarketHandler;
import com.amazon.tv.devicecontrol.downchannel.operation.handler.NonRecognizedOperationHandler;
import com.amazon.tv.devicecontrol.downchannel.operation.handler.OperationHandlerFactory;
import com.amazon.tv.devicecontrol.downchannel.operation.handler.PfAutomaticShortcutOperationHandler;
import com.amazon.tv.devicecontrol.downchannel.operation.handler.SyncUserDataOperationHandler;
import com.amazon.tv.devicecontrol.downchannel.operation.handler.XboxNotifyOperationHandler;
import com.amazon.tv.devicecontrol.downchannel.userdata.ZeppelinUserDataService;
import com.amazon.tv.devicecontrol.downchannel.userdata.provider.IrDeviceProfileProviderContract;
import com.amazon.tv.devicecontrol.dualmode.DualModeManager;
import com.amazon.tv.devicecontrol.dualmode.DualModeManager_Factory;
import com.amazon.tv.devicecontrol.dualmode.checkers.ModeChangeApprover;
import com.amazon.tv.devicecontrol.dualmode.listener.ReportHdmiStateOnModeChange;
import com.amazon.tv.devicecontrol.dualmode.listener.ReportHdmiStateOnModeChange_Factory;
import com.amazon.tv.devicecontrol.dualmode.provider.ISelfAddressTracker;
import com.amazon.tv.devicecontrol.dualmode.provider.ProvidersFactory;
import com.amazon.tv.devicecontrol.dualmode.provider.SelfAddressTracker;
import com.amazon.tv.devicecontrol.dualmode.provider.SelfAddressTracker_Factory;
import com.amazon.tv.devicecontrol.dualmode.provider.device.DeviceStateProviderManager;
import com.amazon.tv.devicecontrol.dualmode.provider.device.DeviceStateProviderManager_Factory;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeProviderManager;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeProviderManager_Factory;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.ScreenStateProviderManager;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.ScreenStateProviderManager_Factory;
import com.amazon.tv.devicecontrol.dualmode.resolver.mode.ModeController;
import com.amazon.tv.devicecontrol.dualmode.resolver.state.DeviceStateAggregator;
import com.amazon.tv.devicecontrol.dualmode.resolver.state.DeviceStateAggregator_Factory;
import com.amazon.tv.devicecontrol.dualmode.resolver.state.ScreenStateAggregator;
import com.amazon.tv.devicecontrol.dualmode.resolver.state.ScreenStateAggregator_Factory;
import com.amazon.tv.devicecontrol.dualmode.util.CurrentTimeProvider;
import com.amazon.tv.devicecontrol.dualmode.util.CurrentTimeProvider_Factory;
import com.amazon.tv.devicecontrol.dualmode.util.DeviceConfigurationProvider;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.dualmode.weight.IWeightProvider;
import com.amazon.tv.devicecontrol.emitters.EmittersManager;
import com.amazon.tv.devicecontrol.featureflag.FeatureFlag;
import com.amazon.tv.devicecontrol.featureflag.FeatureFlagController;
import com.amazon.tv.devicecontrol.featureflag.FeatureFlagController_Factory;
import com.amazon.tv.devicecontrol.featureflag.FeatureFlagProcessor;
import com.amazon.tv.devicecontrol.featureflag.FeatureFlagProcessor_Factory;
import com.amazon.tv.devicecontrol.featureflag.FeatureFlagStatusAccessor;
import com.amazon.tv.devicecontrol.featureflag.SkillAndIrOrchestratorFeatureFlagStatusAccessor;
import com.amazon.tv.devicecontrol.featureflag.SkillAndIrOrchestratorFeatureFlagStatusAccessor_Factory;
import com.amazon.tv.devicecontrol.findmy.ActiveRequests_Factory;
import com.amazon.tv.devicecontrol.findmy.FindMyApi;
import com.amazon.tv.devicecontrol.findmy.FindMyConnection;
import com.amazon.tv.devicecontrol.findmy.FindMyConnection_Factory;
import com.amazon.tv.devicecontrol.findmy.FindMyExecutor;
import com.amazon.tv.devicecontrol.findmy.FindMyWrapper;
import com.amazon.tv.devicecontrol.findmy.FindMyWrapper_Factory;
import com.amazon.tv.devicecontrol.findmy.location.LocationReportJobInfo;
import com.amazon.tv.devicecontrol.findmy.location.LocationReportJobInfo_Factory;
import com.amazon.tv.devicecontrol.findmy.location.LocationReportJobScheduler;
import com.amazon.tv.devicecontrol.findmy.location.LocationReportJobScheduler_Factory;
import com.amazon.tv.devicecontrol.findmy.location.LocationReportJobService;
import com.amazon.tv.devicecontrol.findmy.location.LocationReportJobService_MembersInjector;
import com.amazon.tv.devicecontrol.fos.AmazonInputsRegisteredEventHandler;
import com.amazon.tv.devicecontrol.fos.CurrentInputNotifier;
import com.amazon.tv.devicecontrol.fos.FosApiExecutor;
import com.amazon.tv.devicecontrol.fos.FosApiExecutor_Factory;
import com.amazon.tv.devicecontrol.fos.HdmiServiceManagerApi;
import com.amazon.tv.devicecontrol.fos.HomeInputSwitchManager;
import com.amazon.tv.devicecontrol.fos.HomeInputSwitchManager_Factory;
import com.amazon.tv.devicecontrol.fos.InputPreferenceManager;
import com.amazon.tv.devicecontrol.fos.InputSwitchManagerApi;
import com.amazon.tv.devicecontrol.fos.KaminoInputSwitchManager;
import com.amazon.tv.devicecontrol.fos.KaminoInputSwitchManager_Factory;
import com.amazon.tv.devicecontrol.fos.PowerManagerApi;
import com.amazon.tv.devicecontrol.ftvapi.FosApiVolumeExecutor;
import com.amazon.tv.devicecontrol.ftvehandler.ActivateExecutionRequestSync;
import com.amazon.tv.devicecontrol.ftvehandler.ActivateExecutionRequestSync_Factory;
import com.amazon.tv.devicecontrol.ftvehandler.EventsHandlerManager;
import com.amazon.tv.devicecontrol.ftvehandler.FtveHandlerManager;
import com.amazon.tv.devicecontrol.ftvehandler.FtveHandlerManager_Factory;
import com.amazon.tv.devicecontrol.ftvehandler.FtveHomePressHandler;
import com.amazon.tv.devicecontrol.ftvehandler.FtveHomePressHandler_Factory;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputChangeHandler;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputChangeHandler_Factory;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesObserver;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesObserver_Factory;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesProvider;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesProvider_Factory;
import com.amazon.tv.devicecontrol.ftvehandler.FtvePowerChangeHandler;
import com.amazon.tv.devicecontrol.ftvehandler.FtvePowerChangeHandler_Factory;
import com.amazon.tv.devicecontrol.ftvehandler.PhysicalInputObserver;
import com.amazon.tv.devicecontrol.ftvehandler.PhysicalInputObserver_Factory;
import com.amazon.tv.devicecontrol.ftvehandler.PhysicalInputProvider;
import com.amazon.tv.devicecontrol.ftvehandler.PhysicalInputProvider_Factory;
import com.amazon.tv.devicecontrol.ftvembedded.FtvEmbeddedDeviceManager;
import com.amazon.tv.devicecontrol.hdmicec.ActiveSourceCheckIn;
import com.amazon.tv.devicecontrol.hdmicec.ActiveSourceCheckIn_Factory;
import com.amazon.tv.devicecontrol.hdmicec.AutomaticCecScanner;
import com.amazon.tv.devicecontrol.hdmicec.AutomaticCecScanner_Factory;
import com.amazon.tv.devicecontrol.hdmicec.CecCooldownTimeSupplier;
import com.amazon.tv.devicecontrol.hdmicec.FtveMetricsCecCooldownTimeSupplier;
import com.amazon.tv.devicecontrol.hdmicec.FtveMetricsCecCooldownTimeSupplier_Factory;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecExecutor;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecExecutor_Factory;
import com.amazon.tv.devicecontrol.hdmicec.HdmiDeviceInfoMapper;
import com.amazon.tv.devicecontrol.hdmicec.IActiveSourceCheckIn;
import com.amazon.tv.devicecontrol.hdmicec.RobustCecScanner;
import com.amazon.tv.devicecontrol.hdmicec.RobustCecScanner_Factory;
import com.amazon.tv.devicecontrol.inputscroll.InputScrollExecutionConfigurationManager;
import com.amazon.tv.devicecontrol.ir.AmazonConsumerIrManagerWrapper;
import com.amazon.tv.devicecontrol.ir.AmazonConsumerIrManagerWrapper_Factory;
import com.amazon.tv.devicecontrol.ir.ConsumerIrBlaster;
import com.amazon.tv.devicecontrol.ir.ConsumerIrBlaster_Factory;
import com.amazon.tv.devicecontrol.ir.ConsumerIrLearner;
import com.amazon.tv.devicecontrol.ir.ConsumerIrManagerProvider;
import com.amazon.tv.devicecontrol.ir.ConsumerIrManagerProvider_Factory;
import com.amazon.tv.devicecontrol.ir.ConsumerIrTransmitter;
import com.amazon.tv.devicecontrol.ir.ConsumerIrTransmitterImpl;
import com.amazon.tv.devicecontrol.ir.ConsumerIrTransmitterImpl_Factory;
import com.amazon.tv.devicecontrol.ir.IrBlaster;
import com.amazon.tv.devicecontrol.ir.IrExecutor;
import com.amazon.tv.devicecontrol.ir.IrExecutor_Factory;
import com.amazon.tv.devicecontrol.ir.IrManager;
import com.amazon.tv.devicecontrol.ir.IrManager_Factory;
import com.amazon.tv.devicecontrol.ir.ToggleBitRegister;
import com.amazon.tv.devicecontrol.ir.util.FtveIrDelayMultiplierProvider_Factory;
import com.amazon.tv.devicecontrol.ir.util.IrDelayMultiplierProvider;
import com.amazon.tv.devicecontrol.jobs.RecoveryJobInfo;
import com.amazon.tv.devicecontrol.jobs.RecoveryJobInfo_Factory;
import com.amazon.tv.devicecontrol.jobs.RecoveryJobScheduler;
import com.amazon.tv.devicecontrol.jobs.RecoveryJobScheduler_Factory;
import com.amazon.tv.devicecontrol.jobs.RecoveryJobService;
import com.amazon.tv.devicecontrol.jobs.RecoveryJobService_MembersInjector;
import com.amazon.tv.devicecontrol.led.LedManager;
import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobInfo;
import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobInfo_Factory;
import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobScheduler;
import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobService;
import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobService_MembersInjector;
import com.amazon.tv.devicecontrol.lineups.LiveTvSynchronizer;
import com.amazon.tv.devicecontrol.lineups.LiveTvSynchronizer_Factory;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.ActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.BootCompleteTracker;
import com.amazon.tv.devicecontrol.managers.BootCompleteTracker_Factory;
import com.amazon.tv.devicecontrol.managers.DefaultTvGenerator;
import com.amazon.tv.devicecontrol.managers.DeviceListenerManager;
import com.amazon.tv.devicecontrol.managers.DeviceListenerManager_Factory;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.DuckModeManager;
import com.amazon.tv.devicecontrol.managers.DuckModeManager_Factory;
import com.amazon.tv.devicecontrol.managers.FeedbackManager;
import com.amazon.tv.devicecontrol.managers.FeedbackManager_Factory;
import com.amazon.tv.devicecontrol.managers.FtveActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.FtveActivityManagerConfigurator_Factory;
import com.amazon.tv.devicecontrol.managers.FtveInputManager;
import com.amazon.tv.devicecontrol.managers.FtveInputManager_Factory;
import com.amazon.tv.devicecontrol.managers.HdcpSignalManager;
import com.amazon.tv.devicecontrol.managers.HdcpSignalManager_Factory;
import com.amazon.tv.devicecontrol.managers.HomeButtonPressCallbackManager;
import com.amazon.tv.devicecontrol.managers.HomeButtonPressCallbackManager_Factory;
import com.amazon.tv.devicecontrol.managers.HpdSignalManager;
import com.amazon.tv.devicecontrol.managers.HpdSignalManager_Factory;
import com.amazon.tv.devicecontrol.managers.KeyPressEventManager;
import com.amazon.tv.devicecontrol.managers.KeyPressEventManager_Factory;
import com.amazon.tv.devicecontrol.managers.LocaleChangedCallbackManager;
import com.amazon.tv.devicecontrol.managers.LocaleChangedCallbackManager_Factory;
import com.amazon.tv.devicecontrol.managers.MockableModeDebouncer;
import com.amazon.tv.devicecontrol.managers.ModeListenerManager;
import com.amazon.tv.devicecontrol.managers.ModeListenerManager_Factory;
import com.amazon.tv.devicecontrol.managers.NotificationManager;
import com.amazon.tv.devicecontrol.managers.ScreenListenerManager;
import com.amazon.tv.devicecontrol.managers.ScreenListenerManager_Factory;
import com.amazon.tv.devicecontrol.managers.SignalDebouncer;
import com.amazon.tv.devicecontrol.managers.feedback.FeedBusFeedbackProcessor;
import com.amazon.tv.devicecontrol.managers.feedback.FeedBusVizziniModeProcessor;
import com.amazon.tv.devicecontrol.managers.feedback.FeedBusVizziniModeProcessor_Factory;
import com.amazon.tv.devicecontrol.managers.feedback.IFeedbackProcessor;
import com.amazon.tv.devicecontrol.managers.feedback.InternalBusFeedbackProcessor;
import com.amazon.tv.devicecontrol.managers.feedback.listener.IrButtonInterceptionSuppresionListener;
import com.amazon.tv.devicecontrol.managers.feedback.listener.OnboardingListener;
import com.amazon.tv.devicecontrol.managers.feedback.listener.OobeCompletionStateListener;
import com.amazon.tv.devicecontrol.managers.listener.ActivityChangeListener;
import com.amazon.tv.devicecontrol.managers.listener.AudioSetupFlowListener;
import com.amazon.tv.devicecontrol.managers.listener.FtveActivityChangeListener;
import com.amazon.tv.devicecontrol.managers.listener.FtveActivityChangeListener_Factory;
import com.amazon.tv.devicecontrol.managers.listener.PhysicalInputsDeviceStateListener;
import com.amazon.tv.devicecontrol.metrics.UplRecorderFactory;
import com.amazon.tv.devicecontrol.metrics.tracker.AggregatedMetricsStorage;
import com.amazon.tv.devicecontrol.metrics.tracker.InputDirectiveSuccessTracker;
import com.amazon.tv.devicecontrol.metrics.tracker.IrTableSwitchCountAggregator;
import com.amazon.tv.devicecontrol.metrics.tracker.IrTableSwitchCountAggregator_Factory;
import com.amazon.tv.devicecontrol.metrics.tracker.PowerDirectiveSuccessTracker;
import com.amazon.tv.devicecontrol.networking.UrlProvider;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.networking.services.EmittersService;
import com.amazon.tv.devicecontrol.networking.services.EmittersServiceContract;
import com.amazon.tv.devicecontrol.networking.services.IrService;
import com.amazon.tv.devicecontrol.networking.services.IrServiceContract;
import com.amazon.tv.devicecontrol.networking.services.OnboardingService;
import com.amazon.tv.devicecontrol.networking.services.OnboardingServiceContract;
import com.amazon.tv.devicecontrol.networking.services.ProviderService;
import com.amazon.tv.devicecontrol.networking.services.ProviderServiceContract;
import com.amazon.tv.devicecontrol.notifications.NotificationFactory;
import com.amazon.tv.devicecontrol.notifications.NotificationPresenter;
import com.amazon.tv.devicecontrol.osabstractions.AtomicFileFactory;
import com.amazon.tv.devicecontrol.osabstractions.Log;
import com.amazon.tv.devicecontrol.ota.ChannelOverrideRepository;
import com.amazon.tv.devicecontrol.ota.ChannelOverrideRepository_Factory;
import com.amazon.tv.devicecontrol.patch.PatchCollection;
import com.amazon.tv.devicecontrol.patch.PatchCollection_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion10;
import com.amazon.tv.devicecontrol.patch.PatchForVersion10_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion11;
import com.amazon.tv.devicecontrol.patch.PatchForVersion11_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion12;
import com.amazon.tv.devicecontrol.patch.PatchForVersion12_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion13;
import com.amazon.tv.devicecontrol.patch.PatchForVersion13_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion14;
import com.amazon.tv.devicecontrol.patch.PatchForVersion14_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion15;
import com.amazon.tv.devicecontrol.patch.PatchForVersion15_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion16;
import com.amazon.tv.devicecontrol.patch.PatchForVersion16_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion17;
import com.amazon.tv.devicecontrol.patch.PatchForVersion17_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion18;
import com.amazon.tv.devicecontrol.patch.PatchForVersion18_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion19;
import com.amazon.tv.devicecontrol.patch.PatchForVersion19_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion20;
import com.amazon.tv.devicecontrol.patch.PatchForVersion20_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion21;
import com.amazon.tv.devicecontrol.patch.PatchForVersion21_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion22;
import com.amazon.tv.devicecontrol.patch.PatchForVersion22_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion23;
import com.amazon.tv.devicecontrol.patch.PatchForVersion23_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion24;
import com.amazon.tv.devicecontrol.patch.PatchForVersion24_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion25;
import com.amazon.tv.devicecontrol.patch.PatchForVersion25_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion26;
import com.amazon.tv.devicecontrol.patch.PatchForVersion26_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion27;
import com.amazon.tv.devicecontrol.patch.PatchForVersion27_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion28;
import com.amazon.tv.devicecontrol.patch.PatchForVersion28_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion29;
import com.amazon.tv.devicecontrol.patch.PatchForVersion29_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion2;
import com.amazon.tv.devicecontrol.patch.PatchForVersion2_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion30;
import com.amazon.tv.devicecontrol.patch.PatchForVersion30_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion31;
import com.amazon.tv.devicecontrol.patch.PatchForVersion31_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion32;
import com.amazon.tv.devicecontrol.patch.PatchForVersion32_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion33;
import com.amazon.tv.devicecontrol.patch.PatchForVersion33_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion34;
import com.amazon.tv.devicecontrol.patch.PatchForVersion34_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion35;
import com.amazon.tv.devicecontrol.patch.PatchForVersion35_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion36;
import com.amazon.tv.devicecontrol.patch.PatchForVersion36_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion37;
import com.amazon.tv.devicecontrol.patch.PatchForVersion37_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion38;
import com.amazon.tv.devicecontrol.patch.PatchForVersion38_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion39;
import com.amazon.tv.devicecontrol.patch.PatchForVersion39_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion3;
import com.amazon.tv.devicecontrol.patch.PatchForVersion3_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion40;
import com.amazon.tv.devicecontrol.patch.PatchForVersion40_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion41;
import com.amazon.tv.devicecontrol.patch.PatchForVersion41_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion42;
import com.amazon.tv.devicecontrol.patch.PatchForVersion42_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion4;
import com.amazon.tv.devicecontrol.patch.PatchForVersion4_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion5;
import com.amazon.tv.devicecontrol.patch.PatchForVersion5_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion6;
import com.amazon.tv.devicecontrol.patch.PatchForVersion6_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion7;
import com.amazon.tv.devicecontrol.patch.PatchForVersion7_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion8;
import com.amazon.tv.devicecontrol.patch.PatchForVersion8_Factory;
import com.amazon.tv.devicecontrol.patch.PatchForVersion9;
import com.amazon.tv.devicecontrol.patch.PatchForVersion9_Factory;
import com.amazon.tv.devicecontrol.patch.PatchManager;
import com.amazon.tv.devicecontrol.patch.PatchService;
import com.amazon.tv.devicecontrol.patch.PatchService_MembersInjector;
import com.amazon.tv.devicecontrol.patch.VersionPatch;
import com.amazon.tv.devicecontrol.persitence.ActivityStorage;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;
import com.amazon.tv.devicecontrol.persitence.ObjectStorage;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.persitence.SharedPreferencesFactory;
import com.amazon.tv.devicecontrol.protocols.CecDirectExecutor;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolFactory;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolFactoryImpl;
import com.amazon.tv.devicecontrol.protocols.descriptors.ProtocolFactoryImpl_Factory;
import com.amazon.tv.devicecontrol.protocols.implementations.HdmiCecProtocol;
import com.amazon.tv.devicecontrol.proxy.IrExecutorProxy;
import com.amazon.tv.devicecontrol.proxy.RemoteBlasterExecutorProxy;
import com.amazon.tv.devicecontrol.receivers.AccountChangeHandler;
import com.amazon.tv.devicecontrol.receivers.AccountRegistrationReceiver;
import com.amazon.tv.devicecontrol.receivers.AccountRegistrationReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.AmazonInputsService;
import com.amazon.tv.devicecontrol.receivers.AmazonInputsService_MembersInjector;
import com.amazon.tv.devicecontrol.receivers.BluetoothPairReceiver;
import com.amazon.tv.devicecontrol.receivers.BluetoothPairReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.BluetoothProfileStateReceiver;
import com.amazon.tv.devicecontrol.receivers.BluetoothProfileStateReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.BootCompleteIntentService;
import com.amazon.tv.devicecontrol.receivers.BootCompleteIntentService_MembersInjector;
import com.amazon.tv.devicecontrol.receivers.ChannelGuideLongPressReceiver;
import com.amazon.tv.devicecontrol.receivers.ChannelGuideLongPressReceiver_MembersInjector;
import com.amazon.tv.devicecontrol.receivers.ChannelScanCompleteReceiver;
import com.amazon.tv.devicecontrol.receivers.ChannelScanCompleteReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.ConnectivityChangeReceiver;
import com.amazon.tv.devicecontrol.receivers.DisplayStatusReceiver;
import com.amazon.tv.devicecontrol.receivers.DisplayStatusReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.FtveAccountChangeHandler;
import com.amazon.tv.devicecontrol.receivers.FtveAccountChangeHandler_Factory;
import com.amazon.tv.devicecontrol.receivers.FtveIrExtenderConnectionStateListener;
import com.amazon.tv.devicecontrol.receivers.HdmiStateIntentService;
import com.amazon.tv.devicecontrol.receivers.HdmiStateIntentService_MembersInjector;
import com.amazon.tv.devicecontrol.receivers.HdmiStateReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.HomePressReceiver;
import com.amazon.tv.devicecontrol.receivers.HomePressReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.IrExtenderConnectionStateListener;
import com.amazon.tv.devicecontrol.receivers.IrExtenderStateUpdater;
import com.amazon.tv.devicecontrol.receivers.KeyPressReceiver;
import com.amazon.tv.devicecontrol.receivers.KeyPressReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.LocaleLanguageReceiver;
import com.amazon.tv.devicecontrol.receivers.LocaleLanguageReceiver_MembersInjector;
import com.amazon.tv.devicecontrol.receivers.RemoteBlasterRequestReceiver;
import com.amazon.tv.devicecontrol.receivers.RemoteBlasterRequestReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.RemoteBlasterRequestReceiver_MembersInjector;
import com.amazon.tv.devicecontrol.receivers.ResetInputReceiver;
import com.amazon.tv.devicecontrol.receivers.ResetInputReceiver_MembersInjector;
import com.amazon.tv.devicecontrol.receivers.ScreenOnIntentService;
import com.amazon.tv.devicecontrol.receivers.ScreenOnIntentService_MembersInjector;
import com.amazon.tv.devicecontrol.receivers.ScreenOnReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.ScreenSaverReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.ServiceToDeviceMessagingReceiver;
import com.amazon.tv.devicecontrol.receivers.ServiceToDeviceMessagingReceiver_MembersInjector;
import com.amazon.tv.devicecontrol.receivers.TyStateReceiver;
import com.amazon.tv.devicecontrol.receivers.TyStateReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.TyStateReceiver_MembersInjector;
import com.amazon.tv.devicecontrol.receivers.WakeLockReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.internal.DualModeChangeReceiver;
import com.amazon.tv.devicecontrol.receivers.internal.DualModeChangeReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.internal.TvPowerStatusReceiver;
import com.amazon.tv.devicecontrol.receivers.internal.TvPowerStatusReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.neo.ActiveSourceFeedbackReceiver;
import com.amazon.tv.devicecontrol.receivers.neo.ActiveSourceFeedbackReceiver_MembersInjector;
import com.amazon.tv.devicecontrol.remoteblaster.InstantBlastContextProvider;
import com.amazon.tv.devicecontrol.remoteblaster.MicButtonTracker;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterAfterBootSync;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterAfterBootSync_Factory;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterExecutor;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterExecutor_Factory;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteButtonPressTracker;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteButtonPressTracker_Factory;
import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.RemoteButtonPressHandlerResolver;
import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.RemoteButtonPressHandlerResolverFtve;
import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.RemoteButtonPressHandlerResolverFtve_Factory;
import com.amazon.tv.devicecontrol.remoteblaster.callback.FullSyncCallback;
import com.amazon.tv.devicecontrol.remoteblaster.callback.FullSyncCallback_MembersInjector;
import com.amazon.tv.devicecontrol.remoteblaster.callback.RemoteStatusCallback;
import com.amazon.tv.devicecontrol.remoteblaster.callback.RemoteStatusCallback_MembersInjector;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.AmbientFtveRemoteKeyPressHandler;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.AmbientFtveRemoteKeyPressHandler_Factory;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.FtveRemoteKeyPressHandler;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.FtveRemoteKeyPressHandler_Factory;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyPressHandler;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyRelayedBlastRegistry;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteCommandsSyncFilter;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteSyncPayloadProviderFactory;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteSyncPayloadProviderFactoryImpl;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteSyncPayloadProviderFactoryImpl_Factory;
import com.amazon.tv.devicecontrol.remoteblaster.remotestatus.RemoteStatusTracker;
import com.amazon.tv.devicecontrol.remotepair.RemoteConfigurator;
import com.amazon.tv.devicecontrol.remotepair.RemoteDevicePairListenerImpl;
import com.amazon.tv.devicecontrol.repository.cecdeviceinfo.CecDeviceInfoStore;
import com.amazon.tv.devicecontrol.repository.contentprovider.DeviceControlContentProvider;
import com.amazon.tv.devicecontrol.repository.contentprovider.DeviceControlContentProvider_MembersInjector;
import com.amazon.tv.devicecontrol.repository.contentprovider.DeviceControlDatabaseHelper;
import com.amazon.tv.devicecontrol.repository.contentprovider.migration.DbMigrationPatch6To7;
import com.amazon.tv.devicecontrol.repository.contentprovider.migration.DbMigrationPatch6To7_Factory;
import com.amazon.tv.devicecontrol.repository.contentprovider.migration.DbMigrationPatch7To8;
import com.amazon.tv.devicecontrol.repository.contentprovider.migration.DbMigrationPatch7To8_Factory;
import com.amazon.tv.devicecontrol.repository.crash.ResourceAvailabilityTracker;
import com.amazon.tv.devicecontrol.repository.crash.ResourceAvailabilityTracker_Factory;
import com.amazon.tv.devicecontrol.repository.deviceinfo.DeviceInfoStore;
import com.amazon.tv.devicecontrol.repository.migration.DbMigrationHelper;
import com.amazon.tv.devicecontrol.repository.migration.DbMigrationPatch;
import com.amazon.tv.devicecontrol.repository.preferences.local.LocalAppPreferences;
import com.amazon.tv.devicecontrol.repository.statedetectionreliability.StateDetectionReliabilityRepository;
import com.amazon.tv.devicecontrol.repository.statedetectionreliability.StateDetectionReliabilityRepositoryImpl;
import com.amazon.tv.devicecontrol.repository.statedetectionreliability.StateDetectionReliabilityRepositoryImpl_Factory;
import com.amazon.tv.devicecontrol.repository.stateprovider.ProviderRepository;
import com.amazon.tv.devicecontrol.repository.stateprovider.StateProviderSerializer;
import com.amazon.tv.devicecontrol.repository.stateprovider.StateProviderSerializer_Factory;
import com.amazon.tv.devicecontrol.repository.userdata.ActivitySerializer;
import com.amazon.tv.devicecontrol.repository.userdata.ActivitySerializer_Factory;
import com.amazon.tv.devicecontrol.repository.userdata.DeviceConfigurationRequestSerializer;
import com.amazon.tv.devicecontrol.repository.userdata.DeviceConfigurationRequestSerializer_Factory;
import com.amazon.tv.devicecontrol.repository.userdata.DeviceSerializer;
import com.amazon.tv.devicecontrol.repository.userdata.DeviceSerializer_Factory;
import com.amazon.tv.devicecontrol.repository.userdata.OobeBeginningSmartCloudSyncListener;
import com.amazon.tv.devicecontrol.repository.userdata.OobeCableCompletionListener;
import com.amazon.tv.devicecontrol.repository.userdata.OobeCompletionEdidPersistListener;
import com.amazon.tv.devicecontrol.repository.userdata.OobeCompletionTimestampListener;
import com.amazon.tv.devicecontrol.repository.userdata.OobeCompletionVersionsPersistListener;
import com.amazon.tv.devicecontrol.repository.userdata.OobeEventsFtveListener;
import com.amazon.tv.devicecontrol.resources.DeviceControlResources;
import com.amazon.tv.devicecontrol.sequence.SequenceExecutor;
import com.amazon.tv.devicecontrol.sequence.SequenceMerger;
import com.amazon.tv.devicecontrol.settings.EquipmentControlVisibilityManager;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.settings.SecureSettings;
import com.amazon.tv.devicecontrol.settings.TvTweakSettings;
import com.amazon.tv.devicecontrol.singleremote.ActiveActivityChangeNotifier;
import com.amazon.tv.devicecontrol.singleremote.ActiveActivityChangeNotifier_Factory;
import com.amazon.tv.devicecontrol.singleremote.ActiveActivityChangeTracker;
import com.amazon.tv.devicecontrol.singleremote.ActiveIrTableCalculator;
import com.amazon.tv.devicecontrol.singleremote.ActiveIrTableCalculatorImpl;
import com.amazon.tv.devicecontrol.singleremote.ActiveIrTableCalculatorImpl_Factory;
import com.amazon.tv.devicecontrol.singleremote.ActiveIrTableCalculatorNoOp;
import com.amazon.tv.devicecontrol.singleremote.ActiveIrTableCalculatorNoOp_Factory;
import com.amazon.tv.devicecontrol.singleremote.FtveActiveActivityChangeTracker;
import com.amazon.tv.devicecontrol.singleremote.FtveActiveActivityChangeTracker_Factory;
import com.amazon.tv.devicecontrol.singleremote.FtveInputStateDetectionReliabilityTracker;
import com.amazon.tv.devicecontrol.singleremote.FtveInputStateDetectionReliabilityTracker_Factory;
import com.amazon.tv.devicecontrol.singleremote.InputStateDetectionReliabilityTracker;
import com.amazon.tv.devicecontrol.singleremote.PhysicalInputMapper;
import com.amazon.tv.devicecontrol.synchronization.OperationSynchronizerContainer;
import com.amazon.tv.devicecontrol.test.AustinTester_Factory;
import com.amazon.tv.devicecontrol.test.DeviceControlTestService;
import com.amazon.tv.devicecontrol.test.DeviceControlTestServiceProduction;
import com.amazon.tv.devicecontrol.test.DeviceControlTestServiceProduction_MembersInjector;
import com.amazon.tv.devicecontrol.test.DeviceControlTestService_MembersInjector;
import com.amazon.tv.devicecontrol.testcommands.AustinTestCommandsExecuteDelegate;
import com.amazon.tv.devicecontrol.testcommands.ExecuteTestCommandRouter;
import com.amazon.tv.devicecontrol.testcommands.HdmiCecTestCommandsExecuteDelegate;
import com.amazon.tv.devicecontrol.testcommands.IrTestCommandsExecuteDelegate;
import com.amazon.tv.devicecontrol.testcommands.TestingIrProtocolsCache;
import com.amazon.tv.devicecontrol.transformers.ActivityTransformer;
import com.amazon.tv.devicecontrol.transformers.CecDeviceInfoTransformer;
import com.amazon.tv.devicecontrol.transformers.DeviceConfigurationToMetadataTransformer;
import com.amazon.tv.devicecontrol.transformers.DeviceConfigurationToOobeDetailsTransformer;
import com.amazon.tv.devicecontrol.transformers.DeviceTransformer;
import com.amazon.tv.devicecontrol.transformers.DeviceTransformer_Factory;
import com.amazon.tv.devicecontrol.transformers.EndpointTransformer;
import com.amazon.tv.devicecontrol.transformers.MetadataTransformer;
import com.amazon.tv.devicecontrol.transformers.OobeDetailsTransformer;
import com.amazon.tv.devicecontrol.transformers.PreferenceTransformer;
import com.amazon.tv.devicecontrol.tvinput.StbSetupActivityManager;
import com.amazon.tv.devicecontrol.tvinput.channel.ChannelManager;
import com.amazon.tv.devicecontrol.tvinput.channel.StbChannelProvider_Factory;
import com.amazon.tv.devicecontrol.tvinput.channel.TifChannelAdapter;
import com.amazon.tv.devicecontrol.tvinput.channel.TifChannelManager_Factory;
import com.amazon.tv.devicecontrol.tvinput.channel.TifChannelSynchronizer;
import com.amazon.tv.devicecontrol.tvinput.channel.TifChannelSynchronizer_Factory;
import com.amazon.tv.devicecontrol.tvinput.channel.TifChannelsJobService;
import com.amazon.tv.devicecontrol.tvinput.channel.TifChannelsJobService_MembersInjector;
import com.amazon.tv.devicecontrol.tvinput.configuration.ProviderConfigurationProvider;
import com.amazon.tv.devicecontrol.tvinput.configuration.TvInputManagerWrapper;
import com.amazon.tv.devicecontrol.tvinput.configuration.TvInputManagerWrapper_Factory;
import com.amazon.tv.devicecontrol.tvinput.listener.StbDeviceListener;
import com.amazon.tv.devicecontrol.tvinput.listener.StbDeviceListener_Factory;
import com.amazon.tv.devicecontrol.tvinput.playback.DcsTvInputWrapperService;
import com.amazon.tv.devicecontrol.tvinput.playback.StbTvInputService;
import com.amazon.tv.devicecontrol.tvinput.playback.StbTvInputService_MembersInjector;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.devicecontrol.useraccount.UserLocationManager;
import com.amazon.tv.devicecontrol.userdata.AlexaDiscoveryEndpointMapper;
import com.amazon.tv.devicecontrol.userdata.JobInfoProvider;
import com.amazon.tv.devicecontrol.userdata.SmartCloudSynchronizer;
import com.amazon.tv.devicecontrol.userdata.SmartCloudSynchronizer_Factory;
import com.amazon.tv.devicecontrol.userdata.UserDataDeduplicator;
import com.amazon.tv.devicecontrol.userdata.UserDataInstantSyncScheduler;
import com.amazon.tv.devicecontrol.userdata.UserDataScheduledSync;
import com.amazon.tv.devicecontrol.userdata.UserDataScheduledSync_MembersInjector;
import com.amazon.tv.devicecontrol.userdata.UserDataServiceDtoMapper;
import com.amazon.tv.devicecontrol.userdata.UserDataSyncJobScheduler;
import com.amazon.tv.devicecontrol.userdata.UserDataSynchronizer;
import com.amazon.tv.devicecontrol.userdata.UserDataSynchronizer_Factory;
import com.amazon.tv.devicecontrol.util.Debouncer;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo_Factory;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo_Factory;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo_MembersInjector;
import com.amazon.tv.devicecontrol.util.LocaleProvider;
import com.amazon.tv.devicecontrol.util.LocaleProvider_Factory;
import com.amazon.tv.devicecontrol.util.Serializer;
import com.amazon.tv.devicecontrol.util.Serializer_Factory;
import com.amazon.tv.devicecontrol.util.hack.ActivityConfigurationFix;
import com.amazon.tv.devicecontrol.util.hack.ActivityConfigurationFix_Factory;
import com.amazon.tv.devicecontrol.util.serializer.SerializerWithFieldExclusionStrategy;
import com.amazon.tv.devicecontrol.weblab.WeblabClient;
import com.amazon.tv.devicecontrol.zts.OobeCompletionZtsListener;
import com.amazon.tv.devicecontrol.zts.ZtsActivityLauncher;
import com.amazon.tv.devicecontrol.zts.ZtsActivityLauncher_Factory;
import com.amazon.tv.devicecontrol.zts.ZtsIntentVerifier_Factory;
import com.amazon.tv.devicecontrol.zts.ZtsManager;
import com.amazon.tv.devicecontrol.zts.ZtsMetricsManager;
import com.amazon.tv.devicecontrol.zts.ZtsMetricsManager_ForceSync_MembersInjector;
import com.amazon.tv.devicecontrol.zts.ZtsTrigger;
import com.amazon.tv.devicecontrol.zts.storage.CecDataStore;
import com.amazon.tv.devicecontrol.zts.trigger.HomeButtonPressedZtsTrigger;
import com.amazon.tv.devicecontrol.zts.trigger.PowerButtonHdcpUpZtsTrigger;
import com.amazon.tv.devicecontrol.zts.trigger.PowerButtonStateDetectionZtsTrigger;
import com.amazon.tv.oz.metrics.IMetricsReporter;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;
import com.amazon.weblab.mobile.settings.MobileWeblabClientAttributes;
import com.amazon.weblab.mobile.settings.MobileWeblabRuntimeConfiguration;
import com.android.server.power.AmazonPowerManager;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Generated Dagger component for the FTV device control module graph. Holds
 * the provider and module fields used for wiring its dependencies.
 */
public final class DaggerFtveDeviceControlComponent implements FtveDeviceControlComponent {
    /**
     * Unscoped, so every get() builds a new AccountRegistrationReceiver. Its handler provider is
     * passed through a raw-type double cast in initialize3, because Java generics are invariant
     * and the factory expects Provider<AccountChangeHandler> rather than
     * Provider<FtveAccountChangeHandler>. The API service holds it behind DoubleCheck.lazy, so
     * that service keeps the one receiver built on its first use.
     */
    private Provider<AccountRegistrationReceiver> accountRegistrationReceiverProvider;

  private Provider<ActivityDirectiveHandler> activityDirectiveHandlerProvider;

  private Provider<FosApiExecutor> fosApiExecutorProvider;

  private Provider<HomeInputSwitchManager> homeInputSwitchManagerProvider;

  private Provider<IrManager> irManagerProvider;

  private Provider<IrExecutor> irExecutorProvider;

  private Provider<DeleteDeviceDirectiveHandler> deleteDeviceDirectiveHandlerProvider;

  private Provider<GetEndpointsDirectiveHandler> getEndpointsDirectiveHandlerProvider;

  private Provider<LauncherDirectiveHandler> launcherDirectiveHandlerProvider;

  private Provider<DiscoveryDirectiveHandler> discoveryDirectiveHandlerProvider;

  private Provider<DirectiveUnpacker> directiveUnpackerProvider;

  private Provider<CleanupConfigurationHandler> cleanupConfigurationHandlerProvider;

  private Provider<ErrorDirectiveHandlerFactory> errorDirectiveHandlerFactoryProvider;

  private Provider<InputScrollDirectiveHandler> inputScrollDirectiveHandlerProvider;

  private Provider<KeypadControlDirectiveHandler> keypadControlDirectiveHandlerProvider;

  /**
   * Scoped in initialize4: one DirectiveHandlerDelegate per component, built from the activity and
   * device managers, metrics, the unpacker, the error-handler factory and seventeen
   * directive-handler providers. DirectiveService and getDirectiveHandlerDelegate receive this
   * same instance.
   */
  private Provider<DirectiveHandlerDelegate> directiveHandlerDelegateProvider;

  private Provider<CapabilityTracker> capabilityTrackerProvider;

  /**
   * Scoped calculator built from the input-state reliability tracker and the activity manager. It
   * is one of the two candidates handed to RemoteModule when
   * provideActiveIrTableCalculatorProvider is built, so whichever one the module returns is shared
   * by everyone that reads that provider.
   */
  private Provider<ActiveIrTableCalculatorImpl> activeIrTableCalculatorImplProvider;

  /**
   * Unscoped alternative calculator that depends only on the activity manager; a fresh one is
   * created each time RemoteModule's factory asks for it.
   */
  private Provider<ActiveIrTableCalculatorNoOp> activeIrTableCalculatorNoOpProvider;

  private Provider<ActiveActivityChangeNotifier> activeActivityChangeNotifierProvider;

  /**
   * Scoped in initialize4 so that the patches for versions 18, 23 and 32 all work against the same
   * DcWorkManager instance.
   */
  private Provider<DcWorkManager> dcWorkManagerProvider;

  /**
   * Unscoped work object built from the activity manager, device manager, user location manager
   * and metrics; the patch for version 32 is its only consumer.
   */
  private Provider<CreateAndSyncActivitiesWork> createAndSyncActivitiesWorkProvider;

  /**
   * Unscoped factory for the provider path; the patches for versions 25 and 28 read it.
   * RecoveryJobService gets its creator from getFtveInputActivitiesCreator instead, which builds
   * one directly.
   */
  private Provider<FtveInputActivitiesCreator> ftveInputActivitiesCreatorProvider;

  private Provider<LiveTvSyncJobInfo> liveTvSyncJobInfoProvider;

  private Provider<LocationReportJobInfo> locationReportJobInfoProvider;

  /**
   * Unscoped scheduler built from the JobScheduler and the location-report JobInfo.
   * ProtocolFactoryImpl takes it wrapped in DoubleCheck.lazy, so each factory keeps one scheduler,
   * created the first time a protocol needs it.
   */
  private Provider<LocationReportJobScheduler> locationReportJobSchedulerProvider;

  /**
   * Scoped ConnectivityManagerApi shared by the Bluetooth pair receiver, the battery-level
   * trackers, the after-boot remote sync, BootCompleteIntentService and getConnectivitySdkInit.
   */
  private Provider<ConnectivityManagerApi> connectivityManagerApiProvider;

  private Provider<GoHomeHandler> goHomeHandlerProvider;

  private Provider<ConsumerIrBlaster> consumerIrBlasterProvider;

  /**
   * Scoped CurrentTimeProvider created in initialize2 and read only by the RemoteBlasterSync
   * factory. It is a separate object from provideCurrentTimeProvider, which holds the module's
   * ICurrentTimeProvider that most other classes receive.
   */
  private Provider<CurrentTimeProvider> currentTimeProvider;

  /**
   * Scoped scanner built from the CEC API, an unscoped RobustCecScanner and the cooldown supplier.
   * The ZTS onboarding listener, the device-connected handler, the test service and the API
   * service all share this one instance.
   */
  private Provider<AutomaticCecScanner> automaticCecScannerProvider;

  private Provider<FtveMetricsCecCooldownTimeSupplier> ftveMetricsCecCooldownTimeSupplierProvider;

  /**
   * Scoped storage read by IrTableSwitchCountAggregator, so counts aggregated across the component
   * land in one store.
   */
  private Provider<AggregatedMetricsStorage> aggregatedMetricsStorageProvider;

  private Provider<DashReplenishmentRemoteBattery> dashReplenishmentRemoteBatteryProvider;

  /**
   * Held as a raw Provider, in line with getDartFeatureSupportController returning Object. The
   * value is only ever passed into DashReplenishmentRemoteBattery_Factory, never read through a
   * typed local here.
   */
  private Provider dartFeatureSupportControllerProvider;

  private Provider<BurstExecutorManager> burstExecutorManagerProvider;

  /**
   * Scoped, so the device control handler, both remote key-press handlers, the power and input
   * change handlers, FtveHandlerManager and ScreenChangingStateIntentService all synchronise on
   * one ActivateExecutionRequestSync.
   */
  private Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider;

  private Provider<HdmiCecExecutor> hdmiCecExecutorProvider;

  /**
   * Scoped callback manager shared by the notification manager, the home press receiver, the
   * remote-battery replenishment and the home-button ZTS trigger, so home presses reach all of
   * them through one registry.
   */
  private Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider;

  private Provider<ChannelOverrideRepository> channelOverrideRepositoryProvider;

  private Provider<FindMyConnection> findMyConnectionProvider;

  private Provider<FindMyWrapper> findMyWrapperProvider;

  private Provider<FeedbackManager> feedbackManagerProvider;

  private Provider<KeyPressEventManager> keyPressEventManagerProvider;

  /**
   * Scoped, so TvTweakSettings, the discovery endpoint mapper, the patches for versions 29 and 41,
   * BootCompleteIntentService and RecoveryJobService all observe the same boot-complete state.
   */
  private Provider<BootCompleteTracker> bootCompleteTrackerProvider;

  private Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

  /**
   * Unscoped: a new FireTvDeviceInfo on every get(). The public getFireTvDeviceInfo does not go
   * through this field; it builds its own instance from a fresh FireTvDeviceFeaturesInfo and then
   * injects the Context.
   */
  private Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider;

  private Provider<LocaleProvider> localeProvider;

  private Provider<LiveTvSynchronizer> liveTvSynchronizerProvider;

  private Provider<ConsumerIrManagerProvider> consumerIrManagerProvider;

  private Provider<ConsumerIrTransmitterImpl> consumerIrTransmitterImplProvider;

  private Provider<DeviceTransformer> deviceTransformerProvider;

  /**
   * Scoped state object built from the activity manager and preferences storage; the device
   * control handler and the API service share it.
   */
  private Provider<DeviceControlState> deviceControlStateProvider;

  private Provider<DeviceDependencies> deviceDependenciesProvider;

  private Provider<FtveDeviceFactory> ftveDeviceFactoryProvider;

  private Provider<DiscoveryManager> discoveryManagerProvider;

  private Provider<ActivityConfigurationFix> activityConfigurationFixProvider;

  private Provider<AmazonConsumerIrManagerWrapper> amazonConsumerIrManagerWrapperProvider;

  private Provider<FeatureFlagController> featureFlagControllerProvider;

  /**
   * Map from FeatureFlag to its status accessor, assembled from a not-recognized accessor and the
   * skill-and-IR orchestrator accessor. It is unscoped, but its only reader is the scoped
   * FeatureFlagProcessor, so one map is built when that processor is first created.
   */
  private Provider<Map<FeatureFlag, FeatureFlagStatusAccessor>>
      getFeatureFlagStatusAccessorMapProvider;

  private Provider<FeatureFlagProcessor> featureFlagProcessorProvider;

  /**
   * Scoped manager that takes all three state provider managers, both aggregators, the listener
   * managers, the mode controller and the feed bus; the activity manager, device control handler,
   * test service and API service share it.
   */
  private Provider<DualModeManager> dualModeManagerProvider;

  private Provider<HdcpSignalManager> hdcpSignalManagerProvider;

  private Provider<KaminoInputSwitchManager> kaminoInputSwitchManagerProvider;

  private Provider<HpdSignalManager> hpdSignalManagerProvider;

  private Provider<DisplayStatusReceiver> displayStatusReceiverProvider;

  private Provider<KeyPressReceiver> keyPressReceiverProvider;

  private Provider<HomePressReceiver> homePressReceiverProvider;

  private Provider<AmbientFtveRemoteKeyPressHandler> ambientFtveRemoteKeyPressHandlerProvider;

  private Provider<FtveRemoteKeyPressHandler> ftveRemoteKeyPressHandlerProvider;

  private Provider<IrTableSwitchCountAggregator> irTableSwitchCountAggregatorProvider;

  /**
   * Scoped, so the activity manager configurator, the physical input mapper, the provider
   * configuration, the device-connected handler and every FtveInputActivitiesCreator read the same
   * input list.
   */
  private Provider<FtveInputManager> ftveInputManagerProvider;

  private Provider<FtveInputNamesProvider> ftveInputNamesProvider;

  private Provider<FtveInputChangeHandler> ftveInputChangeHandlerProvider;

  private Provider<FtveInputNamesObserver> ftveInputNamesObserverProvider;

  private Provider<FtveHomePressHandler> ftveHomePressHandlerProvider;

  private Provider<FtvePowerChangeHandler> ftvePowerChangeHandlerProvider;

  /**
   * Scoped FtveHandlerManager; outside this class it is only reached as an EventsHandlerManager
   * through provideFtveHandlerProvider, which the API service holds lazily.
   */
  private Provider<FtveHandlerManager> ftveHandlerManagerProvider;

  private Provider<BluetoothPairReceiver> bluetoothPairReceiverProvider;

  private Provider<BluetoothProfileStateReceiver> bluetoothProfileStateReceiverProvider;

  private Provider<FtveAccountChangeHandler> ftveAccountChangeHandlerProvider;

  private Provider<FtveActivityManagerConfigurator> ftveActivityManagerConfiguratorProvider;

  private Provider<FeedBusVizziniModeProcessor> feedBusVizziniModeProcessorProvider;

  private Provider<FtveActivityChangeListener> ftveActivityChangeListenerProvider;

  private Provider<FtveActiveActivityChangeTracker> ftveActiveActivityChangeTrackerProvider;

  private Provider<FtveInputStateDetectionReliabilityTracker>
      ftveInputStateDetectionReliabilityTrackerProvider;

  private Provider<ChannelScanCompleteReceiver> channelScanCompleteReceiverProvider;

  private Provider<OobeCompletionEdidPersistListener> oobeCompletionEdidPersistListenerProvider;

  private Provider<OobeCompletionVersionsPersistListener>
      oobeCompletionVersionsPersistListenerProvider;

  private Provider<OobeCompletionTimestampListener> oobeCompletionTimestampListenerProvider;

  /**
   * Each PatchForVersionN field holds the provider for one data-upgrade step, and initialize4
   * gathers them in ascending version order into patchCollectionProvider. Only the steps for
   * versions 2 to 6 and 14 to 16 are scoped; the others are rebuilt on every get().
   */
  private Provider<PatchForVersion10> patchForVersion10Provider;

  private Provider<PatchForVersion11> patchForVersion11Provider;

  private Provider<PatchForVersion12> patchForVersion12Provider;

  private Provider<PatchForVersion13> patchForVersion13Provider;

  private Provider<PatchForVersion14> patchForVersion14Provider;

  private Provider<PatchForVersion15> patchForVersion15Provider;

  private Provider<PatchForVersion16> patchForVersion16Provider;

  private Provider<PatchForVersion17> patchForVersion17Provider;

  private Provider<PatchForVersion18> patchForVersion18Provider;

  private Provider<PatchForVersion19> patchForVersion19Provider;

  private Provider<PatchForVersion20> patchForVersion20Provider;

  private Provider<PatchForVersion21> patchForVersion21Provider;

  private Provider<PatchForVersion22> patchForVersion22Provider;

  private Provider<PatchForVersion23> patchForVersion23Provider;

  private Provider<PatchForVersion24> patchForVersion24Provider;

  private Provider<PatchForVersion25> patchForVersion25Provider;

  private Provider<PatchForVersion26> patchForVersion26Provider;

  private Provider<PatchForVersion27> patchForVersion27Provider;

  /**
   * Unscoped collection of the patch providers for versions 2 to 42; its only reader is the scoped
   * versionPatchesProvider, so in practice it is built once.
   */
  private Provider<PatchCollection> patchCollectionProvider;

  private Provider<DualModeChangeReceiver> dualModeChangeReceiverProvider;

  /**
   * Scoped ActiveSourceCheckIn built on the CEC API and injected only into
   * ActiveSourceFeedbackReceiver. It is a different object from the IActiveSourceCheckIn that
   * FtveHdmiCecModule hands out through providesActiveSourceCheckInProvider and
   * getActiveSourceListener.
   */
  private Provider<ActiveSourceCheckIn> activeSourceCheckInProvider;

  /**
   * Migration step from database version 6 to 7; together with the 7-to-8 step it forms the list
   * given to the database helper.
   */
  private Provider<DbMigrationPatch6To7> dbMigrationPatch6To7Provider;

  private Provider<DbMigrationPatch7To8> dbMigrationPatch7To8Provider;

  private Provider<DeviceSerializer> deviceSerializerProvider;

  private Provider<ActivitySerializer> activitySerializerProvider;

  private Provider<DeviceConfigurationRequestSerializer>
      deviceConfigurationRequestSerializerProvider;

  /**
   * Scoped listener manager fed by the device state aggregator over the dual-mode resolver bus.
   * The active-activity tracker, TV power receiver, power and input change handlers and
   * getPhysicalInputsDeviceStateListener share this one instance.
   */
  private Provider<DeviceListenerManager> deviceListenerManagerProvider;

  private Provider<LocaleChangedCallbackManager> localeChangedCallbackManagerProvider;

  private Provider<DeviceStateProviderManager> deviceStateProviderManagerProvider;

  private Provider<OobeBeginningSmartCloudSyncListener> oobeBeginningSmartCloudSyncListenerProvider;

  private Provider<OobeCableCompletionListener> oobeCableCompletionListenerProvider;

  private Provider<OobeCompletionStateListener> oobeCompletionStateListenerProvider;

  private Provider<DeviceStateAggregator> deviceStateAggregatorProvider;

  private Provider<ModeProviderManager> modeProviderManagerProvider;

  private Provider<ModeListenerManager> modeListenerManagerProvider;

  private Provider<DuckModeManager> duckModeManagerProvider;

  /**
   * Module instance copied from the Builder in initialize3. getContext,
   * getSharedPreferencesFactory and several other helpers call it directly, so none of them may
   * run before that assignment; the constructor itself never calls them.
   */
  private DeviceControlModule deviceControlModule;

  /**
   * Copied from the Builder in initialize2; getAlexaDiscoveryEndpointMapper, getCloudApiProxy and
   * other helpers call its provide methods directly on every invocation.
   */
  private FtveModule ftveModule;

  /**
   * Copied from the Builder in initialize4; the battery-level helpers call it each time a
   * PeriodicBatteryLevelReportJobService is injected.
   */
  private DashReplenishmentModule dashReplenishmentModule;

  /**
   * Copied from the Builder in initialize2 and used by getCloudApiProxy for the test service's own
   * proxy.
   */
  private NetworkModule networkModule;

  /**
   * Copied from the Builder at the very end of initialize4 and used only by
   * getConnectivitySdkInit.
   */
  private ConnectivityModule connectivityModule;

  /**
   * Copied from the Builder in initialize4. getActiveSourceListener and getSelfAddressTracker call
   * it directly, so each call returns whatever the module builds at that moment rather than a
   * cached object.
   */
  private FtveHdmiCecModule ftveHdmiCecModule;

  /**
   * Copied from the Builder in initialize4; getLedManager calls the module on every call,
   * independently of providesLedManagerProvider.
   */
  private FtveLedModule ftveLedModule;

  /**
   * Copied from the Builder in initialize4; getExecuteTestCommandRouter uses it to assemble a
   * router separately from provideExecuteTestCommandRouterProvider.
   */
  private ExecuteTestCommandsModule executeTestCommandsModule;


  /**
   * Like the other patch fields below, unscoped, and collected into patchCollectionProvider in
   * version order.
   */
  private Provider<PatchForVersion31> patchForVersion31Provider;

  private Provider<PatchForVersion28> patchForVersion28Provider;

  private Provider<PatchForVersion40> patchForVersion40Provider;

  private Provider<PatchForVersion30> patchForVersion30Provider;

  private Provider<PatchForVersion34> patchForVersion34Provider;

  private Provider<PatchForVersion33> patchForVersion33Provider;

  private Provider<PatchForVersion32> patchForVersion32Provider;

  private Provider<PatchForVersion39> patchForVersion39Provider;

  private Provider<PatchForVersion38> patchForVersion38Provider;

  private Provider<PatchForVersion37> patchForVersion37Provider;

  private Provider<PatchForVersion42> patchForVersion42Provider;

  private Provider<PatchForVersion41> patchForVersion41Provider;

  private Provider<PatchForVersion36> patchForVersion36Provider;

  private Provider<PatchForVersion35> patchForVersion35Provider;

  /**
   * Unscoped directive handlers: every get() made by the delegate's factory produces a new handler
   * wired to the shared SIM client manager, metrics and device control handler.
   */
  private Provider<PowerOffDirectiveHandler> powerOffDirectiveHandlerProvider;

  /**
   * Typed as the DirectiveHandler interface because FtveAlexaRegistrationModule builds it from ten
   * dependencies, including the self address tracker from FtveHdmiCecModule and the input switch
   * manager.
   */
  private Provider<DirectiveHandler> provideInputSwitchDirectiveHandlerProvider;

  /**
   * Also typed as DirectiveHandler; built by FtveDirectiveHandlingModule from thirteen
   * dependencies, among them the TIF channel manager and the channel override repository.
   * getChannelChangeDirectiveHandler builds a separate instance by calling the module directly.
   */
  private Provider<DirectiveHandler> provideChangeChannelDirectiveHandlerProvider;

  private Provider<PowerOnDirectiveHandler> powerOnDirectiveHandlerProvider;

  /**
   * Unscoped observer built from the context, the physical input provider, the feed bus,
   * preferences, the input mapper and metrics; FtveHandlerManager is its only reader.
   */
  private Provider<PhysicalInputObserver> physicalInputObserverProvider;

  private Provider<PlaybackDirectiveHandler> playbackDirectiveHandlerProvider;

  private Provider<PeriodicBatteryLevelReportJobScheduler> periodicBatteryLevelReportJobSchedulerProvider;

  private Provider<ProtocolFactoryImpl> protocolFactoryImplProvider;

  /**
   * Unscoped; each of its readers, the two remote key-press handlers and the physical input
   * observer, gets its own PhysicalInputProvider over the shared executor.
   */
  private Provider<PhysicalInputProvider> physicalInputProvider;

  /**
   * Scoped AndroidFactory shared by the CEC API, the ZTS launcher, the activity manager
   * configurator and the API service.
   */
  private Provider<AndroidFactory> provideAndroidFactoryProvider;

  /**
   * Unscoped: each get() goes back to DeviceControlModule through its factory. Initializers use
   * this provider, while code running after construction calls getContext instead.
   */
  private Provider<Context> provideContextProvider;

  private Provider<GlobalSettings> provideGlobalSettingsProvider;

  /**
   * Scoped store built on ObjectStorage; the device-connected handler is its only reader.
   */
  private Provider<DeviceInfoStore> provideDeviceInfoStoreProvider;

  /**
   * Scoped database helper created with the migration helper and the migration patch list;
   * DeviceControlContentProvider is its only recipient.
   */
  private Provider<DeviceControlDatabaseHelper> provideIrDbHelperProvider;

  private Provider<DbMigrationHelper> provideDbMigrationHelperProvider;

  private Provider<DataStoreRepository> provideDataStoreRepositoryProvider;

  /**
   * Unscoped list built from the 6-to-7 and 7-to-8 migration patches, read once when the scoped
   * database helper is created.
   */
  private Provider<List<DbMigrationPatch>> provideDbMigrationPatchesProvider;

  private Provider<IrStorageContract> provideIrStorageProvider;

  private Provider<ContentResolver> provideContentResolverProvider;

  /**
   * Scoped IrBlaster that DeviceControlModule builds from an unscoped ConsumerIrBlaster;
   * IrExecutor and the test service share it.
   */
  private Provider<IrBlaster> provideIrBlasterProvider;

  /**
   * Scoped transmitter that FtveModule builds from ConsumerIrTransmitterImpl and TvTweakSettings;
   * the IR blaster chain, BootCompleteIntentService and StbTvInputService share it.
   */
  private Provider<ConsumerIrTransmitter> provideConsumerIrTransmitterProvider;

  /**
   * Scoped internal EventBusWrapper; the remote configuration manager, the OOBE listeners, the
   * capability tracker, both key-press handlers and the internal feedback processor all use this
   * one bus.
   */
  private Provider<EventBusWrapper> provideInternalEventBusProvider;

  private Provider<DcfCapabilityProviderFactory> provideCapabilityFactoryProvider;

  private Provider<AlexaDiscoveryEndpointMapper> provideAlexaDiscoveryEndpointMapperProvider;

  private Provider<ExecuteTestCommandRouter> provideExecuteTestCommandRouterProvider;

  /**
   * Scoped CEC API built from the agent, the device-info mapper, the context and the
   * AndroidFactory. Most CEC users, including the executor, scanners, trackers and self address
   * tracking, share it.
   */
  private Provider<HdmiCecApi> provideHdmiCecApiProvider;

  private Provider<HdmiServiceManagerApi> provideHdmiServiceManagerWrapperProvider;

  private Provider<HdmiDeviceInfoMapper> provideHdmiDeviceToInfoMapperProvider;

  /**
   * Scoped DeviceInfo built from FireTvDeviceFeaturesInfo. Note that DirectiveService receives
   * this object through its injectFireTvDeviceInfo setter.
   */
  private Provider<DeviceInfo> provideDeviceInfoProvider;

  private Provider<DeviceStorage> provideDeviceStoreProvider;

  /**
   * Begins life in initialize as a DelegateFactory so that the activity store, activity manager
   * and other early providers can capture it. initialize2 later replaces the field with the scoped
   * provider and points the placeholder at it, so both routes yield the same DeviceManager.
   */
  private Provider<DeviceManager> provideDeviceManagerProvider;

  /**
   * Unscoped; FtveModule wraps FtveDeviceFactory, which is built from DeviceDependencies and
   * therefore from the protocol factory.
   */
  private Provider<DeviceFactory> provideDeviceFactoryProvider;

  private Provider<BluetoothManager> provideBluetoothManagerProvider;

  /**
   * Unscoped executor source; each of the two burst executors gets its own via a separate get().
   */
  private Provider<ScheduledExecutorService> provideBurstExecutorScheduledExecutorProvider;

  /**
   * Scoped volume-up burst executor sharing the burst manager and local preferences with the
   * volume-down executor below.
   */
  private Provider<BurstExecutor> provideBurstVolumeUpExecutorProvider;

  private Provider<BurstExecutor> provideBurstVolumeDownExecutorProvider;

  private Provider<CevicheEventTracker> provideCevicheEventTrackerProvider;

  /**
   * Unscoped: FtveModule hands back an ActivityManagerConfigurator built on the scoped
   * FtveActivityManagerConfigurator, so the underlying configurator is shared.
   */
  private Provider<ActivityManagerConfigurator> provideActivityManagerConfiguratorProvider;

  /**
   * Scoped ActivityManager wired in initialize2 from fourteen dependencies, including both
   * DelegateFactory placeholders. Because of those placeholders, calling get() on it before
   * initialize2 finishes would fail.
   */
  private Provider<ActivityManager> provideActivityManagerProvider;

  private Provider<AudioManager> provideAudioManagerProvider;

  private Provider<AudioSetupFlowListener> provideAudioSetupFlowListenerProvider;

  /**
   * Unscoped set of eleven feedback listeners. Its only reader is the scoped FeedbackManager, so
   * the set is assembled once. Nine of the listeners come from scoped providers; the onboarding
   * ZTS listener and the OOBE events listener are built fresh when the set is made.
   */
  private Provider<Set<Object>> provideFeedbackListenersProvider;

  /**
   * Scoped debouncer created with its own thread factory; the power-button HDCP ZTS trigger is its
   * only reader.
   */
  private Provider<Debouncer> provideDebouncerProvider;

  private Provider<IrButtonInterceptionSuppresionListener> provideIrButtonInterceptionSuppresionListenerProvider;

  private Provider<InputDirectiveSuccessTracker> provideInputDirectiveSuccessTrackerProvider;

  private Provider<InternalBusFeedbackProcessor> provideInternalBusFeedbackProcessorProvider;

  private Provider<FeedBusFeedbackProcessor> provideFeedBusFeedbackProcessorProvider;

  /**
   * Unscoped map of the three feedback processors keyed by String: internal-bus, feed-bus and
   * Vizzini-mode. It is read once when FeedbackManager is created.
   */
  private Provider<Map<String, IFeedbackProcessor>> provideFeedbackProcessorsProvider;

  /**
   * Unscoped wrapper that exposes the scoped FtveHandlerManager as an EventsHandlerManager.
   */
  private Provider<EventsHandlerManager> provideFtveHandlerProvider;

  private Provider<InputPreferenceManager> provideInputPreferenceManagerProvider;

  /**
   * Unscoped; FtveModule builds it from preferences storage for each key-press handler that asks.
   */
  private Provider<ActiveInputProvider> provideActiveInputProvider;

  /**
   * Scoped metrics reporter built from the context, local preferences and the remote configuration
   * manager. Nearly every object in the graph reports through this one instance.
   */
  private Provider<IMetricsReporter> provideMetricsReporterProvider;

  private Provider<IrDelayMultiplierProvider> provideIrDelayMultiplierProvider;

  /**
   * Unscoped; FtveModule wraps FtveMetricsCecCooldownTimeSupplier, which reads the remote
   * configuration manager.
   */
  private Provider<CecCooldownTimeSupplier> provideCecCoolDownSupplierProvider;

  /**
   * Unscoped: each reader, namely the activity manager and the device control handler, gets its
   * own CecDirectExecutor built on the shared CEC API and global settings.
   */
  private Provider<CecDirectExecutor> provideCecDirectExecutorProvider;

  private Provider<PatchForVersion29> patchForVersion29Provider;

  private Provider<CommandSpy> provideCommandSpyProvider;

  /**
   * Unscoped GetDeviceConnectedToHandler built from nine dependencies, including the IR service,
   * device info store, scanner and remote configuration; the API service receives it lazily.
   */
  private Provider<GetDeviceConnectedToHandler> provideHandlerProvider;

  /**
   * Scoped DeviceControlHandler built in initialize2 from seventeen dependencies; directive
   * handlers, key-press handlers, the TV input wrapper and both test and API services share it.
   */
  private Provider<DeviceControlHandler> provideDeviceControlHandlerProvider;

  private Provider<CurrentInputNotifier> provideCurrentInputNotifierProvider;

  private Provider<InputScrollExecutionConfigurationManager> provideInputScrollExecutionConfigurationManagerProvider;

  private Provider<FosApiVolumeExecutor> provideFosApiVolumeExecutorProvider;

  /**
   * Unscoped; every get() asks NetworkModule for a new CloudApiProxy. The API service holds it
   * lazily, while the test service gets its own through getCloudApiProxy.
   */
  private Provider<CloudApiProxy> provideCloudApiProxyProvider;

  private Provider<MobileWeblabRuntimeConfiguration> provideMobileWeblabRuntimeConfigurationProvider;

  private Provider<HomePressHandler> provideHomePressHandlerProvider;

  private Provider<AmazonHdmiServiceManager> provideHdmiServiceManagerProvider;

  private Provider<LiveTvSyncJobScheduler> provideLineupSyncJobSchedulerProvider;

  /**
   * Unscoped; FtveRemotePressModule picks between the ambient and the regular FTV key-press
   * handler, using FireTvDeviceFeaturesInfo.
   */
  private Provider<RemoteKeyPressHandler> provideKeyPressHandlerProvider;

  private Provider<AuthenticationProvider> provideAuthenticationProvider;

  private Provider<HdmiCecTestCommandsExecuteDelegate> provideHdmiCecTestCommandsExecuteDelegateProvider;

  private Provider<IrTestCommandsExecuteDelegate> provideIrTestCommandsExecuteDelegateProvider;

  private Provider<AustinTestCommandsExecuteDelegate> provideAustinTestCommandsExecuteDelegateProvider;

  private Provider<LocalAppPreferences> provideLocalAppPreferencesProvider;

  /**
   * Scoped IBus shared by the state provider managers, both listener managers and the mode
   * listener manager for dual-mode resolution.
   */
  private Provider<IBus> provideDualModeResolverBusProvider;

  /**
   * Scoped, built by DeviceControlModule from the mode provider manager; only the public getter
   * returns it.
   */
  private Provider<ArcusSyncEventProcessor> provideArcusSyncEventProcessorProvider;

  private Provider<PatchForVersion9> patchForVersion9Provider;

  private Provider<PatchForVersion7> patchForVersion7Provider;

  private Provider<PatchForVersion6> patchForVersion6Provider;

  private Provider<PatchForVersion5> patchForVersion5Provider;

  private Provider<PatchForVersion4> patchForVersion4Provider;

  private Provider<AlarmManager> provideAlarmManagerProvider;

  private Provider<AlarmManagerApi> provideAlarmManagerApiProvider;

  private Provider<AlexaContextClient> provideAlexaContextClientProvider;

  private Provider<AlexaCapabilityClient> provideAlexaCapabilityClientProvider;

  private Provider<AmazonPowerManager> provideAmazonPowerManagerProvider;

  private Provider<MobileWeblabClientAttributes> provideMobileWeblabClientAttributesProvider;

  /**
   * Scoped receiver built on the feed bus; the API service receives it lazily.
   */
  private Provider<ConnectivityChangeReceiver> provideConnectivityChangeReceiverProvider;

  private Provider<DeviceControlResources> provideDeviceControlResourcesProvider;

  private Provider<NotificationManager> provideDcsNotificationManagerProvider;

  /**
   * Scoped executor from ThreadingModule, used only by the Austin director.
   */
  private Provider<ScheduledExecutorService> provideAndroidMainThreadScheduledExecutorProvider;

  /**
   * Unscoped; the weblab client and the device-connected handler each obtain their own executor
   * from ThreadingModule when they are built.
   */
  private Provider<ExecutorService> provideExecutorProvider;

  private Provider<CapabilityListenerManager> provideCapabilityListenerManagerProvider;

  private Provider<ActivityFactory> provideActivityFactoryProvider;

  private Provider<ActivityStorage> provideActivityStoreProvider;

  private Provider<CecDeviceInfoStore> provideCecDeviceInfoStoreProvider;

  /**
   * Scoped; FtveSingleRemoteModule wraps the scoped FtveActiveActivityChangeTracker, and the
   * remote blaster request receiver and full sync callback receive it.
   */
  private Provider<ActiveActivityChangeTracker> provideActiveActivityChangeTrackerProvider;

  /**
   * Scoped calculator chosen by RemoteModule from the reliability repository and the no-op and
   * full implementations; once chosen, every reader keeps that choice for the component's
   * lifetime.
   */
  private Provider<ActiveIrTableCalculator> provideActiveIrTableCalculatorProvider;

  private Provider<MicButtonTracker> provideMicButtonTrackerProvider;

  private Provider<PatchForVersion8> patchForVersion8Provider;

  /**
   * Scoped ICurrentTimeProvider from DeviceControlModule; the usual clock for trackers,
   * debouncers, data stores and the ZTS launcher.
   */
  private Provider<ICurrentTimeProvider> provideCurrentTimeProvider;

  /**
   * Unscoped list of replenishment handlers, built by DashReplenishmentModule from device features
   * and the scoped remote-battery replenishment; the API service holds it lazily.
   */
  private Provider<List<DashReplenishment>> provideDashReplenishmentsProvider;

  private Provider<PatchForVersion3> patchForVersion3Provider;

  /**
   * Scoped executor whose only reader is getSyncUserDataOperationHandler, so all sync operations
   * from the down channel share one executor.
   */
  private Provider<ExecutorService> provideDcosExecutorProvider;

  private Provider<PatchForVersion2> patchForVersion2Provider;

  /**
   * Unscoped; FtveInputSwitchFosModule builds the manager from the Kamino and home input switch
   * managers.
   */
  private Provider<InputSwitchManagerApi> provideInputSwitchManagerProvider;

  private Provider<ActivityChangeListener> provideActivitiesChangeListenerProvider;

  /**
   * Scoped CEC data store built on ObjectStorage, the clock and metrics; the ZTS launcher, ZTS
   * manager, onboarding ZTS listener, the patch for version 26 and the test service share it.
   */
  private Provider<CecDataStore> provideCecDataStoreProvider;

  private Provider<InputStateDetectionReliabilityTracker> provideInputStateDetectionReliabilityTrackerProvider;

  private Provider<InstantBlastContextProvider> provideInstantBlastContextProvider;

  /**
   * Unscoped; ConnectivityModule picks the FindMyApi from device features and the scoped
   * FindMyWrapper. The test service holds it behind DoubleCheck.lazy.
   */
  private Provider<FindMyApi> provideFindMyApiProvider;

  private Provider<EmittersManager> provideEmittersManagerProvider;

  private Provider<FindMyExecutor> provideFindMyExecutorProvider;

  private Provider<AustinIrExecutor> provideAustinIrExecutorProvider;

  private Provider<AustinDirector> provideAustinDirectorProvider;

  private Provider<BluetoothAdapter> provideBluetoothAdapterProvider;

  /**
   * Unscoped provider path for the JobScheduler; the private getJobScheduler calls
   * SystemServicesModule directly instead.
   */
  private Provider<JobScheduler> provideJobSchedulerProvider;

  private Provider<IHdmiCecAgent> provideHdmiCecAgentProvider;

  /**
   * DeviceConfiguration built from the context, read only by the patch for version 30; not to be
   * confused with provideDeviceConfigurationProvider2.
   */
  private Provider<DeviceConfiguration> provideDeviceConfigurationProvider;

  /**
   * Scoped DeviceConfigurationProvider from DeviceControlModule, returned only by
   * getDeviceConfigurationProvider.
   */
  private Provider<DeviceConfigurationProvider> provideDeviceConfigurationProvider2;

  /**
   * Scoped IR extender state updater built with its own executor; TyStateReceiver and the FTV IR
   * extender connection listener both use it.
   */
  private Provider<IrExtenderStateUpdater> provideIrExtenderStateUpdaterProvider;

  private Provider<IrServiceContract> provideIrServiceProvider;

  /**
   * Scoped Retrofit instance built from the OkHttp client and URL provider; the IR, emitters,
   * onboarding and provider services all come from it.
   */
  private Provider<Retrofit> provideIrRetrofitProvider;

  private Provider<FtvEmbeddedDeviceManager> provideFtvEmbeddedDeviceManagerProvider;


  private Provider<ModeChangeApprover> provideModeChangeApproverProvider;

  /**
   * Unscoped; each of the three state provider managers gets its own ProvidersFactory built on the
   * dual-mode bus, feed bus and power manager.
   */
  private Provider<ProvidersFactory> provideProvideManagerProvider;

  /**
   * Scoped weight provider shared by the screen and device state aggregators.
   */
  private Provider<IWeightProvider> provideWeightProvider;

  private Provider<ModeController> provideModeControllerProvider;

  private Provider<ScreenStateProviderManager> screenStateProviderManagerProvider;

  /**
   * Scoped concrete tracker built on the feed bus, CEC API and module check-in; it is injected
   * only into the test service.
   */
  private Provider<SelfAddressTracker> selfAddressTrackerProvider;

  /**
   * Unscoped ISelfAddressTracker from FtveHdmiCecModule, read only by the input switch directive
   * handler. DirectiveService gets yet another instance via getSelfAddressTracker.
   */
  private Provider<ISelfAddressTracker> provideSelfAddressTrackerProvider;

  /**
   * Unscoped debouncer built from the context, alarm manager API and clock; read once by the
   * scoped mode listener manager.
   */
  private Provider<MockableModeDebouncer> provideModeListenerDebouncerProvider;

  private Provider<ReportHdmiStateOnModeChange> reportHdmiStateOnModeChangeProvider;

  private Provider<TvPowerStatusReceiver> tvPowerStatusReceiverProvider;

  /**
   * Unscoped URL provider built from local preferences and the user location API, read by the
   * OkHttp client and the IR Retrofit instance.
   */
  private Provider<UrlProvider> provideUrlProvider;

  private Provider<SharedPreferencesFactory> provideSharedPreferencesFactoryProvider;

  private Provider<PreferencesStorage> providePreferencesStorageProvider;

  private Provider<UserLocationApi> provideUserLocationApiProvider;

  private Provider<SkillAndIrOrchestratorFeatureFlagStatusAccessor> skillAndIrOrchestratorFeatureFlagStatusAccessorProvider;

  private Provider<WeblabClient> provideWeblabClientProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private TvInputProviderModule tvInputProviderModule;

  /**
   * Raw Provider for the TIF channel manager. Readers treat its value as a ChannelManager, as the
   * casts in getChannelChangeDirectiveHandler and injectStbTvInputService show.
   */
  private Provider tifChannelManagerProvider;

  private ZtsModule ztsModule;

  /**
   * Raw Provider for the STB channel provider, built from the context, the TV input manager
   * wrapper and the IR manager; the TIF channel synchronizer is its only reader.
   */
  private Provider stbChannelProvider;

  private Provider<NotificationFactory> provideNotificationFactoryProvider;

  private Provider<NotificationPresenter> provideNotificationPresenterProvider;

  /**
   * Unscoped: each get() builds new ObjectStorage over a new SharedPreferencesFactory. The CEC
   * data store, the CEC device info store, the device info store and the battery level store each
   * start from their own ObjectStorage.
   */
  private Provider<ObjectStorage> provideObjectStorageProvider;

  private Provider<OnboardingListener> provideOnboardingListenerProvider;

  private Provider<OnboardingServiceContract> provideOnboardingServiceContractProvider;

  /**
   * Scoped onboarding service from the IR Retrofit instance; the contract provider above wraps it.
   */
  private Provider<OnboardingService> provideOnboardingServiceProvider;

  private Provider<OobeCompletionZtsListener> provideOnboardingZtsListenerProvider;

  private Provider<OobeEventsFtveListener> provideOobeEventsFtveListenerProvider;

  private Provider<OperationSynchronizerContainer> provideOperationSynchronizerContainerProvider;

  /**
   * Scoped executor from ThreadingModule that is the only input to the operation synchronizer
   * container.
   */
  private Provider<ExecutorService> provideOperationSynchronizerExecutorServiceProvider;

  /**
   * Scoped executor shared by every EmittersManager, whether built through the provider or through
   * getEmittersManager.
   */
  private Provider<Executor> providePairingEmitterExecutorProvider;

  private Provider<PhysicalInputMapper> providePhysicalInputMapperProvider;

  private Provider<PowerControlManager> providePowerControlManagerProvider;

  private Provider<PowerDirectiveSuccessTracker> providePowerDirectiveSuccessTrackerProvider;

  private Provider<PowerManager> providePowerManagerProvider;

  private Provider<PowerManagerApi> providePowerManagerWrapperProvider;

  /**
   * Unscoped; every get() asks DeviceControlModule to wrap a new ProtocolFactoryImpl.
   * getProtocolFactory builds its own from a lazily-wired impl.
   */
  private Provider<ProtocolFactory> provideProtocolFactoryProvider;

  /**
   * Scoped single ProviderFeedBus; every IBus view of the feed bus is derived from this one
   * object.
   */
  private Provider<ProviderFeedBus> provideProviderFeedBusInstanceProvider;

  /**
   * Unscoped IBus obtained from DeviceControlModule by passing in the scoped instance above on
   * each get().
   */
  private Provider<IBus> provideProviderFeedBusProvider;

  private Provider<ProviderRepository> provideProviderRepositoryProvider;

  private Provider<ProviderServiceContract> provideProviderServiceContractProvider;

  private Provider<RemoteBatteryLevelStore> provideRemoteBatteryLevelStoreProvider;

  private Provider<RemoteBatteryLevelTracker> provideRemoteBatteryLevelTrackerProvider;

  private Provider<ExecutorService> provideRemoteBlasterExecutorServiceProvider;

  /**
   * Starts as a DelegateFactory in initialize2 so that the activity manager configurator and
   * activity manager can capture it, and is replaced by the scoped provider once
   * RemoteBlasterSync's dependencies exist.
   */
  private Provider<RemoteBlasterSync> provideRemoteBlasterSyncProvider;

  private Provider<RemoteButtonPressHandlerResolver> provideRemoteButtonPressHandlerResolverProvider;

  private Provider<RemoteCommandsSyncFilter> provideRemoteCommandsSyncFilterProvider;

  /**
   * Scoped registry built from the context, shared by both remote key-press handlers, the sync,
   * the IR-button interception listener and the patches for versions 9 and 36.
   */
  private Provider<RemoteKeyRelayedBlastRegistry> provideRemoteKeyInstantBlastRegistryProvider;

  private Provider<RemoteStatusTracker> provideRemoteStatusTrackerProvider;

  private Provider<RemoteSyncPayloadProviderFactory> provideRemoteSyncPayloadProviderFactoryProvider;

  private Provider<EmittersService> provideRetrofitEmittersServiceProvider;

  private Provider<IrService> provideRetrofitIrServiceProvider;

  private Provider<ProviderService> provideRetrofitProviderServiceProvider;

  /**
   * Unscoped executor from ThreadingModule, read only when the scoped ConnectivityManagerApi is
   * created.
   */
  private Provider<ExecutorService> provideRinagableRemoteSyncExecutorProvider;

  /**
   * Unscoped: each reader, such as the volume executor, the sync, the battery tracker and the
   * after-boot sync, gets its own ScheduledExecutorService.
   */
  private Provider<ScheduledExecutorService> provideScheduledExecutorProvider;

  private Provider<ScreenOffNotifier> provideScreenOffNotifierProvider;

  private Provider<SecureSettings> provideSecureSettingsProvider;

  private Provider<SequenceExecutor> provideSequenceExecutorProvider;

  private Provider<SequenceMerger> provideSequenceMergerProvider;

  private Provider<ExecutorService> provideSharedExecutorProvider;

  /**
   * Scoped SignalDebouncer from FtveModule, returned by getSignalDebouncer and held lazily by the
   * API service.
   */
  private Provider<SignalDebouncer> provideSignalDebouncerManagerProvider;

  private Provider<SimClientManager> provideSimClientManagerProvider;

  private Provider<SimClient> provideSimClientProvider;

  /**
   * Scoped pool from ThreadingModule shared by the discovery directive handler provider and
   * getDiscoveryDirectiveHandler.
   */
  private Provider<ExecutorService> provideSmartCloudThreadPoolProvider;

  private Provider<StateDetectionReliabilityRepository> provideStateDetectionReliabilityRepositoryProvider;

  private Provider<TestingIrProtocolsCache> provideTestingIrProtocolsCacheProvider;

  /**
   * Scoped register shared by IR protocols, the device manager and the remote blaster sync, so
   * toggle-bit state stays consistent across them.
   */
  private Provider<ToggleBitRegister> provideToggleBitRegisterProvider;

  private Provider<TifChannelAdapter> provideTvInputAdapterProvider;

  private Provider<TvInputManager> provideTvInputManagerProvider;

  private Provider<TvTweakSettings> provideTvTweakSettingsProvider;

  private Provider<ExecutorService> provideTyStateReceiverExecutorProvider;

  private Provider<UserDataInstantSyncScheduler> provideUserDataInstantSyncSchedulerProvider;

  private Provider<UserDataSyncJobScheduler> provideUserDataJobProvider;

  private Provider<JobInfoProvider> provideUserDataReScheduleSyncJobInfoProvider;

  private Provider<JobInfoProvider> provideUserDataSyncJobInfoProvider;

  /**
   * Scoped serializer used only by UserDataSynchronizer.
   */
  private Provider<SerializerWithFieldExclusionStrategy> provideUserDataSyncSerializerProvider;

  private Provider<ExecutorService> provideUserLocationManagerExecutorProvider;

  /**
   * Unscoped; a new UserLocationManager per get(). The scoped UserLocationApi wraps one, while
   * several patches and the DcWorkerFactory's lazy each build their own.
   */
  private Provider<UserLocationManager> provideUserLocationManagerProvider;

  private Provider<WakeUpDisplayApi> provideWakeUpDisplayApiProvider;

  private Provider<EmittersServiceContract> providerEmittersServiceContractProvider;

  /**
   * Unscoped IActiveSourceCheckIn from FtveHdmiCecModule, read only by the scoped
   * SelfAddressTracker.
   */
  private Provider<IActiveSourceCheckIn> providesActiveSourceCheckInProvider;

  private Provider<ArcusConfiguration> providesArcusConfigurationProvider;

  private Provider<ConsumerIrLearner> providesIrLearnerProvider;

  /**
   * Unscoped LED manager from FtveLedModule, read once by the scoped sequence executor;
   * getLedManager calls the module separately.
   */
  private Provider<LedManager> providesLedManagerProvider;

  private Provider<IRemoteConfigurationManager> providesRemoteConfigurationManagerProvider;

  private Provider<RecoveryJobInfo> recoveryJobInfoProvider;

  private Provider<RecoveryJobScheduler> recoveryJobSchedulerProvider;

  /**
   * Unscoped after-boot sync built from the remote blaster sync, activity manager, preferences,
   * status tracker, connectivity API and a scheduled executor; BootCompleteIntentService holds it
   * lazily.
   */
  private Provider<RemoteBlasterAfterBootSync> remoteBlasterAfterBootSyncProvider;

  private Provider<RemoteBlasterExecutor> remoteBlasterExecutorProvider;

  /**
   * Unscoped receiver; the API service holds one lazily. Instances created by the system are
   * filled through injectRemoteBlasterRequestReceiver instead.
   */
  private Provider<RemoteBlasterRequestReceiver> remoteBlasterRequestReceiverProvider;

  private Provider<RemoteButtonPressHandlerResolverFtve> remoteButtonPressHandlerResolverFtveProvider;

  private Provider<RemoteButtonPressTracker> remoteButtonPressTrackerProvider;

  private Provider<RemoteConfigurator> remoteConfiguratorProvider;

  private Provider<RemoteSyncPayloadProviderFactoryImpl> remoteSyncPayloadProviderFactoryImplProvider;

  private Provider<ResourceAvailabilityTracker> resourceAvailabilityTrackerProvider;

  private Provider<RingDirectiveHandler> ringDirectiveHandlerProvider;

  /**
   * Unscoped; the automatic scanner reads it once, while the ZTS intent verifier gets a separate
   * one from getRobustCecScanner.
   */
  private Provider<RobustCecScanner> robustCecScannerProvider;

  private Provider<SceneActivationDirectiveHandler> sceneActivationDirectiveHandlerProvider;

  private Provider<ScreenListenerManager> screenListenerManagerProvider;

  private Provider<ScreenStateAggregator> screenStateAggregatorProvider;

  private Provider<Serializer> serializerProvider;

  /**
   * Scoped SharedPreferences from DeviceControlModule; the preferences storage, all version
   * patches, the patch manager, duplicate-operation handling and the recovery and battery job
   * services share it.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Unscoped handler, reached only through the Lazy inside ResponseHandlerFactory, so each factory
   * builds at most one on first use.
   */
  private Provider<SimClientResponseHandler> simClientResponseHandlerProvider;

  private Provider<SkipChannelDirectiveHandler> skipChannelDirectiveHandlerProvider;

  private Provider<SmartCloudRequestService> smartCloudRequestServiceProvider;

  private Provider<SmartCloudSynchronizer> smartCloudSynchronizerProvider;

  private Provider<StartRecordingDirectiveHandler> startRecordingDirectiveHandlerProvider;

  private Provider<StateDetectionReliabilityRepositoryImpl> stateDetectionReliabilityRepositoryImplProvider;

  private Provider<StateProviderSerializer> stateProviderSerializerProvider;

  private Provider<StbDeviceListener> stbDeviceListenerProvider;

  private Provider<StopRecordingDirectiveHandler> stopRecordingDirectiveHandlerProvider;

  /**
   * Scoped TIF channel synchronizer built from the context, channel manager, STB channel provider,
   * preferences, TV input wrapper and clock; TifChannelsJobService is its only recipient.
   */
  private Provider<TifChannelSynchronizer> tifChannelSynchronizerProvider;

  private Provider<TvInputManagerWrapper> tvInputManagerWrapperProvider;

  private Provider<TyStateReceiver> tyStateReceiverProvider;

  /**
   * Scoped executor shared by the device store, the activity store, the input-names observer,
   * UserDataScheduledSync and RecoveryJobService, so user-data database work runs on one pool.
   */
  private Provider<ExecutorService> userDataDbThreadPoolProvider;

  /**
   * Scoped synchronizer built from the IR service, stores, preferences, serializer, repository,
   * settings and device transformer; the patch for version 15, UserDataScheduledSync and the
   * public getter share it.
   */
  private Provider<UserDataSynchronizer> userDataSynchronizerProvider;

  /**
   * Scoped list of version patches that DeviceControlModule derives from patchCollectionProvider.
   * PatchManager and PatchService receive this same list, so both see identical patch instances.
   */
  private Provider<List<VersionPatch>> versionPatchesProvider;

  /**
   * The four initializer passes must run in this order: each reads provider fields assigned by the
   * passes before it, and a field read too early is still null and would be captured as a null
   * provider.
   */
  private DaggerFtveDeviceControlComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
    initialize3(builder);
    initialize4(builder);
  }

  /**
   * Entry point for building the component; callers must supply a DeviceControlModule before
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * New FtveInputNamesProvider on each call, built from the module's Context; used by
   * getAlexaDiscoveryEndpointMapper.
   */
  private FtveInputNamesProvider getFtveInputNamesProvider() {
    return new FtveInputNamesProvider(getContext());
  }

  /**
   * Builds a new mapper on each call by calling FtveModule directly with eleven dependencies,
   * mostly scoped singletons plus a new FireTvDeviceInfo and input-names provider. The test
   * service and getDiscoveryDirectiveHandler get their own mappers this way; the null check turns
   * a null from the module into a NullPointerException with the given message.
   */
  private AlexaDiscoveryEndpointMapper getAlexaDiscoveryEndpointMapper() {
    AlexaDiscoveryEndpointMapper instance = ftveModule.provideAlexaDiscoveryEndpointMapper(provideDeviceManagerProvider.get(), provideActivityManagerProvider.get(), provideAuthenticationProvider.get(), providePreferencesStorageProvider.get(), provideUserLocationApiProvider.get(), getFireTvDeviceInfo(), provideDeviceControlResourcesProvider.get(), getFtveInputNamesProvider(), provideWeblabClientProvider.get(), bootCompleteTrackerProvider.get(), provideMetricsReporterProvider.get());
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * New EmittersManager per call from EmitterModule's static method, sharing the scoped emitters
   * contract, pairing executor, Austin director and authentication provider with the provider
   * path.
   */
  private EmittersManager getEmittersManager() {
    EmittersManager instance = EmitterModule.provideEmittersManager(providerEmittersServiceContractProvider.get(), providePairingEmitterExecutorProvider.get(), provideAustinDirectorProvider.get(), provideAuthenticationProvider.get());
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }


  /**
   * New repository per call over the module's Context; used for the cloud proxy, device
   * transformer and channel-change handler.
   */
  private ChannelOverrideRepository getChannelOverrideRepository() {
    return new ChannelOverrideRepository(getContext());
  }

  /**
   * Builds a CloudApiProxy for the test service: the IR manager is the scoped one, while the
   * emitters manager, the embedded-device manager and the channel override repository are created
   * anew. A null from either module method fails fast through checkNotNull.
   */
  private CloudApiProxy getCloudApiProxy() {
    IrManager irManager = irManagerProvider.get();
    EmittersManager emittersManager = getEmittersManager();
    FtvEmbeddedDeviceManager ftvEmbeddedDeviceManager =
        Preconditions.checkNotNull(
            ftveModule.provideFtvEmbeddedDeviceManager(),
            "Cannot return null from a non-@Nullable @Provides method");
    return Preconditions.checkNotNull(
        networkModule.provideCloudApiProxy(
            irManager, emittersManager, ftvEmbeddedDeviceManager, getChannelOverrideRepository()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returned as Object and passed straight to the test service's injector; built around the scoped
   * Austin director.
   */
  private Object getAustinTester() {
    return AustinTester_Factory.newAustinTester(provideAustinDirectorProvider.get());
  }

  /**
   * New scanner per call over the scoped CEC API, separate from the one held by the automatic
   * scanner.
   */
  private RobustCecScanner getRobustCecScanner() {
    return new RobustCecScanner(provideHdmiCecApiProvider.get());
  }

  /**
   * Returned as Object and consumed only by getZtsActivityLauncher; each call pairs a new
   * RobustCecScanner with the shared metrics reporter.
   */
  private Object getZtsIntentVerifier() {
    return ZtsIntentVerifier_Factory.newZtsIntentVerifier(
        getRobustCecScanner(), provideMetricsReporterProvider.get());
  }

  /**
   * New launcher per call, wired from the context, CEC data store, AndroidFactory, metrics, clock,
   * a new intent verifier and preferences storage.
   */
  private ZtsActivityLauncher getZtsActivityLauncher() {
    return ZtsActivityLauncher_Factory.newZtsActivityLauncher(
        getContext(),
        provideCecDataStoreProvider.get(),
        provideAndroidFactoryProvider.get(),
        provideMetricsReporterProvider.get(),
        provideCurrentTimeProvider.get(),
        getZtsIntentVerifier(),
        providePreferencesStorageProvider.get());
  }

  /**
   * New trigger per call listening through the scoped home-button callback manager.
   */
  private HomeButtonPressedZtsTrigger getHomeButtonPressedZtsTrigger() {
    return new HomeButtonPressedZtsTrigger(
        homeButtonPressCallbackManagerProvider.get(), provideMetricsReporterProvider.get());
  }

  /**
   * Calls ThreadingModule for a thread factory and then a scheduled executor each time; nothing
   * here caches the result, so each caller (the two power-button triggers and the battery tracker)
   * gets whatever the module returns for that call.
   */
  private ScheduledExecutorService getNamedScheduledExecutorService() {
    ThreadFactory threadFactory =
        Preconditions.checkNotNull(
            ThreadingModule.provideThreadFactory(),
            "Cannot return null from a non-@Nullable @Provides method");
    return Preconditions.checkNotNull(
        ThreadingModule.provideScheduledExecutor(threadFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * New trigger combining key presses, the shared HDCP signal manager, the debouncer and
   * ZtsModule's configuration; the configuration is null-checked inline before construction.
   */
  private PowerButtonHdcpUpZtsTrigger getPowerButtonHdcpUpZtsTrigger() {
    return new PowerButtonHdcpUpZtsTrigger(
        keyPressEventManagerProvider.get(),
        hdcpSignalManagerProvider.get(),
        provideDebouncerProvider.get(),
        Preconditions.checkNotNull(
            ztsModule.provideRemoteTurnedOnTvZtsTriggerConfig(),
            "Cannot return null from a non-@Nullable @Provides method"),
        provideMetricsReporterProvider.get(),
        provideDeviceManagerProvider.get(),
        getNamedScheduledExecutorService());
  }

  /**
   * New trigger watching key presses, device state and the screen listener manager, with its own
   * scheduled executor from getNamedScheduledExecutorService.
   */
  private PowerButtonStateDetectionZtsTrigger getPowerButtonStateDetectionZtsTrigger() {
    return new PowerButtonStateDetectionZtsTrigger(
        keyPressEventManagerProvider.get(),
        provideDeviceManagerProvider.get(),
        provideMetricsReporterProvider.get(),
        screenListenerManagerProvider.get(),
        getNamedScheduledExecutorService());
  }

  /**
   * Hands ZtsModule the three triggers in the fixed order home button, power-button HDCP,
   * power-button state detection; each call builds all three afresh.
   */
  private List<ZtsTrigger> getListOfZtsTrigger() {
    return Preconditions.checkNotNull(
        ztsModule.provideZtsTriggers(
            getHomeButtonPressedZtsTrigger(),
            getPowerButtonHdcpUpZtsTrigger(),
            getPowerButtonStateDetectionZtsTrigger()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call builds a separate ZtsManager with its own launcher and trigger list. The test
   * service and the API service therefore hold different managers, although both share the scoped
   * CEC data store, CEC API and device manager.
   */
  private ZtsManager getZtsManager() {
    return Preconditions.checkNotNull(
        ztsModule.provideZtsManager(
            provideDeviceManagerProvider.get(),
            provideCecDataStoreProvider.get(),
            provideHdmiCecApiProvider.get(),
            getZtsActivityLauncher(),
            provideMetricsReporterProvider.get(),
            providePreferencesStorageProvider.get(),
            getListOfZtsTrigger()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * New SharedPreferencesFactory per call over the module's Context.
   */
  private SharedPreferencesFactory getSharedPreferencesFactory() {
    return Preconditions.checkNotNull(
        deviceControlModule.provideSharedPreferencesFactory(getContext()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * New ObjectStorage per call, layered on a new SharedPreferencesFactory.
   */
  private ObjectStorage getObjectStorage() {
    return Preconditions.checkNotNull(
        deviceControlModule.provideObjectStorage(getSharedPreferencesFactory()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * New CecDeviceInfoStore per call over new ObjectStorage and the scoped user-data job scheduler;
   * used by the ZTS metrics manager, ForceSync injection and the CEC device info transformer.
   */
  private CecDeviceInfoStore getCecDeviceInfoStore() {
    return Preconditions.checkNotNull(
        deviceControlModule.provideCecDeviceInfoStore(
            getObjectStorage(), provideUserDataJobProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Fetches the JobScheduler through SystemServicesModule each time; checkNotNull throws if the
   * module returns null.
   */
  private JobScheduler getJobScheduler() {
    return Preconditions.checkNotNull(
        SystemServicesModule.provideJobScheduler(getContext()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * New ZtsMetricsManager per call from the same four inputs that injectForceSync gives a
   * ForceSync.
   */
  private ZtsMetricsManager getZtsMetricsManager() {
    return new ZtsMetricsManager(
        getCecDeviceInfoStore(),
        getJobScheduler(),
        providesRemoteConfigurationManagerProvider.get(),
        getContext());
  }

  /**
   * New deduplicator per call over the scoped activity and device stores; only
   * UserDataScheduledSync receives one.
   */
  private UserDataDeduplicator getUserDataDeduplicator() {
    return new UserDataDeduplicator(provideActivityStoreProvider.get(), provideDeviceStoreProvider.get());
  }

  /**
   * New context factory per call from seven scoped dependencies, handed to DirectiveService.
   */
  private DirectiveHandlingContextFactory getDirectiveHandlingContextFactory() {
    return Preconditions.checkNotNull(
        FtveDirectiveHandlingModule.provideDirectiveHandlingContextFactory(
            provideDeviceInfoProvider.get(),
            provideMicButtonTrackerProvider.get(),
            provideActivityManagerProvider.get(),
            provideDeviceManagerProvider.get(),
            providePreferencesStorageProvider.get(),
            provideGlobalSettingsProvider.get(),
            provideMetricsReporterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * SimClientResponseHandler is wrapped in DoubleCheck.lazy, so it is only built when the factory
   * first asks for it, and then reused by that factory.
   */
  private ResponseHandlerFactory getResponseHandlerFactory() {
    return new ResponseHandlerFactory(
      DoubleCheck.lazy(simClientResponseHandlerProvider),
      serializerProvider.get());
  }

  /**
   * New PatchManager over the scoped SharedPreferences and the scoped version-patch list, the same
   * list PatchService gets.
   */
  private PatchManager getPatchManager() {
    return new PatchManager(sharedPreferencesProvider.get(), versionPatchesProvider.get());
  }

  /**
   * Executor for PatchService: a fresh thread factory and the module's patch executor on each
   * call.
   */
  private ExecutorService getNamedExecutorService() {
    ThreadFactory threadFactory =
        Preconditions.checkNotNull(
            ThreadingModule.provideThreadFactory(),
            "Cannot return null from a non-@Nullable @Provides method");
    return Preconditions.checkNotNull(
        ThreadingModule.providePatchExecutorService(threadFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns what FtveModule derives from the scoped FtveActivityManagerConfigurator; used as
   * BootCompleteIntentService's listener.
   */
  private ActivityManagerConfigurator getActivityManagerConfigurator() {
    return Preconditions.checkNotNull(
        ftveModule.provideActivityManagerConfigurator(ftveActivityManagerConfiguratorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * New listener per call over the scoped IR extender state updater and TvTweakSettings.
   */
  private FtveIrExtenderConnectionStateListener getFtveIrExtenderConnectionStateListener() {
    return new FtveIrExtenderConnectionStateListener(
        provideIrExtenderStateUpdaterProvider.get(), provideTvTweakSettingsProvider.get());
  }

  /**
   * Wraps the FTV listener through FtveModule for BootCompleteIntentService.
   */
  private IrExtenderConnectionStateListener getIrExtenderConnectionStateListener() {
    return Preconditions.checkNotNull(
        ftveModule.provideIrExtenderConnectionStateListener(
            getFtveIrExtenderConnectionStateListener()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * FtveModule's view of the scoped FtveActivityChangeListener, so BootCompleteIntentService and
   * the activity manager work with the same underlying listener.
   */
  private ActivityChangeListener getActivityChangeListener() {
    return Preconditions.checkNotNull(
        ftveModule.provideActivitiesChangeListener(ftveActivityChangeListenerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Executor for TifChannelsJobService, built from a fresh thread factory via ThreadingModule's
   * TIF sync method.
   */
  private ExecutorService getNamedExecutorService2() {
    ThreadFactory threadFactory =
        Preconditions.checkNotNull(
            ThreadingModule.provideThreadFactory(),
            "Cannot return null from a non-@Nullable @Provides method");
    return Preconditions.checkNotNull(
        ThreadingModule.provideTifChannelSynExecutor(threadFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * New provider configuration per call from the activity manager, preferences and FTV input
   * manager; the TIF job service and the STB TV input service each get one.
   */
  private ProviderConfigurationProvider getProviderConfigurationProvider() {
    return Preconditions.checkNotNull(
        tvInputProviderModule.providerConfigurationAdapter(
            provideActivityManagerProvider.get(),
            providePreferencesStorageProvider.get(),
            ftveInputManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * ContentResolver obtained from TvInputProviderModule for the Context on each call.
   */
  private ContentResolver getContentResolver() {
    return Preconditions.checkNotNull(
        tvInputProviderModule.provideContentResolver(getContext()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a TIF channel manager from a ContentResolver, a new TIF adapter and metrics. It is
   * typed as Object here; callers cast it to ChannelManager.
   */
  private Object getTifChannelManager() {
    ContentResolver contentResolver = getContentResolver();
    TifChannelAdapter tifChannelAdapter =
        Preconditions.checkNotNull(
            tvInputProviderModule.provideTvInputAdapter(),
            "Cannot return null from a non-@Nullable @Provides method");
    return TifChannelManager_Factory.newTifChannelManager(
        contentResolver,
        tifChannelAdapter,
        provideMetricsReporterProvider.get());
  }

  /**
   * New wrapper per call over the scoped device control handler and activity manager, for
   * StbTvInputService.
   */
  private DcsTvInputWrapperService getDcsTvInputWrapperService() {
    return new DcsTvInputWrapperService(
        provideDeviceControlHandlerProvider.get(),provideActivityManagerProvider.get());
  }

  /**
   * TvInputManager from TvInputProviderModule for the module's Context on every call.
   */
  private TvInputManager getTvInputManager() {
    return Preconditions.checkNotNull(
        tvInputProviderModule.provideTvInputManager(getContext()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * New wrapper per call over a freshly fetched TvInputManager.
   */
  private TvInputManagerWrapper getTvInputManagerWrapper() {
    return new TvInputManagerWrapper(getTvInputManager());
  }

  /**
   * The user location manager is wrapped in DoubleCheck.lazy, so the worker factory builds one
   * only if a worker actually needs it, and then keeps that one.
   */
  private DcWorkerFactory getDcWorkerFactory() {
    return new DcWorkerFactory(
        sharedPreferencesProvider.get(),
            provideMetricsReporterProvider.get(),
            provideActivityManagerProvider.get(),
            provideDeviceManagerProvider.get(),
            provideUserDataJobProvider.get(),
            DoubleCheck.lazy(provideUserLocationManagerProvider));
  }

  /**
   * New STB setup manager per call from the context and scoped DeviceInfo, injected into the
   * application.
   */
  private StbSetupActivityManager getStbSetupActivityManager() {
    return new StbSetupActivityManager(
        getContext(),
        provideDeviceInfoProvider.get());
  }

  /**
   * New features info per call from the module's Context; feeds getFireTvDeviceInfo, the
   * visibility manager and getConnectivitySdkInit.
   */
  private FireTvDeviceFeaturesInfo getFireTvDeviceFeaturesInfo() {
    return new FireTvDeviceFeaturesInfo(getContext());
  }

  /**
   * New visibility manager per call from the context, secure settings and a new features info,
   * injected into the application.
   */
  private EquipmentControlVisibilityManager getEquipmentControlVisibilityManager() {
    return new EquipmentControlVisibilityManager(
        getContext(),
        provideSecureSettingsProvider.get(),
        getFireTvDeviceFeaturesInfo());
  }

  /**
   * Handler for operations the down channel does not recognise; it only needs metrics.
   */
  private NonRecognizedOperationHandler getNonRecognizedOperationHandler() {
    return new NonRecognizedOperationHandler(provideMetricsReporterProvider.get());
  }


  /**
   * Handler for repeated operations, built over the scoped SharedPreferences.
   */
  private DuplicateOperationHandler getDuplicateOperationHandler() {
    return new DuplicateOperationHandler(sharedPreferencesProvider.get(), provideMetricsReporterProvider.get());
  }

  /**
   * Handler for markets that are not enabled, built from metrics, a new FireTvDeviceInfo and the
   * user location API.
   */
  private NonEnabledMarketHandler getNonEnabledMarketHandler() {
    return new NonEnabledMarketHandler(provideMetricsReporterProvider.get(), getFireTvDeviceInfo(), provideUserLocationApiProvider.get());
  }

  /**
   * Handler for devices without discrete inputs, built from the device manager and metrics.
   */
  private NonDiscreteInputDeviceHandler getNonDiscreteInputDeviceHandler() {
    return new NonDiscreteInputDeviceHandler(provideDeviceManagerProvider.get(), provideMetricsReporterProvider.get());
  }

  /**
   * Handler built from the activity manager, metrics and the notification manager.
   */
  private PfAutomaticShortcutOperationHandler getPfAutomaticShortcutOperationHandler() {
    return new PfAutomaticShortcutOperationHandler(provideActivityManagerProvider.get(), provideMetricsReporterProvider.get(), provideDcsNotificationManagerProvider.get());
  }

  /**
   * Builds a notify operation handler from metrics, the notification manager, SharedPreferences
   * and the module's OperationSerializer; a null serializer throws before construction.
   */
  private XboxNotifyOperationHandler getXboxNotifyOperationHandler() {
    IMetricsReporter iMetricsReporter = provideMetricsReporterProvider.get();
    NotificationManager notificationManager = provideDcsNotificationManagerProvider.get();
    SharedPreferences sharedPreferences = sharedPreferencesProvider.get();
    OperationSerializer operationSerializer = DownChannelModule.getOperationSerializer();
    Preconditions.checkNotNull(operationSerializer, "Cannot return null from a non-@Nullable @Provides method");
    return new XboxNotifyOperationHandler(iMetricsReporter, notificationManager, sharedPreferences, (OperationSerializer) operationSerializer);
  }

  /**
   * Handler for appliances already onboarded, built from the activity manager and metrics.
   */
  private ApplianceAlreadyOnboardedOperationHandler getApplianceAlreadyOnboardedOperationHandler() {
    return new ApplianceAlreadyOnboardedOperationHandler(provideActivityManagerProvider.get(), provideMetricsReporterProvider.get());
  }

  /**
   * New user-data service per call from the scoped stores, preferences and a new IR device profile
   * provider.
   */
  private ZeppelinUserDataService getZeppelinUserDataService() {
    return new ZeppelinUserDataService(provideActivityStoreProvider.get(), provideDeviceStoreProvider.get(), providePreferencesStorageProvider.get(), getIrDeviceProfileProvider());
  }

  /**
   * Sync handler that combines the scoped DCOS executor, the onboarding service contract, a new
   * ZeppelinUserDataService and the weblab client.
   */
  private SyncUserDataOperationHandler getSyncUserDataOperationHandler() {
    return new SyncUserDataOperationHandler(provideMetricsReporterProvider.get(), provideDcosExecutorProvider.get(), provideOnboardingServiceContractProvider.get(), getZeppelinUserDataService(), provideWeblabClientProvider.get());
  }

  /**
   * Builds every down-channel operation handler afresh and passes all eight, plus metrics, to the
   * factory in this fixed argument order.
   */
  private OperationHandlerFactory getOperationHandlerFactory() {
    return new OperationHandlerFactory(getNonRecognizedOperationHandler(), getDuplicateOperationHandler(), getNonEnabledMarketHandler(), getNonDiscreteInputDeviceHandler(), getPfAutomaticShortcutOperationHandler(), getXboxNotifyOperationHandler(), getApplianceAlreadyOnboardedOperationHandler(), getSyncUserDataOperationHandler(), provideMetricsReporterProvider.get());
  }

  /**
   * Requests the OperationSerializer from DownChannelModule again, separately from the request
   * inside getXboxNotifyOperationHandler, and builds a processor with a new handler factory; only
   * ServiceToDeviceMessagingReceiver uses it.
   */
  private DownChannelProcessor getDownChannelProcessor() {
    OperationSerializer operationSerializer = DownChannelModule.getOperationSerializer();
    Preconditions.checkNotNull(operationSerializer, "Cannot return null from a non-@Nullable @Provides method");
    return new DownChannelProcessor((OperationSerializer) operationSerializer, getOperationHandlerFactory(), sharedPreferencesProvider.get());
  }

  /**
   * Direct path to the instant-sync scheduler for the production test service, separate from the
   * unscoped provider; a null from the module throws with the usual message.
   */
  private UserDataInstantSyncScheduler getUserDataInstantSyncScheduler() {
    UserDataInstantSyncScheduler userDataInstantSyncScheduler = UserDataSyncModule.provideUserDataInstantSyncScheduler(sharedPreferencesProvider.get(), provideDataStoreRepositoryProvider.get(), provideUserDataJobProvider.get());
    Preconditions.checkNotNull(userDataInstantSyncScheduler, "Cannot return null from a non-@Nullable @Provides method");
    return (UserDataInstantSyncScheduler) userDataInstantSyncScheduler;
  }

  /**
   * Executor for LiveTvSyncJobService from ThreadingModule's lineup-job method with a fresh thread
   * factory.
   */
  private ExecutorService getNamedExecutorService3() {
    ThreadFactory threadFactory = ThreadingModule.provideThreadFactory();
    Preconditions.checkNotNull(threadFactory, "Cannot return null from a non-@Nullable @Provides method");
    ExecutorService executorService = ThreadingModule.provideLineupJobExecutor((ThreadFactory) threadFactory);
    Preconditions.checkNotNull(executorService, "Cannot return null from a non-@Nullable @Provides method");
    return (ExecutorService) executorService;
  }

  /**
   * New creator per call over metrics, the activity manager and the scoped FTV input manager, for
   * RecoveryJobService.
   */
  private FtveInputActivitiesCreator getFtveInputActivitiesCreator() {
    return new FtveInputActivitiesCreator(provideMetricsReporterProvider.get(), provideActivityManagerProvider.get(), ftveInputManagerProvider.get());
  }

  private LiveTvSyncJobInfo getLiveTvSyncJobInfo() {
    return new LiveTvSyncJobInfo(getContext());
  }

  /**
   * Builds the lineup scheduler from a fresh JobScheduler, scoped DeviceInfo and a new job info;
   * RecoveryJobService is its only recipient.
   */
  private LiveTvSyncJobScheduler getLiveTvSyncJobScheduler() {
    LiveTvSyncJobScheduler liveTvSyncJobScheduler = FtveLiveTvModule.provideLineupSyncJobScheduler(getJobScheduler(), provideDeviceInfoProvider.get(), getLiveTvSyncJobInfo());
    Preconditions.checkNotNull(liveTvSyncJobScheduler, "Cannot return null from a non-@Nullable @Provides method");
    return (LiveTvSyncJobScheduler) liveTvSyncJobScheduler;
  }

  /**
   * Executor for LocationReportJobService from ThreadingModule's shared executor method with a
   * fresh thread factory.
   */
  private ExecutorService getNamedExecutorService4() {
    ThreadFactory threadFactory = ThreadingModule.provideThreadFactory();
    Preconditions.checkNotNull(threadFactory, "Cannot return null from a non-@Nullable @Provides method");
    ExecutorService executorService = ThreadingModule.provideSharedExecutor((ThreadFactory) threadFactory);
    Preconditions.checkNotNull(executorService, "Cannot return null from a non-@Nullable @Provides method");
    return (ExecutorService) executorService;
  }

  /**
   * New battery level store per call, over new ObjectStorage.
   */
  private RemoteBatteryLevelStore getRemoteBatteryLevelStore() {
    RemoteBatteryLevelStore remoteBatteryLevelStore = dashReplenishmentModule.provideRemoteBatteryLevelStore(getObjectStorage());
    Preconditions.checkNotNull(remoteBatteryLevelStore, "Cannot return null from a non-@Nullable @Provides method");
    return (RemoteBatteryLevelStore) remoteBatteryLevelStore;
  }

  /**
   * New tracker per call built on a new store, the scoped connectivity API, a named scheduled
   * executor and metrics.
   */
  private RemoteBatteryLevelTracker getRemoteBatteryLevelTracker() {
    RemoteBatteryLevelTracker remoteBatteryLevelTracker = dashReplenishmentModule.provideRemoteBatteryLevelTracker(getRemoteBatteryLevelStore(), connectivityManagerApiProvider.get(), getNamedScheduledExecutorService(), provideMetricsReporterProvider.get());
    Preconditions.checkNotNull(remoteBatteryLevelTracker, "Cannot return null from a non-@Nullable @Provides method");
    return (RemoteBatteryLevelTracker) remoteBatteryLevelTracker;
  }

  /**
   * New periodic scheduler per call with the same seven dependencies as
   * periodicBatteryLevelReportJobSchedulerProvider.
   */
  private PeriodicBatteryLevelReportJobScheduler getPeriodicBatteryLevelReportJobScheduler() {
    return new PeriodicBatteryLevelReportJobScheduler(getContext(), getJobScheduler(), provideWeblabClientProvider.get(), sharedPreferencesProvider.get(), providePowerManagerWrapperProvider.get(), provideMetricsReporterProvider.get(), providePreferencesStorageProvider.get());
  }

  /**
   * Static module call that reads the scoped remote configuration manager; a null result throws.
   */
  private ArcusConfiguration getArcusConfiguration() {
    ArcusConfiguration arcusConfiguration = DeviceControlModule.providesArcusConfiguration(providesRemoteConfigurationManagerProvider.get());
    Preconditions.checkNotNull(arcusConfiguration, "Cannot return null from a non-@Nullable @Provides method");
    return (ArcusConfiguration) arcusConfiguration;
  }

  /**
   * Returned as Object; built from Arcus configuration, authentication and metrics, and injected
   * only into PeriodicBatteryLevelReportJobService.
   */
  private Object getDartFeatureSupportController() {
    return DartFeatureSupportController_Factory.newDartFeatureSupportController(getArcusConfiguration(), provideAuthenticationProvider.get(), provideMetricsReporterProvider.get());
  }

  /**
   * New generator per call over the activity manager, device manager and a new FireTvDeviceInfo.
   */
  private DefaultTvGenerator getDefaultTvGenerator() {
    return new DefaultTvGenerator(provideActivityManagerProvider.get(), provideDeviceManagerProvider.get(), getFireTvDeviceInfo());
  }

  /**
   * Builds the handler for AmazonInputsService; note that the generator and the handler each get
   * their own FireTvDeviceInfo.
   */
  private AmazonInputsRegisteredEventHandler getAmazonInputsRegisteredEventHandler() {
    return new AmazonInputsRegisteredEventHandler(getDefaultTvGenerator(), getFireTvDeviceInfo());
  }

  /**
   * Every dependency goes in as a DoubleCheck.lazy, so none of the eleven executors, stores or
   * schedulers is built until a protocol first needs it. Lazies over scoped providers still
   * resolve to the shared singletons.
   */
  private ProtocolFactoryImpl getProtocolFactoryImpl() {
    return new ProtocolFactoryImpl(DoubleCheck.lazy(provideIrStorageProvider), DoubleCheck.lazy(provideAustinIrExecutorProvider), DoubleCheck.lazy(provideToggleBitRegisterProvider), DoubleCheck.lazy(fosApiExecutorProvider), DoubleCheck.lazy(provideGlobalSettingsProvider), DoubleCheck.lazy(hdmiCecExecutorProvider), DoubleCheck.lazy(remoteButtonPressTrackerProvider), DoubleCheck.lazy(irExecutorProvider), DoubleCheck.lazy(remoteBlasterExecutorProvider), DoubleCheck.lazy(provideFindMyExecutorProvider), DoubleCheck.lazy(locationReportJobSchedulerProvider));
  }

  /**
   * New endpoint transformer per call over the authentication provider.
   */
  private EndpointTransformer getEndpointTransformer() {
    return new EndpointTransformer(provideAuthenticationProvider.get());
  }

  /**
   * Builds the metadata transformer's device-configuration part from the device store, device
   * manager and a new endpoint transformer.
   */
  private DeviceConfigurationToMetadataTransformer getDeviceConfigurationToMetadataTransformer() {
    return new DeviceConfigurationToMetadataTransformer(provideDeviceStoreProvider.get(), provideDeviceManagerProvider.get(), getEndpointTransformer());
  }

  /**
   * Uses a plain new OobeDetailsTransformer, which has no injected dependencies here.
   */
  private DeviceConfigurationToOobeDetailsTransformer getDeviceConfigurationToOobeDetailsTransformer() {
    return new DeviceConfigurationToOobeDetailsTransformer(new OobeDetailsTransformer());
  }

  /**
   * New transformer per call over a new CecDeviceInfoStore.
   */
  private CecDeviceInfoTransformer getCecDeviceInfoTransformer() {
    return new CecDeviceInfoTransformer(getCecDeviceInfoStore());
  }

  /**
   * Composes the device-configuration, OOBE-details and CEC transformers with the scoped remote
   * status tracker.
   */
  private MetadataTransformer getMetadataTransformer() {
    return new MetadataTransformer(getDeviceConfigurationToMetadataTransformer(), getDeviceConfigurationToOobeDetailsTransformer(), getCecDeviceInfoTransformer(), provideRemoteStatusTrackerProvider.get());
  }

  /**
   * New device transformer per call over a new channel override repository.
   */
  private DeviceTransformer getDeviceTransformer() {
    return new DeviceTransformer(getChannelOverrideRepository());
  }

  /**
   * IR test delegate from the module, built on the scoped sequence executor; a null result throws.
   */
  private IrTestCommandsExecuteDelegate getIrTestCommandsExecuteDelegate() {
    IrTestCommandsExecuteDelegate irTestCommandsExecuteDelegate = executeTestCommandsModule.provideIrTestCommandsExecuteDelegate(provideSequenceExecutorProvider.get());
    Preconditions.checkNotNull(irTestCommandsExecuteDelegate, "Cannot return null from a non-@Nullable @Provides method");
    return (IrTestCommandsExecuteDelegate) irTestCommandsExecuteDelegate;
  }

  /**
   * CEC test delegate from the module, built on the scoped CEC API.
   */
  private HdmiCecTestCommandsExecuteDelegate getHdmiCecTestCommandsExecuteDelegate() {
    HdmiCecTestCommandsExecuteDelegate hdmiCecTestCommandsExecuteDelegate = executeTestCommandsModule.provideHdmiCecTestCommandsExecuteDelegate(provideHdmiCecApiProvider.get());
    Preconditions.checkNotNull(hdmiCecTestCommandsExecuteDelegate, "Cannot return null from a non-@Nullable @Provides method");
    return (HdmiCecTestCommandsExecuteDelegate) hdmiCecTestCommandsExecuteDelegate;
  }

  /**
   * Austin test delegate from the module, sharing the scoped testing IR protocols cache and
   * sequence executor.
   */
  private AustinTestCommandsExecuteDelegate getAustinTestCommandsExecuteDelegate() {
    AustinTestCommandsExecuteDelegate austinTestCommandsExecuteDelegate = executeTestCommandsModule.provideAustinTestCommandsExecuteDelegate(provideTestingIrProtocolsCacheProvider.get(), provideSequenceExecutorProvider.get());
    Preconditions.checkNotNull(austinTestCommandsExecuteDelegate, "Cannot return null from a non-@Nullable @Provides method");
    return (AustinTestCommandsExecuteDelegate) austinTestCommandsExecuteDelegate;
  }

  /**
   * All three inputs are lazy, so the remote configurator is only built when a pairing event first
   * needs it.
   */
  private RemoteDevicePairListenerImpl getRemoteDevicePairListenerImpl() {
    return new RemoteDevicePairListenerImpl(DoubleCheck.lazy(remoteConfiguratorProvider), DoubleCheck.lazy(provideCurrentTimeProvider), DoubleCheck.lazy(provideMetricsReporterProvider));
  }


    /**
     * First pass: system services, stores, buses, metrics, dual-mode state and the CEC and IR
     * stacks. It reads modules from builder rather than from fields, since the module fields are
     * not yet assigned.
     */
    private void initialize(
            final Builder builder) {
        // Unscoped, so each get() asks DeviceControlModule for the Context again.
        this.provideContextProvider = DeviceControlModule_ProvideContextFactory.create(builder.deviceControlModule);
        // Scoped pool shared by all user-data database work; the thread factory is created inline
        // and not kept in a field.
        this.userDataDbThreadPoolProvider = DoubleCheck.provider(ThreadingModule_UserDataDbThreadPoolFactory.create(builder.threadingModule, ThreadingModule_ProvideThreadFactoryFactory.create()));
        this.stateProviderSerializerProvider = DoubleCheck.provider(StateProviderSerializer_Factory.create());
        // Scoped repository built from the context and the scoped state-provider serializer; the
        // stores, synchronizers and several patches share it.
        this.provideDataStoreRepositoryProvider = DoubleCheck.provider(DeviceControlModule_ProvideDataStoreRepositoryFactory.create(builder.deviceControlModule, provideContextProvider, stateProviderSerializerProvider));
        this.provideJobSchedulerProvider = SystemServicesModule_ProvideJobSchedulerFactory.create(provideContextProvider);
        this.provideUserDataSyncJobInfoProvider = UserDataSyncModule_ProvideUserDataSyncJobInfoFactory.create(provideContextProvider);
        this.provideUserDataReScheduleSyncJobInfoProvider = UserDataSyncModule_ProvideUserDataReScheduleSyncJobInfoFactory.create(provideContextProvider);
        this.provideDeviceControlResourcesProvider = DoubleCheck.provider(DeviceControlModule_ProvideDeviceControlResourcesFactory.create(builder.deviceControlModule, provideContextProvider));
        this.provideLocalAppPreferencesProvider = DoubleCheck.provider(DeviceControlModule_ProvideLocalAppPreferencesFactory.create(builder.deviceControlModule, provideContextProvider, this.provideDeviceControlResourcesProvider));
        this.serializerProvider = DoubleCheck.provider(Serializer_Factory.create());
        this.provideInternalEventBusProvider = DoubleCheck.provider(DeviceControlModule_ProvideInternalEventBusFactory.create());
        this.provideProviderFeedBusInstanceProvider = DoubleCheck.provider(DeviceControlModule_ProvideProviderFeedBusInstanceFactory.create(builder.deviceControlModule));
        // Unscoped: each get() passes the single scoped ProviderFeedBus to the module's
        // provideProviderFeedBus, so every IBus handed out comes from the same underlying bus
        // instance.
        this.provideProviderFeedBusProvider = DeviceControlModule_ProvideProviderFeedBusFactory.create(builder.deviceControlModule, provideProviderFeedBusInstanceProvider);
        // Scoped remote configuration manager; it needs both buses, so those are created first.
        this.providesRemoteConfigurationManagerProvider = DoubleCheck.provider(DeviceControlModule_ProvidesRemoteConfigurationManagerFactory.create(builder.deviceControlModule, provideContextProvider, serializerProvider, this.provideInternalEventBusProvider, provideProviderFeedBusProvider));
        // builder.metricsModule is used only here; the component keeps no field for it, so the
        // metrics reporter factory is the module's only holder.
        this.provideMetricsReporterProvider = DoubleCheck.provider(MetricsModule_ProvideMetricsReporterFactory.create(builder.metricsModule, provideContextProvider, this.provideLocalAppPreferencesProvider, this.providesRemoteConfigurationManagerProvider));
        // Scoped scheduler combining the JobScheduler with the regular and re-schedule JobInfo
        // providers and metrics.
        this.provideUserDataJobProvider = DoubleCheck.provider(UserDataSyncModule_ProvideUserDataJobFactory.create(this.provideJobSchedulerProvider, this.provideUserDataSyncJobInfoProvider, this.provideUserDataReScheduleSyncJobInfoProvider, this.provideMetricsReporterProvider));
        // Scoped device store that schedules user-data sync through the job scheduler created just
        // above.
        this.provideDeviceStoreProvider = DoubleCheck.provider(DeviceControlModule_ProvideDeviceStoreFactory.create(builder.deviceControlModule, provideContextProvider, userDataDbThreadPoolProvider, provideDataStoreRepositoryProvider, provideUserDataJobProvider));
        this.provideIrStorageProvider = DoubleCheck.provider(DeviceControlModule_ProvideIrStorageFactory.create(builder.deviceControlModule, provideContextProvider));
        this.provideDualModeResolverBusProvider = DoubleCheck.provider(DeviceControlModule_ProvideDualModeResolverBusFactory.create(builder.deviceControlModule));
        // SingleCheck caches the PowerManager without locking, so concurrent first calls may each
        // create one; the providers factory and the power manager wrapper read it.
        this.providePowerManagerProvider = SingleCheck.provider(SystemServicesModule_ProvidePowerManagerFactory.create(provideContextProvider));
        // Unscoped ProvidersFactory; each state provider manager below gets its own.
        this.provideProvideManagerProvider = FtveProvidersModule_ProvideProvideManagerFactory.create(this.provideDualModeResolverBusProvider, provideProviderFeedBusProvider, this.providePowerManagerProvider);
        this.provideProviderRepositoryProvider = DoubleCheck.provider(FtveProvidersModule_ProvideProviderRepositoryFactory.create(this.provideDataStoreRepositoryProvider));
        this.sharedPreferencesProvider = DoubleCheck.provider(DeviceControlModule_SharedPreferencesFactory.create(provideContextProvider));
        this.providePreferencesStorageProvider = DoubleCheck.provider(DeviceControlModule_ProvidePreferencesStorageFactory.create(builder.deviceControlModule, provideUserDataJobProvider, sharedPreferencesProvider));
        // Scoped device state provider manager; the aggregator, the dual mode manager and the test
        // service use it.
        this.deviceStateProviderManagerProvider = DoubleCheck.provider(DeviceStateProviderManager_Factory.create(provideProviderFeedBusProvider, this.provideProvideManagerProvider, this.provideProviderRepositoryProvider, this.providePreferencesStorageProvider));
        this.provideWeightProvider = DoubleCheck.provider(DeviceControlModule_ProvideWeightProviderFactory.create());
        // Scoped aggregator weighting device-state providers with the shared weight provider.
        this.deviceStateAggregatorProvider = DoubleCheck.provider(DeviceStateAggregator_Factory.create(this.deviceStateProviderManagerProvider, provideWeightProvider));
        // SingleCheck-cached command spy, read by DeviceDependencies and getCommandSpy.
        this.provideCommandSpyProvider = SingleCheck.provider(DeviceControlModule_ProvideCommandSpyFactory.create(builder.deviceControlModule));
        this.featureFlagControllerProvider = FeatureFlagController_Factory.create(this.providesRemoteConfigurationManagerProvider);
        this.fireTvDeviceFeaturesInfoProvider = FireTvDeviceFeaturesInfo_Factory.create(provideContextProvider);
        // Scoped DeviceInfo derived from the unscoped FireTvDeviceFeaturesInfo factory.
        this.provideDeviceInfoProvider = DoubleCheck.provider(DeviceControlModule_ProvideDeviceInfoFactory.create(builder.deviceControlModule, this.fireTvDeviceFeaturesInfoProvider));
        this.provideSimClientProvider = DoubleCheck.provider(SimModule_ProvideSimClientFactory.create(builder.simModule));
        this.provideSimClientManagerProvider = DoubleCheck.provider(DeviceControlModule_ProvideSimClientManagerFactory.create(provideContextProvider, serializerProvider, this.provideSimClientProvider));
        this.provideAndroidMainThreadScheduledExecutorProvider = DoubleCheck.provider(ThreadingModule_ProvideAndroidMainThreadScheduledExecutorFactory.create());
        // The time source is created inline from AndroidOsAbstractionsModule and held only inside
        // the Austin director's factory.
        this.provideAustinDirectorProvider = DoubleCheck.provider(AustinModule_ProvideAustinDirectorFactory.create(this.providePreferencesStorageProvider, provideContextProvider, this.provideSimClientManagerProvider, this.provideAndroidMainThreadScheduledExecutorProvider, serializerProvider, AndroidOsAbstractionsModule_ProvideTimeFactory.create(), this.provideMetricsReporterProvider));
        this.provideNotificationPresenterProvider = AndroidOsAbstractionsModule_ProvideNotificationPresenterFactory.create(provideContextProvider);
        this.provideNotificationFactoryProvider = AndroidOsAbstractionsModule_ProvideNotificationFactoryFactory.create(provideContextProvider);
        this.homeButtonPressCallbackManagerProvider = DoubleCheck.provider(HomeButtonPressCallbackManager_Factory.create());
        // Scoped notification manager built from presenter, factory, the home-button callback
        // manager, preferences and metrics.
        this.provideDcsNotificationManagerProvider = DoubleCheck.provider(DeviceControlModule_ProvideDcsNotificationManagerFactory.create(builder.deviceControlModule, this.provideNotificationPresenterProvider, this.provideNotificationFactoryProvider, this.homeButtonPressCallbackManagerProvider, this.providePreferencesStorageProvider, this.provideMetricsReporterProvider));
        this.provideAustinIrExecutorProvider = DoubleCheck.provider(AustinModule_ProvideAustinIrExecutorFactory.create(this.provideAustinDirectorProvider, this.provideDcsNotificationManagerProvider));
        this.provideToggleBitRegisterProvider = DoubleCheck.provider(DeviceControlModule_ProvideToggleBitRegisterFactory.create(builder.deviceControlModule, provideContextProvider));
        this.provideAmazonPowerManagerProvider = DoubleCheck.provider(FosModule_ProvideAmazonPowerManagerFactory.create(provideContextProvider));
        this.providePowerManagerWrapperProvider = DoubleCheck.provider(FosModule_ProvidePowerManagerWrapperFactory.create(this.providePowerManagerProvider, this.provideAmazonPowerManagerProvider));
        this.provideAudioManagerProvider = SingleCheck.provider(SystemServicesModule_ProvideAudioManagerFactory.create(provideContextProvider));
        // Unscoped, so each reader constructs its own ScheduledExecutorService through
        // ThreadingModule.
        this.provideScheduledExecutorProvider = ThreadingModule_ProvideScheduledExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
        this.providesArcusConfigurationProvider = DeviceControlModule_ProvidesArcusConfigurationFactory.create(this.providesRemoteConfigurationManagerProvider);
        // Scoped volume executor built from the audio manager, a scheduled executor and Arcus
        // configuration.
        this.provideFosApiVolumeExecutorProvider = DoubleCheck.provider(DeviceControlModule_ProvideFosApiVolumeExecutorFactory.create(this.provideAudioManagerProvider, this.provideScheduledExecutorProvider, this.providesArcusConfigurationProvider));
        this.kaminoInputSwitchManagerProvider = KaminoInputSwitchManager_Factory.create(provideContextProvider);
        this.goHomeHandlerProvider = GoHomeHandler_Factory.create(provideContextProvider);
        this.homeInputSwitchManagerProvider = HomeInputSwitchManager_Factory.create(this.goHomeHandlerProvider);
        // Unscoped; the module combines the Kamino and home input switch managers into one
        // InputSwitchManagerApi.
        this.provideInputSwitchManagerProvider = FtveInputSwitchFosModule_ProvideInputSwitchManagerFactory.create(this.kaminoInputSwitchManagerProvider, this.homeInputSwitchManagerProvider);
        this.provideCurrentInputNotifierProvider = FtveInputSwitchFosModule_ProvideCurrentInputNotifierFactory.create(provideContextProvider, this.fireTvDeviceFeaturesInfoProvider);
        // Unscoped FOS executor; ProtocolFactoryImpl holds it lazily.
        this.fosApiExecutorProvider = FosApiExecutor_Factory.create(this.provideAmazonPowerManagerProvider, this.providePowerManagerWrapperProvider, this.provideFosApiVolumeExecutorProvider, this.provideInputSwitchManagerProvider, this.provideCurrentInputNotifierProvider, this.fireTvDeviceFeaturesInfoProvider);
        this.provideGlobalSettingsProvider = DoubleCheck.provider(DeviceControlModule_ProvideGlobalSettingsFactory.create(builder.deviceControlModule, provideContextProvider, this.provideMetricsReporterProvider, provideUserDataJobProvider));
        this.provideHdmiCecAgentProvider = DoubleCheck.provider(FtveHdmiCecModule_ProvideHdmiCecAgentFactory.create(builder.ftveHdmiCecModule, provideContextProvider));
        this.provideHdmiDeviceToInfoMapperProvider = DoubleCheck.provider(FtveHdmiCecModule_ProvideHdmiDeviceToInfoMapperFactory.create(builder.ftveHdmiCecModule, provideProviderFeedBusProvider));
        this.provideAndroidFactoryProvider = DoubleCheck.provider(DeviceControlModule_ProvideAndroidFactoryFactory.create(builder.deviceControlModule));
        // Scoped CEC API assembled from the agent, the mapper, the context and the AndroidFactory
        // created on the lines above.
        this.provideHdmiCecApiProvider = DoubleCheck.provider(FtveHdmiCecModule_ProvideHdmiCecApiFactory.create(builder.ftveHdmiCecModule, this.provideHdmiCecAgentProvider, this.provideHdmiDeviceToInfoMapperProvider, provideContextProvider, this.provideAndroidFactoryProvider));
        this.hdmiCecExecutorProvider = DoubleCheck.provider(HdmiCecExecutor_Factory.create(this.provideHdmiCecApiProvider));
        this.remoteButtonPressTrackerProvider = DoubleCheck.provider(RemoteButtonPressTracker_Factory.create());
        this.consumerIrManagerProvider = ConsumerIrManagerProvider_Factory.create(provideContextProvider);
        this.consumerIrTransmitterImplProvider = ConsumerIrTransmitterImpl_Factory.create(this.consumerIrManagerProvider);
        this.bootCompleteTrackerProvider = DoubleCheck.provider(BootCompleteTracker_Factory.create());
        this.provideCurrentTimeProvider = DoubleCheck.provider(DeviceControlModule_ProvideCurrentTimeProviderFactory.create(builder.deviceControlModule));
        this.resourceAvailabilityTrackerProvider = DoubleCheck.provider(ResourceAvailabilityTracker_Factory.create(sharedPreferencesProvider, this.provideCurrentTimeProvider));
        // Scoped TvTweakSettings built from eight dependencies; the IR transmitter and the
        // activity change listener both depend on it.
        this.provideTvTweakSettingsProvider = DoubleCheck.provider(FtveModule_ProvideTvTweakSettingsFactory.create(builder.ftveModule, provideContextProvider, this.providePreferencesStorageProvider, this.provideDeviceInfoProvider, this.fireTvDeviceFeaturesInfoProvider, this.provideMetricsReporterProvider, this.bootCompleteTrackerProvider, this.resourceAvailabilityTrackerProvider));
        // Scoped transmitter; the chain runs ConsumerIrManagerProvider, ConsumerIrTransmitterImpl,
        // this module wrapper, then ConsumerIrBlaster, the scoped IrBlaster and the scoped
        // IrExecutor below.
        this.provideConsumerIrTransmitterProvider = DoubleCheck.provider(FtveModule_ProvideConsumerIrTransmitterFactory.create(builder.ftveModule, this.consumerIrTransmitterImplProvider, this.provideTvTweakSettingsProvider));
        this.consumerIrBlasterProvider = ConsumerIrBlaster_Factory.create(this.providePreferencesStorageProvider, this.provideMetricsReporterProvider, this.provideConsumerIrTransmitterProvider);
        // ConsumerIrBlaster is unscoped, but wrapping the module's IrBlaster in DoubleCheck means
        // only one blaster is ever built.
        this.provideIrBlasterProvider = DoubleCheck.provider(DeviceControlModule_ProvideIrBlasterFactory.create(builder.deviceControlModule, this.consumerIrBlasterProvider));
        this.irExecutorProvider = DoubleCheck.provider(IrExecutor_Factory.create(this.provideIrBlasterProvider));
        this.provideRemoteKeyInstantBlastRegistryProvider = DoubleCheck.provider(RemoteModule_ProvideRemoteKeyInstantBlastRegistryFactory.create(builder.remoteModule, provideContextProvider));
        this.provideInstantBlastContextProvider = DoubleCheck.provider(DeviceControlModule_ProvideInstantBlastContextProviderFactory.create(this.provideInternalEventBusProvider));
        // Scoped remote status tracker that schedules user-data sync; many receivers and patches
        // read it.
        this.provideRemoteStatusTrackerProvider = DoubleCheck.provider(RemoteModule_ProvideRemoteStatusTrackerFactory.create(builder.remoteModule, provideContextProvider, provideUserDataJobProvider));
        this.provideRemoteBlasterExecutorServiceProvider = ThreadingModule_ProvideRemoteBlasterExecutorServiceFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
        this.provideOnboardingListenerProvider = DoubleCheck.provider(OobeListenersModule_ProvideOnboardingListenerFactory.create(this.provideInternalEventBusProvider));
        this.remoteButtonPressHandlerResolverFtveProvider = RemoteButtonPressHandlerResolverFtve_Factory.create(this.providePreferencesStorageProvider, this.fireTvDeviceFeaturesInfoProvider, this.provideDeviceInfoProvider);
        this.provideRemoteButtonPressHandlerResolverProvider = FtveModule_ProvideRemoteButtonPressHandlerResolverFactory.create(builder.ftveModule, this.remoteButtonPressHandlerResolverFtveProvider);
        this.provideRemoteCommandsSyncFilterProvider = FtveModule_ProvideRemoteCommandsSyncFilterFactory.create(builder.ftveModule);
        this.remoteSyncPayloadProviderFactoryImplProvider = RemoteSyncPayloadProviderFactoryImpl_Factory.create(this.provideRemoteButtonPressHandlerResolverProvider, this.provideRemoteCommandsSyncFilterProvider);
        // The resolver and sync filter are both unscoped, so the payload provider factory's impl
        // gets fresh ones each time it is built.
        this.provideRemoteSyncPayloadProviderFactoryProvider = FtveModule_ProvideRemoteSyncPayloadProviderFactoryFactory.create(builder.ftveModule, this.remoteSyncPayloadProviderFactoryImplProvider);
        this.stateDetectionReliabilityRepositoryImplProvider = StateDetectionReliabilityRepositoryImpl_Factory.create(sharedPreferencesProvider, this.provideDeviceInfoProvider);
        // Scoped repository wrapping the unscoped impl from RemoteModule, so all reliability state
        // lives in one object.
        this.provideStateDetectionReliabilityRepositoryProvider = DoubleCheck.provider(RemoteModule_ProvideStateDetectionReliabilityRepositoryFactory.create(builder.remoteModule, this.stateDetectionReliabilityRepositoryImplProvider));
        // Placeholder so providers built before the real DeviceManager can capture a reference; it
        // is resolved in initialize2, and calling get() on it before then fails.
        this.provideDeviceManagerProvider = new DelegateFactory<>();
        this.activityConfigurationFixProvider = ActivityConfigurationFix_Factory.create(this.provideMetricsReporterProvider);
        // Scoped activity store; it captures the DeviceManager placeholder indirectly through the
        // providers it receives.
        this.provideActivityStoreProvider = DoubleCheck.provider(DeviceControlModule_ProvideActivityStoreFactory.create(builder.deviceControlModule, provideContextProvider, userDataDbThreadPoolProvider, provideDataStoreRepositoryProvider, this.activityConfigurationFixProvider, provideUserDataJobProvider));
        this.screenStateProviderManagerProvider = DoubleCheck.provider(ScreenStateProviderManager_Factory.create(provideProviderFeedBusProvider, this.provideProvideManagerProvider, this.provideProviderRepositoryProvider, this.providePreferencesStorageProvider));
        this.screenStateAggregatorProvider = DoubleCheck.provider(ScreenStateAggregator_Factory.create(this.screenStateProviderManagerProvider, provideWeightProvider));
        // The screen chain runs from provider manager to aggregator to listener manager, all
        // scoped, over the dual-mode resolver bus.
        this.screenListenerManagerProvider = DoubleCheck.provider(ScreenListenerManager_Factory.create(this.screenStateAggregatorProvider, this.provideDualModeResolverBusProvider));
        // The device listener debouncer is created inline and not held in any field.
        this.deviceListenerManagerProvider = DoubleCheck.provider(DeviceListenerManager_Factory.create(this.provideDualModeResolverBusProvider, this.deviceStateAggregatorProvider, DeviceControlModule_ProvideDeviceListenerDebouncerFactory.create()));
        this.modeProviderManagerProvider = DoubleCheck.provider(ModeProviderManager_Factory.create(provideProviderFeedBusProvider, this.provideProvideManagerProvider, this.provideProviderRepositoryProvider, this.providePreferencesStorageProvider, this.providesRemoteConfigurationManagerProvider));
        // Scoped mode controller built from the mode provider manager, preferences and DeviceInfo.
        this.provideModeControllerProvider = DoubleCheck.provider(DeviceControlModule_ProvideModeControllerFactory.create(builder.deviceControlModule, this.modeProviderManagerProvider, this.providePreferencesStorageProvider, this.provideDeviceInfoProvider));
        this.provideAlarmManagerProvider = DoubleCheck.provider(SystemServicesModule_ProvideAlarmManagerFactory.create(provideContextProvider));
        this.provideAlarmManagerApiProvider = DeviceControlModule_ProvideAlarmManagerApiFactory.create(builder.deviceControlModule, this.provideAlarmManagerProvider);
        this.provideModeListenerDebouncerProvider = DeviceControlModule_ProvideModeListenerDebouncerFactory.create(builder.deviceControlModule, provideContextProvider, this.provideAlarmManagerApiProvider, this.provideCurrentTimeProvider);
        this.provideHdmiServiceManagerProvider = DoubleCheck.provider(FosModule_ProvideHdmiServiceManagerFactory.create(provideContextProvider));
        this.provideHdmiServiceManagerWrapperProvider = DoubleCheck.provider(FosModule_ProvideHdmiServiceManagerWrapperFactory.create(this.provideHdmiServiceManagerProvider));
        this.provideModeChangeApproverProvider = DualModeModule_ProvideModeChangeApproverFactory.create(provideProviderFeedBusProvider, this.provideHdmiServiceManagerWrapperProvider, this.provideCurrentTimeProvider);
        // Scoped mode listener manager combining the controller, bus, debouncer, DeviceInfo, an
        // unscoped change approver and the clock.
        this.modeListenerManagerProvider = DoubleCheck.provider(ModeListenerManager_Factory.create(this.provideModeControllerProvider, this.provideDualModeResolverBusProvider, this.provideModeListenerDebouncerProvider, this.provideDeviceInfoProvider, this.provideModeChangeApproverProvider, this.provideCurrentTimeProvider));
        // Scoped DualModeManager receiving every state, mode and listener manager built above, so
        // it must come after all of them.
        this.dualModeManagerProvider = DoubleCheck.provider(DualModeManager_Factory.create(this.screenStateAggregatorProvider, this.deviceStateAggregatorProvider, this.screenStateProviderManagerProvider, this.deviceStateProviderManagerProvider, this.screenListenerManagerProvider, this.deviceListenerManagerProvider, this.modeProviderManagerProvider, this.provideModeControllerProvider, this.modeListenerManagerProvider, provideProviderFeedBusProvider));
        // Unscoped CEC direct executor over the scoped CEC API and global settings.
        this.provideCecDirectExecutorProvider = FtveHdmiCecModule_ProvideCecDirectExecutorFactory.create(builder.ftveHdmiCecModule, this.provideHdmiCecApiProvider, this.provideGlobalSettingsProvider);
    }

    /**
     * Second pass: activity management, protocol and device factories, the device control handler,
     * networking and key handling. It resolves both DelegateFactory cycles.
     */
    private void initialize2(Builder builder) {
        // Placeholder for RemoteBlasterSync, captured by the activity manager configurator and the
        // activity manager before the sync itself can be built.
        this.provideRemoteBlasterSyncProvider = new DelegateFactory<>();
        this.provideSecureSettingsProvider = DoubleCheck.provider(DeviceControlModule_ProvideSecureSettingsFactory.create(this.provideContextProvider, this.provideUserDataJobProvider));
        this.ftveInputNamesProvider = FtveInputNamesProvider_Factory.create(this.provideContextProvider);
        this.provideSharedExecutorProvider = ThreadingModule_ProvideSharedExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
        this.ftveInputManagerProvider = DoubleCheck.provider(FtveInputManager_Factory.create(this.ftveInputNamesProvider, this.provideSharedExecutorProvider));
        // Receives the RemoteBlasterSync placeholder; the real sync is only reachable once the
        // placeholder is resolved later in this pass.
        this.ftveActivityManagerConfiguratorProvider = DoubleCheck.provider(FtveActivityManagerConfigurator_Factory.create(this.ftveInputManagerProvider, this.provideDeviceInfoProvider, this.provideAndroidFactoryProvider, this.provideMetricsReporterProvider, this.provideRemoteBlasterSyncProvider));
        this.provideActivityManagerConfiguratorProvider = FtveModule_ProvideActivityManagerConfiguratorFactory.create(builder.ftveModule, this.ftveActivityManagerConfiguratorProvider);
        this.ftveActivityChangeListenerProvider = DoubleCheck.provider(FtveActivityChangeListener_Factory.create(this.provideSecureSettingsProvider, this.provideTvTweakSettingsProvider, this.provideActivityManagerConfiguratorProvider));
        this.provideActivitiesChangeListenerProvider = FtveModule_ProvideActivitiesChangeListenerFactory.create(builder.ftveModule, this.ftveActivityChangeListenerProvider);
        this.providePowerControlManagerProvider = DoubleCheck.provider(FtveModule_ProvidePowerControlManagerFactory.create(builder.ftveModule));
        this.provideInputScrollExecutionConfigurationManagerProvider = DoubleCheck.provider(DeviceControlModule_ProvideInputScrollExecutionConfigurationManagerFactory.create(builder.deviceControlModule, this.providePreferencesStorageProvider, this.provideActivityStoreProvider));
        this.provideIrDelayMultiplierProvider = FtveModule_ProvideIrDelayMultiplierProviderFactory.create(builder.ftveModule, FtveIrDelayMultiplierProvider_Factory.create());
        this.provideSequenceMergerProvider = DeviceControlModule_ProvideSequenceMergerFactory.create(builder.deviceControlModule);
        this.providesLedManagerProvider = FtveLedModule_ProvidesLedManagerFactory.create(builder.ftveLedModule);
        this.provideSequenceExecutorProvider = DoubleCheck.provider(DeviceControlModule_ProvideSequenceExecutorFactory.create(builder.deviceControlModule, this.providesLedManagerProvider, this.provideCurrentTimeProvider));
        this.fireTvDeviceInfoProvider = FireTvDeviceInfo_Factory.create(this.fireTvDeviceFeaturesInfoProvider, this.provideContextProvider);
        // Unscoped activity factory built from power control, input scroll configuration, IR delay
        // multiplier, sequence merger and executor, and device info.
        this.provideActivityFactoryProvider = DeviceControlModule_ProvideActivityFactoryFactory.create(this.providePowerControlManagerProvider, this.provideInputScrollExecutionConfigurationManagerProvider, this.provideIrDelayMultiplierProvider, this.provideSequenceMergerProvider, this.provideSequenceExecutorProvider, this.fireTvDeviceInfoProvider);
        this.provideInputPreferenceManagerProvider = DoubleCheck.provider(FosModule_ProvideInputPreferenceManagerFactory.create(this.fireTvDeviceFeaturesInfoProvider, this.provideContextProvider, this.provideMetricsReporterProvider));
        // Scoped ActivityManager; it captures both placeholders, for DeviceManager and
        // RemoteBlasterSync, so its first get() must wait until both are resolved below.
        this.provideActivityManagerProvider = DoubleCheck.provider(DeviceControlModule_ProvideActivityManagerFactory.create(this.provideDeviceManagerProvider, this.provideActivityStoreProvider, this.providePreferencesStorageProvider, this.dualModeManagerProvider, this.provideInternalEventBusProvider, this.provideProviderFeedBusInstanceProvider, this.provideGlobalSettingsProvider, this.provideCecDirectExecutorProvider, this.provideRemoteBlasterSyncProvider, this.provideActivitiesChangeListenerProvider, this.provideActivityFactoryProvider, this.provideInputPreferenceManagerProvider, this.provideMetricsReporterProvider, this.fireTvDeviceFeaturesInfoProvider));
        this.activeActivityChangeNotifierProvider = DoubleCheck.provider(ActiveActivityChangeNotifier_Factory.create());
        this.ftveInputStateDetectionReliabilityTrackerProvider = DoubleCheck.provider(FtveInputStateDetectionReliabilityTracker_Factory.create(this.provideHdmiCecApiProvider, this.provideStateDetectionReliabilityRepositoryProvider, this.provideActivityManagerProvider, this.activeActivityChangeNotifierProvider, this.provideMetricsReporterProvider, this.fireTvDeviceFeaturesInfoProvider));
        this.provideInputStateDetectionReliabilityTrackerProvider = DoubleCheck.provider(FtveSingleRemoteModule_ProvideInputStateDetectionReliabilityTrackerFactory.create(builder.ftveSingleRemoteModule, this.ftveInputStateDetectionReliabilityTrackerProvider));
        this.aggregatedMetricsStorageProvider = DoubleCheck.provider(DeviceControlModule_AggregatedMetricsStorageFactory.create(this.provideContextProvider));
        this.irTableSwitchCountAggregatorProvider = DoubleCheck.provider(IrTableSwitchCountAggregator_Factory.create(this.aggregatedMetricsStorageProvider, this.provideCurrentTimeProvider, this.provideMetricsReporterProvider));
        // A separate scoped CurrentTimeProvider, used only for the remote blaster sync.
        this.currentTimeProvider = DoubleCheck.provider(CurrentTimeProvider_Factory.create());
        // The placeholder has to be read from the field before the field is overwritten with the
        // real provider on the next line.
        DelegateFactory<RemoteBlasterSync> delegateFactory = (DelegateFactory) this.provideRemoteBlasterSyncProvider;
        // Scoped RemoteBlasterSync built from eighteen dependencies, including the reliability
        // tracker and switch-count aggregator created just above.
        this.provideRemoteBlasterSyncProvider = DoubleCheck.provider(RemoteModule_ProvideRemoteBlasterSyncFactory.create(builder.remoteModule, this.provideContextProvider, this.provideRemoteKeyInstantBlastRegistryProvider, this.providePreferencesStorageProvider, this.provideToggleBitRegisterProvider, this.provideInstantBlastContextProvider, this.provideIrStorageProvider, this.provideScheduledExecutorProvider, this.provideRemoteStatusTrackerProvider, this.provideMetricsReporterProvider, this.provideGlobalSettingsProvider, this.provideRemoteBlasterExecutorServiceProvider, this.provideOnboardingListenerProvider, this.provideRemoteSyncPayloadProviderFactoryProvider, this.provideInputStateDetectionReliabilityTrackerProvider, this.irTableSwitchCountAggregatorProvider, this.currentTimeProvider, this.fireTvDeviceFeaturesInfoProvider));
        // Points the placeholder at the real provider, so anyone who captured the placeholder now
        // gets the same scoped sync.
        delegateFactory.setDelegatedProvider(this.provideRemoteBlasterSyncProvider);
        // Scoped executor combining the button press tracker and the now-real RemoteBlasterSync
        // provider.
        this.remoteBlasterExecutorProvider = DoubleCheck.provider(RemoteBlasterExecutor_Factory.create(this.remoteButtonPressTrackerProvider, this.provideRemoteBlasterSyncProvider));
        this.findMyConnectionProvider = FindMyConnection_Factory.create(this.provideMetricsReporterProvider);
        // Scoped FindMy wrapper; ActiveRequests is created inline and not kept in a field.
        this.findMyWrapperProvider = DoubleCheck.provider(FindMyWrapper_Factory.create(ActiveRequests_Factory.create(), this.findMyConnectionProvider, this.providesArcusConfigurationProvider, this.provideMetricsReporterProvider));
        this.provideFindMyApiProvider = ConnectivityModule_ProvideFindMyApiFactory.create(builder.connectivityModule, this.fireTvDeviceFeaturesInfoProvider, this.findMyWrapperProvider);
        this.provideFindMyExecutorProvider = DeviceControlModule_ProvideFindMyExecutorFactory.create(builder.deviceControlModule, this.provideFindMyApiProvider);
        this.locationReportJobInfoProvider = LocationReportJobInfo_Factory.create(this.provideContextProvider);
        this.locationReportJobSchedulerProvider = LocationReportJobScheduler_Factory.create(this.provideJobSchedulerProvider, this.locationReportJobInfoProvider);
        // Unscoped impl wired with the eleven providers; getProtocolFactoryImpl builds a separate
        // impl from lazies.
        this.protocolFactoryImplProvider = ProtocolFactoryImpl_Factory.create(this.provideIrStorageProvider, this.provideAustinIrExecutorProvider, this.provideToggleBitRegisterProvider, this.fosApiExecutorProvider, this.provideGlobalSettingsProvider, this.hdmiCecExecutorProvider, this.remoteButtonPressTrackerProvider, this.irExecutorProvider, this.remoteBlasterExecutorProvider, this.provideFindMyExecutorProvider, this.locationReportJobSchedulerProvider);
        this.provideProtocolFactoryProvider = DeviceControlModule_ProvideProtocolFactoryFactory.create(builder.deviceControlModule, this.protocolFactoryImplProvider);
        // Unscoped dependencies bundle: each device factory construction gets a new one carrying
        // the shared stores and the protocol factory.
        this.deviceDependenciesProvider = DeviceDependencies_Factory.create(this.provideIrStorageProvider, this.provideDeviceStoreProvider, this.deviceStateAggregatorProvider, this.providePreferencesStorageProvider, this.provideCommandSpyProvider, this.featureFlagControllerProvider, this.provideDeviceInfoProvider, this.provideProtocolFactoryProvider, this.provideMetricsReporterProvider, this.provideSequenceExecutorProvider);
        this.ftveDeviceFactoryProvider = FtveDeviceFactory_Factory.create(this.deviceDependenciesProvider);
        this.provideDeviceFactoryProvider = FtveModule_ProvideDeviceFactoryFactory.create(builder.ftveModule, this.ftveDeviceFactoryProvider);
        // Reads the DeviceManager placeholder from the field before the field is overwritten.
        DelegateFactory<DeviceManager> delegateFactory2 = (DelegateFactory) this.provideDeviceManagerProvider;
        // Scoped DeviceManager built from the device store, the device factory and the toggle bit
        // register.
        this.provideDeviceManagerProvider = DoubleCheck.provider(DeviceControlModule_ProvideDeviceManagerFactory.create(this.provideDeviceStoreProvider, this.provideDeviceFactoryProvider, this.provideToggleBitRegisterProvider));
        // Resolves the DeviceManager placeholder; from here on, every earlier reference yields
        // this scoped instance.
        delegateFactory2.setDelegatedProvider(this.provideDeviceManagerProvider);
        this.amazonConsumerIrManagerWrapperProvider = AmazonConsumerIrManagerWrapper_Factory.create(this.consumerIrManagerProvider);
        this.providesIrLearnerProvider = DoubleCheck.provider(DeviceControlModule_ProvidesIrLearnerFactory.create(this.amazonConsumerIrManagerWrapperProvider));
        this.deviceControlStateProvider = DoubleCheck.provider(DeviceControlState_Factory.create(this.provideActivityManagerProvider, this.providePreferencesStorageProvider));
        // Scoped executor; the container provider below is unscoped, so the device control
        // handler, its only reader, gets one container over this executor.
        this.provideOperationSynchronizerExecutorServiceProvider = DoubleCheck.provider(ThreadingModule_ProvideOperationSynchronizerExecutorServiceFactory.create(builder.threadingModule, ThreadingModule_ProvideThreadFactoryFactory.create()));
        this.provideOperationSynchronizerContainerProvider = DeviceControlModule_ProvideOperationSynchronizerContainerFactory.create(builder.deviceControlModule, this.provideOperationSynchronizerExecutorServiceProvider);
        this.provideWakeUpDisplayApiProvider = FtveModule_ProvideWakeUpDisplayApiFactory.create(builder.ftveModule);
        this.duckModeManagerProvider = DoubleCheck.provider(DuckModeManager_Factory.create(this.provideProviderFeedBusProvider));
        this.burstExecutorManagerProvider = DoubleCheck.provider(BurstExecutorManager_Factory.create());
        this.provideBurstExecutorScheduledExecutorProvider = ThreadingModule_ProvideBurstExecutorScheduledExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
        // Both burst executors share the burst manager and local preferences, but each pulls its
        // own scheduled executor from the unscoped source.
        this.provideBurstVolumeUpExecutorProvider = DoubleCheck.provider(DeviceControlModule_ProvideBurstVolumeUpExecutorFactory.create(this.provideLocalAppPreferencesProvider, this.burstExecutorManagerProvider, this.provideBurstExecutorScheduledExecutorProvider));
        this.provideBurstVolumeDownExecutorProvider = DoubleCheck.provider(DeviceControlModule_ProvideBurstVolumeDownExecutorFactory.create(this.provideLocalAppPreferencesProvider, this.burstExecutorManagerProvider, this.provideBurstExecutorScheduledExecutorProvider));
        this.activateExecutionRequestSyncProvider = DoubleCheck.provider(ActivateExecutionRequestSync_Factory.create());
        this.provideIrTestCommandsExecuteDelegateProvider = ExecuteTestCommandsModule_ProvideIrTestCommandsExecuteDelegateFactory.create(builder.executeTestCommandsModule, this.provideSequenceExecutorProvider);
        this.provideHdmiCecTestCommandsExecuteDelegateProvider = ExecuteTestCommandsModule_ProvideHdmiCecTestCommandsExecuteDelegateFactory.create(builder.executeTestCommandsModule, this.provideHdmiCecApiProvider);
        this.provideTestingIrProtocolsCacheProvider = DoubleCheck.provider(ExecuteTestCommandsModule_ProvideTestingIrProtocolsCacheFactory.create(builder.executeTestCommandsModule));
        this.provideAustinTestCommandsExecuteDelegateProvider = ExecuteTestCommandsModule_ProvideAustinTestCommandsExecuteDelegateFactory.create(builder.executeTestCommandsModule, this.provideTestingIrProtocolsCacheProvider, this.provideSequenceExecutorProvider);
        // Unscoped router over the three test delegates; getExecuteTestCommandRouter builds
        // another one by calling the module directly.
        this.provideExecuteTestCommandRouterProvider = ExecuteTestCommandsModule_ProvideExecuteTestCommandRouterFactory.create(builder.executeTestCommandsModule, this.provideIrTestCommandsExecuteDelegateProvider, this.provideHdmiCecTestCommandsExecuteDelegateProvider, this.provideAustinTestCommandsExecuteDelegateProvider);
        // FtveModule chooses the ScreenOffNotifier, given the NoScreenOffNotifier factory created
        // inline.
        this.provideScreenOffNotifierProvider = FtveModule_ProvideScreenOffNotifierFactory.create(builder.ftveModule, NoScreenOffNotifier_Factory.create());
        // Scoped DeviceControlHandler; it needs the resolved DeviceManager, the dual mode manager,
        // both burst executors and the test router, so it is placed after all of them.
        this.provideDeviceControlHandlerProvider = DoubleCheck.provider(DeviceControlModule_ProvideDeviceControlHandlerFactory.create(this.provideDeviceManagerProvider, this.deviceControlStateProvider, this.provideProviderFeedBusProvider, this.provideOperationSynchronizerContainerProvider, this.provideActivityManagerProvider, this.provideMetricsReporterProvider, this.provideWakeUpDisplayApiProvider, this.provideCecDirectExecutorProvider, this.dualModeManagerProvider, this.duckModeManagerProvider, this.provideDeviceInfoProvider, this.provideBurstVolumeUpExecutorProvider, this.provideBurstVolumeDownExecutorProvider, this.activateExecutionRequestSyncProvider, this.provideExecuteTestCommandRouterProvider, this.provideInputScrollExecutionConfigurationManagerProvider, this.provideScreenOffNotifierProvider));
        this.provideAuthenticationProvider = DoubleCheck.provider(DeviceControlModule_ProvideAuthenticationProviderFactory.create(builder.deviceControlModule, this.provideContextProvider));
        this.provideUserLocationManagerExecutorProvider = ThreadingModule_ProvideUserLocationManagerExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
        this.provideUserLocationManagerProvider = DeviceControlModule_ProvideUserLocationManagerFactory.create(builder.deviceControlModule, this.provideContextProvider, this.provideAuthenticationProvider, this.provideUserLocationManagerExecutorProvider);
        // The user location manager is unscoped, but the scoped UserLocationApi reads it once, so
        // the API wraps a single manager.
        this.provideUserLocationApiProvider = DoubleCheck.provider(DeviceControlModule_ProvideUserLocationApiFactory.create(this.provideUserLocationManagerProvider));
        this.provideMobileWeblabClientAttributesProvider = WeblabModule_ProvideMobileWeblabClientAttributesFactory.create(WeblabModule_ProvideWeblabsFactory.create());
        this.provideMobileWeblabRuntimeConfigurationProvider = WeblabModule_ProvideMobileWeblabRuntimeConfigurationFactory.create(this.provideContextProvider);
        this.provideExecutorProvider = ThreadingModule_ProvideExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
        // Scoped weblab client; the weblab list factory is created inline for both this client and
        // the attributes provider.
        this.provideWeblabClientProvider = DoubleCheck.provider(WeblabModule_ProvideWeblabClientFactory.create(this.provideAuthenticationProvider, this.provideUserLocationApiProvider, this.provideMobileWeblabClientAttributesProvider, this.provideMobileWeblabRuntimeConfigurationProvider, this.provideContextProvider, this.provideExecutorProvider, WeblabModule_ProvideWeblabsFactory.create()));
        // From here on the ftveModule field is set, so helpers that call ftveModule may be used.
        this.ftveModule = builder.ftveModule;
        this.smartCloudRequestServiceProvider = DoubleCheck.provider(SmartCloudRequestService_Factory.create(this.provideSimClientManagerProvider, this.provideAuthenticationProvider, this.provideMetricsReporterProvider));
        this.provideSharedPreferencesFactoryProvider = DeviceControlModule_ProvideSharedPreferencesFactoryFactory.create(builder.deviceControlModule, this.provideContextProvider);
        this.provideObjectStorageProvider = DeviceControlModule_ProvideObjectStorageFactory.create(builder.deviceControlModule, this.provideSharedPreferencesFactoryProvider);
        this.provideCecDeviceInfoStoreProvider = DeviceControlModule_ProvideCecDeviceInfoStoreFactory.create(builder.deviceControlModule, this.provideObjectStorageProvider, this.provideUserDataJobProvider);
        // Unscoped discovery endpoint mapper provider; the smart cloud synchronizer, the OOBE sync
        // listener, patches 2 and 3 and the discovery handler each get a new mapper when they are
        // built.
        this.provideAlexaDiscoveryEndpointMapperProvider = FtveModule_ProvideAlexaDiscoveryEndpointMapperFactory.create(builder.ftveModule, this.provideDeviceManagerProvider, this.provideActivityManagerProvider, this.provideAuthenticationProvider, this.providePreferencesStorageProvider, this.provideUserLocationApiProvider, this.fireTvDeviceInfoProvider, this.provideDeviceControlResourcesProvider, this.ftveInputNamesProvider, this.provideWeblabClientProvider, this.bootCompleteTrackerProvider, this.provideMetricsReporterProvider);
        // Scoped synchronizer built from twelve dependencies, including the unscoped CEC device
        // info store and mapper.
        this.smartCloudSynchronizerProvider = DoubleCheck.provider(SmartCloudSynchronizer_Factory.create(this.smartCloudRequestServiceProvider, this.provideAuthenticationProvider, this.provideActivityManagerProvider, this.provideDeviceManagerProvider, this.provideActivityStoreProvider, this.provideDeviceStoreProvider, this.providePreferencesStorageProvider, this.provideCecDeviceInfoStoreProvider, this.sharedPreferencesProvider, this.provideDataStoreRepositoryProvider, this.provideGlobalSettingsProvider, this.provideAlexaDiscoveryEndpointMapperProvider));
        this.localeProvider = DoubleCheck.provider(LocaleProvider_Factory.create(this.provideContextProvider));
        this.provideUrlProvider = NetworkModule_ProvideUrlProviderFactory.create(builder.networkModule, this.provideLocalAppPreferencesProvider, this.provideUserLocationApiProvider);
        // Scoped OkHttp client built with authentication, locale and URL providers; the IR
        // Retrofit instance is built on top of it.
        this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule, this.provideAuthenticationProvider, this.localeProvider, this.provideUrlProvider));
        this.provideIrRetrofitProvider = DoubleCheck.provider(DeviceControlModule_ProvideIrRetrofitFactory.create(builder.deviceControlModule, this.provideOkHttpClientProvider, this.provideUrlProvider));
        this.provideRetrofitIrServiceProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitIrServiceFactory.create(builder.networkModule, this.provideIrRetrofitProvider));
        // Scoped IR service contract over the Retrofit IR service; the cleanup handler, IR
        // manager, user-data synchronizer and device-connected handler share it.
        this.provideIrServiceProvider = DoubleCheck.provider(NetworkModule_ProvideIrServiceFactory.create(builder.networkModule, this.provideRetrofitIrServiceProvider, this.provideAuthenticationProvider, this.localeProvider, this.provideMetricsReporterProvider));
        this.cleanupConfigurationHandlerProvider = DoubleCheck.provider(CleanupConfigurationHandler_Factory.create(this.provideIrServiceProvider, this.provideDataStoreRepositoryProvider, this.providePreferencesStorageProvider));
        this.provideActiveInputProvider = FtveModule_ProvideActiveInputProviderFactory.create(builder.ftveModule, this.providePreferencesStorageProvider);
        this.physicalInputProvider = PhysicalInputProvider_Factory.create(this.provideContextProvider, this.provideSharedExecutorProvider);
        this.ambientFtveRemoteKeyPressHandlerProvider = AmbientFtveRemoteKeyPressHandler_Factory.create(this.provideActivityManagerProvider, this.provideRemoteKeyInstantBlastRegistryProvider, this.provideInternalEventBusProvider, this.activateExecutionRequestSyncProvider, this.provideDeviceControlHandlerProvider, this.providePreferencesStorageProvider, this.provideMetricsReporterProvider, this.provideActiveInputProvider, this.provideDeviceInfoProvider, this.provideStateDetectionReliabilityRepositoryProvider, this.physicalInputProvider);
        this.ftveRemoteKeyPressHandlerProvider = FtveRemoteKeyPressHandler_Factory.create(this.provideActivityManagerProvider, this.provideRemoteKeyInstantBlastRegistryProvider, this.provideInternalEventBusProvider, this.activateExecutionRequestSyncProvider, this.provideDeviceControlHandlerProvider, this.providePreferencesStorageProvider, this.provideMetricsReporterProvider, this.provideActiveInputProvider, this.provideDeviceInfoProvider, this.provideStateDetectionReliabilityRepositoryProvider, this.physicalInputProvider);
        // FtveRemotePressModule selects between the ambient and regular handlers using device
        // features; both candidates take the same eleven dependencies.
        this.provideKeyPressHandlerProvider = FtveRemotePressModule_ProvideKeyPressHandlerFactory.create(builder.ftveRemotePressModule, this.ambientFtveRemoteKeyPressHandlerProvider, this.ftveRemoteKeyPressHandlerProvider, this.fireTvDeviceFeaturesInfoProvider);
        this.provideMicButtonTrackerProvider = DoubleCheck.provider(DeviceControlModule_ProvideMicButtonTrackerFactory.create(builder.deviceControlModule));
        this.provideCevicheEventTrackerProvider = DoubleCheck.provider(DeviceControlModule_ProvideCevicheEventTrackerFactory.create(builder.deviceControlModule, this.provideContextProvider, this.providesRemoteConfigurationManagerProvider));
        this.keyPressEventManagerProvider = DoubleCheck.provider(KeyPressEventManager_Factory.create());
        // Scoped key press receiver; the test service and the API service both use it.
        this.keyPressReceiverProvider = DoubleCheck.provider(KeyPressReceiver_Factory.create(this.provideKeyPressHandlerProvider, this.provideMicButtonTrackerProvider, this.remoteButtonPressTrackerProvider, this.provideMetricsReporterProvider, this.provideCevicheEventTrackerProvider, this.keyPressEventManagerProvider));
        this.provideCapabilityFactoryProvider = FtveCapabilityModule_ProvideCapabilityFactoryFactory.create(builder.ftveCapabilityModule, FtveCapabilityProviderFactory_Factory.create());
        this.capabilityTrackerProvider = DoubleCheck.provider(CapabilityTracker_Factory.create(this.provideInternalEventBusProvider, this.provideGlobalSettingsProvider, this.provideCapabilityFactoryProvider, this.provideDeviceManagerProvider, this.providePreferencesStorageProvider));
        // Scoped capability listener manager wrapping the scoped capability tracker; it is also
        // one of the feedback listeners.
        this.provideCapabilityListenerManagerProvider = DoubleCheck.provider(FtveCapabilityModule_ProvideCapabilityListenerManagerFactory.create(builder.ftveCapabilityModule, this.capabilityTrackerProvider));
        // Scoped IR manager over the IR service, storage and the now-resolved DeviceManager.
        this.irManagerProvider = DoubleCheck.provider(IrManager_Factory.create(this.provideIrServiceProvider, this.provideIrStorageProvider, this.provideDeviceManagerProvider, this.provideDeviceStoreProvider));
        this.provideRetrofitEmittersServiceProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitEmittersServiceFactory.create(builder.networkModule, this.provideIrRetrofitProvider));
        this.providerEmittersServiceContractProvider = DoubleCheck.provider(NetworkModule_ProviderEmittersServiceContractFactory.create(builder.networkModule, this.provideRetrofitEmittersServiceProvider));
        this.providePairingEmitterExecutorProvider = DoubleCheck.provider(ThreadingModule_ProvidePairingEmitterExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create()));
        // From here on the networkModule field is set, so getCloudApiProxy may be used.
        this.networkModule = builder.networkModule;
        this.discoveryManagerProvider = DoubleCheck.provider(DiscoveryManager_Factory.create());
        this.provideInternalBusFeedbackProcessorProvider = DoubleCheck.provider(DeviceControlModule_ProvideInternalBusFeedbackProcessorFactory.create(this.provideInternalEventBusProvider, this.provideProviderFeedBusProvider));
        // Scoped feed-bus processor, one of the three values in the feedback processors map.
        this.provideFeedBusFeedbackProcessorProvider = DoubleCheck.provider(DeviceControlModule_ProvideFeedBusFeedbackProcessorFactory.create());
    }


  /**
   * Third pass: OOBE listeners, feedback, ZTS, databases, receivers, connectivity, account and
   * user-data sync, and most directive handlers.
   */
  private void initialize3(final Builder builder) {
    this.feedBusVizziniModeProcessorProvider = FeedBusVizziniModeProcessor_Factory.create(provideProviderFeedBusProvider);
    // Map of the three feedback processors; Vizzini-mode is the only one built unscoped.
    this.provideFeedbackProcessorsProvider =
        DeviceControlModule_ProvideFeedbackProcessorsFactory.create(
            provideInternalBusFeedbackProcessorProvider,
            provideFeedBusFeedbackProcessorProvider,
            feedBusVizziniModeProcessorProvider);
    this.oobeCompletionTimestampListenerProvider = DoubleCheck.provider(OobeListenersModule_OobeCompletionTimestampListenerFactory.create(provideInternalEventBusProvider, provideContextProvider));
    this.oobeCompletionStateListenerProvider = DoubleCheck.provider(OobeListenersModule_OobeCompletionStateListenerFactory.create(provideInternalEventBusProvider, provideProviderFeedBusProvider, provideHdmiCecApiProvider));
    this.oobeCompletionEdidPersistListenerProvider = DoubleCheck.provider(OobeListenersModule_OobeCompletionEdidPersistListenerFactory.create(provideInternalEventBusProvider, provideHdmiCecApiProvider, provideUserDataJobProvider, providePreferencesStorageProvider));
    this.oobeCompletionVersionsPersistListenerProvider = DoubleCheck.provider(OobeListenersModule_OobeCompletionVersionsPersistListenerFactory.create(provideInternalEventBusProvider, providePreferencesStorageProvider, provideContextProvider, provideUserDataJobProvider));
    this.provideCecDataStoreProvider = DoubleCheck.provider(DeviceControlModule_ProvideCecDataStoreFactory.create(builder.deviceControlModule, provideObjectStorageProvider, provideCurrentTimeProvider, provideMetricsReporterProvider));
    this.robustCecScannerProvider = RobustCecScanner_Factory.create(provideHdmiCecApiProvider);
    this.ftveMetricsCecCooldownTimeSupplierProvider = FtveMetricsCecCooldownTimeSupplier_Factory.create(providesRemoteConfigurationManagerProvider);
    this.provideCecCoolDownSupplierProvider = FtveModule_ProvideCecCoolDownSupplierFactory.create(builder.ftveModule, ftveMetricsCecCooldownTimeSupplierProvider);
    this.automaticCecScannerProvider = DoubleCheck.provider(AutomaticCecScanner_Factory.create(provideHdmiCecApiProvider, robustCecScannerProvider, provideMetricsReporterProvider, provideCecCoolDownSupplierProvider));
    // Unscoped onboarding ZTS listener built over the CEC data store and the automatic scanner.
    this.provideOnboardingZtsListenerProvider = OobeListenersModule_ProvideOnboardingZtsListenerFactory.create(provideInternalEventBusProvider, provideCecDataStoreProvider, automaticCecScannerProvider);
    this.oobeBeginningSmartCloudSyncListenerProvider = DoubleCheck.provider(OobeListenersModule_OobeBeginningSmartCloudSyncListenerFactory.create(provideInternalEventBusProvider, provideProviderFeedBusProvider, provideDataStoreRepositoryProvider, provideDeviceManagerProvider, provideAlexaDiscoveryEndpointMapperProvider));
    this.oobeCableCompletionListenerProvider = DoubleCheck.provider(OobeListenersModule_OobeCableCompletionListenerFactory.create(provideProviderFeedBusProvider, provideContextProvider, provideDeviceInfoProvider));
    // Unscoped wrapper exposing the scoped FtveActivityChangeListener as an
    // AudioSetupFlowListener.
    this.provideAudioSetupFlowListenerProvider = FtveModule_ProvideAudioSetupFlowListenerFactory.create(builder.ftveModule, ftveActivityChangeListenerProvider);
    this.provideOobeEventsFtveListenerProvider = OobeListenersModule_ProvideOobeEventsFtveListenerFactory.create(provideProviderFeedBusProvider, provideAudioSetupFlowListenerProvider, provideActivityManagerProvider, provideDeviceManagerProvider);
    this.provideIrButtonInterceptionSuppresionListenerProvider = DoubleCheck.provider(OobeListenersModule_ProvideIrButtonInterceptionSuppresionListenerFactory.create(provideInternalEventBusProvider, provideRemoteKeyInstantBlastRegistryProvider, provideRemoteStatusTrackerProvider, provideActivityManagerProvider, provideRemoteBlasterSyncProvider));
    // The eleven listeners are passed in this fixed order; the FeedbackManager on the next line
    // reads the set once when it is built.
    this.provideFeedbackListenersProvider = DeviceControlModule_ProvideFeedbackListenersFactory.create(oobeCompletionTimestampListenerProvider, oobeCompletionStateListenerProvider, oobeCompletionEdidPersistListenerProvider, oobeCompletionVersionsPersistListenerProvider, provideOnboardingZtsListenerProvider, oobeBeginningSmartCloudSyncListenerProvider, provideCapabilityListenerManagerProvider, oobeCableCompletionListenerProvider, provideOobeEventsFtveListenerProvider, provideOnboardingListenerProvider, provideIrButtonInterceptionSuppresionListenerProvider);
    // Scoped FeedbackManager combining the processors map and the listener set.
    this.feedbackManagerProvider = DoubleCheck.provider(FeedbackManager_Factory.create(provideFeedbackProcessorsProvider, provideFeedbackListenersProvider));
    this.providesActiveSourceCheckInProvider = FtveHdmiCecModule_ProvidesActiveSourceCheckInFactory.create(builder.ftveHdmiCecModule);
    // Scoped concrete self address tracker for the test service, built on the module's unscoped
    // check-in.
    this.selfAddressTrackerProvider = DoubleCheck.provider(SelfAddressTracker_Factory.create(provideProviderFeedBusProvider, provideHdmiCecApiProvider, providesActiveSourceCheckInProvider));
    this.hdcpSignalManagerProvider = DoubleCheck.provider(HdcpSignalManager_Factory.create());
    this.provideDebouncerProvider = DoubleCheck.provider(DeviceControlModule_ProvideDebouncerFactory.create(builder.deviceControlModule, ThreadingModule_ProvideThreadFactoryFactory.create()));
    // From here on the ztsModule field is set, so the ZTS helper methods may be used.
    this.ztsModule = builder.ztsModule;
    this.provideDbMigrationHelperProvider = DatabaseModule_ProvideDbMigrationHelperFactory.create(DatabaseModule_ProvideDbMigrationLongRunningTaskExecutorFactory.create());
    this.dbMigrationPatch6To7Provider = DbMigrationPatch6To7_Factory.create(provideMetricsReporterProvider);
    this.dbMigrationPatch7To8Provider = DbMigrationPatch7To8_Factory.create(provideMetricsReporterProvider);
    // Migration list holding the 6-to-7 and 7-to-8 patches in that order.
    this.provideDbMigrationPatchesProvider = DatabaseModule_ProvideDbMigrationPatchesFactory.create(dbMigrationPatch6To7Provider, dbMigrationPatch7To8Provider);
    // Scoped database helper over the context, migration helper and patch list.
    this.provideIrDbHelperProvider = DoubleCheck.provider(DatabaseModule_ProvideIrDbHelperFactory.create(provideContextProvider, provideDbMigrationHelperProvider, provideDbMigrationPatchesProvider));
    this.homePressReceiverProvider = HomePressReceiver_Factory.create(homeButtonPressCallbackManagerProvider);
    this.provideTyStateReceiverExecutorProvider = ThreadingModule_ProvideTyStateReceiverExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
    // Scoped state updater with its own unscoped executor from ThreadingModule.
    this.provideIrExtenderStateUpdaterProvider = DoubleCheck.provider(DeviceControlModule_ProvideIrExtenderStateUpdaterFactory.create(provideMetricsReporterProvider, providePreferencesStorageProvider, provideTyStateReceiverExecutorProvider, provideUserDataJobProvider));
    this.tyStateReceiverProvider = TyStateReceiver_Factory.create(provideIrExtenderStateUpdaterProvider);
    this.activeIrTableCalculatorNoOpProvider = ActiveIrTableCalculatorNoOp_Factory.create(provideActivityManagerProvider);
    this.activeIrTableCalculatorImplProvider = DoubleCheck.provider(ActiveIrTableCalculatorImpl_Factory.create(provideInputStateDetectionReliabilityTrackerProvider, provideActivityManagerProvider));
    // RemoteModule chooses between the no-op and full calculators using the reliability
    // repository; the choice is fixed once this scoped provider is first resolved.
    this.provideActiveIrTableCalculatorProvider = DoubleCheck.provider(RemoteModule_ProvideActiveIrTableCalculatorFactory.create(builder.remoteModule, provideStateDetectionReliabilityRepositoryProvider, activeIrTableCalculatorNoOpProvider, activeIrTableCalculatorImplProvider));
    this.ftveActiveActivityChangeTrackerProvider = DoubleCheck.provider(FtveActiveActivityChangeTracker_Factory.create(provideRemoteBlasterSyncProvider, provideActiveIrTableCalculatorProvider, activeActivityChangeNotifierProvider, provideActivityManagerProvider, provideHdmiCecApiProvider, provideGlobalSettingsProvider, provideMetricsReporterProvider, deviceListenerManagerProvider));
    // FtveSingleRemoteModule wraps the scoped FTV tracker; the remote blaster request receiver and
    // full sync callback receive it.
    this.provideActiveActivityChangeTrackerProvider = DoubleCheck.provider(FtveSingleRemoteModule_ProvideActiveActivityChangeTrackerFactory.create(builder.ftveSingleRemoteModule, ftveActiveActivityChangeTrackerProvider));
    this.remoteBlasterRequestReceiverProvider = RemoteBlasterRequestReceiver_Factory.create(provideRemoteBlasterSyncProvider, provideActivityManagerProvider, provideRemoteStatusTrackerProvider, provideActiveActivityChangeTrackerProvider);
    this.ftveHomePressHandlerProvider = FtveHomePressHandler_Factory.create(provideCurrentInputNotifierProvider);
    // FtveModule turns the unscoped FtveHomePressHandler, built on the current input notifier,
    // into a HomePressHandler.
    this.provideHomePressHandlerProvider = FtveModule_ProvideHomePressHandlerFactory.create(builder.ftveModule, ftveHomePressHandlerProvider);
    this.displayStatusReceiverProvider = DoubleCheck.provider(DisplayStatusReceiver_Factory.create(provideProviderFeedBusProvider));
    this.tvPowerStatusReceiverProvider = DoubleCheck.provider(TvPowerStatusReceiver_Factory.create(deviceListenerManagerProvider, provideProviderFeedBusProvider));
    this.dualModeChangeReceiverProvider = DoubleCheck.provider(DualModeChangeReceiver_Factory.create(modeListenerManagerProvider, provideProviderFeedBusProvider));
    this.provideSignalDebouncerManagerProvider = DoubleCheck.provider(FtveModule_ProvideSignalDebouncerManagerFactory.create(builder.ftveModule));
    this.reportHdmiStateOnModeChangeProvider = DoubleCheck.provider(ReportHdmiStateOnModeChange_Factory.create(FtveHdmiReporterModule_ProvideHdmiStateReporterFactory.create()));
    this.providePhysicalInputMapperProvider = FtveModule_ProvidePhysicalInputMapperFactory.create(ftveInputManagerProvider);
    this.physicalInputObserverProvider = PhysicalInputObserver_Factory.create(provideContextProvider, physicalInputProvider, provideProviderFeedBusProvider, providePreferencesStorageProvider, providePhysicalInputMapperProvider, provideMetricsReporterProvider);
    // The power change handler is scoped, while the input change handler on the next line is
    // rebuilt on each get().
    this.ftvePowerChangeHandlerProvider = DoubleCheck.provider(FtvePowerChangeHandler_Factory.create(activateExecutionRequestSyncProvider, deviceListenerManagerProvider));
    this.ftveInputChangeHandlerProvider = FtveInputChangeHandler_Factory.create(activateExecutionRequestSyncProvider, deviceListenerManagerProvider);
    this.ftveInputNamesObserverProvider = FtveInputNamesObserver_Factory.create(provideContextProvider, smartCloudSynchronizerProvider, userDataDbThreadPoolProvider, provideUserDataJobProvider);
    this.liveTvSyncJobInfoProvider = LiveTvSyncJobInfo_Factory.create(provideContextProvider);
    this.provideLineupSyncJobSchedulerProvider = FtveLiveTvModule_ProvideLineupSyncJobSchedulerFactory.create(provideJobSchedulerProvider, provideDeviceInfoProvider, liveTvSyncJobInfoProvider);
    this.channelScanCompleteReceiverProvider = ChannelScanCompleteReceiver_Factory.create(provideLineupSyncJobSchedulerProvider);
    // Scoped FtveHandlerManager; the screen-on and screen-changing-state receiver factories are
    // created inline and held nowhere else.
    this.ftveHandlerManagerProvider = DoubleCheck.provider(FtveHandlerManager_Factory.create(provideContextProvider, ScreenOnReceiver_Factory.create(), physicalInputObserverProvider, provideDeviceControlHandlerProvider, activateExecutionRequestSyncProvider, ftvePowerChangeHandlerProvider, ftveInputChangeHandlerProvider, ftveInputNamesObserverProvider, channelScanCompleteReceiverProvider, ScreenChangingStateReceiver_Factory.create()));
    this.provideFtveHandlerProvider = FtveModule_ProvideFtveHandlerFactory.create(builder.ftveModule, ftveHandlerManagerProvider);
    this.provideConnectivityChangeReceiverProvider = DoubleCheck.provider(DeviceControlModule_ProvideConnectivityChangeReceiverFactory.create(provideProviderFeedBusProvider));
    this.provideEmittersManagerProvider = EmitterModule_ProvideEmittersManagerFactory.create(providerEmittersServiceContractProvider, providePairingEmitterExecutorProvider, provideAustinDirectorProvider, provideAuthenticationProvider);
    this.provideFtvEmbeddedDeviceManagerProvider = FtveModule_ProvideFtvEmbeddedDeviceManagerFactory.create(builder.ftveModule);
    this.channelOverrideRepositoryProvider = ChannelOverrideRepository_Factory.create(provideContextProvider);
    // Unscoped CloudApiProxy provider mirroring getCloudApiProxy's inputs through providers.
    this.provideCloudApiProxyProvider = NetworkModule_ProvideCloudApiProxyFactory.create(builder.networkModule, irManagerProvider, provideEmittersManagerProvider, provideFtvEmbeddedDeviceManagerProvider, channelOverrideRepositoryProvider);
    this.providePowerDirectiveSuccessTrackerProvider = FtveModule_ProvidePowerDirectiveSuccessTrackerFactory.create(builder.ftveModule);
    this.skillAndIrOrchestratorFeatureFlagStatusAccessorProvider = SkillAndIrOrchestratorFeatureFlagStatusAccessor_Factory.create(provideWeblabClientProvider);
    this.getFeatureFlagStatusAccessorMapProvider = FeatureFlagModule_GetFeatureFlagStatusAccessorMapFactory.create(FeatureFlagModule_NotRecognizedFeatureFlagStatusAccessorFactory.create(), skillAndIrOrchestratorFeatureFlagStatusAccessorProvider);
    // Scoped processor reading the flag-to-accessor map once and reporting through metrics.
    this.featureFlagProcessorProvider = DoubleCheck.provider(FeatureFlagProcessor_Factory.create(getFeatureFlagStatusAccessorMapProvider, provideMetricsReporterProvider));
    this.provideBluetoothAdapterProvider = DeviceControlModule_ProvideBluetoothAdapterFactory.create(builder.deviceControlModule);
    this.bluetoothProfileStateReceiverProvider = BluetoothProfileStateReceiver_Factory.create(provideActivityManagerProvider, providePreferencesStorageProvider, provideRemoteBlasterSyncProvider, provideRemoteStatusTrackerProvider, provideBluetoothAdapterProvider, provideMetricsReporterProvider, provideContextProvider);
    this.provideRinagableRemoteSyncExecutorProvider = ThreadingModule_ProvideRinagableRemoteSyncExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
    this.provideBluetoothManagerProvider = ConnectivityModule_ProvideBluetoothManagerFactory.create(builder.connectivityModule, provideContextProvider);
    // Scoped ConnectivityManagerApi built from seven dependencies; the Bluetooth and battery
    // classes below read it.
    this.connectivityManagerApiProvider = DoubleCheck.provider(ConnectivityModule_ConnectivityManagerApiFactory.create(builder.connectivityModule, provideContextProvider, fireTvDeviceFeaturesInfoProvider, provideDeviceManagerProvider, provideRinagableRemoteSyncExecutorProvider, provideBluetoothManagerProvider, provideMetricsReporterProvider));
    this.provideRemoteBatteryLevelStoreProvider = DashReplenishmentModule_ProvideRemoteBatteryLevelStoreFactory.create(builder.dashReplenishmentModule, provideObjectStorageProvider);
    // Unscoped tracker provider over an unscoped store; the Bluetooth pair receiver gets a fresh
    // tracker each time one is built.
    this.provideRemoteBatteryLevelTrackerProvider = DashReplenishmentModule_ProvideRemoteBatteryLevelTrackerFactory.create(builder.dashReplenishmentModule, provideRemoteBatteryLevelStoreProvider, connectivityManagerApiProvider, provideScheduledExecutorProvider, provideMetricsReporterProvider);
    this.bluetoothPairReceiverProvider = BluetoothPairReceiver_Factory.create(provideRemoteStatusTrackerProvider, connectivityManagerApiProvider, provideFindMyApiProvider, provideRemoteBatteryLevelTrackerProvider);
    this.provideUserDataInstantSyncSchedulerProvider = UserDataSyncModule_ProvideUserDataInstantSyncSchedulerFactory.create(sharedPreferencesProvider, provideDataStoreRepositoryProvider, provideUserDataJobProvider);
    this.ftveAccountChangeHandlerProvider = FtveAccountChangeHandler_Factory.create(provideUserDataInstantSyncSchedulerProvider, provideMetricsReporterProvider, provideLineupSyncJobSchedulerProvider);
    // The raw intermediate cast is needed because Provider<FtveAccountChangeHandler> cannot be
    // cast directly to Provider<AccountChangeHandler>; this is an unchecked conversion at compile
    // time.
    this.accountRegistrationReceiverProvider = AccountRegistrationReceiver_Factory.create((Provider<AccountChangeHandler>) (Provider) ftveAccountChangeHandlerProvider);
    // From here on the deviceControlModule field is set, so getContext and the other helpers that
    // call it may be used.
    this.deviceControlModule = builder.deviceControlModule;
    this.provideDeviceInfoStoreProvider = DoubleCheck.provider(DeviceControlModule_ProvideDeviceInfoStoreFactory.create(builder.deviceControlModule, provideObjectStorageProvider));
    this.provideTvInputManagerProvider = TvInputProviderModule_ProvideTvInputManagerFactory.create(builder.tvInputProviderModule, provideContextProvider);
    this.tvInputManagerWrapperProvider = TvInputManagerWrapper_Factory.create(provideTvInputManagerProvider);
    // Unscoped handler for connected-device queries built from nine dependencies, including the
    // device info store created just above.
    this.provideHandlerProvider = FtveGetDeviceConnectedToModule_ProvideHandlerFactory.create(provideIrServiceProvider, provideDeviceInfoStoreProvider, provideExecutorProvider, tvInputManagerWrapperProvider, ftveInputManagerProvider, automaticCecScannerProvider, providesRemoteConfigurationManagerProvider, provideMetricsReporterProvider, provideCurrentTimeProvider);
    this.provideAlexaCapabilityClientProvider = DoubleCheck.provider(SimModule_ProvideAlexaCapabilityClientFactory.create(builder.simModule, provideContextProvider));
    this.periodicBatteryLevelReportJobSchedulerProvider = PeriodicBatteryLevelReportJobScheduler_Factory.create(provideContextProvider, provideJobSchedulerProvider, provideWeblabClientProvider, sharedPreferencesProvider, providePowerManagerWrapperProvider, provideMetricsReporterProvider, providePreferencesStorageProvider);
    this.localeChangedCallbackManagerProvider = DoubleCheck.provider(LocaleChangedCallbackManager_Factory.create());
    this.dartFeatureSupportControllerProvider = DartFeatureSupportController_Factory.create(providesArcusConfigurationProvider, provideAuthenticationProvider, provideMetricsReporterProvider);
    // Scoped remote-battery replenishment built from nine dependencies, among them the unscoped
    // periodic scheduler and the raw DART controller provider.
    this.dashReplenishmentRemoteBatteryProvider = DoubleCheck.provider(DashReplenishmentRemoteBattery_Factory.create(provideAlexaCapabilityClientProvider, homeButtonPressCallbackManagerProvider, providePreferencesStorageProvider, provideWeblabClientProvider, provideMetricsReporterProvider, periodicBatteryLevelReportJobSchedulerProvider, provideDeviceControlResourcesProvider, localeChangedCallbackManagerProvider, dartFeatureSupportControllerProvider));
    this.provideDashReplenishmentsProvider = DashReplenishmentModule_ProvideDashReplenishmentsFactory.create(builder.dashReplenishmentModule, fireTvDeviceFeaturesInfoProvider, dashReplenishmentRemoteBatteryProvider);
    this.hpdSignalManagerProvider = DoubleCheck.provider(HpdSignalManager_Factory.create());
    this.provideUserDataSyncSerializerProvider = DoubleCheck.provider(DeviceControlModule_ProvideUserDataSyncSerializerFactory.create());
    this.deviceTransformerProvider = DeviceTransformer_Factory.create(channelOverrideRepositoryProvider);
    // Scoped user-data synchronizer over the IR service, both stores, preferences, the CEC device
    // info store and the device transformer.
    this.userDataSynchronizerProvider = DoubleCheck.provider(UserDataSynchronizer_Factory.create(provideIrServiceProvider, provideActivityStoreProvider, provideDeviceStoreProvider, providePreferencesStorageProvider, provideCecDeviceInfoStoreProvider, sharedPreferencesProvider, provideUserDataSyncSerializerProvider, provideDataStoreRepositoryProvider, provideGlobalSettingsProvider, deviceTransformerProvider));
    this.directiveUnpackerProvider = DoubleCheck.provider(DirectiveUnpacker_Factory.create(provideActivityManagerProvider, provideDeviceManagerProvider));
    // These directive handler providers are unscoped; how often each is built depends on how the
    // scoped DirectiveHandlerDelegate calls them.
    this.errorDirectiveHandlerFactoryProvider = ErrorDirectiveHandlerFactory_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideCevicheEventTrackerProvider, provideDeviceManagerProvider);
    this.powerOnDirectiveHandlerProvider = PowerOnDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    this.powerOffDirectiveHandlerProvider = PowerOffDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideProviderFeedBusProvider, provideCevicheEventTrackerProvider);
    this.activityDirectiveHandlerProvider = ActivityDirectiveHandler_Factory.create(provideDeviceControlHandlerProvider, provideGlobalSettingsProvider, provideSimClientManagerProvider, provideMetricsReporterProvider, provideProviderFeedBusProvider, providePowerDirectiveSuccessTrackerProvider, provideCevicheEventTrackerProvider);
    this.provideSelfAddressTrackerProvider = FtveHdmiCecModule_ProvideSelfAddressTrackerFactory.create(builder.ftveHdmiCecModule, provideHdmiCecApiProvider);
    this.provideInputDirectiveSuccessTrackerProvider = FtveModule_ProvideInputDirectiveSuccessTrackerFactory.create(builder.ftveModule);
    // FtveAlexaRegistrationModule builds the input switch handler; its self address tracker is the
    // module's unscoped one, not the concrete tracker.
    this.provideInputSwitchDirectiveHandlerProvider = FtveAlexaRegistrationModule_ProvideInputSwitchDirectiveHandlerFactory.create(provideSimClientManagerProvider, provideActivityManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideSelfAddressTrackerProvider, provideProviderFeedBusProvider, provideInputSwitchManagerProvider, ftveInputNamesProvider, provideCevicheEventTrackerProvider, provideInputDirectiveSuccessTrackerProvider);
    this.inputScrollDirectiveHandlerProvider = InputScrollDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideProviderFeedBusProvider, provideCevicheEventTrackerProvider);
  }


  /**
   * Fourth pass: remaining directive handlers, the delegate, all version patches, channel
   * synchronisation, network services and the last module fields.
   */
  private void initialize4(final Builder builder) {
    // The endpoints handler is the only directive handler wrapped in DoubleCheck, so the delegate
    // always receives the same instance of it.
    this.getEndpointsDirectiveHandlerProvider =
        DoubleCheck.provider(
            GetEndpointsDirectiveHandler_Factory.create(
                provideSimClientManagerProvider, provideMetricsReporterProvider));
    // Scoped pool shared by the discovery directive handler provider and
    // getDiscoveryDirectiveHandler.
    this.provideSmartCloudThreadPoolProvider =
        DoubleCheck.provider(
            ThreadingModule_ProvideSmartCloudThreadPoolFactory.create(
                builder.threadingModule, ThreadingModule_ProvideThreadFactoryFactory.create()));
    this.discoveryDirectiveHandlerProvider =
        DiscoveryDirectiveHandler_Factory.create(
            provideSimClientManagerProvider,
            provideMetricsReporterProvider,
            smartCloudRequestServiceProvider,
            provideSmartCloudThreadPoolProvider,
            provideAlexaDiscoveryEndpointMapperProvider,
            provideCevicheEventTrackerProvider);
    this.provideContentResolverProvider =
        TvInputProviderModule_ProvideContentResolverFactory.create(
            builder.tvInputProviderModule, provideContextProvider);
    this.provideTvInputAdapterProvider =
        TvInputProviderModule_ProvideTvInputAdapterFactory.create(builder.tvInputProviderModule);
    // Raw unscoped provider over a ContentResolver, TIF adapter and metrics.
    this.tifChannelManagerProvider =
        TifChannelManager_Factory.create(
            provideContentResolverProvider,
            provideTvInputAdapterProvider,
            provideMetricsReporterProvider);
    // Change-channel handler provider for the delegate, taking thirteen dependencies including the
    // raw TIF channel manager provider.
    this.provideChangeChannelDirectiveHandlerProvider =
        FtveDirectiveHandlingModule_ProvideChangeChannelDirectiveHandlerFactory.create(
            provideSimClientManagerProvider,
            provideMetricsReporterProvider,
            provideActivityManagerProvider,
            provideDeviceManagerProvider,
            provideDeviceControlHandlerProvider,
            channelOverrideRepositoryProvider,
            provideProviderFeedBusProvider,
            provideUserLocationApiProvider,
            provideContextProvider,
            provideTvInputManagerProvider,
            tifChannelManagerProvider,
            fireTvDeviceInfoProvider,
            provideCevicheEventTrackerProvider);
    this.playbackDirectiveHandlerProvider =
        PlaybackDirectiveHandler_Factory.create(
            provideSimClientManagerProvider,
            provideMetricsReporterProvider,
            provideDeviceControlHandlerProvider,
            provideCevicheEventTrackerProvider);
    this.skipChannelDirectiveHandlerProvider =
        SkipChannelDirectiveHandler_Factory.create(
            provideSimClientManagerProvider,
            provideMetricsReporterProvider,
            provideDeviceControlHandlerProvider,
            provideCevicheEventTrackerProvider);
    this.deleteDeviceDirectiveHandlerProvider =
        DeleteDeviceDirectiveHandler_Factory.create(
            provideSimClientManagerProvider,
            provideMetricsReporterProvider,
            provideCevicheEventTrackerProvider);
    this.startRecordingDirectiveHandlerProvider =
        StartRecordingDirectiveHandler_Factory.create(
            provideSimClientManagerProvider,
            provideMetricsReporterProvider,
            provideDeviceControlHandlerProvider,
            provideCevicheEventTrackerProvider);
    this.stopRecordingDirectiveHandlerProvider =
        StopRecordingDirectiveHandler_Factory.create(
            provideSimClientManagerProvider,
            provideMetricsReporterProvider,
            provideDeviceControlHandlerProvider,
            provideCevicheEventTrackerProvider);
    this.launcherDirectiveHandlerProvider =
        LauncherDirectiveHandler_Factory.create(
            provideSimClientManagerProvider,
            provideMetricsReporterProvider,
            provideDeviceControlHandlerProvider,
            provideCevicheEventTrackerProvider);
    this.keypadControlDirectiveHandlerProvider =
        KeypadControlDirectiveHandler_Factory.create(
            provideSimClientManagerProvider,
            provideMetricsReporterProvider,
            provideDeviceControlHandlerProvider,
            provideCevicheEventTrackerProvider);
    this.sceneActivationDirectiveHandlerProvider =
        SceneActivationDirectiveHandler_Factory.create(
            provideSimClientManagerProvider,
            provideActivityManagerProvider,
            provideDeviceControlHandlerProvider,
            provideProviderFeedBusProvider,
            provideMetricsReporterProvider);
    this.ringDirectiveHandlerProvider =
        RingDirectiveHandler_Factory.create(
            provideSimClientManagerProvider,
            provideMetricsReporterProvider,
            provideDeviceControlHandlerProvider,
            provideCevicheEventTrackerProvider);
    // Scoped delegate; its arguments follow the factory's signature, so reordering them would bind
    // providers to the wrong parameters.
    this.directiveHandlerDelegateProvider =
        DoubleCheck.provider(
            DirectiveHandlerDelegate_Factory.create(
                provideActivityManagerProvider,
                provideDeviceManagerProvider,
                provideMetricsReporterProvider,
                directiveUnpackerProvider,
                errorDirectiveHandlerFactoryProvider,
                powerOnDirectiveHandlerProvider,
                powerOffDirectiveHandlerProvider,
                activityDirectiveHandlerProvider,
                provideInputSwitchDirectiveHandlerProvider,
                inputScrollDirectiveHandlerProvider,
                getEndpointsDirectiveHandlerProvider,
                discoveryDirectiveHandlerProvider,
                provideChangeChannelDirectiveHandlerProvider,
                playbackDirectiveHandlerProvider,
                skipChannelDirectiveHandlerProvider,
                deleteDeviceDirectiveHandlerProvider,
                startRecordingDirectiveHandlerProvider,
                stopRecordingDirectiveHandlerProvider,
                launcherDirectiveHandlerProvider,
                keypadControlDirectiveHandlerProvider,
                sceneActivationDirectiveHandlerProvider,
                ringDirectiveHandlerProvider));
    this.simClientResponseHandlerProvider =
        SimClientResponseHandler_Factory.create(
            provideSimClientManagerProvider, provideMetricsReporterProvider);
    // Scoped patch for version 2, built from the smart cloud request service, preferences, mapper
    // and metrics.
    this.patchForVersion2Provider =
        DoubleCheck.provider(
            PatchForVersion2_Factory.create(
                smartCloudRequestServiceProvider,
                sharedPreferencesProvider,
                provideAlexaDiscoveryEndpointMapperProvider,
                provideMetricsReporterProvider));
    this.patchForVersion3Provider =
        DoubleCheck.provider(
            PatchForVersion3_Factory.create(
                sharedPreferencesProvider,
                provideDataStoreRepositoryProvider,
                provideDeviceManagerProvider,
                provideAlexaDiscoveryEndpointMapperProvider,
                provideMetricsReporterProvider));
    this.patchForVersion4Provider =
        DoubleCheck.provider(
            PatchForVersion4_Factory.create(
                sharedPreferencesProvider,
                provideDeviceInfoProvider,
                provideUserDataJobProvider,
                provideMetricsReporterProvider));
    this.patchForVersion5Provider =
        DoubleCheck.provider(
            PatchForVersion5_Factory.create(
                sharedPreferencesProvider,
                provideDeviceManagerProvider,
                irManagerProvider,
                provideMetricsReporterProvider));
    this.patchForVersion6Provider =
        DoubleCheck.provider(
            PatchForVersion6_Factory.create(
                sharedPreferencesProvider,
                provideDeviceManagerProvider,
                irManagerProvider,
                provideMetricsReporterProvider));
    // From version 7 onward most patches are unscoped; patchCollectionProvider itself is read only
    // once by the scoped list.
    this.patchForVersion7Provider =
        PatchForVersion7_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            provideUserDataJobProvider);
    this.patchForVersion8Provider =
        PatchForVersion8_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            provideUserDataJobProvider);
    this.patchForVersion9Provider =
        PatchForVersion9_Factory.create(
            sharedPreferencesProvider,
            provideContextProvider,
            provideMetricsReporterProvider,
            provideRemoteKeyInstantBlastRegistryProvider);
    this.patchForVersion10Provider =
        PatchForVersion10_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            localeProvider,
            provideDeviceInfoProvider,
            provideUserDataJobProvider);
    this.patchForVersion11Provider =
        PatchForVersion11_Factory.create(
            provideDeviceManagerProvider,
            provideMetricsReporterProvider,
            provideDeviceInfoProvider,
            sharedPreferencesProvider);
    this.patchForVersion12Provider =
        PatchForVersion12_Factory.create(
            sharedPreferencesProvider,
            provideRemoteStatusTrackerProvider,
            fireTvDeviceFeaturesInfoProvider,
            fireTvDeviceInfoProvider,
            provideMetricsReporterProvider);
    this.patchForVersion13Provider =
        PatchForVersion13_Factory.create(
            sharedPreferencesProvider,
            provideRemoteStatusTrackerProvider,
            fireTvDeviceInfoProvider,
            provideDeviceManagerProvider,
            provideMetricsReporterProvider);
    this.patchForVersion14Provider =
        DoubleCheck.provider(
            PatchForVersion14_Factory.create(
                sharedPreferencesProvider,
                provideDeviceManagerProvider,
                irManagerProvider,
                provideMetricsReporterProvider,
                fireTvDeviceInfoProvider,
                provideUserLocationApiProvider));
    this.patchForVersion15Provider =
        DoubleCheck.provider(
            PatchForVersion15_Factory.create(
                sharedPreferencesProvider,
                provideDeviceManagerProvider,
                provideMetricsReporterProvider,
                userDataSynchronizerProvider));
    this.patchForVersion16Provider =
        DoubleCheck.provider(
            PatchForVersion16_Factory.create(
                sharedPreferencesProvider,
                provideActivityManagerProvider,
                provideUserLocationApiProvider,
                provideMetricsReporterProvider));
    this.patchForVersion17Provider =
        PatchForVersion17_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            provideActivityManagerProvider,
            provideDeviceManagerProvider,
            provideUserLocationManagerProvider,
            provideDeviceInfoProvider,
            provideUserDataJobProvider);
    // Scoped work manager created just before the first patch that needs it.
    this.dcWorkManagerProvider = DoubleCheck.provider(DcWorkManager_Factory.create());
    this.patchForVersion18Provider =
        PatchForVersion18_Factory.create(
            sharedPreferencesProvider, provideMetricsReporterProvider, dcWorkManagerProvider);
    this.patchForVersion19Provider =
        PatchForVersion19_Factory.create(
            sharedPreferencesProvider,
            fireTvDeviceInfoProvider,
            provideDeviceManagerProvider,
            provideMetricsReporterProvider);
    this.patchForVersion20Provider =
        PatchForVersion20_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            provideUserLocationManagerProvider,
            provideActivityManagerProvider,
            provideDeviceManagerProvider,
            provideUserDataJobProvider);
    this.patchForVersion21Provider =
        PatchForVersion21_Factory.create(
            sharedPreferencesProvider,
            fireTvDeviceInfoProvider,
            provideActivityManagerProvider,
            provideMetricsReporterProvider);
    this.patchForVersion22Provider =
        PatchForVersion22_Factory.create(
            sharedPreferencesProvider, provideMetricsReporterProvider);
    this.patchForVersion23Provider =
        PatchForVersion23_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            provideActivityManagerProvider,
            provideDeviceManagerProvider,
            provideUserLocationManagerProvider,
            dcWorkManagerProvider,
            fireTvDeviceInfoProvider);
    this.patchForVersion24Provider =
        PatchForVersion24_Factory.create(
            sharedPreferencesProvider,
            provideDeviceManagerProvider,
            irManagerProvider,
            provideMetricsReporterProvider);
    this.ftveInputActivitiesCreatorProvider =
        FtveInputActivitiesCreator_Factory.create(
            provideMetricsReporterProvider, provideActivityManagerProvider, ftveInputManagerProvider);
    this.patchForVersion25Provider =
        PatchForVersion25_Factory.create(
            sharedPreferencesProvider,
            ftveInputActivitiesCreatorProvider,
            fireTvDeviceInfoProvider,
            provideMetricsReporterProvider);
    this.patchForVersion26Provider =
        PatchForVersion26_Factory.create(
            sharedPreferencesProvider, provideCecDataStoreProvider, provideMetricsReporterProvider);
    this.patchForVersion27Provider =
        PatchForVersion27_Factory.create(
            sharedPreferencesProvider, provideMetricsReporterProvider);
    this.patchForVersion28Provider =
        PatchForVersion28_Factory.create(
            sharedPreferencesProvider,
            ftveInputActivitiesCreatorProvider,
            fireTvDeviceInfoProvider,
            provideMetricsReporterProvider,
            provideUserDataInstantSyncSchedulerProvider);
    // Recovery job info and scheduler, both unscoped, used by the patches for versions 29 and 41.
    this.recoveryJobInfoProvider = RecoveryJobInfo_Factory.create(provideContextProvider);
    this.recoveryJobSchedulerProvider =
        RecoveryJobScheduler_Factory.create(
            provideJobSchedulerProvider, recoveryJobInfoProvider);
    this.patchForVersion29Provider =
        PatchForVersion29_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            recoveryJobSchedulerProvider,
            fireTvDeviceInfoProvider,
            bootCompleteTrackerProvider);
    this.provideDeviceConfigurationProvider =
        DeviceControlModule_ProvideDeviceConfigurationFactory.create(
            builder.deviceControlModule, provideContextProvider);
    this.patchForVersion30Provider =
        PatchForVersion30_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            provideDeviceConfigurationProvider,
            provideUserDataJobProvider);
    this.patchForVersion31Provider =
        PatchForVersion31_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            provideUserLocationManagerProvider,
            provideActivityManagerProvider);
    this.createAndSyncActivitiesWorkProvider =
        CreateAndSyncActivitiesWork_Factory.create(
            provideActivityManagerProvider,
            provideDeviceManagerProvider,
            provideUserLocationManagerProvider,
            provideMetricsReporterProvider);
    this.patchForVersion32Provider =
        PatchForVersion32_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            provideActivityManagerProvider,
            provideDeviceManagerProvider,
            provideUserLocationManagerProvider,
            dcWorkManagerProvider,
            fireTvDeviceInfoProvider,
            createAndSyncActivitiesWorkProvider);
    this.patchForVersion33Provider =
        PatchForVersion33_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            provideUserDataJobProvider);
    this.patchForVersion34Provider =
        PatchForVersion34_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            provideUserDataJobProvider,
            provideDeviceManagerProvider,
            provideDataStoreRepositoryProvider);
    this.patchForVersion35Provider =
        PatchForVersion35_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            provideUserLocationManagerProvider,
            provideActivityManagerProvider,
            fireTvDeviceFeaturesInfoProvider);
    this.patchForVersion36Provider =
        PatchForVersion36_Factory.create(
            sharedPreferencesProvider,
            provideContextProvider,
            provideMetricsReporterProvider,
            provideRemoteKeyInstantBlastRegistryProvider);
    this.patchForVersion37Provider =
        PatchForVersion37_Factory.create(
            sharedPreferencesProvider,
            provideDeviceManagerProvider,
            irManagerProvider,
            provideMetricsReporterProvider);
    this.patchForVersion38Provider =
        PatchForVersion38_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            provideUserDataJobProvider,
            provideDeviceInfoProvider,
            provideUserLocationManagerProvider);
    this.patchForVersion39Provider =
        PatchForVersion39_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            fireTvDeviceFeaturesInfoProvider,
            provideUserLocationApiProvider,
            provideUserDataJobProvider);
    this.patchForVersion40Provider =
        PatchForVersion40_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            provideUserDataJobProvider,
            provideDeviceManagerProvider);
    this.patchForVersion41Provider =
        PatchForVersion41_Factory.create(
            sharedPreferencesProvider,
            provideMetricsReporterProvider,
            recoveryJobSchedulerProvider,
            fireTvDeviceInfoProvider,
            bootCompleteTrackerProvider);
    this.patchForVersion42Provider =
        PatchForVersion42_Factory.create(
            sharedPreferencesProvider,
            provideDeviceInfoProvider,
            provideDeviceManagerProvider,
            provideMetricsReporterProvider);
    // Patch providers must be passed in this order, versions 2 through 42, to match the factory's
    // parameters.
    this.patchCollectionProvider =
        PatchCollection_Factory.create(
            patchForVersion2Provider,
            patchForVersion3Provider,
            patchForVersion4Provider,
            patchForVersion5Provider,
            patchForVersion6Provider,
            patchForVersion7Provider,
            patchForVersion8Provider,
            patchForVersion9Provider,
            patchForVersion10Provider,
            patchForVersion11Provider,
            patchForVersion12Provider,
            patchForVersion13Provider,
            patchForVersion14Provider,
            patchForVersion15Provider,
            patchForVersion16Provider,
            patchForVersion17Provider,
            patchForVersion18Provider,
            patchForVersion19Provider,
            patchForVersion20Provider,
            patchForVersion21Provider,
            patchForVersion22Provider,
            patchForVersion23Provider,
            patchForVersion24Provider,
            patchForVersion25Provider,
            patchForVersion26Provider,
            patchForVersion27Provider,
            patchForVersion28Provider,
            patchForVersion29Provider,
            patchForVersion30Provider,
            patchForVersion31Provider,
            patchForVersion32Provider,
            patchForVersion33Provider,
            patchForVersion34Provider,
            patchForVersion35Provider,
            patchForVersion36Provider,
            patchForVersion37Provider,
            patchForVersion38Provider,
            patchForVersion39Provider,
            patchForVersion40Provider,
            patchForVersion41Provider,
            patchForVersion42Provider);
    // Scoped list built by DeviceControlModule from the collection; PatchManager and PatchService
    // share this same list.
    this.versionPatchesProvider =
        DoubleCheck.provider(
            DeviceControlModule_VersionPatchesFactory.create(
                builder.deviceControlModule, patchCollectionProvider));
    this.activeSourceCheckInProvider =
        DoubleCheck.provider(ActiveSourceCheckIn_Factory.create(provideHdmiCecApiProvider));
    this.remoteBlasterAfterBootSyncProvider =
        RemoteBlasterAfterBootSync_Factory.create(
            provideRemoteBlasterSyncProvider,
            provideActivityManagerProvider,
            providePreferencesStorageProvider,
            provideRemoteStatusTrackerProvider,
            connectivityManagerApiProvider,
            provideScheduledExecutorProvider);
    this.stbChannelProvider =
        StbChannelProvider_Factory.create(
            provideContextProvider, tvInputManagerWrapperProvider, irManagerProvider);
    // Scoped TIF synchronizer combining the raw TIF channel manager and STB channel providers with
    // the preferences and clock.
    this.tifChannelSynchronizerProvider =
        DoubleCheck.provider(
            TifChannelSynchronizer_Factory.create(
                provideContextProvider,
                tifChannelManagerProvider,
                stbChannelProvider,
                sharedPreferencesProvider,
                tvInputManagerWrapperProvider,
                provideCurrentTimeProvider));
    // From here on the tvInputProviderModule field is set, so the TIF and TV-input helpers may be
    // used.
    this.tvInputProviderModule = builder.tvInputProviderModule;
    // Scoped DCOS executor, read only by the sync-user-data operation handler.
    this.provideDcosExecutorProvider =
        DoubleCheck.provider(
            ThreadingModule_ProvideDcosExecutorFactory.create(
                builder.threadingModule, ThreadingModule_ProvideThreadFactoryFactory.create()));
    this.provideOnboardingServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOnboardingServiceFactory.create(
                builder.networkModule, provideIrRetrofitProvider));
    // Scoped onboarding contract over the scoped onboarding service.
    this.provideOnboardingServiceContractProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOnboardingServiceContractFactory.create(
                builder.networkModule, provideOnboardingServiceProvider));
    this.provideRetrofitProviderServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitProviderServiceFactory.create(
                builder.networkModule, provideIrRetrofitProvider));
    this.provideProviderServiceContractProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideProviderServiceContractFactory.create(
                builder.networkModule, provideRetrofitProviderServiceProvider));
    // Scoped live TV synchronizer built from eight dependencies, including the provider service
    // contract and instant-sync scheduler.
    this.liveTvSynchronizerProvider =
        DoubleCheck.provider(
            LiveTvSynchronizer_Factory.create(
                providePreferencesStorageProvider,
                provideAuthenticationProvider,
                provideActivityManagerProvider,
                provideDeviceManagerProvider,
                provideProviderServiceContractProvider,
                provideMetricsReporterProvider,
                provideDeviceControlResourcesProvider,
                provideUserDataInstantSyncSchedulerProvider));
    // From here on the dashReplenishmentModule field is set, so the battery-level helpers may be
    // used.
    this.dashReplenishmentModule = builder.dashReplenishmentModule;
    this.provideAlexaContextClientProvider =
        DoubleCheck.provider(
            SimModule_ProvideAlexaContextClientFactory.create(
                builder.simModule, provideContextProvider));
    this.stbDeviceListenerProvider =
        DoubleCheck.provider(
            StbDeviceListener_Factory.create(
                provideContextProvider, provideDeviceManagerProvider, provideDeviceInfoProvider));
    this.activitySerializerProvider =
        DoubleCheck.provider(ActivitySerializer_Factory.create(provideDeviceManagerProvider));
    this.deviceSerializerProvider = DoubleCheck.provider(DeviceSerializer_Factory.create());
    this.deviceConfigurationRequestSerializerProvider =
        DoubleCheck.provider(DeviceConfigurationRequestSerializer_Factory.create());
    this.ftveLedModule = builder.ftveLedModule;
    this.ftveHdmiCecModule = builder.ftveHdmiCecModule;
    this.provideDeviceConfigurationProvider2 =
        DoubleCheck.provider(
            DeviceControlModule_ProvideDeviceConfigurationProviderFactory.create(
                builder.deviceControlModule));
    // Scoped Arcus sync event processor built on the mode provider manager.
    this.provideArcusSyncEventProcessorProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideArcusSyncEventProcessorFactory.create(
                builder.deviceControlModule, modeProviderManagerProvider));
    this.executeTestCommandsModule = builder.executeTestCommandsModule;
    // Scoped remote configurator built from DeviceManager and the data store repository; only the
    // pairing listener reaches it.
    this.remoteConfiguratorProvider =
        DoubleCheck.provider(
            RemoteModule_RemoteConfiguratorFactory.create(
                builder.remoteModule, provideDeviceManagerProvider, provideDataStoreRepositoryProvider));
    // Last module field assignment; getConnectivitySdkInit depends on it.
    this.connectivityModule = builder.connectivityModule;
  }


    /**
     * Each inject overload hands the instance to a private inject* helper, which fills its fields
     * through the matching MembersInjector.
     */
    @Override
    public void inject(DeviceControlTestService service) {
        injectDeviceControlTestService(service);
    }

    @Override
    public void inject(DeviceControlContentProvider provider) {
        injectDeviceControlContentProvider(provider);
    }

    @Override
    public void inject(DeviceControlApiService service) {
        injectDeviceControlApiService(service);
    }

    @Override
    public void inject(HdmiStateIntentService service) {
        injectHdmiStateIntentService(service);
    }

    @Override
    public void inject(UserDataScheduledSync sync) {
        injectUserDataScheduledSync(sync);
    }

    @Override
    public void inject(DirectiveService service) {
        injectDirectiveService(service);
    }

    @Override
    public void inject(PatchService service) {
        injectPatchService(service);
    }

    @Override
    public void inject(ZtsMetricsManager.ForceSync sync) {
        injectForceSync(sync);
    }

    @Override
    public void inject(TyStateReceiver receiver) {
        injectTyStateReceiver(receiver);
    }

    @Override
    public void inject(ResetInputReceiver receiver) {
        injectResetInputReceiver(receiver);
    }

    @Override
    public void inject(ActiveSourceFeedbackReceiver receiver) {
        injectActiveSourceFeedbackReceiver(receiver);
    }

    @Override
    public void inject(RemoteBlasterRequestReceiver receiver) {
        injectRemoteBlasterRequestReceiver(receiver);
    }

    @Override
    public void inject(RemoteStatusCallback callback) {
        injectRemoteStatusCallback(callback);
    }

    @Override
    public void inject(FullSyncCallback callback) {
        injectFullSyncCallback(callback);
    }

    @Override
    public void inject(AustinService service) {
        injectAustinService(service);
    }

    @Override
    public void inject(BootCompleteIntentService service) {
        injectBootCompleteIntentService(service);
    }

    @Override
    public void inject(ScreenOnIntentService service) {
        injectScreenOnIntentService(service);
    }

    @Override
    public void inject(TifChannelsJobService service) {
        injectTifChannelsJobService(service);
    }

    @Override
    public void inject(StbTvInputService service) {
        injectStbTvInputService(service);
    }

    /**
     * Fills the application's worker factory, metrics, STB setup manager and visibility manager;
     * all but metrics are new objects per injection.
     */
    @Override
    public void inject(DeviceControlApplication application) {
        injectDeviceControlApplication(application);
    }

    @Override
    public void inject(ChannelGuideLongPressReceiver receiver) {
        injectChannelGuideLongPressReceiver(receiver);
    }

    @Override
    public void inject(ServiceToDeviceMessagingReceiver receiver) {
        injectServiceToDeviceMessagingReceiver(receiver);
    }

    @Override
    public void inject(LocaleLanguageReceiver receiver) {
        injectLocaleLanguageReceiver(receiver);
    }

    @Override
    public void inject(DeviceControlTestServiceProduction production) {
        injectDeviceControlTestServiceProduction(production);
    }

    @Override
    public void inject(LiveTvSyncJobService service) {
        injectLiveTvSyncJobService(service);
    }

    @Override
    public void inject(RecoveryJobService service) {
        injectRecoveryJobService(service);
    }

    @Override
    public void inject(LocationReportJobService service) {
        injectLocationReportJobService(service);
    }

    @Override
    public void inject(ScreenChangingStateIntentService service) {
        injectScreenChangingStateIntentService(service);
    }

    @Override
    public void inject(PeriodicBatteryLevelReportJobService service) {
        injectPeriodicBatteryLevelReportJobService(service);
    }

    @Override
    public void inject(AmazonInputsService service) {
        injectAmazonInputsService(service);
    }

    /**
     * Returns the scoped STB device listener.
     */
    @Override
    public StbDeviceListener getStbDeviceListener() {
        return stbDeviceListenerProvider.get();
    }

    /**
     * Builds a new listener on every call; the activity manager and device state aggregator are
     * wrapped in DoubleCheck.lazy, so they are resolved only when the listener first uses them.
     */
    @Override
    public PhysicalInputsDeviceStateListener getPhysicalInputsDeviceStateListener() {
        return new PhysicalInputsDeviceStateListener(
                deviceListenerManagerProvider.get(),
                DoubleCheck.lazy(provideActivityManagerProvider),
                DoubleCheck.lazy(deviceStateAggregatorProvider),
                provideProviderFeedBusInstanceProvider.get());
    }

    @Override
    public DeviceManager getDeviceManager() {
        return provideDeviceManagerProvider.get();
    }

    @Override
    public ActivityManager getActivityManager() {
        return provideActivityManagerProvider.get();
    }

    @Override
    public HdmiCecApi getHdmiCecApi() {
        return provideHdmiCecApiProvider.get();
    }

    @Override
    public HdmiCecExecutor getHdmiCecExecutor() {
        return hdmiCecExecutorProvider.get();
    }

    @Override
    public ScreenStateProviderManager getScreenStateProviderManager() {
        return screenStateProviderManagerProvider.get();
    }

    @Override
    public DeviceStateProviderManager getDeviceStateProviderManager() {
        return deviceStateProviderManagerProvider.get();
    }

    @Override
    public ModeProviderManager getModeProviderManager() {
        return modeProviderManagerProvider.get();
    }

    @Override
    public DeviceStateAggregator getDeviceStateAggregator() {
        return deviceStateAggregatorProvider.get();
    }

    @Override
    public ActivitySerializer getActivitySerializer() {
        return activitySerializerProvider.get();
    }

    @Override
    public DeviceSerializer getDeviceSerializer() {
        return deviceSerializerProvider.get();
    }

    @Override
    public DeviceConfigurationRequestSerializer getDeviceConfigurationRequestSerializer() {
        return deviceConfigurationRequestSerializerProvider.get();
    }

    @Override
    public IBus getProviderFeedBus() {
        // Calls the module with the scoped ProviderFeedBus on each call, so callers share the
        // underlying bus even if the IBus objects differ.
        return Preconditions.checkNotNull(
                deviceControlModule.provideProviderFeedBus(provideProviderFeedBusInstanceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProviderRepository getProviderRepository() {
        return provideProviderRepositoryProvider.get();
    }

    @Override
    public UserDataSynchronizer getUserDataSynchronizer() {
        return userDataSynchronizerProvider.get();
    }

    @Override
    public GlobalSettings getGlobalSettings() {
        return provideGlobalSettingsProvider.get();
    }

    @Override
    public SecureSettings getSecureSettings() {
        return provideSecureSettingsProvider.get();
    }

    @Override
    public IMetricsReporter getMetricsReporter() {
        return provideMetricsReporterProvider.get();
    }

    @Override
    public LedManager getLedManager() {
        // Calls FtveLedModule directly each time rather than reading providesLedManagerProvider; a
        // null result throws.
        return Preconditions.checkNotNull(
                ftveLedModule.providesLedManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public IActiveSourceCheckIn getActiveSourceListener() {
        // Returns the module's IActiveSourceCheckIn on every call, separate from the scoped
        // ActiveSourceCheckIn used by ActiveSourceFeedbackReceiver.
        return Preconditions.checkNotNull(
                ftveHdmiCecModule.providesActiveSourceCheckIn(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ISelfAddressTracker getSelfAddressTracker() {
        // Builds a new ISelfAddressTracker via FtveHdmiCecModule over the scoped CEC API each
        // call; DirectiveService receives one of these.
        return Preconditions.checkNotNull(
                ftveHdmiCecModule.provideSelfAddressTracker(provideHdmiCecApiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ICurrentTimeProvider getCurrentTimeProvider() {
        return provideCurrentTimeProvider.get();
    }

    @Override
    public Context getContext() {
        // Goes to the deviceControlModule field, so it only works after initialize3 has assigned
        // that field; a null Context throws.
        return Preconditions.checkNotNull(
                deviceControlModule.provideContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LocalAppPreferences getLocalAppPreferences() {
        return provideLocalAppPreferencesProvider.get();
    }

    @Override
    public HdmiServiceManagerApi getHdmiServiceManagerWrapper() {
        return provideHdmiServiceManagerWrapperProvider.get();
    }

    @Override
    public DeviceConfigurationProvider getDeviceConfigurationProvider() {
        // Returns the scoped DeviceConfigurationProvider, not the DeviceConfiguration held in
        // provideDeviceConfigurationProvider.
        return provideDeviceConfigurationProvider2.get();
    }

    @Override
    public RemoteBlasterExecutor getRemoteBlasterExecutor() {
        return remoteBlasterExecutorProvider.get();
    }

    @Override
    public IRemoteConfigurationManager getRemoteConfigurationManager() {
        return providesRemoteConfigurationManagerProvider.get();
    }

    @Override
    public ArcusSyncEventProcessor getArcusSyncEventProcessor() {
        return provideArcusSyncEventProcessorProvider.get();
    }

    @Override
    public CommandSpy getCommandSpy() {
        return provideCommandSpyProvider.get();
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return provideDeviceInfoProvider.get();
    }

    @Override
    public BurstExecutorManager getBurstExecutorManager() {
        return burstExecutorManagerProvider.get();
    }

    @Override
    public DeviceControlResources getDeviceControlResources() {
        return provideDeviceControlResourcesProvider.get();
    }

    @Override
    public RemoteStatusTracker getRemoteStatusTracker() {
        return provideRemoteStatusTrackerProvider.get();
    }

    @Override
    public RemoteButtonPressTracker getRemoteButtonPressTracker() {
        return remoteButtonPressTrackerProvider.get();
    }

    @Override
    public LocaleProvider getLocaleProvider() {
        return localeProvider.get();
    }

    @Override
    public ProtocolFactory getProtocolFactory() {
        // Builds a new lazily wired ProtocolFactoryImpl and lets DeviceControlModule wrap it; each
        // call yields a separate factory.
        return Preconditions.checkNotNull(
                deviceControlModule.provideProtocolFactory(getProtocolFactoryImpl()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FireTvDeviceInfo getFireTvDeviceInfo() {
        // Builds a new FireTvDeviceInfo from a new features info and then injects the Context, so
        // each caller receives its own instance.
        return injectFireTvDeviceInfo(FireTvDeviceInfo_Factory.newFireTvDeviceInfo(getFireTvDeviceFeaturesInfo()));
    }

    @Override
    public UserDataServiceDtoMapper getUserDataServiceDtoMapper() {
        // New mapper per call; the metadata and device transformers are built through the helpers,
        // and the activity and preference transformers are plain new objects.
        return new UserDataServiceDtoMapper(
                getMetadataTransformer(), new ActivityTransformer(),
                getDeviceTransformer(), new PreferenceTransformer());
    }

    @Override
    public IrDeviceProfileProviderContract getIrDeviceProfileProvider() {
        // Asks DeviceControlModule for a profile provider over the scoped IR storage each call.
        return Preconditions.checkNotNull(
                deviceControlModule.providesIrDeviceProfileProvider(provideIrStorageProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AtomicFileFactory getAtomicFileFactory() {
        // Static module call each time; a null result throws.
        return Preconditions.checkNotNull(
                AndroidOsAbstractionsModule.provideAtomicFileFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Log getLog() {
        return Preconditions.checkNotNull(
                AndroidOsAbstractionsModule.provideLog(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SignalDebouncer getSignalDebouncer() {
        return provideSignalDebouncerManagerProvider.get();
    }

    @Override
    public IrStorageContract getIrStorage() {
        return provideIrStorageProvider.get();
    }

    @Override
    public ToggleBitRegister getToggleBitRegister() {
        return provideToggleBitRegisterProvider.get();
    }

    @Override
    public ExecutorService getExecutorService() {
        // Builds a fresh thread factory and asks ThreadingModule for an executor on each call;
        // nothing here reuses a previous executor.
        ThreadFactory factory = Preconditions.checkNotNull(
                ThreadingModule.provideThreadFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
        return Preconditions.checkNotNull(
                ThreadingModule.provideExecutor(factory),
                "Cannot return null from a non-@Nullable @Provides method");
    }

  /*
   * Wires device control dependencies and injects them into test services and content providers.
   */

  @Override
  public HdmiDeviceInfoMapper geHdmiDeviceInfoMapper() {
    return provideHdmiDeviceToInfoMapperProvider.get();
  }

  @Override
  public DataStoreRepository getDataStoreRepository() {
    return provideDataStoreRepositoryProvider.get();
  }

  @Override
  public HdmiDeviceInfoMapper getHdmiDeviceInfoMapper() {
    // Returns the scoped mapper the CEC API was built with.
    return provideHdmiDeviceToInfoMapperProvider.get();
  }

  @Override
  public Serializer getSerializer() {
    return serializerProvider.get();
  }

  @Override
  public EventBusWrapper getInternalEventBus() {
    return provideInternalEventBusProvider.get();
  }

  @Override
  public IBus getDualModeResolverBus() {
    return provideDualModeResolverBusProvider.get();
  }

  @Override
  public PowerControlManager getPowerControlManager() {
    return providePowerControlManagerProvider.get();
  }

  @Override
  public DeviceControlHandler getDeviceControlHandler() {
    // Returns the scoped DeviceControlHandler shared with the directive handlers.
    return provideDeviceControlHandlerProvider.get();
  }

  @Override
  public ExecuteTestCommandRouter getExecuteTestCommandRouter() {
    // Assembles a new router from three freshly built test delegates via the module field;
    // separate from provideExecuteTestCommandRouterProvider.
    return Preconditions.checkNotNull(executeTestCommandsModule.provideExecuteTestCommandRouter(getIrTestCommandsExecuteDelegate(), getHdmiCecTestCommandsExecuteDelegate(), getAustinTestCommandsExecuteDelegate()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DuckModeManager getDuckModeManager() {
    return duckModeManagerProvider.get();
  }

  @Override
  public DirectiveHandler getChannelChangeDirectiveHandler() {
    // Builds a new change-channel handler by calling the module directly; the TIF channel manager
    // is built as Object and cast to ChannelManager here.
    return Preconditions.checkNotNull(FtveDirectiveHandlingModule.provideChangeChannelDirectiveHandler(provideSimClientManagerProvider.get(), provideMetricsReporterProvider.get(), provideActivityManagerProvider.get(), provideDeviceManagerProvider.get(), provideDeviceControlHandlerProvider.get(), getChannelOverrideRepository(), getProviderFeedBus(), provideUserLocationApiProvider.get(), getContext(), getTvInputManager(), (ChannelManager) getTifChannelManager(), getFireTvDeviceInfo(), provideCevicheEventTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ActivityDirectiveHandler getActivityDirectiveHandler() {
    // Constructs an ActivityDirectiveHandler directly, with a new power-directive success tracker
    // from FtveModule, so each call gets distinct handler and tracker objects.
    return new ActivityDirectiveHandler(provideDeviceControlHandlerProvider.get(), provideGlobalSettingsProvider.get(), provideSimClientManagerProvider.get(), provideMetricsReporterProvider.get(), getProviderFeedBus(), Preconditions.checkNotNull(ftveModule.providePowerDirectiveSuccessTracker(), "Cannot return null from a non-@Nullable @Provides method"), provideCevicheEventTrackerProvider.get());
  }

  @Override
  public DirectiveHandlerDelegate getDirectiveHandlerDelegate() {
    return directiveHandlerDelegateProvider.get();
  }

  @Override
  public SharedPreferences getSharedPreferences() {
    return sharedPreferencesProvider.get();
  }

  @Override
  public DiscoveryDirectiveHandler getDiscoveryDirectiveHandler() {
    // New handler per call sharing the scoped SIM client manager, request service and thread pool,
    // but with its own mapper.
    return new DiscoveryDirectiveHandler(provideSimClientManagerProvider.get(), provideMetricsReporterProvider.get(), smartCloudRequestServiceProvider.get(), provideSmartCloudThreadPoolProvider.get(), getAlexaDiscoveryEndpointMapper(), provideCevicheEventTrackerProvider.get());
  }

  @Override
  public IrManager getIrManager() {
    return irManagerProvider.get();
  }

  @Override
  public SmartCloudSynchronizer getSmartCloudSynchronizer() {
    return smartCloudSynchronizerProvider.get();
  }

  @Override
  public StateProviderSerializer getStateProviderSerializer() {
    return stateProviderSerializerProvider.get();
  }

  @Override
  public PreferencesStorage getPreferencesStorage() {
    return providePreferencesStorageProvider.get();
  }

  @Override
  public DeviceStorage getDeviceStorage() {
    return provideDeviceStoreProvider.get();
  }

  @Override
  public ActivityStorage getActivityStorage() {
    return provideActivityStoreProvider.get();
  }

  @Override
  public AuthenticationProvider getAuthenticationProvider() {
    return provideAuthenticationProvider.get();
  }

  @Override
  public ModeController getModeController() {
    return provideModeControllerProvider.get();
  }

  @Override
  public DualModeManager getDualModeManager() {
    return dualModeManagerProvider.get();
  }

  @Override
  public FeedbackManager getFeedbackManager() {
    return feedbackManagerProvider.get();
  }

  @Override
  public FosApiVolumeExecutor getFosApiVolumeExecutor() {
    return provideFosApiVolumeExecutorProvider.get();
  }

  @Override
  public UserDataSyncJobScheduler getUserDataJob() {
    return provideUserDataJobProvider.get();
  }

  @Override
  public ConnectivitySdkInit getConnectivitySdkInit() {
    // Builds the SDK init each call from the scoped connectivity API, a new pairing listener, new
    // features info and metrics via ConnectivityModule.
    return Preconditions.checkNotNull(connectivityModule.connectivitySdkInit(connectivityManagerApiProvider.get(), getRemoteDevicePairListenerImpl(), getFireTvDeviceFeaturesInfo(), provideMetricsReporterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FireTvInputExecuteProvider getFireTvInputExecuteProvider() {
    // Asks FtveModule for the provider on each call; a null result throws.
    return Preconditions.checkNotNull(ftveModule.provideFireTvInputExecuteProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Fills forty test-service fields. Most are scoped singletons; the feed bus, LED manager,
   * mapper, cloud proxy, router, Austin tester and ZTS manager are built fresh, and FindMy is
   * lazy.
   */
  private DeviceControlTestService injectDeviceControlTestService(DeviceControlTestService instance) {
    DeviceControlTestService_MembersInjector.injectDeviceManager(instance, provideDeviceManagerProvider.get());
    DeviceControlTestService_MembersInjector.injectActivityManager(instance, provideActivityManagerProvider.get());
    DeviceControlTestService_MembersInjector.injectPreferencesStorage(instance, providePreferencesStorageProvider.get());
    DeviceControlTestService_MembersInjector.injectDualModeManager(instance, dualModeManagerProvider.get());
    DeviceControlTestService_MembersInjector.injectFeedBus(instance, getProviderFeedBus());
    DeviceControlTestService_MembersInjector.injectLedManager(instance, getLedManager());
    DeviceControlTestService_MembersInjector.injectIrLearner(instance, providesIrLearnerProvider.get());
    DeviceControlTestService_MembersInjector.injectDeviceControlHandler(instance, provideDeviceControlHandlerProvider.get());
    DeviceControlTestService_MembersInjector.injectSimClientManager(instance, provideSimClientManagerProvider.get());
    DeviceControlTestService_MembersInjector.injectAlexaDiscoveryEndpointMapper(instance, getAlexaDiscoveryEndpointMapper());
    DeviceControlTestService_MembersInjector.injectSmartCloudRequestService(instance, smartCloudRequestServiceProvider.get());
    DeviceControlTestService_MembersInjector.injectSmartCloudSynchronizer(instance, smartCloudSynchronizerProvider.get());
    DeviceControlTestService_MembersInjector.injectCleanupConfigurationHandler(instance, cleanupConfigurationHandlerProvider.get());
    DeviceControlTestService_MembersInjector.injectKeyPressReceiver(instance, keyPressReceiverProvider.get());
    DeviceControlTestService_MembersInjector.injectGlobalSettings(instance, provideGlobalSettingsProvider.get());
    DeviceControlTestService_MembersInjector.injectRemoteBlasterSync(instance, provideRemoteBlasterSyncProvider.get());
    DeviceControlTestService_MembersInjector.injectRemoteConfigurationManager(instance, providesRemoteConfigurationManagerProvider.get());
    DeviceControlTestService_MembersInjector.injectCapabilityListenerManager(instance, provideCapabilityListenerManagerProvider.get());
    DeviceControlTestService_MembersInjector.injectIrBlaster(instance, provideIrBlasterProvider.get());
    // This proxy comes from getCloudApiProxy, so it is a different object from the one the API
    // service lazily gets from provideCloudApiProxyProvider.
    DeviceControlTestService_MembersInjector.injectCloudApiProxy(instance, getCloudApiProxy());
    DeviceControlTestService_MembersInjector.injectDiscoveryManager(instance, discoveryManagerProvider.get());
    DeviceControlTestService_MembersInjector.injectHdmiCecApi(instance, provideHdmiCecApiProvider.get());
    DeviceControlTestService_MembersInjector.injectPowerManagerApi(instance, providePowerManagerWrapperProvider.get());
    DeviceControlTestService_MembersInjector.injectFeedbackManager(instance, feedbackManagerProvider.get());
    DeviceControlTestService_MembersInjector.injectSelfAddressTracker(instance, selfAddressTrackerProvider.get());
    DeviceControlTestService_MembersInjector.injectScreenStateProviderManager(instance, screenStateProviderManagerProvider.get());
    DeviceControlTestService_MembersInjector.injectDeviceStateProviderManager(instance, deviceStateProviderManagerProvider.get());
    DeviceControlTestService_MembersInjector.injectAuthenticationProvider(instance, provideAuthenticationProvider.get());
    DeviceControlTestService_MembersInjector.injectModeController(instance, provideModeControllerProvider.get());
    DeviceControlTestService_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    DeviceControlTestService_MembersInjector.injectStateDetectionReliabilityRepository(instance, provideStateDetectionReliabilityRepositoryProvider.get());
    DeviceControlTestService_MembersInjector.injectTestingIrProtocolsCache(instance, provideTestingIrProtocolsCacheProvider.get());
    DeviceControlTestService_MembersInjector.injectExecuteTestCommandRouter(instance, getExecuteTestCommandRouter());
    DeviceControlTestService_MembersInjector.injectAustinTester(instance, getAustinTester());
    DeviceControlTestService_MembersInjector.injectMicButtonTracker(instance, provideMicButtonTrackerProvider.get());
    // This ZTS manager and its triggers are separate from the ones built for the API service.
    DeviceControlTestService_MembersInjector.injectZtsManager(instance, getZtsManager());
    DeviceControlTestService_MembersInjector.injectCecDataStore(instance, provideCecDataStoreProvider.get());
    DeviceControlTestService_MembersInjector.injectAutomaticCecScanner(instance, automaticCecScannerProvider.get());
    DeviceControlTestService_MembersInjector.injectLazyFindMy(instance, DoubleCheck.lazy(provideFindMyApiProvider));
    DeviceControlTestService_MembersInjector.injectInputPreferenceManager(instance, provideInputPreferenceManagerProvider.get());
    return instance;
  }

  /**
   * Gives the content provider the scoped database helper, which applies the 6-to-7 and 7-to-8
   * migrations it was created with.
   */
  private DeviceControlContentProvider injectDeviceControlContentProvider(
      DeviceControlContentProvider instance) {
    DeviceControlContentProvider_MembersInjector.injectDbHelper(instance, provideIrDbHelperProvider.get());
    return instance;
  }


    /**
     * Nearly every dependency is injected as a DoubleCheck.lazy, so the service only builds what
     * it uses. A Lazy over a scoped provider still yields the shared singleton; over an unscoped
     * one, it keeps the first instance it builds.
     */
    private DeviceControlApiService injectDeviceControlApiService(DeviceControlApiService deviceControlApiService) {
        DeviceControlApiService_MembersInjector.injectHomePressedListener(deviceControlApiService, DoubleCheck.lazy(homePressReceiverProvider));
        DeviceControlApiService_MembersInjector.injectDeviceManager(deviceControlApiService, DoubleCheck.lazy(provideDeviceManagerProvider));
        DeviceControlApiService_MembersInjector.injectActivityManager(deviceControlApiService, DoubleCheck.lazy(provideActivityManagerProvider));
        DeviceControlApiService_MembersInjector.injectPreferencesStorage(deviceControlApiService, DoubleCheck.lazy(providePreferencesStorageProvider));
        DeviceControlApiService_MembersInjector.injectDeviceStorage(deviceControlApiService, DoubleCheck.lazy(provideDeviceStoreProvider));
        DeviceControlApiService_MembersInjector.injectDiscoveryManager(deviceControlApiService, DoubleCheck.lazy(discoveryManagerProvider));
        DeviceControlApiService_MembersInjector.injectDualModeManager(deviceControlApiService, DoubleCheck.lazy(dualModeManagerProvider));
        // These three receivers come from factories created inline, so each injected service gets
        // its own receivers once the Lazy resolves.
        DeviceControlApiService_MembersInjector.injectHdmiStateReceiver(deviceControlApiService, DoubleCheck.lazy(HdmiStateReceiver_Factory.create()));
        DeviceControlApiService_MembersInjector.injectScreenSaverReceiver(deviceControlApiService, DoubleCheck.lazy(ScreenSaverReceiver_Factory.create()));
        DeviceControlApiService_MembersInjector.injectWakeLockReceiver(deviceControlApiService, DoubleCheck.lazy(WakeLockReceiver_Factory.create()));
        DeviceControlApiService_MembersInjector.injectTyStateReceiver(deviceControlApiService, DoubleCheck.lazy(tyStateReceiverProvider));
        DeviceControlApiService_MembersInjector.injectRemoteBlasterRequestReceiver(deviceControlApiService, DoubleCheck.lazy(remoteBlasterRequestReceiverProvider));
        DeviceControlApiService_MembersInjector.injectFeedbackManager(deviceControlApiService, DoubleCheck.lazy(feedbackManagerProvider));
        DeviceControlApiService_MembersInjector.injectFeedBus(deviceControlApiService, DoubleCheck.lazy(provideProviderFeedBusProvider));
        DeviceControlApiService_MembersInjector.injectMetrics(deviceControlApiService, DoubleCheck.lazy(provideMetricsReporterProvider));
        DeviceControlApiService_MembersInjector.injectIrLearner(deviceControlApiService, DoubleCheck.lazy(providesIrLearnerProvider));
        DeviceControlApiService_MembersInjector.injectDeviceControlHandler(deviceControlApiService, DoubleCheck.lazy(provideDeviceControlHandlerProvider));
        DeviceControlApiService_MembersInjector.injectHomePressHandler(deviceControlApiService, DoubleCheck.lazy(provideHomePressHandlerProvider));
        DeviceControlApiService_MembersInjector.injectDeviceControlState(deviceControlApiService, DoubleCheck.lazy(deviceControlStateProvider));
        DeviceControlApiService_MembersInjector.injectDisplayStatusReceiver(deviceControlApiService, DoubleCheck.lazy(displayStatusReceiverProvider));
        DeviceControlApiService_MembersInjector.injectTvPowerStatusReceiver(deviceControlApiService, DoubleCheck.lazy(tvPowerStatusReceiverProvider));
        DeviceControlApiService_MembersInjector.injectDualModeChangeReceiver(deviceControlApiService, DoubleCheck.lazy(dualModeChangeReceiverProvider));
        DeviceControlApiService_MembersInjector.injectRemoteBlasterSync(deviceControlApiService, DoubleCheck.lazy(provideRemoteBlasterSyncProvider));
        DeviceControlApiService_MembersInjector.injectKeyPressReceiver(deviceControlApiService, DoubleCheck.lazy(keyPressReceiverProvider));
        DeviceControlApiService_MembersInjector.injectSignalDebouncerManager(deviceControlApiService, DoubleCheck.lazy(provideSignalDebouncerManagerProvider));
        DeviceControlApiService_MembersInjector.injectCleanupConfigurationHandler(deviceControlApiService, DoubleCheck.lazy(cleanupConfigurationHandlerProvider));
        DeviceControlApiService_MembersInjector.injectArcusManager(deviceControlApiService, DoubleCheck.lazy(providesRemoteConfigurationManagerProvider));
        DeviceControlApiService_MembersInjector.injectDeviceInfo(deviceControlApiService, DoubleCheck.lazy(provideDeviceInfoProvider));
        DeviceControlApiService_MembersInjector.injectCapabilityListenerManager(deviceControlApiService, DoubleCheck.lazy(provideCapabilityListenerManagerProvider));
        DeviceControlApiService_MembersInjector.injectRemoteStatusTracker(deviceControlApiService, DoubleCheck.lazy(provideRemoteStatusTrackerProvider));
        DeviceControlApiService_MembersInjector.injectGlobalSettings(deviceControlApiService, DoubleCheck.lazy(provideGlobalSettingsProvider));
        DeviceControlApiService_MembersInjector.injectReportHdmiStateOnModeChange(deviceControlApiService, DoubleCheck.lazy(reportHdmiStateOnModeChangeProvider));
        DeviceControlApiService_MembersInjector.injectEventsHandlerManager(deviceControlApiService, DoubleCheck.lazy(provideFtveHandlerProvider));
        DeviceControlApiService_MembersInjector.injectConnectivityChangeReceiver(deviceControlApiService, DoubleCheck.lazy(provideConnectivityChangeReceiverProvider));
        DeviceControlApiService_MembersInjector.injectCloudApiProxy(deviceControlApiService, DoubleCheck.lazy(provideCloudApiProxyProvider));
        DeviceControlApiService_MembersInjector.injectHdmiCecApi(deviceControlApiService, DoubleCheck.lazy(provideHdmiCecApiProvider));
        DeviceControlApiService_MembersInjector.injectDirectiveSuccessTracker(deviceControlApiService, DoubleCheck.lazy(providePowerDirectiveSuccessTrackerProvider));
        DeviceControlApiService_MembersInjector.injectFeatureFlagProcessor(deviceControlApiService, DoubleCheck.lazy(featureFlagProcessorProvider));
        DeviceControlApiService_MembersInjector.injectNotificationManager(deviceControlApiService, DoubleCheck.lazy(provideDcsNotificationManagerProvider));
        DeviceControlApiService_MembersInjector.injectBluetoothProfileReceiver(deviceControlApiService, DoubleCheck.lazy(bluetoothProfileStateReceiverProvider));
        DeviceControlApiService_MembersInjector.injectBluetoothPairReceiver(deviceControlApiService, DoubleCheck.lazy(bluetoothPairReceiverProvider));
        DeviceControlApiService_MembersInjector.injectFireTvDeviceFeaturesInfo(deviceControlApiService, DoubleCheck.lazy(fireTvDeviceFeaturesInfoProvider));
        DeviceControlApiService_MembersInjector.injectAccountRegistrationReceiver(deviceControlApiService, DoubleCheck.lazy(accountRegistrationReceiverProvider));
        // These three are resolved eagerly, unlike the rest: the automatic scanner is the shared
        // singleton, while the ZTS manager and ZTS metrics manager are built new for this service.
        DeviceControlApiService_MembersInjector.injectAutomaticCecScanner(deviceControlApiService, automaticCecScannerProvider.get());
        DeviceControlApiService_MembersInjector.injectZtsManager(deviceControlApiService, getZtsManager());
        DeviceControlApiService_MembersInjector.injectZtsMetricsManager(deviceControlApiService, getZtsMetricsManager());
        DeviceControlApiService_MembersInjector.injectGetDeviceConnectedToHandler(deviceControlApiService, DoubleCheck.lazy(provideHandlerProvider));
        DeviceControlApiService_MembersInjector.injectAndroidFactory(deviceControlApiService, DoubleCheck.lazy(provideAndroidFactoryProvider));
        DeviceControlApiService_MembersInjector.injectDashReplenishmentsLazy(deviceControlApiService, DoubleCheck.lazy(provideDashReplenishmentsProvider));
        return deviceControlApiService;
    }

    /**
     * Fills the feed bus and the scoped HDCP and HPD signal managers; the HDCP manager is the same
     * one the power-button ZTS trigger uses.
     */
    private HdmiStateIntentService injectHdmiStateIntentService(HdmiStateIntentService hdmiStateIntentService) {
        HdmiStateIntentService_MembersInjector.injectFeedBus(hdmiStateIntentService, getProviderFeedBus());
        HdmiStateIntentService_MembersInjector.injectHdcpStateManager(hdmiStateIntentService, hdcpSignalManagerProvider.get());
        HdmiStateIntentService_MembersInjector.injectHpdStateManager(hdmiStateIntentService, hpdSignalManagerProvider.get());
        return hdmiStateIntentService;
    }

    /**
     * Gives the scheduled sync the shared user-data pool, a new deduplicator and the scoped
     * synchronizers, job scheduler and metrics.
     */
    private UserDataScheduledSync injectUserDataScheduledSync(UserDataScheduledSync userDataScheduledSync) {
        UserDataScheduledSync_MembersInjector.injectThreadPool(userDataScheduledSync, userDataDbThreadPoolProvider.get());
        UserDataScheduledSync_MembersInjector.injectUserDataDeduplicator(userDataScheduledSync, getUserDataDeduplicator());
        UserDataScheduledSync_MembersInjector.injectUserDataSynchronizer(userDataScheduledSync, userDataSynchronizerProvider.get());
        UserDataScheduledSync_MembersInjector.injectSmartCloudSynchronizer(userDataScheduledSync, smartCloudSynchronizerProvider.get());
        UserDataScheduledSync_MembersInjector.injectUserDataSyncJobScheduler(userDataScheduledSync, provideUserDataJobProvider.get());
        UserDataScheduledSync_MembersInjector.injectMetricsReporter(userDataScheduledSync, provideMetricsReporterProvider.get());
        return userDataScheduledSync;
    }

    /**
     * Fills fourteen fields; the self address tracker, context factory and response handler
     * factory are built fresh for each service, and a plain new UplRecorderFactory is supplied.
     */
    private DirectiveService injectDirectiveService(DirectiveService directiveService) {
        DirectiveService_MembersInjector.injectDeviceControlHandler(directiveService, provideDeviceControlHandlerProvider.get());
        DirectiveService_MembersInjector.injectActivityManager(directiveService, provideActivityManagerProvider.get());
        DirectiveService_MembersInjector.injectSerializer(directiveService, serializerProvider.get());
        DirectiveService_MembersInjector.injectDirectiveHandlerDelegate(directiveService, directiveHandlerDelegateProvider.get());
        DirectiveService_MembersInjector.injectMetricsReporter(directiveService, provideMetricsReporterProvider.get());
        DirectiveService_MembersInjector.injectFeedBus(directiveService, getProviderFeedBus());
        DirectiveService_MembersInjector.injectSelfAddressTracker(directiveService, getSelfAddressTracker());
        DirectiveService_MembersInjector.injectFireTvDeviceInfo(directiveService, provideDeviceInfoProvider.get());
        DirectiveService_MembersInjector.injectMicButtonTracker(directiveService, provideMicButtonTrackerProvider.get());
        DirectiveService_MembersInjector.injectUplRecorderFactory(directiveService, new UplRecorderFactory());
        DirectiveService_MembersInjector.injectDirectiveHandlingContextFactory(directiveService, getDirectiveHandlingContextFactory());
        DirectiveService_MembersInjector.injectDirectiveUnpacker(directiveService, directiveUnpackerProvider.get());
        DirectiveService_MembersInjector.injectModeListenerManager(directiveService, modeListenerManagerProvider.get());
        DirectiveService_MembersInjector.injectResponseHandlerFactory(directiveService, getResponseHandlerFactory());
        return directiveService;
    }

    /**
     * PatchManager and the patches field receive the same scoped list, so the manager and the
     * service agree on which patches exist.
     */
    private PatchService injectPatchService(PatchService patchService) {
        PatchService_MembersInjector.injectPatchManager(patchService, getPatchManager());
        PatchService_MembersInjector.injectPatches(patchService, versionPatchesProvider.get());
        PatchService_MembersInjector.injectThreadPool(patchService, getNamedExecutorService());
        return patchService;
    }

    /**
     * Uses the same four inputs as getZtsMetricsManager, including a new CecDeviceInfoStore and
     * JobScheduler.
     */
    private ZtsMetricsManager.ForceSync injectForceSync(ZtsMetricsManager.ForceSync forceSync) {
        ZtsMetricsManager_ForceSync_MembersInjector.injectCecDeviceInfoStore(forceSync, getCecDeviceInfoStore());
        ZtsMetricsManager_ForceSync_MembersInjector.injectJobScheduler(forceSync, getJobScheduler());
        ZtsMetricsManager_ForceSync_MembersInjector.injectRemoteConfigurationManager(forceSync, providesRemoteConfigurationManagerProvider.get());
        ZtsMetricsManager_ForceSync_MembersInjector.injectContext(forceSync, getContext());
        return forceSync;
    }


  /**
   * Gives the receiver the scoped IR extender state updater, the same one the boot-time extender
   * listener uses.
   */
  private TyStateReceiver injectTyStateReceiver(TyStateReceiver receiver) {
    TyStateReceiver_MembersInjector.injectIrExtenderStateUpdater(receiver, provideIrExtenderStateUpdaterProvider.get());
    return receiver;
  }

  /**
   * Fills the scoped activity manager, remote status tracker and remote blaster sync.
   */
  private ResetInputReceiver injectResetInputReceiver(ResetInputReceiver receiver) {
    ResetInputReceiver_MembersInjector.injectActivityManager(receiver, provideActivityManagerProvider.get());
    ResetInputReceiver_MembersInjector.injectRemoteStatusTracker(receiver, provideRemoteStatusTrackerProvider.get());
    ResetInputReceiver_MembersInjector.injectRemoteBlasterSync(receiver, provideRemoteBlasterSyncProvider.get());
    return receiver;
  }

  /**
   * Supplies the scoped ActiveSourceCheckIn built on the CEC API.
   */
  private ActiveSourceFeedbackReceiver injectActiveSourceFeedbackReceiver(ActiveSourceFeedbackReceiver receiver) {
    ActiveSourceFeedbackReceiver_MembersInjector.injectActiveSourceCheckIn(receiver, activeSourceCheckInProvider.get());
    return receiver;
  }

  /**
   * Fills the same four scoped objects as the factory path for this receiver.
   */
  private RemoteBlasterRequestReceiver injectRemoteBlasterRequestReceiver(RemoteBlasterRequestReceiver receiver) {
    RemoteBlasterRequestReceiver_MembersInjector.injectRemoteBlasterSync(receiver, provideRemoteBlasterSyncProvider.get());
    RemoteBlasterRequestReceiver_MembersInjector.injectActivityManager(receiver, provideActivityManagerProvider.get());
    RemoteBlasterRequestReceiver_MembersInjector.injectRemoteStatusTracker(receiver, provideRemoteStatusTrackerProvider.get());
    RemoteBlasterRequestReceiver_MembersInjector.injectActiveActivityChangeTracker(receiver, provideActiveActivityChangeTrackerProvider.get());
    return receiver;
  }

  /**
   * Only the remote status tracker is injected into this callback.
   */
  private RemoteStatusCallback injectRemoteStatusCallback(RemoteStatusCallback callback) {
    RemoteStatusCallback_MembersInjector.injectRemoteStatusTracker(callback, provideRemoteStatusTrackerProvider.get());
    return callback;
  }

  /**
   * The tracker is set through the RemoteStatusCallback injector, as in
   * injectRemoteStatusCallback, and then the sync and active-activity tracker fields are filled.
   */
  private FullSyncCallback injectFullSyncCallback(FullSyncCallback callback) {
    RemoteStatusCallback_MembersInjector.injectRemoteStatusTracker(callback, provideRemoteStatusTrackerProvider.get());
    FullSyncCallback_MembersInjector.injectRemoteBlasterSync(callback, provideRemoteBlasterSyncProvider.get());
    FullSyncCallback_MembersInjector.injectActiveActivityChangeTracker(callback, provideActiveActivityChangeTrackerProvider.get());
    return callback;
  }

  /**
   * Fills the scoped Austin director and DeviceManager.
   */
  private AustinService injectAustinService(AustinService service) {
    AustinService_MembersInjector.injectAustinDirector(service, provideAustinDirectorProvider.get());
    AustinService_MembersInjector.injectDeviceManager(service, provideDeviceManagerProvider.get());
    return service;
  }

  /**
   * The after-boot sync is lazy, so it is only built when the service first uses it; the
   * configurator, extender listener and activity change listener come from helpers.
   */
  private BootCompleteIntentService injectBootCompleteIntentService(BootCompleteIntentService service) {
    BootCompleteIntentService_MembersInjector.injectListener(service, getActivityManagerConfigurator());
    BootCompleteIntentService_MembersInjector.injectMetricsReporter(service, provideMetricsReporterProvider.get());
    BootCompleteIntentService_MembersInjector.injectBootCompleteTracker(service, bootCompleteTrackerProvider.get());
    BootCompleteIntentService_MembersInjector.injectConnectivityManagerApi(service, connectivityManagerApiProvider.get());
    BootCompleteIntentService_MembersInjector.injectRemoteBlasterAfterBootSyncLazy(service, DoubleCheck.lazy(remoteBlasterAfterBootSyncProvider));
    BootCompleteIntentService_MembersInjector.injectConsumerIrTransmitter(service, provideConsumerIrTransmitterProvider.get());
    BootCompleteIntentService_MembersInjector.injectIrExtenderConnectionStateListener(service, getIrExtenderConnectionStateListener());
    BootCompleteIntentService_MembersInjector.injectActivityChangeListener(service, getActivityChangeListener());
    return service;
  }

  /**
   * Only the feed bus is injected.
   */
  private ScreenOnIntentService injectScreenOnIntentService(ScreenOnIntentService service) {
    ScreenOnIntentService_MembersInjector.injectFeedBus(service, getProviderFeedBus());
    return service;
  }

  /**
   * The executor and provider configuration are built new per service; the channel synchronizer is
   * scoped.
   */
  private TifChannelsJobService injectTifChannelsJobService(TifChannelsJobService service) {
    TifChannelsJobService_MembersInjector.injectExecutorService(service, getNamedExecutorService2());
    TifChannelsJobService_MembersInjector.injectTifChannelSynchronizer(service, tifChannelSynchronizerProvider.get());
    TifChannelsJobService_MembersInjector.injectContext(service, getContext());
    TifChannelsJobService_MembersInjector.injectProviderConfigProvider(service, getProviderConfigurationProvider());
    return service;
  }

  /**
   * The channel manager is built as Object and cast to ChannelManager; the wrapper service,
   * configuration provider and TV input manager wrapper are new per injection.
   */
  private StbTvInputService injectStbTvInputService(StbTvInputService service) {
    StbTvInputService_MembersInjector.injectChannelManager(service, (ChannelManager) getTifChannelManager());
    StbTvInputService_MembersInjector.injectDcsTvInputApiService(service, getDcsTvInputWrapperService());
    StbTvInputService_MembersInjector.injectProviderConfigurationProvider(service, getProviderConfigurationProvider());
    StbTvInputService_MembersInjector.injectTvInputManagerWrapper(service, getTvInputManagerWrapper());
    StbTvInputService_MembersInjector.injectFeedBus(service, getProviderFeedBus());
    StbTvInputService_MembersInjector.injectIrTransmitter(service, provideConsumerIrTransmitterProvider.get());
    StbTvInputService_MembersInjector.injectNotificationManager(service, provideDcsNotificationManagerProvider.get());
    StbTvInputService_MembersInjector.injectMetricsReporter(service, provideMetricsReporterProvider.get());
    return service;
  }

  /**
   * Wires the application with a worker factory whose user location manager stays lazy until a
   * worker needs it.
   */
  private DeviceControlApplication injectDeviceControlApplication(DeviceControlApplication application) {
    DeviceControlApplication_MembersInjector.injectWorkerFactory(application, getDcWorkerFactory());
    DeviceControlApplication_MembersInjector.injectMetricsReporter(application, provideMetricsReporterProvider.get());
    DeviceControlApplication_MembersInjector.injectStbSetupActivityManager(application, getStbSetupActivityManager());
    DeviceControlApplication_MembersInjector.injectEquipmentControlVisibilityManager(application, getEquipmentControlVisibilityManager());
    return application;
  }

  /**
   * Only the scoped activity manager is injected.
   */
  private ChannelGuideLongPressReceiver injectChannelGuideLongPressReceiver(ChannelGuideLongPressReceiver receiver) {
    ChannelGuideLongPressReceiver_MembersInjector.injectActivityManager(receiver, provideActivityManagerProvider.get());
    return receiver;
  }

  /**
   * Each receiver gets a new DownChannelProcessor with its own set of operation handlers.
   */
  private ServiceToDeviceMessagingReceiver injectServiceToDeviceMessagingReceiver(ServiceToDeviceMessagingReceiver receiver) {
    ServiceToDeviceMessagingReceiver_MembersInjector.injectDownChannelProcessor(receiver, getDownChannelProcessor());
    return receiver;
  }

  /**
   * Fills the scoped user-data job scheduler and the locale-changed callback manager shared with
   * the remote-battery replenishment.
   */
  private LocaleLanguageReceiver injectLocaleLanguageReceiver(LocaleLanguageReceiver receiver) {
    LocaleLanguageReceiver_MembersInjector.injectUserDataSyncJobScheduler(receiver, provideUserDataJobProvider.get());
    LocaleLanguageReceiver_MembersInjector.injectLocaleChangedCallbackManager(receiver, localeChangedCallbackManagerProvider.get());
    return receiver;
  }

  /**
   * Fills the mic button tracker, feed bus and a directly built instant-sync scheduler.
   */
  private DeviceControlTestServiceProduction injectDeviceControlTestServiceProduction(DeviceControlTestServiceProduction production) {
    DeviceControlTestServiceProduction_MembersInjector.injectMicButtonTracker(production, provideMicButtonTrackerProvider.get());
    DeviceControlTestServiceProduction_MembersInjector.injectProviderFeedBus(production, getProviderFeedBus());
    DeviceControlTestServiceProduction_MembersInjector.injectUserDataInstantSyncScheduler(production, getUserDataInstantSyncScheduler());
    return production;
  }

  /**
   * Fills a new lineup executor and the scoped live TV synchronizer.
   */
  private LiveTvSyncJobService injectLiveTvSyncJobService(LiveTvSyncJobService service) {
    LiveTvSyncJobService_MembersInjector.injectExecutorService(service, getNamedExecutorService3());
    LiveTvSyncJobService_MembersInjector.injectLiveTvSynchronizer(service, liveTvSynchronizerProvider.get());
    return service;
  }

  /**
   * Shares the user-data database pool and builds a new input-activities creator and lineup
   * scheduler for the service.
   */
  private RecoveryJobService injectRecoveryJobService(RecoveryJobService service) {
    RecoveryJobService_MembersInjector.injectExecutorService(service, userDataDbThreadPoolProvider.get());
    RecoveryJobService_MembersInjector.injectFtveInputActivitiesCreator(service, getFtveInputActivitiesCreator());
    RecoveryJobService_MembersInjector.injectUserDataSyncJobScheduler(service, provideUserDataJobProvider.get());
    RecoveryJobService_MembersInjector.injectMetricsReporter(service, provideMetricsReporterProvider.get());
    RecoveryJobService_MembersInjector.injectSharedPreferences(service, sharedPreferencesProvider.get());
    RecoveryJobService_MembersInjector.injectBootCompleteTracker(service, bootCompleteTrackerProvider.get());
    RecoveryJobService_MembersInjector.injectUserLocationApi(service, provideUserLocationApiProvider.get());
    RecoveryJobService_MembersInjector.injectLiveTvSyncJobScheduler(service, getLiveTvSyncJobScheduler());
    return service;
  }

  /**
   * Fills a new shared-style executor, the scoped request service, metrics and a new
   * FireTvDeviceInfo.
   */
  private LocationReportJobService injectLocationReportJobService(LocationReportJobService service) {
    LocationReportJobService_MembersInjector.injectExecutorService(service, getNamedExecutorService4());
    LocationReportJobService_MembersInjector.injectSmartCloudRequestService(service, smartCloudRequestServiceProvider.get());
    LocationReportJobService_MembersInjector.injectMetricsReporter(service, provideMetricsReporterProvider.get());
    LocationReportJobService_MembersInjector.injectFireTvDeviceInfo(service, getFireTvDeviceInfo());
    return service;
  }

  /**
   * Fills the activity manager, the shared execution-request sync and the scoped onboarding
   * listener.
   */
  private ScreenChangingStateIntentService injectScreenChangingStateIntentService(ScreenChangingStateIntentService service) {
    ScreenChangingStateIntentService_MembersInjector.injectActivityManager(service, provideActivityManagerProvider.get());
    ScreenChangingStateIntentService_MembersInjector.injectActivateExecutionRequestSync(service, activateExecutionRequestSyncProvider.get());
    ScreenChangingStateIntentService_MembersInjector.injectOnboardingListener(service, provideOnboardingListenerProvider.get());
    return service;
  }

  /**
   * The battery tracker, scheduler and DART controller are new per service; the Alexa context
   * client and SharedPreferences are scoped.
   */
  private PeriodicBatteryLevelReportJobService injectPeriodicBatteryLevelReportJobService(PeriodicBatteryLevelReportJobService service) {
    PeriodicBatteryLevelReportJobService_MembersInjector.injectRemoteBatteryLevelTracker(service, getRemoteBatteryLevelTracker());
    PeriodicBatteryLevelReportJobService_MembersInjector.injectAlexaContextClient(service, provideAlexaContextClientProvider.get());
    PeriodicBatteryLevelReportJobService_MembersInjector.injectScheduler(service, getPeriodicBatteryLevelReportJobScheduler());
    PeriodicBatteryLevelReportJobService_MembersInjector.injectMetricsReporter(service, provideMetricsReporterProvider.get());
    PeriodicBatteryLevelReportJobService_MembersInjector.injectSharedPreferences(service, sharedPreferencesProvider.get());
    PeriodicBatteryLevelReportJobService_MembersInjector.injectDartFeatureSupportController(service, getDartFeatureSupportController());
    return service;
  }

  /**
   * Gives the service a new registered-event handler built over a new default TV generator.
   */
  private AmazonInputsService injectAmazonInputsService(AmazonInputsService service) {
    AmazonInputsService_MembersInjector.injectAmazonInputsRegisteredEventHandler(service, getAmazonInputsRegisteredEventHandler());
    return service;
  }

  /**
   * Sets the Context field that FireTvDeviceInfo's constructor does not receive.
   */
  private FireTvDeviceInfo injectFireTvDeviceInfo(FireTvDeviceInfo info) {
    FireTvDeviceInfo_MembersInjector.injectContext(info, getContext());
    return info;
  }

  @Override
  public void inject(HdmiCecProtocol hdmiCecProtocol) {
  }

  @Override
  public void inject(IrExecutorProxy irExecutorProxy) {
  }

  @Override
  public void inject(RemoteBlasterExecutorProxy remoteBlasterExecutorProxy) {
  }

  @Override
  public void inject(RemoteBlasterExecutor remoteBlasterExecutor) {
  }

  /**
   * Collects module instances before construction; every setter rejects null through checkNotNull,
   * and build supplies default instances for every module except DeviceControlModule.
   */
  public static final class Builder {
    /**
     * Optional; build creates a default FtveModule when this is unset.
     */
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

    /**
     * Required: build throws IllegalStateException if this is still null.
     */
    private DeviceControlModule deviceControlModule;

    private MetricsModule metricsModule;

    private FtveLedModule ftveLedModule;

    private DashReplenishmentModule dashReplenishmentModule;

    private FtveRemotePressModule ftveRemotePressModule;

    private FtveCapabilityModule ftveCapabilityModule;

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

    /**
     * Checks the required DeviceControlModule first, then fills each missing optional module with
     * a default instance before constructing the component.
     */
    public FtveDeviceControlComponent build() {
      // Fails fast, naming the missing module class, because most providers need
      // DeviceControlModule.
      if (deviceControlModule == null) {
        throw new IllegalStateException(DeviceControlModule.class.getCanonicalName() + " must be set");
      }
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
      // All modules are non-null at this point, which the initializer passes rely on when they
      // read builder fields.
      return new DaggerFtveDeviceControlComponent(this);
    }

    public Builder ftveModule(FtveModule ftveModule) {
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

    /**
     * Setting this is mandatory before build().
     */
    public Builder deviceControlModule(DeviceControlModule deviceControlModule) {
      this.deviceControlModule = Preconditions.checkNotNull(deviceControlModule);
      return this;
    }

    /**
     * MetricsModule is read only during initialize, so the component keeps no field for it.
     */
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
