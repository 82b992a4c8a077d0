/*
 * Contract for storing state-provider DTOs by request id, singly or as a list, and for reading
 * back every stored entry.
 */
package com.amazon.tv.devicecontrol.repository.stateprovider;

import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.util.Pair;

import java.util.List;

public interface ProviderRepository {
    void save(String requestId, StateProviderDto stateProviderDto);

    StateProviderDto get(String requestId);

    /**
     * Returns all stored entries as pairs of key and DTO, not just one request's entry.
     */
    List<Pair<String, StateProviderDto>> get();

    /**
     * Stores a whole list under one request id, unlike the single-DTO overload.
     */
    void save(String requestId, List<StateProviderDto> stateProviderDto);
}
