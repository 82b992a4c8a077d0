package com.amazon.tv.devicecontrol.dualmode.resolver.state;

import java.util.Set;

/**
 * Default implementations for {@link IScreenStateAggregator}
 */
public final class IScreenStateAggregatorDefaults {

    /**
     * Delegates to the aggregator's own {@code aggregate} method.
     */
    public static Object aggregate(final IScreenStateAggregator aggregator, final Set config) {
        // A null aggregator fails here with a NullPointerException; config is passed on as given.
        return aggregator.aggregate(config);
    }

}
