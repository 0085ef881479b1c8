// Stand-in for the host's base class of a device module on the RS-485 bus.
package ru.p5277.cip.bus5277;

import c5277_configuration.ConfigurationRecord;
import c5277_interfaces.DeviceStorage;
import c5277_interfaces.LogHandler;
import c5277_interfaces.enums.ECommandType;
import c5277_interfaces.enums.ELang;
import c5277_interfaces.enums.ELogType;
import c5277_interfaces.enums.EProcResult;
import c5277_interfaces.events.Event;
import java.util.Arrays;
import java.util.HashMap;
import ru.p5277.cip.bus5277.enums.EFunc;
import ru.p5277.cip.bus5277.enums.EResp;

public abstract class Bus5277DeviceInstance {
    public Bus5277Interface iface;
    public Integer addr;
    private final LogHandler logHandler;
    private final long timeDelta;
    private final int dataSize;

    public Bus5277DeviceInstance(LogHandler _log, DeviceStorage _storage, long _timeDelta, int _dataSize) {
	logHandler = _log;
	timeDelta = _timeDelta;
	dataSize = _dataSize;
    }

    protected abstract void dataParser(long _timestamp, byte[] _data, HashMap<Integer, Object> _measures, boolean _isEvent);
    protected abstract EProcResult inquireRs485(HashMap<Integer, Object> _measures, HashMap<Integer, Event> _events);
    public abstract EProcResult exec(ECommandType _command, int _channelNum, byte[] _param);
    public abstract EProcResult getConfiguration(HashMap<Integer, ConfigurationRecord> _records, boolean _uidAddressing, ELang _lang);
    public abstract EProcResult setConfiguration(HashMap<Integer, ConfigurationRecord> _records, boolean _uidAddressing, ELang _lang);

    public EProcResult inquire(HashMap<Integer, Object> _measures, HashMap<Integer, Event> _events) {
	EProcResult result = inquireRs485(_measures, _events);
	if (EProcResult.UNSUPPORTED != result) {
	    return result;
	}
	Bus5277Packet resp = (Bus5277Packet)iface.communicate(new Bus5277Packet(EFunc.DATA_READ, addr), dataSize, 20, false);
	if (EResp.OK == resp.getResp()) {
	    dataParser(System.currentTimeMillis() + timeDelta, ((BodyRaw)resp.getBody()).getData(), _measures, false);
	}
	return result(resp);
    }

    protected EProcResult exec(ECommandType _command, int _channelNum, byte[] _param, int _channelsQnt, ECommandType[] _supported) {
	if (!Arrays.asList(_supported).contains(_command)) {
	    return EProcResult.UNSUPPORTED;
	}
	if (_channelNum < 1 || _channelNum > _channelsQnt) {
	    return EProcResult.INVALID_DATA;
	}
	byte[] data = new byte[2 + _param.length];
	data[0] = (byte)_channelNum;
	data[1] = (byte)_command.ordinal();
	System.arraycopy(_param, 0, data, 2, _param.length);
	return result((Bus5277Packet)iface.communicate(new Bus5277Packet(EFunc.EXEC, addr, new BodyRaw(data, 0, data.length)), 4, 20, false));
    }

    private static EProcResult result(Bus5277Packet _resp) {
	return EResp.OK == _resp.getResp() ? EProcResult.OK
		: EResp.NO_ANSWER == _resp.getResp() ? EProcResult.TIMEOUT : EProcResult.INVALID_DATA;
    }

    protected void log(ELogType _type, Exception _ex) {
	logHandler.log(_type, _ex);
    }
}
