/*
 * Plain holder for three optional Boolean flags bound to the ThankYou, Custom and welcome child
 * elements. Null means the element was absent when read, and it is left out when written.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "AudioType")
public class AiCapAudioAlarmAudioAlarmTypePassengerLeaveAudioType implements Serializable {
    @PropertyElement(name = "ThankYou")
    private Boolean ThankYou;
    @PropertyElement(name = "Custom")
    private Boolean Custom;
    /**
     * This tag name is lowercase, unlike its two siblings, and must match the adapter's binder key
     * exactly.
     */
    @PropertyElement(name = "welcome")
    private Boolean welcome;

    public void setCustom(Boolean Custom) {
        this.Custom = Custom;
    }

    public Boolean getCustom() {
        return this.Custom;
    }

    public void setWelcome(Boolean welcome) {
        this.welcome = welcome;
    }

    public Boolean getWelcome() {
        return this.welcome;
    }

    public void setThankYou(Boolean ThankYou) {
        this.ThankYou = ThankYou;
    }

    public Boolean getThankYou() {
        return this.ThankYou;
    }
}
