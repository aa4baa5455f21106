/*
 * Holds a Cruise element's two optional values, a boolean Support and an integer Count, where null
 * means the element was absent.
 */
package com.velleno.cmd902lib.data.xml.ptz.cap;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "Cruise")
public class Cruise implements Serializable {
    public void setSupport(Boolean support){
        this.Support = support;
    }
    public Boolean getSupport(){
        return Support;
    }
    @PropertyElement
    private Boolean Support;
    public void setCount(Integer count){
        this.Count = count;
    }
    public Integer getCount(){
        return Count;
    }
    /**
     * An Integer rather than an int, so a missing Count stays null instead of becoming 0.
     */
    @PropertyElement
    private Integer Count;

}
