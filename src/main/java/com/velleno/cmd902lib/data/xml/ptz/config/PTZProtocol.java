/*
 * Holds the name of one PTZ protocol as a nullable String, read from and written to the
 * ProtocolName child by PTZProtocol$$TypeAdapter.
 */
package com.velleno.cmd902lib.data.xml.ptz.config;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "PTZProtocol")
public class PTZProtocol implements Serializable {
    @PropertyElement
    private String ProtocolName;

    public void setProtocolName(String protocolName) {
        ProtocolName = protocolName;
    }

    public String getProtocolName() {
        return ProtocolName;
    }
}
