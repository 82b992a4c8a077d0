/*
 * Contract for device volume control: step up and down with a caller-supplied id, duck and unduck,
 * mute variants, absolute setVolume, and burst up and down. getType returns the device type.
 */
package com.amazon.tv.devicecontrol.capabilities;

import com.amazon.tv.devicecontrol.commands.CommandListener;
import com.amazon.tv.devicecontrol.commons.Definitions;

public interface VolumeCapable {

    void volumeUp(CommandListener listener, long id);

    void volumeDown(CommandListener listener, long id);

    void duck(CommandListener listener);

    void unDuck(CommandListener listener);

    void mute(CommandListener listener);

    void unMute(CommandListener listener);

    void toggleMute(CommandListener listener);

    void setVolume(CommandListener listener, int volume);

    void burstVolumeUp(CommandListener listener);

    void burstVolumeDown(CommandListener listener);

    Definitions.DeviceType getType();
}
