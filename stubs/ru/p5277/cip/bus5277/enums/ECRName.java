// Stand-in for the host's configuration record names.
package ru.p5277.cip.bus5277.enums;

import c5277_interfaces.enums.ELang;

public enum ECRName {
    ADDRESS("Адрес", "Bus address"),
    CONTROL_MODE("Режим управления", "Control mode"),
    LIGHT_DEFAULT_POWER("Яркость по умолчанию", "Default light power");

    private final String ru, en;

    ECRName(String _ru, String _en) {
	ru = _ru;
	en = _en;
    }

    public String getText(ELang _lang) {
	return ELang.RU == _lang ? ru : en;
    }
}
