/*
 * Builds and holds the object graph for the audio device-control app. A Builder collects module
 * instances, and the private constructor runs four initialize steps that only link Provider
 * objects together. The public getters and inject methods then pull instances from those providers
 * when asked. Providers wrapped in DoubleCheck keep one instance per component, SingleCheck ones
 * cache without full locking, and bare factories build a new object on every get. Two dependency
 * cycles, around the device manager and the remote blaster sync, are closed with DelegateFactory
 * placeholders. The private get methods build their results on every call instead of caching them
 * in a field.
 */
package com.amazon.tv.devicecontrol.dagger;

import static dagger.internal.Preconditions.checkNotNull;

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
import com.amazon.android.hardware.input.AmazonInputManager;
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
import com.amazon.tv.devicecontrol.cec.wakeupdisplay.WakeUpDisplayHandler;
import com.amazon.tv.devicecontrol.cec.wakeupdisplay.WakeUpDisplayHandler_Factory;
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
import com.amazon.tv.devicecontrol.device.FtvAudioDeviceFactory;
import com.amazon.tv.devicecontrol.device.FtvAudioDeviceFactory_Factory;
import com.amazon.tv.devicecontrol.device.powercontroltable.PowerControlManager;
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
import com.amazon.tv.devicecontrol.fos.InputManagerApi;
import com.amazon.tv.devicecontrol.fos.InputPreferenceManager;
import com.amazon.tv.devicecontrol.fos.InputSwitchManagerApi;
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
import com.amazon.tv.devicecontrol.hdmicec.CecDeviceMonitor;
import com.amazon.tv.devicecontrol.hdmicec.CecDeviceMonitor_Factory;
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
import com.amazon.tv.devicecontrol.managers.FtvAudioActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.FtvAudioActivityManagerConfigurator_Factory;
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
import com.amazon.tv.devicecontrol.managers.SignalDebouncerManager;
import com.amazon.tv.devicecontrol.managers.SignalDebouncerManager_Factory;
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
import com.amazon.tv.devicecontrol.managers.listener.DefaultActivityChangeListener;
import com.amazon.tv.devicecontrol.managers.listener.DefaultActivityChangeListener_Factory;
import com.amazon.tv.devicecontrol.managers.listener.DefaultAudioSetupFlowListener_Factory;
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
import com.amazon.tv.devicecontrol.receivers.HdmiStateIntentService;
import com.amazon.tv.devicecontrol.receivers.HdmiStateIntentService_MembersInjector;
import com.amazon.tv.devicecontrol.receivers.HdmiStateReceiver_Factory;
import com.amazon.tv.devicecontrol.receivers.HomePressReceiver;
import com.amazon.tv.devicecontrol.receivers.HomePressReceiver_Factory;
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
import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.FtvAudioRemoteButtonPressHandlerResolver_Factory;
import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.RemoteButtonPressHandlerResolver;
import com.amazon.tv.devicecontrol.remoteblaster.callback.FullSyncCallback;
import com.amazon.tv.devicecontrol.remoteblaster.callback.FullSyncCallback_MembersInjector;
import com.amazon.tv.devicecontrol.remoteblaster.callback.RemoteStatusCallback;
import com.amazon.tv.devicecontrol.remoteblaster.callback.RemoteStatusCallback_MembersInjector;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyPressHandler;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyRelayedBlastRegistry;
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
import com.amazon.tv.devicecontrol.userdata.FtvAudioAlexaDiscoveryEndpointMapper;
import com.amazon.tv.devicecontrol.userdata.FtvAudioAlexaDiscoveryEndpointMapper_Factory;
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
 * The constructor is private, so builder().build() is the only way to get an instance. Several
 * module fields below are copied from the Builder partway through the initialize steps. Any
 * private get method that reads one of those fields must run only after construction has finished;
 * until then the field is still null.
 */
public final class DaggerFtvAudioDeviceControlComponent implements FtvAudioDeviceControlComponent {
  /**
   * Unscoped wrapper around the module's context method, so each get asks the module again. Most
   * system-service, storage and job-info providers are built from it, which is why it is the first
   * field set in initialize.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Cached processor built from the mode provider manager. It is assigned near the end of
   * initialize4 and only getArcusSyncEventProcessor reads it.
   */
  private Provider<ArcusSyncEventProcessor> provideArcusSyncEventProcessorProvider;

  /**
   * One IR storage instance per component. Remote blaster sync, IR manager, device dependencies,
   * the protocol factory lazies and getIrDeviceProfileProvider all read this same provider, so a
   * write through one of them is seen by the others.
   */
  private Provider<IrStorageContract> provideIrStorageProvider;

  /**
   * Single Retrofit instance built from the cached OkHttp client and the URL provider. The IR,
   * emitters, onboarding and provider service interfaces are all created from it, so they share
   * one HTTP client, its interceptors and its base URL choice.
   */
  private Provider<Retrofit> provideIrRetrofitProvider;

  /**
   * Cached module wrapper over an unscoped ConsumerIrBlaster factory. The blaster is created on
   * the first get and then shared by IrExecutor and the test service's IR blaster field.
   */
  private Provider<IrBlaster> provideIrBlasterProvider;

  /**
   * Cached transmitter chosen by ftvAudioModule from ConsumerIrTransmitterImpl. The IR blaster
   * chain, BootCompleteIntentService and StbTvInputService all receive this one instance.
   */
  private Provider<ConsumerIrTransmitter> provideConsumerIrTransmitterProvider;

  /**
   * One EventBusWrapper per component. The Oobe listeners, capability tracker, instant blast
   * context, key press handler and feedback processor all take it, so an event posted on it
   * reaches every subscriber built from this graph.
   */
  private Provider<EventBusWrapper> provideInternalEventBusProvider;

  /**
   * Separate cached bus used by the screen, device and mode listener managers of the dual-mode
   * resolver. It is a different instance from the provider feed bus, so events posted on one never
   * appear on the other.
   */
  private Provider<IBus> provideDualModeResolverBusProvider;

  /**
   * Cached director built from preferences, the SIM client manager, a main-thread scheduled
   * executor, the serializer, a time source and metrics. AustinIrExecutor, the emitters manager,
   * AustinService and the test tester all share it.
   */
  private Provider<AustinDirector> provideAustinDirectorProvider;

  /**
   * Unscoped provider of a DeviceConfiguration, assigned in initialize4 and consumed only by the
   * version-30 patch. It is a different type from the DeviceConfigurationProvider held in
   * provideDeviceConfigurationProvider2.
   */
  private Provider<DeviceConfiguration> provideDeviceConfigurationProvider;

  /**
   * Cached factory object. It is handed to the HDMI-CEC API, to each ZtsActivityLauncher, and
   * lazily to the API service, so all three use one instance.
   */
  private Provider<AndroidFactory> provideAndroidFactoryProvider;

  /**
   * Cached DeviceConfigurationProvider returned by getDeviceConfigurationProvider. The trailing 2
   * only keeps the name apart from the DeviceConfiguration field above.
   */
  private Provider<DeviceConfigurationProvider> provideDeviceConfigurationProvider2;

  /**
   * Cached scheduled executor used only by the Austin director. It is not the same provider as
   * provideScheduledExecutorProvider, which is unscoped.
   */
  private Provider<ScheduledExecutorService> provideAndroidMainThreadScheduledExecutorProvider;

  /**
   * Cached system alarm service. provideAlarmManagerApiProvider wraps it on each get, and the
   * result feeds the mode listener debouncer.
   */
  private Provider<AlarmManager> provideAlarmManagerProvider;

  /**
   * Cached ICurrentTimeProvider from DeviceControlModule, used by many collaborators. The separate
   * currentTimeProvider field holds a distinct concrete CurrentTimeProvider, so the graph contains
   * two time-source instances.
   */
  private Provider<ICurrentTimeProvider> provideCurrentTimeProvider;

  /**
   * Unscoped, assigned in initialize3. Each get calls EmitterModule again with the cached service
   * contract, pairing executor, director and authentication. It feeds only the CloudApiProxy
   * provider; getEmittersManager makes the same call directly.
   */
  private Provider<EmittersManager> provideEmittersManagerProvider;

  /**
   * Cached settings object built from context, metrics and the user-data job scheduler. Because it
   * takes the scheduler, building it also builds the scheduler chain.
   */
  private Provider<GlobalSettings> provideGlobalSettingsProvider;

  /**
   * Unscoped; every get calls ftvAudioModule.provideFtvEmbeddedDeviceManager again.
   */
  private Provider<FtvEmbeddedDeviceManager> provideFtvEmbeddedDeviceManagerProvider;

  private Provider<AlarmManagerApi> provideAlarmManagerApiProvider;

  /**
   * Cached executor that joins the Austin director with the notification manager. The protocol
   * factory receives it only through DoubleCheck.lazy, so it is built the first time a protocol
   * needs it.
   */
  private Provider<AustinIrExecutor> provideAustinIrExecutorProvider;

  /**
   * Starts as a DelegateFactory placeholder in initialize and is replaced by the real DoubleCheck
   * provider in initialize2. Providers built in between, such as the capability tracker and the
   * activity manager, keep the placeholder. The placeholder forwards every get to the real cached
   * provider once its delegate is set.
   */
  private Provider<DeviceManager> provideDeviceManagerProvider;

  /**
   * Cached wrapper built from the cached platform input manager and the time source; the provider
   * factory reads input state through it.
   */
  private Provider<InputManagerApi> provideInputManagerWrapperProvider;

  /**
   * Cached DeviceInfo built by DeviceControlModule from the feature-info factory. DirectiveService
   * receives this object in its device-info field, and many patches and handlers read it.
   */
  private Provider<DeviceInfo> provideDeviceInfoProvider;

  /**
   * Unscoped migration helper, fed by an executor from DatabaseModule; only the IR database helper
   * consumes it.
   */
  private Provider<DbMigrationHelper> provideDbMigrationHelperProvider;

  /**
   * Unscoped list built from the 6-to-7 and 7-to-8 migration patches, passed in that order. The IR
   * database helper takes this list.
   */
  private Provider<List<DbMigrationPatch>> provideDbMigrationPatchesProvider;

  /**
   * Each PatchForVersionN provider feeds PatchCollection in ascending N from 2 to 42. Versions 2
   * to 6 and 14 to 16 are cached and the rest are unscoped, but versionPatchesProvider caches the
   * built list, so each patch is normally created once through that list.
   */
  private Provider<PatchForVersion29> patchForVersion29Provider;

  private Provider<PatchForVersion2> patchForVersion2Provider;

  private Provider<PatchForVersion30> patchForVersion30Provider;

  private Provider<PatchForVersion31> patchForVersion31Provider;

  private Provider<PatchForVersion32> patchForVersion32Provider;

  private Provider<PatchForVersion33> patchForVersion33Provider;

  private Provider<PatchForVersion34> patchForVersion34Provider;

  private Provider<PatchForVersion35> patchForVersion35Provider;

  private Provider<PatchForVersion36> patchForVersion36Provider;

  private Provider<PatchForVersion37> patchForVersion37Provider;

  private Provider<PatchForVersion38> patchForVersion38Provider;

  private Provider<PatchForVersion39> patchForVersion39Provider;

  private Provider<PatchForVersion3> patchForVersion3Provider;

  private Provider<PatchForVersion40> patchForVersion40Provider;

  private Provider<PatchForVersion41> patchForVersion41Provider;

  private Provider<PatchForVersion42> patchForVersion42Provider;

  private Provider<PatchForVersion4> patchForVersion4Provider;

  private Provider<PatchForVersion5> patchForVersion5Provider;

  private Provider<PatchForVersion6> patchForVersion6Provider;

  private Provider<PatchForVersion7> patchForVersion7Provider;

  private Provider<PatchForVersion8> patchForVersion8Provider;

  private Provider<PatchForVersion9> patchForVersion9Provider;

  /**
   * Cached repository built from the context and the state provider serializer. Device and
   * activity stores, the provider repository, cleanup, smart cloud sync and several patches share
   * it.
   */
  private Provider<DataStoreRepository> provideDataStoreRepositoryProvider;

  /**
   * Cached activity store that runs on the user-data DB thread pool and the data store repository.
   * It takes an unscoped ActivityConfigurationFix provider and the user-data job scheduler.
   */
  private Provider<ActivityStorage> provideActivityStoreProvider;

  /**
   * Cached device store built from the same thread pool, repository and job scheduler as the
   * activity store; the device manager and IR manager read it.
   */
  private Provider<DeviceStorage> provideDeviceStoreProvider;

  /**
   * Cached activity manager, assigned in initialize2 from fourteen providers. It receives both the
   * device manager placeholder and the remote blaster sync placeholder, because each of those
   * graphs in turn reaches back to the activity manager.
   */
  private Provider<ActivityManager> provideActivityManagerProvider;

  private Provider<ContentResolver> provideContentResolverProvider;

  /**
   * Unscoped; the activity manager's factory takes it, and each get builds a new ActivityFactory.
   */
  private Provider<ActivityFactory> provideActivityFactoryProvider;

  /**
   * Unscoped job scheduler provider. It feeds the user-data job scheduler, the location report,
   * recovery and lineup schedulers, and the battery report scheduler.
   */
  private Provider<JobScheduler> provideJobSchedulerProvider;

  /**
   * Cached debouncer built with a thread factory; the HDCP-up Zts trigger consumes it on each
   * build.
   */
  private Provider<Debouncer> provideDebouncerProvider;

  /**
   * Cached store built over an unscoped ObjectStorage; the get-device-connected handler takes it.
   */
  private Provider<DeviceInfoStore> provideDeviceInfoStoreProvider;

  /**
   * SingleCheck cache: one audio service per component in normal use, without the lock DoubleCheck
   * takes.
   */
  private Provider<AudioManager> provideAudioManagerProvider;

  private Provider<AmazonInputManager> provideAmazonInputManagerProvider;

  /**
   * Cached tracker built from the context and the remote configuration manager. Most directive
   * handlers and the key press receiver take it.
   */
  private Provider<CevicheEventTracker> provideCevicheEventTrackerProvider;

  private Provider<DeviceControlResources> provideDeviceControlResourcesProvider;

  /**
   * Unscoped; each get calls ThreadingModule.provideExecutor again. The weblab client and the
   * get-device-connected handler take it.
   */
  private Provider<ExecutorService> provideExecutorProvider;

  /**
   * Unscoped wrapper that passes the cached FtvAudio configurator through ftvAudioModule on each
   * get.
   */
  private Provider<ActivityManagerConfigurator> provideActivityManagerConfiguratorProvider;

  /**
   * Cached reporter built from metricsModule, the context, local app preferences and the remote
   * configuration manager. A large share of the providers depend on it, so the first object
   * resolved from the graph usually builds this chain.
   */
  private Provider<IMetricsReporter> provideMetricsReporterProvider;

  /**
   * Cached mapper built on the provider feed bus. Both getHdmiDeviceInfoMapper and
   * geHdmiDeviceInfoMapper return this same instance.
   */
  private Provider<HdmiDeviceInfoMapper> provideHdmiDeviceToInfoMapperProvider;

  /**
   * Cached wrapper over the cached HDMI service manager; the mode change approver and
   * getHdmiServiceManagerWrapper use it.
   */
  private Provider<HdmiServiceManagerApi> provideHdmiServiceManagerWrapperProvider;

  private Provider<AmazonHdmiServiceManager> provideHdmiServiceManagerProvider;

  /**
   * Cached CEC agent built from the context. It is the lowest layer under
   * provideHdmiCecApiProvider.
   */
  private Provider<IHdmiCecAgent> provideHdmiCecAgentProvider;

  /**
   * Cached manager built from the feature-info factory, the context and metrics; the activity
   * manager and the test service share it.
   */
  private Provider<InputPreferenceManager> provideInputPreferenceManagerProvider;

  /**
   * Cached configuration manager over preferences and the activity store. Both the activity
   * factory and the device control handler receive it.
   */
  private Provider<InputScrollExecutionConfigurationManager> provideInputScrollExecutionConfigurationManagerProvider;

  /**
   * Cached volume executor. It is built from the SingleCheck audio service, an unscoped scheduled
   * executor and the unscoped Arcus configuration.
   */
  private Provider<FosApiVolumeExecutor> provideFosApiVolumeExecutorProvider;

  /**
   * Cached database helper built from the context, the migration helper and the 6-to-7, 7-to-8
   * patch list. DeviceControlContentProvider is its only consumer.
   */
  private Provider<DeviceControlDatabaseHelper> provideIrDbHelperProvider;

  /**
   * SingleCheck cache of the command spy, shared by device dependencies and getCommandSpy.
   */
  private Provider<CommandSpy> provideCommandSpyProvider;

  /**
   * Unscoped; each get calls ftvAudioModule again. The Fos API executor and the home press handler
   * take it.
   */
  private Provider<CurrentInputNotifier> provideCurrentInputNotifierProvider;

  /**
   * Cached HDMI-CEC API built from the agent, the info mapper, the context and the Android
   * factory. CEC executors, scanners, trackers and test delegates all share it.
   */
  private Provider<HdmiCecApi> provideHdmiCecApiProvider;

  /**
   * Cached tracker shared by the key press receiver, DirectiveService, the directive handling
   * context and the test services.
   */
  private Provider<MicButtonTracker> provideMicButtonTrackerProvider;

  private Provider<ConnectivityChangeReceiver> provideConnectivityChangeReceiverProvider;

  /**
   * Unscoped provider that ftvAudioModule picks from the Ftve multiplier factory; the activity
   * factory takes it.
   */
  private Provider<IrDelayMultiplierProvider> provideIrDelayMultiplierProvider;

  /**
   * Unscoped module wrapper of the cached FtveHandlerManager, typed as EventsHandlerManager for
   * the API service.
   */
  private Provider<EventsHandlerManager> provideFtveHandlerProvider;

  /**
   * Unscoped; each get passes a new FtveHomePressHandler through ftvAudioModule.
   */
  private Provider<HomePressHandler> provideHomePressHandlerProvider;

  private Provider<BluetoothManager> provideBluetoothManagerProvider;

  /**
   * Unscoped; each get calls the module again. Only the Bluetooth profile state receiver takes it.
   */
  private Provider<BluetoothAdapter> provideBluetoothAdapterProvider;

  /**
   * Cached authentication provider built from the context. Networking, weblab, user location,
   * emitters and smart cloud code share this one object.
   */
  private Provider<AuthenticationProvider> provideAuthenticationProvider;

  /**
   * Cached executor over the CEC API and global settings; the activity manager and the device
   * control handler share it.
   */
  private Provider<CecDirectExecutor> provideCecDirectExecutorProvider;

  /**
   * Cached context provider built on the internal event bus; the remote blaster sync takes it.
   */
  private Provider<InstantBlastContextProvider> provideInstantBlastContextProvider;

  /**
   * Unscoped; each get builds a new FtvAudio mapper and passes it through ftvAudioModule.
   */
  private Provider<AlexaDiscoveryEndpointMapper> provideAlexaDiscoveryEndpointMapperProvider;

  /**
   * Unscoped module wrapper over the unscoped FtvAudioDeviceFactory. The cached device manager is
   * its only consumer.
   */
  private Provider<DeviceFactory> provideDeviceFactoryProvider;

  private Provider<AmazonPowerManager> provideAmazonPowerManagerProvider;

  private Provider<AlexaCapabilityClient> provideAlexaCapabilityClientProvider;

  /**
   * Cached store built from an unscoped ObjectStorage, the time source and metrics. The Zts
   * launcher, the Zts manager, the Oobe Zts listener and patch 26 share it.
   */
  private Provider<CecDataStore> provideCecDataStoreProvider;

  /**
   * Cached updater; it runs on the TyState receiver executor and schedules user-data jobs.
   */
  private Provider<IrExtenderStateUpdater> provideIrExtenderStateUpdaterProvider;

  /**
   * Cached executor, used only by SyncUserDataOperationHandler. The fully qualified type is the
   * same ExecutorService as the imported one.
   */
  private Provider<java.util.concurrent.ExecutorService> provideDcosExecutorProvider;

  /**
   * Unscoped; it stays in the graph next to getProtocolFactoryImpl, which builds the same object
   * with explicit lazies.
   */
  private Provider<ProtocolFactoryImpl> protocolFactoryImplProvider;

  /**
   * Unscoped list from DashReplenishmentModule. It is built from the feature-info factory and the
   * cached remote battery item and handed lazily to the API service.
   */
  private Provider<List<DashReplenishment>> provideDashReplenishmentsProvider;

  /**
   * Cached volume-up burst executor. Down uses its own cached field, but both share the cached
   * BurstExecutorManager and draw from the same unscoped scheduled executor provider.
   */
  private Provider<BurstExecutor> provideBurstVolumeUpExecutorProvider;

  private Provider<AlexaContextClient> provideAlexaContextClientProvider;

  private Provider<NotificationManager> provideDcsNotificationManagerProvider;

  private Provider<CecDeviceInfoStore> provideCecDeviceInfoStoreProvider;

  private Provider<CloudApiProxy> provideCloudApiProxyProvider;

  private Provider<LocalAppPreferences> provideLocalAppPreferencesProvider;

  private Provider<BurstExecutor> provideBurstVolumeDownExecutorProvider;

  /**
   * Unscoped; each burst executor's factory takes it on its first creation.
   */
  private Provider<ScheduledExecutorService> provideBurstExecutorScheduledExecutorProvider;

  /**
   * Test command delegates are unscoped; each get asks executeTestCommandsModule again. The router
   * provider combines the IR, HDMI-CEC and Austin delegates.
   */
  private Provider<HdmiCecTestCommandsExecuteDelegate> provideHdmiCecTestCommandsExecuteDelegateProvider;

  private Provider<ExecuteTestCommandRouter> provideExecuteTestCommandRouterProvider;

  private Provider<AustinTestCommandsExecuteDelegate> provideAustinTestCommandsExecuteDelegateProvider;

  private Provider<InputSwitchManagerApi> provideDefaultInputSwitchManagerProvider;

  private Provider<IrTestCommandsExecuteDelegate> provideIrTestCommandsExecuteDelegateProvider;

  /**
   * Unscoped handler built from the IR service, the device info store, an executor, the TV input
   * wrapper, the input manager, the CEC scanner, remote configuration, metrics and time.
   */
  private Provider<GetDeviceConnectedToHandler> provideHandlerProvider;

  private Provider<PeriodicBatteryLevelReportJobScheduler> periodicBatteryLevelReportJobSchedulerProvider;

  private Provider<LiveTvSyncJobScheduler> provideLineupSyncJobSchedulerProvider;

  /**
   * Cached IR service contract built from the Retrofit IR service, authentication, locale and
   * metrics. The IR manager, cleanup and user-data synchronizer share it.
   */
  private Provider<IrServiceContract> provideIrServiceProvider;

  /**
   * Unscoped supplier that ftvAudioModule picks from the Ftve metrics cooldown supplier; the
   * automatic CEC scanner takes it.
   */
  private Provider<CecCooldownTimeSupplier> provideCecCoolDownSupplierProvider;

  /**
   * Unscoped, built by FtveDirectiveHandlingModule from thirteen providers. Each get of the
   * delegate's handler builds a new channel-change handler.
   */
  private Provider<DirectiveHandler> provideChangeChannelDirectiveHandlerProvider;

  private Provider<PowerOnDirectiveHandler> powerOnDirectiveHandlerProvider;

  private Provider<PowerOffDirectiveHandler> powerOffDirectiveHandlerProvider;

  /**
   * Cached handler with seventeen collaborators. Directive handlers, the key press handler and
   * several injections share it, so its internal state is shared across those paths.
   */
  private Provider<DeviceControlHandler> provideDeviceControlHandlerProvider;

  private Provider<PlaybackDirectiveHandler> playbackDirectiveHandlerProvider;

  /**
   * Cached manager chosen by ftveCapabilityModule around the capability tracker. It sits in the
   * feedback listener set and is injected into both services.
   */
  private Provider<CapabilityListenerManager> provideCapabilityListenerManagerProvider;

  private Provider<DirectiveHandler> provideInputSwitchDirectiveHandlerProvider;

  private Provider<DcfCapabilityProviderFactory> provideCapabilityFactoryProvider;

  /**
   * Unscoped; each get passes a new default listener through ftvAudioModule. The activity
   * manager's factory takes it.
   */
  private Provider<ActivityChangeListener> provideActivitiesChangeListenerProvider;

  /**
   * Cached tracker chosen by ftveSingleRemoteModule. It is shared by the remote blaster request
   * receiver and the full sync callback.
   */
  private Provider<ActiveActivityChangeTracker> provideActiveActivityChangeTrackerProvider;

  /**
   * Cached calculator that RemoteModule picks between the no-op and the real implementation, using
   * the reliability repository.
   */
  private Provider<ActiveIrTableCalculator> provideActiveIrTableCalculatorProvider;

  /**
   * Cached tracker passed through ftveSingleRemoteModule. The remote blaster sync and the real IR
   * table calculator both take it.
   */
  private Provider<InputStateDetectionReliabilityTracker> provideInputStateDetectionReliabilityTrackerProvider;

  private Provider<FindMyExecutor> provideFindMyExecutorProvider;

  /**
   * Unscoped; each get asks ConnectivityModule again, passing the cached wrapper and the
   * feature-info factory.
   */
  private Provider<FindMyApi> provideFindMyApiProvider;

  private Provider<PhysicalInputProvider> physicalInputProvider;

  private Provider<PhysicalInputObserver> physicalInputObserverProvider;

  /**
   * Unscoped; each get builds a new key press handler through RemotePressModule. The cached key
   * press receiver takes it.
   */
  private Provider<RemoteKeyPressHandler> provideKeyPressHandlerProvider;

  private Provider<AudioSetupFlowListener> provideAudioSetupFlowListenerProvider;

  /**
   * Unscoped map from names to processors. It pairs the cached internal-bus and feed-bus
   * processors with an unscoped Vizzini mode processor.
   */
  private Provider<Map<String, IFeedbackProcessor>> provideFeedbackProcessorsProvider;

  /**
   * Unscoped set holding eleven Oobe and feedback listeners; the cached FeedbackManager takes it.
   */
  private Provider<Set<Object>> provideFeedbackListenersProvider;

  private Provider<IrButtonInterceptionSuppresionListener> provideIrButtonInterceptionSuppresionListenerProvider;

  private Provider<InputDirectiveSuccessTracker> provideInputDirectiveSuccessTrackerProvider;

  private Provider<FeedBusFeedbackProcessor> provideFeedBusFeedbackProcessorProvider;

  private Provider<InternalBusFeedbackProcessor> provideInternalBusFeedbackProcessorProvider;


    /**
     * Copied from the Builder in initialize2. getAlexaDiscoveryEndpointMapper,
     * getActivityManagerConfigurator and other direct methods read it, so they must run only after
     * that point.
     */
    private FtvAudioModule ftvAudioModule;

    private Provider<MobileWeblabClientAttributes> provideMobileWeblabClientAttributesProvider;

    private Provider<MobileWeblabRuntimeConfiguration> provideMobileWeblabRuntimeConfigurationProvider;

    private Provider<ModeChangeApprover> provideModeChangeApproverProvider;

    private Provider<ModeController> provideModeControllerProvider;

    /**
     * Unscoped debouncer built from the context, the alarm API and the time source; the cached
     * mode listener manager takes it.
     */
    private Provider<MockableModeDebouncer> provideModeListenerDebouncerProvider;

    private Provider<NotificationFactory> provideNotificationFactoryProvider;

    private Provider<NotificationPresenter> provideNotificationPresenterProvider;

    /**
     * Unscoped; each get builds a new ObjectStorage, so the unscoped stores built on it never
     * share one.
     */
    private Provider<ObjectStorage> provideObjectStorageProvider;

    /**
     * Cached client built from authentication, locale and the URL provider. All Retrofit services
     * go through it.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<OnboardingListener> provideOnboardingListenerProvider;

    private Provider<OnboardingServiceContract> provideOnboardingServiceContractProvider;

    private Provider<OnboardingService> provideOnboardingServiceProvider;

    private Provider<OobeCompletionZtsListener> provideOnboardingZtsListenerProvider;

    private Provider<OobeEventsFtveListener> provideOobeEventsFtveListenerProvider;

    /**
     * Unscoped container provider built on a cached executor service; each get asks the module
     * again.
     */
    private Provider<OperationSynchronizerContainer> provideOperationSynchronizerContainerProvider;

    private Provider<ExecutorService> provideOperationSynchronizerExecutorServiceProvider;

    /**
     * Cached executor for emitter pairing, shared by every EmittersManager built here.
     */
    private Provider<Executor> providePairingEmitterExecutorProvider;

    private Provider<PhysicalInputMapper> providePhysicalInputMapperProvider;

    private Provider<PowerControlManager> providePowerControlManagerProvider;

    private Provider<PowerDirectiveSuccessTracker> providePowerDirectiveSuccessTrackerProvider;

    private Provider<PowerManager> providePowerManagerProvider;

    private Provider<PowerManagerApi> providePowerManagerWrapperProvider;

    private Provider<PreferencesStorage> providePreferencesStorageProvider;

    private Provider<ProtocolFactory> provideProtocolFactoryProvider;

    /**
     * Unscoped; each get builds a new ProvidersFactory. The device, screen and mode provider
     * managers each receive their own.
     */
    private Provider<ProvidersFactory> provideProvideManagerProvider;

    /**
     * Cached ProviderFeedBus. provideProviderFeedBusProvider and getProviderFeedBus both pass this
     * one instance through the module, so every IBus they return is backed by it.
     */
    private Provider<ProviderFeedBus> provideProviderFeedBusInstanceProvider;

    /**
     * Unscoped; every get calls deviceControlModule.provideProviderFeedBus again with the cached
     * bus instance.
     */
    private Provider<IBus> provideProviderFeedBusProvider;

    private Provider<ProviderRepository> provideProviderRepositoryProvider;

    private Provider<ProviderServiceContract> provideProviderServiceContractProvider;

    /**
     * Unscoped store over the unscoped ObjectStorage. The tracker provider built on it therefore
     * receives a fresh store on each get.
     */
    private Provider<RemoteBatteryLevelStore> provideRemoteBatteryLevelStoreProvider;

    private Provider<RemoteBatteryLevelTracker> provideRemoteBatteryLevelTrackerProvider;

    /**
     * Unscoped executor provider; the cached remote blaster sync takes it once, when the sync is
     * first built.
     */
    private Provider<ExecutorService> provideRemoteBlasterExecutorServiceProvider;

    /**
     * Starts as a DelegateFactory in initialize and becomes a DoubleCheck provider in initialize2.
     * The activity manager keeps the placeholder, which forwards to the real one.
     */
    private Provider<RemoteBlasterSync> provideRemoteBlasterSyncProvider;

    private Provider<RemoteButtonPressHandlerResolver> provideRemoteButtonPressHandlerResolverProvider;

    private Provider<RemoteKeyRelayedBlastRegistry> provideRemoteKeyInstantBlastRegistryProvider;

    private Provider<RemoteStatusTracker> provideRemoteStatusTrackerProvider;

    private Provider<RemoteSyncPayloadProviderFactory> provideRemoteSyncPayloadProviderFactoryProvider;

    private Provider<EmittersService> provideRetrofitEmittersServiceProvider;

    private Provider<IrService> provideRetrofitIrServiceProvider;

    private Provider<ProviderService> provideRetrofitProviderServiceProvider;

    /**
     * Unscoped executor; the cached connectivity API takes it once on its creation.
     */
    private Provider<ExecutorService> provideRinagableRemoteSyncExecutorProvider;

    /**
     * Unscoped; each get calls ThreadingModule.provideScheduledExecutor again. The remote blaster
     * sync, the volume executor, the battery tracker and the after-boot sync each take a result
     * from it.
     */
    private Provider<ScheduledExecutorService> provideScheduledExecutorProvider;

    private Provider<ScreenOffNotifier> provideScreenOffNotifierProvider;

    private Provider<SecureSettings> provideSecureSettingsProvider;

    /**
     * Cached tracker built by HdmiCecModule. It is a different instance from
     * selfAddressTrackerProvider, which the test service receives.
     */
    private Provider<ISelfAddressTracker> provideSelfAddressTrackerProvider;

    private Provider<SequenceExecutor> provideSequenceExecutorProvider;

    private Provider<SequenceMerger> provideSequenceMergerProvider;

    /**
     * Unscoped shared executor; FtveInputManager and PhysicalInputProvider each receive a result
     * when they are built.
     */
    private Provider<ExecutorService> provideSharedExecutorProvider;

    private Provider<SharedPreferencesFactory> provideSharedPreferencesFactoryProvider;

    private Provider<SignalDebouncer> provideSignalDebouncerManagerProvider;

    private Provider<SimClientManager> provideSimClientManagerProvider;

    private Provider<SimClient> provideSimClientProvider;

    private Provider<ExecutorService> provideSmartCloudThreadPoolProvider;

    private Provider<StateDetectionReliabilityRepository> provideStateDetectionReliabilityRepositoryProvider;

    /**
     * Cached cache of testing protocols, shared by the Austin test delegate and the test service.
     */
    private Provider<TestingIrProtocolsCache> provideTestingIrProtocolsCacheProvider;

    private Provider<ToggleBitRegister> provideToggleBitRegisterProvider;

    private Provider<TifChannelAdapter> provideTvInputAdapterProvider;

    private Provider<TvInputManager> provideTvInputManagerProvider;

    private Provider<ExecutorService> provideTyStateReceiverExecutorProvider;

    private Provider<UrlProvider> provideUrlProvider;

    /**
     * Unscoped scheduler; each get builds a new one from shared preferences, the data store
     * repository and the job scheduler.
     */
    private Provider<UserDataInstantSyncScheduler> provideUserDataInstantSyncSchedulerProvider;

    private Provider<UserDataSyncJobScheduler> provideUserDataJobProvider;

    /**
     * Unscoped job info providers; the cached user-data job scheduler takes both, the sync one and
     * the reschedule one.
     */
    private Provider<JobInfoProvider> provideUserDataReScheduleSyncJobInfoProvider;

    private Provider<JobInfoProvider> provideUserDataSyncJobInfoProvider;

    private Provider<SerializerWithFieldExclusionStrategy> provideUserDataSyncSerializerProvider;

    private Provider<UserLocationApi> provideUserLocationApiProvider;

    private Provider<ExecutorService> provideUserLocationManagerExecutorProvider;

    private Provider<UserLocationManager> provideUserLocationManagerProvider;

    private Provider<WakeUpDisplayApi> provideWakeUpDisplayApiProvider;

    private Provider<WeblabClient> provideWeblabClientProvider;

    /**
     * Cached weight provider shared by the device and screen state aggregators.
     */
    private Provider<IWeightProvider> provideWeightProvider;

    private Provider<EmittersServiceContract> providerEmittersServiceContractProvider;

    private Provider<IActiveSourceCheckIn> providesActiveSourceCheckInProvider;

    /**
     * Unscoped; each get asks DeviceControlModule for the Arcus configuration from the remote
     * configuration manager.
     */
    private Provider<ArcusConfiguration> providesArcusConfigurationProvider;

    private Provider<ConsumerIrLearner> providesIrLearnerProvider;

    private Provider<LedManager> providesLedManagerProvider;

    private Provider<IRemoteConfigurationManager> providesRemoteConfigurationManagerProvider;

    private Provider<RecoveryJobInfo> recoveryJobInfoProvider;

    private Provider<RecoveryJobScheduler> recoveryJobSchedulerProvider;

    private Provider<RemoteBlasterAfterBootSync> remoteBlasterAfterBootSyncProvider;

    private Provider<RemoteBlasterExecutor> remoteBlasterExecutorProvider;

    private Provider<RemoteBlasterRequestReceiver> remoteBlasterRequestReceiverProvider;

    private Provider<RemoteButtonPressTracker> remoteButtonPressTrackerProvider;

    private Provider<RemoteConfigurator> remoteConfiguratorProvider;

    private Provider<RemoteSyncPayloadProviderFactoryImpl> remoteSyncPayloadProviderFactoryImplProvider;

    private Provider<ReportHdmiStateOnModeChange> reportHdmiStateOnModeChangeProvider;

    private Provider<RingDirectiveHandler> ringDirectiveHandlerProvider;

    private Provider<RobustCecScanner> robustCecScannerProvider;

    private Provider<SceneActivationDirectiveHandler> sceneActivationDirectiveHandlerProvider;

    private Provider<ScreenListenerManager> screenListenerManagerProvider;

    private Provider<ScreenStateAggregator> screenStateAggregatorProvider;

    private Provider<ScreenStateProviderManager> screenStateProviderManagerProvider;

    /**
     * Cached tracker from SelfAddressTracker_Factory. It is distinct from
     * provideSelfAddressTrackerProvider even though it is built from the same three providers.
     */
    private Provider<SelfAddressTracker> selfAddressTrackerProvider;

    private Provider<Serializer> serializerProvider;

    /**
     * Cached default SharedPreferences. Patches, serializers, schedulers and handlers read and
     * write the same preference file through it.
     */
    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<SignalDebouncerManager> signalDebouncerManagerProvider;

    private Provider<SimClientResponseHandler> simClientResponseHandlerProvider;

    private Provider<SkillAndIrOrchestratorFeatureFlagStatusAccessor> skillAndIrOrchestratorFeatureFlagStatusAccessorProvider;

    private Provider<SkipChannelDirectiveHandler> skipChannelDirectiveHandlerProvider;

    private Provider<SmartCloudRequestService> smartCloudRequestServiceProvider;

    private Provider<SmartCloudSynchronizer> smartCloudSynchronizerProvider;

    private Provider<StartRecordingDirectiveHandler> startRecordingDirectiveHandlerProvider;

    private Provider<StateDetectionReliabilityRepositoryImpl> stateDetectionReliabilityRepositoryImplProvider;

    private Provider<StateProviderSerializer> stateProviderSerializerProvider;

    /**
     * Raw Provider because the channel provider's type is not named here. It is built from the
     * context, the TV input wrapper and the IR manager.
     */
    private Provider stbChannelProvider;

    private Provider<StbDeviceListener> stbDeviceListenerProvider;

    private Provider<StopRecordingDirectiveHandler> stopRecordingDirectiveHandlerProvider;

    /**
     * Raw Provider for the Tif channel manager. Callers that need it typed cast the result to
     * ChannelManager, as getChannelChangeDirectiveHandler does.
     */
    private Provider tifChannelManagerProvider;

    private Provider<TifChannelSynchronizer> tifChannelSynchronizerProvider;

    private Provider<TvInputManagerWrapper> tvInputManagerWrapperProvider;

    /**
     * Copied from the Builder in initialize4. The TV input direct methods, such as
     * getContentResolver and getTvInputManager, read it.
     */
    private TvInputProviderModule tvInputProviderModule;

    private Provider<TvPowerStatusReceiver> tvPowerStatusReceiverProvider;

    private Provider<TyStateReceiver> tyStateReceiverProvider;

    private Provider<ExecutorService> userDataDbThreadPoolProvider;

    private Provider<UserDataSynchronizer> userDataSynchronizerProvider;

    /**
     * Cached list of version patches built from PatchCollection. PatchManager and PatchService
     * both receive this same list.
     */
    private Provider<List<VersionPatch>> versionPatchesProvider;

    private Provider<WakeUpDisplayHandler> wakeUpDisplayHandlerProvider;

    /**
     * Copied from the Builder in initialize3. The Zts trigger and manager direct methods read it.
     */
    private ZtsModule ztsModule;

  /*
   * Generated Dagger component that wires up the FTV audio device control graph.
   * Its private factory methods build emitters, CEC and ZTS helpers, storage,
   * activity and TV input collaborators.
   */

  private DeviceControlModule deviceControlModule;

  /**
   * Copied in initialize2. getCloudApiProxy reads it.
   */
  private NetworkModule networkModule;

  /**
   * Cached configurator built from eight providers. It is reached by way of ftvAudioModule in
   * getActivityManagerConfigurator and provideActivityManagerConfiguratorProvider.
   */
  private Provider<FtvAudioActivityManagerConfigurator> ftvAudioActivityManagerConfiguratorProvider;

  /**
   * Cached IR manager built from the IR service, IR storage, device manager and device store.
   * CloudApiProxy and several patches share it.
   */
  private Provider<IrManager> irManagerProvider;

  /**
   * Cached callback manager. The notification manager, the home press receiver, the configurator,
   * the battery item and each home-button Zts trigger hold this same instance.
   */
  private Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider;

  private Provider<KeyPressEventManager> keyPressEventManagerProvider;

  /**
   * Cached HDCP signal manager, shared by HdmiStateIntentService and each HDCP-up Zts trigger.
   */
  private Provider<HdcpSignalManager> hdcpSignalManagerProvider;

  /**
   * Cached input manager built from an unscoped input names provider and the shared executor. The
   * configurator, the provider configuration and the input creators share it.
   */
  private Provider<FtveInputManager> ftveInputManagerProvider;


    /**
     * Unscoped Fos executor; the protocol factory reaches it only through a lazy.
     */
    private Provider<FosApiExecutor> fosApiExecutorProvider;

    private Provider<HdmiCecExecutor> hdmiCecExecutorProvider;

    private Provider<IrExecutor> irExecutorProvider;

    /**
     * Unscoped scheduler over the job scheduler and an unscoped job info; the protocol factory
     * takes it lazily.
     */
    private Provider<LocationReportJobScheduler> locationReportJobSchedulerProvider;

    /**
     * Cached connectivity API built from seven providers. Boot, battery, Bluetooth pairing and
     * after-boot sync share it.
     */
    private Provider<ConnectivityManagerApi> connectivityManagerApiProvider;

    private ExecuteTestCommandsModule executeTestCommandsModule;

    private DashReplenishmentModule dashReplenishmentModule;


  /**
   * Cached manager with ten collaborators from the dual-mode chain. The activity manager and the
   * device control handler share it.
   */
  private Provider<DualModeManager> dualModeManagerProvider;

  /**
   * Unscoped; each get builds a new FireTvDeviceFeaturesInfo from the context.
   */
  private Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

  private Provider<DeviceListenerManager> deviceListenerManagerProvider;

  private Provider<ModeProviderManager> modeProviderManagerProvider;

  private Provider<ModeListenerManager> modeListenerManagerProvider;

  private Provider<CapabilityTracker> capabilityTrackerProvider;

  private Provider<ConsumerIrBlaster> consumerIrBlasterProvider;

  /**
   * Unscoped provider of the IR manager service. Both the transmitter and the IR learner wrapper
   * build on it.
   */
  private Provider<ConsumerIrManagerProvider> consumerIrManagerProvider;

  private Provider<ConsumerIrTransmitterImpl> consumerIrTransmitterImplProvider;

  private Provider<CecDeviceMonitor> cecDeviceMonitorProvider;

  /**
   * Unscoped controller over the remote configuration manager; DeviceDependencies takes it.
   */
  private Provider<FeatureFlagController> featureFlagControllerProvider;

  private Provider<FtveInputNamesProvider> ftveInputNamesProvider;

  private Provider<ActivityConfigurationFix> activityConfigurationFixProvider;

  private Provider<DeviceStateAggregator> deviceStateAggregatorProvider;

  private Provider<DeviceStateProviderManager> deviceStateProviderManagerProvider;


  private Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider;

  private Provider<ActiveActivityChangeNotifier> activeActivityChangeNotifierProvider;

  private Provider<AggregatedMetricsStorage> aggregatedMetricsStorageProvider;

  private Provider<AmazonConsumerIrManagerWrapper> amazonConsumerIrManagerWrapperProvider;

  private Provider<BurstExecutorManager> burstExecutorManagerProvider;

  private Provider<CleanupConfigurationHandler> cleanupConfigurationHandlerProvider;

  private ConnectivityModule connectivityModule;

  /**
   * Cached concrete time provider, used only by the remote blaster sync.
   */
  private Provider<CurrentTimeProvider> currentTimeProvider;

  private Provider<DefaultActivityChangeListener> defaultActivityChangeListenerProvider;

  /**
   * Cached state built from the activity manager and preferences; the device control handler and
   * the API service share it.
   */
  private Provider<DeviceControlState> deviceControlStateProvider;

  private Provider<DeviceDependencies> deviceDependenciesProvider;

  private Provider<DiscoveryManager> discoveryManagerProvider;

  private Provider<DuckModeManager> duckModeManagerProvider;

  private Provider<FeedBusVizziniModeProcessor> feedBusVizziniModeProcessorProvider;

  private Provider<FindMyConnection> findMyConnectionProvider;

  private Provider<FindMyWrapper> findMyWrapperProvider;

  /**
   * Unscoped; each get builds a FireTvDeviceInfo from the feature-info factory and the context.
   */
  private Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider;

  private Provider<FtvAudioAlexaDiscoveryEndpointMapper> ftvAudioAlexaDiscoveryEndpointMapperProvider;

  private Provider<FtvAudioDeviceFactory> ftvAudioDeviceFactoryProvider;

  /**
   * Cached tracker built from the CEC API, the reliability repository, the activity manager, the
   * change notifier, metrics and the feature info. ftveSingleRemoteModule exposes it as the
   * interface.
   */
  private Provider<FtveInputStateDetectionReliabilityTracker>
      ftveInputStateDetectionReliabilityTrackerProvider;

  private Provider<IrTableSwitchCountAggregator> irTableSwitchCountAggregatorProvider;

  /**
   * Cached key press receiver. DeviceControlTestService gets it directly and
   * DeviceControlApiService gets it lazily, and both end up with the same object.
   */
  private Provider<KeyPressReceiver> keyPressReceiverProvider;

  private Provider<LocaleProvider> localeProvider;

  private Provider<LocationReportJobInfo> locationReportJobInfoProvider;

  private Provider<OobeCompletionEdidPersistListener> oobeCompletionEdidPersistListenerProvider;

  private Provider<OobeCompletionStateListener> oobeCompletionStateListenerProvider;

  private Provider<OobeCompletionTimestampListener> oobeCompletionTimestampListenerProvider;


    /**
     * Unscoped receiver. The Ftve account change handler is passed in after a raw cast to the
     * AccountChangeHandler provider type.
     */
    private Provider<AccountRegistrationReceiver> accountRegistrationReceiverProvider;

    private Provider<ActiveIrTableCalculatorImpl> activeIrTableCalculatorImplProvider;

    private Provider<ActiveIrTableCalculatorNoOp> activeIrTableCalculatorNoOpProvider;

    private Provider<ActivityDirectiveHandler> activityDirectiveHandlerProvider;

    private Provider<AutomaticCecScanner> automaticCecScannerProvider;

    private Provider<BluetoothPairReceiver> bluetoothPairReceiverProvider;

    private Provider<BluetoothProfileStateReceiver> bluetoothProfileStateReceiverProvider;

    private Provider<ChannelOverrideRepository> channelOverrideRepositoryProvider;

    private Provider<ChannelScanCompleteReceiver> channelScanCompleteReceiverProvider;

    /**
     * Raw Provider for the Dart feature support controller, built from the Arcus configuration,
     * authentication and metrics.
     */
    private Provider dartFeatureSupportControllerProvider;

    private Provider<DashReplenishmentRemoteBattery> dashReplenishmentRemoteBatteryProvider;

    private Provider<DbMigrationPatch6To7> dbMigrationPatch6To7Provider;

    private Provider<DbMigrationPatch7To8> dbMigrationPatch7To8Provider;

    private Provider<DeviceTransformer> deviceTransformerProvider;

    private Provider<DirectiveUnpacker> directiveUnpackerProvider;

    private Provider<DiscoveryDirectiveHandler> discoveryDirectiveHandlerProvider;

    private Provider<DisplayStatusReceiver> displayStatusReceiverProvider;

    private Provider<DualModeChangeReceiver> dualModeChangeReceiverProvider;

    private Provider<ErrorDirectiveHandlerFactory> errorDirectiveHandlerFactoryProvider;

    private Provider<FeatureFlagProcessor> featureFlagProcessorProvider;

    private Provider<FeedbackManager> feedbackManagerProvider;

    private Provider<FtveAccountChangeHandler> ftveAccountChangeHandlerProvider;

    private Provider<FtveActiveActivityChangeTracker> ftveActiveActivityChangeTrackerProvider;

    private Provider<FtveHandlerManager> ftveHandlerManagerProvider;

    private Provider<FtveHomePressHandler> ftveHomePressHandlerProvider;

    private Provider<FtveInputChangeHandler> ftveInputChangeHandlerProvider;

    private Provider<FtveInputNamesObserver> ftveInputNamesObserverProvider;

    private Provider<FtveMetricsCecCooldownTimeSupplier> ftveMetricsCecCooldownTimeSupplierProvider;

    private Provider<FtvePowerChangeHandler> ftvePowerChangeHandlerProvider;

    private Provider<GetEndpointsDirectiveHandler> getEndpointsDirectiveHandlerProvider;

    /**
     * Unscoped map from feature flags to status accessors. It holds a not-recognized accessor and
     * the skill/IR orchestrator accessor.
     */
    private Provider<Map<FeatureFlag, FeatureFlagStatusAccessor>> getFeatureFlagStatusAccessorMapProvider;

    private Provider<HomePressReceiver> homePressReceiverProvider;

    private Provider<HpdSignalManager> hpdSignalManagerProvider;

    private Provider<InputScrollDirectiveHandler> inputScrollDirectiveHandlerProvider;

    private Provider<LiveTvSyncJobInfo> liveTvSyncJobInfoProvider;

    private Provider<LocaleChangedCallbackManager> localeChangedCallbackManagerProvider;

    private Provider<OobeBeginningSmartCloudSyncListener> oobeBeginningSmartCloudSyncListenerProvider;

    private Provider<OobeCableCompletionListener> oobeCableCompletionListenerProvider;

    private Provider<OobeCompletionVersionsPersistListener> oobeCompletionVersionsPersistListenerProvider;


  private Provider<ActiveSourceCheckIn> activeSourceCheckInProvider;

  private Provider<ActivitySerializer> activitySerializerProvider;

  private Provider<BootCompleteTracker> bootCompleteTrackerProvider;

  private Provider<CreateAndSyncActivitiesWork> createAndSyncActivitiesWorkProvider;

  private Provider<DcWorkManager> dcWorkManagerProvider;

  private Provider<DeleteDeviceDirectiveHandler> deleteDeviceDirectiveHandlerProvider;

  private Provider<DeviceConfigurationRequestSerializer> deviceConfigurationRequestSerializerProvider;

  private Provider<DeviceSerializer> deviceSerializerProvider;

  private Provider<DirectiveHandlerDelegate> directiveHandlerDelegateProvider;

  private Provider<FtveInputActivitiesCreator> ftveInputActivitiesCreatorProvider;

  private Provider<KeypadControlDirectiveHandler> keypadControlDirectiveHandlerProvider;

  private Provider<LauncherDirectiveHandler> launcherDirectiveHandlerProvider;

  private Provider<LiveTvSynchronizer> liveTvSynchronizerProvider;

  private Provider<PatchCollection> patchCollectionProvider;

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

  private Provider<PatchForVersion28> patchForVersion28Provider;

    /**
     * Builds a new names provider from the context on each call. The unscoped
     * ftveInputNamesProvider field does the same for FtveInputManager, so no instance is shared.
     */
    private FtveInputNamesProvider getFtveInputNamesProvider() {
        return new FtveInputNamesProvider(getContext());
    }

    /**
     * Assembles the mapper from the cached device manager, activity manager, authentication,
     * preferences, user location API, resources and weblab client. It adds a fresh device-info
     * object and a fresh input names provider from the helper methods, so each call yields an
     * independent mapper.
     */
    private FtvAudioAlexaDiscoveryEndpointMapper getFtvAudioAlexaDiscoveryEndpointMapper() {
        return new FtvAudioAlexaDiscoveryEndpointMapper(provideDeviceManagerProvider.get(), provideActivityManagerProvider.get(), provideAuthenticationProvider.get(), providePreferencesStorageProvider.get(), provideUserLocationApiProvider.get(), getFireTvDeviceInfo(), provideDeviceControlResourcesProvider.get(), getFtveInputNamesProvider(), provideWeblabClientProvider.get());
    }

    /**
     * Lets ftvAudioModule decide which mapper the graph exposes, starting from a freshly built
     * FtvAudio mapper. A null from the module throws NullPointerException with the given message
     * instead of passing null on to DiscoveryDirectiveHandler or the test service.
     */
    private AlexaDiscoveryEndpointMapper getAlexaDiscoveryEndpointMapper() {
        AlexaDiscoveryEndpointMapper mapper = ftvAudioModule.provideAlexaDiscoveryEndpointMapper(getFtvAudioAlexaDiscoveryEndpointMapper());
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }

    /**
     * Runs the four initialize steps in order. Each factory create call captures the current value
     * of the provider fields it is given, so later steps rely on fields written by earlier ones.
     * Moving a line to an earlier step, or reordering the steps, would hand a factory a provider
     * that is still null.
     */
    private DaggerFtvAudioDeviceControlComponent(Builder builder) {
        initialize(builder);
        initialize2(builder);
        initialize3(builder);
        initialize4(builder);
    }

    /**
     * Returns a new Builder on every call. Modules set on one builder are not seen by another, so
     * separate builders produce separate graphs with their own cached singletons.
     */
    public static Builder builder() {
        return new Builder();
    }

  /**
   * Builds a new EmittersManager on every call from the cached service contract, pairing executor,
   * Austin director and authentication provider. getCloudApiProxy is its only caller.
   */
  @SuppressWarnings("unchecked")
  private EmittersManager getEmittersManager() {
    return checkNotNull(
        EmitterModule.provideEmittersManager(
            providerEmittersServiceContractProvider.get(),
            providePairingEmitterExecutorProvider.get(),
            provideAustinDirectorProvider.get(),
            provideAuthenticationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * New repository per call over the application context. getCloudApiProxy, getDeviceTransformer
   * and getChannelChangeDirectiveHandler each get their own instance.
   */
  private ChannelOverrideRepository getChannelOverrideRepository() {
    return new ChannelOverrideRepository(
        getContext());
  }

  /**
   * Resolves the IR manager from its cached provider, but builds the emitters manager, the
   * embedded device manager and the channel repository on this call, then lets networkModule
   * combine them. The inner checkNotNull stops a null embedded manager before it reaches the
   * module. Only the test service injection calls this.
   */
  @SuppressWarnings("unchecked")
  private CloudApiProxy getCloudApiProxy() {
    return checkNotNull(
        networkModule.provideCloudApiProxy(
            irManagerProvider.get(),
            getEmittersManager(),
            checkNotNull(ftvAudioModule.provideFtvEmbeddedDeviceManager(), "Cannot return null from a non-@Nullable @Provides method"),
            getChannelOverrideRepository()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The tester is returned as Object and passed directly to the test-service injector. It wraps
   * the cached Austin director, so it acts on the same director that AustinService receives.
   */
  private Object getAustinTester() {
    return AustinTester_Factory.newAustinTester(
    provideAustinDirectorProvider.get() );
  }

  /**
   * New scanner per call over the cached CEC API. Only the Zts intent verifier uses this helper;
   * the automatic scanner takes robustCecScannerProvider instead.
   */
  private RobustCecScanner getRobustCecScanner() {
    return new RobustCecScanner(
        provideHdmiCecApiProvider.get());
  }

  /**
   * Returned as Object and used only as an argument to the launcher factory. Each call pairs a
   * fresh robust scanner with the cached metrics reporter.
   */
  private Object getZtsIntentVerifier() {
    return ZtsIntentVerifier_Factory.newZtsIntentVerifier(
    getRobustCecScanner(),
    provideMetricsReporterProvider.get() );
  }

  /**
   * New launcher per call. Arguments go in the factory's order: context, CEC data store, Android
   * factory, metrics, time source, a fresh intent verifier, then preferences.
   */
  private ZtsActivityLauncher getZtsActivityLauncher() {
    return ZtsActivityLauncher_Factory.newZtsActivityLauncher(
    getContext(),
    provideCecDataStoreProvider.get(),
    provideAndroidFactoryProvider.get(),
    provideMetricsReporterProvider.get(),
    provideCurrentTimeProvider.get(),
    getZtsIntentVerifier(),
    providePreferencesStorageProvider.get() );
  }

  /**
   * Each call builds a trigger holding the cached HomeButtonPressCallbackManager. That is the same
   * manager the notification manager and the home press receiver use.
   */
  private HomeButtonPressedZtsTrigger getHomeButtonPressedZtsTrigger() {
    return new HomeButtonPressedZtsTrigger(
        homeButtonPressCallbackManagerProvider.get(),
        provideMetricsReporterProvider.get());
  }

  /**
   * Calls ThreadingModule.provideScheduledExecutor on every call and stores nothing. Each Zts
   * trigger and each battery tracker built through here receives its own result. The thread
   * factory is null-checked first, so a null factory fails before the executor is requested.
   */
  private ScheduledExecutorService getNamedScheduledExecutorService() {
    return checkNotNull(
        ThreadingModule.provideScheduledExecutor(checkNotNull(ThreadingModule.provideThreadFactory(), "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Reads the ztsModule field, set in initialize3, for the trigger configuration. It joins the
   * cached key press, HDCP and debouncer objects with the device manager and a scheduled executor
   * from getNamedScheduledExecutorService.
   */
  private PowerButtonHdcpUpZtsTrigger getPowerButtonHdcpUpZtsTrigger() {
    return new PowerButtonHdcpUpZtsTrigger(
        keyPressEventManagerProvider.get(),
        hdcpSignalManagerProvider.get(),
        provideDebouncerProvider.get(),
        checkNotNull(ztsModule.provideRemoteTurnedOnTvZtsTriggerConfig(), "Cannot return null from a non-@Nullable @Provides method"),
        provideMetricsReporterProvider.get(),
        provideDeviceManagerProvider.get(),
        getNamedScheduledExecutorService());
  }

  /**
   * Takes the cached screen listener manager, the same object the dual-mode manager holds, so this
   * trigger observes the screen state the resolver produces.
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
   * Builds the three triggers in a fixed order: home button, HDCP-up, then state detection. It
   * hands them to ztsModule, whose returned list must not be null.
   */
  @SuppressWarnings("unchecked")
  private List<ZtsTrigger> getListOfZtsTrigger() {
    return checkNotNull(
        ztsModule.provideZtsTriggers(
            getHomeButtonPressedZtsTrigger(),
            getPowerButtonHdcpUpZtsTrigger(),
            getPowerButtonStateDetectionZtsTrigger()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new ZtsManager per call along with a new launcher and a new trigger list. The test
   * service and the API service each call this, so they receive separate managers.
   */
  @SuppressWarnings("unchecked")
  private ZtsManager getZtsManager() {
    return checkNotNull(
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
   * Reads the deviceControlModule field, which is assigned only in initialize3. Every storage
   * helper below depends on this method.
   */
  private SharedPreferencesFactory getSharedPreferencesFactory() {
    return checkNotNull(
        deviceControlModule.provideSharedPreferencesFactory(
            getContext()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * New ObjectStorage per call over a new preferences factory; the cached stores elsewhere are
   * built from the unscoped provider of the same kind.
   */
  private ObjectStorage getObjectStorage() {
    return checkNotNull(
        deviceControlModule.provideObjectStorage(
            getSharedPreferencesFactory()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * New store per call over a fresh ObjectStorage and the cached user-data job scheduler. The Zts
   * metrics manager, ForceSync and the CEC info transformer use it.
   */
  private CecDeviceInfoStore getCecDeviceInfoStore() {
    return checkNotNull(
        deviceControlModule.provideCecDeviceInfoStore(
            getObjectStorage(),
            provideUserDataJobProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static SystemServicesModule call per invocation; it is used by the Zts metrics manager,
   * ForceSync and the lineup scheduler.
   */
  private JobScheduler getJobScheduler() {
    return checkNotNull(
        SystemServicesModule.provideJobScheduler(
            getContext()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * New metrics manager per API-service injection. It is built from a fresh CEC info store, the
   * job scheduler, the remote configuration manager and the context.
   */
  private ZtsMetricsManager getZtsMetricsManager() {
    return new ZtsMetricsManager(
        getCecDeviceInfoStore(),
        getJobScheduler(),
        providesRemoteConfigurationManagerProvider.get(),
        getContext());
  }

  /**
   * Pairs the cached activity and device stores, so the deduplicator works on the same stores the
   * managers write.
   */
  private UserDataDeduplicator getUserDataDeduplicator() {
    return new UserDataDeduplicator(
        provideActivityStoreProvider.get(),
        provideDeviceStoreProvider.get());
  }

  /**
   * Builds a new context factory for each DirectiveService injection from seven cached
   * collaborators, in the order the static module method expects.
   */
  @SuppressWarnings("unchecked")
  private DirectiveHandlingContextFactory getDirectiveHandlingContextFactory() {
    return checkNotNull(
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
   * Wraps the unscoped response-handler provider in DoubleCheck.lazy. Each factory therefore
   * builds at most one SimClientResponseHandler, and only when first asked. Every DirectiveService
   * injection gets its own factory and its own lazy.
   */
  private ResponseHandlerFactory getResponseHandlerFactory() {
    return new ResponseHandlerFactory(
        DoubleCheck.lazy(simClientResponseHandlerProvider),
        serializerProvider.get());
  }

  /**
   * Pairs shared preferences with the cached patch list. PatchService receives this manager and,
   * separately, the same list instance.
   */
  private PatchManager getPatchManager() {
    return new PatchManager(
        sharedPreferencesProvider.get(),
        versionPatchesProvider.get());
  }

  /**
   * Static ThreadingModule call for the patch executor, made on each PatchService injection.
   */
  private ExecutorService getNamedExecutorService() {
    return checkNotNull(
        ThreadingModule.providePatchExecutorService(checkNotNull(ThreadingModule.provideThreadFactory(), "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Passes the cached FtvAudio configurator through ftvAudioModule on every call. The boot service
   * receives it both directly and inside the activity change listener.
   */
  @SuppressWarnings("unchecked")
  private ActivityManagerConfigurator getActivityManagerConfigurator() {
    return checkNotNull(
        ftvAudioModule.provideActivityManagerConfigurator(
            ftvAudioActivityManagerConfiguratorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private DefaultActivityChangeListener getDefaultActivityChangeListener() {
    return new DefaultActivityChangeListener(
        getActivityManagerConfigurator());
  }

  /**
   * Builds a default listener around the configurator and lets ftvAudioModule choose the final
   * listener. Only BootCompleteIntentService uses it.
   */
  @SuppressWarnings("unchecked")
  private ActivityChangeListener getActivityChangeListener() {
    return checkNotNull(
        ftvAudioModule.provideActivitiesChangeListener(
            getDefaultActivityChangeListener()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static call for the Tif channel sync executor, made on each TifChannelsJobService injection.
   */
  private ExecutorService getNamedExecutorService2() {
    return checkNotNull(
        ThreadingModule.provideTifChannelSynExecutor(checkNotNull(ThreadingModule.provideThreadFactory(), "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Reads the tvInputProviderModule field, set in initialize4. It combines the cached activity
   * manager, preferences and input manager into the provider configuration.
   */
  private ProviderConfigurationProvider getProviderConfigurationProvider() {
    return checkNotNull(
        tvInputProviderModule.providerConfigurationAdapter(
            provideActivityManagerProvider.get(),
            providePreferencesStorageProvider.get(),
            ftveInputManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private ContentResolver getContentResolver() {
    return checkNotNull(
        tvInputProviderModule.provideContentResolver(
            getContext()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returned as Object because the concrete Tif channel manager type is not named here. The two
   * callers cast it to ChannelManager, so the module's adapter and the content resolver must
   * produce one that implements it.
   */
  @SuppressWarnings("unchecked")
  private Object getTifChannelManager() {
    return TifChannelManager_Factory.newTifChannelManager(
    getContentResolver(),
    checkNotNull(tvInputProviderModule.provideTvInputAdapter(), "Cannot return null from a non-@Nullable @Provides method"),
    provideMetricsReporterProvider.get() );
  }

  /**
   * New wrapper service per StbTvInputService injection. It joins the cached device control
   * handler and activity manager.
   */
  private DcsTvInputWrapperService getDcsTvInputWrapperService() {
    return new DcsTvInputWrapperService(
        provideDeviceControlHandlerProvider.get(),
        provideActivityManagerProvider.get());
  }

  private TvInputManager getTvInputManager() {
    return checkNotNull(
        tvInputProviderModule.provideTvInputManager(
            getContext()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private TvInputManagerWrapper getTvInputManagerWrapper() {
    return new TvInputManagerWrapper(
        getTvInputManager());
  }

  /**
   * Wraps the unscoped user location manager provider in DoubleCheck.lazy. The worker factory
   * builds at most one location manager, on first use, instead of one at application injection.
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

  private StbSetupActivityManager getStbSetupActivityManager() {
    return new StbSetupActivityManager(
        getContext(),
        provideDeviceInfoProvider.get());
  }

  /**
   * New feature info per call from the context. The visibility manager, getFireTvDeviceInfo, the
   * connectivity SDK init and the cached providers' own factory each make a separate one.
   */
  private FireTvDeviceFeaturesInfo getFireTvDeviceFeaturesInfo() {
    return new FireTvDeviceFeaturesInfo(
        getContext());
  }

  /**
   * Joins the context, the cached secure settings and a fresh feature info. It runs during
   * application injection, so the secure settings provider is built at startup.
   */
  private EquipmentControlVisibilityManager getEquipmentControlVisibilityManager() {
    return new EquipmentControlVisibilityManager(
        getContext(),
        provideSecureSettingsProvider.get(),
        getFireTvDeviceFeaturesInfo());
  }

  private NonRecognizedOperationHandler getNonRecognizedOperationHandler() {
    return new NonRecognizedOperationHandler(
        provideMetricsReporterProvider.get());
  }

    private DuplicateOperationHandler getDuplicateOperationHandler() {
        return new DuplicateOperationHandler(sharedPreferencesProvider.get(), provideMetricsReporterProvider.get());
    }

    private NonEnabledMarketHandler getNonEnabledMarketHandler() {
        return new NonEnabledMarketHandler(provideMetricsReporterProvider.get(), getFireTvDeviceInfo(), provideUserLocationApiProvider.get());
    }

    private NonDiscreteInputDeviceHandler getNonDiscreteInputDeviceHandler() {
        return new NonDiscreteInputDeviceHandler(provideDeviceManagerProvider.get(), provideMetricsReporterProvider.get());
    }

    private PfAutomaticShortcutOperationHandler getPfAutomaticShortcutOperationHandler() {
        return new PfAutomaticShortcutOperationHandler(provideActivityManagerProvider.get(), provideMetricsReporterProvider.get(), provideDcsNotificationManagerProvider.get());
    }

    private XboxNotifyOperationHandler getXboxNotifyOperationHandler() {
        // Asks DownChannelModule for the operation serializer with its own static call, separate
        // from the one made in getDownChannelProcessor.
        return new XboxNotifyOperationHandler(provideMetricsReporterProvider.get(), provideDcsNotificationManagerProvider.get(), sharedPreferencesProvider.get(), Preconditions.checkNotNull(DownChannelModule.getOperationSerializer(), "Cannot return null from a non-@Nullable @Provides method"));
    }

    private ApplianceAlreadyOnboardedOperationHandler getApplianceAlreadyOnboardedOperationHandler() {
        return new ApplianceAlreadyOnboardedOperationHandler(provideActivityManagerProvider.get(), provideMetricsReporterProvider.get());
    }

    private ZeppelinUserDataService getZeppelinUserDataService() {
        return new ZeppelinUserDataService(provideActivityStoreProvider.get(), provideDeviceStoreProvider.get(), providePreferencesStorageProvider.get(), getIrDeviceProfileProvider());
    }

    private SyncUserDataOperationHandler getSyncUserDataOperationHandler() {
        return new SyncUserDataOperationHandler(provideMetricsReporterProvider.get(), provideDcosExecutorProvider.get(), provideOnboardingServiceContractProvider.get(), getZeppelinUserDataService(), provideWeblabClientProvider.get());
    }

    /**
     * Builds eight operation handlers plus metrics into one factory, in constructor order. A new
     * set is made for each ServiceToDeviceMessagingReceiver injection.
     */
    private OperationHandlerFactory getOperationHandlerFactory() {
        return new OperationHandlerFactory(getNonRecognizedOperationHandler(), getDuplicateOperationHandler(), getNonEnabledMarketHandler(), getNonDiscreteInputDeviceHandler(), getPfAutomaticShortcutOperationHandler(), getXboxNotifyOperationHandler(), getApplianceAlreadyOnboardedOperationHandler(), getSyncUserDataOperationHandler(), provideMetricsReporterProvider.get());
    }

    /**
     * New processor per receiver injection. It combines a static operation serializer, a fresh
     * handler factory and shared preferences.
     */
    private DownChannelProcessor getDownChannelProcessor() {
        return new DownChannelProcessor(Preconditions.checkNotNull(DownChannelModule.getOperationSerializer(), "Cannot return null from a non-@Nullable @Provides method"), getOperationHandlerFactory(), sharedPreferencesProvider.get());
    }

    /**
     * Builds a new instant sync scheduler from shared preferences, the data store repository and
     * the cached job scheduler. Only the production test service uses it.
     */
    private UserDataInstantSyncScheduler getUserDataInstantSyncScheduler() {
        return Preconditions.checkNotNull(UserDataSyncModule.provideUserDataInstantSyncScheduler(sharedPreferencesProvider.get(), provideDataStoreRepositoryProvider.get(), provideUserDataJobProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static call for the lineup job executor, made on each LiveTvSyncJobService injection.
     */
    private ExecutorService getNamedExecutorService3() {
        return Preconditions.checkNotNull(ThreadingModule.provideLineupJobExecutor(Preconditions.checkNotNull(ThreadingModule.provideThreadFactory(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    private FtveInputActivitiesCreator getFtveInputActivitiesCreator() {
        return new FtveInputActivitiesCreator(provideMetricsReporterProvider.get(), provideActivityManagerProvider.get(), ftveInputManagerProvider.get());
    }

    private LiveTvSyncJobInfo getLiveTvSyncJobInfo() {
        return new LiveTvSyncJobInfo(getContext());
    }

    /**
     * Calls FtveLiveTvModule statically with the job scheduler, the cached device info and a fresh
     * job info. RecoveryJobService receives the result.
     */
    private LiveTvSyncJobScheduler getLiveTvSyncJobScheduler() {
        return Preconditions.checkNotNull(FtveLiveTvModule.provideLineupSyncJobScheduler(getJobScheduler(), provideDeviceInfoProvider.get(), getLiveTvSyncJobInfo()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static call for the shared executor. LocationReportJobService receives the result, separate
     * from the unscoped provideSharedExecutorProvider.
     */
    private ExecutorService getNamedExecutorService4() {
        return Preconditions.checkNotNull(ThreadingModule.provideSharedExecutor(Preconditions.checkNotNull(ThreadingModule.provideThreadFactory(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Reads the dashReplenishmentModule field, set in initialize4, and wraps a fresh
     * ObjectStorage.
     */
    private RemoteBatteryLevelStore getRemoteBatteryLevelStore() {
        return Preconditions.checkNotNull(dashReplenishmentModule.provideRemoteBatteryLevelStore(getObjectStorage()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Builds a tracker over a fresh store, the cached connectivity API, a scheduled executor from
     * getNamedScheduledExecutorService and metrics. It is built for each battery report job
     * injection.
     */
    private RemoteBatteryLevelTracker getRemoteBatteryLevelTracker() {
        return Preconditions.checkNotNull(dashReplenishmentModule.provideRemoteBatteryLevelTracker(getRemoteBatteryLevelStore(), connectivityManagerApiProvider.get(), getNamedScheduledExecutorService(), provideMetricsReporterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private PeriodicBatteryLevelReportJobScheduler getPeriodicBatteryLevelReportJobScheduler() {
        return new PeriodicBatteryLevelReportJobScheduler(getContext(), getJobScheduler(), provideWeblabClientProvider.get(), sharedPreferencesProvider.get(), providePowerManagerWrapperProvider.get(), provideMetricsReporterProvider.get(), providePreferencesStorageProvider.get());
    }

    /**
     * Calls the static DeviceControlModule method, not the module instance. It is built on the
     * cached remote configuration manager.
     */
    private ArcusConfiguration getArcusConfiguration() {
        return Preconditions.checkNotNull(DeviceControlModule.providesArcusConfiguration(providesRemoteConfigurationManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returned as Object and passed straight to the battery report job injector. It is built from
     * the Arcus configuration, authentication and metrics.
     */
    private Object getDartFeatureSupportController() {
        return DartFeatureSupportController_Factory.newDartFeatureSupportController(getArcusConfiguration(), provideAuthenticationProvider.get(), provideMetricsReporterProvider.get());
    }

    private DefaultTvGenerator getDefaultTvGenerator() {
        return new DefaultTvGenerator(provideActivityManagerProvider.get(), provideDeviceManagerProvider.get(), getFireTvDeviceInfo());
    }

    /**
     * Builds a default TV generator that holds its own fresh device-info object, and passes the
     * handler another fresh one.
     */
    private AmazonInputsRegisteredEventHandler getAmazonInputsRegisteredEventHandler() {
        return new AmazonInputsRegisteredEventHandler(getDefaultTvGenerator(), getFireTvDeviceInfo());
    }

    /**
     * Eleven DoubleCheck.lazy wrappers defer each executor or storage until a protocol first needs
     * it, then cache it for this factory. Because the providers are only read on the first get,
     * building the factory does not trigger the device manager and remote blaster graphs behind
     * them.
     */
    private ProtocolFactoryImpl getProtocolFactoryImpl() {
        return new ProtocolFactoryImpl(DoubleCheck.lazy(provideIrStorageProvider), DoubleCheck.lazy(provideAustinIrExecutorProvider), DoubleCheck.lazy(provideToggleBitRegisterProvider), DoubleCheck.lazy(fosApiExecutorProvider), DoubleCheck.lazy(provideGlobalSettingsProvider), DoubleCheck.lazy(hdmiCecExecutorProvider), DoubleCheck.lazy(remoteButtonPressTrackerProvider), DoubleCheck.lazy(irExecutorProvider), DoubleCheck.lazy(remoteBlasterExecutorProvider), DoubleCheck.lazy(provideFindMyExecutorProvider), DoubleCheck.lazy(locationReportJobSchedulerProvider));
    }

    private EndpointTransformer getEndpointTransformer() {
        return new EndpointTransformer(provideAuthenticationProvider.get());
    }

    private DeviceConfigurationToMetadataTransformer getDeviceConfigurationToMetadataTransformer() {
        return new DeviceConfigurationToMetadataTransformer(provideDeviceStoreProvider.get(), provideDeviceManagerProvider.get(), getEndpointTransformer());
    }

    private DeviceConfigurationToOobeDetailsTransformer getDeviceConfigurationToOobeDetailsTransformer() {
        // Builds a new OobeDetailsTransformer on each call and wraps it; no state is shared
        // between mapper instances.
        return new DeviceConfigurationToOobeDetailsTransformer(new OobeDetailsTransformer());
    }

    private CecDeviceInfoTransformer getCecDeviceInfoTransformer() {
        return new CecDeviceInfoTransformer(getCecDeviceInfoStore());
    }

    /**
     * Combines four parts: metadata from device configuration, Oobe details, CEC device info from
     * a fresh store, and the cached remote status tracker.
     */
    private MetadataTransformer getMetadataTransformer() {
        return new MetadataTransformer(getDeviceConfigurationToMetadataTransformer(), getDeviceConfigurationToOobeDetailsTransformer(), getCecDeviceInfoTransformer(), provideRemoteStatusTrackerProvider.get());
    }

    private DeviceTransformer getDeviceTransformer() {
        return new DeviceTransformer(getChannelOverrideRepository());
    }

    /**
     * Each test delegate helper asks executeTestCommandsModule for a new delegate. They are built
     * over the cached sequence executor, the CEC API and the testing protocol cache.
     */
    private IrTestCommandsExecuteDelegate getIrTestCommandsExecuteDelegate() {
        return Preconditions.checkNotNull(executeTestCommandsModule.provideIrTestCommandsExecuteDelegate(provideSequenceExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private HdmiCecTestCommandsExecuteDelegate getHdmiCecTestCommandsExecuteDelegate() {
        return Preconditions.checkNotNull(executeTestCommandsModule.provideHdmiCecTestCommandsExecuteDelegate(provideHdmiCecApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    private AustinTestCommandsExecuteDelegate getAustinTestCommandsExecuteDelegate() {
        return Preconditions.checkNotNull(executeTestCommandsModule.provideAustinTestCommandsExecuteDelegate(provideTestingIrProtocolsCacheProvider.get(), provideSequenceExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Three lazies defer the remote configurator, time source and metrics until pairing events use
     * them. The connectivity SDK init receives this listener.
     */
    private RemoteDevicePairListenerImpl getRemoteDevicePairListenerImpl() {
        return new RemoteDevicePairListenerImpl(DoubleCheck.lazy(remoteConfiguratorProvider), DoubleCheck.lazy(provideCurrentTimeProvider), DoubleCheck.lazy(provideMetricsReporterProvider));
    }

  /**
   * First wiring step: context, storage, metrics, HDMI-CEC, dual-mode state, IR blasting and the
   * two cycle placeholders. It only creates providers; no get runs, so no object is built yet.
   */
  private void initialize(final Builder builder) {
    // Must come first: most providers created below capture this field.
    this.provideContextProvider = DeviceControlModule_ProvideContextFactory.create(builder.deviceControlModule);
    // Cached pool shared by the activity and device stores, the scheduled sync, the recovery job
    // and the input names observer.
    this.userDataDbThreadPoolProvider = DoubleCheck.provider(ThreadingModule_UserDataDbThreadPoolFactory.create(builder.threadingModule, ThreadingModule_ProvideThreadFactoryFactory.create()));
    this.stateProviderSerializerProvider = DoubleCheck.provider(StateProviderSerializer_Factory.create());
    this.provideDataStoreRepositoryProvider = DoubleCheck.provider(DeviceControlModule_ProvideDataStoreRepositoryFactory.create(builder.deviceControlModule, provideContextProvider, stateProviderSerializerProvider));
    this.provideJobSchedulerProvider = SystemServicesModule_ProvideJobSchedulerFactory.create(provideContextProvider);
    this.provideUserDataSyncJobInfoProvider = UserDataSyncModule_ProvideUserDataSyncJobInfoFactory.create(provideContextProvider);
    this.provideUserDataReScheduleSyncJobInfoProvider = UserDataSyncModule_ProvideUserDataReScheduleSyncJobInfoFactory.create(provideContextProvider);
    this.provideDeviceControlResourcesProvider = DoubleCheck.provider(DeviceControlModule_ProvideDeviceControlResourcesFactory.create(builder.deviceControlModule, provideContextProvider));
    this.provideLocalAppPreferencesProvider = DoubleCheck.provider(DeviceControlModule_ProvideLocalAppPreferencesFactory.create(builder.deviceControlModule, provideContextProvider, provideDeviceControlResourcesProvider));
    this.serializerProvider = DoubleCheck.provider(Serializer_Factory.create());
    this.provideInternalEventBusProvider = DoubleCheck.provider(DeviceControlModule_ProvideInternalEventBusFactory.create());
    this.provideProviderFeedBusInstanceProvider = DoubleCheck.provider(DeviceControlModule_ProvideProviderFeedBusInstanceFactory.create(builder.deviceControlModule));
    this.provideProviderFeedBusProvider = DeviceControlModule_ProvideProviderFeedBusFactory.create(builder.deviceControlModule, provideProviderFeedBusInstanceProvider);
    // The metrics reporter on the next line captures this provider, so the remote configuration
    // manager must be assigned before it.
    this.providesRemoteConfigurationManagerProvider = DoubleCheck.provider(DeviceControlModule_ProvidesRemoteConfigurationManagerFactory.create(builder.deviceControlModule, provideContextProvider, serializerProvider, provideInternalEventBusProvider, provideProviderFeedBusProvider));
    this.provideMetricsReporterProvider = DoubleCheck.provider(MetricsModule_ProvideMetricsReporterFactory.create(builder.metricsModule, provideContextProvider, provideLocalAppPreferencesProvider, providesRemoteConfigurationManagerProvider));
    // Every dependency of the user-data job scheduler is assigned above. The device store,
    // preferences and global settings below all capture it.
    this.provideUserDataJobProvider = DoubleCheck.provider(UserDataSyncModule_ProvideUserDataJobFactory.create(provideJobSchedulerProvider, provideUserDataSyncJobInfoProvider, provideUserDataReScheduleSyncJobInfoProvider, provideMetricsReporterProvider));
    this.provideDeviceStoreProvider = DoubleCheck.provider(DeviceControlModule_ProvideDeviceStoreFactory.create(builder.deviceControlModule, provideContextProvider, userDataDbThreadPoolProvider, provideDataStoreRepositoryProvider, provideUserDataJobProvider));
    this.provideIrStorageProvider = DoubleCheck.provider(DeviceControlModule_ProvideIrStorageFactory.create(builder.deviceControlModule, provideContextProvider));
    this.provideDualModeResolverBusProvider = DoubleCheck.provider(DeviceControlModule_ProvideDualModeResolverBusFactory.create(builder.deviceControlModule));
    this.provideHdmiCecAgentProvider = DoubleCheck.provider(HdmiCecModule_ProvideHdmiCecAgentFactory.create(builder.hdmiCecModule, provideContextProvider));
    this.provideHdmiDeviceToInfoMapperProvider = DoubleCheck.provider(HdmiCecModule_ProvideHdmiDeviceToInfoMapperFactory.create(builder.hdmiCecModule, provideProviderFeedBusProvider));
    this.provideAndroidFactoryProvider = DoubleCheck.provider(DeviceControlModule_ProvideAndroidFactoryFactory.create(builder.deviceControlModule));
    this.provideHdmiCecApiProvider = DoubleCheck.provider(HdmiCecModule_ProvideHdmiCecApiFactory.create(builder.hdmiCecModule, provideHdmiCecAgentProvider, provideHdmiDeviceToInfoMapperProvider, provideContextProvider, provideAndroidFactoryProvider));
    this.fireTvDeviceFeaturesInfoProvider = FireTvDeviceFeaturesInfo_Factory.create(provideContextProvider);
    this.provideDeviceInfoProvider = DoubleCheck.provider(DeviceControlModule_ProvideDeviceInfoFactory.create(builder.deviceControlModule, fireTvDeviceFeaturesInfoProvider));
    this.provideAmazonInputManagerProvider = DoubleCheck.provider(FosModule_ProvideAmazonInputManagerFactory.create(provideContextProvider));
    this.provideCurrentTimeProvider = DoubleCheck.provider(DeviceControlModule_ProvideCurrentTimeProviderFactory.create(builder.deviceControlModule));
    this.provideInputManagerWrapperProvider = DoubleCheck.provider(FosModule_ProvideInputManagerWrapperFactory.create(provideAmazonInputManagerProvider, provideCurrentTimeProvider));
    // SingleCheck keeps one instance in normal use but takes no lock. Two threads racing on the
    // first get could each create a PowerManager.
    this.providePowerManagerProvider = SingleCheck.provider(SystemServicesModule_ProvidePowerManagerFactory.create(provideContextProvider));
    this.provideAmazonPowerManagerProvider = DoubleCheck.provider(FosModule_ProvideAmazonPowerManagerFactory.create(provideContextProvider));
    this.providePowerManagerWrapperProvider = DoubleCheck.provider(FosModule_ProvidePowerManagerWrapperFactory.create(providePowerManagerProvider, provideAmazonPowerManagerProvider));
    this.sharedPreferencesProvider = DoubleCheck.provider(DeviceControlModule_SharedPreferencesFactory.create(provideContextProvider));
    this.providePreferencesStorageProvider = DoubleCheck.provider(DeviceControlModule_ProvidePreferencesStorageFactory.create(builder.deviceControlModule, provideUserDataJobProvider, sharedPreferencesProvider));
    // Unscoped ProvidersFactory, built from nine providers. Each provider manager below gets its
    // own factory instance when it is created.
    this.provideProvideManagerProvider = FtvAudioProvidersModule_ProvideProvideManagerFactory.create(provideDualModeResolverBusProvider, provideProviderFeedBusProvider, provideHdmiCecApiProvider, provideDeviceInfoProvider, provideInputManagerWrapperProvider, providePowerManagerWrapperProvider, providePreferencesStorageProvider, provideCurrentTimeProvider, provideMetricsReporterProvider);
    this.provideProviderRepositoryProvider = DoubleCheck.provider(FtvAudioProvidersModule_ProvideProviderRepositoryFactory.create(provideDataStoreRepositoryProvider));
    this.deviceStateProviderManagerProvider = DoubleCheck.provider(DeviceStateProviderManager_Factory.create(provideProviderFeedBusProvider, provideProvideManagerProvider, provideProviderRepositoryProvider, providePreferencesStorageProvider));
    this.provideWeightProvider = DoubleCheck.provider(DeviceControlModule_ProvideWeightProviderFactory.create());
    this.deviceStateAggregatorProvider = DoubleCheck.provider(DeviceStateAggregator_Factory.create(deviceStateProviderManagerProvider, provideWeightProvider));
    this.provideCommandSpyProvider = SingleCheck.provider(DeviceControlModule_ProvideCommandSpyFactory.create(builder.deviceControlModule));
    this.featureFlagControllerProvider = FeatureFlagController_Factory.create(providesRemoteConfigurationManagerProvider);
    this.provideSimClientProvider = DoubleCheck.provider(SimModule_ProvideSimClientFactory.create(builder.simModule));
    this.provideSimClientManagerProvider = DoubleCheck.provider(DeviceControlModule_ProvideSimClientManagerFactory.create(provideContextProvider, serializerProvider, provideSimClientProvider));
    this.provideAndroidMainThreadScheduledExecutorProvider = DoubleCheck.provider(ThreadingModule_ProvideAndroidMainThreadScheduledExecutorFactory.create());
    this.provideAustinDirectorProvider = DoubleCheck.provider(AustinModule_ProvideAustinDirectorFactory.create(providePreferencesStorageProvider, provideContextProvider, provideSimClientManagerProvider, provideAndroidMainThreadScheduledExecutorProvider, serializerProvider, AndroidOsAbstractionsModule_ProvideTimeFactory.create(), provideMetricsReporterProvider));
    this.provideNotificationPresenterProvider = AndroidOsAbstractionsModule_ProvideNotificationPresenterFactory.create(provideContextProvider);
    this.provideNotificationFactoryProvider = AndroidOsAbstractionsModule_ProvideNotificationFactoryFactory.create(provideContextProvider);
    this.homeButtonPressCallbackManagerProvider = DoubleCheck.provider(HomeButtonPressCallbackManager_Factory.create());
    this.provideDcsNotificationManagerProvider = DoubleCheck.provider(DeviceControlModule_ProvideDcsNotificationManagerFactory.create(builder.deviceControlModule, provideNotificationPresenterProvider, provideNotificationFactoryProvider, homeButtonPressCallbackManagerProvider, providePreferencesStorageProvider, provideMetricsReporterProvider));
    this.provideAustinIrExecutorProvider = DoubleCheck.provider(AustinModule_ProvideAustinIrExecutorFactory.create(provideAustinDirectorProvider, provideDcsNotificationManagerProvider));
    this.provideToggleBitRegisterProvider = DoubleCheck.provider(DeviceControlModule_ProvideToggleBitRegisterFactory.create(builder.deviceControlModule, provideContextProvider));
    this.provideAudioManagerProvider = SingleCheck.provider(SystemServicesModule_ProvideAudioManagerFactory.create(provideContextProvider));
    // Unscoped; each consumer that calls get receives its own result from ThreadingModule.
    this.provideScheduledExecutorProvider = ThreadingModule_ProvideScheduledExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
    this.providesArcusConfigurationProvider = DeviceControlModule_ProvidesArcusConfigurationFactory.create(providesRemoteConfigurationManagerProvider);
    this.provideFosApiVolumeExecutorProvider = DoubleCheck.provider(DeviceControlModule_ProvideFosApiVolumeExecutorFactory.create(provideAudioManagerProvider, provideScheduledExecutorProvider, providesArcusConfigurationProvider));
    this.provideDefaultInputSwitchManagerProvider = FtvAudioFosModule_ProvideDefaultInputSwitchManagerFactory.create(provideContextProvider);
    this.provideCurrentInputNotifierProvider = FtvAudioModule_ProvideCurrentInputNotifierFactory.create(builder.ftvAudioModule);
    // Unscoped Fos API executor built from the power, volume, input switch, input notifier and
    // feature-info providers.
    this.fosApiExecutorProvider = FosApiExecutor_Factory.create(provideAmazonPowerManagerProvider, providePowerManagerWrapperProvider, provideFosApiVolumeExecutorProvider, provideDefaultInputSwitchManagerProvider, provideCurrentInputNotifierProvider, fireTvDeviceFeaturesInfoProvider);
    this.provideGlobalSettingsProvider = DoubleCheck.provider(DeviceControlModule_ProvideGlobalSettingsFactory.create(builder.deviceControlModule, provideContextProvider, provideMetricsReporterProvider, provideUserDataJobProvider));
    this.hdmiCecExecutorProvider = DoubleCheck.provider(HdmiCecExecutor_Factory.create(provideHdmiCecApiProvider));
    this.remoteButtonPressTrackerProvider = DoubleCheck.provider(RemoteButtonPressTracker_Factory.create());
    this.consumerIrManagerProvider = ConsumerIrManagerProvider_Factory.create(provideContextProvider);
    this.consumerIrTransmitterImplProvider = ConsumerIrTransmitterImpl_Factory.create(consumerIrManagerProvider);
    // IR send chain: the manager service provider feeds the transmitter implementation, and
    // ftvAudioModule picks the cached transmitter. The blaster is built over it, wrapped by the
    // module's cached IR blaster, and IrExecutor is cached on top of that.
    this.provideConsumerIrTransmitterProvider = DoubleCheck.provider(FtvAudioModule_ProvideConsumerIrTransmitterFactory.create(builder.ftvAudioModule, consumerIrTransmitterImplProvider));
    this.consumerIrBlasterProvider = ConsumerIrBlaster_Factory.create(providePreferencesStorageProvider, provideMetricsReporterProvider, provideConsumerIrTransmitterProvider);
    this.provideIrBlasterProvider = DoubleCheck.provider(DeviceControlModule_ProvideIrBlasterFactory.create(builder.deviceControlModule, consumerIrBlasterProvider));
    this.irExecutorProvider = DoubleCheck.provider(IrExecutor_Factory.create(provideIrBlasterProvider));
    this.provideRemoteKeyInstantBlastRegistryProvider = DoubleCheck.provider(RemoteModule_ProvideRemoteKeyInstantBlastRegistryFactory.create(builder.remoteModule, provideContextProvider));
    this.provideInstantBlastContextProvider = DoubleCheck.provider(DeviceControlModule_ProvideInstantBlastContextProviderFactory.create(provideInternalEventBusProvider));
    this.provideRemoteStatusTrackerProvider = DoubleCheck.provider(RemoteModule_ProvideRemoteStatusTrackerFactory.create(builder.remoteModule, provideContextProvider, provideUserDataJobProvider));
    provideRemoteBlasterExecutorServiceProvider = ThreadingModule_ProvideRemoteBlasterExecutorServiceFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
    provideOnboardingListenerProvider = DoubleCheck.provider(OobeListenersModule_ProvideOnboardingListenerFactory.create(provideInternalEventBusProvider));
    provideRemoteButtonPressHandlerResolverProvider = FtvAudioModule_ProvideRemoteButtonPressHandlerResolverFactory.create(builder.ftvAudioModule, FtvAudioRemoteButtonPressHandlerResolver_Factory.create());
    remoteSyncPayloadProviderFactoryImplProvider = RemoteSyncPayloadProviderFactoryImpl_Factory.create(provideRemoteButtonPressHandlerResolverProvider, FtvAudioFosModule_ProvideRemoteCommandsSyncFilterFactory.create());
    this.provideRemoteSyncPayloadProviderFactoryProvider = FtvAudioModule_ProvideRemoteSyncPayloadProviderFactoryFactory.create(builder.ftvAudioModule, remoteSyncPayloadProviderFactoryImplProvider);
    stateDetectionReliabilityRepositoryImplProvider = StateDetectionReliabilityRepositoryImpl_Factory.create(sharedPreferencesProvider, provideDeviceInfoProvider);
    this.provideStateDetectionReliabilityRepositoryProvider = DoubleCheck.provider(RemoteModule_ProvideStateDetectionReliabilityRepositoryFactory.create(builder.remoteModule, stateDetectionReliabilityRepositoryImplProvider));
    // Placeholder for the device manager. A get before initialize2 sets its delegate throws
    // IllegalStateException. Providers created in the meantime, such as the capability tracker,
    // keep this object and later forward through it.
    this.provideDeviceManagerProvider = new DelegateFactory<>();
    this.activityConfigurationFixProvider = ActivityConfigurationFix_Factory.create(provideMetricsReporterProvider);
    this.provideActivityStoreProvider = DoubleCheck.provider(DeviceControlModule_ProvideActivityStoreFactory.create(builder.deviceControlModule, provideContextProvider, userDataDbThreadPoolProvider, provideDataStoreRepositoryProvider, activityConfigurationFixProvider, provideUserDataJobProvider));
    // The screen state chain: the provider manager feeds the aggregator, which feeds the screen
    // listener manager. All three are cached, so the dual-mode manager and the Zts trigger see the
    // same ones.
    this.screenStateProviderManagerProvider = DoubleCheck.provider(ScreenStateProviderManager_Factory.create(provideProviderFeedBusProvider, provideProvideManagerProvider, provideProviderRepositoryProvider, providePreferencesStorageProvider));
    this.screenStateAggregatorProvider = DoubleCheck.provider(ScreenStateAggregator_Factory.create(screenStateProviderManagerProvider, provideWeightProvider));
    this.screenListenerManagerProvider = DoubleCheck.provider(ScreenListenerManager_Factory.create(screenStateAggregatorProvider, provideDualModeResolverBusProvider));
    this.deviceListenerManagerProvider = DoubleCheck.provider(DeviceListenerManager_Factory.create(provideDualModeResolverBusProvider, deviceStateAggregatorProvider, DeviceControlModule_ProvideDeviceListenerDebouncerFactory.create()));
    this.modeProviderManagerProvider = DoubleCheck.provider(ModeProviderManager_Factory.create(provideProviderFeedBusProvider, provideProvideManagerProvider, provideProviderRepositoryProvider, providePreferencesStorageProvider, providesRemoteConfigurationManagerProvider));
    this.provideModeControllerProvider = DoubleCheck.provider(DeviceControlModule_ProvideModeControllerFactory.create(builder.deviceControlModule, modeProviderManagerProvider, providePreferencesStorageProvider, provideDeviceInfoProvider));
    this.provideAlarmManagerProvider = DoubleCheck.provider(SystemServicesModule_ProvideAlarmManagerFactory.create(provideContextProvider));
    this.provideAlarmManagerApiProvider = DeviceControlModule_ProvideAlarmManagerApiFactory.create(builder.deviceControlModule, provideAlarmManagerProvider);
    this.provideModeListenerDebouncerProvider = DeviceControlModule_ProvideModeListenerDebouncerFactory.create(builder.deviceControlModule, provideContextProvider, provideAlarmManagerApiProvider, provideCurrentTimeProvider);
    this.provideHdmiServiceManagerProvider = DoubleCheck.provider(FosModule_ProvideHdmiServiceManagerFactory.create(provideContextProvider));
    this.provideHdmiServiceManagerWrapperProvider = DoubleCheck.provider(FosModule_ProvideHdmiServiceManagerWrapperFactory.create(provideHdmiServiceManagerProvider));
    this.provideModeChangeApproverProvider = DualModeModule_ProvideModeChangeApproverFactory.create(provideProviderFeedBusProvider, provideHdmiServiceManagerWrapperProvider, provideCurrentTimeProvider);
    // Combines the mode controller, the dual-mode bus, an unscoped debouncer, device info, an
    // unscoped approver and the time source.
    this.modeListenerManagerProvider = DoubleCheck.provider(ModeListenerManager_Factory.create(provideModeControllerProvider, provideDualModeResolverBusProvider, provideModeListenerDebouncerProvider, provideDeviceInfoProvider, provideModeChangeApproverProvider, provideCurrentTimeProvider));
    // Takes ten cached or unscoped parts of the dual-mode chain, all created earlier in this step.
    this.dualModeManagerProvider = DoubleCheck.provider(DualModeManager_Factory.create(screenStateAggregatorProvider, deviceStateAggregatorProvider, screenStateProviderManagerProvider, deviceStateProviderManagerProvider, screenListenerManagerProvider, deviceListenerManagerProvider, modeProviderManagerProvider, provideModeControllerProvider, modeListenerManagerProvider, provideProviderFeedBusProvider));
    this.provideCecDirectExecutorProvider = DoubleCheck.provider(HdmiCecModule_ProvideCecDirectExecutorFactory.create(builder.hdmiCecModule, provideHdmiCecApiProvider, provideGlobalSettingsProvider));
    // Placeholder for the remote blaster sync; the activity manager captures it in initialize2,
    // before the real provider exists.
    this.provideRemoteBlasterSyncProvider = new DelegateFactory<>();
    this.provideCapabilityFactoryProvider = FtveCapabilityModule_ProvideCapabilityFactoryFactory.create(builder.ftveCapabilityModule, FtveCapabilityProviderFactory_Factory.create());
    // Captures the device manager placeholder, not the real provider, because the real one is
    // assigned only in initialize2.
    this.capabilityTrackerProvider = DoubleCheck.provider(CapabilityTracker_Factory.create(provideInternalEventBusProvider, provideGlobalSettingsProvider, provideCapabilityFactoryProvider, provideDeviceManagerProvider, providePreferencesStorageProvider));
    this.cecDeviceMonitorProvider = CecDeviceMonitor_Factory.create(provideHdmiCecApiProvider);
    this.ftveInputNamesProvider = FtveInputNamesProvider_Factory.create(provideContextProvider);
    this.provideSharedExecutorProvider = ThreadingModule_ProvideSharedExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
  }

  /**
   * Second step: activity manager, remote blaster sync, device manager and the handlers around
   * them. It closes both placeholder cycles opened in initialize.
   */
  private void initialize2(final Builder builder) {
    // Uses the names factory and shared executor from the end of initialize; the configurator
    // below takes this cached input manager.
    this.ftveInputManagerProvider =
        DoubleCheck.provider(FtveInputManager_Factory.create(ftveInputNamesProvider, provideSharedExecutorProvider));
    this.ftvAudioActivityManagerConfiguratorProvider =
        DoubleCheck.provider(
            FtvAudioActivityManagerConfigurator_Factory.create(
                this
                    .provideHdmiDeviceToInfoMapperProvider,
                this
                    .capabilityTrackerProvider,
                this
                    .cecDeviceMonitorProvider,
                this
                    .homeButtonPressCallbackManagerProvider,
                provideMetricsReporterProvider,
                provideGlobalSettingsProvider,
                this
                    .provideCurrentTimeProvider, ftveInputManagerProvider));
    this.provideActivityManagerConfiguratorProvider =
        FtvAudioModule_ProvideActivityManagerConfiguratorFactory.create(
            builder.ftvAudioModule,
            this
                .ftvAudioActivityManagerConfiguratorProvider);
    this.defaultActivityChangeListenerProvider =
        DefaultActivityChangeListener_Factory.create(provideActivityManagerConfiguratorProvider);
    this.provideActivitiesChangeListenerProvider =
        FtvAudioModule_ProvideActivitiesChangeListenerFactory.create(
            builder.ftvAudioModule,
            this
                .defaultActivityChangeListenerProvider);
    this.providePowerControlManagerProvider =
        DoubleCheck.provider(
            FtvAudioModule_ProvidePowerControlManagerFactory.create(
                builder.ftvAudioModule));
    this.provideInputScrollExecutionConfigurationManagerProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideInputScrollExecutionConfigurationManagerFactory.create(
                builder.deviceControlModule,
                this
                    .providePreferencesStorageProvider,
                this
                    .provideActivityStoreProvider));
    this.provideIrDelayMultiplierProvider =
        FtvAudioModule_ProvideIrDelayMultiplierProviderFactory.create(
            builder.ftvAudioModule,
            FtveIrDelayMultiplierProvider_Factory.create());
    this.provideSequenceMergerProvider =
        DeviceControlModule_ProvideSequenceMergerFactory.create(builder.deviceControlModule);
    this.providesLedManagerProvider =
        DoubleCheck.provider(
            LedModule_ProvidesLedManagerFactory.create(
                builder.ledModule,
                this
                    .provideContextProvider));
    this.provideSequenceExecutorProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideSequenceExecutorFactory.create(
                builder.deviceControlModule,
                providesLedManagerProvider,
                this
                    .provideCurrentTimeProvider));
    this.fireTvDeviceInfoProvider =
        FireTvDeviceInfo_Factory.create(
            this
                .fireTvDeviceFeaturesInfoProvider,
            provideContextProvider);
    // Unscoped; the activity manager factory below takes it along with the power control, scroll
    // configuration, multiplier, merger and sequence executor.
    this.provideActivityFactoryProvider =
        DeviceControlModule_ProvideActivityFactoryFactory.create(
            this
                .providePowerControlManagerProvider,
            this
                .provideInputScrollExecutionConfigurationManagerProvider,
            provideIrDelayMultiplierProvider,
            this
                .provideSequenceMergerProvider,
            provideSequenceExecutorProvider,
            this.fireTvDeviceInfoProvider);
    this.provideInputPreferenceManagerProvider =
        DoubleCheck.provider(
            FosModule_ProvideInputPreferenceManagerFactory.create(
                fireTvDeviceFeaturesInfoProvider, provideContextProvider, provideMetricsReporterProvider));
    // Receives both placeholders. The device manager and remote blaster sync graphs each reach
    // back to this activity manager, so passing the real providers here would be impossible at
    // this point.
    this.provideActivityManagerProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideActivityManagerFactory.create(
                this
                    .provideDeviceManagerProvider,
                this
                    .provideActivityStoreProvider,
                this
                    .providePreferencesStorageProvider,
                this
                    .dualModeManagerProvider,
                this
                    .provideInternalEventBusProvider,
                this
                    .provideProviderFeedBusInstanceProvider,
                this
                    .provideGlobalSettingsProvider,
                this
                    .provideCecDirectExecutorProvider,
                this
                    .provideRemoteBlasterSyncProvider,
                this
                    .provideActivitiesChangeListenerProvider,
                this
                    .provideActivityFactoryProvider,
                this
                    .provideInputPreferenceManagerProvider,
                this
                    .provideMetricsReporterProvider,
                this
                    .fireTvDeviceFeaturesInfoProvider));
    this.activeActivityChangeNotifierProvider =
        DoubleCheck.provider(ActiveActivityChangeNotifier_Factory.create());
    // Takes the activity manager built just above. The remote blaster sync reaches the activity
    // manager through this tracker, which is one side of the cycle closed below.
    this.ftveInputStateDetectionReliabilityTrackerProvider =
        DoubleCheck.provider(
            FtveInputStateDetectionReliabilityTracker_Factory.create(
                this
                    .provideHdmiCecApiProvider,
                this
                    .provideStateDetectionReliabilityRepositoryProvider,
                this
                    .provideActivityManagerProvider,
                this
                    .activeActivityChangeNotifierProvider,
                provideMetricsReporterProvider, fireTvDeviceFeaturesInfoProvider));
    this.provideInputStateDetectionReliabilityTrackerProvider =
        DoubleCheck.provider(
            FtveSingleRemoteModule_ProvideInputStateDetectionReliabilityTrackerFactory.create(
                builder.ftveSingleRemoteModule,
                this
                    .ftveInputStateDetectionReliabilityTrackerProvider));
    this.aggregatedMetricsStorageProvider =
        DoubleCheck.provider(
            DeviceControlModule_AggregatedMetricsStorageFactory.create(
                this
                    .provideContextProvider));
    this.irTableSwitchCountAggregatorProvider =
        DoubleCheck.provider(
            IrTableSwitchCountAggregator_Factory.create(
                aggregatedMetricsStorageProvider,
                this
                    .provideCurrentTimeProvider,
                provideMetricsReporterProvider));
    this.currentTimeProvider =
        DoubleCheck.provider(
            CurrentTimeProvider_Factory.create());
    // Keeps a reference to the placeholder before the field is overwritten, so its delegate can be
    // set after the real provider exists.
    DelegateFactory<RemoteBlasterSync> provideRemoteBlasterSyncProvider = (DelegateFactory) this.provideRemoteBlasterSyncProvider;
    // Builds the real cached sync from seventeen providers. One of them is the reliability
    // tracker, whose chain leads to the activity manager, which in turn holds the placeholder.
    this.provideRemoteBlasterSyncProvider =
        DoubleCheck.provider(
            RemoteModule_ProvideRemoteBlasterSyncFactory.create(
                builder.remoteModule,
                this
                    .provideContextProvider,
                this
                    .provideRemoteKeyInstantBlastRegistryProvider,
                this
                    .providePreferencesStorageProvider,
                this
                    .provideToggleBitRegisterProvider,
                this
                    .provideInstantBlastContextProvider,
                this
                    .provideIrStorageProvider,
                this
                    .provideScheduledExecutorProvider,
                this
                    .provideRemoteStatusTrackerProvider,
                this
                    .provideMetricsReporterProvider,
                this
                    .provideGlobalSettingsProvider,
                this
                    .provideRemoteBlasterExecutorServiceProvider,
                this
                    .provideOnboardingListenerProvider,
                this
                    .provideRemoteSyncPayloadProviderFactoryProvider,
                this
                    .provideInputStateDetectionReliabilityTrackerProvider,
                irTableSwitchCountAggregatorProvider,
                currentTimeProvider, fireTvDeviceFeaturesInfoProvider));
    // Points the placeholder at the real provider. After this, the activity manager and the real
    // field resolve to the same cached sync.
    provideRemoteBlasterSyncProvider.setDelegatedProvider(this.provideRemoteBlasterSyncProvider);
    // Uses the real sync provider, since the field now holds the DoubleCheck rather than the
    // placeholder.
    this.remoteBlasterExecutorProvider =
        DoubleCheck.provider(
            RemoteBlasterExecutor_Factory.create(
                this
                    .remoteButtonPressTrackerProvider,
                this
                    .provideRemoteBlasterSyncProvider));
    this.findMyConnectionProvider =
        FindMyConnection_Factory.create(provideMetricsReporterProvider);
    // Cached wrapper combining an unscoped active request tracker, a connection factory, the Arcus
    // configuration and metrics.
    this.findMyWrapperProvider =
        DoubleCheck.provider(
            FindMyWrapper_Factory.create(
                ActiveRequests_Factory.create(),
                this
                    .findMyConnectionProvider,
                this
                    .providesArcusConfigurationProvider,
                provideMetricsReporterProvider));
    this.provideFindMyApiProvider =
        ConnectivityModule_ProvideFindMyApiFactory.create(
            builder.connectivityModule,
            fireTvDeviceFeaturesInfoProvider,
            findMyWrapperProvider);
    this.provideFindMyExecutorProvider =
        DeviceControlModule_ProvideFindMyExecutorFactory.create(
            builder.deviceControlModule,
            this
                .provideFindMyApiProvider);
    this.locationReportJobInfoProvider =
        LocationReportJobInfo_Factory.create(
            this
                .provideContextProvider);
    this.locationReportJobSchedulerProvider =
        LocationReportJobScheduler_Factory.create(
            this
                .provideJobSchedulerProvider,
            locationReportJobInfoProvider);
    // Lists the same eleven dependencies as getProtocolFactoryImpl; the factory's own code decides
    // how it reads them.
    this.protocolFactoryImplProvider =
        ProtocolFactoryImpl_Factory.create(
            this
                .provideIrStorageProvider,
            this
                .provideAustinIrExecutorProvider,
            this
                .provideToggleBitRegisterProvider,
            this.fosApiExecutorProvider,
            this
                .provideGlobalSettingsProvider,
            this
                .hdmiCecExecutorProvider,
            this
                .remoteButtonPressTrackerProvider,
            this.irExecutorProvider,
            this
                .remoteBlasterExecutorProvider,
            this
                .provideFindMyExecutorProvider,
            this
                .locationReportJobSchedulerProvider);
    this.provideProtocolFactoryProvider =
        DeviceControlModule_ProvideProtocolFactoryFactory.create(
            builder.deviceControlModule,
            this
                .protocolFactoryImplProvider);
    // Ten dependencies for each device, including the protocol factory provider. That provider
    // reaches the remote blaster executor, which is why the device manager cycle exists.
    this.deviceDependenciesProvider =
        DeviceDependencies_Factory.create(
            this
                .provideIrStorageProvider,
            this
                .provideDeviceStoreProvider,
            this
                .deviceStateAggregatorProvider,
            this
                .providePreferencesStorageProvider,
            this
                .provideCommandSpyProvider,
            this
                .featureFlagControllerProvider,
            this
                .provideDeviceInfoProvider,
            this
                .provideProtocolFactoryProvider,
            this
                .provideMetricsReporterProvider,
            this
                .provideSequenceExecutorProvider);
    this.ftvAudioDeviceFactoryProvider =
        FtvAudioDeviceFactory_Factory.create(
            this.deviceDependenciesProvider);
    this.provideDeviceFactoryProvider =
        FtvAudioModule_ProvideDeviceFactoryFactory.create(
            builder.ftvAudioModule,
            this
                .ftvAudioDeviceFactoryProvider);
    // Same pattern as the remote blaster sync: keep the placeholder, build the real provider, then
    // set the delegate.
    DelegateFactory<DeviceManager> provideDeviceManagerProvider = (DelegateFactory) this.provideDeviceManagerProvider;
    this.provideDeviceManagerProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideDeviceManagerFactory.create(
                this
                    .provideDeviceStoreProvider,
                this
                    .provideDeviceFactoryProvider,
                this
                    .provideToggleBitRegisterProvider));
    // After this, the capability tracker, activity manager and every other holder of the
    // placeholder resolve to the one cached device manager.
    provideDeviceManagerProvider.setDelegatedProvider(this.provideDeviceManagerProvider);
    this.amazonConsumerIrManagerWrapperProvider =
        AmazonConsumerIrManagerWrapper_Factory.create(
            this
                .consumerIrManagerProvider);
    // Cached IR learner over an unscoped wrapper of the manager service.
    this.providesIrLearnerProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvidesIrLearnerFactory.create(
                amazonConsumerIrManagerWrapperProvider));
    this.deviceControlStateProvider =
        DoubleCheck.provider(
            DeviceControlState_Factory.create(
                this
                    .provideActivityManagerProvider,
                this
                    .providePreferencesStorageProvider));
    this.provideOperationSynchronizerExecutorServiceProvider =
        DoubleCheck.provider(
            ThreadingModule_ProvideOperationSynchronizerExecutorServiceFactory.create(
                builder.threadingModule, ThreadingModule_ProvideThreadFactoryFactory.create()));
    this.provideOperationSynchronizerContainerProvider =
        DeviceControlModule_ProvideOperationSynchronizerContainerFactory.create(
            builder.deviceControlModule,
            this
                .provideOperationSynchronizerExecutorServiceProvider);
    // Cached check-in built by HdmiCecModule. The self address tracker on the next line and the
    // test service share it.
    this.providesActiveSourceCheckInProvider =
        DoubleCheck.provider(
            HdmiCecModule_ProvidesActiveSourceCheckInFactory.create(
                builder.hdmiCecModule,
                this
                    .provideHdmiCecApiProvider,
                this
                    .provideDeviceInfoProvider));
    this.provideSelfAddressTrackerProvider =
        DoubleCheck.provider(
            HdmiCecModule_ProvideSelfAddressTrackerFactory.create(
                builder.hdmiCecModule,
                this
                    .provideProviderFeedBusProvider,
                this
                    .provideHdmiCecApiProvider,
                this
                    .providesActiveSourceCheckInProvider));
    // Cached wake-up handler built from the CEC API, power wrapper and self address tracker.
    // ftvAudioModule exposes it as WakeUpDisplayApi.
    this.wakeUpDisplayHandlerProvider =
        DoubleCheck.provider(
            WakeUpDisplayHandler_Factory.create(
                this
                    .provideHdmiCecApiProvider,
                this
                    .providePowerManagerWrapperProvider,
                this
                    .provideSelfAddressTrackerProvider));
    this.provideWakeUpDisplayApiProvider =
        FtvAudioModule_ProvideWakeUpDisplayApiFactory.create(
            builder.ftvAudioModule, wakeUpDisplayHandlerProvider);
    this.duckModeManagerProvider =
        DoubleCheck.provider(
            DuckModeManager_Factory.create(
                this
                    .provideProviderFeedBusProvider));
    this.burstExecutorManagerProvider =
        DoubleCheck.provider(
            BurstExecutorManager_Factory.create());
    this.provideBurstExecutorScheduledExecutorProvider =
        ThreadingModule_ProvideBurstExecutorScheduledExecutorFactory.create(
            ThreadingModule_ProvideThreadFactoryFactory.create());
    // Up and down burst executors are cached separately, but both take the same cached
    // BurstExecutorManager and local preferences.
    this.provideBurstVolumeUpExecutorProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideBurstVolumeUpExecutorFactory.create(
                this
                    .provideLocalAppPreferencesProvider,
                burstExecutorManagerProvider,
                provideBurstExecutorScheduledExecutorProvider));
    this.provideBurstVolumeDownExecutorProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideBurstVolumeDownExecutorFactory.create(
                this
                    .provideLocalAppPreferencesProvider,
                burstExecutorManagerProvider,
                provideBurstExecutorScheduledExecutorProvider));
    this.activateExecutionRequestSyncProvider =
        DoubleCheck.provider(ActivateExecutionRequestSync_Factory.create());
    this.provideIrTestCommandsExecuteDelegateProvider =
        ExecuteTestCommandsModule_ProvideIrTestCommandsExecuteDelegateFactory.create(
            builder.executeTestCommandsModule,
            this
                .provideSequenceExecutorProvider);
    this.provideHdmiCecTestCommandsExecuteDelegateProvider =
        ExecuteTestCommandsModule_ProvideHdmiCecTestCommandsExecuteDelegateFactory.create(
            builder.executeTestCommandsModule,
            this
                .provideHdmiCecApiProvider);
    this.provideTestingIrProtocolsCacheProvider =
        DoubleCheck.provider(
            ExecuteTestCommandsModule_ProvideTestingIrProtocolsCacheFactory.create(
                builder.executeTestCommandsModule));
    this.provideAustinTestCommandsExecuteDelegateProvider =
        ExecuteTestCommandsModule_ProvideAustinTestCommandsExecuteDelegateFactory.create(
            builder.executeTestCommandsModule,
            this
                .provideTestingIrProtocolsCacheProvider,
            this
                .provideSequenceExecutorProvider);
    this.provideExecuteTestCommandRouterProvider =
        ExecuteTestCommandsModule_ProvideExecuteTestCommandRouterFactory.create(
            builder.executeTestCommandsModule,
            this
                .provideIrTestCommandsExecuteDelegateProvider,
            this
                .provideHdmiCecTestCommandsExecuteDelegateProvider,
            this
                .provideAustinTestCommandsExecuteDelegateProvider);
    this.provideScreenOffNotifierProvider =
        FtvAudioModule_ProvideScreenOffNotifierFactory.create(
            builder.ftvAudioModule,
            NoScreenOffNotifier_Factory.create());
    // Seventeen collaborators. The test command router and screen-off notifier are unscoped, so
    // the handler keeps whatever instances it received when it was built.
    this.provideDeviceControlHandlerProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideDeviceControlHandlerFactory.create(
                this
                    .provideDeviceManagerProvider,
                deviceControlStateProvider,
                this
                    .provideProviderFeedBusProvider,
                this
                    .provideOperationSynchronizerContainerProvider, this
                    .provideActivityManagerProvider, provideMetricsReporterProvider,
                this
                    .provideWakeUpDisplayApiProvider,
                this
                    .provideCecDirectExecutorProvider,
                this
                    .dualModeManagerProvider,
                this
                    .duckModeManagerProvider,
                this
                    .provideDeviceInfoProvider,
                this
                    .provideBurstVolumeUpExecutorProvider,
                this
                    .provideBurstVolumeDownExecutorProvider,
                this
                    .activateExecutionRequestSyncProvider,
                this
                    .provideExecuteTestCommandRouterProvider,
                this
                    .provideInputScrollExecutionConfigurationManagerProvider, provideScreenOffNotifierProvider));
    this.provideAuthenticationProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideAuthenticationProviderFactory.create(
                builder.deviceControlModule,
                this
                    .provideContextProvider));
    this.provideUserLocationManagerExecutorProvider =
        ThreadingModule_ProvideUserLocationManagerExecutorFactory.create(
            ThreadingModule_ProvideThreadFactoryFactory.create());
    // Unscoped location manager; the cached location API on the next line wraps a single instance,
    // taken when the API is built.
    this.provideUserLocationManagerProvider =
        DeviceControlModule_ProvideUserLocationManagerFactory.create(
            builder.deviceControlModule,
            this
                .provideContextProvider,
            this
                .provideAuthenticationProvider,
            this
                .provideUserLocationManagerExecutorProvider);
    this.provideUserLocationApiProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideUserLocationApiFactory.create(
                this
                    .provideUserLocationManagerProvider));
    this.provideMobileWeblabClientAttributesProvider =
        WeblabModule_ProvideMobileWeblabClientAttributesFactory.create(
            WeblabModule_ProvideWeblabsFactory.create());
    this.provideMobileWeblabRuntimeConfigurationProvider =
        WeblabModule_ProvideMobileWeblabRuntimeConfigurationFactory.create(
            this
                .provideContextProvider);
    this.provideExecutorProvider =
        ThreadingModule_ProvideExecutorFactory.create(
            ThreadingModule_ProvideThreadFactoryFactory.create());
    // Cached weblab client built from authentication, location, client attributes, runtime
    // configuration, context, an executor and the weblab list.
    this.provideWeblabClientProvider =
        DoubleCheck.provider(
            WeblabModule_ProvideWeblabClientFactory.create(
                this
                    .provideAuthenticationProvider,
                this
                    .provideUserLocationApiProvider,
                this
                    .provideMobileWeblabClientAttributesProvider,
                this
                    .provideMobileWeblabRuntimeConfigurationProvider,
                this
                    .provideContextProvider,
                this
                    .provideExecutorProvider,
                WeblabModule_ProvideWeblabsFactory.create()));
    // From here on, the direct methods that read ftvAudioModule have a value.
    this.ftvAudioModule = builder.ftvAudioModule;
    this.smartCloudRequestServiceProvider =
        DoubleCheck.provider(
            SmartCloudRequestService_Factory.create(
                provideSimClientManagerProvider,
                this
                    .provideAuthenticationProvider,
                this
                    .provideMetricsReporterProvider));
    this.provideSharedPreferencesFactoryProvider =
        DeviceControlModule_ProvideSharedPreferencesFactoryFactory.create(
            builder.deviceControlModule,
            this
                .provideContextProvider);
    // Unscoped storage and CEC info store. Each get builds a new store over a new ObjectStorage,
    // except where a cached consumer keeps one.
    this.provideObjectStorageProvider =
        DeviceControlModule_ProvideObjectStorageFactory.create(
            builder.deviceControlModule,
            this
                .provideSharedPreferencesFactoryProvider);
    this.provideCecDeviceInfoStoreProvider =
        DeviceControlModule_ProvideCecDeviceInfoStoreFactory.create(
            builder.deviceControlModule,
            this
                .provideObjectStorageProvider,
            this
                .provideUserDataJobProvider);
    this.ftvAudioAlexaDiscoveryEndpointMapperProvider =
        FtvAudioAlexaDiscoveryEndpointMapper_Factory.create(
            this
                .provideDeviceManagerProvider,
            this
                .provideActivityManagerProvider,
            this
                .provideAuthenticationProvider,
            this
                .providePreferencesStorageProvider,
            this
                .provideUserLocationApiProvider,
            this
                .fireTvDeviceInfoProvider,
            this
                .provideDeviceControlResourcesProvider,
            this
                .ftveInputNamesProvider,
            this
                .provideWeblabClientProvider);
    this.provideAlexaDiscoveryEndpointMapperProvider =
        FtvAudioModule_ProvideAlexaDiscoveryEndpointMapperFactory.create(
            builder.ftvAudioModule, ftvAudioAlexaDiscoveryEndpointMapperProvider);
    // Cached synchronizer built from twelve dependencies, including the unscoped CEC info store
    // and the discovery mapper provider.
    this.smartCloudSynchronizerProvider =
        DoubleCheck.provider(
            SmartCloudSynchronizer_Factory.create(
                smartCloudRequestServiceProvider,
                this
                    .provideAuthenticationProvider,
                this
                    .provideActivityManagerProvider,
                this
                    .provideDeviceManagerProvider,
                this
                    .provideActivityStoreProvider,
                this
                    .provideDeviceStoreProvider,
                this
                    .providePreferencesStorageProvider,
                this
                    .provideCecDeviceInfoStoreProvider,
                this
                    .sharedPreferencesProvider,
                this
                    .provideDataStoreRepositoryProvider,
                this
                    .provideGlobalSettingsProvider,
                this
                    .provideAlexaDiscoveryEndpointMapperProvider));
    this.localeProvider =
        DoubleCheck.provider(
            LocaleProvider_Factory.create(
                this
                    .provideContextProvider));
    this.provideUrlProvider =
        NetworkModule_ProvideUrlProviderFactory.create(
            builder.networkModule,
            this
                .provideLocalAppPreferencesProvider,
            this
                .provideUserLocationApiProvider);
    // Cached client. Authentication, locale and URL selection go into it once, on its first get.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClientFactory.create(
                builder.networkModule,
                this
                    .provideAuthenticationProvider,
                this
                    .localeProvider,
                this
                    .provideUrlProvider));
    this.provideIrRetrofitProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideIrRetrofitFactory.create(
                builder.deviceControlModule,
                this
                    .provideOkHttpClientProvider,
                this
                    .provideUrlProvider));
    this.provideRetrofitIrServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitIrServiceFactory.create(
                builder.networkModule,
                this
                    .provideIrRetrofitProvider));
    // Cached IR service contract; cleanup, the IR manager, the user-data synchronizer and the
    // get-connected handler share it.
    this.provideIrServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideIrServiceFactory.create(
                builder.networkModule,
                this
                    .provideRetrofitIrServiceProvider,
                this
                    .provideAuthenticationProvider,
                this
                    .localeProvider,
                this
                    .provideMetricsReporterProvider));
    this.cleanupConfigurationHandlerProvider =
        DoubleCheck.provider(
            CleanupConfigurationHandler_Factory.create(
                this
                    .provideIrServiceProvider,
                this
                    .provideDataStoreRepositoryProvider,
                this
                    .providePreferencesStorageProvider));
    this.physicalInputProvider =
        PhysicalInputProvider_Factory.create(
            this
                .provideContextProvider,
            this
                .provideSharedExecutorProvider);
    // Unscoped key press handler built from seven providers, including the physical input provider
    // defined just above.
    this.provideKeyPressHandlerProvider =
        RemotePressModule_ProvideKeyPressHandlerFactory.create(
            builder.remotePressModule,
            this
                .provideActivityManagerProvider,
            this
                .provideRemoteKeyInstantBlastRegistryProvider,
            this
                .provideInternalEventBusProvider,
            this
                .provideDeviceControlHandlerProvider,
            this
                .providePreferencesStorageProvider,
            this
                .provideMetricsReporterProvider,
            physicalInputProvider);
    this.provideMicButtonTrackerProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideMicButtonTrackerFactory.create(
                builder.deviceControlModule));
    this.provideCevicheEventTrackerProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideCevicheEventTrackerFactory.create(
                builder.deviceControlModule,
                this
                    .provideContextProvider,
                this
                    .providesRemoteConfigurationManagerProvider));
    this.keyPressEventManagerProvider =
        DoubleCheck.provider(
            KeyPressEventManager_Factory.create());
    // Cached receiver. It holds one key press handler built when the receiver is first created.
    this.keyPressReceiverProvider =
        DoubleCheck.provider(
            KeyPressReceiver_Factory.create(
                provideKeyPressHandlerProvider,
                provideMicButtonTrackerProvider,
                this
                    .remoteButtonPressTrackerProvider,
                this
                    .provideMetricsReporterProvider,
                provideCevicheEventTrackerProvider,
                this
                    .keyPressEventManagerProvider));
    this.provideCapabilityListenerManagerProvider =
        DoubleCheck.provider(
            FtveCapabilityModule_ProvideCapabilityListenerManagerFactory.create(
                builder.ftveCapabilityModule,
                this
                    .capabilityTrackerProvider));
    this.irManagerProvider =
        DoubleCheck.provider(
            IrManager_Factory.create(
                this
                    .provideIrServiceProvider,
                this
                    .provideIrStorageProvider,
                this
                    .provideDeviceManagerProvider,
                this
                    .provideDeviceStoreProvider));
    this.provideRetrofitEmittersServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitEmittersServiceFactory.create(
                builder.networkModule,
                this
                    .provideIrRetrofitProvider));
    this.providerEmittersServiceContractProvider =
        DoubleCheck.provider(
            NetworkModule_ProviderEmittersServiceContractFactory.create(
                builder.networkModule,
                this
                    .provideRetrofitEmittersServiceProvider));
    this.providePairingEmitterExecutorProvider =
        DoubleCheck.provider(
            ThreadingModule_ProvidePairingEmitterExecutorFactory.create(
                ThreadingModule_ProvideThreadFactoryFactory.create()));
    // From here on, getCloudApiProxy can read networkModule.
    this.networkModule = builder.networkModule;
    this.discoveryManagerProvider =
        DoubleCheck.provider(DiscoveryManager_Factory.create());
    this.provideInternalBusFeedbackProcessorProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideInternalBusFeedbackProcessorFactory.create(
                this
                    .provideInternalEventBusProvider,
                this
                    .provideProviderFeedBusProvider));
    this.provideFeedBusFeedbackProcessorProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideFeedBusFeedbackProcessorFactory.create());
    this.feedBusVizziniModeProcessorProvider =
        FeedBusVizziniModeProcessor_Factory.create(
            this
                .provideProviderFeedBusProvider);
    // Unscoped processor map. The cached FeedbackManager in initialize3 takes it once.
    this.provideFeedbackProcessorsProvider =
        DeviceControlModule_ProvideFeedbackProcessorsFactory.create(
            this
                .provideInternalBusFeedbackProcessorProvider,
            this
                .provideFeedBusFeedbackProcessorProvider,
            this
                .feedBusVizziniModeProcessorProvider);
    // The three cached Oobe listeners here, plus the versions-persist listener in initialize3, all
    // subscribe through the internal event bus.
    this.oobeCompletionTimestampListenerProvider =
        DoubleCheck.provider(
            OobeListenersModule_OobeCompletionTimestampListenerFactory.create(
                this
                    .provideInternalEventBusProvider,
                this
                    .provideContextProvider));
    this.oobeCompletionStateListenerProvider =
        DoubleCheck.provider(
            OobeListenersModule_OobeCompletionStateListenerFactory.create(
                this
                    .provideInternalEventBusProvider,
                this
                    .provideProviderFeedBusProvider,
                this
                    .provideHdmiCecApiProvider));
    this.oobeCompletionEdidPersistListenerProvider =
        DoubleCheck.provider(
            OobeListenersModule_OobeCompletionEdidPersistListenerFactory.create(
                this
                    .provideInternalEventBusProvider,
                this
                    .provideHdmiCecApiProvider,
                this
                    .provideUserDataJobProvider,
                this
                    .providePreferencesStorageProvider));
  }

    /**
     * Third step: Oobe and feedback listeners, CEC scanning, receivers, account and battery
     * handling, and most directive handler providers.
     */
    private void initialize3(Builder builder) {
        this.oobeCompletionVersionsPersistListenerProvider = DoubleCheck.provider(OobeListenersModule_OobeCompletionVersionsPersistListenerFactory.create(this.provideInternalEventBusProvider, this.providePreferencesStorageProvider, this.provideContextProvider, this.provideUserDataJobProvider));
        this.provideCecDataStoreProvider = DoubleCheck.provider(DeviceControlModule_ProvideCecDataStoreFactory.create(builder.deviceControlModule, this.provideObjectStorageProvider, this.provideCurrentTimeProvider, this.provideMetricsReporterProvider));
        this.robustCecScannerProvider = RobustCecScanner_Factory.create(this.provideHdmiCecApiProvider);
        this.ftveMetricsCecCooldownTimeSupplierProvider = FtveMetricsCecCooldownTimeSupplier_Factory.create(this.providesRemoteConfigurationManagerProvider);
        this.provideCecCoolDownSupplierProvider = FtvAudioModule_ProvideCecCoolDownSupplierFactory.create(builder.ftvAudioModule, this.ftveMetricsCecCooldownTimeSupplierProvider);
        // Cached scanner built over an unscoped robust scanner and the module-chosen cooldown
        // supplier. The Oobe Zts listener and the get-connected handler share it.
        this.automaticCecScannerProvider = DoubleCheck.provider(AutomaticCecScanner_Factory.create(this.provideHdmiCecApiProvider, this.robustCecScannerProvider, this.provideMetricsReporterProvider, this.provideCecCoolDownSupplierProvider));
        this.provideOnboardingZtsListenerProvider = OobeListenersModule_ProvideOnboardingZtsListenerFactory.create(this.provideInternalEventBusProvider, this.provideCecDataStoreProvider, this.automaticCecScannerProvider);
        this.oobeBeginningSmartCloudSyncListenerProvider = DoubleCheck.provider(OobeListenersModule_OobeBeginningSmartCloudSyncListenerFactory.create(this.provideInternalEventBusProvider, this.provideProviderFeedBusProvider, this.provideDataStoreRepositoryProvider, this.provideDeviceManagerProvider, this.provideAlexaDiscoveryEndpointMapperProvider));
        this.oobeCableCompletionListenerProvider = DoubleCheck.provider(OobeListenersModule_OobeCableCompletionListenerFactory.create(this.provideProviderFeedBusProvider, this.provideContextProvider, this.provideDeviceInfoProvider));
        this.provideAudioSetupFlowListenerProvider = FtvAudioModule_ProvideAudioSetupFlowListenerFactory.create(builder.ftvAudioModule, DefaultAudioSetupFlowListener_Factory.create());
        this.provideOobeEventsFtveListenerProvider = OobeListenersModule_ProvideOobeEventsFtveListenerFactory.create(this.provideProviderFeedBusProvider, this.provideAudioSetupFlowListenerProvider, this.provideActivityManagerProvider, this.provideDeviceManagerProvider);
        this.provideIrButtonInterceptionSuppresionListenerProvider = DoubleCheck.provider(OobeListenersModule_ProvideIrButtonInterceptionSuppresionListenerFactory.create(this.provideInternalEventBusProvider, this.provideRemoteKeyInstantBlastRegistryProvider, this.provideRemoteStatusTrackerProvider, this.provideActivityManagerProvider, this.provideRemoteBlasterSyncProvider));
        // Eleven listeners, in the order the module expects. Each cached listener is the same
        // instance the rest of the graph sees.
        this.provideFeedbackListenersProvider = DeviceControlModule_ProvideFeedbackListenersFactory.create(this.oobeCompletionTimestampListenerProvider, this.oobeCompletionStateListenerProvider, this.oobeCompletionEdidPersistListenerProvider, this.oobeCompletionVersionsPersistListenerProvider, this.provideOnboardingZtsListenerProvider, this.oobeBeginningSmartCloudSyncListenerProvider, this.provideCapabilityListenerManagerProvider, this.oobeCableCompletionListenerProvider, this.provideOobeEventsFtveListenerProvider, this.provideOnboardingListenerProvider, this.provideIrButtonInterceptionSuppresionListenerProvider);
        this.feedbackManagerProvider = DoubleCheck.provider(FeedbackManager_Factory.create(this.provideFeedbackProcessorsProvider, this.provideFeedbackListenersProvider));
        // A second cached self address tracker, separate from provideSelfAddressTrackerProvider;
        // only the test service receives it.
        this.selfAddressTrackerProvider = DoubleCheck.provider(SelfAddressTracker_Factory.create(this.provideProviderFeedBusProvider, this.provideHdmiCecApiProvider, this.providesActiveSourceCheckInProvider));
        this.hdcpSignalManagerProvider = DoubleCheck.provider(HdcpSignalManager_Factory.create());
        this.provideDebouncerProvider = DoubleCheck.provider(DeviceControlModule_ProvideDebouncerFactory.create(builder.deviceControlModule, ThreadingModule_ProvideThreadFactoryFactory.create()));
        // From here on, the Zts direct methods can read ztsModule.
        this.ztsModule = builder.ztsModule;
        this.provideDbMigrationHelperProvider = DatabaseModule_ProvideDbMigrationHelperFactory.create(DatabaseModule_ProvideDbMigrationLongRunningTaskExecutorFactory.create());
        this.dbMigrationPatch6To7Provider = DbMigrationPatch6To7_Factory.create(this.provideMetricsReporterProvider);
        this.dbMigrationPatch7To8Provider = DbMigrationPatch7To8_Factory.create(this.provideMetricsReporterProvider);
        this.provideDbMigrationPatchesProvider = DatabaseModule_ProvideDbMigrationPatchesFactory.create(this.dbMigrationPatch6To7Provider, this.dbMigrationPatch7To8Provider);
        // Cached database helper that applies the migration patch list; the content provider
        // receives it.
        this.provideIrDbHelperProvider = DoubleCheck.provider(DatabaseModule_ProvideIrDbHelperFactory.create(this.provideContextProvider, this.provideDbMigrationHelperProvider, this.provideDbMigrationPatchesProvider));
        this.homePressReceiverProvider = HomePressReceiver_Factory.create(this.homeButtonPressCallbackManagerProvider);
        this.provideTyStateReceiverExecutorProvider = ThreadingModule_ProvideTyStateReceiverExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
        this.provideIrExtenderStateUpdaterProvider = DoubleCheck.provider(DeviceControlModule_ProvideIrExtenderStateUpdaterFactory.create(this.provideMetricsReporterProvider, this.providePreferencesStorageProvider, this.provideTyStateReceiverExecutorProvider, this.provideUserDataJobProvider));
        this.tyStateReceiverProvider = TyStateReceiver_Factory.create(this.provideIrExtenderStateUpdaterProvider);
        this.activeIrTableCalculatorNoOpProvider = ActiveIrTableCalculatorNoOp_Factory.create(this.provideActivityManagerProvider);
        this.activeIrTableCalculatorImplProvider = DoubleCheck.provider(ActiveIrTableCalculatorImpl_Factory.create(this.provideInputStateDetectionReliabilityTrackerProvider, this.provideActivityManagerProvider));
        // RemoteModule receives the reliability repository together with both calculators and
        // picks which one the graph uses.
        this.provideActiveIrTableCalculatorProvider = DoubleCheck.provider(RemoteModule_ProvideActiveIrTableCalculatorFactory.create(builder.remoteModule, this.provideStateDetectionReliabilityRepositoryProvider, this.activeIrTableCalculatorNoOpProvider, this.activeIrTableCalculatorImplProvider));
        this.ftveActiveActivityChangeTrackerProvider = DoubleCheck.provider(FtveActiveActivityChangeTracker_Factory.create(this.provideRemoteBlasterSyncProvider, this.provideActiveIrTableCalculatorProvider, this.activeActivityChangeNotifierProvider, this.provideActivityManagerProvider, this.provideHdmiCecApiProvider, this.provideGlobalSettingsProvider, this.provideMetricsReporterProvider, this.deviceListenerManagerProvider));
        this.provideActiveActivityChangeTrackerProvider = DoubleCheck.provider(FtveSingleRemoteModule_ProvideActiveActivityChangeTrackerFactory.create(builder.ftveSingleRemoteModule, this.ftveActiveActivityChangeTrackerProvider));
        this.remoteBlasterRequestReceiverProvider = RemoteBlasterRequestReceiver_Factory.create(this.provideRemoteBlasterSyncProvider, this.provideActivityManagerProvider, this.provideRemoteStatusTrackerProvider, this.provideActiveActivityChangeTrackerProvider);
        this.ftveHomePressHandlerProvider = FtveHomePressHandler_Factory.create(this.provideCurrentInputNotifierProvider);
        this.provideHomePressHandlerProvider = FtvAudioModule_ProvideHomePressHandlerFactory.create(builder.ftvAudioModule, this.ftveHomePressHandlerProvider);
        this.displayStatusReceiverProvider = DoubleCheck.provider(DisplayStatusReceiver_Factory.create(this.provideProviderFeedBusProvider));
        this.tvPowerStatusReceiverProvider = DoubleCheck.provider(TvPowerStatusReceiver_Factory.create(this.deviceListenerManagerProvider, this.provideProviderFeedBusProvider));
        this.dualModeChangeReceiverProvider = DoubleCheck.provider(DualModeChangeReceiver_Factory.create(this.modeListenerManagerProvider, this.provideProviderFeedBusProvider));
        this.signalDebouncerManagerProvider = SignalDebouncerManager_Factory.create(this.provideProviderFeedBusProvider, this.provideHdmiCecApiProvider, this.modeListenerManagerProvider);
        // ftvAudioModule wraps an unscoped signal debouncer manager built from the feed bus, the
        // CEC API and the mode listener manager.
        this.provideSignalDebouncerManagerProvider = DoubleCheck.provider(FtvAudioModule_ProvideSignalDebouncerManagerFactory.create(builder.ftvAudioModule, this.signalDebouncerManagerProvider));
        this.reportHdmiStateOnModeChangeProvider = DoubleCheck.provider(ReportHdmiStateOnModeChange_Factory.create(FtveHdmiReporterModule_ProvideHdmiStateReporterFactory.create()));
        this.providePhysicalInputMapperProvider = FtvAudioModule_ProvidePhysicalInputMapperFactory.create(this.ftveInputManagerProvider);
        this.physicalInputObserverProvider = PhysicalInputObserver_Factory.create(this.provideContextProvider, this.physicalInputProvider, this.provideProviderFeedBusProvider, this.providePreferencesStorageProvider, this.providePhysicalInputMapperProvider, this.provideMetricsReporterProvider);
        this.ftvePowerChangeHandlerProvider = DoubleCheck.provider(FtvePowerChangeHandler_Factory.create(this.activateExecutionRequestSyncProvider, this.deviceListenerManagerProvider));
        this.ftveInputChangeHandlerProvider = FtveInputChangeHandler_Factory.create(this.activateExecutionRequestSyncProvider, this.deviceListenerManagerProvider);
        this.ftveInputNamesObserverProvider = FtveInputNamesObserver_Factory.create(this.provideContextProvider, this.smartCloudSynchronizerProvider, this.userDataDbThreadPoolProvider, this.provideUserDataJobProvider);
        this.liveTvSyncJobInfoProvider = LiveTvSyncJobInfo_Factory.create(this.provideContextProvider);
        this.provideLineupSyncJobSchedulerProvider = FtveLiveTvModule_ProvideLineupSyncJobSchedulerFactory.create(this.provideJobSchedulerProvider, this.provideDeviceInfoProvider, this.liveTvSyncJobInfoProvider);
        this.channelScanCompleteReceiverProvider = ChannelScanCompleteReceiver_Factory.create(this.provideLineupSyncJobSchedulerProvider);
        // Cached manager with ten collaborators. Two of them, the screen-on and screen-changing
        // receivers, come from fresh factories.
        this.ftveHandlerManagerProvider = DoubleCheck.provider(FtveHandlerManager_Factory.create(this.provideContextProvider, ScreenOnReceiver_Factory.create(), this.physicalInputObserverProvider, this.provideDeviceControlHandlerProvider, this.activateExecutionRequestSyncProvider, this.ftvePowerChangeHandlerProvider, this.ftveInputChangeHandlerProvider, this.ftveInputNamesObserverProvider, this.channelScanCompleteReceiverProvider, ScreenChangingStateReceiver_Factory.create()));
        this.provideFtveHandlerProvider = FtvAudioModule_ProvideFtveHandlerFactory.create(builder.ftvAudioModule, this.ftveHandlerManagerProvider);
        this.provideConnectivityChangeReceiverProvider = DoubleCheck.provider(DeviceControlModule_ProvideConnectivityChangeReceiverFactory.create(this.provideProviderFeedBusProvider));
        this.provideEmittersManagerProvider = EmitterModule_ProvideEmittersManagerFactory.create(this.providerEmittersServiceContractProvider, this.providePairingEmitterExecutorProvider, this.provideAustinDirectorProvider, this.provideAuthenticationProvider);
        this.provideFtvEmbeddedDeviceManagerProvider = FtvAudioModule_ProvideFtvEmbeddedDeviceManagerFactory.create(builder.ftvAudioModule);
        this.channelOverrideRepositoryProvider = ChannelOverrideRepository_Factory.create(this.provideContextProvider);
        // Unscoped CloudApiProxy provider that the API service holds lazily; each lazy builds one
        // proxy on first use.
        this.provideCloudApiProxyProvider = NetworkModule_ProvideCloudApiProxyFactory.create(builder.networkModule, this.irManagerProvider, this.provideEmittersManagerProvider, this.provideFtvEmbeddedDeviceManagerProvider, this.channelOverrideRepositoryProvider);
        this.providePowerDirectiveSuccessTrackerProvider = FtvAudioModule_ProvidePowerDirectiveSuccessTrackerFactory.create(builder.ftvAudioModule);
        this.skillAndIrOrchestratorFeatureFlagStatusAccessorProvider = SkillAndIrOrchestratorFeatureFlagStatusAccessor_Factory.create(this.provideWeblabClientProvider);
        this.getFeatureFlagStatusAccessorMapProvider = FeatureFlagModule_GetFeatureFlagStatusAccessorMapFactory.create(FeatureFlagModule_NotRecognizedFeatureFlagStatusAccessorFactory.create(), this.skillAndIrOrchestratorFeatureFlagStatusAccessorProvider);
        this.featureFlagProcessorProvider = DoubleCheck.provider(FeatureFlagProcessor_Factory.create(this.getFeatureFlagStatusAccessorMapProvider, this.provideMetricsReporterProvider));
        this.provideBluetoothAdapterProvider = DeviceControlModule_ProvideBluetoothAdapterFactory.create(builder.deviceControlModule);
        this.bluetoothProfileStateReceiverProvider = BluetoothProfileStateReceiver_Factory.create(this.provideActivityManagerProvider, this.providePreferencesStorageProvider, this.provideRemoteBlasterSyncProvider, this.provideRemoteStatusTrackerProvider, this.provideBluetoothAdapterProvider, this.provideMetricsReporterProvider, this.provideContextProvider);
        this.provideRinagableRemoteSyncExecutorProvider = ThreadingModule_ProvideRinagableRemoteSyncExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
        this.provideBluetoothManagerProvider = ConnectivityModule_ProvideBluetoothManagerFactory.create(builder.connectivityModule, this.provideContextProvider);
        this.connectivityManagerApiProvider = DoubleCheck.provider(ConnectivityModule_ConnectivityManagerApiFactory.create(builder.connectivityModule, this.provideContextProvider, this.fireTvDeviceFeaturesInfoProvider, this.provideDeviceManagerProvider, this.provideRinagableRemoteSyncExecutorProvider, this.provideBluetoothManagerProvider, this.provideMetricsReporterProvider));
        this.provideRemoteBatteryLevelStoreProvider = DashReplenishmentModule_ProvideRemoteBatteryLevelStoreFactory.create(builder.dashReplenishmentModule, this.provideObjectStorageProvider);
        this.provideRemoteBatteryLevelTrackerProvider = DashReplenishmentModule_ProvideRemoteBatteryLevelTrackerFactory.create(builder.dashReplenishmentModule, this.provideRemoteBatteryLevelStoreProvider, this.connectivityManagerApiProvider, this.provideScheduledExecutorProvider, this.provideMetricsReporterProvider);
        this.bluetoothPairReceiverProvider = BluetoothPairReceiver_Factory.create(this.provideRemoteStatusTrackerProvider, this.connectivityManagerApiProvider, this.provideFindMyApiProvider, this.provideRemoteBatteryLevelTrackerProvider);
        this.provideUserDataInstantSyncSchedulerProvider = UserDataSyncModule_ProvideUserDataInstantSyncSchedulerFactory.create(this.sharedPreferencesProvider, this.provideDataStoreRepositoryProvider, this.provideUserDataJobProvider);
        this.ftveAccountChangeHandlerProvider = FtveAccountChangeHandler_Factory.create(this.provideUserDataInstantSyncSchedulerProvider, this.provideMetricsReporterProvider, this.provideLineupSyncJobSchedulerProvider);
        // The raw cast lets the Ftve handler provider stand in for the AccountChangeHandler
        // provider type. A handler that does not implement that interface would fail only when the
        // receiver uses it.
        this.accountRegistrationReceiverProvider = AccountRegistrationReceiver_Factory.create((Provider<AccountChangeHandler>) (Provider) this.ftveAccountChangeHandlerProvider);
        // From here on, getContext and the storage direct methods can read deviceControlModule.
        this.deviceControlModule = builder.deviceControlModule;
        this.provideDeviceInfoStoreProvider = DoubleCheck.provider(DeviceControlModule_ProvideDeviceInfoStoreFactory.create(builder.deviceControlModule, this.provideObjectStorageProvider));
        this.provideTvInputManagerProvider = TvInputProviderModule_ProvideTvInputManagerFactory.create(builder.tvInputProviderModule, this.provideContextProvider);
        this.tvInputManagerWrapperProvider = TvInputManagerWrapper_Factory.create(this.provideTvInputManagerProvider);
        this.provideHandlerProvider = FtveGetDeviceConnectedToModule_ProvideHandlerFactory.create(this.provideIrServiceProvider, this.provideDeviceInfoStoreProvider, this.provideExecutorProvider, this.tvInputManagerWrapperProvider, this.ftveInputManagerProvider, this.automaticCecScannerProvider, this.providesRemoteConfigurationManagerProvider, this.provideMetricsReporterProvider, this.provideCurrentTimeProvider);
        this.provideAlexaCapabilityClientProvider = DoubleCheck.provider(SimModule_ProvideAlexaCapabilityClientFactory.create(builder.simModule, this.provideContextProvider));
        this.periodicBatteryLevelReportJobSchedulerProvider = PeriodicBatteryLevelReportJobScheduler_Factory.create(this.provideContextProvider, this.provideJobSchedulerProvider, this.provideWeblabClientProvider, this.sharedPreferencesProvider, this.providePowerManagerWrapperProvider, this.provideMetricsReporterProvider, this.providePreferencesStorageProvider);
        this.localeChangedCallbackManagerProvider = DoubleCheck.provider(LocaleChangedCallbackManager_Factory.create());
        this.dartFeatureSupportControllerProvider = DartFeatureSupportController_Factory.create(this.providesArcusConfigurationProvider, this.provideAuthenticationProvider, this.provideMetricsReporterProvider);
        // Cached battery item built from nine providers, including the raw Dart controller
        // provider.
        this.dashReplenishmentRemoteBatteryProvider = DoubleCheck.provider(DashReplenishmentRemoteBattery_Factory.create(this.provideAlexaCapabilityClientProvider, this.homeButtonPressCallbackManagerProvider, this.providePreferencesStorageProvider, this.provideWeblabClientProvider, this.provideMetricsReporterProvider, this.periodicBatteryLevelReportJobSchedulerProvider, this.provideDeviceControlResourcesProvider, this.localeChangedCallbackManagerProvider, this.dartFeatureSupportControllerProvider));
        this.provideDashReplenishmentsProvider = DashReplenishmentModule_ProvideDashReplenishmentsFactory.create(builder.dashReplenishmentModule, this.fireTvDeviceFeaturesInfoProvider, this.dashReplenishmentRemoteBatteryProvider);
        this.hpdSignalManagerProvider = DoubleCheck.provider(HpdSignalManager_Factory.create());
        this.provideUserDataSyncSerializerProvider = DoubleCheck.provider(DeviceControlModule_ProvideUserDataSyncSerializerFactory.create());
        this.deviceTransformerProvider = DeviceTransformer_Factory.create(this.channelOverrideRepositoryProvider);
        // Cached synchronizer built from ten dependencies; patch 15 and the scheduled sync share
        // it.
        this.userDataSynchronizerProvider = DoubleCheck.provider(UserDataSynchronizer_Factory.create(this.provideIrServiceProvider, this.provideActivityStoreProvider, this.provideDeviceStoreProvider, this.providePreferencesStorageProvider, this.provideCecDeviceInfoStoreProvider, this.sharedPreferencesProvider, this.provideUserDataSyncSerializerProvider, this.provideDataStoreRepositoryProvider, this.provideGlobalSettingsProvider, this.deviceTransformerProvider));
        this.directiveUnpackerProvider = DoubleCheck.provider(DirectiveUnpacker_Factory.create(this.provideActivityManagerProvider, this.provideDeviceManagerProvider));
        this.errorDirectiveHandlerFactoryProvider = ErrorDirectiveHandlerFactory_Factory.create(this.provideSimClientManagerProvider, this.provideMetricsReporterProvider, this.provideCevicheEventTrackerProvider, this.provideDeviceManagerProvider);
        // Directive handler providers are unscoped. The cached delegate in initialize4 takes them,
        // and each handler is built whenever the delegate asks.
        this.powerOnDirectiveHandlerProvider = PowerOnDirectiveHandler_Factory.create(this.provideSimClientManagerProvider, this.provideMetricsReporterProvider, this.provideDeviceControlHandlerProvider, this.provideCevicheEventTrackerProvider);
        this.powerOffDirectiveHandlerProvider = PowerOffDirectiveHandler_Factory.create(this.provideSimClientManagerProvider, this.provideMetricsReporterProvider, this.provideDeviceControlHandlerProvider, this.provideProviderFeedBusProvider, this.provideCevicheEventTrackerProvider);
        this.activityDirectiveHandlerProvider = ActivityDirectiveHandler_Factory.create(this.provideDeviceControlHandlerProvider, this.provideGlobalSettingsProvider, this.provideSimClientManagerProvider, this.provideMetricsReporterProvider, this.provideProviderFeedBusProvider, this.providePowerDirectiveSuccessTrackerProvider, this.provideCevicheEventTrackerProvider);
        this.provideInputDirectiveSuccessTrackerProvider = FtvAudioModule_ProvideInputDirectiveSuccessTrackerFactory.create(builder.ftvAudioModule);
        this.provideInputSwitchDirectiveHandlerProvider = AlexaRegistrationModule_ProvideInputSwitchDirectiveHandlerFactory.create(this.provideSimClientManagerProvider, this.provideActivityManagerProvider, this.provideMetricsReporterProvider, this.provideDeviceControlHandlerProvider, this.provideSelfAddressTrackerProvider, this.provideProviderFeedBusProvider, this.provideCevicheEventTrackerProvider, this.provideInputDirectiveSuccessTrackerProvider);
        this.inputScrollDirectiveHandlerProvider = InputScrollDirectiveHandler_Factory.create(this.provideSimClientManagerProvider, this.provideMetricsReporterProvider, this.provideDeviceControlHandlerProvider, this.provideProviderFeedBusProvider, this.provideCevicheEventTrackerProvider);
        this.getEndpointsDirectiveHandlerProvider = DoubleCheck.provider(GetEndpointsDirectiveHandler_Factory.create(this.provideSimClientManagerProvider, this.provideMetricsReporterProvider));
        this.provideSmartCloudThreadPoolProvider = DoubleCheck.provider(ThreadingModule_ProvideSmartCloudThreadPoolFactory.create(builder.threadingModule, ThreadingModule_ProvideThreadFactoryFactory.create()));
        this.discoveryDirectiveHandlerProvider = DiscoveryDirectiveHandler_Factory.create(this.provideSimClientManagerProvider, this.provideMetricsReporterProvider, this.smartCloudRequestServiceProvider, this.provideSmartCloudThreadPoolProvider, this.provideAlexaDiscoveryEndpointMapperProvider, this.provideCevicheEventTrackerProvider);
        this.provideContentResolverProvider = TvInputProviderModule_ProvideContentResolverFactory.create(builder.tvInputProviderModule, this.provideContextProvider);
        this.provideTvInputAdapterProvider = TvInputProviderModule_ProvideTvInputAdapterFactory.create(builder.tvInputProviderModule);
        // Raw provider for the Tif channel manager. The channel-change handler and the channel
        // synchronizer in initialize4 take it.
        this.tifChannelManagerProvider = TifChannelManager_Factory.create(this.provideContentResolverProvider, this.provideTvInputAdapterProvider, this.provideMetricsReporterProvider);
    }

  /**
   * Fourth step: the remaining directive handlers and their delegate, all version patches, TV
   * input and network services, and the last module fields.
   */
  private void initialize4(final Builder builder) {
    this.provideChangeChannelDirectiveHandlerProvider = FtveDirectiveHandlingModule_ProvideChangeChannelDirectiveHandlerFactory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideActivityManagerProvider, provideDeviceManagerProvider, provideDeviceControlHandlerProvider, channelOverrideRepositoryProvider, provideProviderFeedBusProvider, provideUserLocationApiProvider, provideContextProvider, provideTvInputManagerProvider, tifChannelManagerProvider, fireTvDeviceInfoProvider, provideCevicheEventTrackerProvider);
    this.playbackDirectiveHandlerProvider = PlaybackDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    this.skipChannelDirectiveHandlerProvider = SkipChannelDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    this.deleteDeviceDirectiveHandlerProvider = DeleteDeviceDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideCevicheEventTrackerProvider);
    this.startRecordingDirectiveHandlerProvider = StartRecordingDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    this.stopRecordingDirectiveHandlerProvider = StopRecordingDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    this.launcherDirectiveHandlerProvider = LauncherDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    this.keypadControlDirectiveHandlerProvider = KeypadControlDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    this.sceneActivationDirectiveHandlerProvider = SceneActivationDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideActivityManagerProvider, provideDeviceControlHandlerProvider, provideProviderFeedBusProvider, provideMetricsReporterProvider);
    this.ringDirectiveHandlerProvider = RingDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    // Cached delegate built from twenty-two providers: five shared collaborators and seventeen
    // directive handlers.
    this.directiveHandlerDelegateProvider = DoubleCheck.provider(DirectiveHandlerDelegate_Factory.create(provideActivityManagerProvider, provideDeviceManagerProvider, provideMetricsReporterProvider, directiveUnpackerProvider, errorDirectiveHandlerFactoryProvider, powerOnDirectiveHandlerProvider, powerOffDirectiveHandlerProvider, activityDirectiveHandlerProvider, provideInputSwitchDirectiveHandlerProvider, inputScrollDirectiveHandlerProvider, getEndpointsDirectiveHandlerProvider, discoveryDirectiveHandlerProvider, provideChangeChannelDirectiveHandlerProvider, playbackDirectiveHandlerProvider, skipChannelDirectiveHandlerProvider, deleteDeviceDirectiveHandlerProvider, startRecordingDirectiveHandlerProvider, stopRecordingDirectiveHandlerProvider, launcherDirectiveHandlerProvider, keypadControlDirectiveHandlerProvider, sceneActivationDirectiveHandlerProvider, ringDirectiveHandlerProvider));
    this.simClientResponseHandlerProvider = SimClientResponseHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider);
    // Patches 2 to 6 are cached; later ones mix cached and unscoped. Each takes shared preferences
    // and metrics, plus whatever the step needs.
    this.patchForVersion2Provider = DoubleCheck.provider(PatchForVersion2_Factory.create(smartCloudRequestServiceProvider, sharedPreferencesProvider, provideAlexaDiscoveryEndpointMapperProvider, provideMetricsReporterProvider));
    this.patchForVersion3Provider = DoubleCheck.provider(PatchForVersion3_Factory.create(sharedPreferencesProvider, provideDataStoreRepositoryProvider, provideDeviceManagerProvider, provideAlexaDiscoveryEndpointMapperProvider, provideMetricsReporterProvider));
    this.patchForVersion4Provider = DoubleCheck.provider(PatchForVersion4_Factory.create(sharedPreferencesProvider, provideDeviceInfoProvider, provideUserDataJobProvider, provideMetricsReporterProvider));
    this.patchForVersion5Provider = DoubleCheck.provider(PatchForVersion5_Factory.create(sharedPreferencesProvider, provideDeviceManagerProvider, irManagerProvider, provideMetricsReporterProvider));
    this.patchForVersion6Provider = DoubleCheck.provider(PatchForVersion6_Factory.create(sharedPreferencesProvider, provideDeviceManagerProvider, irManagerProvider, provideMetricsReporterProvider));
    this.patchForVersion7Provider = PatchForVersion7_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideUserDataJobProvider);
    this.patchForVersion8Provider = PatchForVersion8_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideUserDataJobProvider);
    this.patchForVersion9Provider = PatchForVersion9_Factory.create(sharedPreferencesProvider, provideContextProvider, provideMetricsReporterProvider, provideRemoteKeyInstantBlastRegistryProvider);
    this.patchForVersion10Provider = PatchForVersion10_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, localeProvider, provideDeviceInfoProvider, provideUserDataJobProvider);
    this.patchForVersion11Provider = PatchForVersion11_Factory.create(provideDeviceManagerProvider, provideMetricsReporterProvider, provideDeviceInfoProvider, sharedPreferencesProvider);
    this.patchForVersion12Provider = PatchForVersion12_Factory.create(sharedPreferencesProvider, provideRemoteStatusTrackerProvider, fireTvDeviceFeaturesInfoProvider, fireTvDeviceInfoProvider, provideMetricsReporterProvider);
    this.patchForVersion13Provider = PatchForVersion13_Factory.create(sharedPreferencesProvider, provideRemoteStatusTrackerProvider, fireTvDeviceInfoProvider, provideDeviceManagerProvider, provideMetricsReporterProvider);
    this.patchForVersion14Provider = DoubleCheck.provider(PatchForVersion14_Factory.create(sharedPreferencesProvider, provideDeviceManagerProvider, irManagerProvider, provideMetricsReporterProvider, fireTvDeviceInfoProvider, provideUserLocationApiProvider));
    this.patchForVersion15Provider = DoubleCheck.provider(PatchForVersion15_Factory.create(sharedPreferencesProvider, provideDeviceManagerProvider, provideMetricsReporterProvider, userDataSynchronizerProvider));
    this.patchForVersion16Provider = DoubleCheck.provider(PatchForVersion16_Factory.create(sharedPreferencesProvider, provideActivityManagerProvider, provideUserLocationApiProvider, provideMetricsReporterProvider));
    this.patchForVersion17Provider = PatchForVersion17_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideActivityManagerProvider, provideDeviceManagerProvider, provideUserLocationManagerProvider, provideDeviceInfoProvider, provideUserDataJobProvider);
    this.dcWorkManagerProvider = DoubleCheck.provider(DcWorkManager_Factory.create());
    this.patchForVersion18Provider = PatchForVersion18_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, dcWorkManagerProvider);
    this.patchForVersion19Provider = PatchForVersion19_Factory.create(sharedPreferencesProvider, fireTvDeviceInfoProvider, provideDeviceManagerProvider, provideMetricsReporterProvider);
    this.patchForVersion20Provider = PatchForVersion20_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideUserLocationManagerProvider, provideActivityManagerProvider, provideDeviceManagerProvider, provideUserDataJobProvider);
    this.patchForVersion21Provider = PatchForVersion21_Factory.create(sharedPreferencesProvider, fireTvDeviceInfoProvider, provideActivityManagerProvider, provideMetricsReporterProvider);
    this.patchForVersion22Provider = PatchForVersion22_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider);
    this.patchForVersion23Provider = PatchForVersion23_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideActivityManagerProvider, provideDeviceManagerProvider, provideUserLocationManagerProvider, dcWorkManagerProvider, fireTvDeviceInfoProvider);
    this.patchForVersion24Provider = PatchForVersion24_Factory.create(sharedPreferencesProvider, provideDeviceManagerProvider, irManagerProvider, provideMetricsReporterProvider);
    this.ftveInputActivitiesCreatorProvider = FtveInputActivitiesCreator_Factory.create(provideMetricsReporterProvider, provideActivityManagerProvider, ftveInputManagerProvider);
    this.patchForVersion25Provider = PatchForVersion25_Factory.create(sharedPreferencesProvider, ftveInputActivitiesCreatorProvider, fireTvDeviceInfoProvider, provideMetricsReporterProvider);
    this.patchForVersion26Provider = PatchForVersion26_Factory.create(sharedPreferencesProvider, provideCecDataStoreProvider, provideMetricsReporterProvider);
    this.patchForVersion27Provider = PatchForVersion27_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider);
    this.patchForVersion28Provider = PatchForVersion28_Factory.create(sharedPreferencesProvider, ftveInputActivitiesCreatorProvider, fireTvDeviceInfoProvider, provideMetricsReporterProvider, provideUserDataInstantSyncSchedulerProvider);
    this.recoveryJobInfoProvider = RecoveryJobInfo_Factory.create(provideContextProvider);
    this.recoveryJobSchedulerProvider = RecoveryJobScheduler_Factory.create(provideJobSchedulerProvider, recoveryJobInfoProvider);
    this.bootCompleteTrackerProvider = DoubleCheck.provider(BootCompleteTracker_Factory.create());
    this.patchForVersion29Provider = PatchForVersion29_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, recoveryJobSchedulerProvider, fireTvDeviceInfoProvider, bootCompleteTrackerProvider);
    this.provideDeviceConfigurationProvider = DeviceControlModule_ProvideDeviceConfigurationFactory.create(builder.deviceControlModule, provideContextProvider);
    this.patchForVersion30Provider = PatchForVersion30_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideDeviceConfigurationProvider, provideUserDataJobProvider);
    this.patchForVersion31Provider = PatchForVersion31_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideUserLocationManagerProvider, provideActivityManagerProvider);
    this.createAndSyncActivitiesWorkProvider = CreateAndSyncActivitiesWork_Factory.create(provideActivityManagerProvider, provideDeviceManagerProvider, provideUserLocationManagerProvider, provideMetricsReporterProvider);
    this.patchForVersion32Provider = PatchForVersion32_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideActivityManagerProvider, provideDeviceManagerProvider, provideUserLocationManagerProvider, dcWorkManagerProvider, fireTvDeviceInfoProvider, createAndSyncActivitiesWorkProvider);
    this.patchForVersion33Provider = PatchForVersion33_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideUserDataJobProvider);
    this.patchForVersion34Provider = PatchForVersion34_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideUserDataJobProvider, provideDeviceManagerProvider, provideDataStoreRepositoryProvider);
    this.patchForVersion35Provider = PatchForVersion35_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideUserLocationManagerProvider, provideActivityManagerProvider, fireTvDeviceFeaturesInfoProvider);
    this.patchForVersion36Provider = PatchForVersion36_Factory.create(sharedPreferencesProvider, provideContextProvider, provideMetricsReporterProvider, provideRemoteKeyInstantBlastRegistryProvider);
    this.patchForVersion37Provider = PatchForVersion37_Factory.create(sharedPreferencesProvider, provideDeviceManagerProvider, irManagerProvider, provideMetricsReporterProvider);
    this.patchForVersion38Provider = PatchForVersion38_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideUserDataJobProvider, provideDeviceInfoProvider, provideUserLocationManagerProvider);
    this.patchForVersion39Provider = PatchForVersion39_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, fireTvDeviceFeaturesInfoProvider, provideUserLocationApiProvider, provideUserDataJobProvider);
    this.patchForVersion40Provider = PatchForVersion40_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideUserDataJobProvider, provideDeviceManagerProvider);
    this.patchForVersion41Provider = PatchForVersion41_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, recoveryJobSchedulerProvider, fireTvDeviceInfoProvider, bootCompleteTrackerProvider);
    this.patchForVersion42Provider = PatchForVersion42_Factory.create(sharedPreferencesProvider, provideDeviceInfoProvider, provideDeviceManagerProvider, provideMetricsReporterProvider);
    // Forty-one patch providers, versions 2 to 42, passed in ascending order. Keeping this order
    // matters wherever patches are applied by position.
    this.patchCollectionProvider = PatchCollection_Factory.create(patchForVersion2Provider, patchForVersion3Provider, patchForVersion4Provider, patchForVersion5Provider, patchForVersion6Provider, patchForVersion7Provider, patchForVersion8Provider, patchForVersion9Provider, patchForVersion10Provider, patchForVersion11Provider, patchForVersion12Provider, patchForVersion13Provider, patchForVersion14Provider, patchForVersion15Provider, patchForVersion16Provider, patchForVersion17Provider, patchForVersion18Provider, patchForVersion19Provider, patchForVersion20Provider, patchForVersion21Provider, patchForVersion22Provider, patchForVersion23Provider, patchForVersion24Provider, patchForVersion25Provider, patchForVersion26Provider, patchForVersion27Provider, patchForVersion28Provider, patchForVersion29Provider, patchForVersion30Provider, patchForVersion31Provider, patchForVersion32Provider, patchForVersion33Provider, patchForVersion34Provider, patchForVersion35Provider, patchForVersion36Provider, patchForVersion37Provider, patchForVersion38Provider, patchForVersion39Provider, patchForVersion40Provider, patchForVersion41Provider, patchForVersion42Provider);
    // Caches the module's patch list, so PatchManager and PatchService share one list and each
    // unscoped patch is built once through it.
    this.versionPatchesProvider = DoubleCheck.provider(DeviceControlModule_VersionPatchesFactory.create(builder.deviceControlModule, patchCollectionProvider));
    this.activeSourceCheckInProvider = DoubleCheck.provider(ActiveSourceCheckIn_Factory.create(provideHdmiCecApiProvider));
    // Unscoped; BootCompleteIntentService holds it behind a lazy, so the after-boot sync is built
    // only when first used.
    this.remoteBlasterAfterBootSyncProvider = RemoteBlasterAfterBootSync_Factory.create(provideRemoteBlasterSyncProvider, provideActivityManagerProvider, providePreferencesStorageProvider, provideRemoteStatusTrackerProvider, connectivityManagerApiProvider, provideScheduledExecutorProvider);
    this.stbChannelProvider = StbChannelProvider_Factory.create(provideContextProvider, tvInputManagerWrapperProvider, irManagerProvider);
    this.tifChannelSynchronizerProvider = DoubleCheck.provider(TifChannelSynchronizer_Factory.create(provideContextProvider, tifChannelManagerProvider, stbChannelProvider, sharedPreferencesProvider, tvInputManagerWrapperProvider, provideCurrentTimeProvider));
    // From here on, the TV input direct methods can read tvInputProviderModule.
    this.tvInputProviderModule = builder.tvInputProviderModule;
    this.provideSecureSettingsProvider = DoubleCheck.provider(DeviceControlModule_ProvideSecureSettingsFactory.create(provideContextProvider, provideUserDataJobProvider));
    this.provideDcosExecutorProvider = DoubleCheck.provider(ThreadingModule_ProvideDcosExecutorFactory.create(builder.threadingModule, ThreadingModule_ProvideThreadFactoryFactory.create()));
    this.provideOnboardingServiceProvider = DoubleCheck.provider(NetworkModule_ProvideOnboardingServiceFactory.create(builder.networkModule, provideIrRetrofitProvider));
    this.provideOnboardingServiceContractProvider = DoubleCheck.provider(NetworkModule_ProvideOnboardingServiceContractFactory.create(builder.networkModule, provideOnboardingServiceProvider));
    this.provideRetrofitProviderServiceProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitProviderServiceFactory.create(builder.networkModule, provideIrRetrofitProvider));
    this.provideProviderServiceContractProvider = DoubleCheck.provider(NetworkModule_ProvideProviderServiceContractFactory.create(builder.networkModule, provideRetrofitProviderServiceProvider));
    this.liveTvSynchronizerProvider = DoubleCheck.provider(LiveTvSynchronizer_Factory.create(providePreferencesStorageProvider, provideAuthenticationProvider, provideActivityManagerProvider, provideDeviceManagerProvider, provideProviderServiceContractProvider, provideMetricsReporterProvider, provideDeviceControlResourcesProvider, provideUserDataInstantSyncSchedulerProvider));
    // From here on, the battery store and tracker direct methods can read dashReplenishmentModule.
    this.dashReplenishmentModule = builder.dashReplenishmentModule;
    this.provideAlexaContextClientProvider = DoubleCheck.provider(SimModule_ProvideAlexaContextClientFactory.create(builder.simModule, provideContextProvider));
    this.stbDeviceListenerProvider = DoubleCheck.provider(StbDeviceListener_Factory.create(provideContextProvider, provideDeviceManagerProvider, provideDeviceInfoProvider));
    this.activitySerializerProvider = DoubleCheck.provider(ActivitySerializer_Factory.create(provideDeviceManagerProvider));
    this.deviceSerializerProvider = DoubleCheck.provider(DeviceSerializer_Factory.create());
    this.deviceConfigurationRequestSerializerProvider = DoubleCheck.provider(DeviceConfigurationRequestSerializer_Factory.create());
    this.provideDeviceConfigurationProvider2 = DoubleCheck.provider(DeviceControlModule_ProvideDeviceConfigurationProviderFactory.create(builder.deviceControlModule));
    this.provideArcusSyncEventProcessorProvider = DoubleCheck.provider(DeviceControlModule_ProvideArcusSyncEventProcessorFactory.create(builder.deviceControlModule, modeProviderManagerProvider));
    // From here on, the test delegate direct methods can read executeTestCommandsModule.
    this.executeTestCommandsModule = builder.executeTestCommandsModule;
    this.remoteConfiguratorProvider = DoubleCheck.provider(RemoteModule_RemoteConfiguratorFactory.create(builder.remoteModule, provideDeviceManagerProvider, provideDataStoreRepositoryProvider));
    // Last field set. getConnectivitySdkInit reads it, so it works only after construction.
    this.connectivityModule = builder.connectivityModule;
  }


    /**
     * Each inject overload forwards to a private helper that sets the target's fields through its
     * MembersInjector. The target is filled in place.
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
     * Returns the real cached device manager, the same object the placeholder forwards to.
     */
    @Override
    public DeviceManager getDeviceManager() {
        return this.provideDeviceManagerProvider.get();
    }

    @Override
    public ActivityManager getActivityManager() {
        return this.provideActivityManagerProvider.get();
    }

    @Override
    public HdmiCecApi getHdmiCecApi() {
        return this.provideHdmiCecApiProvider.get();
    }

    @Override
    public HdmiCecExecutor getHdmiCecExecutor() {
        return this.hdmiCecExecutorProvider.get();
    }

    @Override
    public ScreenStateProviderManager getScreenStateProviderManager() {
        return this.screenStateProviderManagerProvider.get();
    }

    @Override
    public DeviceStateProviderManager getDeviceStateProviderManager() {
        return this.deviceStateProviderManagerProvider.get();
    }

    @Override
    public ModeProviderManager getModeProviderManager() {
        return this.modeProviderManagerProvider.get();
    }

    @Override
    public DeviceStateAggregator getDeviceStateAggregator() {
        return this.deviceStateAggregatorProvider.get();
    }

    @Override
    public ActivitySerializer getActivitySerializer() {
        return this.activitySerializerProvider.get();
    }

    @Override
    public DeviceSerializer getDeviceSerializer() {
        return this.deviceSerializerProvider.get();
    }

    @Override
    public DeviceConfigurationRequestSerializer getDeviceConfigurationRequestSerializer() {
        return this.deviceConfigurationRequestSerializerProvider.get();
    }

    /**
     * Calls the module again on every use with the cached ProviderFeedBus instance, so all
     * returned buses are backed by that one instance.
     */
    @Override
    public IBus getProviderFeedBus() {
        IBus instance = this.deviceControlModule.provideProviderFeedBus(this.provideProviderFeedBusInstanceProvider.get());
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public ProviderRepository getProviderRepository() {
        return this.provideProviderRepositoryProvider.get();
    }

    @Override
    public UserDataSynchronizer getUserDataSynchronizer() {
        return this.userDataSynchronizerProvider.get();
    }

    @Override
    public GlobalSettings getGlobalSettings() {
        return this.provideGlobalSettingsProvider.get();
    }

    @Override
    public SecureSettings getSecureSettings() {
        return this.provideSecureSettingsProvider.get();
    }

    @Override
    public IMetricsReporter getMetricsReporter() {
        return this.provideMetricsReporterProvider.get();
    }

    @Override
    public LedManager getLedManager() {
        return this.providesLedManagerProvider.get();
    }

    @Override
    public IActiveSourceCheckIn getActiveSourceListener() {
        return this.providesActiveSourceCheckInProvider.get();
    }

    @Override
    public ISelfAddressTracker getSelfAddressTracker() {
        return this.provideSelfAddressTrackerProvider.get();
    }

    @Override
    public ICurrentTimeProvider getCurrentTimeProvider() {
        return this.provideCurrentTimeProvider.get();
    }

    /**
     * Reads the deviceControlModule field. A null context from the module throws
     * NullPointerException with the given message.
     */
    @Override
    public Context getContext() {
        Context instance = this.deviceControlModule.provideContext();
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public LocalAppPreferences getLocalAppPreferences() {
        return this.provideLocalAppPreferencesProvider.get();
    }

    @Override
    public HdmiServiceManagerApi getHdmiServiceManagerWrapper() {
        return this.provideHdmiServiceManagerWrapperProvider.get();
    }

    @Override
    public DeviceConfigurationProvider getDeviceConfigurationProvider() {
        return this.provideDeviceConfigurationProvider2.get();
    }

    @Override
    public RemoteBlasterExecutor getRemoteBlasterExecutor() {
        return this.remoteBlasterExecutorProvider.get();
    }

    @Override
    public IRemoteConfigurationManager getRemoteConfigurationManager() {
        return this.providesRemoteConfigurationManagerProvider.get();
    }

    @Override
    public ArcusSyncEventProcessor getArcusSyncEventProcessor() {
        return this.provideArcusSyncEventProcessorProvider.get();
    }

    @Override
    public CommandSpy getCommandSpy() {
        return this.provideCommandSpyProvider.get();
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return this.provideDeviceInfoProvider.get();
    }

    @Override
    public BurstExecutorManager getBurstExecutorManager() {
        return this.burstExecutorManagerProvider.get();
    }

    @Override
    public DeviceControlResources getDeviceControlResources() {
        return this.provideDeviceControlResourcesProvider.get();
    }

    @Override
    public RemoteStatusTracker getRemoteStatusTracker() {
        return this.provideRemoteStatusTrackerProvider.get();
    }

    @Override
    public RemoteButtonPressTracker getRemoteButtonPressTracker() {
        return this.remoteButtonPressTrackerProvider.get();
    }

    @Override
    public LocaleProvider getLocaleProvider() {
        return this.localeProvider.get();
    }

    /**
     * Builds a new ProtocolFactoryImpl with fresh lazies on every call and lets the module wrap
     * it.
     */
    @Override
    public ProtocolFactory getProtocolFactory() {
        ProtocolFactory instance = this.deviceControlModule.provideProtocolFactory(getProtocolFactoryImpl());
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    /**
     * Builds a new device-info object from fresh feature info and then injects the context through
     * the members injector.
     */
    @Override
    public FireTvDeviceInfo getFireTvDeviceInfo() {
        return injectFireTvDeviceInfo(FireTvDeviceInfo_Factory.newFireTvDeviceInfo(getFireTvDeviceFeaturesInfo()));
    }

    @Override
    public UserDataServiceDtoMapper getUserDataServiceDtoMapper() {
        // New mapper per call. The metadata and device transformers are built through the helper
        // methods, and the activity and preference transformers are created inline.
        return new UserDataServiceDtoMapper(getMetadataTransformer(), new ActivityTransformer(), getDeviceTransformer(), new PreferenceTransformer());
    }

    /**
     * Wraps the cached IR storage through the module on each call. The Zeppelin user-data service
     * also uses this method.
     */
    @Override
    public IrDeviceProfileProviderContract getIrDeviceProfileProvider() {
        IrDeviceProfileProviderContract instance = this.deviceControlModule.providesIrDeviceProfileProvider(this.provideIrStorageProvider.get());
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public AtomicFileFactory getAtomicFileFactory() {
        AtomicFileFactory provideAtomicFileFactory = AndroidOsAbstractionsModule.provideAtomicFileFactory();
        Preconditions.checkNotNull(provideAtomicFileFactory, "Cannot return null from a non-@Nullable @Provides method");
        return provideAtomicFileFactory;
    }

    @Override
    public Log getLog() {
        Log provideLog = AndroidOsAbstractionsModule.provideLog();
        Preconditions.checkNotNull(provideLog, "Cannot return null from a non-@Nullable @Provides method");
        return provideLog;
    }

    @Override
    public SignalDebouncer getSignalDebouncer() {
        return this.provideSignalDebouncerManagerProvider.get();
    }

    @Override
    public IrStorageContract getIrStorage() {
        return this.provideIrStorageProvider.get();
    }

    @Override
    public ToggleBitRegister getToggleBitRegister() {
        return this.provideToggleBitRegisterProvider.get();
    }

    /**
     * Null-checks the thread factory and then the executor, each with its own message, and makes a
     * new ThreadingModule call on every invocation.
     */
    @Override
    public ExecutorService getExecutorService() {
        ThreadFactory provideThreadFactory = ThreadingModule.provideThreadFactory();
        Preconditions.checkNotNull(provideThreadFactory, "Cannot return null from a non-@Nullable @Provides method");
        ExecutorService provideExecutor = ThreadingModule.provideExecutor(provideThreadFactory);
        Preconditions.checkNotNull(provideExecutor, "Cannot return null from a non-@Nullable @Provides method");
        return provideExecutor;
    }

    @Override
    public StbDeviceListener getStbDeviceListener() {
        return this.stbDeviceListenerProvider.get();
    }

    @Override
    public PhysicalInputsDeviceStateListener getPhysicalInputsDeviceStateListener() {
        // Builds a new listener holding the cached device listener manager, lazies over the
        // activity manager and device state aggregator, and the cached feed bus.
        return new PhysicalInputsDeviceStateListener(this.deviceListenerManagerProvider.get(), DoubleCheck.lazy(this.provideActivityManagerProvider), DoubleCheck.lazy(this.deviceStateAggregatorProvider), this.provideProviderFeedBusInstanceProvider.get());
    }


  /**
   * Returns the same cached mapper as getHdmiDeviceInfoMapper.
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
    return provideDeviceControlHandlerProvider.get();
  }

  @Override
  public ExecuteTestCommandRouter getExecuteTestCommandRouter() {
    // Builds a router from three freshly made delegates. It is separate from the unscoped router
    // provider that the device control handler holds.
    return Preconditions.checkNotNull(executeTestCommandsModule.provideExecuteTestCommandRouter(getIrTestCommandsExecuteDelegate(), getHdmiCecTestCommandsExecuteDelegate(), getAustinTestCommandsExecuteDelegate()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DuckModeManager getDuckModeManager() {
    return duckModeManagerProvider.get();
  }

  @Override
  public DirectiveHandler getChannelChangeDirectiveHandler() {
    // Builds a new handler with the same thirteen inputs as the provider used by the delegate. The
    // Tif manager is cast to ChannelManager.
    return Preconditions.checkNotNull(FtveDirectiveHandlingModule.provideChangeChannelDirectiveHandler(provideSimClientManagerProvider.get(), provideMetricsReporterProvider.get(), provideActivityManagerProvider.get(), provideDeviceManagerProvider.get(), provideDeviceControlHandlerProvider.get(), getChannelOverrideRepository(), getProviderFeedBus(), provideUserLocationApiProvider.get(), getContext(), getTvInputManager(), (ChannelManager) getTifChannelManager(), getFireTvDeviceInfo(), provideCevicheEventTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ActivityDirectiveHandler getActivityDirectiveHandler() {
    // Builds a new activity handler, taking the power success tracker directly from
    // ftvAudioModule, separate from the handler instances the delegate creates.
    return new ActivityDirectiveHandler(provideDeviceControlHandlerProvider.get(), provideGlobalSettingsProvider.get(), provideSimClientManagerProvider.get(), provideMetricsReporterProvider.get(), getProviderFeedBus(), Preconditions.checkNotNull(ftvAudioModule.providePowerDirectiveSuccessTracker(), "Cannot return null from a non-@Nullable @Provides method"), provideCevicheEventTrackerProvider.get());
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
    // New discovery handler with a freshly routed discovery mapper and the cached smart cloud
    // service and thread pool.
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
    // Reads connectivityModule. It combines the cached connectivity API, a new pairing listener,
    // fresh feature info and metrics.
    return Preconditions.checkNotNull(connectivityModule.connectivitySdkInit(connectivityManagerApiProvider.get(), getRemoteDevicePairListenerImpl(), getFireTvDeviceFeaturesInfo(), provideMetricsReporterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FireTvInputExecuteProvider getFireTvInputExecuteProvider() {
    return Preconditions.checkNotNull(FtvAudioFosModule.provideFireTvInputExecuteProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Sets forty fields. Most come from cached providers, while the Zts manager, cloud proxy, test
   * router and tester are built fresh for this call.
   */
  private DeviceControlTestService injectDeviceControlTestService(DeviceControlTestService instance) {
    DeviceControlTestService_MembersInjector.injectDeviceManager(instance, provideDeviceManagerProvider.get());
    DeviceControlTestService_MembersInjector.injectActivityManager(instance, provideActivityManagerProvider.get());
    DeviceControlTestService_MembersInjector.injectPreferencesStorage(instance, providePreferencesStorageProvider.get());
    DeviceControlTestService_MembersInjector.injectDualModeManager(instance, dualModeManagerProvider.get());
    DeviceControlTestService_MembersInjector.injectFeedBus(instance, getProviderFeedBus());
    DeviceControlTestService_MembersInjector.injectLedManager(instance, providesLedManagerProvider.get());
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
    // The tester is Object-typed here; the injector receives exactly what getAustinTester returns.
    DeviceControlTestService_MembersInjector.injectAustinTester(instance, getAustinTester());
    DeviceControlTestService_MembersInjector.injectMicButtonTracker(instance, provideMicButtonTrackerProvider.get());
    DeviceControlTestService_MembersInjector.injectZtsManager(instance, getZtsManager());
    DeviceControlTestService_MembersInjector.injectCecDataStore(instance, provideCecDataStoreProvider.get());
    DeviceControlTestService_MembersInjector.injectAutomaticCecScanner(instance, automaticCecScannerProvider.get());
    // FindMy API stays lazy, so the test service builds it only when first used.
    DeviceControlTestService_MembersInjector.injectLazyFindMy(instance, DoubleCheck.lazy(provideFindMyApiProvider));
    DeviceControlTestService_MembersInjector.injectInputPreferenceManager(instance, provideInputPreferenceManagerProvider.get());
    return instance;
  }

  private DeviceControlContentProvider injectDeviceControlContentProvider(DeviceControlContentProvider instance) {
    DeviceControlContentProvider_MembersInjector.injectDbHelper(instance, provideIrDbHelperProvider.get());
    return instance;
  }


  /**
   * Almost every field is a DoubleCheck.lazy, so injecting the service builds little. The
   * exceptions are the automatic CEC scanner, the Zts manager and the Zts metrics manager, which
   * are resolved right away.
   */
  private DeviceControlApiService injectDeviceControlApiService(DeviceControlApiService instance) {
    DeviceControlApiService_MembersInjector.injectHomePressedListener(instance, DoubleCheck.lazy(homePressReceiverProvider));
    DeviceControlApiService_MembersInjector.injectDeviceManager(instance, DoubleCheck.lazy(provideDeviceManagerProvider));
    DeviceControlApiService_MembersInjector.injectActivityManager(instance, DoubleCheck.lazy(provideActivityManagerProvider));
    DeviceControlApiService_MembersInjector.injectPreferencesStorage(instance, DoubleCheck.lazy(providePreferencesStorageProvider));
    DeviceControlApiService_MembersInjector.injectDeviceStorage(instance, DoubleCheck.lazy(provideDeviceStoreProvider));
    DeviceControlApiService_MembersInjector.injectDiscoveryManager(instance, DoubleCheck.lazy(discoveryManagerProvider));
    DeviceControlApiService_MembersInjector.injectDualModeManager(instance, DoubleCheck.lazy(dualModeManagerProvider));
    // Lazies over fresh unscoped factories: each receiver is created once, when the service first
    // reads it.
    DeviceControlApiService_MembersInjector.injectHdmiStateReceiver(instance, DoubleCheck.lazy(HdmiStateReceiver_Factory.create()));
    DeviceControlApiService_MembersInjector.injectScreenSaverReceiver(instance, DoubleCheck.lazy(ScreenSaverReceiver_Factory.create()));
    DeviceControlApiService_MembersInjector.injectWakeLockReceiver(instance, DoubleCheck.lazy(WakeLockReceiver_Factory.create()));
    DeviceControlApiService_MembersInjector.injectTyStateReceiver(instance, DoubleCheck.lazy(tyStateReceiverProvider));
    DeviceControlApiService_MembersInjector.injectRemoteBlasterRequestReceiver(instance, DoubleCheck.lazy(remoteBlasterRequestReceiverProvider));
    DeviceControlApiService_MembersInjector.injectFeedbackManager(instance, DoubleCheck.lazy(feedbackManagerProvider));
    DeviceControlApiService_MembersInjector.injectFeedBus(instance, DoubleCheck.lazy(provideProviderFeedBusProvider));
    DeviceControlApiService_MembersInjector.injectMetrics(instance, DoubleCheck.lazy(provideMetricsReporterProvider));
    DeviceControlApiService_MembersInjector.injectIrLearner(instance, DoubleCheck.lazy(providesIrLearnerProvider));
    DeviceControlApiService_MembersInjector.injectDeviceControlHandler(instance, DoubleCheck.lazy(provideDeviceControlHandlerProvider));
    DeviceControlApiService_MembersInjector.injectHomePressHandler(instance, DoubleCheck.lazy(provideHomePressHandlerProvider));
    DeviceControlApiService_MembersInjector.injectDeviceControlState(instance, DoubleCheck.lazy(deviceControlStateProvider));
    DeviceControlApiService_MembersInjector.injectDisplayStatusReceiver(instance, DoubleCheck.lazy(displayStatusReceiverProvider));
    DeviceControlApiService_MembersInjector.injectTvPowerStatusReceiver(instance, DoubleCheck.lazy(tvPowerStatusReceiverProvider));
    DeviceControlApiService_MembersInjector.injectDualModeChangeReceiver(instance, DoubleCheck.lazy(dualModeChangeReceiverProvider));
    DeviceControlApiService_MembersInjector.injectRemoteBlasterSync(instance, DoubleCheck.lazy(provideRemoteBlasterSyncProvider));
    DeviceControlApiService_MembersInjector.injectKeyPressReceiver(instance, DoubleCheck.lazy(keyPressReceiverProvider));
    DeviceControlApiService_MembersInjector.injectSignalDebouncerManager(instance, DoubleCheck.lazy(provideSignalDebouncerManagerProvider));
    DeviceControlApiService_MembersInjector.injectCleanupConfigurationHandler(instance, DoubleCheck.lazy(cleanupConfigurationHandlerProvider));
    DeviceControlApiService_MembersInjector.injectArcusManager(instance, DoubleCheck.lazy(providesRemoteConfigurationManagerProvider));
    DeviceControlApiService_MembersInjector.injectDeviceInfo(instance, DoubleCheck.lazy(provideDeviceInfoProvider));
    DeviceControlApiService_MembersInjector.injectCapabilityListenerManager(instance, DoubleCheck.lazy(provideCapabilityListenerManagerProvider));
    DeviceControlApiService_MembersInjector.injectRemoteStatusTracker(instance, DoubleCheck.lazy(provideRemoteStatusTrackerProvider));
    DeviceControlApiService_MembersInjector.injectGlobalSettings(instance, DoubleCheck.lazy(provideGlobalSettingsProvider));
    DeviceControlApiService_MembersInjector.injectReportHdmiStateOnModeChange(instance, DoubleCheck.lazy(reportHdmiStateOnModeChangeProvider));
    DeviceControlApiService_MembersInjector.injectEventsHandlerManager(instance, DoubleCheck.lazy(provideFtveHandlerProvider));
    DeviceControlApiService_MembersInjector.injectConnectivityChangeReceiver(instance, DoubleCheck.lazy(provideConnectivityChangeReceiverProvider));
    DeviceControlApiService_MembersInjector.injectCloudApiProxy(instance, DoubleCheck.lazy(provideCloudApiProxyProvider));
    DeviceControlApiService_MembersInjector.injectHdmiCecApi(instance, DoubleCheck.lazy(provideHdmiCecApiProvider));
    DeviceControlApiService_MembersInjector.injectDirectiveSuccessTracker(instance, DoubleCheck.lazy(providePowerDirectiveSuccessTrackerProvider));
    DeviceControlApiService_MembersInjector.injectFeatureFlagProcessor(instance, DoubleCheck.lazy(featureFlagProcessorProvider));
    DeviceControlApiService_MembersInjector.injectNotificationManager(instance, DoubleCheck.lazy(provideDcsNotificationManagerProvider));
    DeviceControlApiService_MembersInjector.injectBluetoothProfileReceiver(instance, DoubleCheck.lazy(bluetoothProfileStateReceiverProvider));
    DeviceControlApiService_MembersInjector.injectBluetoothPairReceiver(instance, DoubleCheck.lazy(bluetoothPairReceiverProvider));
    DeviceControlApiService_MembersInjector.injectFireTvDeviceFeaturesInfo(instance, DoubleCheck.lazy(fireTvDeviceFeaturesInfoProvider));
    DeviceControlApiService_MembersInjector.injectAccountRegistrationReceiver(instance, DoubleCheck.lazy(accountRegistrationReceiverProvider));
    // Resolved right away, unlike the lazy fields around it, so injection builds the CEC API chain
    // at once.
    DeviceControlApiService_MembersInjector.injectAutomaticCecScanner(instance, automaticCecScannerProvider.get());
    DeviceControlApiService_MembersInjector.injectZtsManager(instance, getZtsManager());
    DeviceControlApiService_MembersInjector.injectZtsMetricsManager(instance, getZtsMetricsManager());
    DeviceControlApiService_MembersInjector.injectGetDeviceConnectedToHandler(instance, DoubleCheck.lazy(provideHandlerProvider));
    DeviceControlApiService_MembersInjector.injectAndroidFactory(instance, DoubleCheck.lazy(provideAndroidFactoryProvider));
    DeviceControlApiService_MembersInjector.injectDashReplenishmentsLazy(instance, DoubleCheck.lazy(provideDashReplenishmentsProvider));
    return instance;
  }

  /**
   * Fills the feed bus and the cached HDCP and HPD managers; the HDCP manager is shared with the
   * Zts trigger.
   */
  private HdmiStateIntentService injectHdmiStateIntentService(HdmiStateIntentService instance) {
    HdmiStateIntentService_MembersInjector.injectFeedBus(instance, getProviderFeedBus());
    HdmiStateIntentService_MembersInjector.injectHdcpStateManager(instance, hdcpSignalManagerProvider.get());
    HdmiStateIntentService_MembersInjector.injectHpdStateManager(instance, hpdSignalManagerProvider.get());
    return instance;
  }

  /**
   * Combines the cached pool, synchronizers, job scheduler and metrics with a new deduplicator for
   * each injection.
   */
  private UserDataScheduledSync injectUserDataScheduledSync(UserDataScheduledSync instance) {
    UserDataScheduledSync_MembersInjector.injectThreadPool(instance, userDataDbThreadPoolProvider.get());
    UserDataScheduledSync_MembersInjector.injectUserDataDeduplicator(instance, getUserDataDeduplicator());
    UserDataScheduledSync_MembersInjector.injectUserDataSynchronizer(instance, userDataSynchronizerProvider.get());
    UserDataScheduledSync_MembersInjector.injectSmartCloudSynchronizer(instance, smartCloudSynchronizerProvider.get());
    UserDataScheduledSync_MembersInjector.injectUserDataSyncJobScheduler(instance, provideUserDataJobProvider.get());
    UserDataScheduledSync_MembersInjector.injectMetricsReporter(instance, provideMetricsReporterProvider.get());
    return instance;
  }

  /**
   * Fourteen fields. The device-info field receives the cached DeviceInfo, and the context factory
   * and response factory are new per injection.
   */
  private DirectiveService injectDirectiveService(DirectiveService instance) {
    DirectiveService_MembersInjector.injectDeviceControlHandler(instance, provideDeviceControlHandlerProvider.get());
    DirectiveService_MembersInjector.injectActivityManager(instance, provideActivityManagerProvider.get());
    DirectiveService_MembersInjector.injectSerializer(instance, serializerProvider.get());
    DirectiveService_MembersInjector.injectDirectiveHandlerDelegate(instance, directiveHandlerDelegateProvider.get());
    DirectiveService_MembersInjector.injectMetricsReporter(instance, provideMetricsReporterProvider.get());
    DirectiveService_MembersInjector.injectFeedBus(instance, getProviderFeedBus());
    DirectiveService_MembersInjector.injectSelfAddressTracker(instance, provideSelfAddressTrackerProvider.get());
    DirectiveService_MembersInjector.injectFireTvDeviceInfo(instance, provideDeviceInfoProvider.get());
    DirectiveService_MembersInjector.injectMicButtonTracker(instance, provideMicButtonTrackerProvider.get());
    DirectiveService_MembersInjector.injectUplRecorderFactory(instance, new UplRecorderFactory());
    DirectiveService_MembersInjector.injectDirectiveHandlingContextFactory(instance, getDirectiveHandlingContextFactory());
    DirectiveService_MembersInjector.injectDirectiveUnpacker(instance, directiveUnpackerProvider.get());
    DirectiveService_MembersInjector.injectModeListenerManager(instance, modeListenerManagerProvider.get());
    DirectiveService_MembersInjector.injectResponseHandlerFactory(instance, getResponseHandlerFactory());
    return instance;
  }

  /**
   * Gives the service a new PatchManager, the cached patch list and a patch executor from
   * ThreadingModule.
   */
  private PatchService injectPatchService(PatchService instance) {
    PatchService_MembersInjector.injectPatchManager(instance, getPatchManager());
    PatchService_MembersInjector.injectPatches(instance, versionPatchesProvider.get());
    PatchService_MembersInjector.injectThreadPool(instance, getNamedExecutorService());
    return instance;
  }


  /**
   * Same inputs as getZtsMetricsManager, set as fields on the ForceSync object.
   */
  private ZtsMetricsManager.ForceSync injectForceSync(
      ZtsMetricsManager.ForceSync instance) {
    ZtsMetricsManager_ForceSync_MembersInjector.injectCecDeviceInfoStore(instance, getCecDeviceInfoStore());
    ZtsMetricsManager_ForceSync_MembersInjector.injectJobScheduler(instance, getJobScheduler());
    ZtsMetricsManager_ForceSync_MembersInjector.injectRemoteConfigurationManager(instance, providesRemoteConfigurationManagerProvider.get());
    ZtsMetricsManager_ForceSync_MembersInjector.injectContext(instance, getContext());
    return instance;
  }

  private TyStateReceiver injectTyStateReceiver(TyStateReceiver instance) {
    TyStateReceiver_MembersInjector.injectIrExtenderStateUpdater(instance, provideIrExtenderStateUpdaterProvider.get());
    return instance;
  }

  private ResetInputReceiver injectResetInputReceiver(ResetInputReceiver instance) {
    ResetInputReceiver_MembersInjector.injectActivityManager(instance, provideActivityManagerProvider.get());
    ResetInputReceiver_MembersInjector.injectRemoteStatusTracker(instance, provideRemoteStatusTrackerProvider.get());
    ResetInputReceiver_MembersInjector.injectRemoteBlasterSync(instance, provideRemoteBlasterSyncProvider.get());
    return instance;
  }

  private ActiveSourceFeedbackReceiver injectActiveSourceFeedbackReceiver(
      ActiveSourceFeedbackReceiver instance) {
    ActiveSourceFeedbackReceiver_MembersInjector.injectActiveSourceCheckIn(instance, activeSourceCheckInProvider.get());
    return instance;
  }

  private RemoteBlasterRequestReceiver injectRemoteBlasterRequestReceiver(
      RemoteBlasterRequestReceiver instance) {
    RemoteBlasterRequestReceiver_MembersInjector.injectRemoteBlasterSync(instance, provideRemoteBlasterSyncProvider.get());
    RemoteBlasterRequestReceiver_MembersInjector.injectActivityManager(instance, provideActivityManagerProvider.get());
    RemoteBlasterRequestReceiver_MembersInjector.injectRemoteStatusTracker(instance, provideRemoteStatusTrackerProvider.get());
    RemoteBlasterRequestReceiver_MembersInjector.injectActiveActivityChangeTracker(instance, provideActiveActivityChangeTrackerProvider.get());
    return instance;
  }

  private RemoteStatusCallback injectRemoteStatusCallback(RemoteStatusCallback instance) {
    RemoteStatusCallback_MembersInjector.injectRemoteStatusTracker(instance, provideRemoteStatusTrackerProvider.get());
    return instance;
  }

  /**
   * FullSyncCallback receives the status tracker through RemoteStatusCallback's injector, then its
   * own sync and tracker fields.
   */
  private FullSyncCallback injectFullSyncCallback(FullSyncCallback instance) {
    RemoteStatusCallback_MembersInjector.injectRemoteStatusTracker(instance, provideRemoteStatusTrackerProvider.get());
    FullSyncCallback_MembersInjector.injectRemoteBlasterSync(instance, provideRemoteBlasterSyncProvider.get());
    FullSyncCallback_MembersInjector.injectActiveActivityChangeTracker(instance, provideActiveActivityChangeTrackerProvider.get());
    return instance;
  }

  private AustinService injectAustinService(AustinService instance) {
    AustinService_MembersInjector.injectAustinDirector(instance, provideAustinDirectorProvider.get());
    AustinService_MembersInjector.injectDeviceManager(instance, provideDeviceManagerProvider.get());
    return instance;
  }

  /**
   * Mixes direct objects with a lazy after-boot sync. The IR extender listener comes straight from
   * ftvAudioModule and is null-checked.
   */
  private BootCompleteIntentService injectBootCompleteIntentService(
      BootCompleteIntentService instance) {
    BootCompleteIntentService_MembersInjector.injectListener(instance, getActivityManagerConfigurator());
    BootCompleteIntentService_MembersInjector.injectMetricsReporter(instance, provideMetricsReporterProvider.get());
    BootCompleteIntentService_MembersInjector.injectBootCompleteTracker(instance, bootCompleteTrackerProvider.get());
    BootCompleteIntentService_MembersInjector.injectConnectivityManagerApi(instance, connectivityManagerApiProvider.get());
    BootCompleteIntentService_MembersInjector.injectRemoteBlasterAfterBootSyncLazy(instance, DoubleCheck.lazy(remoteBlasterAfterBootSyncProvider));
    BootCompleteIntentService_MembersInjector.injectConsumerIrTransmitter(instance, provideConsumerIrTransmitterProvider.get());
    BootCompleteIntentService_MembersInjector.injectIrExtenderConnectionStateListener(instance, Preconditions.checkNotNull(ftvAudioModule.provideIrExtenderConnectionStateListener(), "Cannot return null from a non-@Nullable @Provides method"));
    BootCompleteIntentService_MembersInjector.injectActivityChangeListener(instance, getActivityChangeListener());
    return instance;
  }

  private ScreenOnIntentService injectScreenOnIntentService(ScreenOnIntentService instance) {
    ScreenOnIntentService_MembersInjector.injectFeedBus(instance, getProviderFeedBus());
    return instance;
  }

  private TifChannelsJobService injectTifChannelsJobService(TifChannelsJobService instance) {
    TifChannelsJobService_MembersInjector.injectExecutorService(instance, getNamedExecutorService2());
    TifChannelsJobService_MembersInjector.injectTifChannelSynchronizer(instance, tifChannelSynchronizerProvider.get());
    TifChannelsJobService_MembersInjector.injectContext(instance, getContext());
    TifChannelsJobService_MembersInjector.injectProviderConfigProvider(instance, getProviderConfigurationProvider());
    return instance;
  }

  /**
   * The channel manager is cast from Object. The provider configuration and TV input wrapper are
   * fresh, while the transmitter and notification manager are cached.
   */
  private StbTvInputService injectStbTvInputService(StbTvInputService instance) {
    StbTvInputService_MembersInjector.injectChannelManager(instance, (ChannelManager) getTifChannelManager());
    StbTvInputService_MembersInjector.injectDcsTvInputApiService(instance, getDcsTvInputWrapperService());
    StbTvInputService_MembersInjector.injectProviderConfigurationProvider(instance, getProviderConfigurationProvider());
    StbTvInputService_MembersInjector.injectTvInputManagerWrapper(instance, getTvInputManagerWrapper());
    StbTvInputService_MembersInjector.injectFeedBus(instance, getProviderFeedBus());
    StbTvInputService_MembersInjector.injectIrTransmitter(instance, provideConsumerIrTransmitterProvider.get());
    StbTvInputService_MembersInjector.injectNotificationManager(instance, provideDcsNotificationManagerProvider.get());
    StbTvInputService_MembersInjector.injectMetricsReporter(instance, provideMetricsReporterProvider.get());
    return instance;
  }

  /**
   * Builds the worker factory, visibility manager and STB setup manager fresh. Application
   * injection thereby also resolves secure settings and shared preferences.
   */
  private DeviceControlApplication injectDeviceControlApplication(
      DeviceControlApplication instance) {
    DeviceControlApplication_MembersInjector.injectWorkerFactory(instance, getDcWorkerFactory());
    DeviceControlApplication_MembersInjector.injectMetricsReporter(instance, provideMetricsReporterProvider.get());
    DeviceControlApplication_MembersInjector.injectStbSetupActivityManager(instance, getStbSetupActivityManager());
    DeviceControlApplication_MembersInjector.injectEquipmentControlVisibilityManager(instance, getEquipmentControlVisibilityManager());
    return instance;
  }

  private ChannelGuideLongPressReceiver injectChannelGuideLongPressReceiver(
      ChannelGuideLongPressReceiver instance) {
    ChannelGuideLongPressReceiver_MembersInjector.injectActivityManager(instance, provideActivityManagerProvider.get());
    return instance;
  }

  private ServiceToDeviceMessagingReceiver injectServiceToDeviceMessagingReceiver(
      ServiceToDeviceMessagingReceiver instance) {
    // Each injection builds a whole down-channel processor with its eight operation handlers.
    ServiceToDeviceMessagingReceiver_MembersInjector.injectDownChannelProcessor(instance, getDownChannelProcessor());
    return instance;
  }

  private LocaleLanguageReceiver injectLocaleLanguageReceiver(LocaleLanguageReceiver instance) {
    LocaleLanguageReceiver_MembersInjector.injectUserDataSyncJobScheduler(instance, provideUserDataJobProvider.get());
    LocaleLanguageReceiver_MembersInjector.injectLocaleChangedCallbackManager(instance, localeChangedCallbackManagerProvider.get());
    return instance;
  }

  private DeviceControlTestServiceProduction injectDeviceControlTestServiceProduction(
      DeviceControlTestServiceProduction instance) {
    DeviceControlTestServiceProduction_MembersInjector.injectMicButtonTracker(instance, provideMicButtonTrackerProvider.get());
    DeviceControlTestServiceProduction_MembersInjector.injectProviderFeedBus(instance, getProviderFeedBus());
    DeviceControlTestServiceProduction_MembersInjector.injectUserDataInstantSyncScheduler(instance, getUserDataInstantSyncScheduler());
    return instance;
  }

  private LiveTvSyncJobService injectLiveTvSyncJobService(LiveTvSyncJobService instance) {
    LiveTvSyncJobService_MembersInjector.injectExecutorService(instance, getNamedExecutorService3());
    LiveTvSyncJobService_MembersInjector.injectLiveTvSynchronizer(instance, liveTvSynchronizerProvider.get());
    return instance;
  }

  /**
   * The recovery job shares the user-data DB pool and builds a fresh input activities creator and
   * lineup scheduler.
   */
  private RecoveryJobService injectRecoveryJobService(RecoveryJobService instance) {
    RecoveryJobService_MembersInjector.injectExecutorService(instance, userDataDbThreadPoolProvider.get());
    RecoveryJobService_MembersInjector.injectFtveInputActivitiesCreator(instance, getFtveInputActivitiesCreator());
    RecoveryJobService_MembersInjector.injectUserDataSyncJobScheduler(instance, provideUserDataJobProvider.get());
    RecoveryJobService_MembersInjector.injectMetricsReporter(instance, provideMetricsReporterProvider.get());
    RecoveryJobService_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    RecoveryJobService_MembersInjector.injectBootCompleteTracker(instance, bootCompleteTrackerProvider.get());
    RecoveryJobService_MembersInjector.injectUserLocationApi(instance, provideUserLocationApiProvider.get());
    RecoveryJobService_MembersInjector.injectLiveTvSyncJobScheduler(instance, getLiveTvSyncJobScheduler());
    return instance;
  }

  private LocationReportJobService injectLocationReportJobService(
      LocationReportJobService instance) {
    LocationReportJobService_MembersInjector.injectExecutorService(instance, getNamedExecutorService4());
    LocationReportJobService_MembersInjector.injectSmartCloudRequestService(instance, smartCloudRequestServiceProvider.get());
    LocationReportJobService_MembersInjector.injectMetricsReporter(instance, provideMetricsReporterProvider.get());
    LocationReportJobService_MembersInjector.injectFireTvDeviceInfo(instance, getFireTvDeviceInfo());
    return instance;
  }

  private ScreenChangingStateIntentService injectScreenChangingStateIntentService(
      ScreenChangingStateIntentService instance) {
    ScreenChangingStateIntentService_MembersInjector.injectActivityManager(instance, provideActivityManagerProvider.get());
    ScreenChangingStateIntentService_MembersInjector.injectActivateExecutionRequestSync(instance, activateExecutionRequestSyncProvider.get());
    ScreenChangingStateIntentService_MembersInjector.injectOnboardingListener(instance, provideOnboardingListenerProvider.get());
    return instance;
  }

  /**
   * Builds a new battery tracker, scheduler and Dart controller for each job injection.
   */
  private PeriodicBatteryLevelReportJobService injectPeriodicBatteryLevelReportJobService(
      PeriodicBatteryLevelReportJobService instance) {
    PeriodicBatteryLevelReportJobService_MembersInjector.injectRemoteBatteryLevelTracker(instance, getRemoteBatteryLevelTracker());
    PeriodicBatteryLevelReportJobService_MembersInjector.injectAlexaContextClient(instance, provideAlexaContextClientProvider.get());
    PeriodicBatteryLevelReportJobService_MembersInjector.injectScheduler(instance, getPeriodicBatteryLevelReportJobScheduler());
    PeriodicBatteryLevelReportJobService_MembersInjector.injectMetricsReporter(instance, provideMetricsReporterProvider.get());
    PeriodicBatteryLevelReportJobService_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    PeriodicBatteryLevelReportJobService_MembersInjector.injectDartFeatureSupportController(instance, getDartFeatureSupportController());
    return instance;
  }


  private AmazonInputsService injectAmazonInputsService(AmazonInputsService instance) {
    AmazonInputsService_MembersInjector.injectAmazonInputsRegisteredEventHandler(
        instance, getAmazonInputsRegisteredEventHandler());
    return instance;
  }

  /**
   * Used by getFireTvDeviceInfo to set the context after construction.
   */
  private FireTvDeviceInfo injectFireTvDeviceInfo(FireTvDeviceInfo instance) {
    FireTvDeviceInfo_MembersInjector.injectContext(instance, getContext());
    return instance;
  }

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
    /**
     * Module slots: all start null, and build() fills every slot except deviceControlModule with a
     * default.
     */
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

    private Builder() {}

    /**
     * With only deviceControlModule and networkModule set, the other fifteen modules are created
     * here. Calling build twice reuses the modules already stored in this builder, but gives each
     * component its own cached instances.
     */
    public FtvAudioDeviceControlComponent build() {
      // deviceControlModule has no default, so a missing one fails at build time rather than
      // later.
      if (deviceControlModule == null) {
        throw new IllegalStateException(DeviceControlModule.class.getCanonicalName() + " must be set");
      }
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
      // The builder stays usable after this call; any module set later affects only components
      // built afterwards.
      return new DaggerFtvAudioDeviceControlComponent(this);
    }

    /**
     * Every setter rejects null with NullPointerException and replaces any earlier value; build
     * keeps a module that was set explicitly.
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
