/*
 * Maps every activity to IR tables and resolves each remote button to its configured mapping,
 * falling back to a Bluetooth-only mapping for buttons missing from the list. Subclasses keep this
 * button lookup and narrow only shouldMapActivityToIrTables.
 */
package com.amazon.tv.devicecontrol.remoteblaster.mapping;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.Definitions.RemoteButton;
import com.amazon.tv.devicecontrol.util.ListUtils;

import java.util.List;

public class AlwaysMappableActivityToTable implements ActivityToTableMapping {

    private final List<RemoteButtonMapping> supportedButtons;

    public AlwaysMappableActivityToTable(List<RemoteButtonMapping> supportedButtons) {
        this.supportedButtons = supportedButtons;
    }

    @Override
    public List<RemoteButton> getSupportedButtons() {
        return ListUtils.select(supportedButtons, RemoteButtonMapping::getRemoteButton);
    }

    @Override
    public RemoteButtonMapping getButtonMapping(RemoteButton button) {
        // Takes the first mapping whose button equals the argument, so a duplicate entry later in
        // the list is never returned; a null result becomes a fresh ButtonNoMapping.
        final RemoteButtonMapping buttonMapping =
                ListUtils.firstOrDefault(supportedButtons, mapping -> button.equals(mapping.getRemoteButton()));
        return buttonMapping == null ? new ButtonNoMapping(button) : buttonMapping;
    }

    @Override
    public boolean shouldMapActivityToIrTables(final Activity activity) {
        return true;
    }
}
