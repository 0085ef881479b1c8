// Stand-in for the host's settings read request body.
package ru.p5277.cip.bus5277;

public class BodySettingsRead {
    public final int offset, length;

    public BodySettingsRead(int _offset, int _length) {
	offset = _offset;
	length = _length;
    }
}
