/*
 * Dagger factory for FeedbackManager. Each get pulls the processor map and the listener set from
 * their providers and builds a new manager, so each manager sees whatever map the provider
 * supplies at that time.
 */
package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.managers.feedback.IFeedbackProcessor;

import dagger.internal.Factory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Factory class for {@link FeedbackManager} class.
 */
public final class FeedbackManager_Factory implements Factory <FeedbackManager>{
    private final Provider<Map<String, IFeedbackProcessor>> processorsProvider;
    private final Provider<Set<Object>> listenersProvider;

    public FeedbackManager_Factory(Provider <Map<String, IFeedbackProcessor>> feedbackProcessorsProvider,
                                   Provider<Set<Object>> listenersProvider) {
        this.processorsProvider = feedbackProcessorsProvider;
        this.listenersProvider = listenersProvider;
    }

    @Override
    public FeedbackManager get() {
        return new FeedbackManager(processorsProvider.get(), listenersProvider.get());
    }

    /**
     * Static entry point that builds the factory from the two providers. The arguments follow the
     * constructor's order: processors first, then listeners.
     */
    public static Factory<FeedbackManager> create(Provider <Map<String, IFeedbackProcessor>> feedbackProcessorsProvider,
                                                  Provider<Set<Object>> listenersProvider) {
        return new FeedbackManager_Factory(feedbackProcessorsProvider, listenersProvider);
    }
}
