/*
 * Holds the nullable Support flag of a P6SMessageV2 element, bound by TikXml to its <Support>
 * child.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "P6SMessageV2")
public class DeviceFunctionListProtocolP6SMessageV2 implements Serializable {

    @PropertyElement(name = "Support")
    private Boolean Support;

    public void setSupport(Boolean Support) {
        this.Support = Support;
    }

    public Boolean getSupport() {
        return this.Support;
    }


}
