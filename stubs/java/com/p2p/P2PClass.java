// Stand-in for the P2P streaming engine com.p2p.P2PClass (native, not here): it runs no task, so there
// is nothing to pause or delete; the calls answer 0.
package com.p2p;

public class P2PClass {

    public P2PClass(String dir) {
    }

    public int P2Pdoxpause(byte[] url) {
        return 0;
    }

    public int P2Pdoxdel(byte[] url) {
        return 0;
    }
}
