/*
 * Builds Activity objects that share the six collaborators given to the factory's constructor,
 * passing the same references into every new Activity. createEmptyActivity constructs an Activity
 * and sets only its type. createUnknownActivity builds on it, adding a configuration whose type is
 * also UNKNOWN. Each call returns a new Activity.
 */
package com.amazon.tv.devicecontrol.activity;

import com.amazon.tv.devicecontrol.commons.ConfigurationContract;
import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.device.powercontroltable.PowerControlManager;
import com.amazon.tv.devicecontrol.inputscroll.InputScrollExecutionConfigurationManager;
import com.amazon.tv.devicecontrol.ir.util.IrDelayMultiplierProvider;
import com.amazon.tv.devicecontrol.sequence.SequenceExecutor;
import com.amazon.tv.devicecontrol.sequence.SequenceMerger;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;

public class ActivityFactory {
    /**
     * The factory only holds these six dependencies to pass them, in this order, to each Activity
     * it creates.
     */
    private final PowerControlManager powerControlManager;
    private final InputScrollExecutionConfigurationManager inputScrollManager;
    private final IrDelayMultiplierProvider irDelayMultiplierProvider;
    private final SequenceMerger sequenceMerger;
    private final SequenceExecutor sequenceExecutor;
    private final FireTvDeviceInfo deviceInfo;

    public ActivityFactory(
            final PowerControlManager powerControlManager,
            final InputScrollExecutionConfigurationManager inputScrollManager,
            final IrDelayMultiplierProvider irDelayMultiplierProvider,
            final SequenceMerger sequenceMerger,
            final SequenceExecutor sequenceExecutor,
            final FireTvDeviceInfo deviceInfo) {
        this.powerControlManager = powerControlManager;
        this.inputScrollManager = inputScrollManager;
        this.irDelayMultiplierProvider = irDelayMultiplierProvider;
        this.sequenceMerger = sequenceMerger;
        this.sequenceExecutor = sequenceExecutor;
        this.deviceInfo = deviceInfo;
    }

    /**
     * The activity leaves here with its type set but with no configuration attached by this
     * method, so callers that need one must set it themselves, as createUnknownActivity does.
     */
    public Activity createEmptyActivity(final Definitions.ActivityType activityType) {
        final Activity activity =
                new Activity(
                        powerControlManager,
                        inputScrollManager,
                        irDelayMultiplierProvider,
                        sequenceMerger,
                        sequenceExecutor,
                        deviceInfo);
        activity.setActivityType(activityType);
        return activity;
    }

    /**
     * Creates an activity of type {@link Definitions.ActivityType#UNKNOWN}
     *
     * @return An activity of type {@link Definitions.ActivityType#UNKNOWN}
     */
    public Activity createUnknownActivity() {
        // Reuses createEmptyActivity so the unknown activity gets the same shared collaborators as
        // any other.
        final Activity unknownActivity = createEmptyActivity(Definitions.ActivityType.UNKNOWN);
        // Attach an empty configuration of the same type
        final ConfigurationContract.ActivityConfiguration config =
                new ConfigurationContract.ActivityConfiguration();
        // The configuration's type is set to the same UNKNOWN constant as the activity's, so the
        // two types agree.
        config.setActivityType(Definitions.ActivityType.UNKNOWN);
        unknownActivity.setConfiguration(config);
        return unknownActivity;
    }
}
