// Stand-in for the host's measure types.
package c5277_interfaces.enums;

public enum EMeasureType {
    CNTR_PORT, DATA_PORT, BRIGHT;

    public int getId() {
	return ordinal() + 1;
    }
}
