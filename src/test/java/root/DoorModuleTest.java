/*
 * Checks x0001x0028_5277_door_module against DoorModuleDevice, an in-memory bus that answers only
 * at its own address and returns NO_ANSWER for any other. That address is 1 until an ADDR_SET
 * changes it. JUnit builds a new test object for each test method, so every test starts with a
 * fresh device and a module at address 1. Measures are keyed by the channel number shifted into
 * the top byte, ORed with the measure type id.
 */
package root;

import static org.junit.Assert.assertEquals;

import c5277_configuration.ConfigurationRecord;
import c5277_configuration.TextfieldCR;
import c5277_interfaces.enums.ECommandType;
import c5277_interfaces.enums.ELang;
import c5277_interfaces.enums.EMeasureType;
import c5277_interfaces.enums.EProcResult;
import host.DoorModuleDevice;
import java.util.HashMap;
import org.junit.Test;

public class DoorModuleTest {
    private final DoorModuleDevice device = new DoorModuleDevice();
    private final x0001x0028_5277_door_module module = moduleAt(1);

    /**
     * The log handler drops every record and storage is null. The bus and the address go straight
     * into the public fields, so an address other than the device's leaves every request
     * unanswered.
     */
    private x0001x0028_5277_door_module moduleAt(int _addr) {
	x0001x0028_5277_door_module result = new x0001x0028_5277_door_module((_type, _ex) -> {}, null, 0);
	result.iface = device;
	result.addr = _addr;
	return result;
    }

    private HashMap<Integer, ConfigurationRecord> records(String... _values) {
	HashMap<Integer, ConfigurationRecord> result = new HashMap<>();
	for (int i = 0; i < _values.length; i++) {
	    result.put(i, new TextfieldCR(i, null, _values[i], null));
	}
	return result;
    }

    @Test
    public void commandsReachTheDeviceAndPollingGivesMeasures() {
	assertEquals(EProcResult.OK, module.exec(ECommandType.TURN_ON, 1, new byte[0]));
	assertEquals(EProcResult.OK, module.exec(ECommandType.SWITCH, 4, new byte[0]));
	assertEquals(EProcResult.OK, module.exec(ECommandType.SET_POWER, 3, new byte[]{70}));
	// After the commands above, the device's relay bits are 0b1001: channel 1 was turned on and
	// channel 4 toggled on. The asserts therefore expect port channels 1 and 4 true and channel 2
	// false. Inputs 0b10000001 set bits 0 and 7, so data channels 1 and 8 are expected true.
	device.inputs = 0b10000001;
	HashMap<Integer, Object> measures = new HashMap<>();
	assertEquals(EProcResult.OK, module.inquire(measures, new HashMap<>()));
	int port = EMeasureType.CNTR_PORT.getId(), din = EMeasureType.DATA_PORT.getId();
	assertEquals(true, measures.get(0x1000000 | port));
	assertEquals(false, measures.get(0x2000000 | port));
	assertEquals(true, measures.get(0x4000000 | port));
	assertEquals(true, measures.get(0x1000000 | din));
	assertEquals(false, measures.get(0x2000000 | din));
	assertEquals(true, measures.get(0x8000000 | din));
	assertEquals(70, measures.get(0x1000000 | EMeasureType.BRIGHT.getId()));
    }

    @Test
    public void powerCommandsOnlyOnLightingAndChannelsOneToFour() {
	assertEquals(EProcResult.UNSUPPORTED, module.exec(ECommandType.SET_POWER, 1, new byte[]{70}));
	assertEquals(EProcResult.INVALID_DATA, module.exec(ECommandType.TURN_ON, 5, new byte[0]));
    }

    @Test
    public void setWithNewAddressThenGetGivesTheValuesBack() {
	assertEquals(EProcResult.OK, module.setConfiguration(records("7", "2", "80"), false, ELang.EN));
	HashMap<Integer, ConfigurationRecord> read = new HashMap<>();
	// This read passes only if the module now sends to address 7, because the device moved there
	// and answers nowhere else. The values are read back with RU even though they were written
	// with EN.
	assertEquals(EProcResult.OK, module.getConfiguration(read, false, ELang.RU));
	assertEquals("7", read.get(0).getValue());
	assertEquals("2", read.get(1).getValue());
	assertEquals("80", read.get(2).getValue());
    }

    @Test
    public void nonNumericAddressIsAFault() {
	assertEquals(EProcResult.FAULT, module.setConfiguration(records("abc", "1", "1"), false, ELang.EN));
    }

    @Test
    public void moduleAtAnAddressWithNoDeviceTimesOut() {
	x0001x0028_5277_door_module absent = moduleAt(9);
	assertEquals(EProcResult.TIMEOUT, absent.getConfiguration(new HashMap<>(), false, ELang.EN));
	assertEquals(EProcResult.TIMEOUT, absent.setConfiguration(records("9", "1", "1"), false, ELang.EN));
	assertEquals(EProcResult.TIMEOUT, absent.setConfiguration(records("3", "1", "1"), false, ELang.EN));
    }
}
