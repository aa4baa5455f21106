/*
 * Binds the <Text>, <X>, <Y> and <Enable> children of an <OSD> element to a string, two integer
 * coordinates and a flag. Every field is a reference type, so null stands for a tag that was
 * absent.
 */
package com.velleno.cmd902lib.data.xml.osd;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * One text line of a MultiLineOSD.
 */
@Xml(name = "OSD")
public class OSDMulti implements Serializable {
    @PropertyElement(name = "Text")
    private String text;
    @PropertyElement(name = "X")
    private Integer x;
    @PropertyElement(name = "Y")
    private Integer y;
    /**
     * This is a boxed Boolean, so callers must check for null before unboxing it.
     */
    @PropertyElement(name = "Enable")
    private Boolean enable;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer getX() {
        return x;
    }

    public void setX(Integer x) {
        this.x = x;
    }

    public Integer getY() {
        return y;
    }

    public void setY(Integer y) {
        this.y = y;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }
}
