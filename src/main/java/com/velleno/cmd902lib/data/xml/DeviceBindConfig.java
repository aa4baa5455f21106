/*
 * Maps a DeviceBindConfig XML element for Tik-XML, whose SCode child text fills the public field
 * directly without accessors.
 */
package com.velleno.cmd902lib.data.xml;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

@Xml(name = "DeviceBindConfig")
public class DeviceBindConfig {
    @PropertyElement
    public String SCode;

    @Override
    public String toString() {
        return "DeviceBindConfig{" +
                ", SCode='" + SCode + '\'' +
                '}';
    }
}
