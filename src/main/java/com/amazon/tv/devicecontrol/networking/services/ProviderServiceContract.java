package com.amazon.tv.devicecontrol.networking.services;

import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.lineups.dto.ProviderLocation;

import java.util.List;

/**
 * Interface to handle the web service calls to the provider service.
 */
public interface ProviderServiceContract {
    /**
     * Providers come back as CableMso DTOs, the same type returned by
     * IrServiceContract.getCableMsosForZip.
     */
    List<Dtos.CableMso> getProviders(ProviderLocation location);
}
