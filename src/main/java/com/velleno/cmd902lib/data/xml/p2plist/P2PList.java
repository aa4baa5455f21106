/*
 * Holds the repeated <P2P> children of <P2PList>; after reading, the list stays null rather than
 * empty when no such child was present.
 */
package com.velleno.cmd902lib.data.xml.p2plist;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;
import java.util.List;

/**
 * /Network/P2PV2: the P2P services of the device.
 */
@Xml(name = "P2PList")
public class P2PList implements Serializable {
    @Element(name = "P2P")
    private List<P2PListP2P> p2P;

    public List<P2PListP2P> getP2P() {
        return p2P;
    }

    public void setP2P(List<P2PListP2P> p2P) {
        this.p2P = p2P;
    }
}
