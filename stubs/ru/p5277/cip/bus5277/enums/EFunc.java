// Stand-in for the host's bus functions.
package ru.p5277.cip.bus5277.enums;

public enum EFunc {
    INFO, ADDR_SET, SETTINGS_READ, SETTINGS_WRITE, DATA_READ, EXEC
}
