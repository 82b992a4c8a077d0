/*
 * Lombok @Data bean with an id and a map from button name to a command list, with generated
 * accessors, equals and hashCode over both fields.
 */
package com.amazon.tv.devicecontrol.remoteblaster;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * One table of a table update: the table id and, for each button name, the commands the remote
 * sends. LuckyLActivityContainerSerializer writes the button map with the id beside it as "ID".
 */
@Data
public class LuckyLActivityContainer {
    private String id;

    private Map<String, List<LuckyLCommand>> buttonMap;
}
