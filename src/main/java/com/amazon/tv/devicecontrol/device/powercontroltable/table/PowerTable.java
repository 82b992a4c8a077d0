package com.amazon.tv.devicecontrol.device.powercontroltable.table;

import com.amazon.tv.devicecontrol.device.powercontroltable.input.ActivationConfig;
import com.amazon.tv.devicecontrol.device.powercontroltable.input.Config;
import com.amazon.tv.devicecontrol.device.powercontroltable.output.PowerControl;

/**
 * Typed base table.
 */
public class PowerTable<R extends Config>  extends StandardTable<R, ActivationConfig, PowerControl>{
}
