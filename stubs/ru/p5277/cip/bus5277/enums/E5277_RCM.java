// Stand-in for the host's control modes of the door module.
package ru.p5277.cip.bus5277.enums;

import c5277_interfaces.enums.ELang;
import java.util.HashMap;

public enum E5277_RCM {
    STANDALONE("Автономный", "Standalone"),
    NETWORK("Сетевой", "Network"),
    MIXED("Смешанный", "Mixed");

    private final String ru, en;

    E5277_RCM(String _ru, String _en) {
	ru = _ru;
	en = _en;
    }

    public static HashMap<Integer, String> fill(ELang _lang) {
	HashMap<Integer, String> result = new HashMap<>();
	for (E5277_RCM rcm : values()) {
	    result.put(rcm.ordinal(), ELang.RU == _lang ? rcm.ru : rcm.en);
	}
	return result;
    }
}
