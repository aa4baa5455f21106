/*
 * Holds a light warning setting: a nullable on/off flag, a light mode string and an integer delay.
 * The TikXml adapter fills the fields through the setters and writes back only those that are
 * non-null. The wrapper types keep "absent" (null) distinct from false or 0.
 */
package com.velleno.cmd902lib.data.xml.alarm;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "LightWarning")
public class LightWarning implements Serializable {

    @PropertyElement(name = "Enable")
    private Boolean Enable;

    @PropertyElement(name = "LightMode")
    private String LightMode;

    @PropertyElement(name = "DelayTime")
    private Integer DelayTime;

    public void setEnable(Boolean value){
        this.Enable = value;
    }

    public Boolean getEnable(){
        return Enable;
    }

    public void setLightMode(String value){
        this.LightMode = value;
    }

    public String getLightMode(){
        return LightMode;
    }

    public void setDelayTime(Integer value){
        this.DelayTime = value;
    }

    public Integer getDelayTime(){
        return DelayTime;
    }

}
