/*
 * Holds the nullable Support flag bound to the Support child of a GasDetection element. A null
 * value records that the child was absent, which is different from false.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "GasDetection")
public class DeviceFunctionListGasDetection implements Serializable {
    @PropertyElement
    private Boolean Support;

    public void setSupport(Boolean Support) {
        this.Support = Support;
    }

    public Boolean getSupport() {
        return Support;
    }
}
