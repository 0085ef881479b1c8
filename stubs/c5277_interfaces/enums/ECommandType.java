// Stand-in for the host's command types.
package c5277_interfaces.enums;

public enum ECommandType {
    TURN_OFF, TURN_ON, SWITCH, INC_POWER, DEC_POWER, SET_POWER, SET_TIMER
}
