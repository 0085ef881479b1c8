// Stand-in for the host's configuration record.
package c5277_configuration;

public abstract class ConfigurationRecord {
    public final int id;
    public final String name;
    private final String value;

    protected ConfigurationRecord(int _id, String _name, String _value) {
	id = _id;
	name = _name;
	value = _value;
    }

    public String getValue() {
	return value;
    }
}
