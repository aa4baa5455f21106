/*
 * Carries the optional Support flag of a TraverseLine element, null whenever the parsed XML lacked
 * a Support child.
 */
package com.velleno.cmd902lib.data.xml.device.push;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

@Xml(name = "TraverseLine")
public class TraverseLine {

    @PropertyElement(name = "Support")
    private Boolean support;

    public Boolean getSupport() {
        return support;
    }

    public void setSupport(Boolean support) {
        this.support = support;
    }
}
