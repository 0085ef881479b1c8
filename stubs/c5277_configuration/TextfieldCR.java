// Stand-in for the host's text field configuration record.
package c5277_configuration;

public class TextfieldCR extends ConfigurationRecord {
    public TextfieldCR(int _id, String _name, String _value, String _regex) {
	super(_id, _name, _value);
    }
}
