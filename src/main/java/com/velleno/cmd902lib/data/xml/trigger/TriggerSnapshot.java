package com.velleno.cmd902lib.data.xml.trigger;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Alarm linkage <Snapshot>; no field of it is read.
 */
@Xml(name = "Snapshot")
public class TriggerSnapshot implements Serializable {
}
