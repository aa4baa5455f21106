/*
 * Holds the four corner coordinates of a rectangular region bound from a MaxManagerRegion XML
 * element, with TikXml annotations mapping each child element to a field and plain accessors
 * exposing them.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "MaxManagerRegion")
public class AiCapSmartDetectPassengerFlowStaticsMaxManagerRegion implements Serializable {
	
	/**
	 * Each coordinate is a boxed Integer, so it stays null until the parser or a setter assigns
	 * it; the class enforces no ordering between corners.
	 */
	@PropertyElement(name = "LeftTopX")
	private Integer LeftTopX;

	@PropertyElement(name = "LeftTopY")
	private Integer LeftTopY;

	@PropertyElement(name = "RightBottomX")
	private Integer RightBottomX;

	@PropertyElement(name = "RightBottomY")
	private Integer RightBottomY;

	public void setLeftTopX(Integer LeftTopX) {
		this.LeftTopX = LeftTopX;
	}

	public Integer getLeftTopX() {
		return this.LeftTopX;
	}

	public void setLeftTopY(Integer LeftTopY) {
		this.LeftTopY = LeftTopY;
	}

	public Integer getLeftTopY() {
		return this.LeftTopY;
	}

	public void setRightBottomX(Integer RightBottomX) {
		this.RightBottomX = RightBottomX;
	}

	public Integer getRightBottomX() {
		return this.RightBottomX;
	}

	public void setRightBottomY(Integer RightBottomY) {
		this.RightBottomY = RightBottomY;
	}

	public Integer getRightBottomY() {
		return this.RightBottomY;
	}

}
