/*
 * Holds the one optional Support flag of a BackgroundImage element. A null value means the element
 * was absent, and its adapter does not write it.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "BackgroundImage")
public class AiCapSmartDetectElectronicFenceBackgroundImage implements Serializable {

    @PropertyElement
    private Boolean Support;

    public void setSupport(Boolean support) {
        Support = support;
    }

    public Boolean getSupport() {
        return Support;
    }
}
