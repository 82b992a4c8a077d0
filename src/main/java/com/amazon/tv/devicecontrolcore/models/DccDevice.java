/*
 * Holds one device's settings as a mutable record: Lombok's @Data generates the accessors, equals
 * and hashCode from all fields, while toString prints only a chosen subset.
 */
package com.amazon.tv.devicecontrolcore.models;

import com.amazon.tv.devicecontrolcore.models.wraps.DccDelays;
import com.amazon.tv.devicecontrolcore.models.wraps.DccLearnedFunction;
import com.amazon.tv.devicecontrolcore.models.wraps.DccProtocol;

import java.util.LinkedList;
import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString(of = {"id", "type", "friendlyName", "dsn", "chrEndpointId", "isUsingHdmiCec", "brand", "isPowerToggle"})
public class DccDevice {
    private String id;
    // Wrapper types such as Integer and Boolean let a field hold null, unlike primitives.
    private Integer type;
    private String friendlyName;
    private String dsn;
    private String chrEndpointId;
    private Boolean isUsingHdmiCec;
    private String brand;
    private Boolean isPowerToggle;
    private DccDelays delays;
    private Boolean isInputScroll;
    private String dvrChannelNumber;
    private Boolean genericBrand;
    private String executeOnPowerOn;
    private Integer channelDigitsNumber;
    private Integer leadingZeros;
    // Each list field starts as an empty LinkedList, so a new object returns no null list until a
    // setter assigns one.
    private List<DccProtocol> protocols = new LinkedList<>();
    private List<String> functionsToConfirm = new LinkedList<>();
    private Boolean inputSwitchingEnabled;
    private List<String> inputScrollFunctions = new LinkedList<>();
    private Boolean neverPowerOff;
    private String onDemandRecipe;
    private String recipeOnStartUp;
    private Integer volumeIncrement;
    private Boolean neverPowerOn;
    private Long deviceProfileCloudId;
    private Boolean automaticPowerOn;
    private String channelNumberSeparator;
    private String channelChangeSeparation;
    private String confirmationFunction;
    private List<DccLearnedFunction> learnedFunctions = new LinkedList<>();
}
