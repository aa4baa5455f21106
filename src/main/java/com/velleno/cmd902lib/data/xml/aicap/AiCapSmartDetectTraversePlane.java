/*
 * Binds a TraversePlane XML element, combining scalar child values with two nested elements that
 * TikXml parses into their own annotated classes. Callers read the result through getters, and
 * each nested object may be null when its setter was never called.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "TraversePlane")
public class AiCapSmartDetectTraversePlane implements Serializable {
	
	/**
	 * The element name here is lowercase "support", unlike "Support" in BackgroundImage; XML names
	 * are case-sensitive, so the two must match their own documents.
	 */
	@PropertyElement(name = "support")
	private Boolean support;

	/**
	 * Kept as the raw element text; nothing here splits or interprets it.
	 */
	@PropertyElement(name = "MutuallyExclusive")
	private String MutuallyExclusive;

	/**
	 * Parsed as a whole child element into the DetectTarget class rather than as a single text
	 * value.
	 */
	@Element(name = "DetectTarget")
	private AiCapSmartDetectTraversePlaneDetectTarget DetectTarget;

	@PropertyElement(name = "OverlayArea")
	private Integer OverlayArea;

	@PropertyElement(name = "OverlayObject")
	private Integer OverlayObject;

	/**
	 * Parsed into AiCapSmartDetectTraversePlaneBackgroundImage, whose only field is its own
	 * Support flag.
	 */
	@Element(name = "BackgroundImage")
	private AiCapSmartDetectTraversePlaneBackgroundImage BackgroundImage;

	public void setSupport(Boolean support) {
		this.support = support;
	}

	public Boolean getSupport() {
		return this.support;
	}

	public void setMutuallyExclusive(String MutuallyExclusive) {
		this.MutuallyExclusive = MutuallyExclusive;
	}

	public String getMutuallyExclusive() {
		return this.MutuallyExclusive;
	}

	public void setDetectTarget(AiCapSmartDetectTraversePlaneDetectTarget DetectTarget) {
		this.DetectTarget = DetectTarget;
	}

	public AiCapSmartDetectTraversePlaneDetectTarget getDetectTarget() {
		return this.DetectTarget;
	}

	public void setOverlayArea(Integer OverlayArea) {
		this.OverlayArea = OverlayArea;
	}

	public Integer getOverlayArea() {
		return this.OverlayArea;
	}

	public void setOverlayObject(Integer OverlayObject) {
		this.OverlayObject = OverlayObject;
	}

	public Integer getOverlayObject() {
		return this.OverlayObject;
	}

	public void setBackgroundImage(AiCapSmartDetectTraversePlaneBackgroundImage BackgroundImage) {
		this.BackgroundImage = BackgroundImage;
	}

	public AiCapSmartDetectTraversePlaneBackgroundImage getBackgroundImage() {
		return this.BackgroundImage;
	}

}
