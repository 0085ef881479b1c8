// Stand-in for the host's device storage interface.
package c5277_interfaces;

public interface DeviceStorage {
}
