// Stand-in for the host's bus packet: a request, or an answer with its EResp.
package ru.p5277.cip.bus5277;

import ru.p5277.cip.bus5277.enums.EFunc;
import ru.p5277.cip.bus5277.enums.EResp;

public class Bus5277Packet {
    public EFunc func;
    public int addr;
    private EResp resp;
    private Object body;

    public Bus5277Packet(EFunc _func, int _addr) {
	this(_func, _addr, null);
    }

    public Bus5277Packet(EFunc _func, int _addr, Object _body) {
	func = _func;
	addr = _addr;
	body = _body;
    }

    public Bus5277Packet(EResp _resp, Object _body) {
	resp = _resp;
	body = _body;
    }

    public EResp getResp() {
	return resp;
    }

    public Object getBody() {
	return body;
    }
}
