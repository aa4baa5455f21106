package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Nested AI capability; no field of it is read.
 */
@Xml(name = "AiCapSmartDetectOffDutyDetect")
public class AiCapSmartDetectOffDutyDetect implements Serializable {
}
