/*
 * Holds the <PanTile> capability as three nested, nullable parts, and PanTile$$TypeAdapter leaves
 * a part null when its tag is absent. The @Element names match the tag keys that adapter
 * registers, so renaming only one side changes which children are read.
 */
package com.velleno.cmd902lib.data.xml.ptz.cap;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * PTZ capability <PanTile>.
 */
@Xml(name = "PanTile")
public class PanTile implements Serializable {
    @Element(name = "LeftRight")
    private LeftRight leftRight;
    @Element(name = "UpDown")
    private UpDown upDown;
    @Element(name = "OneStep")
    private OneStep oneStep;

    public LeftRight getLeftRight() {
        return leftRight;
    }

    public void setLeftRight(LeftRight leftRight) {
        this.leftRight = leftRight;
    }

    public UpDown getUpDown() {
        return upDown;
    }

    public void setUpDown(UpDown upDown) {
        this.upDown = upDown;
    }

    public OneStep getOneStep() {
        return oneStep;
    }

    public void setOneStep(OneStep oneStep) {
        this.oneStep = oneStep;
    }
}
