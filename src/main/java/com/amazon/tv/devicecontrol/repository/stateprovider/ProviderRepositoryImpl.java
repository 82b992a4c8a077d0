/*
 * Passes state-provider DTOs through to a shared DataStoreRepository under the "stateprovider"
 * type, with the request id as the key for both save overloads and the single get.
 */
package com.amazon.tv.devicecontrol.repository.stateprovider;

import com.amazon.tv.devicecontrol.dualmode.dto.StateProviderDto;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.util.Pair;

import java.util.List;

public class ProviderRepositoryImpl implements ProviderRepository {
    private static final String DATA_STORE_TYPE = "stateprovider";

    DataStoreRepository<StateProviderDto> repository;

    /**
     * Raw-typed parameter assigned to a typed field; the caller must supply a store holding
     * StateProviderDto entries.
     */
    public ProviderRepositoryImpl(DataStoreRepository repository) {
        this.repository = repository;
    }

    @Override
    public void save(String requestId, StateProviderDto stateProviderDto) {
        repository.save(requestId, stateProviderDto, DATA_STORE_TYPE);
    }

    @Override
    public StateProviderDto get(String requestId) {
        return repository.get(requestId, DATA_STORE_TYPE);
    }

    @Override
    public List<Pair<String, StateProviderDto>> get() {
        // Lists every entry stored under the "stateprovider" type, whatever its request id.
        return repository.getListOfPairs(DATA_STORE_TYPE);
    }

    @Override
    public void save(String requestId, List<StateProviderDto> stateProviderDto) {
        // The list goes to the store's save under the same request id and type as a single DTO
        // would.
        repository.save(requestId, stateProviderDto, DATA_STORE_TYPE);
    }
}
