/*
 * Holds one device or screen state event as a mutable record, built either empty or by parsing
 * JSON text through its JSONObject base. The typed fields and the parsed JSON content are kept
 * apart: Lombok generates accessors, equals, hashCode and toString from the declared fields only,
 * and the base object's JSON content plays no part in them.
 */
package com.amazon.tv.devicecontrol.dualmode.event.provider;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.device.state.BoolState;
import com.amazon.tv.devicecontrol.device.state.IDeviceState;
import com.amazon.tv.devicecontrol.dualmode.provider.screen.impl.IntegratedHdmiProvider;
import com.amazon.tv.devicecontrol.dualmode.state.ConfDeviceState;
import com.amazon.tv.devicecontrol.dualmode.state.ConfScreenState;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Because callSuper is false, two events whose fields match compare equal even when their parsed
 * JSON differs.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class FeedEvent extends JSONObject implements IDeviceState {

  /**
   * Each map starts empty rather than null, so callers can put into it directly unless a setter
   * has replaced it.
   */
  private Map<Definitions.DeviceType, ConfDeviceState> confDeviceStateMap = new HashMap<>();
  private ConfDeviceState deviceState;
  private Map<Definitions.DeviceType, Boolean> devicePowerMap = new HashMap<>();
  private Map<String, String> map = new HashMap<>();
  private Map<Definitions.DeviceType, Boolean> powerToggleMap = new HashMap<>();
  private String key;
  private BoolState power;
  private BoolState mute;
  private BoolState duck;
  private String input;
  private Definitions.DeviceType deviceType;
  private ConfDeviceState confDeviceState;
  private ConfScreenState confScreenState;
  private Integer transitionId;
  private Integer repeaterBitValue;
  private Integer ownerUidKey;
  private Integer ownerPid;
  private Boolean stateKey;
  private Boolean commandExecuted;
  private Boolean hpd;
  private Boolean hdcp;
  private Definitions.DeviceFunction deviceFunction;
  private Dtos.ScreenState screenState;
  private String tagKey;
  private String providerName;
  private IntegratedHdmiProvider.ChangeIntent changeIntent;
  private String eventIssuer;
  private String inputId;
  private Definitions.DeviceFunction inputFunction;

  public FeedEvent() {}

  /**
   * Only the base object is filled from the JSON text; every typed field keeps its default of null
   * or an empty map.
   */
  public FeedEvent(final String string) throws JSONException {
    super(string);
  }

  @Override
  public String getStateInfo() {
    // Null fields print as "null", so a fresh event yields "power: null, mute: null, duck: null,
    // input: null".
    return String.format("power: %s, mute: %s, duck: %s, input: %s",
        power, mute, this.duck, input);
  }

  /**
   * Returns a new map with the same entries, so adding or removing keys leaves confDeviceStateMap
   * unchanged, though the ConfDeviceState values are shared; the local map hides the field named
   * map.
   */
  public Map<Definitions.DeviceType, ConfDeviceState> toStateMap() {
    Map<Definitions.DeviceType, ConfDeviceState> map = new HashMap<>();
    for (Map.Entry<Definitions.DeviceType, ConfDeviceState> entry : getConfDeviceStateMap().entrySet()) {
      map.put(entry.getKey(), entry.getValue());
    }
    return map;
  }
}
