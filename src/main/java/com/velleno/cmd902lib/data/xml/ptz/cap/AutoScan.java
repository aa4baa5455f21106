/*
 * Wraps one nullable Support flag that maps to a Support child of an AutoScan element; null means
 * the child was absent.
 */
package com.velleno.cmd902lib.data.xml.ptz.cap;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "AutoScan")
public class AutoScan implements Serializable {

    @PropertyElement(name = "Support")
    private Boolean Support;

    public void setSupport(Boolean support) {
        Support = support;
    }
    public Boolean getSupport() {
        return Support;
    }

}
