// Stand-in for the host's processing results.
package c5277_interfaces.enums;

public enum EProcResult {
    OK, INVALID_DATA, UNSUPPORTED, TIMEOUT, FAULT
}
