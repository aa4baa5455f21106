/*
 * Plain holder for two nullable Boolean flags, AMR and G711u, which its TikXml adapter fills and
 * reads; null means the tag was absent. The Serializable marker lets an instance be written with
 * Java serialization.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "AudioAlarmAudioFormat")
public class AiCapAudioAlarmAudioAlarmAudioFormat implements Serializable {

    @PropertyElement
    private Boolean AMR;

    @PropertyElement
    private Boolean G711u;


    public AiCapAudioAlarmAudioAlarmAudioFormat() {
    }

    public void setG711u(Boolean g711u) {
        this.G711u = g711u;
    }

    public Boolean getG711u() {
        return G711u;
    }

    public void setAMR(Boolean amr) {
        this.AMR = amr;
    }

    public Boolean getAMR() {
        return AMR;
    }

}
