/*
 * Holds one optional boolean, Support, for the Fan element that AuxControl keeps as one of its
 * nested children; null means Support was absent.
 */
package com.velleno.cmd902lib.data.xml.ptz.cap;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "Fan")
public class Fan implements Serializable {
    public void setSupport(Boolean support){
        this.Support = support;
    }
    public Boolean getSupport(){
        return Support;
    }
    @PropertyElement
    private Boolean Support;

}
