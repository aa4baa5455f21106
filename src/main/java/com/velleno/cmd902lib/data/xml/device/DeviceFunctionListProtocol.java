/*
 * Groups two optional nested protocol descriptions, P6SMessageV2 and P6SOperations. TikXml maps
 * each one to a child element of a Protocol element.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "Protocol")
public class DeviceFunctionListProtocol implements Serializable {

    @Element(name = "P6SMessageV2")
    private DeviceFunctionListProtocolP6SMessageV2 P6SMessageV2;

    public void setP6SMessageV2(DeviceFunctionListProtocolP6SMessageV2 P6SMessageV2) {
        this.P6SMessageV2 = P6SMessageV2;
    }

    public DeviceFunctionListProtocolP6SMessageV2 getP6SMessageV2() {
        return this.P6SMessageV2;
    }

    @Element(name = "P6SOperations")
    private DeviceFunctionListProtocolP6SOperations P6SOperations;

    public void setP6SOperations(DeviceFunctionListProtocolP6SOperations P6SOperations) {
        this.P6SOperations = P6SOperations;
    }

    public DeviceFunctionListProtocolP6SOperations getP6SOperations() {
        return this.P6SOperations;
    }


}
