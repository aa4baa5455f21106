/*
 * Holds one optional boolean, Support, which is read from and written to the Extend element's
 * Support child; null means the child was absent.
 */
package com.velleno.cmd902lib.data.xml.ptz.cap;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "Extend")
public class Extend implements Serializable {
    public void setSupport(Boolean support){
        this.Support = support;
    }
    public Boolean getSupport(){
        return Support;
    }
    @PropertyElement
    private Boolean Support;

}
