// Stand-in for the host's log record types.
package c5277_interfaces.enums;

public enum ELogType {
    ERR
}
