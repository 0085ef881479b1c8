// Stand-in for the host's languages.
package c5277_interfaces.enums;

public enum ELang {
    RU, EN
}
