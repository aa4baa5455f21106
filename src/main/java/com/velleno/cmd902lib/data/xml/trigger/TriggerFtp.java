package com.velleno.cmd902lib.data.xml.trigger;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Alarm linkage <Ftp>; no field of it is read.
 */
@Xml(name = "Ftp")
public class TriggerFtp implements Serializable {
}
