/*
 * A data holder for the LowerPower XML element with three optional flags: Support, Than10 and
 * Than20. Each flag is a Boolean so that null can stand for an absent child. The getters and
 * setters do no checking and place no constraint between the flags.
 */
package com.velleno.cmd902lib.data.xml.device.push;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

@Xml(name = "LowerPower")
public class LowerPower {
    @PropertyElement(name = "Support")
    private Boolean support;

    @PropertyElement(name = "Than10")
    private Boolean than10;

    @PropertyElement(name = "Than20")
    private Boolean than20;

    public Boolean getSupport() {
        return support;
    }

    public void setSupport(Boolean support) {
        this.support = support;
    }

    public Boolean getThan10() {
        return than10;
    }

    public void setThan10(Boolean than10) {
        this.than10 = than10;
    }

    public Boolean getThan20() {
        return than20;
    }

    public void setThan20(Boolean than20) {
        this.than20 = than20;
    }
}
