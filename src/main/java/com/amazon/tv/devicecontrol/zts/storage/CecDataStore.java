package com.amazon.tv.devicecontrol.zts.storage;

import com.amazon.tv.devicecontrol.commons.Dtos;

import java.util.Collection;

public interface CecDataStore {

    /**
     * Stores the raw EDID data for later retrieval
     */
    void putRawEdid(String rawEdid);

    /**
     * Retrieve the latest stored raw EDID data
     */
    String getRawEdid();

    /**
     * Stores a {@link Dtos.CecData}
     *
     * @param cecData the data to store
     */
    void put(Dtos.CecData cecData);

    /**
     * @return All entries for which the data is still fresh enough
     */
    Collection<Dtos.CecData> getAll();

    /**
     * Returns only the fresh entries whose footprint has been marked with the given status.
     */
    Collection<Dtos.CecData> getAll(Status status);

    /**
     * Marks add up: a new status keeps any status set earlier for the same entry.
     */
    void markAs(final Dtos.CecDataFootprint footprint, final Status status);

    /**
     * @return the time the given entry was stored, or -1 if it is not stored
     */
    long getDiscoveryTimeOf(Dtos.CecData cecData);

    /**
     * Wipes the store clean of the raw EDID and any {@link Dtos.CecData} entries.
     */
    void clearEverything();

    enum Status {
        PROCESSED,
        UNSUPPORTED
    }
}
