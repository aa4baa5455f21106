/*
 * Holds the nullable Config flag bound to the Config child of a FullDuplexTalkback element. A null
 * value means the child was absent, which is different from false.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "FullDuplexTalkback")
public class DeviceFunctionListFullDuplexTalkback implements Serializable {
    @PropertyElement
    private Boolean Config;

    public void setConfig(Boolean Config) {
        this.Config = Config;
    }

    public Boolean getConfig() {
        return Config;
    }
}
