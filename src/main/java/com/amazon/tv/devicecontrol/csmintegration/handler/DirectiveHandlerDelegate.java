/*
 * Routes each incoming directive request to one handler chosen from two ordered lists of
 * DirectiveMatcher objects, one for targeted and one for non-targeted directives. The constructor
 * stores the injected Lazy wrappers and then fills both lists once; nothing in this class adds to
 * them afterwards. handle asks resolveHandler for a handler and passes it the whole request.
 * resolveHandler requires a supported context, picks a list by
 * DirectivePayloadUtils.isTargetedDirective and returns the handler of the first matcher that
 * accepts the directive. Otherwise it falls back to the handler from ErrorDirectiveHandlerFactory,
 * and a handler is obtained through Lazy.get() only after it has been chosen.
 */
package com.amazon.tv.devicecontrol.csmintegration.handler;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveHandlingContext;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveHandlingRequest;
import com.amazon.tv.devicecontrol.csmintegration.DirectiveUnpacker;
import com.amazon.tv.devicecontrol.csmintegration.model.directive.Directive;
import com.amazon.tv.devicecontrol.csmintegration.util.DirectivePayloadUtils;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

/**
 * Must be built through the full constructor, because the matcher lists are filled only there and
 * an instance has no other way to gain matchers.
 */
public class DirectiveHandlerDelegate {
    private static final String TAG = "DirectiveHandlerDelegate";
    /**
     * Targeted matchers in priority order: six tier 1 entries, then six tier 2, then six tier 3,
     * 18 in all. resolveHandler scans the list front to back and stops at the first hit, so the
     * position of an add call is its priority.
     */
    private final List<DirectiveMatcher> targetedDirectiveMatchers = new ArrayList<>();
    /**
     * Holds the three matchers for directives that isTargetedDirective rejects (endpoints
     * response, discovery, delete device); they are scanned the same way but never mixed with the
     * targeted list.
     */
    private final List<DirectiveMatcher> nonTargetedDirectiveMatchers = new ArrayList<>();

    Lazy<ActivityManager> activityManager;
    Lazy<DeviceManager> deviceManager;
    Lazy<IMetricsReporter> metricsReporter;
    Lazy<DirectiveUnpacker> directiveUnpacker;

    /**
     * Source of the fallback handler, returned whenever the context is unsupported or no matcher
     * accepts the directive.
     */
    Lazy<ErrorDirectiveHandlerFactory> errorDirectiveHandlerFactory;

    /**
     * Handlers reach the matchers as Lazy wrappers rather than instances, so a handler is obtained
     * only when resolveHandler calls get() on the wrapper that a matching matcher returns.
     */
    Lazy<PowerOnDirectiveHandler> powerOnDirectiveHandler;
    Lazy<PowerOffDirectiveHandler> powerOffDirectiveHandler;
    Lazy<ActivityDirectiveHandler> activityDirectiveHandler;

    /**
     * Declared with the general DirectiveHandler type rather than a concrete handler class, so any
     * implementation the injected binding supplies is accepted for input switching.
     */
    Lazy<DirectiveHandler> inputSwitchDirectiveHandler;
    Lazy<InputScrollDirectiveHandler> inputScrollDirectiveHandler;

    Lazy<GetEndpointsDirectiveHandler> getEndpointsDirectiveHandler;
    Lazy<DiscoveryDirectiveHandler> discoveryDirectiveHandler;
    Lazy<DirectiveHandler> changeChannelDirectiveHandler;
    Lazy<PlaybackDirectiveHandler> playbackDirectiveHandler;
    Lazy<SkipChannelDirectiveHandler> skipChannelDirectiveHandler;
    Lazy<DeleteDeviceDirectiveHandler> deleteDeviceHandler;
    Lazy<StartRecordingDirectiveHandler> startRecordingDirectiveHandler;
    Lazy<StopRecordingDirectiveHandler> stopRecordingDirectiveHandler;
    Lazy<LauncherDirectiveHandler> launcherDirectiveHandler;
    Lazy<KeypadControlDirectiveHandler> keypadControlDirectiveHandler;
    Lazy<SceneActivationDirectiveHandler> sceneActivationDirectiveHandler;
    Lazy<RingDirectiveHandler> ringDirectiveHandler;

    /**
     * Parameter order must match the positional call in DirectiveHandlerDelegate_Factory.get().
     * Most parameters differ in type, but the two Lazy<DirectiveHandler> parameters, ninth and
     * thirteenth, could be exchanged without a compile error, and input switching and channel
     * changes would then reach each other's handler.
     */
    public DirectiveHandlerDelegate(Lazy<ActivityManager> activityManager,
                                    Lazy<DeviceManager> deviceManager,
                                    Lazy<IMetricsReporter> metricsReporter,
                                    Lazy<DirectiveUnpacker> directiveUnpacker,
                                    Lazy<ErrorDirectiveHandlerFactory> errorDirectiveHandlerFactory,
                                    Lazy<PowerOnDirectiveHandler> powerOnDirectiveHandler,
                                    Lazy<PowerOffDirectiveHandler> powerOffDirectiveHandler,
                                    Lazy<ActivityDirectiveHandler> activityDirectiveHandler,
                                    Lazy<DirectiveHandler> inputSwitchDirectiveHandler,
                                    Lazy<InputScrollDirectiveHandler> inputScrollDirectiveHandler,
                                    Lazy<GetEndpointsDirectiveHandler> getEndpointsDirectiveHandler,
                                    Lazy<DiscoveryDirectiveHandler> discoveryDirectiveHandler,
                                    Lazy<DirectiveHandler> changeChannelDirectiveHandler,
                                    Lazy<PlaybackDirectiveHandler> playbackDirectiveHandler,
                                    Lazy<SkipChannelDirectiveHandler> skipChannelDirectiveHandler,
                                    Lazy<DeleteDeviceDirectiveHandler> deleteDeviceHandler,
                                    Lazy<StartRecordingDirectiveHandler> startRecordingDirectiveHandler,
                                    Lazy<StopRecordingDirectiveHandler> stopRecordingDirectiveHandler,
                                    Lazy<LauncherDirectiveHandler> launcherDirectiveHandler,
                                    Lazy<KeypadControlDirectiveHandler> keypadControlDirectiveHandler,
                                    Lazy<SceneActivationDirectiveHandler> sceneActivationDirectiveHandler,
                                    Lazy<RingDirectiveHandler> ringDirectiveHandler) {
        // Every field is assigned before generateMatchers runs at the end, because each builder
        // reads these fields at build time; building the matchers earlier would store null in
        // place of the unpacker and the handlers.
        this.activityManager = activityManager;
        this.deviceManager = deviceManager;
        this.metricsReporter = metricsReporter;
        this.directiveUnpacker = directiveUnpacker;

        this.errorDirectiveHandlerFactory = errorDirectiveHandlerFactory;

        this.powerOnDirectiveHandler = powerOnDirectiveHandler;
        this.powerOffDirectiveHandler = powerOffDirectiveHandler;
        this.activityDirectiveHandler = activityDirectiveHandler;

        this.inputSwitchDirectiveHandler = inputSwitchDirectiveHandler;
        this.inputScrollDirectiveHandler = inputScrollDirectiveHandler;

        this.getEndpointsDirectiveHandler = getEndpointsDirectiveHandler;
        this.discoveryDirectiveHandler = discoveryDirectiveHandler;
        this.changeChannelDirectiveHandler = changeChannelDirectiveHandler;
        this.playbackDirectiveHandler = playbackDirectiveHandler;
        this.skipChannelDirectiveHandler = skipChannelDirectiveHandler;
        this.deleteDeviceHandler = deleteDeviceHandler;
        this.startRecordingDirectiveHandler = startRecordingDirectiveHandler;
        this.stopRecordingDirectiveHandler = stopRecordingDirectiveHandler;
        this.launcherDirectiveHandler = launcherDirectiveHandler;
        this.keypadControlDirectiveHandler = keypadControlDirectiveHandler;
        this.sceneActivationDirectiveHandler = sceneActivationDirectiveHandler;
        this.ringDirectiveHandler = ringDirectiveHandler;

        // Build the ordered matchers from the injected lazy handlers.
        this.generateMatchers();
    }

    /**
     * Resolves a handler from the request's directive and context, then hands it the whole request
     * rather than just the directive. Exactly one handler receives each request, either a matched
     * one or the error fallback.
     */
    public void handle(DirectiveHandlingRequest request) {
        DirectiveHandler handler = resolveHandler(request.getDirective(), request.getDirectiveHandlingContext());
        handler.handle(request);
    }

    /**
     * Going through the Lazy means the error factory is requested only when a fallback is actually
     * needed.
     */
    private ErrorDirectiveHandlerFactory getErrorDirectiveHandlerFactory() {
        return errorDirectiveHandlerFactory.get();
    }

    /*
     * Process only if the context is supported and a matcher applies. Otherwise return the
     * handler supplied by the error handler factory.
     */
    @SuppressWarnings("WeakerAccess")
    DirectiveHandler resolveHandler(Directive directive, DirectiveHandlingContext context) {
        // An unsupported context skips both matcher lists and goes straight to the fallback at the
        // end, even for a directive that some matcher would accept.
        if (context.isSupported()) {
            // Only one list is scanned per directive, so a matcher added to the wrong list is
            // never consulted for the directives it describes.
            if (DirectivePayloadUtils.isTargetedDirective(directive)){
                for (DirectiveMatcher matcher : targetedDirectiveMatchers) {
                    // A non-null result from checkForMatch counts as a match. The raw Lazy is cast
                    // below, so each matcher must be built with a Lazy whose value is a
                    // DirectiveHandler.
                    Lazy handler = matcher.checkForMatch(directive);
                    if (handler != null) {
                        return (DirectiveHandler) handler.get();
                    }
                }
            } else {
                // Same first-match scan over the non-targeted matchers. When none accepts, control
                // drops to the fallback below rather than trying the targeted list.
                for (DirectiveMatcher matcher : nonTargetedDirectiveMatchers) {
                    Lazy handler = matcher.checkForMatch(directive);
                    if (handler != null) {
                        return (DirectiveHandler) handler.get();
                    }
                }
            }
        }

        // Reached for an unsupported context or when no matcher in the chosen list accepts the
        // directive; the factory is given both the directive and the context.
        return getErrorDirectiveHandlerFactory().getHandler(directive, context);
    }

    /**
     * Generates the ordered matchers for non-targeted and targeted directives. Relies on injected
     * lazy-instantiated handlers.
     *
     * Targeted matchers are checked in the order they are added, so Tier 1 has the highest
     * priority and Tier 3 the lowest; the first matching handler wins.
     */

    private void generateMatchers() {
        // Non-targeted matchers go to their own list, so building them first has no effect on
        // targeted priority. The three tier calls that follow must keep this order because each
        // one appends to the same targeted list.
        generateNonTargetedMatchers();

        // Tier 1 comes before tier 2 so the TV-only TurnOn/TurnOff matcher is checked before the
        // tier 2 power matchers, which are built with excludeDevicesOfType(TV) as its mirror.
        // Example: a targeted Alexa.PowerController TurnOff for a TV fails the channel change
        // matcher, meets the TV activity matcher second and goes to activityDirectiveHandler, so
        // the tier 2 power off matcher is never reached.
        generateTier1Matchers();

        generateTier2Matchers();

        // Tier 3 is appended last, so it is checked only after all twelve tier 1 and tier 2
        // matchers have declined.
        generateTier3Matchers();
    }

    private void generateNonTargetedMatchers() {
        // Tier 0 (non-targeted) directives

        // Endpoints response
        DirectiveMatcher matcher = DirectiveMatcher.builder()
                .directiveUnpacker(directiveUnpacker)
                .isTargeted(false)
                .namespace("SmartCloud.DeviceRegistry")
                .name("GetEndpoints.Response")
                .applicableHandler(getEndpointsDirectiveHandler)
                .build();
        // First non-targeted entry. These three matchers are built with isTargeted(false), which
        // none of the targeted matchers below set.
        nonTargetedDirectiveMatchers.add(matcher);

        // Device discovery
        DirectiveMatcher matcher1 = DirectiveMatcher.builder()
                .directiveUnpacker(directiveUnpacker)
                .isTargeted(false)
                .namespace("Alexa.Discovery")
                .name("Discover")
                .applicableHandler(discoveryDirectiveHandler)
                .build();
        nonTargetedDirectiveMatchers.add(matcher1);

        DirectiveMatcher matcher2 = DirectiveMatcher.builder()
                .directiveUnpacker(directiveUnpacker)
                .isTargeted(false)
                .namespace("SmartCloud.DeviceManager")
                .name("DeleteDevice")
                .applicableHandler(deleteDeviceHandler)
                .build();
        // Delete device requests match on the SmartCloud.DeviceManager namespace, which is
        // separate from the SmartCloud.DeviceRegistry namespace used by the endpoints matcher
        // above.
        nonTargetedDirectiveMatchers.add(matcher2);
    }

    private void generateTier1Matchers() {
        // Tier 1 (highest-priority) directives

        // Channel change
        DirectiveMatcher channelChangeMatcher = DirectiveMatcher.builder()
                .directiveUnpacker(directiveUnpacker)
                .namespace("Alexa.ChannelController")
                .name("ChangeChannel")
                .applicableHandler(changeChannelDirectiveHandler)
                .build();
        // ChangeChannel is matched in tier 1, while SkipChannels in the same namespace is matched
        // by name in tier 3, so the two names route to different handlers.
        targetedDirectiveMatchers.add(channelChangeMatcher);

        // Activity matcher for TurnOn/TurnOff directives on TVs
        DirectiveMatcher influencerActivityMatcher = DirectiveMatcher.builder()
                .directiveUnpacker(directiveUnpacker)
                .namespace("Alexa.PowerController")
                .name("TurnOn")
                .name("TurnOff")
                .includeDevicesOfType(Definitions.DeviceType.TV)
                .applicableHandler(activityDirectiveHandler)
                .build();
        // Given both the TurnOn and TurnOff names and limited to TV devices. Four more tier 1
        // matchers below also route to activityDirectiveHandler, so it is the target of five of
        // the six tier 1 entries.
        targetedDirectiveMatchers.add(influencerActivityMatcher);

        // Volume adjustment
        DirectiveMatcher catchAllSpeakerDirectivesMatcher = DirectiveMatcher.builder()
                .directiveUnpacker(directiveUnpacker)
                .namespace("Alexa.Speaker")
                .name("AdjustVolume")
                .mustHaveNonZeroKey("volume")
                .applicableHandler(activityDirectiveHandler)
                .build();
        // Alexa.Speaker AdjustVolume reaches the activity handler only when the matcher's non-zero
        // check on the "volume" key passes. No later matcher is configured with AdjustVolume, so a
        // directive that fails the check ends at the error fallback.
        targetedDirectiveMatchers.add(catchAllSpeakerDirectivesMatcher);

        DirectiveMatcher catchAllStepSpeakerDirectivesMatcher = DirectiveMatcher.builder()
                .directiveUnpacker(directiveUnpacker)
                .namespace("Alexa.StepSpeaker")
                .name("AdjustVolume")
                .mustHaveNonZeroKey("volumeSteps")
                .applicableHandler(activityDirectiveHandler)
                .build();
        // Same pattern for Alexa.StepSpeaker, but keyed on "volumeSteps" instead of "volume".
        targetedDirectiveMatchers.add(catchAllStepSpeakerDirectivesMatcher);

        // SetMute
        DirectiveMatcher connectivityDirectivesMatcher = DirectiveMatcher.builder()
                .directiveUnpacker(directiveUnpacker)
                .namespace("Alexa.Speaker")
                .namespace("Alexa.StepSpeaker")
                .name("SetMute")
                .mustHaveNonNullKey("mute")
                .applicableHandler(activityDirectiveHandler)
                .build();
        // One matcher covers SetMute in both speaker namespaces, and it uses the non-null check on
        // "mute" rather than the non-zero check used for volume adjustment.
        targetedDirectiveMatchers.add(connectivityDirectivesMatcher);

        // SetVolume
        DirectiveMatcher catchAllSpeakerVolumeMatcher = DirectiveMatcher.builder()
                .directiveUnpacker(directiveUnpacker)
                .namespace("Alexa.Speaker")
                .name("SetVolume")
                .mustHaveNonNullKey("volume")
                .applicableHandler(activityDirectiveHandler)
                .build();
        // Only Alexa.Speaker is configured for SetVolume, keyed on a non-null "volume"; no matcher
        // here names SetVolume under Alexa.StepSpeaker.
        targetedDirectiveMatchers.add(catchAllSpeakerVolumeMatcher);
    }

    private void generateTier2Matchers() {
        // Device Power
        DirectiveMatcher deviceOnDirectiveMatcher = DirectiveMatcher.builder()
                .directiveUnpacker(directiveUnpacker)
                .namespace("Alexa.PowerController")
                .name("TurnOn")
                .excludeDevicesOfType(Definitions.DeviceType.TV)
                .applicableHandler(powerOnDirectiveHandler)
                .build();
        // A non-TV TurnOn goes to powerOnDirectiveHandler. Together with the TV-only tier 1
        // matcher, this means the TV device type decides between the activity handler and the
        // power-on handler.
        targetedDirectiveMatchers.add(deviceOnDirectiveMatcher);

        DirectiveMatcher deviceOffDirectiveMatcher = DirectiveMatcher.builder()
                .directiveUnpacker(directiveUnpacker)
                .namespace("Alexa.PowerController")
                .name("TurnOff")
                .excludeDevicesOfType(Definitions.DeviceType.TV)
                .applicableHandler(powerOffDirectiveHandler)
                .build();
        // Mirror of the TurnOn matcher for TurnOff, also excluding TVs, which are left to the tier
        // 1 activity matcher.
        targetedDirectiveMatchers.add(deviceOffDirectiveMatcher);

        // Input switching
        DirectiveMatcher deviceInputMatcher = DirectiveMatcher.builder()
                .directiveUnpacker(directiveUnpacker)
                .namespace("Alexa.InputController")
                .applicableHandler(inputSwitchDirectiveHandler)
                .build();
        // Built with a namespace only, with no name or payload key, unlike the named matchers, and
        // routes to the handler typed as the general DirectiveHandler.
        targetedDirectiveMatchers.add(deviceInputMatcher);

        // Media input navigation
        DirectiveMatcher mediaNavigationMatcher = DirectiveMatcher.builder()
                .directiveUnpacker(directiveUnpacker)
                .namespace("Alexa.MediaInputNavigator")
                .applicableHandler(inputScrollDirectiveHandler)
                .build();
        // Also namespace-only, for Alexa.MediaInputNavigator, with a dedicated scroll handler.
        targetedDirectiveMatchers.add(mediaNavigationMatcher);

        // Scenes
        DirectiveMatcher sceneActivationMatcher = DirectiveMatcher.builder()
                .directiveUnpacker(directiveUnpacker)
                .namespace("Alexa.SceneController")
                .applicableHandler(sceneActivationDirectiveHandler)
                .build();
        // Namespace-only matcher for Alexa.SceneController.
        targetedDirectiveMatchers.add(sceneActivationMatcher);

        // Ring device
        DirectiveMatcher ringDeviceMatcher = DirectiveMatcher.builder()
                .directiveUnpacker(directiveUnpacker)
                .namespace("Alexa.Location.Tracker")
                .name("StartLocatorSignal")
                .applicableHandler(ringDirectiveHandler)
                .build();
        // The only matcher for Alexa.Location.Tracker, and it is named StartLocatorSignal.
        targetedDirectiveMatchers.add(ringDeviceMatcher);
    }

    private void generateTier3Matchers() {
        // Playback control
        DirectiveMatcher playbackControlMatcher = DirectiveMatcher.builder()
                .directiveUnpacker(directiveUnpacker)
                .namespace("Alexa.PlaybackController")
                .applicableHandler(playbackDirectiveHandler)
                .build();
        // Namespace-only and first in tier 3, so playback control is considered only after every
        // tier 1 and tier 2 matcher has declined.
        targetedDirectiveMatchers.add(playbackControlMatcher);

        // Record
        DirectiveMatcher recordMenuStartMatcher = DirectiveMatcher.builder()
                .directiveUnpacker(directiveUnpacker)
                .namespace("Alexa.RecordController")
                .name("StartRecording")
                .applicableHandler(startRecordingDirectiveHandler)
                .build();
        // Start and stop recording share Alexa.RecordController and are told apart only by name,
        // each with its own handler.
        targetedDirectiveMatchers.add(recordMenuStartMatcher);

        DirectiveMatcher recordMenuStopMatcher = DirectiveMatcher.builder()
                .directiveUnpacker(directiveUnpacker)
                .namespace("Alexa.RecordController")
                .name("StopRecording")
                .applicableHandler(stopRecordingDirectiveHandler)
                .build();
        targetedDirectiveMatchers.add(recordMenuStopMatcher);

        // Channel skipping
        DirectiveMatcher skipChannelMatcher = DirectiveMatcher.builder()
                .directiveUnpacker(directiveUnpacker)
                .namespace("Alexa.ChannelController")
                .name("SkipChannels")
                .mustHaveNonNullKey("channelCount")
                .applicableHandler(skipChannelDirectiveHandler)
                .build();
        // SkipChannels also requires a non-null "channelCount" in the payload; without it, nothing
        // later matches and the request gets the error fallback.
        targetedDirectiveMatchers.add(skipChannelMatcher);

        // App launch
        DirectiveMatcher launcherMatcher = DirectiveMatcher.builder()
                .directiveUnpacker(directiveUnpacker)
                .namespace("Alexa.Launcher")
                .name("LaunchTarget")
                .mustHaveNonNullKey("name")
                .applicableHandler(launcherDirectiveHandler)
                .build();
        // Launch requests need a non-null "name" key besides the LaunchTarget name.
        targetedDirectiveMatchers.add(launcherMatcher);

        // Keystroke directive
        DirectiveMatcher keypadControlMatcher = DirectiveMatcher.builder()
                .directiveUnpacker(directiveUnpacker)
                .namespace("Alexa.KeypadController")
                .name("SendKeystroke")
                .mustHaveNonNullKey("keystroke")
                .applicableHandler(keypadControlDirectiveHandler)
                .build();
        // Last targeted matcher; a targeted directive that none of the 18 matchers accepts falls
        // to the error factory in resolveHandler.
        targetedDirectiveMatchers.add(keypadControlMatcher);
    }
}
