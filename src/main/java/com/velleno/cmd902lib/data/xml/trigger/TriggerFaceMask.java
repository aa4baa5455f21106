package com.velleno.cmd902lib.data.xml.trigger;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Alarm linkage <FaceMask>; no field of it is read.
 */
@Xml(name = "FaceMask")
public class TriggerFaceMask implements Serializable {
}
