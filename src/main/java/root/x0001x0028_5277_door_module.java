package root;

import c5277_configuration.ChoiceboxCR;
import c5277_configuration.ConfigurationRecord;
import c5277_configuration.TextfieldCR;

import c5277_interfaces.DeviceStorage;
import c5277_interfaces.LogHandler;
import c5277_interfaces.enums.ECommandType;
import c5277_interfaces.enums.ELang;
import c5277_interfaces.enums.ELogType;
import c5277_interfaces.enums.EMeasureType;
import c5277_interfaces.enums.EProcResult;
import c5277_interfaces.events.Event;

import java.util.HashMap;

import ru.p5277.cip.bus5277.BodyInfo;
import ru.p5277.cip.bus5277.BodyRaw;
import ru.p5277.cip.bus5277.BodySettingsRead;
import ru.p5277.cip.bus5277.BodySettingsWrite;
import ru.p5277.cip.bus5277.Bus5277DeviceInstance;
import ru.p5277.cip.bus5277.Bus5277Packet;
import ru.p5277.cip.bus5277.enums.E5277_RCM;
import ru.p5277.cip.bus5277.enums.ECRName;
import ru.p5277.cip.bus5277.enums.EFunc;
import ru.p5277.cip.bus5277.enums.EResp;

/**
 * Реализация модуля управления зонами доступа
 */
public class x0001x0028_5277_door_module extends Bus5277DeviceInstance {

    public x0001x0028_5277_door_module (LogHandler _log, DeviceStorage _storage, long _timeDelta) {
	super(_log, _storage, _timeDelta, 3);
    }
    
    /**
     * Парсер данных
     * @param _timestamp - 64-битная метка времени
     * @param _data - массив данных произвольной длины
     * @param _measures - куда поместить значения каналов измерения
     * @param _isEvent - true - данные события, false - опрашиваемые данные
     */
    @Override 
    protected void dataParser(long _timestamp, byte[] _data, HashMap<Integer, Object> _measures, boolean _isEvent) {
	
	// Разбираются только опрашиваемые данные
	if (!_isEvent) {
	    // The polled body is read as three consecutive bytes: relay states, digital input states,
	    // light power. Event data is ignored, so no measures are produced for events.
	    BodyRaw br = new BodyRaw(_data, 0, _data.length);
	    int relayStates = br.getByte();
	    int dinStates = br.getByte();
	    int lightPower = br.getByte();
	    
	    // Выходы управления доступом (номер канала в старшем байте идентификатора)
	    _measures.put(0x1000000 | EMeasureType.CNTR_PORT.getId(), 0 != (relayStates & 1));
	    _measures.put(0x2000000 | EMeasureType.CNTR_PORT.getId(), 0 != (relayStates & 2));
	    _measures.put(0x3000000 | EMeasureType.CNTR_PORT.getId(), 0 != (relayStates & 4));
	    _measures.put(0x4000000 | EMeasureType.CNTR_PORT.getId(), 0 != (relayStates & 8));

	    // Дискретные входы 1 - 8
	    _measures.put(0x1000000 | EMeasureType.DATA_PORT.getId(), 0 != (dinStates & 1));
	    _measures.put(0x2000000 | EMeasureType.DATA_PORT.getId(), 0 != (dinStates & 2));
	    _measures.put(0x3000000 | EMeasureType.DATA_PORT.getId(), 0 != (dinStates & 4));
	    _measures.put(0x4000000 | EMeasureType.DATA_PORT.getId(), 0 != (dinStates & 8));
	    _measures.put(0x5000000 | EMeasureType.DATA_PORT.getId(), 0 != (dinStates & 16));
	    _measures.put(0x6000000 | EMeasureType.DATA_PORT.getId(), 0 != (dinStates & 32));
	    _measures.put(0x7000000 | EMeasureType.DATA_PORT.getId(), 0 != (dinStates & 64));
	    _measures.put(0x8000000 | EMeasureType.DATA_PORT.getId(), 0 != (dinStates & 128));
	    
	    // The light power byte is stored as is under channel 1, with no scaling.
	    _measures.put(0x1000000 | EMeasureType.BRIGHT.getId(), lightPower);
	}
    }

    @Override
    protected EProcResult inquireRs485(HashMap <Integer, Object> _measures, HashMap <Integer, Event> _events) {
	return EProcResult.UNSUPPORTED;
    }

    
    
    /**
     * Выполнить команду
     * @param _command команда
     * @param _channelNum номер канала
     * @param _param параметр команды, если применимо
     * @return код результата
     */
    @Override 
    public EProcResult exec(ECommandType _command, int _channelNum, byte[] _param) {
	// Channel 3 is the lighting channel and also accepts the power commands; every other channel
	// number gets only the on/off, switch and timer set. Both branches pass 4 to the inherited
	// exec.
	if (3 == _channelNum) { // Освещение
	    return exec(_command, _channelNum, _param, 4,
		    new ECommandType[]{ECommandType.TURN_OFF, ECommandType.TURN_ON, ECommandType.SWITCH, 
			ECommandType.INC_POWER, ECommandType.DEC_POWER, ECommandType.SET_POWER, ECommandType.SET_TIMER});
	} else { // Управление доступом
	    return exec(_command, _channelNum, _param, 4,
		    new ECommandType[]{ECommandType.TURN_OFF, ECommandType.TURN_ON, ECommandType.SWITCH, ECommandType.SET_TIMER});
	}
    }    

    
    
    /**
     * Получить параметры конфигурации
     * @param _records хранилище записей конфигурации
     * @param _uidAddressing адресация с использованием идентификатора
     * @param _lang Идентификатор языка
     * @return код результата
     */
    @Override
    public EProcResult getConfiguration(HashMap <Integer, ConfigurationRecord> _records, boolean _uidAddressing, ELang _lang) {
	EProcResult result = EProcResult.INVALID_DATA;
	try {
	    // The INFO reply must succeed before the settings are read, because the bus address shown
	    // in record 0 comes from that reply. Any response other than OK or NO_ANSWER leaves the
	    // result as INVALID_DATA.
	    Bus5277Packet respB5p = (Bus5277Packet)iface.communicate(new Bus5277Packet(EFunc.INFO, addr.intValue()),
		    36, 20, false);
	    if (EResp.OK == respB5p.getResp()) {
		// Сведения об устройстве, в т.ч. адрес на шине
		BodyInfo bi = new BodyInfo(((BodyRaw)respB5p.getBody()).getData(), 0);

		respB5p = (Bus5277Packet)iface.communicate(new Bus5277Packet(EFunc.SETTINGS_READ, 
			addr.intValue(), new BodySettingsRead(0, 2)), 6, 20, false);
		if (EResp.OK == respB5p.getResp()) {
		    BodyRaw br = (BodyRaw)respB5p.getBody();
		    // Only the low three bits of the first settings byte hold the control mode id. For
		    // example, 0x0D yields 5.
		    int rcmId = br.getByte() & 0b00000111;
		    int lightPower = br.getPerc();
		    
		    _records.put(0, new TextfieldCR(0, ECRName.ADDRESS.getText(_lang),
			    Integer.toString(bi.getBusAddr()), "\\d"));
		    _records.put(1, new ChoiceboxCR(1, ECRName.CONTROL_MODE.getText(_lang),
			    Integer.toString(rcmId), E5277_RCM.fill(_lang)));
		    _records.put(2, new TextfieldCR(2, ECRName.LIGHT_DEFAULT_POWER.getText(_lang),
			    Integer.toString(lightPower), "(^100)|(^[1-9][0-9]?)"));
		    result = EProcResult.OK;
		} else if (EResp.NO_ANSWER == respB5p.getResp()) {
		    result = EProcResult.TIMEOUT;
		}
	    } else if (EResp.NO_ANSWER == respB5p.getResp()) {
		result = EProcResult.TIMEOUT;
	    }
	} catch (Exception ex) {
	    log(ELogType.ERR, ex);
	    result = EProcResult.FAULT;
	}
	return result;
    }

    /**
     * Установить параметры конфигурации
     * @param _records хранилище записей конфигурации
     * @param _uidAddressing адресация с использованием идентификатора
     * @param _lang Идентификатор языка
     * @return код результата
     */
    @Override
    public EProcResult setConfiguration(HashMap <Integer, ConfigurationRecord> _records, boolean _uidAddressing, ELang _lang) {
	EProcResult result = EProcResult.INVALID_DATA;
	try {
	    // Record 0 must hold a number. A missing record or a non-numeric value throws, which is
	    // reported as FAULT.
	    int newAddr = Integer.parseInt(_records.get(0).getValue());
	    // The address is changed only when it differs from the current one. Once the device takes
	    // it, addr becomes the new address, so the settings write below and every later call go
	    // there.
	    if (newAddr != addr.intValue()) {
		result = EProcResult.INVALID_DATA;
		// The new address is sent as a single byte, so only values from 0 to 255 keep their
		// meaning; larger values are truncated.
		BodyRaw body = new BodyRaw(new byte[]{(byte)newAddr}, 0, 1);
		Bus5277Packet respB5p = (Bus5277Packet)iface.communicate(new Bus5277Packet
		    (EFunc.ADDR_SET, addr.intValue(), body), 4, 20, false);
		if (EResp.NO_ANSWER == respB5p.getResp()) {
		    return EProcResult.TIMEOUT;
		} else if (EResp.OK != respB5p.getResp()) {
		    return result;
		}
		addr = newAddr;
	    }
	    BodySettingsWrite bsw = new BodySettingsWrite(0, 2);
	    // Records 1 and 2 are written in the same order and at the same offset and length (0, 2)
	    // as the settings read in getConfiguration, so that a read followed by a write
	    // round-trips.
	    bsw.putByte(_records.get(1).getValue());
	    bsw.putByte(_records.get(2).getValue());
	    Bus5277Packet respB5p = (Bus5277Packet)iface.communicate(new Bus5277Packet(EFunc.SETTINGS_WRITE, 
		    addr.intValue(), bsw), 4, 20, false);
	    if (EResp.OK == respB5p.getResp()) {
		result = EProcResult.OK;
	    } else if (EResp.NO_ANSWER == respB5p.getResp()) {
		result = EProcResult.TIMEOUT;
	    }
	} catch (Exception ex) {
	    log(ELogType.ERR, ex);
	    result = EProcResult.FAULT;
	}
	return result;
    }

}
