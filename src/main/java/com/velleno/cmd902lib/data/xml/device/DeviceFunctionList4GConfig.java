/*
 * Holds the _4GConfig element's two fields, a nullable Boolean Support and a nullable Integer
 * UIVersion, each bound to a child tag of the same name; null means the tag was absent.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

@Xml(name = "_4GConfig")
public class DeviceFunctionList4GConfig {

    @PropertyElement
    private Boolean Support;
    @PropertyElement
    private Integer UIVersion;

    public Boolean getSupport() {
        return Support;
    }

    public void setSupport(Boolean support) {
        Support = support;
    }

    public Integer getUIVersion() {
        return UIVersion;
    }

    public void setUIVersion(Integer UIVersion) {
        this.UIVersion = UIVersion;
    }
}
