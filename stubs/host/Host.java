// Stand-in for the host program: loads the module on the bus stand-in and runs commands from standard input.
package host;

import c5277_configuration.ConfigurationRecord;
import c5277_configuration.TextfieldCR;
import c5277_interfaces.DeviceStorage;
import c5277_interfaces.enums.ECommandType;
import c5277_interfaces.enums.ELang;
import c5277_interfaces.enums.EMeasureType;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import root.x0001x0028_5277_door_module;

public class Host {
    public static void main(String[] _args) throws Exception {
	DoorModuleDevice device = new DoorModuleDevice();
	x0001x0028_5277_door_module module = new x0001x0028_5277_door_module(
		(_type, _ex) -> System.out.println(_type + ": " + _ex), new DeviceStorage() {}, 0);
	module.iface = device;
	module.addr = 1;
	BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
	for (String line; null != (line = in.readLine());) {
	    String[] w = line.trim().split("\\s+");
	    try {
		HashMap<Integer, ConfigurationRecord> records = new HashMap<>();
		switch (w[0]) {
		    case "poll":
			HashMap<Integer, Object> measures = new HashMap<>();
			System.out.println(module.inquire(measures, new HashMap<>()));
			for (EMeasureType type : EMeasureType.values()) {
			    for (int ch = 1; ch < 256; ch++) {
				if (measures.containsKey(ch << 24 | type.getId())) {
				    System.out.println(type + " " + ch + " " + measures.get(ch << 24 | type.getId()));
				}
			    }
			}
			break;
		    case "exec":
			System.out.println(module.exec(ECommandType.valueOf(w[1]), Integer.parseInt(w[2]),
				w.length > 3 ? new byte[]{(byte)Integer.parseInt(w[3])} : new byte[0]));
			break;
		    case "get":
			System.out.println(module.getConfiguration(records, false, ELang.valueOf(w.length > 1 ? w[1] : "EN")));
			for (ConfigurationRecord r : records.values()) {
			    System.out.println(r.id + " " + r.name + ": " + r.getValue());
			}
			break;
		    case "set":
			for (int i = 0; i < 3; i++) {
			    records.put(i, new TextfieldCR(i, null, w[i + 1], null));
			}
			System.out.println(module.setConfiguration(records, false, ELang.EN));
			break;
		    case "din": device.inputs = Integer.parseInt(w[1]); break;
		    default: System.out.println("unknown command: " + line);
		}
	    } catch (Exception ex) {
		System.out.println("error: " + ex);
	    }
	}
    }
}
