// Stand-in for the host's choice box configuration record.
package c5277_configuration;

import java.util.Map;

public class ChoiceboxCR extends ConfigurationRecord {
    public ChoiceboxCR(int _id, String _name, String _value, Map<Integer, String> _items) {
	super(_id, _name, _value);
    }
}
