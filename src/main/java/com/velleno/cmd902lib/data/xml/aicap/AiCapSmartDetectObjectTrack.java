/*
 * Holds the settings of an ObjectTrack element: an optional support flag, a MutuallyExclusive text
 * value and a nested DetectTarget object. Each field is null when its element was absent.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "ObjectTrack")
public class AiCapSmartDetectObjectTrack implements Serializable {
    @PropertyElement
    private Boolean support;

    /**
     * Kept as unparsed text, exactly as it appeared in the XML.
     */
    @PropertyElement
    private String MutuallyExclusive;

    /**
     * Read and written as a nested element by the DetectTarget adapter, not as a single text
     * value.
     */
    @Element
    private AiCapSmartDetectObjectTrackDetectTarget DetectTarget;


    public void setSupport(Boolean support) {
        this.support = support;
    }

    public Boolean getSupport() {
        return support;
    }

    public void setMutuallyExclusive(String mutuallyExclusive) {
        MutuallyExclusive = mutuallyExclusive;
    }

    public String getMutuallyExclusive() {
        return MutuallyExclusive;
    }

    public void setDetectTarget(AiCapSmartDetectObjectTrackDetectTarget detectTarget) {
        DetectTarget = detectTarget;
    }

    public AiCapSmartDetectObjectTrackDetectTarget getDetectTarget() {
        return DetectTarget;
    }
}
