package com.velleno.cmd902lib.data.xml.trigger;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Alarm linkage <LightAlarm>; no field of it is read.
 */
@Xml(name = "LightAlarm")
public class TriggerLightAlarm implements Serializable {
}
