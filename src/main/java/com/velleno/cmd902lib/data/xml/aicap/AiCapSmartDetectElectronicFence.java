/*
 * Holds the electronic-fence settings: a support flag, a raw MutuallyExclusive string, two integer
 * overlay values, and two nested sections for the background image and detection target.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * <p>电子围栏</p>
 */
@Xml(name = "ElectronicFence")
public class AiCapSmartDetectElectronicFence implements Serializable {
	/**
	 * Every field is a nullable wrapper or object and starts null. Null means the tag was absent,
	 * and the adapter then leaves that tag out when writing.
	 */
	@Element
    private AiCapSmartDetectElectronicFenceBackgroundImage BackgroundImage;
	
	@PropertyElement
    private Boolean support;
	
	@PropertyElement
    private String  MutuallyExclusive;
	
	@PropertyElement
    private Integer OverlayArea;
	
	@PropertyElement
    private Integer OverlayObject;
	
	@Element
    private AiCapSmartDetectElectronicFenceDetectTarget DetectTarget;

	/**
	 * Accessors store and return references as given, with no validation of ranges or values. The
	 * adapter reads and writes through these setters and getters rather than the fields.
	 */
	public void setSupport(Boolean support) {
		this.support = support;
	}

	public Boolean getSupport() {
		return support;
	}
	
	public void setMutuallyExclusive(String MutuallyExclusive) {
		this.MutuallyExclusive = MutuallyExclusive;
	}

	public String getMutuallyExclusive() {
		return MutuallyExclusive;
	}

	public void setDetectTarget(AiCapSmartDetectElectronicFenceDetectTarget DetectTarget) {
		this.DetectTarget = DetectTarget;
	}

	public AiCapSmartDetectElectronicFenceDetectTarget getDetectTarget() {
		return DetectTarget;
	}

	public void setOverlayArea(Integer OverlayArea) {
		this.OverlayArea = OverlayArea;
	}

	public Integer getOverlayArea() {
		return OverlayArea;
	}

	public void setOverlayObject(Integer OverlayObject) {
		this.OverlayObject = OverlayObject;
	}

	public Integer getOverlayObject() {
		return OverlayObject;
	}

	public void setBackgroundImage(AiCapSmartDetectElectronicFenceBackgroundImage BackgroundImage) {
		this.BackgroundImage = BackgroundImage;
	}

	public AiCapSmartDetectElectronicFenceBackgroundImage getBackgroundImage() {
		return BackgroundImage;
	}
}
