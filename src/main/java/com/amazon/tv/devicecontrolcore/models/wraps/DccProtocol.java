/*
 * Lombok generates getters, value-based equals, hashCode and toString, a no-arg constructor and
 * one taking all ten fields in declaration order.
 */
package com.amazon.tv.devicecontrolcore.models.wraps;

import java.util.LinkedList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class DccProtocol {
    private String       id;
    private Integer      type;
    private String       name;
    private Long         submitSeparation;
    private Integer      priority;
    private Integer      commandLimit;
    private Long         codeSetId;
    private Integer      blastCount;
    private Integer      dutyCycle;
    /**
     * Starts empty, but the all-arguments constructor replaces it with whatever list is passed,
     * including null.
     */
    private List<String> functions = new LinkedList<>();
}
