/*
 * Builds this package's channel list for a set-top box provider. It first finds the package's TV
 * input id, then asks IrManager for the provider's line-up, and copies each entry's number and
 * name into a Channel for that input. A missing input or a failed line-up call ends in
 * GetChannelFailedException; nothing is published here.
 */
package com.amazon.tv.devicecontrol.tvinput.channel;

import android.content.Context;

import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.exceptions.GetChannelFailedException;
import com.amazon.tv.devicecontrol.exceptions.TvInputIdNotFoundException;
import com.amazon.tv.devicecontrol.ir.IrManager;
import com.amazon.tv.devicecontrol.tvinput.configuration.ProviderConfiguration;
import com.amazon.tv.devicecontrol.tvinput.configuration.TvInputManagerWrapper;
import com.amazon.tv.devicecontrol.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Fetches the line-up of the set-top box provider from the cloud and turns it into channels of
 * this package's TV input.
 */
public class StbChannelProvider implements ChannelProvider {

    private static final String TAG = "StbChannelProvider";

    private final Context context;
    private final TvInputManagerWrapper tvInputManagerWrapper;
    private final IrManager irManager;

    public StbChannelProvider(Context context, TvInputManagerWrapper tvInputManagerWrapper, IrManager irManager) {
        this.context = context;
        this.tvInputManagerWrapper = tvInputManagerWrapper;
        this.irManager = irManager;
    }

    /**
     * Blocks on the cloud call, so it must run off the main thread. The provider id is the line-up
     * id and the provider type the line-up type.
     *
     * @throws GetChannelFailedException when this package has no TV input or the cloud call fails
     */
    @Override
    public List<Channel> getChannels(ProviderConfiguration providerConfiguration) throws GetChannelFailedException {
        final String inputId;
        try {
            // The first TV input registered for this package is used; channels are bound to it
            // even if the package has more than one.
            inputId = tvInputManagerWrapper.getFirstTvInputId(context.getPackageName());
        } catch (TvInputIdNotFoundException e) {
            throw new GetChannelFailedException("No TV input for package " + context.getPackageName());
        }

        // This call returns null on failure, not an exception, so the null check below must stay.
        final List<Dtos.Channel> lineup =
                irManager.getChannels(providerConfiguration.getProviderId(), providerConfiguration.getProviderType());
        // Only null is a failure; an empty line-up gives an empty channel list.
        if (lineup == null) {
            throw new GetChannelFailedException("Could not get channels for provider " + providerConfiguration.getProviderId());
        }
        // Locale.ROOT keeps the logged count free of locale-specific digits.
        Logger.i(TAG, String.format(Locale.ROOT, "Got %d channels for provider %s",
                lineup.size(), providerConfiguration.getProviderName()));

        // Sized to the line-up, and the order of the line-up is kept.
        final List<Channel> channels = new ArrayList<>(lineup.size());
        for (Dtos.Channel channel : lineup) {
            // channelTifId is left null because these channels have not been published yet.
            channels.add(Channel.builder()
                    .inputId(inputId)
                    .channelNumber(channel.getNumber())
                    .channelName(channel.getName())
                    .build());
        }
        return channels;
    }
}
