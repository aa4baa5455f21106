/*
 * Holds motion detection settings as two nullable values: an on/off Boolean and a sensitivity
 * string. Both stay null until read, and MotionBean$$TypeAdapter omits each one from its output
 * while it is null.
 */
package com.velleno.cmd902lib.data.xml.motion;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * /Pictures/%s/Motion; Senstive is one of CmdConstant.Sensitivity.
 */
@Xml(name = "Motion")
public class MotionBean implements Serializable {
    @PropertyElement(name = "Enable")
    private Boolean enable;
    @PropertyElement(name = "Senstive")
    private String senstive;

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public String getSenstive() {
        return senstive;
    }

    public void setSenstive(String senstive) {
        this.senstive = senstive;
    }
}
