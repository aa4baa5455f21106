/*
 * Holds one nullable Support flag bound to the Support child of a LightCapability element. A null
 * value means that child was absent.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

@Xml(name = "LightCapability")
public class DeviceFunctionListLightCapability {
    @PropertyElement
    private Boolean Support;

    public Boolean getSupport() {
        return Support;
    }

    public void setSupport(Boolean support) {
        Support = support;
    }
}
