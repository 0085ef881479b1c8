// Stand-in for the host's device event.
package c5277_interfaces.events;

public class Event {
}
