/*
 * Holds one optional support flag for up/down movement, null when the <Support> tag was absent.
 */
package com.velleno.cmd902lib.data.xml.ptz.cap;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "UpDown")
public class UpDown implements Serializable {
    @PropertyElement
    private Boolean Support;

    public void setSupport(Boolean support) {
        this.Support = support;
    }

    public Boolean getSupport() {
        return this.Support;
    }

}
