/*
 * Plain data holder for the passenger-flow capability element; the TikXml annotations tell the
 * library's adapter which fields are simple text elements and which are nested objects, and the
 * getters and setters are the only access the adapter uses.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * This name is also the default root tag the adapter writes when no element name is given.
 */
@Xml(name = "PassengerFlowStatics")
public class AiCapSmartDetectPassengerFlowStatics implements Serializable {

    /**
     * Boxed types throughout, so null means the tag was absent, not false or 0.
     */
    @PropertyElement
    private Boolean support;

    @PropertyElement
    private Boolean PassengerFlowStatisticsQuery;

    @PropertyElement
    private Boolean PassengerFlowStatisticsOverlay;

    /**
     * A child object with its own element and adapter, not a text value.
     */
    @Element
    private AiCapSmartDetectPassengerFlowStaticsMaxManagerRegion MaxManagerRegion;

    /**
     * Stored as unparsed text.
     */
    @PropertyElement
    private String MutuallyExclusive;

    @Element
    private AiCapSmartDetectPassengerFlowStaticsBackgroundImage BackgroundImage;

    /**
     * Each Integer field is read from and written as the element's text in decimal form.
     */
    @PropertyElement
    private Integer OverlayArea;
    @PropertyElement
    private Integer OverlayObject;
    @PropertyElement
    private Integer OverlayStatics;

    public void setSupport(Boolean support) {
        this.support = support;
    }

    public Boolean getSupport() {
        return support;
    }

    public void setPassengerFlowStatisticsQuery(Boolean passengerFlowStatisticsQuery) {
        PassengerFlowStatisticsQuery = passengerFlowStatisticsQuery;
    }

    public Boolean getPassengerFlowStatisticsQuery() {
        return PassengerFlowStatisticsQuery;
    }

    public void setPassengerFlowStatisticsOverlay(Boolean passengerFlowStatisticsOverlay) {
        PassengerFlowStatisticsOverlay = passengerFlowStatisticsOverlay;
    }

    public Boolean getPassengerFlowStatisticsOverlay() {
        return PassengerFlowStatisticsOverlay;
    }

    public void setMaxManagerRegion(AiCapSmartDetectPassengerFlowStaticsMaxManagerRegion maxManagerRegion) {
        MaxManagerRegion = maxManagerRegion;
    }

    public AiCapSmartDetectPassengerFlowStaticsMaxManagerRegion getMaxManagerRegion() {
        return MaxManagerRegion;
    }

    public void setMutuallyExclusive(String mutuallyExclusive) {
        MutuallyExclusive = mutuallyExclusive;
    }

    public String getMutuallyExclusive() {
        return MutuallyExclusive;
    }

    public void setOverlayArea(Integer overlayArea) {
        OverlayArea = overlayArea;
    }

    public Integer getOverlayArea() {
        return OverlayArea;
    }

    public void setOverlayObject(Integer overlayObject) {
        OverlayObject = overlayObject;
    }

    public Integer getOverlayObject() {
        return OverlayObject;
    }

    public void setOverlayStatics(Integer overlayStatics) {
        OverlayStatics = overlayStatics;
    }

    public Integer getOverlayStatics() {
        return OverlayStatics;
    }

    public void setBackgroundImage(AiCapSmartDetectPassengerFlowStaticsBackgroundImage backgroundImage) {
        BackgroundImage = backgroundImage;
    }

    public AiCapSmartDetectPassengerFlowStaticsBackgroundImage getBackgroundImage() {
        return BackgroundImage;
    }
}
