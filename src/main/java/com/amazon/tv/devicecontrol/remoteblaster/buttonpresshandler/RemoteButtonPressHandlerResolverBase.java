package com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract.DeviceConfiguration;
import com.amazon.tv.devicecontrol.commons.Definitions.DeviceFunction;
import com.amazon.tv.devicecontrol.commons.Definitions.RemoteButton;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.devicecontrol.util.MapBuilder;

import java.util.Map;

/**
 * Base class for all "RemoteButtonPressHandlerResolver" implementations. Contains some useful
 * common functionality for such implementations
 */
public abstract class RemoteButtonPressHandlerResolverBase
    implements RemoteButtonPressHandlerResolver {
  /**
   * The keys define which buttons count as volume buttons. The values give the device function
   * each one stands for, which the Ftve resolver checks against its protocol's function list.
   */
  protected static final Map<RemoteButton, DeviceFunction> VOLUME_BUTTONS =
      new MapBuilder<RemoteButton, DeviceFunction>()
          .put(RemoteButton.VOLUME_UP, DeviceFunction.VOLUME_UP)
          .put(RemoteButton.VOLUME_DOWN, DeviceFunction.VOLUME_DOWN)
          .put(RemoteButton.MUTE, DeviceFunction.MUTE_TOGGLE)
          .build();
  private final PreferencesStorage preferencesStorage;
  private final FireTvDeviceFeaturesInfo fireTvDeviceFeaturesInfo;

  /** Constructs a new {@link RemoteButtonPressHandlerResolverBase}. */
  public RemoteButtonPressHandlerResolverBase(
      PreferencesStorage pPreferencesStorage, FireTvDeviceFeaturesInfo pFireTvDeviceFeaturesInfo) {
    preferencesStorage = pPreferencesStorage;
    fireTvDeviceFeaturesInfo = pFireTvDeviceFeaturesInfo;
  }

  /**
   * A volume press goes to Fos only while audio is routed to an alternative speaker. Every other
   * button returns false.
   */
  @Override
  public boolean buttonWillBeHandledByFos(
      RemoteButton remoteButton, DeviceConfiguration remoteProtocol) {
    return isVolumeButton(remoteButton) && hasAlternativeSpeaker();
  }

  /**
   * Any one of the modes below is enough. The AVRCP and hearing-aid modes each need both a live
   * connection and support for that kind of volume control on this device.
   */
  protected boolean hasAlternativeSpeaker() {
    return isAvlsMode() || isAvrcpVolumeControlMode() || isHearingAidMode();
  }

  private boolean isAvrcpVolumeControlMode() {
    return preferencesStorage.isA2dpConnected()
        && fireTvDeviceFeaturesInfo.isAvrcpVolumeControlSupported();
  }

  private boolean isHearingAidMode() {
    return preferencesStorage.isHearingAidConnected()
        && fireTvDeviceFeaturesInfo.isHearingAidVolumeControlSupported();
  }

  /**
   * Unlike the other two modes, this one depends only on the stored preference.
   */
  protected boolean isAvlsMode() {
    return preferencesStorage.isAvlsMode();
  }

  /**
   * Indicates whether the specified remote button is one of the volume buttons.
   *
   * @param remoteButton the remote button
   * @return {@code true} if it is a volume button; {@code false} otherwise
   */
  public static boolean isVolumeButton(RemoteButton remoteButton) {
    return VOLUME_BUTTONS.containsKey(remoteButton);
  }
}
