package com.velleno.cmd902lib.data.xml.trigger;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Alarm linkage <PTZ>; no field of it is read.
 */
@Xml(name = "PTZ")
public class TriggerPTZ implements Serializable {
}
