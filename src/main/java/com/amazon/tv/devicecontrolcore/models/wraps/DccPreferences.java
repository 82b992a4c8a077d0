/*
 * Groups preference values behind Lombok-generated getters, with equals, hashCode and toString
 * built from every field; no setters or constructors are declared here.
 */
package com.amazon.tv.devicecontrolcore.models.wraps;

import java.util.LinkedList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class DccPreferences {
    private String  cableMso;
    private Boolean blastActivateCommands;
    private Boolean powerOnInput;
    private String  marketplaceId;
    private Boolean isDeviceControlEnabled;
    private String  cableProviderId;
    private String  customerAssociationId;
    private Long    delayBetweenDevicesStartMillis;
    private String  cableProvider;
    private Boolean remoteIrSource;
    private Long    defaultDelayBetweenDevicesStartMillis;
    private String  cableZip;
    /**
     * Only non-null default; the boxed Boolean and Long fields start null, so unboxing their
     * getter results can throw.
     */
    private List<String> rawEdid          = new LinkedList<>();
    private String       language;
}
