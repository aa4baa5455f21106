/*
 * Holds the nullable Boolean read from a DigitZoom element's Support child, which is null when
 * that child is absent. The type adapter reaches it only through setSupport and getSupport, and
 * the class is Serializable.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "DigitZoom")
public class DeviceFunctionListAppUIDigitZoom implements Serializable {
    @PropertyElement
    private Boolean Support;

    public DeviceFunctionListAppUIDigitZoom() {
    }

    @Override
    public String toString() {
        return "DeviceFunctionListAppUIDigitZoom{" +
                "Support=" + Support +
                '}';
    }

    public void setSupport(Boolean support) {
        this.Support = support;
    }

    public Boolean getSupport() {
        return this.Support;
    }
}
