package com.velleno.cmd902lib.data.xml.trigger;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Alarm linkage <Mail>; no field of it is read.
 */
@Xml(name = "Mail")
public class TriggerMail implements Serializable {
}
