// Stand-in for the RS-485 bus with one door module on it.
package host;

import c5277_interfaces.enums.ECommandType;
import java.util.Arrays;
import ru.p5277.cip.bus5277.BodyRaw;
import ru.p5277.cip.bus5277.BodySettingsRead;
import ru.p5277.cip.bus5277.BodySettingsWrite;
import ru.p5277.cip.bus5277.Bus5277Interface;
import ru.p5277.cip.bus5277.Bus5277Packet;
import ru.p5277.cip.bus5277.enums.EResp;

public class DoorModuleDevice implements Bus5277Interface {
    public int inputs;
    private int addr = 1, relays, power;
    private final byte[] settings = {1, 50};

    @Override
    public Object communicate(Bus5277Packet _packet, int _respSize, int _timeout, boolean _flag) {
	if (_packet.addr != addr) {
	    return new Bus5277Packet(EResp.NO_ANSWER, null);
	}
	byte[] answer = new byte[0];
	try {
	    switch (_packet.func) {
		case INFO: answer = new byte[]{(byte)addr}; break;
		case ADDR_SET: addr = ((BodyRaw)_packet.getBody()).getByte(); break;
		case SETTINGS_READ:
		    BodySettingsRead bsr = (BodySettingsRead)_packet.getBody();
		    answer = Arrays.copyOfRange(settings, bsr.offset, bsr.offset + bsr.length);
		    break;
		case SETTINGS_WRITE:
		    BodySettingsWrite bsw = (BodySettingsWrite)_packet.getBody();
		    System.arraycopy(bsw.data, 0, settings, bsw.offset, bsw.length);
		    break;
		case DATA_READ: answer = new byte[]{(byte)relays, (byte)inputs, (byte)power}; break;
		case EXEC: exec((BodyRaw)_packet.getBody()); break;
	    }
	} catch (RuntimeException ex) {
	    return new Bus5277Packet(EResp.ERROR, null);
	}
	return new Bus5277Packet(EResp.OK, new BodyRaw(answer, 0, answer.length));
    }

    private void exec(BodyRaw _body) {
	int bit = 1 << (_body.getByte() - 1);
	switch (ECommandType.values()[_body.getByte()]) {
	    case TURN_ON: case SET_TIMER: relays |= bit; break;
	    case TURN_OFF: relays &= ~bit; break;
	    case SWITCH: relays ^= bit; break;
	    case SET_POWER: power = _body.getByte(); break;
	    case INC_POWER: power = Math.min(100, power + 10); break;
	    case DEC_POWER: power = Math.max(0, power - 10); break;
	}
    }
}
