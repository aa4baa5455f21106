/*
 * Holds the Support flag of a Plan XML element as a nullable Boolean, where null means the tag was
 * absent. Its adapter calls the setter and getter directly.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "Plan")
public class AiCapAudioAlarmAudioAlarmParaPlan implements Serializable {

    @PropertyElement
    private Boolean Support;


    public AiCapAudioAlarmAudioAlarmParaPlan() {
    }

    public void setSupport(Boolean support) {
        this.Support = support;
    }

    public Boolean getSupport() {
        return Support;
    }

}
