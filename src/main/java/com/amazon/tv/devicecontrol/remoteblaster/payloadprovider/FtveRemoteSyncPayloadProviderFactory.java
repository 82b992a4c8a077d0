/*
 * Builds the two kinds of remote-sync payload provider: a full-sync provider that covers all
 * activities, and a custom provider for one named IR code set. The resolver given at construction
 * is kept and passed into every full-sync provider this factory creates. Custom providers get only
 * the arguments of their own call.
 */
package com.amazon.tv.devicecontrol.remoteblaster.payloadprovider;

import com.amazon.tv.devicecontrol.activity.Activity;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.ir.ToggleBitRegister;
import com.amazon.tv.devicecontrol.persitence.IrStorageContract;
import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.RemoteButtonPressHandlerResolver;
import com.amazon.tv.devicecontrol.remoteblaster.keyinterceptor.RemoteKeyRelayedBlastRegistry;

import java.util.Collection;
import java.util.List;

public class FtveRemoteSyncPayloadProviderFactory implements RemoteSyncPayloadProviderFactory {
    /**
     * Shared by each full-sync provider created here; custom providers never receive it.
     */
    private final RemoteButtonPressHandlerResolver remoteButtonPressHandlerResolver;

    public FtveRemoteSyncPayloadProviderFactory(
            RemoteButtonPressHandlerResolver remoteButtonPressHandlerResolver) {
        this.remoteButtonPressHandlerResolver = remoteButtonPressHandlerResolver;
    }

    /**
     * Passes every argument on unchanged and adds the stored resolver as the last constructor
     * argument.
     */
    @Override
    public RemoteSyncPayloadProvider createFullSyncPayloadProvider(
            RemoteKeyRelayedBlastRegistry keyRelayedBlastRegistry,
            Collection<Activity> allActivities, boolean applyIrDataCollecting,
            boolean applyAliases, ToggleBitRegister toggleBitRegister,
            IrStorageContract irStorageContract) {
        return new ExtendedFullSyncPayloadProvider(keyRelayedBlastRegistry,
                allActivities,
                applyIrDataCollecting,
                applyAliases,
                toggleBitRegister,
                irStorageContract,
                remoteButtonPressHandlerResolver);
    }

    /**
     * Uses no state of the factory; the name, code set and button functions go straight into the
     * new provider.
     */
    @Override
    public RemoteSyncPayloadProvider createCustomPayloadProvider(String irCodeSetName,
            Dtos.IrCodeSet irCodeSet,
            List<Dtos.RemoteButtonFunction> buttonFunctions) {
        return new CustomSyncPayloadProvider(irCodeSetName, irCodeSet, buttonFunctions);
    }
}
