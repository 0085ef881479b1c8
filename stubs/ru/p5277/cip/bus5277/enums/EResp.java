// Stand-in for the host's bus answer codes.
package ru.p5277.cip.bus5277.enums;

public enum EResp {
    OK, NO_ANSWER, ERROR
}
