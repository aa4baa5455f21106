/*
 * Holds the Support flag of a Wipe element; null means the child was absent, and it is then left
 * out when written.
 */
package com.velleno.cmd902lib.data.xml.ptz.cap;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "Wipe")
public class Wipe implements Serializable {

    @PropertyElement
    private Boolean Support;

    public void setSupport(Boolean support) {
        Support = support;
    }
    public Boolean getSupport() {
        return Support;
    }
}
