/*
 * Builds and holds the Dagger object graph for the device control app. The nested Builder gathers
 * module instances: DeviceControlModule is required and the others are default-constructed. The
 * private constructor then runs four initialize steps that chain javax.inject Provider objects
 * without creating any dependency yet. Long-lived services sit behind DoubleCheck providers, so
 * the first get() builds one shared instance, while unscoped factories and the private get helpers
 * build a fresh object on every call. The inject methods fill fields of Android services,
 * receivers, callbacks and the application, and the public getters hand single dependencies to
 * code outside the graph.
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
import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.api.DeviceControlApiService_MembersInjector;
import com.amazon.tv.devicecontrol.api.DeviceControlHandler;
import com.amazon.tv.devicecontrol.api.DeviceControlState;
import com.amazon.tv.devicecontrol.api.DeviceControlState_Factory;
import com.amazon.tv.devicecontrol.api.HomePressHandler;
import com.amazon.tv.devicecontrol.api.event.GoHomeHandler;
import com.amazon.tv.devicecontrol.api.event.GoHomeHandler_Factory;
import com.amazon.tv.devicecontrol.api.event.GoHomeScreenOffNotifier;
import com.amazon.tv.devicecontrol.api.event.GoHomeScreenOffNotifier_Factory;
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
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityProviderFactory;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityProviderFactory_Factory;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityTracker;
import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityTracker_Factory;
import com.amazon.tv.devicecontrol.csmintegration.capability.DcfCapabilityProviderFactory;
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
import com.amazon.tv.devicecontrol.device.DeviceFactory_Factory;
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
import com.amazon.tv.devicecontrol.dualmode.audio.HdmiStateReporter;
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
import com.amazon.tv.devicecontrol.fos.SmpHomeInputSwitchManager;
import com.amazon.tv.devicecontrol.fos.SmpHomeInputSwitchManager_Factory;
import com.amazon.tv.devicecontrol.ftvapi.FosApiVolumeExecutor;
import com.amazon.tv.devicecontrol.ftvehandler.ActivateExecutionRequestSync;
import com.amazon.tv.devicecontrol.ftvehandler.ActivateExecutionRequestSync_Factory;
import com.amazon.tv.devicecontrol.ftvehandler.EventsHandlerManager;
import com.amazon.tv.devicecontrol.ftvehandler.FireTvEventsHandlerManager;
import com.amazon.tv.devicecontrol.ftvehandler.FireTvEventsHandlerManager_Factory;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesProvider;
import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesProvider_Factory;
import com.amazon.tv.devicecontrol.ftvehandler.PhysicalInputObserver;
import com.amazon.tv.devicecontrol.ftvehandler.PhysicalInputObserver_Factory;
import com.amazon.tv.devicecontrol.ftvehandler.PhysicalInputProvider;
import com.amazon.tv.devicecontrol.ftvehandler.PhysicalInputProvider_Factory;
import com.amazon.tv.devicecontrol.ftvembedded.DeviceProfileClient;
import com.amazon.tv.devicecontrol.ftvembedded.FtvEmbeddedDevice;
import com.amazon.tv.devicecontrol.ftvembedded.FtvEmbeddedDeviceManager;
import com.amazon.tv.devicecontrol.hdmicec.ActiveSourceCheckIn;
import com.amazon.tv.devicecontrol.hdmicec.ActiveSourceCheckIn_Factory;
import com.amazon.tv.devicecontrol.hdmicec.AutomaticCecScanner;
import com.amazon.tv.devicecontrol.hdmicec.AutomaticCecScanner_Factory;
import com.amazon.tv.devicecontrol.hdmicec.CecCooldownTimeSupplier;
import com.amazon.tv.devicecontrol.hdmicec.CecDeviceMonitor;
import com.amazon.tv.devicecontrol.hdmicec.CecDeviceMonitor_Factory;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecExecutor;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecExecutor_Factory;
import com.amazon.tv.devicecontrol.hdmicec.HdmiDeviceInfoMapper;
import com.amazon.tv.devicecontrol.hdmicec.IActiveSourceCheckIn;
import com.amazon.tv.devicecontrol.hdmicec.RobustCecScanner;
import com.amazon.tv.devicecontrol.hdmicec.RobustCecScanner_Factory;
import com.amazon.tv.devicecontrol.hdmicec.ZtsCecCooldownTimeSupplier;
import com.amazon.tv.devicecontrol.hdmicec.ZtsCecCooldownTimeSupplier_Factory;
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
import com.amazon.tv.devicecontrol.ir.util.DefaultIrDelayMultiplierProvider_Factory;
import com.amazon.tv.devicecontrol.ir.util.IrDelayMultiplierProvider;
import com.amazon.tv.devicecontrol.jobs.RecoveryJobInfo;
import com.amazon.tv.devicecontrol.jobs.RecoveryJobInfo_Factory;
import com.amazon.tv.devicecontrol.jobs.RecoveryJobScheduler;
import com.amazon.tv.devicecontrol.jobs.RecoveryJobScheduler_Factory;
import com.amazon.tv.devicecontrol.jobs.RecoveryJobService;
import com.amazon.tv.devicecontrol.jobs.RecoveryJobService_MembersInjector;
import com.amazon.tv.devicecontrol.led.LedManager;
import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobInfo;
import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobScheduler;
import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobService;
import com.amazon.tv.devicecontrol.lineups.LiveTvSyncJobService_MembersInjector;
import com.amazon.tv.devicecontrol.lineups.LiveTvSynchronizer;
import com.amazon.tv.devicecontrol.lineups.LiveTvSynchronizer_Factory;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.ActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.BootCompleteTracker;
import com.amazon.tv.devicecontrol.managers.BootCompleteTracker_Factory;
import com.amazon.tv.devicecontrol.managers.DefaultActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.managers.DefaultActivityManagerConfigurator_Factory;
import com.amazon.tv.devicecontrol.managers.DefaultTvGenerator;
import com.amazon.tv.devicecontrol.managers.DeviceListenerManager;
import com.amazon.tv.devicecontrol.managers.DeviceListenerManager_Factory;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.DuckModeManager;
import com.amazon.tv.devicecontrol.managers.DuckModeManager_Factory;
import com.amazon.tv.devicecontrol.managers.FeedbackManager;
import com.amazon.tv.devicecontrol.managers.FeedbackManager_Factory;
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
import com.amazon.tv.devicecontrol.managers.listener.DefaultActivityChangeListener;
import com.amazon.tv.devicecontrol.managers.listener.DefaultActivityChangeListener_Factory;
import com.amazon.tv.devicecontrol.managers.listener.DefaultAudioSetupFlowListener_Factory;
import com.amazon.tv.devicecontrol.managers.listener.PhysicalInputsDeviceStateListener;
import com.amazon.tv.devicecontrol.metrics.UplRecorderFactory;
import com.amazon.tv.devicecontrol.metrics.tracker.AggregatedMetricsStorage;
import com.amazon.tv.devicecontrol.metrics.tracker.CecMessageRecorder;
import com.amazon.tv.devicecontrol.metrics.tracker.CecMessageRecorder_Factory;
import com.amazon.tv.devicecontrol.metrics.tracker.DirectiveSuccessTrackerImpl;
import com.amazon.tv.devicecontrol.metrics.tracker.DirectiveSuccessTrackerImpl_Factory;
import com.amazon.tv.devicecontrol.metrics.tracker.InputDirectiveSuccessAggregator;
import com.amazon.tv.devicecontrol.metrics.tracker.InputDirectiveSuccessAggregator_Factory;
import com.amazon.tv.devicecontrol.metrics.tracker.InputDirectiveSuccessTracker;
import com.amazon.tv.devicecontrol.metrics.tracker.InputDirectiveSuccessTrackerImpl;
import com.amazon.tv.devicecontrol.metrics.tracker.InputDirectiveSuccessTrackerImpl_Factory;
import com.amazon.tv.devicecontrol.metrics.tracker.IrTableSwitchCountAggregator;
import com.amazon.tv.devicecontrol.metrics.tracker.IrTableSwitchCountAggregator_Factory;
import com.amazon.tv.devicecontrol.metrics.tracker.PowerDirectiveSuccessAggregator;
import com.amazon.tv.devicecontrol.metrics.tracker.PowerDirectiveSuccessAggregator_Factory;
import com.amazon.tv.devicecontrol.metrics.tracker.PowerDirectiveSuccessTracker;
import com.amazon.tv.devicecontrol.metrics.tracker.SuccessMetricAggregator;
import com.amazon.tv.devicecontrol.metrics.tracker.SuccessMetricAggregator_Factory;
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
import com.amazon.tv.devicecontrol.receivers.AccountChangeHandlerImpl;
import com.amazon.tv.devicecontrol.receivers.AccountChangeHandlerImpl_Factory;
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
import com.amazon.tv.devicecontrol.receivers.ConnectivityChangeReceiver;
import com.amazon.tv.devicecontrol.receivers.DisplayStatusReceiver;
import com.amazon.tv.devicecontrol.receivers.DisplayStatusReceiver_Factory;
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
import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.RemoteButtonPressHandlerResolverImpl;
import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.RemoteButtonPressHandlerResolverImpl_Factory;
import com.amazon.tv.devicecontrol.remoteblaster.callback.FullSyncCallback;
import com.amazon.tv.devicecontrol.remoteblaster.callback.FullSyncCallback_MembersInjector;
import com.amazon.tv.devicecontrol.remoteblaster.callback.RemoteStatusCallback;
import com.amazon.tv.devicecontrol.remoteblaster.callback.RemoteStatusCallback_MembersInjector;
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
import com.amazon.tv.devicecontrol.singleremote.InputStateDetectionReliabilityTracker;
import com.amazon.tv.devicecontrol.singleremote.InputStateDetectionReliabilityTrackerNoOp;
import com.amazon.tv.devicecontrol.singleremote.InputStateDetectionReliabilityTrackerNoOp_Factory;
import com.amazon.tv.devicecontrol.singleremote.PhysicalInputMapper;
import com.amazon.tv.devicecontrol.singleremote.SmpActiveActivityChangeTracker;
import com.amazon.tv.devicecontrol.singleremote.SmpActiveActivityChangeTracker_Factory;
import com.amazon.tv.devicecontrol.singleremote.SmpInputStateDetectionReliabilityTracker;
import com.amazon.tv.devicecontrol.singleremote.SmpInputStateDetectionReliabilityTracker_Factory;
import com.amazon.tv.devicecontrol.singleremote.SmpPhysicalInputMapper_Factory;
import com.amazon.tv.devicecontrol.singleremote.SmpWithPhysicalInputsActiveActivityChangeTracker;
import com.amazon.tv.devicecontrol.singleremote.SmpWithPhysicalInputsActiveActivityChangeTracker_Factory;
import com.amazon.tv.devicecontrol.singleremote.SmpWithPhysicalInputsInputStateDetectionReliabilityTracker;
import com.amazon.tv.devicecontrol.singleremote.SmpWithPhysicalInputsInputStateDetectionReliabilityTracker_Factory;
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
import com.amazon.tv.devicecontrol.userdata.AlexaDiscoveryEndpointMapper_Factory;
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
 * Implements DeviceControlComponentImpl. The constructor is private, so an instance exists only
 * through Builder.build(). Its state is the provider fields below plus eight module references
 * copied from the builder during initialization. No field is reassigned after the constructor
 * returns; only the caches inside DoubleCheck, SingleCheck and Lazy wrappers fill in as objects
 * are first requested. Each component owns its own singletons, so two components built from two
 * build() calls never share a DoubleCheck instance.
 */
public final class DaggerDeviceControlComponentImpl implements DeviceControlComponentImpl {
  /**
   * Unscoped factory, so each get() builds a new AccountChangeHandlerImpl. Its only consumer is
   * AccountRegistrationReceiver_Factory, which receives it through a raw cast in initialize3
   * because that factory is typed on the interface.
   */
  private Provider<AccountChangeHandlerImpl> accountChangeHandlerImplProvider;

  private Provider<AccountRegistrationReceiver> accountRegistrationReceiverProvider;

  private Provider<ActivateExecutionRequestSync> activateExecutionRequestSyncProvider;

  private Provider<ActiveActivityChangeNotifier> activeActivityChangeNotifierProvider;

  private Provider<ActiveIrTableCalculatorImpl> activeIrTableCalculatorImplProvider;

  private Provider<ActiveIrTableCalculatorNoOp> activeIrTableCalculatorNoOpProvider;

  private Provider<ActiveSourceCheckIn> activeSourceCheckInProvider;

  private Provider<ActivityConfigurationFix> activityConfigurationFixProvider;

  private Provider<ActivityDirectiveHandler> activityDirectiveHandlerProvider;

  private Provider<ActivitySerializer> activitySerializerProvider;

  private Provider<AggregatedMetricsStorage> aggregatedMetricsStorageProvider;

  private Provider<AlexaDiscoveryEndpointMapper> alexaDiscoveryEndpointMapperProvider;

  private Provider<AmazonConsumerIrManagerWrapper> amazonConsumerIrManagerWrapperProvider;

  private Provider<AutomaticCecScanner> automaticCecScannerProvider;

  private Provider<BluetoothPairReceiver> bluetoothPairReceiverProvider;

  private Provider<BluetoothProfileStateReceiver> bluetoothProfileStateReceiverProvider;

  private Provider<BootCompleteTracker> bootCompleteTrackerProvider;

  private Provider<BurstExecutorManager> burstExecutorManagerProvider;

  private Provider<CapabilityProviderFactory> capabilityProviderFactoryProvider;

  private Provider<CapabilityTracker> capabilityTrackerProvider;

  private Provider<CecDeviceMonitor> cecDeviceMonitorProvider;

  private Provider<CecMessageRecorder> cecMessageRecorderProvider;

  private Provider<ChannelOverrideRepository> channelOverrideRepositoryProvider;

  private Provider<CleanupConfigurationHandler> cleanupConfigurationHandlerProvider;

  private Provider<ConnectivityManagerApi> connectivityManagerApiProvider;

  /**
   * Copied from the builder at the very end of initialize4. It is read only by
   * getConnectivitySdkInit, which runs after construction, so the late assignment is never
   * observed as null.
   */
  private ConnectivityModule connectivityModule;

  private Provider<ConsumerIrBlaster> consumerIrBlasterProvider;

  private Provider<ConsumerIrManagerProvider> consumerIrManagerProvider;

  private Provider<ConsumerIrTransmitterImpl> consumerIrTransmitterImplProvider;

  private Provider<CreateAndSyncActivitiesWork> createAndSyncActivitiesWorkProvider;

  /**
   * A second, separate time source: a DoubleCheck over CurrentTimeProvider_Factory. Its only
   * consumer is the RemoteBlasterSync factory in initialize2. Every other time consumer uses
   * provideCurrentTimeProvider, so the graph can hold two time-provider instances.
   */
  private Provider<CurrentTimeProvider> currentTimeProvider;

  /**
   * Declared as a raw Provider, so get() yields Object. The unscoped factory assigned in
   * initialize3 is passed only to DashReplenishmentRemoteBattery_Factory and is never cast here.
   * The private getDartFeatureSupportController helper builds its own instance from a freshly
   * computed ArcusConfiguration for the periodic battery job instead.
   */
  private Provider dartFeatureSupportControllerProvider;

  /**
   * Copied from the builder in initialize4. The helpers getRemoteBatteryLevelStore and
   * getRemoteBatteryLevelTracker call this module directly each time the periodic battery job
   * service is injected.
   */
  private DashReplenishmentModule dashReplenishmentModule;

  private Provider<DashReplenishmentRemoteBattery> dashReplenishmentRemoteBatteryProvider;

  private Provider<DbMigrationPatch6To7> dbMigrationPatch6To7Provider;

  private Provider<DbMigrationPatch7To8> dbMigrationPatch7To8Provider;

  private Provider<DcWorkManager> dcWorkManagerProvider;

  private Provider<DefaultActivityChangeListener> defaultActivityChangeListenerProvider;

  private Provider<DefaultActivityManagerConfigurator> defaultActivityManagerConfiguratorProvider;

  private Provider<DeleteDeviceDirectiveHandler> deleteDeviceDirectiveHandlerProvider;

  private Provider<DeviceConfigurationRequestSerializer> deviceConfigurationRequestSerializerProvider;

  /**
   * Copied from the builder in initialize3. getContext, getProviderFeedBus, getProtocolFactory,
   * getIrDeviceProfileProvider and the object-storage helpers all call this module directly, so
   * each of those calls runs the module method again rather than reading a cached value.
   */
  private DeviceControlModule deviceControlModule;

  private Provider<DeviceControlState> deviceControlStateProvider;

  private Provider<DeviceDependencies> deviceDependenciesProvider;

  private Provider<DeviceFactory> deviceFactoryProvider;

  private Provider<DeviceListenerManager> deviceListenerManagerProvider;

  private Provider<DeviceSerializer> deviceSerializerProvider;

  private Provider<DeviceStateAggregator> deviceStateAggregatorProvider;

  private Provider<DeviceStateProviderManager> deviceStateProviderManagerProvider;

  private Provider<DeviceTransformer> deviceTransformerProvider;

  private Provider<DirectiveHandlerDelegate> directiveHandlerDelegateProvider;

  private Provider<DirectiveSuccessTrackerImpl> directiveSuccessTrackerImplProvider;

  private Provider<DirectiveUnpacker> directiveUnpackerProvider;

  private Provider<DiscoveryDirectiveHandler> discoveryDirectiveHandlerProvider;

  private Provider<DiscoveryManager> discoveryManagerProvider;

  private Provider<DisplayStatusReceiver> displayStatusReceiverProvider;

  private Provider<DualModeChangeReceiver> dualModeChangeReceiverProvider;

  private Provider<DualModeManager> dualModeManagerProvider;

  private Provider<DuckModeManager> duckModeManagerProvider;

  private Provider<ErrorDirectiveHandlerFactory> errorDirectiveHandlerFactoryProvider;

  /**
   * Copied from the builder in initialize4. getExecuteTestCommandRouter and its three delegate
   * helpers use it to build a fresh router and delegates on every call. The test command router
   * provider field goes through the module factories instead.
   */
  private ExecuteTestCommandsModule executeTestCommandsModule;

  /**
   * Copied from the builder in initialize4. The extension-point helpers use it to wrap a default
   * implementation, for example the activity manager configurator, the IR transmitter, the change
   * listener and the power directive success tracker. BootCompleteIntentService injection also
   * asks it directly for the IR extender listener.
   */
  private ExtensionsDefaultModule extensionsDefaultModule;

  private Provider<FeatureFlagController> featureFlagControllerProvider;

  private Provider<FeatureFlagProcessor> featureFlagProcessorProvider;

  private Provider<FeedBusVizziniModeProcessor> feedBusVizziniModeProcessorProvider;

  private Provider<FeedbackManager> feedbackManagerProvider;

  private Provider<FindMyConnection> findMyConnectionProvider;

  private Provider<FindMyWrapper> findMyWrapperProvider;

  private Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

  private Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider;

  private Provider<FireTvEventsHandlerManager> fireTvEventsHandlerManagerProvider;

  private Provider<FosApiExecutor> fosApiExecutorProvider;

  private Provider<FtveInputActivitiesCreator> ftveInputActivitiesCreatorProvider;

  private Provider<FtveInputManager> ftveInputManagerProvider;

  private Provider<FtveInputNamesProvider> ftveInputNamesProvider;

  private Provider<GetEndpointsDirectiveHandler> getEndpointsDirectiveHandlerProvider;

  /**
   * Unscoped provider of the feature-flag map consumed by FeatureFlagProcessor. It is assembled
   * from a not-recognized accessor and the skill-and-IR orchestrator accessor. The accessor built
   * from the weblab client is itself unscoped, so each map request creates a new one.
   */
  private Provider<Map<FeatureFlag, FeatureFlagStatusAccessor>> getFeatureFlagStatusAccessorMapProvider;

  private Provider<GoHomeHandler> goHomeHandlerProvider;

  private Provider<GoHomeScreenOffNotifier> goHomeScreenOffNotifierProvider;

  private Provider<HdcpSignalManager> hdcpSignalManagerProvider;

  private Provider<HdmiCecExecutor> hdmiCecExecutorProvider;

  private Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider;

  private Provider<HomePressReceiver> homePressReceiverProvider;

  private Provider<HpdSignalManager> hpdSignalManagerProvider;

  private Provider<InputDirectiveSuccessAggregator> inputDirectiveSuccessAggregatorProvider;

  private Provider<InputDirectiveSuccessTrackerImpl> inputDirectiveSuccessTrackerImplProvider;

  private Provider<InputScrollDirectiveHandler> inputScrollDirectiveHandlerProvider;

  private Provider<InputStateDetectionReliabilityTrackerNoOp> inputStateDetectionReliabilityTrackerNoOpProvider;

  private Provider<IrExecutor> irExecutorProvider;

  private Provider<IrManager> irManagerProvider;

  private Provider<IrTableSwitchCountAggregator> irTableSwitchCountAggregatorProvider;

  private Provider<KeyPressEventManager> keyPressEventManagerProvider;

  private Provider<KeyPressReceiver> keyPressReceiverProvider;

  private Provider<KeypadControlDirectiveHandler> keypadControlDirectiveHandlerProvider;

  private Provider<LauncherDirectiveHandler> launcherDirectiveHandlerProvider;

  private Provider<LiveTvSynchronizer> liveTvSynchronizerProvider;

  private Provider<LocaleChangedCallbackManager> localeChangedCallbackManagerProvider;

  private Provider<LocaleProvider> localeProvider;

  private Provider<LocationReportJobInfo> locationReportJobInfoProvider;

  private Provider<LocationReportJobScheduler> locationReportJobSchedulerProvider;

  private Provider<ModeListenerManager> modeListenerManagerProvider;

  private Provider<ModeProviderManager> modeProviderManagerProvider;

  /**
   * Copied from the builder partway through initialize2. getCloudApiProxy calls
   * provideCloudApiProxy on it for each new proxy, while the provider fields keep their own
   * reference through the factories created from builder.networkModule.
   */
  private NetworkModule networkModule;

  private Provider<OobeBeginningSmartCloudSyncListener> oobeBeginningSmartCloudSyncListenerProvider;

  private Provider<OobeCableCompletionListener> oobeCableCompletionListenerProvider;

  private Provider<OobeCompletionEdidPersistListener> oobeCompletionEdidPersistListenerProvider;

  private Provider<OobeCompletionStateListener> oobeCompletionStateListenerProvider;

  private Provider<OobeCompletionTimestampListener> oobeCompletionTimestampListenerProvider;

  private Provider<OobeCompletionVersionsPersistListener> oobeCompletionVersionsPersistListenerProvider;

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

  private Provider<PatchForVersion2> patchForVersion2Provider;

  private Provider<PatchForVersion20> patchForVersion20Provider;

  private Provider<PatchForVersion21> patchForVersion21Provider;

  private Provider<PatchForVersion22> patchForVersion22Provider;

  private Provider<PatchForVersion23> patchForVersion23Provider;

  private Provider<PatchForVersion24> patchForVersion24Provider;

  private Provider<PatchForVersion25> patchForVersion25Provider;

  private Provider<PatchForVersion26> patchForVersion26Provider;

  private Provider<PatchForVersion27> patchForVersion27Provider;

  private Provider<PatchForVersion28> patchForVersion28Provider;

  private Provider<PatchForVersion29> patchForVersion29Provider;

  private Provider<PatchForVersion30> patchForVersion30Provider;

  private Provider<PatchForVersion31> patchForVersion31Provider;

  private Provider<PatchForVersion32> patchForVersion32Provider;

  private Provider<PatchForVersion33> patchForVersion33Provider;

  private Provider<PatchForVersion34> patchForVersion34Provider;

  private Provider<PatchForVersion35> patchForVersion35Provider;

  private Provider<PatchForVersion36> patchForVersion36Provider;

  /*
   * Dagger component implementation. These provider fields hold the patches, handlers,
   * managers, storage and other dependencies that the component wires together.
   */

    private Provider<DeviceControlDatabaseHelper> provideIrDbHelperProvider;

    private Provider<DeviceControlResources> provideDeviceControlResourcesProvider;

    private Provider<MobileWeblabClientAttributes> provideMobileWeblabClientAttributesProvider;

    private Provider<MobileWeblabRuntimeConfiguration> provideMobileWeblabRuntimeConfigurationProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<ConsumerIrTransmitter> provideConsumerIrTransmitterProvider;

    private Provider<NotificationManager> provideDcsNotificationManagerProvider;

    private Provider<HdmiStateReporter> provideHdmiStateReporterProvider;

    private Provider<CecDirectExecutor> provideCecDirectExecutorProvider;

    private Provider<CapabilityListenerManager> provideCapabilityListenerManagerProvider;

    private Provider<DirectiveHandler> provideChangeChannelDirectiveHandlerProvider;

    private Provider<DirectiveHandler> provideInputSwitchDirectiveHandlerProvider;

    /**
     * Scoped executor created in initialize4 from the threading module. It is shared by every
     * SyncUserDataOperationHandler that getDownChannelProcessor builds, so their work lands on one
     * pool even though each handler instance is new.
     */
    private Provider<ExecutorService> provideDcosExecutorProvider;

    private Provider<ArcusSyncEventProcessor> provideArcusSyncEventProcessorProvider;

    /**
     * The main time source, scoped by DoubleCheck over DeviceControlModule. Input wrappers, mode
     * debouncers, Austin-adjacent trackers, CEC recorders, success trackers and TIF sync all read
     * this instance, so replacing it in the module changes time for nearly the whole graph.
     */
    private Provider<ICurrentTimeProvider> provideCurrentTimeProvider;

    private Provider<Debouncer> provideDebouncerProvider;

    private Provider<GetDeviceConnectedToHandler> provideHandlerProvider;

    private Provider<PowerDirectiveSuccessTracker> provideDirectiveSuccessTrackerProvider;

    private Provider<InputDirectiveSuccessTracker> provideInputDirectiveSuccessTrackerProvider;

    private Provider<PowerDirectiveSuccessAggregator> powerDirectiveSuccessAggregatorProvider;

    private Provider<PlaybackDirectiveHandler> playbackDirectiveHandlerProvider;

    private Provider<DcfCapabilityProviderFactory> provideCapabilityFactoryProvider;

    private Provider<DeviceControlHandler> provideDeviceControlHandlerProvider;

    private Provider<CloudApiProxy> provideCloudApiProxyProvider;

    private Provider<PowerOnDirectiveHandler> powerOnDirectiveHandlerProvider;

    private Provider<PowerOffDirectiveHandler> powerOffDirectiveHandlerProvider;

    private Provider<ConnectivityChangeReceiver> provideConnectivityChangeReceiverProvider;

    private Provider<AuthenticationProvider> provideAuthenticationProvider;

    private Provider<HdmiDeviceInfoMapper> provideHdmiDeviceToInfoMapperProvider;

    /**
     * Unscoped list provider holding the 6-to-7 and 7-to-8 database migration patches, in that
     * order. The database helper singleton receives this provider, so the list is only built when
     * the helper is first requested.
     */
    private Provider<List<DbMigrationPatch>> provideDbMigrationPatchesProvider;

    private Provider<DbMigrationHelper> provideDbMigrationHelperProvider;

    private Provider<ExecutorService> provideExecutorProvider;

    private Provider<ActivityFactory> provideActivityFactoryProvider;

    private Provider<PatchForVersion3> patchForVersion3Provider;

    private Provider<PatchForVersion4> patchForVersion4Provider;

    private Provider<PatchForVersion5> patchForVersion5Provider;

    private Provider<PatchForVersion6> patchForVersion6Provider;

    private Provider<PatchForVersion7> patchForVersion7Provider;

    private Provider<PatchForVersion8> patchForVersion8Provider;

    private Provider<PatchForVersion9> patchForVersion9Provider;

    private Provider<PatchForVersion37> patchForVersion37Provider;

    private Provider<PatchForVersion38> patchForVersion38Provider;

    private Provider<PatchForVersion39> patchForVersion39Provider;

    private Provider<PatchForVersion40> patchForVersion40Provider;

    private Provider<PatchForVersion41> patchForVersion41Provider;

    private Provider<PatchForVersion42> patchForVersion42Provider;

    private Provider<AndroidFactory> provideAndroidFactoryProvider;

    private Provider<AmazonInputManager> provideAmazonInputManagerProvider;

    private Provider<DeviceManager> provideDeviceManagerProvider;

    private Provider<Context> provideContextProvider;

    private Provider<OnboardingService> provideOnboardingServiceProvider;

    private Provider<OnboardingServiceContract> provideOnboardingServiceContractProvider;

    private Provider<ContentResolver> provideContentResolverProvider;

    private Provider<DataStoreRepository> provideDataStoreRepositoryProvider;

    private Provider<ActivityStorage> provideActivityStoreProvider;

    private Provider<DeviceStorage> provideDeviceStoreProvider;

    private Provider<ObjectStorage> provideObjectStorageProvider;

    /**
     * Unscoped map of feedback processors built from three entries: the internal-bus processor,
     * the feed-bus processor and the Vizzini-mode processor. FeedbackManager is scoped, so in
     * practice the map is built once, when the manager is first requested.
     */
    private Provider<Map<String, IFeedbackProcessor>> provideFeedbackProcessorsProvider;

    private Provider<FeedBusFeedbackProcessor> provideFeedBusFeedbackProcessorProvider;

    private Provider<InternalBusFeedbackProcessor> provideInternalBusFeedbackProcessorProvider;

    private Provider<IrServiceContract> provideIrServiceProvider;

    private Provider<ProtocolFactoryImpl> protocolFactoryImplProvider;

    private Provider<ActivityManager> provideActivityManagerProvider;

    /**
     * Unscoped set of eleven OOBE and capability listeners handed to FeedbackManager. Several
     * members are scoped singletons, but the onboarding ZTS listener and the FTVE events listener
     * are unscoped, so each set build creates new instances of those two.
     */
    private Provider<Set<Object>> provideFeedbackListenersProvider;

    private Provider<EventsHandlerManager> provideFireTvEventsHandlerManagerProvider;

    private Provider<AmazonHdmiServiceManager> provideHdmiServiceManagerProvider;

    private Provider<GlobalSettings> provideGlobalSettingsProvider;

    private Provider<IrButtonInterceptionSuppresionListener> provideIrButtonInterceptionSuppresionListenerProvider;

    private Provider<NotificationFactory> provideNotificationFactoryProvider;

    private Provider<NotificationPresenter> provideNotificationPresenterProvider;

    private Provider<IrBlaster> provideIrBlasterProvider;

    private Provider<AlarmManagerApi> provideAlarmManagerApiProvider;

    private Provider<IrStorageContract> provideIrStorageProvider;

    private Provider<IHdmiCecAgent> provideHdmiCecAgentProvider;

    private Provider<HdmiCecApi> provideHdmiCecApiProvider;

    private Provider<PhysicalInputObserver> physicalInputObserverProvider;

    private Provider<AustinDirector> provideAustinDirectorProvider;

    private Provider<AustinIrExecutor> provideAustinIrExecutorProvider;

    private Provider<CevicheEventTracker> provideCevicheEventTrackerProvider;

    private Provider<HomePressHandler> provideHomePressHandlerProvider;

    private Provider<ActivityChangeListener> provideActivitiesChangeListenerProvider;

    private Provider<ActivityManagerConfigurator> provideActivityManagerConfiguratorProvider;

    private Provider<PhysicalInputProvider> physicalInputProvider;

    private Provider<AudioManager> provideAudioManagerProvider;

    private Provider<MockableModeDebouncer> provideModeListenerDebouncerProvider;

    private Provider<CurrentInputNotifier> provideCurrentInputNotifierProvider;

    private Provider<DeviceInfoStore> provideDeviceInfoStoreProvider;

    /**
     * Unscoped provider of DeviceConfiguration from DeviceControlModule, used only by patch 30. Do
     * not confuse it with provideDeviceConfigurationProvider2, which yields the different type
     * DeviceConfigurationProvider and is scoped.
     */
    private Provider<DeviceConfiguration> provideDeviceConfigurationProvider;

    private Provider<IrExtenderStateUpdater> provideIrExtenderStateUpdaterProvider;

    private Provider<ExecuteTestCommandRouter> provideExecuteTestCommandRouterProvider;

    private Provider<AustinTestCommandsExecuteDelegate> provideAustinTestCommandsExecuteDelegateProvider;

    private Provider<HdmiCecTestCommandsExecuteDelegate> provideHdmiCecTestCommandsExecuteDelegateProvider;

    private Provider<IrTestCommandsExecuteDelegate> provideIrTestCommandsExecuteDelegateProvider;

    private Provider<MicButtonTracker> provideMicButtonTrackerProvider;

    private Provider<DeviceInfo> provideDeviceInfoProvider;

    private Provider<CecDeviceInfoStore> provideCecDeviceInfoStoreProvider;

    private Provider<LocalAppPreferences> provideLocalAppPreferencesProvider;

    private Provider<RemoteKeyPressHandler> provideKeyPressHandlerProvider;

    private Provider<EventBusWrapper> provideInternalEventBusProvider;

    private Provider<List<DashReplenishment>> provideDashReplenishmentsProvider;

    private Provider<CecCooldownTimeSupplier> provideCecCoolDownSupplierProvider;

    private Provider<InputPreferenceManager> provideInputPreferenceManagerProvider;

    private Provider<AmazonPowerManager> provideAmazonPowerManagerProvider;

    private Provider<ModeController> provideModeControllerProvider;

    private Provider<IBus> provideDualModeResolverBusProvider;

    private Provider<ModeChangeApprover> provideModeChangeApproverProvider;

    private Provider<InstantBlastContextProvider> provideInstantBlastContextProvider;

    private Provider<AudioSetupFlowListener> provideAudioSetupFlowListenerProvider;

    private Provider<BluetoothAdapter> provideBluetoothAdapterProvider;

    private Provider<BluetoothManager> provideBluetoothManagerProvider;

    private Provider<OnboardingListener> provideOnboardingListenerProvider;

    private Provider<InputScrollExecutionConfigurationManager> provideInputScrollExecutionConfigurationManagerProvider;

    private Provider<CommandSpy> provideCommandSpyProvider;

    private Provider<IrDelayMultiplierProvider> provideIrDelayMultiplierProvider;

    private Provider<InputSwitchManagerApi> provideInputSwitchManagerProvider;

    private Provider<InputStateDetectionReliabilityTracker> provideInputStateDetectionReliabilityTrackerProvider;

    private Provider<IMetricsReporter> provideMetricsReporterProvider;

    private Provider<EmittersManager> provideEmittersManagerProvider;

    private Provider<Retrofit> provideIrRetrofitProvider;

    private Provider<DeviceProfileClient> provideDeviceProfileClientProvider;

    private Provider<HdmiServiceManagerApi> provideHdmiServiceManagerWrapperProvider;

    private Provider<InputManagerApi> provideInputManagerWrapperProvider;

    private Provider<FtvEmbeddedDeviceManager> provideFtvEmbeddedDeviceManagerProvider;

    private Provider<FtvEmbeddedDevice> provideFtvEmbeddedDeviceProvider;

    private Provider<ScheduledExecutorService> provideAndroidMainThreadScheduledExecutorProvider;

    private Provider<FindMyApi> provideFindMyApiProvider;

    private Provider<FindMyExecutor> provideFindMyExecutorProvider;

    private Provider<CecDataStore> provideCecDataStoreProvider;

    private Provider<AlexaContextClient> provideAlexaContextClientProvider;

    private Provider<AlexaCapabilityClient> provideAlexaCapabilityClientProvider;

    private Provider<PeriodicBatteryLevelReportJobScheduler> periodicBatteryLevelReportJobSchedulerProvider;

    private Provider<ActiveActivityChangeTracker> provideActiveActivityChangeTrackerProvider;

    private Provider<ActiveIrTableCalculator> provideActiveIrTableCalculatorProvider;

    private Provider<AlarmManager> provideAlarmManagerProvider;

    private Provider<ScheduledExecutorService> provideBurstExecutorScheduledExecutorProvider;

    private Provider<BurstExecutor> provideBurstVolumeDownExecutorProvider;

    private Provider<BurstExecutor> provideBurstVolumeUpExecutorProvider;

    /**
     * Scoped provider of DeviceConfigurationProvider, returned by getDeviceConfigurationProvider.
     * Despite the similar name, it is unrelated to the unscoped DeviceConfiguration provider
     * declared earlier.
     */
    private Provider<DeviceConfigurationProvider> provideDeviceConfigurationProvider2;

    private Provider<FosApiVolumeExecutor> provideFosApiVolumeExecutorProvider;

    private Provider<JobScheduler> provideJobSchedulerProvider;


  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<ZtsCecCooldownTimeSupplier> ztsCecCooldownTimeSupplierProvider;

  private Provider<RobustCecScanner> robustCecScannerProvider;

  private Provider<SkillAndIrOrchestratorFeatureFlagStatusAccessor> skillAndIrOrchestratorFeatureFlagStatusAccessorProvider;

  private Provider<WakeUpDisplayHandler> wakeUpDisplayHandlerProvider;

  private Provider<WakeUpDisplayApi> provideWakeUpDisplayApiProvider;

  private Provider<Executor> providePairingEmitterExecutorProvider;

  private Provider<ScheduledExecutorService> provideScheduledExecutorProvider;

  private Provider<OperationSynchronizerContainer> provideOperationSynchronizerContainerProvider;

  /**
   * Scoped list of VersionPatch built from PatchCollection. Both getPatchManager and
   * injectPatchService read this same list instance, so the manager and the service always see
   * identical patches.
   */
  private Provider<List<VersionPatch>> versionPatchesProvider;

  private Provider<RecoveryJobInfo> recoveryJobInfoProvider;

  private Provider<RecoveryJobScheduler> recoveryJobSchedulerProvider;

  private Provider<ExecutorService> provideOperationSynchronizerExecutorServiceProvider;

  private Provider<StbDeviceListener> stbDeviceListenerProvider;

  /**
   * Raw provider over TifChannelManager_Factory, unscoped. It feeds only the TIF channel
   * synchronizer singleton, while StbTvInputService receives a separate manager built by
   * getTifChannelManager.
   */
  private Provider tifChannelManagerProvider;

  private Provider<TvInputManagerWrapper> tvInputManagerWrapperProvider;

  private Provider<LedManager> providesLedManagerProvider;

  private Provider<ProvidersFactory> provideProvidersFactoryProvider;

  private Provider<EmittersServiceContract> providerEmittersServiceContractProvider;

  private Provider<ScreenStateProviderManager> screenStateProviderManagerProvider;

  private Provider<ScreenStateAggregator> screenStateAggregatorProvider;

  private Provider<SmpWithPhysicalInputsInputStateDetectionReliabilityTracker> smpWithPhysicalInputsInputStateDetectionReliabilityTrackerProvider;

  private Provider<SmpInputStateDetectionReliabilityTracker> smpInputStateDetectionReliabilityTrackerProvider;

  private Provider<StateDetectionReliabilityRepositoryImpl> stateDetectionReliabilityRepositoryImplProvider;

  private Provider<StateDetectionReliabilityRepository> provideStateDetectionReliabilityRepositoryProvider;

  private Provider<SmpActiveActivityChangeTracker> smpActiveActivityChangeTrackerProvider;

  private Provider<SmpWithPhysicalInputsActiveActivityChangeTracker> smpWithPhysicalInputsActiveActivityChangeTrackerProvider;

  /**
   * Scoped SelfAddressTracker built straight from its own factory, used only by
   * DeviceControlTestService. It is a distinct provider from provideSelfAddressTrackerProvider, so
   * the test service and the rest of the graph can hold different tracker instances.
   */
  private Provider<SelfAddressTracker> selfAddressTrackerProvider;

  /**
   * Scoped self-address tracker from HdmiCecModule, built in initialize2. Wake-up display,
   * directive success trackers, input switch handling and DirectiveService all share this
   * instance.
   */
  private Provider<ISelfAddressTracker> provideSelfAddressTrackerProvider;

  private Provider<IWeightProvider> provideWeightProvider;

  private Provider<TifChannelAdapter> provideTvInputAdapterProvider;

  private Provider<SmpHomeInputSwitchManager> smpHomeInputSwitchManagerProvider;

  private Provider<ReportHdmiStateOnModeChange> reportHdmiStateOnModeChangeProvider;

  private Provider<PowerControlManager> providePowerControlManagerProvider;

  private Provider<PhysicalInputMapper> providePhysicalInputMapperProvider;

  private Provider<ConsumerIrLearner> providesIrLearnerProvider;

  private Provider<ArcusConfiguration> providesArcusConfigurationProvider;

  private Provider<IRemoteConfigurationManager> providesRemoteConfigurationManagerProvider;

  private Provider<RemoteSyncPayloadProviderFactoryImpl> remoteSyncPayloadProviderFactoryImplProvider;

  private Provider<RemoteConfigurator> remoteConfiguratorProvider;

  private Provider<RemoteButtonPressHandlerResolverImpl> remoteButtonPressHandlerResolverImplProvider;

  private Provider<RemoteBlasterExecutor> remoteBlasterExecutorProvider;

  private Provider<ExecutorService> provideRemoteBlasterExecutorServiceProvider;

  private Provider<RemoteCommandsSyncFilter> provideRemoteCommandsSyncFilterProvider;

  private Provider<IActiveSourceCheckIn> providesActiveSourceCheckInProvider;

  private Provider<RemoteButtonPressTracker> remoteButtonPressTrackerProvider;

  private Provider<RemoteBlasterAfterBootSync> remoteBlasterAfterBootSyncProvider;

  private Provider<RemoteBlasterSync> provideRemoteBlasterSyncProvider;

  private Provider<ExecutorService> provideRinagableRemoteSyncExecutorProvider;

  private Provider<RemoteKeyRelayedBlastRegistry> provideRemoteKeyInstantBlastRegistryProvider;

  private Provider<RemoteBlasterRequestReceiver> remoteBlasterRequestReceiverProvider;

  private Provider<RemoteSyncPayloadProviderFactory> provideRemoteSyncPayloadProviderFactoryProvider;

  private Provider<RemoteBatteryLevelStore> provideRemoteBatteryLevelStoreProvider;

  private Provider<RemoteBatteryLevelTracker> provideRemoteBatteryLevelTrackerProvider;

  private Provider<ExecutorService> provideSharedExecutorProvider;

  private Provider<RemoteStatusTracker> provideRemoteStatusTrackerProvider;

  private Provider<RemoteButtonPressHandlerResolver> provideRemoteButtonPressHandlerResolverProvider;

  private Provider<ExecutorService> provideTyStateReceiverExecutorProvider;

  private Provider<TyStateReceiver> tyStateReceiverProvider;

  private Provider<WeblabClient> provideWeblabClientProvider;

  private Provider<SmartCloudRequestService> smartCloudRequestServiceProvider;

  private Provider<SimClient> provideSimClientProvider;

  private Provider<SimClientManager> provideSimClientManagerProvider;

  private Provider<ProtocolFactory> provideProtocolFactoryProvider;

  private Provider<ToggleBitRegister> provideToggleBitRegisterProvider;

  private Provider<TestingIrProtocolsCache> provideTestingIrProtocolsCacheProvider;

  private Provider<ExecutorService> userDataDbThreadPoolProvider;

  private Provider<ExecutorService> provideUserLocationManagerExecutorProvider;

  private Provider<ExecutorService> provideSmartCloudThreadPoolProvider;

  private Provider<SerializerWithFieldExclusionStrategy> provideUserDataSyncSerializerProvider;

  private Provider<Serializer> serializerProvider;

  private Provider<JobInfoProvider> provideUserDataSyncJobInfoProvider;

  private Provider<JobInfoProvider> provideUserDataReScheduleSyncJobInfoProvider;

  private Provider<UserDataSyncJobScheduler> provideUserDataJobProvider;

  private Provider<PreferencesStorage> providePreferencesStorageProvider;

  private Provider<UserLocationApi> provideUserLocationApiProvider;

  private Provider<UserDataSynchronizer> userDataSynchronizerProvider;

  private Provider<TifChannelSynchronizer> tifChannelSynchronizerProvider;

  private Provider<UserLocationManager> provideUserLocationManagerProvider;

  private Provider<SmartCloudSynchronizer> smartCloudSynchronizerProvider;

  private Provider<UserDataInstantSyncScheduler> provideUserDataInstantSyncSchedulerProvider;

  private Provider<SkipChannelDirectiveHandler> skipChannelDirectiveHandlerProvider;

  private Provider<StartRecordingDirectiveHandler> startRecordingDirectiveHandlerProvider;

  private Provider<StopRecordingDirectiveHandler> stopRecordingDirectiveHandlerProvider;

  private Provider<RingDirectiveHandler> ringDirectiveHandlerProvider;

  private Provider<SceneActivationDirectiveHandler> sceneActivationDirectiveHandlerProvider;

  private Provider<SimClientResponseHandler> simClientResponseHandlerProvider;

  private Provider<StateProviderSerializer> stateProviderSerializerProvider;

  private Provider<ProviderService> provideRetrofitProviderServiceProvider;

  private Provider<ProviderServiceContract> provideProviderServiceContractProvider;

  private Provider<ProviderRepository> provideProviderRepositoryProvider;

  private Provider<OobeCompletionZtsListener> provideOnboardingZtsListenerProvider;

  private Provider<OobeEventsFtveListener> provideOobeEventsFtveListenerProvider;

  private Provider<EmittersService> provideRetrofitEmittersServiceProvider;

  private Provider<SecureSettings> provideSecureSettingsProvider;

  private Provider<UrlProvider> provideUrlProvider;

  private Provider<IrService> provideRetrofitIrServiceProvider;

  private TvInputProviderModule tvInputProviderModule;

  private ZtsModule ztsModule;

  private Provider<SequenceExecutor> provideSequenceExecutorProvider;

  private Provider<SequenceMerger> provideSequenceMergerProvider;

  private Provider<PowerManager> providePowerManagerProvider;

  private Provider<PowerManagerApi> providePowerManagerWrapperProvider;

  private Provider<ScreenListenerManager> screenListenerManagerProvider;

  private Provider<TvPowerStatusReceiver> tvPowerStatusReceiverProvider;

  private Provider<SuccessMetricAggregator> successMetricAggregatorProvider;

  private Provider<TvInputManager> provideTvInputManagerProvider;

  private Provider<SharedPreferencesFactory> provideSharedPreferencesFactoryProvider;

  private Provider<ScreenOffNotifier> provideScreenOffNotifierProvider;

  private Provider<SignalDebouncer> provideSignalDebouncerManagerProvider;

  private Provider<IBus> provideProviderFeedBusProvider;

  private Provider<ProviderFeedBus> provideProviderFeedBusInstanceProvider;

  /**
   * Raw unscoped provider over StbChannelProvider_Factory, built from context, the TV input
   * manager wrapper and the IR manager. Its only consumer is the TIF channel synchronizer
   * singleton.
   */
  private Provider stbChannelProvider;

  /**
   * The four initialize steps must run in this order. Each one reads provider fields that the
   * earlier steps assigned, and a field read before assignment would pass null into a factory.
   * None of the steps calls get(), so constructing the component creates no services. The two
   * DelegateFactory placeholders are both given their delegates inside initialize2, before any
   * consumer can ask for a value.
   */
  private DaggerDeviceControlComponentImpl(Builder builder) {
    initialize(builder);
    initialize2(builder);
    initialize3(builder);
    initialize4(builder);
  }

  /**
   * Returns a fresh Builder. Building twice yields two independent components, each with its own
   * set of singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new mapper on each call; no instance is kept. It takes a freshly built
   * FireTvDeviceInfo from getFireTvDeviceInfo, unlike alexaDiscoveryEndpointMapperProvider, which
   * uses the unscoped FireTvDeviceInfo factory. The remaining arguments are scoped singletons.
   */
  private AlexaDiscoveryEndpointMapper getAlexaDiscoveryEndpointMapper() {
    return new AlexaDiscoveryEndpointMapper(provideDeviceManagerProvider.get(), provideActivityManagerProvider.get(), provideAuthenticationProvider.get(), providePreferencesStorageProvider.get(), provideUserLocationApiProvider.get(), getFireTvDeviceInfo(), provideDeviceControlResourcesProvider.get(), provideWeblabClientProvider.get(), provideMetricsReporterProvider.get());
  }

  /**
   * Calls the static EmitterModule method directly with the scoped emitter service, executor,
   * Austin director and authentication provider. The null check turns a null module result into a
   * NullPointerException with the fixed message instead of letting it spread.
   */
  private EmittersManager getEmittersManager() {
    EmittersManager manager = EmitterModule.provideEmittersManager(providerEmittersServiceContractProvider.get(), providePairingEmitterExecutorProvider.get(), provideAustinDirectorProvider.get(), provideAuthenticationProvider.get());
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  /**
   * New repository on each call, built only from the application context. Cloud proxies, device
   * transformers and the channel change handler each receive their own instance.
   */
  private ChannelOverrideRepository getChannelOverrideRepository() {
    return new ChannelOverrideRepository(getContext());
  }

  /**
   * Builds a new CloudApiProxy and, with it, a new EmittersManager and ChannelOverrideRepository.
   * The IR manager and embedded-device manager are scoped, so consecutive proxies share those two.
   * Used by DeviceControlTestService; DeviceControlApiService instead gets a proxy lazily through
   * provideCloudApiProxyProvider.
   */
  private CloudApiProxy getCloudApiProxy() {
    CloudApiProxy proxy = networkModule.provideCloudApiProxy(irManagerProvider.get(), getEmittersManager(), provideFtvEmbeddedDeviceManagerProvider.get(), getChannelOverrideRepository());
    Preconditions.checkNotNull(proxy, "Cannot return null from a non-@Nullable @Provides method");
    return proxy;
  }

  /**
   * Returns Object because the factory method's result is typed that way here. The value is passed
   * straight to the test service's injector, which owns the typing.
   */
  private Object getAustinTester() {
    return AustinTester_Factory.newAustinTester(provideAustinDirectorProvider.get());
  }

  /**
   * A new scanner per call over the scoped HdmiCecApi. Each ZtsIntentVerifier built by
   * getZtsIntentVerifier gets its own.
   */
  private RobustCecScanner getRobustCecScanner() {
    return new RobustCecScanner(provideHdmiCecApiProvider.get());
  }

  /*
   * Wires the device control dependency graph: provider fields and the factory
   * helpers that build the ZTS, storage, handler and TV input objects.
   */

  private List<ZtsTrigger> getListOfZtsTrigger() {
    // The three triggers go to the ZTS module in a fixed order: home button, power button with
    // HDCP up, then power button with state detection. Each call builds new trigger objects, so
    // two ZtsManager instances never share triggers.
    return Preconditions.checkNotNull(ztsModule.provideZtsTriggers(getHomeButtonPressedZtsTrigger(), getPowerButtonHdcpUpZtsTrigger(), getPowerButtonStateDetectionZtsTrigger()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Result typed as Object. It pairs a new robust CEC scanner with the scoped metrics reporter,
   * and only getZtsActivityLauncher consumes it.
   */
  private Object getZtsIntentVerifier() {
    return ZtsIntentVerifier_Factory.newZtsIntentVerifier(getRobustCecScanner(), provideMetricsReporterProvider.get());
  }

  /**
   * Built on demand for getZtsManager. Context comes from the module call and the other six
   * arguments are scoped singletons, apart from the freshly built intent verifier.
   */
  private ZtsActivityLauncher getZtsActivityLauncher() {
    return ZtsActivityLauncher_Factory.newZtsActivityLauncher(getContext(), provideCecDataStoreProvider.get(), provideAndroidFactoryProvider.get(), provideMetricsReporterProvider.get(), provideCurrentTimeProvider.get(), getZtsIntentVerifier(), providePreferencesStorageProvider.get());
  }

  /**
   * Registers against the shared home-button callback manager singleton, which is also used by
   * HomePressReceiver and the notification manager, so a home press observed there is seen by this
   * trigger too.
   */
  private HomeButtonPressedZtsTrigger getHomeButtonPressedZtsTrigger() {
    return new HomeButtonPressedZtsTrigger(homeButtonPressCallbackManagerProvider.get(), provideMetricsReporterProvider.get());
  }

  /**
   * Calls the static ThreadFactory and scheduled-executor methods afresh each time, wrapping both
   * in null checks. Nothing is cached on this side, so the two power-button triggers and the
   * battery tracker each request their own executor.
   */
  private ScheduledExecutorService getNamedScheduledExecutorService() {
    return Preconditions.checkNotNull(ThreadingModule.provideScheduledExecutor(Preconditions.checkNotNull(ThreadingModule.provideThreadFactory(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Reads the shared key-press and HDCP signal singletons, so it observes the same events as
   * KeyPressReceiver and HdmiStateIntentService. The trigger config comes from the ZTS module on
   * each call.
   */
  private PowerButtonHdcpUpZtsTrigger getPowerButtonHdcpUpZtsTrigger() {
    return new PowerButtonHdcpUpZtsTrigger(keyPressEventManagerProvider.get(), hdcpSignalManagerProvider.get(), provideDebouncerProvider.get(), Preconditions.checkNotNull(ztsModule.provideRemoteTurnedOnTvZtsTriggerConfig(), "Cannot return null from a non-@Nullable @Provides method"), provideMetricsReporterProvider.get(), provideDeviceManagerProvider.get(), getNamedScheduledExecutorService());
  }

  /**
   * Like the HDCP trigger, it reads the shared key-press manager, and it also reads the scoped
   * ScreenListenerManager that the dual-mode manager uses for screen state.
   */
  private PowerButtonStateDetectionZtsTrigger getPowerButtonStateDetectionZtsTrigger() {
    return new PowerButtonStateDetectionZtsTrigger(keyPressEventManagerProvider.get(), provideDeviceManagerProvider.get(), provideMetricsReporterProvider.get(), screenListenerManagerProvider.get(), getNamedScheduledExecutorService());
  }

  /**
   * Builds a whole new ZtsManager tree on each call: a launcher, verifier, scanner and three
   * triggers. DeviceControlTestService and DeviceControlApiService therefore receive separate
   * managers, although both point at the same CEC data store and HdmiCecApi singletons.
   */
  private ZtsManager getZtsManager() {
    return Preconditions.checkNotNull(ztsModule.provideZtsManager(provideDeviceManagerProvider.get(), provideCecDataStoreProvider.get(), provideHdmiCecApiProvider.get(), getZtsActivityLauncher(), provideMetricsReporterProvider.get(), providePreferencesStorageProvider.get(), getListOfZtsTrigger()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call asks the module for a new factory from the current context. getObjectStorage and
   * getCecDeviceInfoStore build on it without caching.
   */
  private SharedPreferencesFactory getSharedPreferencesFactory() {
    return Preconditions.checkNotNull(deviceControlModule.provideSharedPreferencesFactory(getContext()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * New ObjectStorage per call, which differs from provideObjectStorageProvider, itself unscoped.
   * Any persistence consistency therefore depends on the shared preferences underneath, not on
   * object identity here.
   */
  private ObjectStorage getObjectStorage() {
    return Preconditions.checkNotNull(deviceControlModule.provideObjectStorage(getSharedPreferencesFactory()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Chains getObjectStorage with the scoped user-data job scheduler. ZTS metrics, ForceSync and
   * the CEC transformer each receive a separate store instance.
   */
  private CecDeviceInfoStore getCecDeviceInfoStore() {
    return Preconditions.checkNotNull(deviceControlModule.provideCecDeviceInfoStore(getObjectStorage(), provideUserDataJobProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Asks SystemServicesModule for the JobScheduler from the context on every call. Four
   * job-related helpers go through this path rather than through provideJobSchedulerProvider.
   */
  private JobScheduler getJobScheduler() {
    return Preconditions.checkNotNull(SystemServicesModule.provideJobScheduler(getContext()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A new metrics manager per call, assembled from a new CEC device info store, the JobScheduler,
   * the scoped remote configuration manager and the context.
   */
  private ZtsMetricsManager getZtsMetricsManager() {
    return new ZtsMetricsManager(getCecDeviceInfoStore(), getJobScheduler(), providesRemoteConfigurationManagerProvider.get(), getContext());
  }

  /**
   * New deduplicator per call over the scoped activity and device stores. Only
   * UserDataScheduledSync receives one.
   */
  private UserDataDeduplicator getUserDataDeduplicator() {
    return new UserDataDeduplicator(provideActivityStoreProvider.get(), provideDeviceStoreProvider.get());
  }

  /**
   * The static module method combines seven scoped singletons. A new context factory is made for
   * every DirectiveService injection.
   */
  private DirectiveHandlingContextFactory getDirectiveHandlingContextFactory() {
    return Preconditions.checkNotNull(DirectiveHandlingModule.provideDirectiveHandlingContextFactory(provideDeviceInfoProvider.get(), provideMicButtonTrackerProvider.get(), provideActivityManagerProvider.get(), provideDeviceManagerProvider.get(), providePreferencesStorageProvider.get(), provideGlobalSettingsProvider.get(), provideMetricsReporterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The SIM client response handler is wrapped in a Lazy, so creating the factory does not build
   * the handler. The first Lazy.get() builds it and the same Lazy then keeps returning that
   * instance. The serializer is the scoped singleton.
   */
  private ResponseHandlerFactory getResponseHandlerFactory() {
    return new ResponseHandlerFactory(DoubleCheck.lazy(simClientResponseHandlerProvider), serializerProvider.get());
  }

  /**
   * Pairs the scoped shared preferences with the scoped patch list. This is the same list that
   * injectPatchService hands to the service, so the manager and the service agree on which patches
   * exist.
   */
  private PatchManager getPatchManager() {
    return new PatchManager(sharedPreferencesProvider.get(), versionPatchesProvider.get());
  }

  /**
   * Patch executor from ThreadingModule, requested anew each call with its own ThreadFactory.
   * PatchService is its only consumer.
   */
  private ExecutorService getNamedExecutorService() {
    return Preconditions.checkNotNull(ThreadingModule.providePatchExecutorService(Preconditions.checkNotNull(ThreadingModule.provideThreadFactory(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * New monitor over the scoped HdmiCecApi per call. Only the default activity manager
   * configurator built by the next helper uses it.
   */
  private CecDeviceMonitor getCecDeviceMonitor() {
    return new CecDeviceMonitor(provideHdmiCecApiProvider.get());
  }

  /**
   * Mirrors defaultActivityManagerConfiguratorProvider but builds eagerly with current singletons
   * plus a new CEC monitor. It is used for boot-complete injection and the change listener.
   */
  private DefaultActivityManagerConfigurator getDefaultActivityManagerConfigurator() {
    return new DefaultActivityManagerConfigurator(provideHdmiDeviceToInfoMapperProvider.get(), capabilityTrackerProvider.get(), getCecDeviceMonitor(), homeButtonPressCallbackManagerProvider.get(), provideMetricsReporterProvider.get(), provideGlobalSettingsProvider.get(), provideCurrentTimeProvider.get());
  }

  /**
   * Passes the default configurator through the extensions module, which can substitute its own
   * implementation. The null check rejects a null substitution.
   */
  private ActivityManagerConfigurator getActivityManagerConfigurator() {
    return Preconditions.checkNotNull(extensionsDefaultModule.provideActivityManagerConfigurator(getDefaultActivityManagerConfigurator()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A new wrapper over the application context per call. Only the transmitter implementation built
   * next uses it.
   */
  private ConsumerIrManagerProvider getConsumerIrManagerProvider() {
    return new ConsumerIrManagerProvider(getContext());
  }

  /**
   * A new transmitter implementation per call. getConsumerIrTransmitter hands it to the extensions
   * module, which chooses what is finally returned.
   */
  private ConsumerIrTransmitterImpl getConsumerIrTransmitterImpl() {
    return new ConsumerIrTransmitterImpl(getConsumerIrManagerProvider());
  }

  /**
   * Extension point for IR transmission. BootCompleteIntentService and StbTvInputService each get
   * their own result from a separate call.
   */
  private ConsumerIrTransmitter getConsumerIrTransmitter() {
    return Preconditions.checkNotNull(extensionsDefaultModule.provideConsumerIrTransmitter(getConsumerIrTransmitterImpl()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps a freshly built configurator, so the listener and BootCompleteIntentService's own
   * listener field refer to different configurator objects.
   */
  private DefaultActivityChangeListener getDefaultActivityChangeListener() {
    return new DefaultActivityChangeListener(getActivityManagerConfigurator());
  }

  /**
   * Extension point over the default change listener. A null return from the module raises
   * NullPointerException.
   */
  private ActivityChangeListener getActivityChangeListener() {
    return Preconditions.checkNotNull(extensionsDefaultModule.provideActivitiesChangeListener(getDefaultActivityChangeListener()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * TIF channel sync executor from ThreadingModule, requested anew per TifChannelsJobService
   * injection.
   */
  private ExecutorService getNamedExecutorService2() {
    return Preconditions.checkNotNull(ThreadingModule.provideTifChannelSynExecutor(Preconditions.checkNotNull(ThreadingModule.provideThreadFactory(), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Built from the scoped activity manager, preferences and FTVE input manager through the TV
   * input provider module. It is called once for TifChannelsJobService and once for
   * StbTvInputService.
   */
  private ProviderConfigurationProvider getProviderConfigurationProvider() {
    return Preconditions.checkNotNull(tvInputProviderModule.providerConfigurationAdapter(provideActivityManagerProvider.get(), providePreferencesStorageProvider.get(), ftveInputManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Content resolver from the TV input provider module and the current context. It is called only
   * from getTifChannelManager.
   */
  private ContentResolver getContentResolver() {
    return Preconditions.checkNotNull(tvInputProviderModule.provideContentResolver(getContext()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns Object; injectStbTvInputService casts it to ChannelManager. The adapter and resolver
   * are fetched fresh, and the metrics reporter is the scoped one.
   */
  private Object getTifChannelManager() {
    ContentResolver contentResolver = getContentResolver();
    TifChannelAdapter adapter = Preconditions.checkNotNull(tvInputProviderModule.provideTvInputAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    return TifChannelManager_Factory.newTifChannelManager(contentResolver, adapter, provideMetricsReporterProvider.get());
  }

  /**
   * A new wrapper service per call over the scoped DeviceControlHandler and ActivityManager.
   * StbTvInputService is its only consumer.
   */
  private DcsTvInputWrapperService getDcsTvInputWrapperService() {
    return new DcsTvInputWrapperService(provideDeviceControlHandlerProvider.get(), provideActivityManagerProvider.get());
  }

  /**
   * The TV input manager is taken from the module and null-checked. getTvInputManagerWrapper wraps
   * it for StbTvInputService.
   */
  private TvInputManager getTvInputManager() {
    return Preconditions.checkNotNull(tvInputProviderModule.provideTvInputManager(getContext()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A new wrapper per call. The TIF channel synchronizer uses a separate unscoped wrapper factory
   * instead.
   */
  private TvInputManagerWrapper getTvInputManagerWrapper() {
    return new TvInputManagerWrapper(getTvInputManager());
  }

  /**
   * User location manager arrives as a Lazy because its provider is unscoped. The worker factory
   * builds it only when a worker first needs it, and the Lazy then reuses that one instance.
   */
  private DcWorkerFactory getDcWorkerFactory() {
    return new DcWorkerFactory(sharedPreferencesProvider.get(), provideMetricsReporterProvider.get(), provideActivityManagerProvider.get(), provideDeviceManagerProvider.get(), provideUserDataJobProvider.get(), DoubleCheck.lazy(provideUserLocationManagerProvider));
  }

  /**
   * Combines the context with the scoped DeviceInfo, and only the application receives it.
   */
  private StbSetupActivityManager getStbSetupActivityManager() {
    return new StbSetupActivityManager(getContext(), provideDeviceInfoProvider.get());
  }

  /**
   * A new features object per call from the context. getFireTvDeviceInfo and the equipment
   * visibility manager each build their own.
   */
  private FireTvDeviceFeaturesInfo getFireTvDeviceFeaturesInfo() {
    return new FireTvDeviceFeaturesInfo(getContext());
  }

  /**
   * Mixes the scoped SecureSettings with a freshly built features object. It is injected once into
   * DeviceControlApplication.
   */
  private EquipmentControlVisibilityManager getEquipmentControlVisibilityManager() {
    return new EquipmentControlVisibilityManager(getContext(), provideSecureSettingsProvider.get(), getFireTvDeviceFeaturesInfo());
  }

  /**
   * Down-channel handler for operations that no other handler matches. Each call makes a new one.
   */
  private NonRecognizedOperationHandler getNonRecognizedOperationHandler() {
    return new NonRecognizedOperationHandler(provideMetricsReporterProvider.get());
  }

  /**
   * Reads the scoped shared preferences, so separate handler instances still see the same stored
   * state.
   */
  private DuplicateOperationHandler getDuplicateOperationHandler() {
    return new DuplicateOperationHandler(sharedPreferencesProvider.get(), provideMetricsReporterProvider.get());
  }

  /**
   * Uses a new FireTvDeviceInfo and the scoped user location API. Each down-channel processor gets
   * its own handler.
   */
  private NonEnabledMarketHandler getNonEnabledMarketHandler() {
    return new NonEnabledMarketHandler(provideMetricsReporterProvider.get(), getFireTvDeviceInfo(), provideUserLocationApiProvider.get());
  }

  /**
   * Each call builds a new handler over the scoped device manager and metrics reporter.
   */
  private NonDiscreteInputDeviceHandler getNonDiscreteInputDeviceHandler() {
    return new NonDiscreteInputDeviceHandler(provideDeviceManagerProvider.get(), provideMetricsReporterProvider.get());
  }

  /**
   * Notifications go through the scoped notification manager, which is the same one
   * StbTvInputService receives.
   */
  private PfAutomaticShortcutOperationHandler getPfAutomaticShortcutOperationHandler() {
    return new PfAutomaticShortcutOperationHandler(provideActivityManagerProvider.get(), provideMetricsReporterProvider.get(), provideDcsNotificationManagerProvider.get());
  }


  /**
   * Takes the operation serializer from a static DownChannelModule call. That call is separate
   * from the one in getDownChannelProcessor, so the two may hold different serializer objects.
   */
  private XboxNotifyOperationHandler getXboxNotifyOperationHandler() {
    return new XboxNotifyOperationHandler(
        provideMetricsReporterProvider.get(),
        provideDcsNotificationManagerProvider.get(),
        sharedPreferencesProvider.get(),
        Preconditions.checkNotNull(
            DownChannelModule.getOperationSerializer(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  /**
   * New handler per call over the scoped activity manager. It is one of eight handlers passed to
   * the operation handler factory.
   */
  private ApplianceAlreadyOnboardedOperationHandler getApplianceAlreadyOnboardedOperationHandler() {
    return new ApplianceAlreadyOnboardedOperationHandler(
        provideActivityManagerProvider.get(), provideMetricsReporterProvider.get());
  }

  /**
   * Reads activity, device and preference stores plus the IR device profile provider, which
   * getIrDeviceProfileProvider builds anew from the scoped IR storage.
   */
  private ZeppelinUserDataService getZeppelinUserDataService() {
    return new ZeppelinUserDataService(provideActivityStoreProvider.get(), provideDeviceStoreProvider.get(), providePreferencesStorageProvider.get(), getIrDeviceProfileProvider());
  }

  /**
   * The DCOS executor is scoped, so every sync handler built here runs on one shared pool, with
   * the onboarding contract and weblab client also shared.
   */
  private SyncUserDataOperationHandler getSyncUserDataOperationHandler() {
    return new SyncUserDataOperationHandler(
        provideMetricsReporterProvider.get(),
        provideDcosExecutorProvider.get(),
        provideOnboardingServiceContractProvider.get(),
        getZeppelinUserDataService(),
        provideWeblabClientProvider.get());
  }

  /**
   * Argument order matches the factory constructor: not-recognized, duplicate, non-enabled market,
   * non-discrete input, automatic shortcut, Xbox notify, already-onboarded, sync user data, then
   * metrics. Reordering must follow the constructor signature, because several parameters share
   * supertypes.
   */
  private OperationHandlerFactory getOperationHandlerFactory() {
    return new OperationHandlerFactory(
        getNonRecognizedOperationHandler(),
        getDuplicateOperationHandler(),
        getNonEnabledMarketHandler(),
        getNonDiscreteInputDeviceHandler(),
        getPfAutomaticShortcutOperationHandler(),
        getXboxNotifyOperationHandler(),
        getApplianceAlreadyOnboardedOperationHandler(),
        getSyncUserDataOperationHandler(),
        provideMetricsReporterProvider.get());
  }

  /**
   * Builds the complete down-channel pipeline, including all eight handlers, for each
   * ServiceToDeviceMessagingReceiver injection.
   */
  private DownChannelProcessor getDownChannelProcessor() {
    return new DownChannelProcessor(
        Preconditions.checkNotNull(
            DownChannelModule.getOperationSerializer(),
            "Cannot return null from a non-@Nullable @Provides method"),
        getOperationHandlerFactory(),
        sharedPreferencesProvider.get());
  }

  /**
   * Static module method over the scoped shared preferences, data store and job scheduler. It is
   * used only by the production test service.
   */
  private UserDataInstantSyncScheduler getUserDataInstantSyncScheduler() {
    return Preconditions.checkNotNull(
        UserDataSyncModule.provideUserDataInstantSyncScheduler(
            sharedPreferencesProvider.get(),
            provideDataStoreRepositoryProvider.get(),
            provideUserDataJobProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Lineup job executor from ThreadingModule, requested anew for each LiveTvSyncJobService
   * injection.
   */
  private ExecutorService getNamedExecutorService3() {
    return Preconditions.checkNotNull(
        ThreadingModule.provideLineupJobExecutor(
            Preconditions.checkNotNull(
                ThreadingModule.provideThreadFactory(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call builds a new creator over the scoped FTVE input manager. The unscoped creator
   * provider feeds patches 25 and 28 separately.
   */
  private FtveInputActivitiesCreator getFtveInputActivitiesCreator() {
    return new FtveInputActivitiesCreator(
        provideMetricsReporterProvider.get(), provideActivityManagerProvider.get(), ftveInputManagerProvider.get());
  }

  /**
   * Job description built from the context. Only the lineup scheduler helper below consumes it.
   */
  private LiveTvSyncJobInfo getLiveTvSyncJobInfo() {
    return new LiveTvSyncJobInfo(getContext());
  }

  /**
   * SmpLiveTvModule combines the JobScheduler, the scoped DeviceInfo and a new job info.
   * RecoveryJobService is the only consumer.
   */
  private LiveTvSyncJobScheduler getLiveTvSyncJobScheduler() {
    return Preconditions.checkNotNull(
        SmpLiveTvModule.provideLineupSyncJobScheduler(
            getJobScheduler(), provideDeviceInfoProvider.get(), getLiveTvSyncJobInfo()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Shared-executor variant from ThreadingModule, created per LocationReportJobService injection.
   * provideSharedExecutorProvider reaches the same static method through its factory.
   */
  private ExecutorService getNamedExecutorService4() {
    return Preconditions.checkNotNull(
        ThreadingModule.provideSharedExecutor(
            Preconditions.checkNotNull(
                ThreadingModule.provideThreadFactory(),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Battery level store over a newly built ObjectStorage from the module held on this component.
   */
  private RemoteBatteryLevelStore getRemoteBatteryLevelStore() {
    return Preconditions.checkNotNull(
        dashReplenishmentModule.provideRemoteBatteryLevelStore(getObjectStorage()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The tracker gets its own store, the scoped connectivity API, a new scheduled executor and the
   * metrics reporter. The periodic battery job service is the only consumer.
   */
  private RemoteBatteryLevelTracker getRemoteBatteryLevelTracker() {
    return Preconditions.checkNotNull(
        dashReplenishmentModule.provideRemoteBatteryLevelTracker(
            getRemoteBatteryLevelStore(),
            connectivityManagerApiProvider.get(),
            getNamedScheduledExecutorService(),
            provideMetricsReporterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Mirrors the unscoped factory in initialize3 but builds eagerly, taking the JobScheduler from
   * getJobScheduler instead of the provider field.
   */
  private PeriodicBatteryLevelReportJobScheduler getPeriodicBatteryLevelReportJobScheduler() {
    return new PeriodicBatteryLevelReportJobScheduler(
        getContext(),
        getJobScheduler(),
        provideWeblabClientProvider.get(),
        sharedPreferencesProvider.get(),
        providePowerManagerWrapperProvider.get(),
        provideMetricsReporterProvider.get(),
        providePreferencesStorageProvider.get());
  }

  /**
   * The static module method derives the configuration from the scoped remote configuration
   * manager. A new configuration object comes back each call.
   */
  private ArcusConfiguration getArcusConfiguration() {
    return Preconditions.checkNotNull(
        DeviceControlModule.providesArcusConfiguration(
            providesRemoteConfigurationManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns Object and feeds only the periodic battery job service. The raw
   * dartFeatureSupportControllerProvider serves the Dash Replenishment battery singleton instead.
   */
  private Object getDartFeatureSupportController() {
    return DartFeatureSupportController_Factory.newDartFeatureSupportController(
        getArcusConfiguration(),
        provideAuthenticationProvider.get(),
        provideMetricsReporterProvider.get());
  }

  /**
   * Uses the scoped activity and device managers together with a freshly built FireTvDeviceInfo.
   */
  private DefaultTvGenerator getDefaultTvGenerator() {
    return new DefaultTvGenerator(
        provideActivityManagerProvider.get(), provideDeviceManagerProvider.get(), getFireTvDeviceInfo());
  }

  /**
   * Each event handler gets its own default TV generator and device info. AmazonInputsService is
   * the only consumer.
   */
  private AmazonInputsRegisteredEventHandler getAmazonInputsRegisteredEventHandler() {
    return new AmazonInputsRegisteredEventHandler(getDefaultTvGenerator(), getFireTvDeviceInfo());
  }

  /**
   * All eleven dependencies are Lazy, so building the factory constructs none of the executors or
   * stores. Each is created only when a protocol first asks for it. Because the wrapped providers
   * are mostly scoped, each Lazy.get() returns the shared singleton. The unscoped ones,
   * FosApiExecutor, FindMy executor and location job scheduler, are built once per Lazy.
   */
  private ProtocolFactoryImpl getProtocolFactoryImpl() {
    return new ProtocolFactoryImpl(
        DoubleCheck.lazy(provideIrStorageProvider),
        DoubleCheck.lazy(provideAustinIrExecutorProvider),
        DoubleCheck.lazy(provideToggleBitRegisterProvider),
        DoubleCheck.lazy(fosApiExecutorProvider),
        DoubleCheck.lazy(provideGlobalSettingsProvider),
        DoubleCheck.lazy(hdmiCecExecutorProvider),
        DoubleCheck.lazy(remoteButtonPressTrackerProvider),
        DoubleCheck.lazy(irExecutorProvider),
        DoubleCheck.lazy(remoteBlasterExecutorProvider),
        DoubleCheck.lazy(provideFindMyExecutorProvider),
        DoubleCheck.lazy(locationReportJobSchedulerProvider));
  }

  /**
   * The transformer needs only the scoped authentication provider and is rebuilt for each metadata
   * transformer.
   */
  private EndpointTransformer getEndpointTransformer() {
    return new EndpointTransformer(provideAuthenticationProvider.get());
  }

  /**
   * Combines the scoped device store and device manager with a new endpoint transformer.
   */
  private DeviceConfigurationToMetadataTransformer getDeviceConfigurationToMetadataTransformer() {
    return new DeviceConfigurationToMetadataTransformer(
        provideDeviceStoreProvider.get(), provideDeviceManagerProvider.get(), getEndpointTransformer());
  }

  /**
   * Wraps a plain new OobeDetailsTransformer. It has no graph dependencies.
   */
  private DeviceConfigurationToOobeDetailsTransformer getDeviceConfigurationToOobeDetailsTransformer() {
    return new DeviceConfigurationToOobeDetailsTransformer(
        new OobeDetailsTransformer());
  }

  /**
   * Each call reads through a new CEC device info store built from new object storage.
   */
  private CecDeviceInfoTransformer getCecDeviceInfoTransformer() {
    return new CecDeviceInfoTransformer(getCecDeviceInfoStore());
  }

  /**
   * Assembles three freshly built sub-transformers with the scoped remote status tracker. Each
   * UserDataServiceDtoMapper therefore holds its own transformer tree.
   */
  private MetadataTransformer getMetadataTransformer() {
    return new MetadataTransformer(
        getDeviceConfigurationToMetadataTransformer(),
        getDeviceConfigurationToOobeDetailsTransformer(),
        getCecDeviceInfoTransformer(),
        provideRemoteStatusTrackerProvider.get());
  }

  /**
   * Mirrors deviceTransformerProvider but with a new channel override repository per call.
   */
  private DeviceTransformer getDeviceTransformer() {
    return new DeviceTransformer(getChannelOverrideRepository());
  }

  /**
   * Delegates IR test commands to the scoped sequence executor through the
   * executeTestCommandsModule instance copied in initialize4.
   */
  private IrTestCommandsExecuteDelegate getIrTestCommandsExecuteDelegate() {
    return Preconditions.checkNotNull(
        executeTestCommandsModule.provideIrTestCommandsExecuteDelegate(provideSequenceExecutorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * HDMI-CEC test delegate over the scoped HdmiCecApi, rebuilt per router.
   */
  private HdmiCecTestCommandsExecuteDelegate getHdmiCecTestCommandsExecuteDelegate() {
    return Preconditions.checkNotNull(
        executeTestCommandsModule.provideHdmiCecTestCommandsExecuteDelegate(provideHdmiCecApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Austin test delegate over the scoped testing protocols cache, so test routers built at
   * different times share cached protocols.
   */
  private AustinTestCommandsExecuteDelegate getAustinTestCommandsExecuteDelegate() {
    return Preconditions.checkNotNull(
        executeTestCommandsModule.provideAustinTestCommandsExecuteDelegate(provideTestingIrProtocolsCacheProvider.get(), provideSequenceExecutorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A new recorder per call, even though its HdmiCecApi and time source are scoped.
   */
  private CecMessageRecorder getCecMessageRecorder() {
    return new CecMessageRecorder(provideHdmiCecApiProvider.get(), provideCurrentTimeProvider.get());
  }

  /**
   * Wraps the scoped SuccessMetricAggregator, so every power aggregator instance writes into the
   * same aggregated metrics.
   */
  private PowerDirectiveSuccessAggregator getPowerDirectiveSuccessAggregator() {
    return new PowerDirectiveSuccessAggregator(successMetricAggregatorProvider.get());
  }

  /**
   * Nine dependencies: shared HDCP and HPD signal managers, time, metrics, device manager, the
   * module self-address tracker, a new CEC recorder, HdmiCecApi and a new power aggregator.
   */
  private DirectiveSuccessTrackerImpl getDirectiveSuccessTrackerImpl() {
    return new DirectiveSuccessTrackerImpl(
        hdcpSignalManagerProvider.get(),
        hpdSignalManagerProvider.get(),
        provideCurrentTimeProvider.get(),
        provideMetricsReporterProvider.get(),
        provideDeviceManagerProvider.get(),
        provideSelfAddressTrackerProvider.get(),
        getCecMessageRecorder(),
        provideHdmiCecApiProvider.get(),
        getPowerDirectiveSuccessAggregator());
  }

  /**
   * Extension point over the default power success tracker. getActivityDirectiveHandler calls it,
   * so each such handler has its own tracker.
   */
  private PowerDirectiveSuccessTracker getPowerDirectiveSuccessTracker() {
    return Preconditions.checkNotNull(
        extensionsDefaultModule.provideDirectiveSuccessTracker(getDirectiveSuccessTrackerImpl()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * All three dependencies are Lazy, so creating the listener does not force the remote
   * configurator singleton. The time and metrics Lazies wrap scoped providers and return those
   * same singletons.
   */
  private RemoteDevicePairListenerImpl getRemoteDevicePairListenerImpl() {
    return new RemoteDevicePairListenerImpl(
        DoubleCheck.lazy(remoteConfiguratorProvider),
        DoubleCheck.lazy(provideCurrentTimeProvider),
        DoubleCheck.lazy(provideMetricsReporterProvider));
  }


  // Wires the provider graph from the builder's modules and the generated factories.
  private void initialize(Builder builder) {
    // Unscoped: every get() calls provideContext on the module, so the module is the single source
    // of the context. This is the root of most chains below and must be assigned first.
    this.provideContextProvider =
        DeviceControlModule_ProvideContextFactory.create(builder.deviceControlModule);
    // Scoped pool for user-data database work, shared by the device and activity stores,
    // UserDataScheduledSync and RecoveryJobService.
    this.userDataDbThreadPoolProvider =
        DoubleCheck.provider(
            ThreadingModule_UserDataDbThreadPoolFactory.create(
                builder.threadingModule, ThreadingModule_ProvideThreadFactoryFactory.create()));
    this.stateProviderSerializerProvider =
        DoubleCheck.provider(StateProviderSerializer_Factory.create());
    // Scoped data store built from the context and the scoped state-provider serializer. The
    // device, activity, user-data and provider repositories all share it.
    this.provideDataStoreRepositoryProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideDataStoreRepositoryFactory.create(
                builder.deviceControlModule, provideContextProvider, stateProviderSerializerProvider));
    // Unscoped: each get() asks the system services module for the JobScheduler again.
    this.provideJobSchedulerProvider =
        SystemServicesModule_ProvideJobSchedulerFactory.create(provideContextProvider);
    this.provideUserDataSyncJobInfoProvider =
        UserDataSyncModule_ProvideUserDataSyncJobInfoFactory.create(provideContextProvider);
    this.provideUserDataReScheduleSyncJobInfoProvider =
        UserDataSyncModule_ProvideUserDataReScheduleSyncJobInfoFactory.create(
            provideContextProvider);
    // Scoped resources object. Local preferences, Alexa discovery mapping, Dash Replenishment
    // battery and live TV sync all read it.
    this.provideDeviceControlResourcesProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideDeviceControlResourcesFactory.create(
                builder.deviceControlModule, provideContextProvider));
    this.provideLocalAppPreferencesProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideLocalAppPreferencesFactory.create(
                builder.deviceControlModule, provideContextProvider, provideDeviceControlResourcesProvider));
    this.serializerProvider = DoubleCheck.provider(Serializer_Factory.create());
    this.provideInternalEventBusProvider =
        DoubleCheck.provider(DeviceControlModule_ProvideInternalEventBusFactory.create());
    // One scoped ProviderFeedBus instance. The next line exposes it as IBus without making a
    // second bus.
    this.provideProviderFeedBusInstanceProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideProviderFeedBusInstanceFactory.create(builder.deviceControlModule));
    // Unscoped IBus view: each get() passes the same scoped ProviderFeedBus through the module's
    // provideProviderFeedBus. Dozens of consumers publish and listen on this single bus through
    // it.
    this.provideProviderFeedBusProvider =
        DeviceControlModule_ProvideProviderFeedBusFactory.create(
            builder.deviceControlModule, provideProviderFeedBusInstanceProvider);
    // Scoped remote configuration manager, and it must exist before the metrics reporter, which
    // depends on it. Arcus configuration, feature flags, CEC cooldown, mode provider and Ceviche
    // tracking all read it.
    this.providesRemoteConfigurationManagerProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvidesRemoteConfigurationManagerFactory.create(
                builder.deviceControlModule,
                provideContextProvider,
                serializerProvider,
                provideInternalEventBusProvider,
                provideProviderFeedBusProvider));
    // Scoped metrics reporter. It is the most widely shared dependency in the graph, so nearly
    // every object built later reports through this one instance.
    this.provideMetricsReporterProvider =
        DoubleCheck.provider(
            MetricsModule_ProvideMetricsReporterFactory.create(
                builder.metricsModule,
                provideContextProvider,
                provideLocalAppPreferencesProvider,
                providesRemoteConfigurationManagerProvider));
    // Scoped user-data sync job scheduler, built from the unscoped JobScheduler, two job-info
    // providers and metrics. Stores, settings, trackers and patches schedule syncs through it.
    this.provideUserDataJobProvider =
        DoubleCheck.provider(
            UserDataSyncModule_ProvideUserDataJobFactory.create(
                provideJobSchedulerProvider,
                provideUserDataSyncJobInfoProvider,
                provideUserDataReScheduleSyncJobInfoProvider,
                provideMetricsReporterProvider));
    // Scoped device store. It runs database work on the shared user-data pool and schedules syncs
    // via the job scheduler.
    this.provideDeviceStoreProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideDeviceStoreFactory.create(
                builder.deviceControlModule,
                provideContextProvider,
                userDataDbThreadPoolProvider,
                provideDataStoreRepositoryProvider,
                provideUserDataJobProvider));
    // Scoped IR storage. The protocol factory, remote blaster sync, IR manager and the IR device
    // profile provider all read the same store.
    this.provideIrStorageProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideIrStorageFactory.create(
                builder.deviceControlModule, provideContextProvider));
    // Scoped dual-mode resolver bus, separate from the provider feed bus. The providers factory,
    // screen and device listener managers and the mode listener manager communicate through it.
    this.provideDualModeResolverBusProvider =
        DoubleCheck.provider(DeviceControlModule_ProvideDualModeResolverBusFactory.create(builder.deviceControlModule));
    this.provideHdmiCecAgentProvider =
        DoubleCheck.provider(
            HdmiCecModule_ProvideHdmiCecAgentFactory.create(
                builder.hdmiCecModule, provideContextProvider));
    this.provideHdmiDeviceToInfoMapperProvider =
        DoubleCheck.provider(
            HdmiCecModule_ProvideHdmiDeviceToInfoMapperFactory.create(
                builder.hdmiCecModule, provideProviderFeedBusProvider));
    this.provideAndroidFactoryProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideAndroidFactoryFactory.create(builder.deviceControlModule));
    // Scoped HdmiCecApi over the CEC agent, device info mapper, context and Android factory. Most
    // CEC work in the graph, including scanning, trackers, executors and test delegates, shares
    // this instance.
    this.provideHdmiCecApiProvider =
        DoubleCheck.provider(
            HdmiCecModule_ProvideHdmiCecApiFactory.create(
                builder.hdmiCecModule,
                provideHdmiCecAgentProvider,
                provideHdmiDeviceToInfoMapperProvider,
                provideContextProvider,
                provideAndroidFactoryProvider));
    // Unscoped features factory over the context. Many providers take it, and each of their
    // constructions gets a new FireTvDeviceFeaturesInfo.
    this.fireTvDeviceFeaturesInfoProvider =
        FireTvDeviceFeaturesInfo_Factory.create(provideContextProvider);
    this.provideDeviceInfoProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideDeviceInfoFactory.create(
                builder.deviceControlModule, fireTvDeviceFeaturesInfoProvider));
    // Scoped input manager from FosModule. The input manager wrapper below adds the time source to
    // it.
    this.provideAmazonInputManagerProvider =
        DoubleCheck.provider(
            FosModule_ProvideAmazonInputManagerFactory.create(provideContextProvider));
    this.provideCurrentTimeProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideCurrentTimeProviderFactory.create(builder.deviceControlModule));
    this.provideInputManagerWrapperProvider =
        DoubleCheck.provider(
            FosModule_ProvideInputManagerWrapperFactory.create(
                provideAmazonInputManagerProvider, provideCurrentTimeProvider));
    // SingleCheck caches the PowerManager after the first get() without locking. Concurrent first
    // calls could each fetch one, but later calls return the cached value.
    this.providePowerManagerProvider =
        SingleCheck.provider(SystemServicesModule_ProvidePowerManagerFactory.create(provideContextProvider));
    // Scoped platform power manager. It is used both directly by FosApiExecutor and through the
    // power manager wrapper.
    this.provideAmazonPowerManagerProvider =
        DoubleCheck.provider(
            FosModule_ProvideAmazonPowerManagerFactory.create(provideContextProvider));
    this.providePowerManagerWrapperProvider =
        DoubleCheck.provider(
            FosModule_ProvidePowerManagerWrapperFactory.create(
                providePowerManagerProvider, provideAmazonPowerManagerProvider));
    // Scoped SharedPreferences from the context. Patches, down-channel handlers, synchronizers and
    // job services all read and write this one instance.
    this.sharedPreferencesProvider =
        DoubleCheck.provider(
            DeviceControlModule_SharedPreferencesFactory.create(provideContextProvider));
    // Scoped preferences storage over the user-data job scheduler and shared preferences. It is
    // one of the most widely shared state holders.
    this.providePreferencesStorageProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvidePreferencesStorageFactory.create(
                builder.deviceControlModule,
                provideUserDataJobProvider,
                sharedPreferencesProvider));
    // Scoped factory of state providers, built from both buses, CEC, device info, input and power
    // wrappers, preferences, time and metrics. The device, screen and mode provider managers all
    // draw from it.
    this.provideProvidersFactoryProvider =
        DoubleCheck.provider(
            ProvidersModule_ProvideProvidersFactoryFactory.create(
                builder.providersModule,
                provideDualModeResolverBusProvider,
                provideProviderFeedBusProvider,
                provideHdmiCecApiProvider,
                provideDeviceInfoProvider,
                provideInputManagerWrapperProvider,
                providePowerManagerWrapperProvider,
                providePreferencesStorageProvider,
                provideCurrentTimeProvider,
                provideMetricsReporterProvider));
    this.provideProviderRepositoryProvider =
        DoubleCheck.provider(
            ProvidersModule_ProvideProviderRepositoryFactory.create(
                builder.providersModule, provideDataStoreRepositoryProvider));
    // Scoped device-state provider manager, sharing the providers factory and provider repository
    // with the screen and mode managers.
    this.deviceStateProviderManagerProvider =
        DoubleCheck.provider(
            DeviceStateProviderManager_Factory.create(
                provideProviderFeedBusProvider,
                provideProvidersFactoryProvider,
                provideProviderRepositoryProvider,
                providePreferencesStorageProvider));
    this.provideWeightProvider =
        DoubleCheck.provider(DeviceControlModule_ProvideWeightProviderFactory.create());
    // Combines device-state providers with the scoped weight provider. DualModeManager, the device
    // listener manager and DeviceDependencies all receive this aggregator.
    this.deviceStateAggregatorProvider =
        DoubleCheck.provider(
            DeviceStateAggregator_Factory.create(deviceStateProviderManagerProvider, provideWeightProvider));
    // SingleCheck caching without locking, returned by getCommandSpy and passed to
    // DeviceDependencies.
    this.provideCommandSpyProvider =
        SingleCheck.provider(
            DeviceControlModule_ProvideCommandSpyFactory.create(builder.deviceControlModule));
    // Unscoped feature-flag controller over the remote configuration manager. Each
    // DeviceDependencies build gets a new one.
    this.featureFlagControllerProvider =
        FeatureFlagController_Factory.create(providesRemoteConfigurationManagerProvider);
    this.provideSimClientProvider =
        DoubleCheck.provider(SimModule_ProvideSimClientFactory.create(builder.simModule));
    this.provideSimClientManagerProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideSimClientManagerFactory.create(
                provideContextProvider, serializerProvider, provideSimClientProvider));
    this.provideAndroidMainThreadScheduledExecutorProvider =
        DoubleCheck.provider(
            ThreadingModule_ProvideAndroidMainThreadScheduledExecutorFactory.create());
    // Scoped Austin director. Its time source comes from AndroidOsAbstractionsModule's factory
    // rather than the shared time provider, and its scheduled executor is the scoped Android
    // main-thread one.
    this.provideAustinDirectorProvider =
        DoubleCheck.provider(
            AustinModule_ProvideAustinDirectorFactory.create(
                providePreferencesStorageProvider,
                provideContextProvider,
                provideSimClientManagerProvider,
                provideAndroidMainThreadScheduledExecutorProvider,
                serializerProvider,
                AndroidOsAbstractionsModule_ProvideTimeFactory.create(),
                provideMetricsReporterProvider));
    this.provideNotificationPresenterProvider =
        AndroidOsAbstractionsModule_ProvideNotificationPresenterFactory.create(provideContextProvider);
    this.provideNotificationFactoryProvider =
        AndroidOsAbstractionsModule_ProvideNotificationFactoryFactory.create(provideContextProvider);
    // Scoped home-button callback manager. Home press receiver, ZTS trigger, notification manager,
    // activity manager configurator and Dash Replenishment battery all register with this
    // instance.
    this.homeButtonPressCallbackManagerProvider =
        DoubleCheck.provider(HomeButtonPressCallbackManager_Factory.create());
    // Scoped notification manager. It combines unscoped presenter and factory providers with the
    // home-button callbacks and preferences.
    this.provideDcsNotificationManagerProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideDcsNotificationManagerFactory.create(
                builder.deviceControlModule,
                provideNotificationPresenterProvider,
                provideNotificationFactoryProvider,
                homeButtonPressCallbackManagerProvider,
                providePreferencesStorageProvider,
                provideMetricsReporterProvider));
    // Scoped Austin IR executor, reached through the protocol factory's Lazy and sharing the
    // director and notification manager.
    this.provideAustinIrExecutorProvider =
        DoubleCheck.provider(
            AustinModule_ProvideAustinIrExecutorFactory.create(
                provideAustinDirectorProvider, provideDcsNotificationManagerProvider));
    // Scoped toggle-bit register. The protocol factory, device manager and remote blaster sync
    // share it, so a toggle state written by one is seen by the others.
    this.provideToggleBitRegisterProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideToggleBitRegisterFactory.create(
                builder.deviceControlModule, provideContextProvider));
    // SingleCheck cache of the AudioManager, read by the volume executor and the HDMI state
    // reporter.
    this.provideAudioManagerProvider =
        SingleCheck.provider(
            SystemServicesModule_ProvideAudioManagerFactory.create(provideContextProvider));
    // Unscoped: each get() calls the threading module for a scheduled executor, with a new thread
    // factory built by the inner factory.
    this.provideScheduledExecutorProvider =
        ThreadingModule_ProvideScheduledExecutorFactory.create(
            ThreadingModule_ProvideThreadFactoryFactory.create());
    // Unscoped: each get() derives a new Arcus configuration from the scoped remote configuration
    // manager.
    this.providesArcusConfigurationProvider =
        DeviceControlModule_ProvidesArcusConfigurationFactory.create(
            providesRemoteConfigurationManagerProvider);
    // Scoped volume executor built from audio, an unscoped scheduled executor and an Arcus
    // configuration, all fixed at first get().
    this.provideFosApiVolumeExecutorProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideFosApiVolumeExecutorFactory.create(
                provideAudioManagerProvider,
                provideScheduledExecutorProvider,
                providesArcusConfigurationProvider));
    this.goHomeHandlerProvider = GoHomeHandler_Factory.create(provideContextProvider);
    this.provideSharedExecutorProvider =
        ThreadingModule_ProvideSharedExecutorFactory.create(
            ThreadingModule_ProvideThreadFactoryFactory.create());
    // Unscoped: every get() builds a new physical input provider over the context and an unscoped
    // shared executor.
    this.physicalInputProvider =
        PhysicalInputProvider_Factory.create(
            provideContextProvider, provideSharedExecutorProvider);
    // Unscoped home input switch manager. It combines a new go-home handler and a new physical
    // input provider on each get().
    this.smpHomeInputSwitchManagerProvider =
        SmpHomeInputSwitchManager_Factory.create(goHomeHandlerProvider, physicalInputProvider);
    // Unscoped: the module picks an input switch manager from the features info, context and SMP
    // home switch manager on each get().
    this.provideInputSwitchManagerProvider =
        DefaultFosModule_ProvideInputSwitchManagerFactory.create(
            fireTvDeviceFeaturesInfoProvider,
            provideContextProvider,
            smpHomeInputSwitchManagerProvider);
    // Unscoped notifier from the extensions module. Each FosApiExecutor build receives its own.
    this.provideCurrentInputNotifierProvider =
        ExtensionsDefaultModule_ProvideCurrentInputNotifierFactory.create(
            builder.extensionsDefaultModule);
    // Unscoped: each get() builds a new FosApiExecutor. The protocol factory's Lazy keeps just one
    // per factory instance.
    this.fosApiExecutorProvider =
        FosApiExecutor_Factory.create(
            provideAmazonPowerManagerProvider,
            providePowerManagerWrapperProvider,
            provideFosApiVolumeExecutorProvider,
            provideInputSwitchManagerProvider,
            provideCurrentInputNotifierProvider,
            fireTvDeviceFeaturesInfoProvider);
    // Scoped global settings. Capability tracking, activity management, synchronizers and
    // directive handlers all read the same settings object.
    this.provideGlobalSettingsProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideGlobalSettingsFactory.create(
                builder.deviceControlModule,
                provideContextProvider,
                provideMetricsReporterProvider,
                provideUserDataJobProvider));
    // Scoped CEC executor over HdmiCecApi, returned by getHdmiCecExecutor and used by the protocol
    // factory.
    this.hdmiCecExecutorProvider =
        DoubleCheck.provider(HdmiCecExecutor_Factory.create(provideHdmiCecApiProvider));
    // Scoped button-press tracker, shared by KeyPressReceiver, RemoteBlasterExecutor and the
    // protocol factory.
    this.remoteButtonPressTrackerProvider =
        DoubleCheck.provider(RemoteButtonPressTracker_Factory.create());
    this.consumerIrManagerProvider = ConsumerIrManagerProvider_Factory.create(provideContextProvider);
    this.consumerIrTransmitterImplProvider =
        ConsumerIrTransmitterImpl_Factory.create(consumerIrManagerProvider);
    // Unscoped extension point: the module picks the transmitter, receiving a new implementation
    // per get().
    this.provideConsumerIrTransmitterProvider =
        ExtensionsDefaultModule_ProvideConsumerIrTransmitterFactory.create(
            builder.extensionsDefaultModule, consumerIrTransmitterImplProvider);
    // Unscoped blaster factory. It is only consumed once, when the scoped IR blaster below is
    // first built.
    this.consumerIrBlasterProvider =
        ConsumerIrBlaster_Factory.create(
            providePreferencesStorageProvider,
            provideMetricsReporterProvider,
            provideConsumerIrTransmitterProvider);
    // Scoped IR blaster. IrExecutor and the test service share it.
    this.provideIrBlasterProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideIrBlasterFactory.create(
                builder.deviceControlModule, consumerIrBlasterProvider));
    // Scoped IR executor, handed to protocols through a Lazy in the protocol factory.
    this.irExecutorProvider =
        DoubleCheck.provider(IrExecutor_Factory.create(provideIrBlasterProvider));
    // Scoped registry of remote keys with relayed instant blasts. Key press handling, IR
    // suppression, remote blaster sync and patches 9 and 36 all use it.
    this.provideRemoteKeyInstantBlastRegistryProvider =
        DoubleCheck.provider(
            RemoteModule_ProvideRemoteKeyInstantBlastRegistryFactory.create(
                builder.remoteModule, provideContextProvider));
    this.provideInstantBlastContextProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideInstantBlastContextProviderFactory.create(
                provideInternalEventBusProvider));
    // Scoped remote status tracker. Receivers, callbacks, metadata, patches 12 and 13 and
    // Bluetooth receivers all share this state.
    this.provideRemoteStatusTrackerProvider =
        DoubleCheck.provider(
            RemoteModule_ProvideRemoteStatusTrackerFactory.create(
                builder.remoteModule, provideContextProvider, provideUserDataJobProvider));
    // Unscoped executor service for remote blaster work. The remote blaster sync singleton
    // captures one instance at first get().
    this.provideRemoteBlasterExecutorServiceProvider =
        ThreadingModule_ProvideRemoteBlasterExecutorServiceFactory.create(
            ThreadingModule_ProvideThreadFactoryFactory.create());
    // Scoped onboarding listener on the internal bus, shared by the feedback listener set, remote
    // blaster sync and ScreenChangingStateIntentService.
    this.provideOnboardingListenerProvider =
        DoubleCheck.provider(
            OobeListenersModule_ProvideOnboardingListenerFactory.create(
                provideInternalEventBusProvider));
    // Unscoped default resolver of button-press handlers. It passes through the extensions module
    // on the next line.
    this.remoteButtonPressHandlerResolverImplProvider =
        RemoteButtonPressHandlerResolverImpl_Factory.create(
            providePreferencesStorageProvider, fireTvDeviceFeaturesInfoProvider);
    this.provideRemoteButtonPressHandlerResolverProvider =
        ExtensionsDefaultModule_ProvideRemoteButtonPressHandlerResolverFactory.create(
            builder.extensionsDefaultModule, remoteButtonPressHandlerResolverImplProvider);
    // Unscoped sync filter from the extensions module, feeding each new payload provider factory.
    this.provideRemoteCommandsSyncFilterProvider =
        ExtensionsDefaultModule_ProvideRemoteCommandsSyncFilterFactory.create(builder.extensionsDefaultModule);
    this.remoteSyncPayloadProviderFactoryImplProvider =
        RemoteSyncPayloadProviderFactoryImpl_Factory.create(
            provideRemoteButtonPressHandlerResolverProvider,
            provideRemoteCommandsSyncFilterProvider);
    this.provideRemoteSyncPayloadProviderFactoryProvider =
        ExtensionsDefaultModule_ProvideRemoteSyncPayloadProviderFactoryFactory.create(
            builder.extensionsDefaultModule, remoteSyncPayloadProviderFactoryImplProvider);
    // Unscoped repository implementation over shared preferences and DeviceInfo. The RemoteModule
    // wrapper below scopes it.
    this.stateDetectionReliabilityRepositoryImplProvider =
        StateDetectionReliabilityRepositoryImpl_Factory.create(
            sharedPreferencesProvider, provideDeviceInfoProvider);
    // Scoped reliability repository, shared by the SMP reliability trackers, the active IR table
    // calculator and the test service.
    this.provideStateDetectionReliabilityRepositoryProvider =
        DoubleCheck.provider(
            RemoteModule_ProvideStateDetectionReliabilityRepositoryFactory.create(
                builder.remoteModule, stateDetectionReliabilityRepositoryImplProvider));
    // Placeholder for the device manager, needed because DeviceManager indirectly depends on the
    // activity manager, which depends back on DeviceManager. Factories created before initialize2
    // replaces the field hold this DelegateFactory. Its get() throws IllegalStateException until
    // setDelegatedProvider runs, which happens in initialize2.
    this.provideDeviceManagerProvider = new DelegateFactory<>();
    this.activityConfigurationFixProvider =
        ActivityConfigurationFix_Factory.create(provideMetricsReporterProvider);
    // Scoped activity store. It gets the unscoped ActivityConfigurationFix factory, the shared
    // user-data pool and the job scheduler.
    this.provideActivityStoreProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideActivityStoreFactory.create(
                builder.deviceControlModule,
                provideContextProvider,
                userDataDbThreadPoolProvider,
                provideDataStoreRepositoryProvider,
                activityConfigurationFixProvider,
                provideUserDataJobProvider));
    // Scoped screen-state provider manager, built on the same factory and repository as the
    // device-state manager.
    this.screenStateProviderManagerProvider =
        DoubleCheck.provider(
            ScreenStateProviderManager_Factory.create(
                provideProviderFeedBusProvider,
                provideProvidersFactoryProvider,
                provideProviderRepositoryProvider,
                providePreferencesStorageProvider));
    this.screenStateAggregatorProvider =
        DoubleCheck.provider(
            ScreenStateAggregator_Factory.create(screenStateProviderManagerProvider, provideWeightProvider));
    // Scoped screen listener manager. DualModeManager and the power-button state-detection ZTS
    // trigger both read it.
    this.screenListenerManagerProvider =
        DoubleCheck.provider(
            ScreenListenerManager_Factory.create(
                screenStateAggregatorProvider, provideDualModeResolverBusProvider));
    // Scoped device listener manager. It publishes on the dual-mode bus with an unscoped debouncer
    // created at first get().
    this.deviceListenerManagerProvider =
        DoubleCheck.provider(
            DeviceListenerManager_Factory.create(
                provideDualModeResolverBusProvider,
                deviceStateAggregatorProvider,
                DeviceControlModule_ProvideDeviceListenerDebouncerFactory.create()));
    // Scoped mode provider manager. Unlike the screen and device managers it also reads remote
    // configuration, and the Arcus sync event processor shares it.
    this.modeProviderManagerProvider =
        DoubleCheck.provider(
            ModeProviderManager_Factory.create(
                provideProviderFeedBusProvider,
                provideProvidersFactoryProvider,
                provideProviderRepositoryProvider,
                providePreferencesStorageProvider,
                providesRemoteConfigurationManagerProvider));
    // Scoped mode controller over mode providers, preferences and DeviceInfo. The mode listener
    // manager and the test service share it.
    this.provideModeControllerProvider =
        DoubleCheck.provider(
            DeviceControlModule_ProvideModeControllerFactory.create(
                builder.deviceControlModule,
                modeProviderManagerProvider,
                providePreferencesStorageProvider,
                provideDeviceInfoProvider));
    this.provideAlarmManagerProvider =
        DoubleCheck.provider(SystemServicesModule_ProvideAlarmManagerFactory.create(provideContextProvider));
    // Unscoped wrapper over the scoped AlarmManager. Each mode debouncer built gets its own
    // wrapper.
    this.provideAlarmManagerApiProvider =
        DeviceControlModule_ProvideAlarmManagerApiFactory.create(
            builder.deviceControlModule, provideAlarmManagerProvider);
    // Unscoped debouncer built from context, alarm API and time. The mode listener manager
    // singleton captures one at first get().
    this.provideModeListenerDebouncerProvider =
        DeviceControlModule_ProvideModeListenerDebouncerFactory.create(
            builder.deviceControlModule,
            provideContextProvider,
            provideAlarmManagerApiProvider,
            provideCurrentTimeProvider);
    this.provideHdmiServiceManagerProvider =
        DoubleCheck.provider(
            FosModule_ProvideHdmiServiceManagerFactory.create(provideContextProvider));
    this.provideHdmiServiceManagerWrapperProvider =
        DoubleCheck.provider(
            FosModule_ProvideHdmiServiceManagerWrapperFactory.create(
                provideHdmiServiceManagerProvider));
    // Unscoped approver combining the feed bus, the HDMI service wrapper and time. The mode
    // listener manager keeps the one built at its first get().
    this.provideModeChangeApproverProvider =
        DualModeModule_ProvideModeChangeApproverFactory.create(
            provideProviderFeedBusProvider,
            provideHdmiServiceManagerWrapperProvider,
            provideCurrentTimeProvider);
    // Scoped mode listener manager. DualModeManager, DualModeChangeReceiver, the signal debouncer
    // and DirectiveService all share it.
    this.modeListenerManagerProvider =
        DoubleCheck.provider(
            ModeListenerManager_Factory.create(
                provideModeControllerProvider,
                provideDualModeResolverBusProvider,
                provideModeListenerDebouncerProvider,
                provideDeviceInfoProvider,
                provideModeChangeApproverProvider,
                provideCurrentTimeProvider));
    // Scoped dual-mode manager tying together both aggregators, three provider managers, three
    // listener managers, the mode controller and the feed bus. The activity manager, device
    // control handler and two services receive it.
    this.dualModeManagerProvider =
        DoubleCheck.provider(
            DualModeManager_Factory.create(
                screenStateAggregatorProvider,
                deviceStateAggregatorProvider,
                screenStateProviderManagerProvider,
                deviceStateProviderManagerProvider,
                screenListenerManagerProvider,
                deviceListenerManagerProvider,
                modeProviderManagerProvider,
                provideModeControllerProvider,
                modeListenerManagerProvider,
                provideProviderFeedBusProvider));
    // Scoped direct CEC executor over HdmiCecApi and global settings, shared by the activity
    // manager and the device control handler.
    this.provideCecDirectExecutorProvider =
        DoubleCheck.provider(
            HdmiCecModule_ProvideCecDirectExecutorFactory.create(
                builder.hdmiCecModule, provideHdmiCecApiProvider, provideGlobalSettingsProvider));
  }


  /**
   * Second wiring step: capability tracking, the activity manager and its cycle with remote
   * blaster sync, device creation, the device control handler, networking and Alexa mapping. It
   * relies on every field set in initialize.
   */
  private void initialize2(final Builder builder) {
    // Placeholder that breaks the ActivityManager and RemoteBlasterSync cycle: the activity
    // manager is built below before the sync provider exists. The real provider is attached a few
    // lines later.
    this.provideRemoteBlasterSyncProvider = new DelegateFactory<RemoteBlasterSync>();
    // At this point provideDeviceManagerProvider is still the DelegateFactory from initialize, so
    // this factory and the capability tracker below keep the placeholder. The placeholder forwards
    // to the real scoped provider once it is set.
    this.capabilityProviderFactoryProvider = CapabilityProviderFactory_Factory.create(provideDeviceInfoProvider, provideDeviceManagerProvider, provideGlobalSettingsProvider, providePreferencesStorageProvider);
    this.provideCapabilityFactoryProvider = CapabilityModule_ProvideCapabilityFactoryFactory.create(builder.capabilityModule, capabilityProviderFactoryProvider);
    // Scoped capability tracker. The activity manager configurator and the capability listener
    // manager share it.
    this.capabilityTrackerProvider = DoubleCheck.provider(CapabilityTracker_Factory.create(provideInternalEventBusProvider, provideGlobalSettingsProvider, provideCapabilityFactoryProvider, provideDeviceManagerProvider, providePreferencesStorageProvider));
    this.cecDeviceMonitorProvider = CecDeviceMonitor_Factory.create(provideHdmiCecApiProvider);
    this.defaultActivityManagerConfiguratorProvider = DefaultActivityManagerConfigurator_Factory.create(provideHdmiDeviceToInfoMapperProvider, capabilityTrackerProvider, cecDeviceMonitorProvider, homeButtonPressCallbackManagerProvider, provideMetricsReporterProvider, provideGlobalSettingsProvider, provideCurrentTimeProvider);
    this.provideActivityManagerConfiguratorProvider = ExtensionsDefaultModule_ProvideActivityManagerConfiguratorFactory.create(builder.extensionsDefaultModule, defaultActivityManagerConfiguratorProvider);
    this.defaultActivityChangeListenerProvider = DefaultActivityChangeListener_Factory.create(provideActivityManagerConfiguratorProvider);
    this.provideActivitiesChangeListenerProvider = ExtensionsDefaultModule_ProvideActivitiesChangeListenerFactory.create(builder.extensionsDefaultModule, defaultActivityChangeListenerProvider);
    this.providePowerControlManagerProvider = DoubleCheck.provider(ExtensionsDefaultModule_ProvidePowerControlManagerFactory.create(builder.extensionsDefaultModule));
    this.provideInputScrollExecutionConfigurationManagerProvider = DoubleCheck.provider(DeviceControlModule_ProvideInputScrollExecutionConfigurationManagerFactory.create(builder.deviceControlModule, providePreferencesStorageProvider, provideActivityStoreProvider));
    this.provideIrDelayMultiplierProvider = ExtensionsDefaultModule_ProvideIrDelayMultiplierProviderFactory.create(builder.extensionsDefaultModule, DefaultIrDelayMultiplierProvider_Factory.create());
    this.provideSequenceMergerProvider = DeviceControlModule_ProvideSequenceMergerFactory.create(builder.deviceControlModule);
    this.providesLedManagerProvider = DoubleCheck.provider(LedModule_ProvidesLedManagerFactory.create(builder.ledModule, provideContextProvider));
    this.provideSequenceExecutorProvider = DoubleCheck.provider(DeviceControlModule_ProvideSequenceExecutorFactory.create(builder.deviceControlModule, providesLedManagerProvider, provideCurrentTimeProvider));
    this.fireTvDeviceInfoProvider = FireTvDeviceInfo_Factory.create(fireTvDeviceFeaturesInfoProvider, provideContextProvider);
    // Unscoped activity factory. The scoped activity manager captures one instance at its first
    // get().
    this.provideActivityFactoryProvider = DeviceControlModule_ProvideActivityFactoryFactory.create(providePowerControlManagerProvider, provideInputScrollExecutionConfigurationManagerProvider, provideIrDelayMultiplierProvider, provideSequenceMergerProvider, provideSequenceExecutorProvider, fireTvDeviceInfoProvider);
    this.provideInputPreferenceManagerProvider = DoubleCheck.provider(FosModule_ProvideInputPreferenceManagerFactory.create(fireTvDeviceFeaturesInfoProvider, provideContextProvider, provideMetricsReporterProvider));
    // Scoped activity manager with fourteen dependencies. It receives both placeholders, for
    // DeviceManager and RemoteBlasterSync, so its first get() must come after initialize2 has set
    // both delegates. The constructor guarantees that ordering.
    this.provideActivityManagerProvider = DoubleCheck.provider(DeviceControlModule_ProvideActivityManagerFactory.create(provideDeviceManagerProvider, provideActivityStoreProvider, providePreferencesStorageProvider, dualModeManagerProvider, provideInternalEventBusProvider, provideProviderFeedBusInstanceProvider, provideGlobalSettingsProvider, provideCecDirectExecutorProvider, provideRemoteBlasterSyncProvider, provideActivitiesChangeListenerProvider, provideActivityFactoryProvider, provideInputPreferenceManagerProvider, provideMetricsReporterProvider, fireTvDeviceFeaturesInfoProvider));
    this.activeActivityChangeNotifierProvider = DoubleCheck.provider(ActiveActivityChangeNotifier_Factory.create());
    // Scoped SMP reliability tracker. It and the physical-inputs variant below share the
    // activity-change notifier and the reliability repository.
    this.smpInputStateDetectionReliabilityTrackerProvider = DoubleCheck.provider(SmpInputStateDetectionReliabilityTracker_Factory.create(provideHdmiCecApiProvider, provideStateDetectionReliabilityRepositoryProvider, provideActivityManagerProvider, activeActivityChangeNotifierProvider, provideMetricsReporterProvider, fireTvDeviceFeaturesInfoProvider));
    this.smpWithPhysicalInputsInputStateDetectionReliabilityTrackerProvider = DoubleCheck.provider(SmpWithPhysicalInputsInputStateDetectionReliabilityTracker_Factory.create(provideHdmiCecApiProvider, provideStateDetectionReliabilityRepositoryProvider, provideActivityManagerProvider, activeActivityChangeNotifierProvider, provideMetricsReporterProvider, fireTvDeviceFeaturesInfoProvider));
    this.inputStateDetectionReliabilityTrackerNoOpProvider = DoubleCheck.provider(InputStateDetectionReliabilityTrackerNoOp_Factory.create(fireTvDeviceFeaturesInfoProvider));
    // Scoped choice, made by SingleRemoteModule, among the SMP tracker, the physical-inputs
    // tracker and the no-op tracker, based on FireTvDeviceInfo and the reliability repository.
    this.provideInputStateDetectionReliabilityTrackerProvider = DoubleCheck.provider(SingleRemoteModule_ProvideInputStateDetectionReliabilityTrackerFactory.create(builder.singleRemoteModule, smpInputStateDetectionReliabilityTrackerProvider, smpWithPhysicalInputsInputStateDetectionReliabilityTrackerProvider, inputStateDetectionReliabilityTrackerNoOpProvider, fireTvDeviceInfoProvider, provideStateDetectionReliabilityRepositoryProvider));
    this.aggregatedMetricsStorageProvider = DoubleCheck.provider(DeviceControlModule_AggregatedMetricsStorageFactory.create(provideContextProvider));
    // Scoped IR table switch counter writing into the scoped aggregated metrics storage.
    this.irTableSwitchCountAggregatorProvider = DoubleCheck.provider(IrTableSwitchCountAggregator_Factory.create(aggregatedMetricsStorageProvider, provideCurrentTimeProvider, provideMetricsReporterProvider));
    this.currentTimeProvider = DoubleCheck.provider(CurrentTimeProvider_Factory.create());
    // Keeps a local reference to the placeholder before the field is overwritten. Without it, the
    // activity manager would keep a DelegateFactory whose delegate is never set, and its get()
    // would throw. The local name shadows the field, so later lines use this. to reach the field.
    DelegateFactory<RemoteBlasterSync> provideRemoteBlasterSyncProvider = (DelegateFactory<RemoteBlasterSync>) this.provideRemoteBlasterSyncProvider;
    // Real scoped RemoteBlasterSync with eighteen dependencies. It is the only consumer of the
    // separate currentTimeProvider and of the unscoped remote blaster executor service.
    this.provideRemoteBlasterSyncProvider = DoubleCheck.provider(RemoteModule_ProvideRemoteBlasterSyncFactory.create(builder.remoteModule, provideContextProvider, provideRemoteKeyInstantBlastRegistryProvider, providePreferencesStorageProvider, provideToggleBitRegisterProvider, provideInstantBlastContextProvider, provideIrStorageProvider, provideScheduledExecutorProvider, provideRemoteStatusTrackerProvider, provideMetricsReporterProvider, provideGlobalSettingsProvider, provideRemoteBlasterExecutorServiceProvider, provideOnboardingListenerProvider, provideRemoteSyncPayloadProviderFactoryProvider, provideInputStateDetectionReliabilityTrackerProvider, irTableSwitchCountAggregatorProvider, currentTimeProvider, fireTvDeviceFeaturesInfoProvider));
    // Connects the placeholder to the scoped provider, so the activity manager and this field
    // yield one shared RemoteBlasterSync. Calling setDelegatedProvider a second time would throw
    // IllegalStateException.
    provideRemoteBlasterSyncProvider.setDelegatedProvider(this.provideRemoteBlasterSyncProvider);
    // Uses this. to bind the real scoped sync provider directly instead of the local placeholder.
    // Both yield the same instance once the delegate is set.
    this.remoteBlasterExecutorProvider = DoubleCheck.provider(RemoteBlasterExecutor_Factory.create(remoteButtonPressTrackerProvider, this.provideRemoteBlasterSyncProvider));
    this.findMyConnectionProvider = FindMyConnection_Factory.create(provideMetricsReporterProvider);
    // Scoped FindMy wrapper built on a new ActiveRequests, an unscoped connection and Arcus
    // configuration.
    this.findMyWrapperProvider = DoubleCheck.provider(FindMyWrapper_Factory.create(ActiveRequests_Factory.create(), findMyConnectionProvider, providesArcusConfigurationProvider, provideMetricsReporterProvider));
    // Unscoped: the connectivity module decides per get() which FindMy API to expose, based on the
    // features info and the wrapper.
    this.provideFindMyApiProvider = ConnectivityModule_ProvideFindMyApiFactory.create(builder.connectivityModule, fireTvDeviceFeaturesInfoProvider, findMyWrapperProvider);
    this.provideFindMyExecutorProvider = DeviceControlModule_ProvideFindMyExecutorFactory.create(builder.deviceControlModule, provideFindMyApiProvider);
    this.locationReportJobInfoProvider = LocationReportJobInfo_Factory.create(provideContextProvider);
    this.locationReportJobSchedulerProvider = LocationReportJobScheduler_Factory.create(provideJobSchedulerProvider, locationReportJobInfoProvider);
    // Unscoped factory mirroring getProtocolFactoryImpl. Each get() returns a new protocol factory
    // holding eleven providers.
    this.protocolFactoryImplProvider = ProtocolFactoryImpl_Factory.create(provideIrStorageProvider, provideAustinIrExecutorProvider, provideToggleBitRegisterProvider, fosApiExecutorProvider, provideGlobalSettingsProvider, hdmiCecExecutorProvider, remoteButtonPressTrackerProvider, irExecutorProvider, remoteBlasterExecutorProvider, provideFindMyExecutorProvider, locationReportJobSchedulerProvider);
    this.provideProtocolFactoryProvider = DeviceControlModule_ProvideProtocolFactoryFactory.create(builder.deviceControlModule, protocolFactoryImplProvider);
    // Unscoped dependency bundle for devices, including the protocol factory, which is where
    // DeviceManager's chain reaches back to RemoteBlasterSync and the activity manager.
    this.deviceDependenciesProvider = DeviceDependencies_Factory.create(provideIrStorageProvider, provideDeviceStoreProvider, deviceStateAggregatorProvider, providePreferencesStorageProvider, provideCommandSpyProvider, featureFlagControllerProvider, provideDeviceInfoProvider, provideProtocolFactoryProvider, provideMetricsReporterProvider, provideSequenceExecutorProvider);
    this.deviceFactoryProvider = DeviceFactory_Factory.create(deviceDependenciesProvider);
    // Same capture pattern as the sync placeholder: keep the DelegateFactory in a local before
    // replacing the field, so factories that already hold it can be connected.
    DelegateFactory<DeviceManager> provideDeviceManagerProvider = (DelegateFactory<DeviceManager>) this.provideDeviceManagerProvider;
    // Real scoped device manager over the device store, device factory and toggle-bit register.
    // From here on the field holds this provider rather than the placeholder.
    this.provideDeviceManagerProvider = DoubleCheck.provider(DeviceControlModule_ProvideDeviceManagerFactory.create(provideDeviceStoreProvider, deviceFactoryProvider, provideToggleBitRegisterProvider));
    // Connects the placeholder from initialize so its holders, namely the capability provider
    // factory, capability tracker and activity manager, reach this same DeviceManager.
    provideDeviceManagerProvider.setDelegatedProvider(this.provideDeviceManagerProvider);
    this.amazonConsumerIrManagerWrapperProvider = AmazonConsumerIrManagerWrapper_Factory.create(consumerIrManagerProvider);
    this.providesIrLearnerProvider = DoubleCheck.provider(DeviceControlModule_ProvidesIrLearnerFactory.create(amazonConsumerIrManagerWrapperProvider));
    // Scoped state object shared by the device control handler and DeviceControlApiService.
    this.deviceControlStateProvider = DoubleCheck.provider(DeviceControlState_Factory.create(provideActivityManagerProvider, providePreferencesStorageProvider));
    this.provideOperationSynchronizerExecutorServiceProvider = DoubleCheck.provider(ThreadingModule_ProvideOperationSynchronizerExecutorServiceFactory.create(builder.threadingModule, ThreadingModule_ProvideThreadFactoryFactory.create()));
    // Unscoped container. The device control handler keeps the one created at its first get(),
    // backed by the scoped operation synchronizer executor.
    this.provideOperationSynchronizerContainerProvider = DeviceControlModule_ProvideOperationSynchronizerContainerFactory.create(builder.deviceControlModule, provideOperationSynchronizerExecutorServiceProvider);
    this.providesActiveSourceCheckInProvider = DoubleCheck.provider(HdmiCecModule_ProvidesActiveSourceCheckInFactory.create(builder.hdmiCecModule, provideHdmiCecApiProvider, provideDeviceInfoProvider));
    // Scoped self-address tracker from HdmiCecModule, built on the shared active-source check-in.
    this.provideSelfAddressTrackerProvider = DoubleCheck.provider(HdmiCecModule_ProvideSelfAddressTrackerFactory.create(builder.hdmiCecModule, provideProviderFeedBusProvider, provideHdmiCecApiProvider, providesActiveSourceCheckInProvider));
    this.wakeUpDisplayHandlerProvider = DoubleCheck.provider(WakeUpDisplayHandler_Factory.create(provideHdmiCecApiProvider, providePowerManagerWrapperProvider, provideSelfAddressTrackerProvider));
    this.provideWakeUpDisplayApiProvider = ExtensionsDefaultModule_ProvideWakeUpDisplayApiFactory.create(builder.extensionsDefaultModule, wakeUpDisplayHandlerProvider);
    // Scoped duck-mode manager on the feed bus, shared by the device control handler and
    // getDuckModeManager.
    this.duckModeManagerProvider = DoubleCheck.provider(DuckModeManager_Factory.create(provideProviderFeedBusProvider));
    this.burstExecutorManagerProvider = DoubleCheck.provider(BurstExecutorManager_Factory.create());
    this.provideBurstExecutorScheduledExecutorProvider = ThreadingModule_ProvideBurstExecutorScheduledExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
    // Scoped volume-up burst executor. It and the volume-down executor share the burst manager and
    // local preferences, and each holds its own scheduled executor, created at first get().
    this.provideBurstVolumeUpExecutorProvider = DoubleCheck.provider(DeviceControlModule_ProvideBurstVolumeUpExecutorFactory.create(provideLocalAppPreferencesProvider, burstExecutorManagerProvider, provideBurstExecutorScheduledExecutorProvider));
    this.provideBurstVolumeDownExecutorProvider = DoubleCheck.provider(DeviceControlModule_ProvideBurstVolumeDownExecutorFactory.create(provideLocalAppPreferencesProvider, burstExecutorManagerProvider, provideBurstExecutorScheduledExecutorProvider));
    this.activateExecutionRequestSyncProvider = DoubleCheck.provider(ActivateExecutionRequestSync_Factory.create());
    this.provideIrTestCommandsExecuteDelegateProvider = ExecuteTestCommandsModule_ProvideIrTestCommandsExecuteDelegateFactory.create(builder.executeTestCommandsModule, provideSequenceExecutorProvider);
    this.provideHdmiCecTestCommandsExecuteDelegateProvider = ExecuteTestCommandsModule_ProvideHdmiCecTestCommandsExecuteDelegateFactory.create(builder.executeTestCommandsModule, provideHdmiCecApiProvider);
    this.provideTestingIrProtocolsCacheProvider = DoubleCheck.provider(ExecuteTestCommandsModule_ProvideTestingIrProtocolsCacheFactory.create(builder.executeTestCommandsModule));
    this.provideAustinTestCommandsExecuteDelegateProvider = ExecuteTestCommandsModule_ProvideAustinTestCommandsExecuteDelegateFactory.create(builder.executeTestCommandsModule, provideTestingIrProtocolsCacheProvider, provideSequenceExecutorProvider);
    // Unscoped router combining three unscoped test delegates. The device control handler keeps
    // the one built at its first get().
    this.provideExecuteTestCommandRouterProvider = ExecuteTestCommandsModule_ProvideExecuteTestCommandRouterFactory.create(builder.executeTestCommandsModule, provideIrTestCommandsExecuteDelegateProvider, provideHdmiCecTestCommandsExecuteDelegateProvider, provideAustinTestCommandsExecuteDelegateProvider);
    this.goHomeScreenOffNotifierProvider = GoHomeScreenOffNotifier_Factory.create(goHomeHandlerProvider);
    this.provideScreenOffNotifierProvider = ExtensionsDefaultModule_ProvideScreenOffNotifierFactory.create(builder.extensionsDefaultModule, goHomeScreenOffNotifierProvider);
    // Scoped central device control handler, with seventeen dependencies including dual-mode,
    // duck-mode, burst executors, the test router and the screen-off notifier. Most directive
    // handlers, the key press handler and the home press handler route through it.
    this.provideDeviceControlHandlerProvider = DoubleCheck.provider(DeviceControlModule_ProvideDeviceControlHandlerFactory.create(this.provideDeviceManagerProvider, deviceControlStateProvider, provideProviderFeedBusProvider, provideOperationSynchronizerContainerProvider, provideActivityManagerProvider, provideMetricsReporterProvider, provideWakeUpDisplayApiProvider, provideCecDirectExecutorProvider, dualModeManagerProvider, duckModeManagerProvider, provideDeviceInfoProvider, provideBurstVolumeUpExecutorProvider, provideBurstVolumeDownExecutorProvider, activateExecutionRequestSyncProvider, provideExecuteTestCommandRouterProvider, provideInputScrollExecutionConfigurationManagerProvider, provideScreenOffNotifierProvider));
    this.provideAuthenticationProvider = DoubleCheck.provider(DeviceControlModule_ProvideAuthenticationProviderFactory.create(builder.deviceControlModule, provideContextProvider));
    this.provideUserLocationManagerExecutorProvider = ThreadingModule_ProvideUserLocationManagerExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
    // Unscoped: each get() builds a new user location manager on its own executor. Consumers that
    // need one shared instance hold a scoped API or a Lazy instead.
    this.provideUserLocationManagerProvider = DeviceControlModule_ProvideUserLocationManagerFactory.create(builder.deviceControlModule, provideContextProvider, provideAuthenticationProvider, provideUserLocationManagerExecutorProvider);
    // Scoped user location API over one user location manager, created at first get().
    this.provideUserLocationApiProvider = DoubleCheck.provider(DeviceControlModule_ProvideUserLocationApiFactory.create(provideUserLocationManagerProvider));
    this.provideMobileWeblabClientAttributesProvider = WeblabModule_ProvideMobileWeblabClientAttributesFactory.create(WeblabModule_ProvideWeblabsFactory.create());
    this.provideMobileWeblabRuntimeConfigurationProvider = WeblabModule_ProvideMobileWeblabRuntimeConfigurationFactory.create(provideContextProvider);
    this.provideExecutorProvider = ThreadingModule_ProvideExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
    // Scoped weblab client. It uses the weblab module's static factories for attributes and weblab
    // lists, and an unscoped executor.
    this.provideWeblabClientProvider = DoubleCheck.provider(WeblabModule_ProvideWeblabClientFactory.create(provideAuthenticationProvider, provideUserLocationApiProvider, provideMobileWeblabClientAttributesProvider, provideMobileWeblabRuntimeConfigurationProvider, provideContextProvider, provideExecutorProvider, WeblabModule_ProvideWeblabsFactory.create()));
    // Scoped request service combining the SIM client manager, authentication and metrics.
    // Synchronizers, discovery, location jobs and patch 2 share it.
    this.smartCloudRequestServiceProvider = DoubleCheck.provider(SmartCloudRequestService_Factory.create(provideSimClientManagerProvider, provideAuthenticationProvider, provideMetricsReporterProvider));
    this.provideSharedPreferencesFactoryProvider = DeviceControlModule_ProvideSharedPreferencesFactoryFactory.create(builder.deviceControlModule, provideContextProvider);
    this.provideObjectStorageProvider = DeviceControlModule_ProvideObjectStorageFactory.create(builder.deviceControlModule, provideSharedPreferencesFactoryProvider);
    this.provideCecDeviceInfoStoreProvider = DeviceControlModule_ProvideCecDeviceInfoStoreFactory.create(builder.deviceControlModule, provideObjectStorageProvider, provideUserDataJobProvider);
    // Unscoped mapper factory. The smart cloud synchronizer, OOBE listener, discovery handler and
    // patches 2 and 3 each get their own mapper from it.
    this.alexaDiscoveryEndpointMapperProvider = AlexaDiscoveryEndpointMapper_Factory.create(this.provideDeviceManagerProvider, provideActivityManagerProvider, provideAuthenticationProvider, providePreferencesStorageProvider, provideUserLocationApiProvider, fireTvDeviceInfoProvider, provideDeviceControlResourcesProvider, provideWeblabClientProvider, provideMetricsReporterProvider);
    // Scoped smart cloud synchronizer over twelve dependencies. It reads stores through the
    // unscoped CEC device info store provider.
    this.smartCloudSynchronizerProvider = DoubleCheck.provider(SmartCloudSynchronizer_Factory.create(smartCloudRequestServiceProvider, provideAuthenticationProvider, provideActivityManagerProvider, this.provideDeviceManagerProvider, provideActivityStoreProvider, provideDeviceStoreProvider, providePreferencesStorageProvider, provideCecDeviceInfoStoreProvider, sharedPreferencesProvider, provideDataStoreRepositoryProvider, provideGlobalSettingsProvider, alexaDiscoveryEndpointMapperProvider));
    this.localeProvider = DoubleCheck.provider(LocaleProvider_Factory.create(provideContextProvider));
    this.provideUrlProvider = NetworkModule_ProvideUrlProviderFactory.create(builder.networkModule, provideLocalAppPreferencesProvider, provideUserLocationApiProvider);
    // Scoped OkHttp client with authentication, locale and an unscoped URL provider. The URL
    // provider is resolved once, when the client is first built.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule, provideAuthenticationProvider, localeProvider, provideUrlProvider));
    // Scoped Retrofit used by the IR, emitters, onboarding and provider services, all sharing one
    // HTTP client.
    this.provideIrRetrofitProvider = DoubleCheck.provider(DeviceControlModule_ProvideIrRetrofitFactory.create(builder.deviceControlModule, provideOkHttpClientProvider, provideUrlProvider));
    this.provideRetrofitIrServiceProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitIrServiceFactory.create(builder.networkModule, provideIrRetrofitProvider));
    // Scoped IR service contract. Cleanup, IR manager, the FTV embedded device, user data sync and
    // the connected-to handler share it.
    this.provideIrServiceProvider = DoubleCheck.provider(NetworkModule_ProvideIrServiceFactory.create(builder.networkModule, provideRetrofitIrServiceProvider, provideAuthenticationProvider, localeProvider, provideMetricsReporterProvider));
    this.cleanupConfigurationHandlerProvider = DoubleCheck.provider(CleanupConfigurationHandler_Factory.create(provideIrServiceProvider, provideDataStoreRepositoryProvider, providePreferencesStorageProvider));
    // Unscoped key press handler. The scoped KeyPressReceiver captures one at its first get().
    this.provideKeyPressHandlerProvider = RemotePressModule_ProvideKeyPressHandlerFactory.create(builder.remotePressModule, provideActivityManagerProvider, provideRemoteKeyInstantBlastRegistryProvider, provideInternalEventBusProvider, provideDeviceControlHandlerProvider, providePreferencesStorageProvider, provideMetricsReporterProvider, physicalInputProvider);
    this.provideMicButtonTrackerProvider = DoubleCheck.provider(DeviceControlModule_ProvideMicButtonTrackerFactory.create(builder.deviceControlModule));
    this.provideCevicheEventTrackerProvider = DoubleCheck.provider(DeviceControlModule_ProvideCevicheEventTrackerFactory.create(builder.deviceControlModule, provideContextProvider, providesRemoteConfigurationManagerProvider));
    this.keyPressEventManagerProvider = DoubleCheck.provider(KeyPressEventManager_Factory.create());
    // Scoped key press receiver, shared between DeviceControlTestService and
    // DeviceControlApiService.
    this.keyPressReceiverProvider = DoubleCheck.provider(KeyPressReceiver_Factory.create(provideKeyPressHandlerProvider, provideMicButtonTrackerProvider, remoteButtonPressTrackerProvider, provideMetricsReporterProvider, provideCevicheEventTrackerProvider, keyPressEventManagerProvider));
    this.provideCapabilityListenerManagerProvider = DoubleCheck.provider(CapabilityModule_ProvideCapabilityListenerManagerFactory.create(builder.capabilityModule, capabilityTrackerProvider));
    // Scoped IR manager over the IR service, storage, device manager and device store. Cloud
    // proxies, the STB channel provider and several patches use this instance.
    this.irManagerProvider = DoubleCheck.provider(IrManager_Factory.create(provideIrServiceProvider, provideIrStorageProvider, this.provideDeviceManagerProvider, provideDeviceStoreProvider));
    this.provideRetrofitEmittersServiceProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitEmittersServiceFactory.create(builder.networkModule, provideIrRetrofitProvider));
    this.providerEmittersServiceContractProvider = DoubleCheck.provider(NetworkModule_ProviderEmittersServiceContractFactory.create(builder.networkModule, provideRetrofitEmittersServiceProvider));
    this.providePairingEmitterExecutorProvider = DoubleCheck.provider(ThreadingModule_ProvidePairingEmitterExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create()));
    this.provideDeviceProfileClientProvider = DoubleCheck.provider(ExtensionsDefaultModule_ProvideDeviceProfileClientFactory.create(builder.extensionsDefaultModule, provideContextProvider));
    this.provideFtvEmbeddedDeviceProvider = DoubleCheck.provider(ExtensionsDefaultModule_ProvideFtvEmbeddedDeviceFactory.create(builder.extensionsDefaultModule, provideIrServiceProvider, provideDeviceProfileClientProvider));
    this.provideFtvEmbeddedDeviceManagerProvider = DoubleCheck.provider(ExtensionsDefaultModule_ProvideFtvEmbeddedDeviceManagerFactory.create(builder.extensionsDefaultModule, provideFtvEmbeddedDeviceProvider));
    // Copied here so getCloudApiProxy can call the network module after construction.
    this.networkModule = builder.networkModule;
    this.discoveryManagerProvider = DoubleCheck.provider(DiscoveryManager_Factory.create());
    // Scoped internal-bus feedback processor bridging the internal event bus and the feed bus.
    this.provideInternalBusFeedbackProcessorProvider = DoubleCheck.provider(DeviceControlModule_ProvideInternalBusFeedbackProcessorFactory.create(provideInternalEventBusProvider, provideProviderFeedBusProvider));
  }


  // Third step of provider wiring: CEC scanning, OOBE listeners, feedback, metrics, receivers and directive handlers.
  private void initialize3(final Builder builder) {
    // Scoped feed-bus feedback processor. It and the unscoped Vizzini-mode processor make up the
    // processor map.
    this.provideFeedBusFeedbackProcessorProvider = DoubleCheck.provider(DeviceControlModule_ProvideFeedBusFeedbackProcessorFactory.create());
    this.feedBusVizziniModeProcessorProvider = FeedBusVizziniModeProcessor_Factory.create(provideProviderFeedBusProvider);
    this.provideFeedbackProcessorsProvider = DeviceControlModule_ProvideFeedbackProcessorsFactory.create(provideInternalBusFeedbackProcessorProvider, provideFeedBusFeedbackProcessorProvider, feedBusVizziniModeProcessorProvider);
    this.oobeCompletionTimestampListenerProvider = DoubleCheck.provider(OobeListenersModule_OobeCompletionTimestampListenerFactory.create(provideInternalEventBusProvider, provideContextProvider));
    this.oobeCompletionStateListenerProvider = DoubleCheck.provider(OobeListenersModule_OobeCompletionStateListenerFactory.create(provideInternalEventBusProvider, provideProviderFeedBusProvider, provideHdmiCecApiProvider));
    this.oobeCompletionEdidPersistListenerProvider = DoubleCheck.provider(OobeListenersModule_OobeCompletionEdidPersistListenerFactory.create(provideInternalEventBusProvider, provideHdmiCecApiProvider, provideUserDataJobProvider, providePreferencesStorageProvider));
    this.oobeCompletionVersionsPersistListenerProvider = DoubleCheck.provider(OobeListenersModule_OobeCompletionVersionsPersistListenerFactory.create(provideInternalEventBusProvider, providePreferencesStorageProvider, provideContextProvider, provideUserDataJobProvider));
    this.provideCecDataStoreProvider = DoubleCheck.provider(DeviceControlModule_ProvideCecDataStoreFactory.create(builder.deviceControlModule, provideObjectStorageProvider, provideCurrentTimeProvider, provideMetricsReporterProvider));
    this.robustCecScannerProvider = RobustCecScanner_Factory.create(provideHdmiCecApiProvider);
    this.ztsCecCooldownTimeSupplierProvider = ZtsCecCooldownTimeSupplier_Factory.create(providesRemoteConfigurationManagerProvider);
    this.provideCecCoolDownSupplierProvider = ExtensionsDefaultModule_ProvideCecCoolDownSupplierFactory.create(builder.extensionsDefaultModule, ztsCecCooldownTimeSupplierProvider);
    this.automaticCecScannerProvider = DoubleCheck.provider(AutomaticCecScanner_Factory.create(provideHdmiCecApiProvider, robustCecScannerProvider, provideMetricsReporterProvider, provideCecCoolDownSupplierProvider));
    // Unscoped ZTS onboarding listener. It is created anew each time the feedback listener set is
    // built.
    this.provideOnboardingZtsListenerProvider = OobeListenersModule_ProvideOnboardingZtsListenerFactory.create(provideInternalEventBusProvider, provideCecDataStoreProvider, automaticCecScannerProvider);
    this.oobeBeginningSmartCloudSyncListenerProvider = DoubleCheck.provider(OobeListenersModule_OobeBeginningSmartCloudSyncListenerFactory.create(provideInternalEventBusProvider, provideProviderFeedBusProvider, provideDataStoreRepositoryProvider, provideDeviceManagerProvider, alexaDiscoveryEndpointMapperProvider));
    this.oobeCableCompletionListenerProvider = DoubleCheck.provider(OobeListenersModule_OobeCableCompletionListenerFactory.create(provideProviderFeedBusProvider, provideContextProvider, provideDeviceInfoProvider));
    this.provideAudioSetupFlowListenerProvider = ExtensionsDefaultModule_ProvideAudioSetupFlowListenerFactory.create(builder.extensionsDefaultModule, DefaultAudioSetupFlowListener_Factory.create());
    this.provideOobeEventsFtveListenerProvider = OobeListenersModule_ProvideOobeEventsFtveListenerFactory.create(provideProviderFeedBusProvider, provideAudioSetupFlowListenerProvider, provideActivityManagerProvider, provideDeviceManagerProvider);
    this.provideIrButtonInterceptionSuppresionListenerProvider = DoubleCheck.provider(OobeListenersModule_ProvideIrButtonInterceptionSuppresionListenerFactory.create(provideInternalEventBusProvider, provideRemoteKeyInstantBlastRegistryProvider, provideRemoteStatusTrackerProvider, provideActivityManagerProvider, provideRemoteBlasterSyncProvider));
    // Set of eleven listener providers. FeedbackManager is scoped, so the set is normally built
    // once, at its first get().
    this.provideFeedbackListenersProvider = DeviceControlModule_ProvideFeedbackListenersFactory.create(oobeCompletionTimestampListenerProvider, oobeCompletionStateListenerProvider, oobeCompletionEdidPersistListenerProvider, oobeCompletionVersionsPersistListenerProvider, provideOnboardingZtsListenerProvider, oobeBeginningSmartCloudSyncListenerProvider, provideCapabilityListenerManagerProvider, oobeCableCompletionListenerProvider, provideOobeEventsFtveListenerProvider, provideOnboardingListenerProvider, provideIrButtonInterceptionSuppresionListenerProvider);
    // Scoped feedback manager joining processors and listeners. DeviceControlTestService and
    // DeviceControlApiService share it.
    this.feedbackManagerProvider = DoubleCheck.provider(FeedbackManager_Factory.create(provideFeedbackProcessorsProvider, provideFeedbackListenersProvider));
    // A second scoped self-address tracker, built directly rather than through HdmiCecModule, and
    // consumed only by DeviceControlTestService.
    this.selfAddressTrackerProvider = DoubleCheck.provider(SelfAddressTracker_Factory.create(provideProviderFeedBusProvider, provideHdmiCecApiProvider, providesActiveSourceCheckInProvider));
    // Scoped HDCP signal manager, shared by HdmiStateIntentService, which writes signals, and by
    // the ZTS trigger and success trackers, which read them.
    this.hdcpSignalManagerProvider = DoubleCheck.provider(HdcpSignalManager_Factory.create());
    // Scoped debouncer, using a new thread factory, consumed by the HDCP ZTS trigger.
    this.provideDebouncerProvider = DoubleCheck.provider(DeviceControlModule_ProvideDebouncerFactory.create(builder.deviceControlModule, ThreadingModule_ProvideThreadFactoryFactory.create()));
    // Copied here because the ZTS helper methods call the module directly after construction.
    this.ztsModule = builder.ztsModule;
    this.provideDbMigrationHelperProvider = DatabaseModule_ProvideDbMigrationHelperFactory.create(DatabaseModule_ProvideDbMigrationLongRunningTaskExecutorFactory.create());
    this.dbMigrationPatch6To7Provider = DbMigrationPatch6To7_Factory.create(provideMetricsReporterProvider);
    this.dbMigrationPatch7To8Provider = DbMigrationPatch7To8_Factory.create(provideMetricsReporterProvider);
    this.provideDbMigrationPatchesProvider = DatabaseModule_ProvideDbMigrationPatchesFactory.create(dbMigrationPatch6To7Provider, dbMigrationPatch7To8Provider);
    // Scoped IR database helper. The migration helper and patch list are unscoped and resolved
    // once, at first get().
    this.provideIrDbHelperProvider = DoubleCheck.provider(DatabaseModule_ProvideIrDbHelperFactory.create(provideContextProvider, provideDbMigrationHelperProvider, provideDbMigrationPatchesProvider));
    this.homePressReceiverProvider = HomePressReceiver_Factory.create(homeButtonPressCallbackManagerProvider);
    this.provideTyStateReceiverExecutorProvider = ThreadingModule_ProvideTyStateReceiverExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
    // Scoped IR extender state updater on an unscoped executor, shared by every TyStateReceiver
    // instance.
    this.provideIrExtenderStateUpdaterProvider = DoubleCheck.provider(DeviceControlModule_ProvideIrExtenderStateUpdaterFactory.create(provideMetricsReporterProvider, providePreferencesStorageProvider, provideTyStateReceiverExecutorProvider, provideUserDataJobProvider));
    this.tyStateReceiverProvider = TyStateReceiver_Factory.create(provideIrExtenderStateUpdaterProvider);
    this.activeIrTableCalculatorNoOpProvider = ActiveIrTableCalculatorNoOp_Factory.create(provideActivityManagerProvider);
    this.activeIrTableCalculatorImplProvider = DoubleCheck.provider(ActiveIrTableCalculatorImpl_Factory.create(provideInputStateDetectionReliabilityTrackerProvider, provideActivityManagerProvider));
    // Scoped choice, made by RemoteModule, between the no-op and the real active IR table
    // calculator, driven by the reliability repository.
    this.provideActiveIrTableCalculatorProvider = DoubleCheck.provider(RemoteModule_ProvideActiveIrTableCalculatorFactory.create(builder.remoteModule, provideStateDetectionReliabilityRepositoryProvider, activeIrTableCalculatorNoOpProvider, activeIrTableCalculatorImplProvider));
    this.smpActiveActivityChangeTrackerProvider = DoubleCheck.provider(SmpActiveActivityChangeTracker_Factory.create(provideRemoteBlasterSyncProvider, provideActiveIrTableCalculatorProvider, activeActivityChangeNotifierProvider, provideActivityManagerProvider, provideHdmiCecApiProvider, provideGlobalSettingsProvider, provideMetricsReporterProvider));
    this.smpWithPhysicalInputsActiveActivityChangeTrackerProvider = DoubleCheck.provider(SmpWithPhysicalInputsActiveActivityChangeTracker_Factory.create(provideRemoteBlasterSyncProvider, provideActiveIrTableCalculatorProvider, activeActivityChangeNotifierProvider, provideActivityManagerProvider, provideHdmiCecApiProvider, provideGlobalSettingsProvider, provideMetricsReporterProvider, deviceListenerManagerProvider));
    // Scoped choice between the SMP and physical-inputs activity change trackers based on
    // FireTvDeviceInfo. Both candidates are scoped, so whichever is picked is shared.
    this.provideActiveActivityChangeTrackerProvider = DoubleCheck.provider(SingleRemoteModule_ProvideActiveActivityChangeTrackerFactory.create(builder.singleRemoteModule, smpActiveActivityChangeTrackerProvider, smpWithPhysicalInputsActiveActivityChangeTrackerProvider, fireTvDeviceInfoProvider));
    // Unscoped receiver factory. DeviceControlApiService holds a Lazy over it, so each service
    // instance builds at most one receiver.
    this.remoteBlasterRequestReceiverProvider = RemoteBlasterRequestReceiver_Factory.create(provideRemoteBlasterSyncProvider, provideActivityManagerProvider, provideRemoteStatusTrackerProvider, provideActiveActivityChangeTrackerProvider);
    this.provideHomePressHandlerProvider = ExtensionsDefaultModule_ProvideHomePressHandlerFactory.create(builder.extensionsDefaultModule, provideDeviceControlHandlerProvider);
    this.displayStatusReceiverProvider = DoubleCheck.provider(DisplayStatusReceiver_Factory.create(provideProviderFeedBusProvider));
    this.tvPowerStatusReceiverProvider = DoubleCheck.provider(TvPowerStatusReceiver_Factory.create(deviceListenerManagerProvider, provideProviderFeedBusProvider));
    this.dualModeChangeReceiverProvider = DoubleCheck.provider(DualModeChangeReceiver_Factory.create(modeListenerManagerProvider, provideProviderFeedBusProvider));
    // Scoped signal debouncer tying the feed bus, CEC and the mode listener manager together,
    // returned by getSignalDebouncer.
    this.provideSignalDebouncerManagerProvider = DoubleCheck.provider(ExtensionsDefaultModule_ProvideSignalDebouncerManagerFactory.create(builder.extensionsDefaultModule, provideProviderFeedBusProvider, provideHdmiCecApiProvider, modeListenerManagerProvider));
    this.provideHdmiStateReporterProvider = HdmiReporterModule_ProvideHdmiStateReporterFactory.create(fireTvDeviceInfoProvider, provideAudioManagerProvider);
    this.reportHdmiStateOnModeChangeProvider = DoubleCheck.provider(ReportHdmiStateOnModeChange_Factory.create(provideHdmiStateReporterProvider));
    this.providePhysicalInputMapperProvider = ExtensionsDefaultModule_ProvidePhysicalInputMapperFactory.create(builder.extensionsDefaultModule, SmpPhysicalInputMapper_Factory.create());
    this.physicalInputObserverProvider = PhysicalInputObserver_Factory.create(provideContextProvider, physicalInputProvider, provideProviderFeedBusProvider, providePreferencesStorageProvider, providePhysicalInputMapperProvider, provideMetricsReporterProvider);
    this.fireTvEventsHandlerManagerProvider = FireTvEventsHandlerManager_Factory.create(provideWakeUpDisplayApiProvider, physicalInputObserverProvider);
    this.provideFireTvEventsHandlerManagerProvider = ExtensionsDefaultModule_ProvideFireTvEventsHandlerManagerFactory.create(builder.extensionsDefaultModule, fireTvEventsHandlerManagerProvider);
    this.provideConnectivityChangeReceiverProvider = DoubleCheck.provider(DeviceControlModule_ProvideConnectivityChangeReceiverFactory.create(provideProviderFeedBusProvider));
    this.provideEmittersManagerProvider = EmitterModule_ProvideEmittersManagerFactory.create(providerEmittersServiceContractProvider, providePairingEmitterExecutorProvider, provideAustinDirectorProvider, provideAuthenticationProvider);
    this.channelOverrideRepositoryProvider = ChannelOverrideRepository_Factory.create(provideContextProvider);
    // Unscoped proxy provider. Each get() builds a new proxy with a new emitters manager and
    // repository, while the IR and embedded-device managers are shared.
    this.provideCloudApiProxyProvider = NetworkModule_ProvideCloudApiProxyFactory.create(builder.networkModule, irManagerProvider, provideEmittersManagerProvider, provideFtvEmbeddedDeviceManagerProvider, channelOverrideRepositoryProvider);
    this.hpdSignalManagerProvider = DoubleCheck.provider(HpdSignalManager_Factory.create());
    this.cecMessageRecorderProvider = CecMessageRecorder_Factory.create(provideHdmiCecApiProvider, provideCurrentTimeProvider);
    // Scoped success metric aggregator. The power and input directive aggregators both feed it and
    // share its storage.
    this.successMetricAggregatorProvider = DoubleCheck.provider(SuccessMetricAggregator_Factory.create(aggregatedMetricsStorageProvider, provideCurrentTimeProvider, provideMetricsReporterProvider));
    this.powerDirectiveSuccessAggregatorProvider = PowerDirectiveSuccessAggregator_Factory.create(successMetricAggregatorProvider);
    this.directiveSuccessTrackerImplProvider = DirectiveSuccessTrackerImpl_Factory.create(hdcpSignalManagerProvider, hpdSignalManagerProvider, provideCurrentTimeProvider, provideMetricsReporterProvider, provideDeviceManagerProvider, provideSelfAddressTrackerProvider, cecMessageRecorderProvider, provideHdmiCecApiProvider, powerDirectiveSuccessAggregatorProvider);
    // Unscoped extension-point wrapper. Activity directive handlers and DeviceControlApiService
    // get new trackers from it.
    this.provideDirectiveSuccessTrackerProvider = ExtensionsDefaultModule_ProvideDirectiveSuccessTrackerFactory.create(builder.extensionsDefaultModule, directiveSuccessTrackerImplProvider);
    this.skillAndIrOrchestratorFeatureFlagStatusAccessorProvider = SkillAndIrOrchestratorFeatureFlagStatusAccessor_Factory.create(provideWeblabClientProvider);
    this.getFeatureFlagStatusAccessorMapProvider = FeatureFlagModule_GetFeatureFlagStatusAccessorMapFactory.create(FeatureFlagModule_NotRecognizedFeatureFlagStatusAccessorFactory.create(), skillAndIrOrchestratorFeatureFlagStatusAccessorProvider);
    // Scoped processor reading the feature-flag accessor map at first get().
    this.featureFlagProcessorProvider = DoubleCheck.provider(FeatureFlagProcessor_Factory.create(getFeatureFlagStatusAccessorMapProvider, provideMetricsReporterProvider));
    this.provideBluetoothAdapterProvider = DeviceControlModule_ProvideBluetoothAdapterFactory.create(builder.deviceControlModule);
    this.bluetoothProfileStateReceiverProvider = BluetoothProfileStateReceiver_Factory.create(provideActivityManagerProvider, providePreferencesStorageProvider, provideRemoteBlasterSyncProvider, provideRemoteStatusTrackerProvider, provideBluetoothAdapterProvider, provideMetricsReporterProvider, provideContextProvider);
    this.provideRinagableRemoteSyncExecutorProvider = ThreadingModule_ProvideRinagableRemoteSyncExecutorFactory.create(ThreadingModule_ProvideThreadFactoryFactory.create());
    this.provideBluetoothManagerProvider = ConnectivityModule_ProvideBluetoothManagerFactory.create(builder.connectivityModule, provideContextProvider);
    // Scoped connectivity API, shared by BootCompleteIntentService, remote blaster after-boot
    // sync, the battery tracker and the Bluetooth pair receiver.
    this.connectivityManagerApiProvider = DoubleCheck.provider(ConnectivityModule_ConnectivityManagerApiFactory.create(builder.connectivityModule, provideContextProvider, fireTvDeviceFeaturesInfoProvider, provideDeviceManagerProvider, provideRinagableRemoteSyncExecutorProvider, provideBluetoothManagerProvider, provideMetricsReporterProvider));
    this.provideRemoteBatteryLevelStoreProvider = DashReplenishmentModule_ProvideRemoteBatteryLevelStoreFactory.create(builder.dashReplenishmentModule, provideObjectStorageProvider);
    this.provideRemoteBatteryLevelTrackerProvider = DashReplenishmentModule_ProvideRemoteBatteryLevelTrackerFactory.create(builder.dashReplenishmentModule, provideRemoteBatteryLevelStoreProvider, connectivityManagerApiProvider, provideScheduledExecutorProvider, provideMetricsReporterProvider);
    this.bluetoothPairReceiverProvider = BluetoothPairReceiver_Factory.create(provideRemoteStatusTrackerProvider, connectivityManagerApiProvider, provideFindMyApiProvider, provideRemoteBatteryLevelTrackerProvider);
    this.provideUserDataInstantSyncSchedulerProvider = UserDataSyncModule_ProvideUserDataInstantSyncSchedulerFactory.create(sharedPreferencesProvider, provideDataStoreRepositoryProvider, provideUserDataJobProvider);
    this.accountChangeHandlerImplProvider = AccountChangeHandlerImpl_Factory.create(provideUserDataInstantSyncSchedulerProvider, provideMetricsReporterProvider);
    // The double cast through a raw Provider satisfies the factory's interface-typed parameter;
    // generics are erased at run time, so each value is still an AccountChangeHandlerImpl.
    this.accountRegistrationReceiverProvider = AccountRegistrationReceiver_Factory.create((Provider<AccountChangeHandler>) (Provider) accountChangeHandlerImplProvider);
    // Copied here so getContext and the other module-backed helpers can run once construction
    // finishes. No helper is called during initialization, so the late assignment is safe from
    // null reads.
    this.deviceControlModule = builder.deviceControlModule;
    this.provideDeviceInfoStoreProvider = DoubleCheck.provider(DeviceControlModule_ProvideDeviceInfoStoreFactory.create(builder.deviceControlModule, provideObjectStorageProvider));
    // Unscoped connected-to handler. DeviceControlApiService reaches it through a Lazy, so it is
    // built once per service.
    this.provideHandlerProvider = GetDeviceConnectedToModule_ProvideHandlerFactory.create(provideIrServiceProvider, provideDeviceInfoStoreProvider, provideExecutorProvider, providesRemoteConfigurationManagerProvider, provideMetricsReporterProvider, provideCurrentTimeProvider);
    this.provideAlexaCapabilityClientProvider = DoubleCheck.provider(SimModule_ProvideAlexaCapabilityClientFactory.create(builder.simModule, provideContextProvider));
    this.periodicBatteryLevelReportJobSchedulerProvider = PeriodicBatteryLevelReportJobScheduler_Factory.create(provideContextProvider, provideJobSchedulerProvider, provideWeblabClientProvider, sharedPreferencesProvider, providePowerManagerWrapperProvider, provideMetricsReporterProvider, providePreferencesStorageProvider);
    this.localeChangedCallbackManagerProvider = DoubleCheck.provider(LocaleChangedCallbackManager_Factory.create());
    this.dartFeatureSupportControllerProvider = DartFeatureSupportController_Factory.create(providesArcusConfigurationProvider, provideAuthenticationProvider, provideMetricsReporterProvider);
    // Scoped Dash Replenishment battery object, combining the Alexa capability client, home and
    // locale callbacks, the job scheduler factory and the raw DART controller.
    this.dashReplenishmentRemoteBatteryProvider = DoubleCheck.provider(DashReplenishmentRemoteBattery_Factory.create(provideAlexaCapabilityClientProvider, homeButtonPressCallbackManagerProvider, providePreferencesStorageProvider, provideWeblabClientProvider, provideMetricsReporterProvider, periodicBatteryLevelReportJobSchedulerProvider, provideDeviceControlResourcesProvider, localeChangedCallbackManagerProvider, dartFeatureSupportControllerProvider));
    this.provideDashReplenishmentsProvider = DashReplenishmentModule_ProvideDashReplenishmentsFactory.create(builder.dashReplenishmentModule, fireTvDeviceFeaturesInfoProvider, dashReplenishmentRemoteBatteryProvider);
    this.provideUserDataSyncSerializerProvider = DoubleCheck.provider(DeviceControlModule_ProvideUserDataSyncSerializerFactory.create());
    this.deviceTransformerProvider = DeviceTransformer_Factory.create(channelOverrideRepositoryProvider);
    // Scoped user data synchronizer. Patch 15, UserDataScheduledSync and getUserDataSynchronizer
    // share it.
    this.userDataSynchronizerProvider = DoubleCheck.provider(UserDataSynchronizer_Factory.create(provideIrServiceProvider, provideActivityStoreProvider, provideDeviceStoreProvider, providePreferencesStorageProvider, provideCecDeviceInfoStoreProvider, sharedPreferencesProvider, provideUserDataSyncSerializerProvider, provideDataStoreRepositoryProvider, provideGlobalSettingsProvider, deviceTransformerProvider));
    // Scoped directive unpacker, shared by DirectiveService and the handler delegate.
    this.directiveUnpackerProvider = DoubleCheck.provider(DirectiveUnpacker_Factory.create(provideActivityManagerProvider, provideDeviceManagerProvider));
    this.errorDirectiveHandlerFactoryProvider = ErrorDirectiveHandlerFactory_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideCevicheEventTrackerProvider, provideDeviceManagerProvider);
    this.powerOnDirectiveHandlerProvider = PowerOnDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    this.powerOffDirectiveHandlerProvider = PowerOffDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideProviderFeedBusProvider, provideCevicheEventTrackerProvider);
    this.activityDirectiveHandlerProvider = ActivityDirectiveHandler_Factory.create(provideDeviceControlHandlerProvider, provideGlobalSettingsProvider, provideSimClientManagerProvider, provideMetricsReporterProvider, provideProviderFeedBusProvider, provideDirectiveSuccessTrackerProvider, provideCevicheEventTrackerProvider);
    this.inputDirectiveSuccessAggregatorProvider = DoubleCheck.provider(InputDirectiveSuccessAggregator_Factory.create(successMetricAggregatorProvider));
    this.inputDirectiveSuccessTrackerImplProvider = InputDirectiveSuccessTrackerImpl_Factory.create(hdcpSignalManagerProvider, provideCurrentTimeProvider, provideMetricsReporterProvider, provideSelfAddressTrackerProvider, provideHdmiCecApiProvider, provideDeviceManagerProvider, inputDirectiveSuccessAggregatorProvider);
    this.provideInputDirectiveSuccessTrackerProvider = ExtensionsDefaultModule_ProvideInputDirectiveSuccessTrackerFactory.create(builder.extensionsDefaultModule, inputDirectiveSuccessTrackerImplProvider);
    this.provideInputSwitchDirectiveHandlerProvider = AlexaRegistrationModule_ProvideInputSwitchDirectiveHandlerFactory.create(provideSimClientManagerProvider, provideActivityManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideSelfAddressTrackerProvider, provideProviderFeedBusProvider, provideCevicheEventTrackerProvider, provideInputDirectiveSuccessTrackerProvider);
    this.inputScrollDirectiveHandlerProvider = InputScrollDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideProviderFeedBusProvider, provideCevicheEventTrackerProvider);
    this.getEndpointsDirectiveHandlerProvider = DoubleCheck.provider(GetEndpointsDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider));
    this.provideSmartCloudThreadPoolProvider = DoubleCheck.provider(ThreadingModule_ProvideSmartCloudThreadPoolFactory.create(builder.threadingModule, ThreadingModule_ProvideThreadFactoryFactory.create()));
    // Unscoped discovery handler. It runs work on the scoped smart cloud pool with a new endpoint
    // mapper each time.
    this.discoveryDirectiveHandlerProvider = DiscoveryDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, smartCloudRequestServiceProvider, provideSmartCloudThreadPoolProvider, alexaDiscoveryEndpointMapperProvider, provideCevicheEventTrackerProvider);
  }


  /**
   * Fourth wiring step: the remaining directive handlers, version patches, TV input and live TV
   * sync, network contracts, and the last module copies.
   */
  private void initialize4(final Builder builder) {
    this.provideChangeChannelDirectiveHandlerProvider = DirectiveHandlingModule_ProvideChangeChannelDirectiveHandlerFactory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideActivityManagerProvider, provideDeviceManagerProvider, provideDeviceControlHandlerProvider, channelOverrideRepositoryProvider, provideProviderFeedBusProvider, provideUserLocationApiProvider, provideCevicheEventTrackerProvider);
    this.playbackDirectiveHandlerProvider = PlaybackDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    this.skipChannelDirectiveHandlerProvider = SkipChannelDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    this.deleteDeviceDirectiveHandlerProvider = DeleteDeviceDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideCevicheEventTrackerProvider);
    this.startRecordingDirectiveHandlerProvider = StartRecordingDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    this.stopRecordingDirectiveHandlerProvider = StopRecordingDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    this.launcherDirectiveHandlerProvider = LauncherDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    this.keypadControlDirectiveHandlerProvider = KeypadControlDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    this.sceneActivationDirectiveHandlerProvider = SceneActivationDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideActivityManagerProvider, provideDeviceControlHandlerProvider, provideProviderFeedBusProvider, provideMetricsReporterProvider);
    this.ringDirectiveHandlerProvider = RingDirectiveHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider, provideDeviceControlHandlerProvider, provideCevicheEventTrackerProvider);
    // Scoped delegate holding seventeen directive handler providers plus unpacker and error
    // factory. Only the get-endpoints handler among them is scoped; each other handler provider
    // builds a new handler on every get().
    this.directiveHandlerDelegateProvider = DoubleCheck.provider(DirectiveHandlerDelegate_Factory.create(provideActivityManagerProvider, provideDeviceManagerProvider, provideMetricsReporterProvider, directiveUnpackerProvider, errorDirectiveHandlerFactoryProvider, powerOnDirectiveHandlerProvider, powerOffDirectiveHandlerProvider, activityDirectiveHandlerProvider, provideInputSwitchDirectiveHandlerProvider, inputScrollDirectiveHandlerProvider, getEndpointsDirectiveHandlerProvider, discoveryDirectiveHandlerProvider, provideChangeChannelDirectiveHandlerProvider, playbackDirectiveHandlerProvider, skipChannelDirectiveHandlerProvider, deleteDeviceDirectiveHandlerProvider, startRecordingDirectiveHandlerProvider, stopRecordingDirectiveHandlerProvider, launcherDirectiveHandlerProvider, keypadControlDirectiveHandlerProvider, sceneActivationDirectiveHandlerProvider, ringDirectiveHandlerProvider));
    this.simClientResponseHandlerProvider = SimClientResponseHandler_Factory.create(provideSimClientManagerProvider, provideMetricsReporterProvider);
    // Patches 2 to 6 are scoped; most later patches are unscoped, so each PatchCollection build
    // creates new instances of those. The scoped list from the patch list provider holds one
    // build.
    this.patchForVersion2Provider = DoubleCheck.provider(PatchForVersion2_Factory.create(smartCloudRequestServiceProvider, sharedPreferencesProvider, alexaDiscoveryEndpointMapperProvider, provideMetricsReporterProvider));
    this.patchForVersion3Provider = DoubleCheck.provider(PatchForVersion3_Factory.create(sharedPreferencesProvider, provideDataStoreRepositoryProvider, provideDeviceManagerProvider, alexaDiscoveryEndpointMapperProvider, provideMetricsReporterProvider));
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
    // Scoped work manager shared by patches 18, 23 and 32.
    this.dcWorkManagerProvider = DoubleCheck.provider(DcWorkManager_Factory.create());
    this.patchForVersion18Provider = PatchForVersion18_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, dcWorkManagerProvider);
    this.patchForVersion19Provider = PatchForVersion19_Factory.create(sharedPreferencesProvider, fireTvDeviceInfoProvider, provideDeviceManagerProvider, provideMetricsReporterProvider);
    this.patchForVersion20Provider = PatchForVersion20_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideUserLocationManagerProvider, provideActivityManagerProvider, provideDeviceManagerProvider, provideUserDataJobProvider);
    this.patchForVersion21Provider = PatchForVersion21_Factory.create(sharedPreferencesProvider, fireTvDeviceInfoProvider, provideActivityManagerProvider, provideMetricsReporterProvider);
    this.patchForVersion22Provider = PatchForVersion22_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider);
    this.patchForVersion23Provider = PatchForVersion23_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider, provideActivityManagerProvider, provideDeviceManagerProvider, provideUserLocationManagerProvider, dcWorkManagerProvider, fireTvDeviceInfoProvider);
    this.patchForVersion24Provider = PatchForVersion24_Factory.create(sharedPreferencesProvider, provideDeviceManagerProvider, irManagerProvider, provideMetricsReporterProvider);
    this.ftveInputNamesProvider = FtveInputNamesProvider_Factory.create(provideContextProvider);
    this.ftveInputManagerProvider = DoubleCheck.provider(FtveInputManager_Factory.create(ftveInputNamesProvider, provideSharedExecutorProvider));
    this.ftveInputActivitiesCreatorProvider = FtveInputActivitiesCreator_Factory.create(provideMetricsReporterProvider, provideActivityManagerProvider, ftveInputManagerProvider);
    this.patchForVersion25Provider = PatchForVersion25_Factory.create(sharedPreferencesProvider, ftveInputActivitiesCreatorProvider, fireTvDeviceInfoProvider, provideMetricsReporterProvider);
    this.patchForVersion26Provider = PatchForVersion26_Factory.create(sharedPreferencesProvider, provideCecDataStoreProvider, provideMetricsReporterProvider);
    this.patchForVersion27Provider = PatchForVersion27_Factory.create(sharedPreferencesProvider, provideMetricsReporterProvider);
    this.patchForVersion28Provider = PatchForVersion28_Factory.create(sharedPreferencesProvider, ftveInputActivitiesCreatorProvider, fireTvDeviceInfoProvider, provideMetricsReporterProvider, provideUserDataInstantSyncSchedulerProvider);
    this.recoveryJobInfoProvider = RecoveryJobInfo_Factory.create(provideContextProvider);
    this.recoveryJobSchedulerProvider = RecoveryJobScheduler_Factory.create(provideJobSchedulerProvider, recoveryJobInfoProvider);
    // Scoped boot-complete tracker, shared by BootCompleteIntentService, RecoveryJobService and
    // patches 29 and 41, so boot state recorded by the service is visible to them.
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
    // Forty-one patch providers, for versions 2 through 42 in ascending order. An added patch must
    // be appended in its version position to keep that order.
    this.patchCollectionProvider = PatchCollection_Factory.create(patchForVersion2Provider, patchForVersion3Provider, patchForVersion4Provider, patchForVersion5Provider, patchForVersion6Provider, patchForVersion7Provider, patchForVersion8Provider, patchForVersion9Provider, patchForVersion10Provider, patchForVersion11Provider, patchForVersion12Provider, patchForVersion13Provider, patchForVersion14Provider, patchForVersion15Provider, patchForVersion16Provider, patchForVersion17Provider, patchForVersion18Provider, patchForVersion19Provider, patchForVersion20Provider, patchForVersion21Provider, patchForVersion22Provider, patchForVersion23Provider, patchForVersion24Provider, patchForVersion25Provider, patchForVersion26Provider, patchForVersion27Provider, patchForVersion28Provider, patchForVersion29Provider, patchForVersion30Provider, patchForVersion31Provider, patchForVersion32Provider, patchForVersion33Provider, patchForVersion34Provider, patchForVersion35Provider, patchForVersion36Provider, patchForVersion37Provider, patchForVersion38Provider, patchForVersion39Provider, patchForVersion40Provider, patchForVersion41Provider, patchForVersion42Provider);
    // Scoped patch list. It is built once from one PatchCollection, so patch instances are stable
    // for the component's life.
    this.versionPatchesProvider = DoubleCheck.provider(DeviceControlModule_VersionPatchesFactory.create(builder.deviceControlModule, patchCollectionProvider));
    // Scoped check-in built directly from its factory and used only by
    // ActiveSourceFeedbackReceiver. The HdmiCecModule check-in used by self-address tracking is a
    // separate provider.
    this.activeSourceCheckInProvider = DoubleCheck.provider(ActiveSourceCheckIn_Factory.create(provideHdmiCecApiProvider));
    this.extensionsDefaultModule = builder.extensionsDefaultModule;
    // Unscoped after-boot sync. BootCompleteIntentService takes it through a Lazy, so it is built
    // only if the service asks.
    this.remoteBlasterAfterBootSyncProvider = RemoteBlasterAfterBootSync_Factory.create(provideRemoteBlasterSyncProvider, provideActivityManagerProvider, providePreferencesStorageProvider, provideRemoteStatusTrackerProvider, connectivityManagerApiProvider, provideScheduledExecutorProvider);
    this.provideContentResolverProvider = TvInputProviderModule_ProvideContentResolverFactory.create(builder.tvInputProviderModule, provideContextProvider);
    this.provideTvInputAdapterProvider = TvInputProviderModule_ProvideTvInputAdapterFactory.create(builder.tvInputProviderModule);
    this.tifChannelManagerProvider = TifChannelManager_Factory.create(provideContentResolverProvider, provideTvInputAdapterProvider, provideMetricsReporterProvider);
    this.provideTvInputManagerProvider = TvInputProviderModule_ProvideTvInputManagerFactory.create(builder.tvInputProviderModule, provideContextProvider);
    this.tvInputManagerWrapperProvider = TvInputManagerWrapper_Factory.create(provideTvInputManagerProvider);
    this.stbChannelProvider = StbChannelProvider_Factory.create(provideContextProvider, tvInputManagerWrapperProvider, irManagerProvider);
    // Scoped TIF channel synchronizer. Its raw channel manager and STB channel providers are
    // resolved at first get().
    this.tifChannelSynchronizerProvider = DoubleCheck.provider(TifChannelSynchronizer_Factory.create(provideContextProvider, tifChannelManagerProvider, stbChannelProvider, sharedPreferencesProvider, tvInputManagerWrapperProvider, provideCurrentTimeProvider));
    this.tvInputProviderModule = builder.tvInputProviderModule;
    this.provideSecureSettingsProvider = DoubleCheck.provider(DeviceControlModule_ProvideSecureSettingsFactory.create(provideContextProvider, provideUserDataJobProvider));
    this.provideDcosExecutorProvider = DoubleCheck.provider(ThreadingModule_ProvideDcosExecutorFactory.create(builder.threadingModule, ThreadingModule_ProvideThreadFactoryFactory.create()));
    this.provideOnboardingServiceProvider = DoubleCheck.provider(NetworkModule_ProvideOnboardingServiceFactory.create(builder.networkModule, provideIrRetrofitProvider));
    this.provideOnboardingServiceContractProvider = DoubleCheck.provider(NetworkModule_ProvideOnboardingServiceContractFactory.create(builder.networkModule, provideOnboardingServiceProvider));
    this.provideRetrofitProviderServiceProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitProviderServiceFactory.create(builder.networkModule, provideIrRetrofitProvider));
    this.provideProviderServiceContractProvider = DoubleCheck.provider(NetworkModule_ProvideProviderServiceContractFactory.create(builder.networkModule, provideRetrofitProviderServiceProvider));
    // Scoped live TV synchronizer, using the provider service contract and the instant sync
    // scheduler.
    this.liveTvSynchronizerProvider = DoubleCheck.provider(LiveTvSynchronizer_Factory.create(providePreferencesStorageProvider, provideAuthenticationProvider, provideActivityManagerProvider, provideDeviceManagerProvider, provideProviderServiceContractProvider, provideMetricsReporterProvider, provideDeviceControlResourcesProvider, provideUserDataInstantSyncSchedulerProvider));
    this.dashReplenishmentModule = builder.dashReplenishmentModule;
    this.provideAlexaContextClientProvider = DoubleCheck.provider(SimModule_ProvideAlexaContextClientFactory.create(builder.simModule, provideContextProvider));
    this.stbDeviceListenerProvider = DoubleCheck.provider(StbDeviceListener_Factory.create(provideContextProvider, provideDeviceManagerProvider, provideDeviceInfoProvider));
    this.activitySerializerProvider = DoubleCheck.provider(ActivitySerializer_Factory.create(provideDeviceManagerProvider));
    this.deviceSerializerProvider = DoubleCheck.provider(DeviceSerializer_Factory.create());
    this.deviceConfigurationRequestSerializerProvider = DoubleCheck.provider(DeviceConfigurationRequestSerializer_Factory.create());
    // Scoped configuration provider returned by getDeviceConfigurationProvider.
    this.provideDeviceConfigurationProvider2 = DoubleCheck.provider(DeviceControlModule_ProvideDeviceConfigurationProviderFactory.create(builder.deviceControlModule));
    this.provideArcusSyncEventProcessorProvider = DoubleCheck.provider(DeviceControlModule_ProvideArcusSyncEventProcessorFactory.create(builder.deviceControlModule, modeProviderManagerProvider));
    this.executeTestCommandsModule = builder.executeTestCommandsModule;
    // Scoped remote configurator. The pair listener Lazy in getRemoteDevicePairListenerImpl
    // resolves to this instance.
    this.remoteConfiguratorProvider = DoubleCheck.provider(RemoteModule_RemoteConfiguratorFactory.create(builder.remoteModule, provideDeviceManagerProvider, provideDataStoreRepositoryProvider));
    // Last module copy. After this line every module-backed helper has its module set.
    this.connectivityModule = builder.connectivityModule;
  }


  /**
   * Each inject override delegates to a private method that sets the target's fields through its
   * MembersInjector and returns the same object.
   */
  @Override
  public void inject(DeviceControlTestService deviceControlTestService) {
    injectDeviceControlTestService(deviceControlTestService);
  }

  @Override
  public void inject(DeviceControlContentProvider deviceControlContentProvider) {
    injectDeviceControlContentProvider(deviceControlContentProvider);
  }

  @Override
  public void inject(DeviceControlApiService deviceControlApiService) {
    injectDeviceControlApiService(deviceControlApiService);
  }

  @Override
  public void inject(HdmiStateIntentService hdmiStateIntentService) {
    injectHdmiStateIntentService(hdmiStateIntentService);
  }

  @Override
  public void inject(UserDataScheduledSync userDataScheduledSync) {
    injectUserDataScheduledSync(userDataScheduledSync);
  }

  @Override
  public void inject(DirectiveService directiveService) {
    injectDirectiveService(directiveService);
  }

  @Override
  public void inject(PatchService patchService) {
    injectPatchService(patchService);
  }

  @Override
  public void inject(ZtsMetricsManager.ForceSync forceSync) {
    injectForceSync(forceSync);
  }

  @Override
  public void inject(TyStateReceiver tyStateReceiver) {
    injectTyStateReceiver(tyStateReceiver);
  }

  @Override
  public void inject(ResetInputReceiver resetInputReceiver) {
    injectResetInputReceiver(resetInputReceiver);
  }

  @Override
  public void inject(ActiveSourceFeedbackReceiver activeSourceFeedbackReceiver) {
    injectActiveSourceFeedbackReceiver(activeSourceFeedbackReceiver);
  }

  @Override
  public void inject(RemoteBlasterRequestReceiver remoteBlasterRequestReceiver) {
    injectRemoteBlasterRequestReceiver(remoteBlasterRequestReceiver);
  }

  @Override
  public void inject(RemoteStatusCallback remoteStatusCallback) {
    injectRemoteStatusCallback(remoteStatusCallback);
  }

  @Override
  public void inject(FullSyncCallback fullSyncCallback) {
    injectFullSyncCallback(fullSyncCallback);
  }

  @Override
  public void inject(AustinService austinService) {
    injectAustinService(austinService);
  }

  @Override
  public void inject(BootCompleteIntentService bootCompleteIntentService) {
    injectBootCompleteIntentService(bootCompleteIntentService);
  }

  @Override
  public void inject(ScreenOnIntentService screenOnIntentService) {
    injectScreenOnIntentService(screenOnIntentService);
  }

  @Override
  public void inject(TifChannelsJobService tifChannelsJobService) {
    injectTifChannelsJobService(tifChannelsJobService);
  }

  @Override
  public void inject(StbTvInputService stbTvInputService) {
    injectStbTvInputService(stbTvInputService);
  }

  /**
   * Injects the application with a new worker factory, metrics, an STB setup manager and an
   * equipment visibility manager.
   */
  @Override
  public void inject(DeviceControlApplication application) {
    injectDeviceControlApplication(application);
  }

  @Override
  public void inject(ChannelGuideLongPressReceiver channelGuideLongPressReceiver) {
    injectChannelGuideLongPressReceiver(channelGuideLongPressReceiver);
  }

  @Override
  public void inject(ServiceToDeviceMessagingReceiver serviceToDeviceMessagingReceiver) {
    injectServiceToDeviceMessagingReceiver(serviceToDeviceMessagingReceiver);
  }

  @Override
  public void inject(LocaleLanguageReceiver localeLanguageReceiver) {
    injectLocaleLanguageReceiver(localeLanguageReceiver);
  }

  @Override
  public void inject(DeviceControlTestServiceProduction deviceControlTestServiceProduction) {
    injectDeviceControlTestServiceProduction(deviceControlTestServiceProduction);
  }

  @Override
  public void inject(LiveTvSyncJobService liveTvSyncJobService) {
    injectLiveTvSyncJobService(liveTvSyncJobService);
  }

  @Override
  public void inject(RecoveryJobService recoveryJobService) {
    injectRecoveryJobService(recoveryJobService);
  }

  @Override
  public void inject(LocationReportJobService locationReportJobService) {
    injectLocationReportJobService(locationReportJobService);
  }

  @Override
  public void inject(ScreenChangingStateIntentService screenChangingStateIntentService) {
    injectScreenChangingStateIntentService(screenChangingStateIntentService);
  }

  @Override
  public void inject(PeriodicBatteryLevelReportJobService periodicBatteryLevelReportJobService) {
    injectPeriodicBatteryLevelReportJobService(periodicBatteryLevelReportJobService);
  }

  @Override
  public void inject(AmazonInputsService amazonInputsService) {
    injectAmazonInputsService(amazonInputsService);
  }

  /**
   * Returns the scoped STB device listener.
   */
  @Override
  public StbDeviceListener getStbDeviceListener() {
    return stbDeviceListenerProvider.get();
  }

  /**
   * Builds a new listener on each call. The activity manager and device-state aggregator arrive as
   * Lazies, so the call does not force them if they are unbuilt; the bus instance is the scoped
   * one.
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

  /**
   * Passes the scoped ProviderFeedBus through the module each call, matching
   * provideProviderFeedBusProvider. A null result raises NullPointerException.
   */
  @Override
  public IBus getProviderFeedBus() {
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
    return providesLedManagerProvider.get();
  }

  @Override
  public IActiveSourceCheckIn getActiveSourceListener() {
    return providesActiveSourceCheckInProvider.get();
  }

  @Override
  public ISelfAddressTracker getSelfAddressTracker() {
    return provideSelfAddressTrackerProvider.get();
  }

  @Override
  public ICurrentTimeProvider getCurrentTimeProvider() {
    return provideCurrentTimeProvider.get();
  }

  /**
   * Calls the module for every request, so all helpers read whatever context the module returns at
   * that moment.
   */
  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(
        deviceControlModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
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

  /**
   * Builds a new protocol factory each call, with eleven Lazies, and passes it through the module.
   */
  @Override
  public ProtocolFactory getProtocolFactory() {
    return Preconditions.checkNotNull(
        deviceControlModule.provideProtocolFactory(getProtocolFactoryImpl()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Constructs a new FireTvDeviceInfo around new features info and then sets its context field
   * through injectFireTvDeviceInfo. Construction alone leaves the context unset.
   */
  @Override
  public FireTvDeviceInfo getFireTvDeviceInfo() {
    return injectFireTvDeviceInfo(FireTvDeviceInfo_Factory.newFireTvDeviceInfo(getFireTvDeviceFeaturesInfo()));
  }

  /**
   * Builds a new mapper with a new metadata transformer tree, plain activity and preference
   * transformers, and a new device transformer.
   */
  @Override
  public UserDataServiceDtoMapper getUserDataServiceDtoMapper() {
    return new UserDataServiceDtoMapper(
        getMetadataTransformer(),
        new ActivityTransformer(),
        getDeviceTransformer(),
        new PreferenceTransformer());
  }

  /**
   * Wraps the scoped IR storage in a new profile provider per call.
   */
  @Override
  public IrDeviceProfileProviderContract getIrDeviceProfileProvider() {
    return Preconditions.checkNotNull(
        deviceControlModule.providesIrDeviceProfileProvider(provideIrStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AtomicFileFactory getAtomicFileFactory() {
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

  /**
   * New executor per call from the static threading module methods. It is not the same object as
   * provideExecutorProvider's output.
   */
  @Override
  public ExecutorService getExecutorService() {
    return Preconditions.checkNotNull(
        ThreadingModule.provideExecutor(Preconditions.checkNotNull(
            ThreadingModule.provideThreadFactory(),
            "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same scoped mapper as getHdmiDeviceInfoMapper; both getters read one provider.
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

  /**
   * New router and three new delegates per call, unlike the router held by the device control
   * handler.
   */
  @Override
  public ExecuteTestCommandRouter getExecuteTestCommandRouter() {
    return Preconditions.checkNotNull(executeTestCommandsModule.provideExecuteTestCommandRouter(getIrTestCommandsExecuteDelegate(), getHdmiCecTestCommandsExecuteDelegate(), getAustinTestCommandsExecuteDelegate()), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DuckModeManager getDuckModeManager() {
      return duckModeManagerProvider.get();
  }

  /**
   * New channel change handler per call. It uses a new repository and the feed bus from
   * getProviderFeedBus, and its other arguments are singletons.
   */
  @Override
  public DirectiveHandler getChannelChangeDirectiveHandler() {
    return Preconditions.checkNotNull(DirectiveHandlingModule.provideChangeChannelDirectiveHandler(provideSimClientManagerProvider.get(), provideMetricsReporterProvider.get(), provideActivityManagerProvider.get(), provideDeviceManagerProvider.get(), provideDeviceControlHandlerProvider.get(), getChannelOverrideRepository(), getProviderFeedBus(), provideUserLocationApiProvider.get(), provideCevicheEventTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * New handler each call with a new power success tracker tree, unlike the unscoped provider used
   * by the directive delegate.
   */
  @Override
  public ActivityDirectiveHandler getActivityDirectiveHandler() {
    return new ActivityDirectiveHandler(provideDeviceControlHandlerProvider.get(), provideGlobalSettingsProvider.get(), provideSimClientManagerProvider.get(), provideMetricsReporterProvider.get(), getProviderFeedBus(), getPowerDirectiveSuccessTracker(), provideCevicheEventTrackerProvider.get());
  }

  @Override
  public DirectiveHandlerDelegate getDirectiveHandlerDelegate() {
      return directiveHandlerDelegateProvider.get();
  }

  @Override
  public SharedPreferences getSharedPreferences() {
      return sharedPreferencesProvider.get();
  }

  /**
   * New discovery handler per call with a new endpoint mapper, sharing the scoped request service
   * and thread pool.
   */
  @Override
  public DiscoveryDirectiveHandler getDiscoveryDirectiveHandler() {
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

  /**
   * The connectivity module builds the SDK initializer from the scoped connectivity API, a new
   * pair listener, new features info and metrics.
   */
  @Override
  public ConnectivitySdkInit getConnectivitySdkInit() {
    return Preconditions.checkNotNull(connectivityModule.connectivitySdkInit(connectivityManagerApiProvider.get(), getRemoteDevicePairListenerImpl(), getFireTvDeviceFeaturesInfo(), provideMetricsReporterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static module call, null-checked. No graph dependency is involved.
   */
  @Override
  public FireTvInputExecuteProvider getFireTvInputExecuteProvider() {
    return Preconditions.checkNotNull(DefaultFosModule.provideFireTvInputExecuteProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Sets forty members, mostly scoped singletons. The ZtsManager, CloudApiProxy, router, Austin
   * tester and endpoint mapper are new objects, and FindMy arrives lazily.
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
    DeviceControlTestService_MembersInjector.injectAustinTester(instance, getAustinTester());
    DeviceControlTestService_MembersInjector.injectMicButtonTracker(instance, provideMicButtonTrackerProvider.get());
    DeviceControlTestService_MembersInjector.injectZtsManager(instance, getZtsManager());
    DeviceControlTestService_MembersInjector.injectCecDataStore(instance, provideCecDataStoreProvider.get());
    DeviceControlTestService_MembersInjector.injectAutomaticCecScanner(instance, automaticCecScannerProvider.get());
    DeviceControlTestService_MembersInjector.injectLazyFindMy(instance, DoubleCheck.lazy(provideFindMyApiProvider));
    DeviceControlTestService_MembersInjector.injectInputPreferenceManager(instance, provideInputPreferenceManagerProvider.get());
    return instance;
  }

  /**
   * The only member is the scoped IR database helper, which is created here on first injection.
   */
  private DeviceControlContentProvider injectDeviceControlContentProvider(DeviceControlContentProvider instance) {
    DeviceControlContentProvider_MembersInjector.injectDbHelper(instance, provideIrDbHelperProvider.get());
    return instance;
  }


  /**
   * Fourteen members. The recorder factory, handling context factory and response handler factory
   * are new per injection, and the rest are singletons.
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
   * The manager and the patches field both come from the same scoped patch list, and the thread
   * pool is new.
   */
  private PatchService injectPatchService(PatchService instance) {
    PatchService_MembersInjector.injectPatchManager(instance, getPatchManager());
    PatchService_MembersInjector.injectPatches(instance, versionPatchesProvider.get());
    PatchService_MembersInjector.injectThreadPool(instance, getNamedExecutorService());
    return instance;
  }

  /**
   * ForceSync receives the same four dependencies that getZtsMetricsManager passes to a full
   * metrics manager.
   */
  private ZtsMetricsManager.ForceSync injectForceSync(ZtsMetricsManager.ForceSync instance) {
    ZtsMetricsManager_ForceSync_MembersInjector.injectCecDeviceInfoStore(instance, getCecDeviceInfoStore());
    ZtsMetricsManager_ForceSync_MembersInjector.injectJobScheduler(instance, getJobScheduler());
    ZtsMetricsManager_ForceSync_MembersInjector.injectRemoteConfigurationManager(instance, providesRemoteConfigurationManagerProvider.get());
    ZtsMetricsManager_ForceSync_MembersInjector.injectContext(instance, getContext());
    return instance;
  }

  /**
   * The HDCP and HPD managers are the scoped ones that success trackers read, so signals set here
   * reach them.
   */
  private HdmiStateIntentService injectHdmiStateIntentService(
      HdmiStateIntentService instance) {
    HdmiStateIntentService_MembersInjector.injectFeedBus(instance, getProviderFeedBus());
    HdmiStateIntentService_MembersInjector.injectHdcpStateManager(instance, hdcpSignalManagerProvider.get());
    HdmiStateIntentService_MembersInjector.injectHpdStateManager(instance, hpdSignalManagerProvider.get());
    return instance;
  }

  /**
   * Uses the shared user-data pool and a new deduplicator over the scoped stores.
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
   * Nearly every member is a Lazy, so injecting the service builds almost nothing. The exceptions,
   * built eagerly, are the automatic CEC scanner, a new ZtsManager and a new ZtsMetricsManager.
   */
  private DeviceControlApiService injectDeviceControlApiService(
      DeviceControlApiService instance) {
    DeviceControlApiService_MembersInjector.injectHomePressedListener(instance, DoubleCheck.lazy(homePressReceiverProvider));
    DeviceControlApiService_MembersInjector.injectDeviceManager(instance, DoubleCheck.lazy(provideDeviceManagerProvider));
    DeviceControlApiService_MembersInjector.injectActivityManager(instance, DoubleCheck.lazy(provideActivityManagerProvider));
    DeviceControlApiService_MembersInjector.injectPreferencesStorage(instance, DoubleCheck.lazy(providePreferencesStorageProvider));
    DeviceControlApiService_MembersInjector.injectDeviceStorage(instance, DoubleCheck.lazy(provideDeviceStoreProvider));
    DeviceControlApiService_MembersInjector.injectDiscoveryManager(instance, DoubleCheck.lazy(discoveryManagerProvider));
    DeviceControlApiService_MembersInjector.injectDualModeManager(instance, DoubleCheck.lazy(dualModeManagerProvider));
    // The HDMI state, screen saver and wake lock receivers come from factories created on this
    // line. Each Lazy builds one receiver per service instance.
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
    DeviceControlApiService_MembersInjector.injectEventsHandlerManager(instance, DoubleCheck.lazy(provideFireTvEventsHandlerManagerProvider));
    DeviceControlApiService_MembersInjector.injectConnectivityChangeReceiver(instance, DoubleCheck.lazy(provideConnectivityChangeReceiverProvider));
    DeviceControlApiService_MembersInjector.injectCloudApiProxy(instance, DoubleCheck.lazy(provideCloudApiProxyProvider));
    DeviceControlApiService_MembersInjector.injectHdmiCecApi(instance, DoubleCheck.lazy(provideHdmiCecApiProvider));
    DeviceControlApiService_MembersInjector.injectDirectiveSuccessTracker(instance, DoubleCheck.lazy(provideDirectiveSuccessTrackerProvider));
    DeviceControlApiService_MembersInjector.injectFeatureFlagProcessor(instance, DoubleCheck.lazy(featureFlagProcessorProvider));
    DeviceControlApiService_MembersInjector.injectNotificationManager(instance, DoubleCheck.lazy(provideDcsNotificationManagerProvider));
    DeviceControlApiService_MembersInjector.injectBluetoothProfileReceiver(instance, DoubleCheck.lazy(bluetoothProfileStateReceiverProvider));
    DeviceControlApiService_MembersInjector.injectBluetoothPairReceiver(instance, DoubleCheck.lazy(bluetoothPairReceiverProvider));
    DeviceControlApiService_MembersInjector.injectFireTvDeviceFeaturesInfo(instance, DoubleCheck.lazy(fireTvDeviceFeaturesInfoProvider));
    DeviceControlApiService_MembersInjector.injectAccountRegistrationReceiver(instance, DoubleCheck.lazy(accountRegistrationReceiverProvider));
    // Eager: the scanner is scoped, so this first get() creates it if no one has yet.
    DeviceControlApiService_MembersInjector.injectAutomaticCecScanner(instance, automaticCecScannerProvider.get());
    DeviceControlApiService_MembersInjector.injectZtsManager(instance, getZtsManager());
    DeviceControlApiService_MembersInjector.injectZtsMetricsManager(instance, getZtsMetricsManager());
    DeviceControlApiService_MembersInjector.injectGetDeviceConnectedToHandler(instance, DoubleCheck.lazy(provideHandlerProvider));
    DeviceControlApiService_MembersInjector.injectAndroidFactory(instance, DoubleCheck.lazy(provideAndroidFactoryProvider));
    DeviceControlApiService_MembersInjector.injectDashReplenishmentsLazy(instance, DoubleCheck.lazy(provideDashReplenishmentsProvider));
    return instance;
  }


    /**
     * Each receiver gets the scoped IR extender updater.
     */
    private TyStateReceiver injectTyStateReceiver(TyStateReceiver receiver) {
        TyStateReceiver_MembersInjector.injectIrExtenderStateUpdater(receiver,
                provideIrExtenderStateUpdaterProvider.get());
        return receiver;
    }

    /**
     * Gets the scoped activity manager, status tracker and remote blaster sync.
     */
    private ResetInputReceiver injectResetInputReceiver(ResetInputReceiver receiver) {
        ResetInputReceiver_MembersInjector.injectActivityManager(receiver, provideActivityManagerProvider.get());
        ResetInputReceiver_MembersInjector.injectRemoteStatusTracker(receiver, provideRemoteStatusTrackerProvider.get());
        ResetInputReceiver_MembersInjector.injectRemoteBlasterSync(receiver, provideRemoteBlasterSyncProvider.get());
        return receiver;
    }

    /**
     * Uses the check-in scoped directly in initialize4, not HdmiCecModule's.
     */
    private ActiveSourceFeedbackReceiver injectActiveSourceFeedbackReceiver(ActiveSourceFeedbackReceiver receiver) {
        ActiveSourceFeedbackReceiver_MembersInjector.injectActiveSourceCheckIn(receiver,
                activeSourceCheckInProvider.get());
        return receiver;
    }

    /**
     * Sets the same four members that the receiver factory passes through its constructor.
     */
    private RemoteBlasterRequestReceiver injectRemoteBlasterRequestReceiver(RemoteBlasterRequestReceiver receiver) {
        RemoteBlasterRequestReceiver_MembersInjector.injectRemoteBlasterSync(receiver,
                provideRemoteBlasterSyncProvider.get());
        RemoteBlasterRequestReceiver_MembersInjector.injectActivityManager(receiver,
                provideActivityManagerProvider.get());
        RemoteBlasterRequestReceiver_MembersInjector.injectRemoteStatusTracker(receiver,
                provideRemoteStatusTrackerProvider.get());
        RemoteBlasterRequestReceiver_MembersInjector.injectActiveActivityChangeTracker(receiver,
                provideActiveActivityChangeTrackerProvider.get());
        return receiver;
    }

    /**
     * One member: the scoped remote status tracker.
     */
    private RemoteStatusCallback injectRemoteStatusCallback(RemoteStatusCallback callback) {
        RemoteStatusCallback_MembersInjector.injectRemoteStatusTracker(callback,
                provideRemoteStatusTrackerProvider.get());
        return callback;
    }

    private FullSyncCallback injectFullSyncCallback(FullSyncCallback callback) {
        // FullSyncCallback inherits the injected members of RemoteStatusCallback
        RemoteStatusCallback_MembersInjector.injectRemoteStatusTracker(callback,
                provideRemoteStatusTrackerProvider.get());
        // Sync and tracker come from the scoped providers shared with the blaster request
        // receiver.
        FullSyncCallback_MembersInjector.injectRemoteBlasterSync(callback, provideRemoteBlasterSyncProvider.get());
        FullSyncCallback_MembersInjector.injectActiveActivityChangeTracker(callback,
                provideActiveActivityChangeTrackerProvider.get());
        return callback;
    }

    private AustinService injectAustinService(AustinService service) {
        AustinService_MembersInjector.injectAustinDirector(service, provideAustinDirectorProvider.get());
        AustinService_MembersInjector.injectDeviceManager(service, provideDeviceManagerProvider.get());
        return service;
    }

    /**
     * Injects configurator and listener through separate helpers, so each holds its own
     * configurator object.
     */
    private BootCompleteIntentService injectBootCompleteIntentService(BootCompleteIntentService service) {
        BootCompleteIntentService_MembersInjector.injectListener(service, getActivityManagerConfigurator());
        BootCompleteIntentService_MembersInjector.injectMetricsReporter(service, provideMetricsReporterProvider.get());
        BootCompleteIntentService_MembersInjector.injectBootCompleteTracker(service, bootCompleteTrackerProvider.get());
        BootCompleteIntentService_MembersInjector.injectConnectivityManagerApi(service,
                connectivityManagerApiProvider.get());
        BootCompleteIntentService_MembersInjector.injectRemoteBlasterAfterBootSyncLazy(service,
                DoubleCheck.lazy(remoteBlasterAfterBootSyncProvider));
        BootCompleteIntentService_MembersInjector.injectConsumerIrTransmitter(service, getConsumerIrTransmitter());
        // Asks the extensions module directly; a null listener throws before injection.
        IrExtenderConnectionStateListener listener = extensionsDefaultModule.provideIrExtenderConnectionStateListener();
        Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
        BootCompleteIntentService_MembersInjector.injectIrExtenderConnectionStateListener(service, listener);
        BootCompleteIntentService_MembersInjector.injectActivityChangeListener(service, getActivityChangeListener());
        return service;
    }

    private ScreenOnIntentService injectScreenOnIntentService(ScreenOnIntentService service) {
        ScreenOnIntentService_MembersInjector.injectFeedBus(service, getProviderFeedBus());
        return service;
    }

    private TifChannelsJobService injectTifChannelsJobService(TifChannelsJobService service) {
        TifChannelsJobService_MembersInjector.injectExecutorService(service, getNamedExecutorService2());
        TifChannelsJobService_MembersInjector.injectTifChannelSynchronizer(service,
                tifChannelSynchronizerProvider.get());
        TifChannelsJobService_MembersInjector.injectContext(service, getContext());
        TifChannelsJobService_MembersInjector.injectProviderConfigProvider(service, getProviderConfigurationProvider());
        return service;
    }

    /**
     * Eight members, all fresh per injection except the notification manager and metrics.
     */
    private StbTvInputService injectStbTvInputService(StbTvInputService service) {
        StbTvInputService_MembersInjector.injectChannelManager(service, (ChannelManager) getTifChannelManager());
        StbTvInputService_MembersInjector.injectDcsTvInputApiService(service, getDcsTvInputWrapperService());
        StbTvInputService_MembersInjector.injectProviderConfigurationProvider(service,
                getProviderConfigurationProvider());
        StbTvInputService_MembersInjector.injectTvInputManagerWrapper(service, getTvInputManagerWrapper());
        StbTvInputService_MembersInjector.injectFeedBus(service, getProviderFeedBus());
        StbTvInputService_MembersInjector.injectIrTransmitter(service, getConsumerIrTransmitter());
        StbTvInputService_MembersInjector.injectNotificationManager(service,
                provideDcsNotificationManagerProvider.get());
        StbTvInputService_MembersInjector.injectMetricsReporter(service, provideMetricsReporterProvider.get());
        return service;
    }

    /**
     * Worker factory, STB setup manager and visibility manager are new. Metrics is shared.
     */
    private DeviceControlApplication injectDeviceControlApplication(DeviceControlApplication application) {
        DeviceControlApplication_MembersInjector.injectWorkerFactory(application, getDcWorkerFactory());
        DeviceControlApplication_MembersInjector.injectMetricsReporter(application,
                provideMetricsReporterProvider.get());
        DeviceControlApplication_MembersInjector.injectStbSetupActivityManager(application,
                getStbSetupActivityManager());
        DeviceControlApplication_MembersInjector.injectEquipmentControlVisibilityManager(application,
                getEquipmentControlVisibilityManager());
        return application;
    }

    private ChannelGuideLongPressReceiver injectChannelGuideLongPressReceiver(ChannelGuideLongPressReceiver receiver) {
        ChannelGuideLongPressReceiver_MembersInjector.injectActivityManager(receiver,
                provideActivityManagerProvider.get());
        return receiver;
    }

    /**
     * Builds the whole down-channel pipeline per receiver injection.
     */
    private ServiceToDeviceMessagingReceiver injectServiceToDeviceMessagingReceiver(ServiceToDeviceMessagingReceiver receiver) {
        ServiceToDeviceMessagingReceiver_MembersInjector.injectDownChannelProcessor(receiver, getDownChannelProcessor());
        return receiver;
    }

    /**
     * Gets the scoped job scheduler and the locale callback manager shared with Dash
     * Replenishment.
     */
    private LocaleLanguageReceiver injectLocaleLanguageReceiver(LocaleLanguageReceiver receiver) {
        LocaleLanguageReceiver_MembersInjector.injectUserDataSyncJobScheduler(receiver,
                provideUserDataJobProvider.get());
        LocaleLanguageReceiver_MembersInjector.injectLocaleChangedCallbackManager(receiver,
                localeChangedCallbackManagerProvider.get());
        return receiver;
    }

    /**
     * Sets the mic tracker, the feed bus and a new instant sync scheduler.
     */
    private DeviceControlTestServiceProduction injectDeviceControlTestServiceProduction(DeviceControlTestServiceProduction production) {
        DeviceControlTestServiceProduction_MembersInjector.injectMicButtonTracker(production,
                provideMicButtonTrackerProvider.get());
        DeviceControlTestServiceProduction_MembersInjector.injectProviderFeedBus(production, getProviderFeedBus());
        DeviceControlTestServiceProduction_MembersInjector.injectUserDataInstantSyncScheduler(production,
                getUserDataInstantSyncScheduler());
        return production;
    }

    /**
     * New lineup executor and the scoped live TV synchronizer.
     */
    private LiveTvSyncJobService injectLiveTvSyncJobService(LiveTvSyncJobService service) {
        LiveTvSyncJobService_MembersInjector.injectExecutorService(service, getNamedExecutorService3());
        LiveTvSyncJobService_MembersInjector.injectLiveTvSynchronizer(service, liveTvSynchronizerProvider.get());
        return service;
    }

    /**
     * Uses the shared user-data pool and the boot tracker shared with boot-complete handling.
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
     * Runs on a new shared executor with a new FireTvDeviceInfo.
     */
    private LocationReportJobService injectLocationReportJobService(LocationReportJobService service) {
        LocationReportJobService_MembersInjector.injectExecutorService(service, getNamedExecutorService4());
        LocationReportJobService_MembersInjector.injectSmartCloudRequestService(service,
                smartCloudRequestServiceProvider.get());
        LocationReportJobService_MembersInjector.injectMetricsReporter(service, provideMetricsReporterProvider.get());
        LocationReportJobService_MembersInjector.injectFireTvDeviceInfo(service, getFireTvDeviceInfo());
        return service;
    }

    /**
     * Sets the activity manager, the execution request sync and the onboarding listener, all
     * scoped.
     */
    private ScreenChangingStateIntentService injectScreenChangingStateIntentService(ScreenChangingStateIntentService service) {
        ScreenChangingStateIntentService_MembersInjector.injectActivityManager(service,
                provideActivityManagerProvider.get());
        ScreenChangingStateIntentService_MembersInjector.injectActivateExecutionRequestSync(service,
                activateExecutionRequestSyncProvider.get());
        ScreenChangingStateIntentService_MembersInjector.injectOnboardingListener(service,
                provideOnboardingListenerProvider.get());
        return service;
    }

    /**
     * Tracker, scheduler and DART controller are new per injection, while the Alexa client and
     * preferences are shared.
     */
    private PeriodicBatteryLevelReportJobService injectPeriodicBatteryLevelReportJobService(PeriodicBatteryLevelReportJobService service) {
        PeriodicBatteryLevelReportJobService_MembersInjector.injectRemoteBatteryLevelTracker(service,
                getRemoteBatteryLevelTracker());
        PeriodicBatteryLevelReportJobService_MembersInjector.injectAlexaContextClient(service,
                provideAlexaContextClientProvider.get());
        PeriodicBatteryLevelReportJobService_MembersInjector.injectScheduler(service,
                getPeriodicBatteryLevelReportJobScheduler());
        PeriodicBatteryLevelReportJobService_MembersInjector.injectMetricsReporter(service,
                provideMetricsReporterProvider.get());
        PeriodicBatteryLevelReportJobService_MembersInjector.injectSharedPreferences(service,
                sharedPreferencesProvider.get());
        PeriodicBatteryLevelReportJobService_MembersInjector.injectDartFeatureSupportController(service,
                getDartFeatureSupportController());
        return service;
    }

    /**
     * A new event handler with its own TV generator and device info.
     */
    private AmazonInputsService injectAmazonInputsService(AmazonInputsService service) {
        AmazonInputsService_MembersInjector.injectAmazonInputsRegisteredEventHandler(service,
                getAmazonInputsRegisteredEventHandler());
        return service;
    }

    /**
     * Sets the context field that FireTvDeviceInfo construction leaves unset. getFireTvDeviceInfo
     * depends on this step.
     */
    private FireTvDeviceInfo injectFireTvDeviceInfo(FireTvDeviceInfo info) {
        FireTvDeviceInfo_MembersInjector.injectContext(info, getContext());
        return info;
    }

    // The following targets have no members to inject.
    @Override
    public void inject(HdmiCecProtocol protocol) {}

    /**
     * Nothing to inject; the proxy is accepted and left unchanged.
     */
    @Override
    public void inject(IrExecutorProxy proxy) {}

    /**
     * Same as above: no members are set.
     */
    @Override
    public void inject(RemoteBlasterExecutorProxy proxy) {}

    /**
     * No members are set on the executor.
     */
    @Override
    public void inject(RemoteBlasterExecutor executor) {}

  /*
   * Dagger component. Its nested Builder collects modules, creates default instances for any that
   * were not set, and builds the component.
   */

  public static final class Builder {
    /**
     * Required module; build() fails without it.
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

    /**
     * Optional like the other modules; build() default-constructs it when unset.
     */
    private ThreadingModule threadingModule;

    /**
     * Private, so builders come only from builder().
     */
    private Builder() {
    }

    /**
     * Eighteen modules in all. Only deviceControlModule is mandatory, and the other seventeen are
     * default-constructed when unset. Each call creates a new component from the builder's current
     * modules.
     */
    public DeviceControlComponentImpl build() {
      // Fails fast with IllegalStateException naming the module, because most providers and
      // helpers depend on it.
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
      // The component copies the module references it needs during construction.
      return new DaggerDeviceControlComponentImpl(this);
    }

    /**
     * Each setter rejects null with NullPointerException and returns the builder for chaining.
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

    /**
     * Accepted for compatibility and null-checked, but the module is not stored: its provider
     * methods are called statically.
     */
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

    /**
     * Same pattern: checked for null and discarded, since the weblab factories are static.
     */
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
