/*
 * Holds three optional polygon flags, for people, motion and face detection, as nullable Booleans
 * bound to child elements of a PolygonUseful tag; null means the tag was absent on read and is
 * omitted on write.
 */
package com.velleno.cmd902lib.data.xml.polygon;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "PolygonUseful")
public class PolygonUseful implements Serializable {
    /**
     * Boxed Boolean so that a missing tag stays distinct from an explicit false.
     */
    @PropertyElement(name = "UseForMotionDetect")
    private Boolean UseForMotionDetect;
    @PropertyElement(name = "UseForPeopleDetect")
    private Boolean UseForPeopleDetect;
    @PropertyElement(name = "UseForFaceDetect")
    private Boolean UseForFaceDetect;

    public void setUseForMotionDetect(Boolean useForMotionDetect) {
        UseForMotionDetect = useForMotionDetect;
    }
    public Boolean getUseForMotionDetect() {
        return UseForMotionDetect;
    }

    public void setUseForPeopleDetect(Boolean useForPeopleDetect) {
        UseForPeopleDetect = useForPeopleDetect;
    }
    public Boolean getUseForPeopleDetect() {
        return UseForPeopleDetect;
    }

    public void setUseForFaceDetect(Boolean useForFaceDetect) {
        UseForFaceDetect = useForFaceDetect;
    }
    public Boolean getUseForFaceDetect() {
        return UseForFaceDetect;
    }
}
