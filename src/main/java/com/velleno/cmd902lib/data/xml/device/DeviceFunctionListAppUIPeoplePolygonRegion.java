/*
 * Holds the nullable Boolean from a PeoplePolygonRegion element's Support child. Its same-package
 * adapter reads and writes the field directly.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

@Xml(name = "PeoplePolygonRegion")
public class DeviceFunctionListAppUIPeoplePolygonRegion {
    @PropertyElement
    Boolean Support;

    public Boolean getSupport() {
        return Support;
    }

    public void setSupport(Boolean support) {
        Support = support;
    }
}
