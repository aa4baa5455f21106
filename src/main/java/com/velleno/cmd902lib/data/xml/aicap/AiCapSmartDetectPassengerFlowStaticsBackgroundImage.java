/*
 * Holds the single optional Support flag of a BackgroundImage element.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "BackgroundImage")
public class AiCapSmartDetectPassengerFlowStaticsBackgroundImage implements Serializable {

    @PropertyElement
    private Boolean Support;

    public void setSupport(Boolean support) {
        Support = support;
    }

    public Boolean getSupport() {
        return Support;
    }
}
