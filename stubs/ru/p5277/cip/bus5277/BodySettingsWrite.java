// Stand-in for the host's settings write request body.
package ru.p5277.cip.bus5277;

public class BodySettingsWrite extends BodySettingsRead {
    public final byte[] data;
    private int pos;

    public BodySettingsWrite(int _offset, int _length) {
	super(_offset, _length);
	data = new byte[_length];
    }

    public void putByte(String _value) {
	data[pos++] = (byte)Integer.parseInt(_value);
    }
}
