/*
 * Holds the three nullable values of a HumanSensitivity element: a Support flag and an integer
 * LevelMin and LevelMax pair, which the matching type adapter fills and writes as child elements
 * of the same names.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

@Xml(name = "HumanSensitivity")
public class DeviceFunctionListAboutChannelChannelListChannelHumanSensitivity {
    public Boolean getSupport() {
        return Support;
    }

    public void setSupport(Boolean support) {
        Support = support;
    }

    /**
     * Package-private so the adapter can assign the field directly; null means the element was
     * absent.
     */
    @PropertyElement
    Boolean Support;
    @PropertyElement
    Integer LevelMin;

    public Integer getLevelMin() {
        return LevelMin;
    }

    public void setLevelMin(Integer LevelMin) {
        this.LevelMin = LevelMin;
    }

    public Integer getLevelMax() {
        return LevelMax;
    }

    public void setLevelMax(Integer LevelMax) {
        this.LevelMax = LevelMax;
    }

    @PropertyElement
    Integer LevelMax;
}
