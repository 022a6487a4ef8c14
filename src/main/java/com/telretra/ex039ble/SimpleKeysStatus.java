/*
 * Lists four two-part on/off states as enum constants, one per combination.
 */
package com.telretra.ex039ble;

public enum SimpleKeysStatus {

    OFF_OFF,

    OFF_ON,

    ON_OFF,

    ON_ON;
}
