/*
 * Model for the <CryDetect> element: one nullable Boolean, support, that stays null when the XML
 * has no <support> child.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "CryDetect")
public class AiCapSmartDetectCryDetect implements Serializable
{
    @PropertyElement
    Boolean support;

    public Boolean getSupport()
    {
        return support;
    }

    public void setSupport(Boolean support)
    {
        this.support = support;
    }
}
