/*
 * Declares two-way conversion between a persisted type T and DTO type K.
 */
package com.amazon.tv.devicecontrol.persitence;

public interface Persistable<T,K> {
    T convertFromDto(K dto);
    K convertToDto();
}
