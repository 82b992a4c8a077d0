/*
 * Supplies the channel line-up that a provider configuration describes, failing with
 * GetChannelFailedException instead of returning nothing.
 */
package com.amazon.tv.devicecontrol.tvinput.channel;

import com.amazon.tv.devicecontrol.exceptions.GetChannelFailedException;
import com.amazon.tv.devicecontrol.tvinput.configuration.ProviderConfiguration;

import java.util.List;

/**
 * Supplies the channel line-up of the configured provider.
 */
public interface ChannelProvider {
    List<Channel> getChannels(ProviderConfiguration providerConfiguration) throws GetChannelFailedException;
}
