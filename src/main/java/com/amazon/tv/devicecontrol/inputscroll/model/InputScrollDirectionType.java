/*
 * Lists four scroll directions plus UNIDIRECTIONAL for input scroll configurations.
 */
package com.amazon.tv.devicecontrol.inputscroll.model;

public enum InputScrollDirectionType {
    UP,
    DOWN,
    LEFT,
    RIGHT,
    UNIDIRECTIONAL
}
