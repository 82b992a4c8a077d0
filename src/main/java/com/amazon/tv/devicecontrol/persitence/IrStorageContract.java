package com.amazon.tv.devicecontrol.persitence;

import com.amazon.tv.devicecontrol.commons.Definitions;
import com.amazon.tv.devicecontrol.commons.Dtos;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Storage for IR device profiles and their codes.
 */
public interface IrStorageContract {

    /**
     * Add new IR profile into storage
     * @param profile to be added
     */
    long add(Dtos.IrDeviceProfile profile);

    /**
     * Add all IR profile into storage
     * @param deviceIrProfiles to be added
     */
    boolean addAll(List<Dtos.IrDeviceProfile> deviceIrProfiles);

    Dtos.IrDeviceProfile get(Long id);

    Dtos.IrCode  getCode(Long id, Definitions.DeviceFunction function);

    List<Dtos.IrCode> getCodes(Long id);

    Collection<Definitions.DeviceFunction> getCodeSetFunctions(Long id);

    /**
     * The first argument is a fourcc, not a profile id, even though it shares the Long type with
     * getCodes(Long id).
     */
    List<Dtos.IrCode> getCodes(Long fourcc, Set<Definitions.DeviceFunction> functions);

    int removeAll();

    int remove(Long id);
}
