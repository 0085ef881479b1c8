// Stand-in for the host's raw packet body.
package ru.p5277.cip.bus5277;

import java.util.Arrays;

public class BodyRaw {
    private final byte[] data;
    private int pos;

    public BodyRaw(byte[] _data, int _offset, int _length) {
	data = Arrays.copyOfRange(_data, _offset, _offset + _length);
    }

    public int getByte() {
	return data[pos++] & 0xFF;
    }

    public int getPerc() {
	return getByte();
    }

    public byte[] getData() {
	return data;
    }
}
