package com.velleno.cmd902lib.data.xml.trigger;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Alarm linkage <Record>; no field of it is read.
 */
@Xml(name = "Record")
public class TriggerRecord implements Serializable {
}
