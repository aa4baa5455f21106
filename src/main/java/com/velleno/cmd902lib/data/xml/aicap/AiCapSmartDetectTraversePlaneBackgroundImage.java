/*
 * Binds a BackgroundImage XML element that carries a single boolean Support flag.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "BackgroundImage")
public class AiCapSmartDetectTraversePlaneBackgroundImage implements Serializable {
	
	/**
	 * Boxed, so null means unset rather than false.
	 */
	@PropertyElement(name = "Support")
	private Boolean Support;

	public void setSupport(Boolean Support) {
		this.Support = Support;
	}

	public Boolean getSupport() {
		return this.Support;
	}

}
