/*
 * Contract for turning a directive into the command sequence context to execute.
 */
package com.amazon.tv.devicecontrol.dcc;

import com.amazon.tv.devicecontrolcore.models.DccCommandsContext;
import com.amazon.tv.devicecontrolcore.models.DccDirective;

public interface DeviceControlCoreInterface {
    DccCommandsContext getSequence(DccDirective directive);
}
