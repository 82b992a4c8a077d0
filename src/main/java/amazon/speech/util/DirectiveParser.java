/*
 * Turns a directive's namespace, name and raw JSON payload into a typed Directive subclass by
 * switching first on namespace and then on name, calling the chosen class's fromJson factory. An
 * unknown namespace falls back to a generic Directive holding all the raw strings, while in
 * namespaces that check the name an unmatched name leaves the result null. After dispatch, keys
 * and payload version are set on any non-null result, and JSON parse failures are rethrown as
 * IllegalArgumentException. One namespace is delegated to a private helper with its own table of
 * action names.
 */
package amazon.speech.util;

import amazon.speech.model.Directive;
import amazon.speech.model.alexavision.AlexaVisionCameraMagnifierDirective;
import amazon.speech.model.alexavision.AlexaVisionContinueDirective;
import amazon.speech.model.alexavision.AlexaVisionPauseDirective;
import amazon.speech.model.alexavision.AlexaVisionStartDirective;
import amazon.speech.model.alexavision.AlexaVisionStopDirective;
import amazon.speech.model.alexavision.AlexaVisionZoomInDirective;
import amazon.speech.model.alexavision.AlexaVisionZoomOutDirective;
import amazon.speech.model.applicationmanager.NavigationDirective;
import amazon.speech.model.audiocontrol.AudioControllerDirective;
import amazon.speech.model.audioplayer.ClearQueueDirective;
import amazon.speech.model.audioplayer.PlayDirective;
import amazon.speech.model.audioplayer.StopDirective;
import amazon.speech.model.austin.AustinDirective;
import amazon.speech.model.bluetooth.ConnectToAnyDeviceDirective;
import amazon.speech.model.bluetooth.DisconnectDeviceDirective;
import amazon.speech.model.bluetooth.EnterPairingModeDirective;
import amazon.speech.model.bluetooth.ScanDevicesDirective;
import amazon.speech.model.bluetooth.UnpairDeviceDirective;
import amazon.speech.model.cardrenderer.PlayerInfoDirective;
import amazon.speech.model.cardrenderer.RenderCardDirective;
import amazon.speech.model.csminternal.PrewarmSpeechSynthesizerAgentDirective;
import amazon.speech.model.equalizer.AdjustBandsDirective;
import amazon.speech.model.equalizer.ResetBandsDirective;
import amazon.speech.model.equalizer.SetBandsDirective;
import amazon.speech.model.firefly.FireflyIdentifyDirective;
import amazon.speech.model.firefly.FireflyShoppingIdentifyDirective;
import amazon.speech.model.listrenderer.ListPageDirective;
import amazon.speech.model.listrenderer.RenderListDirective;
import amazon.speech.model.listrenderer.ScrollListDirective;
import amazon.speech.model.mediaplayer.AppendSequenceDirective;
import amazon.speech.model.mediaplayer.PlayItemDirective;
import amazon.speech.model.mediaplayer.SeekDirective;
import amazon.speech.model.mediaplayer.StoreSequenceDirective;
import amazon.speech.model.notifications.DeleteNotificationDirective;
import amazon.speech.model.notifications.DeleteNotificationsDirective;
import amazon.speech.model.notifications.NotificationSetMuteDirective;
import amazon.speech.model.notifications.NotificationSetVolumeDirective;
import amazon.speech.model.notifications.NotifyDirective;
import amazon.speech.model.notifications.SetNotificationDirective;
import amazon.speech.model.smarthome.smartCloud.SmartCloudDirective;
import amazon.speech.model.speaker.SetMuteDirective;
import amazon.speech.model.speaker.SetVolumeDirective;
import amazon.speech.model.speechrecognizer.ListenDirective;
import amazon.speech.model.speechrecognizer.StopCaptureDirective;
import amazon.speech.model.speechsynthesizer.SpeakInternalDirective;
import amazon.speech.model.spotify.SpotifyCompressedAudioAvailableDirective;
import amazon.speech.model.spotify.SpotifyDirective;
import amazon.speech.model.spotify.SpotifyDiscoverableDirective;
import amazon.speech.model.spotify.SpotifyLoginOAuthDirective;
import amazon.speech.model.spotify.SpotifyLogoutDirective;
import amazon.speech.model.spotify.SpotifyNextDirective;
import amazon.speech.model.spotify.SpotifyPauseDirective;
import amazon.speech.model.spotify.SpotifyPlayDirective;
import amazon.speech.model.spotify.SpotifyPlayUriDirective;
import amazon.speech.model.spotify.SpotifyPreviousDirective;
import amazon.speech.model.spotify.SpotifyRepeatDirective;
import amazon.speech.model.spotify.SpotifySeekDirective;
import amazon.speech.model.spotify.SpotifySetVolumeDirective;
import amazon.speech.model.spotify.SpotifyShuffleDirective;
import amazon.speech.model.system.SettingsUpdateDirective;
import amazon.speech.model.whaplayer.AudioAvailableDirective;

import org.json.JSONException;

/**
 * Utility class that parses a string into a typed {@link Directive}.
 */
public class DirectiveParser {

    /**
     * Parses a string into a typed {@link Directive}.
     *
     * @param namespace
     * @param name
     * @param payload
     * @param keys
     * @param payloadVersion
     * @return Typed Directive.
     * @throws IllegalArgumentException if the input could not be parsed to a
     *             Directive
     */
    public static Directive getDirective(String namespace, String name,
            String payload, String keys, String payloadVersion) {
        // Stays null when a recognised namespace has no case for the given name, so the caller
        // gets null rather than an exception.
        Directive directive = null;
        // All five arguments are required, even keys and payloadVersion, which most branches never
        // hand to a factory; any null fails here, before dispatch, with an exception that has no
        // message.
        if (namespace == null || name == null || payload == null
                || keys == null || payloadVersion == null) {
            throw new IllegalArgumentException();
        }
        // Only JSONException is caught; any other runtime exception thrown by a factory propagates
        // unchanged to the caller.
        try {
            // String switches compare with equals, so matching is case-sensitive: "audioplayer"
            // misses the first case and reaches the default branch as a generic Directive.
            switch (namespace) {
            // Each namespace case holds an inner switch on name; an inner break leaves only that
            // inner switch, and the outer break after it leaves the namespace switch.
            case "AudioPlayer":
                switch (name) {
                case "ClearQueue":
                    directive = ClearQueueDirective.fromJson(payload);
                    break;
                case "Play":
                    directive = PlayDirective.fromJson(payload);
                    break;
                case "Stop":
                    directive = StopDirective.fromJson(payload);
                    break;
                }
                // Without this break control would fall into the next namespace case and run its
                // name switch, so an AudioPlayer "Stop" would be overwritten by the MediaPlayer
                // Stop class.
                break;

            case "MediaPlayer":
                switch (name) {
                case "AppendSequence":
                    directive = AppendSequenceDirective.fromJson(payload);
                    break;
                case "PlayItem":
                    directive = PlayItemDirective.fromJson(payload);
                    break;
                case "Seek":
                    directive = SeekDirective.fromJson(payload);
                    break;
                // Stop exists in both player namespaces, so this class is fully qualified to avoid
                // clashing with the imported audioplayer StopDirective; only the namespace string
                // decides which one is built.
                case "Stop":
                    directive = amazon.speech.model.mediaplayer.StopDirective.fromJson(payload);
                    break;
                case "StoreSequence":
                    directive = StoreSequenceDirective.fromJson(payload);
                    break;
                }
                break;

            case "CardRenderer":
                switch (name) {
                case "RenderCard":
                    directive = RenderCardDirective.fromJson(payload);
                    break;
                case "PlayerInfo":
                    directive = PlayerInfoDirective.fromJson(payload);
                    break;
                }
                break;

            case "Speaker":
                switch (name) {
                case "SetVolume":
                    directive = SetVolumeDirective.fromJson(payload);
                    break;
                case "SetMute":
                    directive = SetMuteDirective.fromJson(payload);
                    break;
                }
                break;

            case "Notifications":
                switch (name) {
                case "SetNotification":
                    directive = SetNotificationDirective.fromJson(payload);
                    break;
                case "DeleteNotification":
                    directive = DeleteNotificationDirective.fromJson(payload);
                    break;
                case "DeleteNotifications":
                    directive = DeleteNotificationsDirective.fromJson(payload);
                    break;
                // SetVolume and SetMute here build notification-specific classes, separate from
                // the same-named Speaker directives above.
                case "SetVolume":
                    directive = NotificationSetVolumeDirective
                            .fromJson(payload);
                    break;
                case "SetMute":
                    directive = NotificationSetMuteDirective.fromJson(payload);
                    break;
                }
                break;

            case "NotificationIndicator":
                // Namespaces with a single known name use equals instead of a switch; any other
                // name leaves directive null.
                if (name.equals("Notify")) {
                    directive = NotifyDirective.fromJson(payload);
                }
                break;

            case "ApplicationManager":
                if (name.equals("Navigation")) {
                    directive = NavigationDirective.fromJson(payload);
                }
                break;

            case "SpeechRecognizer":
                switch (name) {
                case "Listen":
                    directive = ListenDirective.fromJson(payload);
                    break;
                case "StopCapture":
                    directive = StopCaptureDirective.fromJson(payload);
                    break;
                }
                break;

            case "SpeechSynthesizer":
                // The name is not checked in this namespace, so every name, expected or not, is
                // parsed as SpeakInternalDirective instead of leaving directive null.
                directive = SpeakInternalDirective.fromJson(payload);
                break;

            case "ListRenderer":
                switch (name) {
                case "RenderList":
                    directive = RenderListDirective.fromJson(payload);
                    break;
                case "ListPage":
                    directive = ListPageDirective.fromJson(payload);
                    break;
                case "ScrollList":
                    directive = ScrollListDirective.fromJson(payload);
                    break;
                }
                break;

            case "Spotify":
                // The helper returns null for an unknown action, which leaves directive null just
                // like an unmatched name elsewhere.
                directive = getSpotifyDirective(name, payload);
                break;

            case "FireflyShopping":
                // Identify appears in this namespace and the next, yet each builds a different
                // class; which one is built depends only on the namespace string.
                if (name.equals("Identify")){
                    directive = FireflyShoppingIdentifyDirective.fromJson(payload);
                }
                break;

            case "Firefly":
                if (name.equals("Identify")) {
                    directive = FireflyIdentifyDirective.fromJson(payload);
                }
                break;

            case "Bluetooth":
                switch (name) {
                case "ConnectToAnyDevice":
                    directive = ConnectToAnyDeviceDirective.fromJson(payload);
                    break;
                case "DisconnectDevice":
                    directive = DisconnectDeviceDirective.fromJson(payload);
                    break;
                case "EnterPairingMode":
                    directive = EnterPairingModeDirective.fromJson(payload);
                    break;
                case "UnpairDevice":
                    directive = UnpairDeviceDirective.fromJson(payload);
                    break;
                case "ScanDevices":
                    directive = ScanDevicesDirective.fromJson(payload);
                    break;
                }
                break;

            case "SmartCloud":
                // The checks run in order, so a name accepted by both predicates becomes the first
                // type; a name neither accepts still gets the generic SmartCloud parser, so no
                // name leaves directive unassigned in this namespace.
                if (AustinDirective.isAustinDirective(name)) {
                    // Built by constructor from all five raw strings instead of through fromJson;
                    // the argument order is keys then payload, the same as the generic Directive
                    // built in the default branch.
                    directive = new AustinDirective(namespace,
                                                    name,
                                                    keys,
                                                    payload,
                                                    payloadVersion);
                } else if (AudioControllerDirective.isAudioControllerDirective(name)) {
                    // These two factories take name and payloadVersion as well as payload, since
                    // one class here covers many names.
                    directive = AudioControllerDirective.fromJson(
                            name, payload, payloadVersion);
                } else {
                    directive = SmartCloudDirective.fromJson(
                            name, payload, payloadVersion);
                }
                break;

            case "EqualizerController":
                // Each of the three band operations maps to its own class; any other name leaves
                // directive null.
                switch(name){
                    case "AdjustBands":
                        directive = AdjustBandsDirective.fromJson(payload);
                        break;

                    case "SetBands":
                        directive = SetBandsDirective.fromJson(payload);
                        break;

                    case "ResetBands":
                        directive = ResetBandsDirective.fromJson(payload);
                        break;
                }
                break;

            case "System":
                if (name.equals("UpdateSettings")) {
                    directive = SettingsUpdateDirective.fromJson(payload);
                }
                break;

            case "WHAPlayer":
                if (name.equals("AudioAvailable")) {
                    directive = AudioAvailableDirective.fromJson(payload);
                }
                break;

            case "AlexaVision":
                // Seven actions, each with its own class; this Stop is a third Stop class,
                // distinct from those of the two player namespaces.
                switch (name) {
                    case "Start":
                        directive = AlexaVisionStartDirective.fromJson(payload);
                        break;
                    case "Stop":
                        directive = AlexaVisionStopDirective.fromJson(payload);
                        break;
                    case "CameraMagnify":
                        directive = AlexaVisionCameraMagnifierDirective.fromJson(payload);
                        break;
                    case "ZoomIn":
                        directive = AlexaVisionZoomInDirective.fromJson(payload);
                        break;
                    case "ZoomOut":
                        directive = AlexaVisionZoomOutDirective.fromJson(payload);
                        break;
                    case "Pause":
                        directive = AlexaVisionPauseDirective.fromJson(payload);
                        break;
                    case "Continue":
                        directive = AlexaVisionContinueDirective.fromJson(payload);
                        break;
                }
                break;

            case "CSM.Internal":
                // A switch with a single case, so any name other than
                // PrewarmSpeechSynthesizerAgent leaves directive null.
                switch (name) {
                    case "PrewarmSpeechSynthesizerAgent":
                        directive = PrewarmSpeechSynthesizerAgentDirective.fromJson(payload);
                        break;
                }
                break;

            default:
                // Unrecognised namespaces are not rejected: namespace "Foo" with any name lands
                // here and keeps namespace, name, keys, payload and version as given.
                directive = new Directive(namespace, name, keys, payload, payloadVersion);
            }
        } catch (JSONException e) {
            // Keeps the JSONException as the cause, so a malformed payload and a null argument
            // both reach the caller as IllegalArgumentException.
            throw new IllegalArgumentException("Invalid JSON ", e);
        }

        // Runs after dispatch so every typed result carries keys and version even though most
        // factories only saw payload; the null check skips unmatched names. For the
        // constructor-built branches this sets again the values already given to the constructor.
        if (directive != null) {
            directive.setKeys(keys);
            directive.setPayloadVersion(payloadVersion);
        }

        // Null here means a recognised namespace met an unmatched name, or a factory itself
        // returned null.
        return directive;
    }

    /**
     * Each case returns directly, so no break is needed and there is no fall-through; an unmatched
     * action reaches the trailing return null, and a JSONException propagates to the caller's
     * catch.
     */
    private static SpotifyDirective getSpotifyDirective(String action, String payload) throws JSONException {
        switch (action) {
            case "LoginOAuth":
                return SpotifyLoginOAuthDirective.fromJson(payload);
            case "Logout":
                // Logout is the only action here built by constructor from the raw payload rather
                // than through fromJson.
                return new SpotifyLogoutDirective(payload);
            case "Play":
                return SpotifyPlayDirective.fromJson(payload);
            case "Pause":
                return SpotifyPauseDirective.fromJson(payload);
            case "PlayURI":
                return SpotifyPlayUriDirective.fromJson(payload);
            case "Next":
                return SpotifyNextDirective.fromJson(payload);
            case "Previous":
                return SpotifyPreviousDirective.fromJson(payload);
            case "Shuffle":
                return SpotifyShuffleDirective.fromJson(payload);
            case "Repeat":
                return SpotifyRepeatDirective.fromJson(payload);
            case "SetVolume":
                return SpotifySetVolumeDirective.fromJson(payload);
            case "Seek":
                return SpotifySeekDirective.fromJson(payload);
            case "Discoverable":
                return SpotifyDiscoverableDirective.fromJson(payload);
            // Labels must match exactly, underscores and case included:
            // "Compressed_Audio_Available" matches, while "CompressedAudioAvailable" falls through
            // to null.
            case "Compressed_Audio_Available":
                return SpotifyCompressedAudioAvailableDirective.fromJson(payload);
        }
        return null;
    }
}
