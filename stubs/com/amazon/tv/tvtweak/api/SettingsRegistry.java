// Stand-in for the TV settings service's registry: the settings the app reads, writes and listens to.
package com.amazon.tv.tvtweak.api;

public enum SettingsRegistry {
    AUDIO_OUTPUT,
    TV_SPEAKERS,
    HEADPHONE_JACK_MODE,
    HEADPHONE_JACK_INSERTED
}
