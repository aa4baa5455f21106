/*
 * Holds the six optional smart-detection sections read from or written as a <SmartDetect> element;
 * each section is a separate object with its own adapter.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * <p>智能检测</p>
 */
@Xml(name = "SmartDetect")
public class AiCapSmartDetect implements Serializable {
	/**
	 * Each field is named after the child tag it maps to and starts null. A null field means the
	 * section was absent, and the adapter omits it on write.
	 */
	@Element
	private AiCapSmartDetectOffDutyDetect OffDutyDetect;

	@Element
	private AiCapSmartDetectElectronicFence ElectronicFence;

	@Element
	private AiCapSmartDetectObjectTrack ObjectTrack;

	@Element
	private AiCapSmartDetectPassengerFlowStatics PassengerFlowStatics;

	@Element
	private AiCapSmartDetectTraversePlane TraversePlane;

	@Element
	private AiCapSmartDetectCryDetect CryDetect;

	/**
	 * Plain accessors with no checks or copying. The adapter calls a setter once per matching
	 * child tag, so when a tag repeats the last value stays.
	 */
	public AiCapSmartDetectCryDetect getCryDetect() {
		return CryDetect;
	}

	public void setCryDetect(AiCapSmartDetectCryDetect cryDetect) {
		CryDetect = cryDetect;
	}

	public void setElectronicFence(AiCapSmartDetectElectronicFence ElectronicFence) {
		this.ElectronicFence = ElectronicFence;
	}

	public AiCapSmartDetectElectronicFence getElectronicFence() {
		return ElectronicFence;
	}

	public void setTraversePlane(AiCapSmartDetectTraversePlane TraversePlane) {
		this.TraversePlane = TraversePlane;
	}

	public AiCapSmartDetectTraversePlane getTraversePlane() {
		return TraversePlane;
	}

	public void setOffDutyDetect(AiCapSmartDetectOffDutyDetect OffDutyDetect) {
		this.OffDutyDetect = OffDutyDetect;
	}

	public AiCapSmartDetectOffDutyDetect getOffDutyDetect() {
		return OffDutyDetect;
	}

	public void setPassengerFlowStatics(AiCapSmartDetectPassengerFlowStatics PassengerFlowStatics) {
		this.PassengerFlowStatics = PassengerFlowStatics;
	}

	public AiCapSmartDetectPassengerFlowStatics getPassengerFlowStatics() {
		return PassengerFlowStatics;
	}

	public void setObjectTrack(AiCapSmartDetectObjectTrack ObjectTrack) {
		this.ObjectTrack = ObjectTrack;
	}

	public AiCapSmartDetectObjectTrack getObjectTrack() {
		return ObjectTrack;
	}
}
