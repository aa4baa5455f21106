package com.velleno.cmd902lib.data.xml.trigger;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Alarm linkage <FullScreen>; no field of it is read.
 */
@Xml(name = "FullScreen")
public class TriggerFullScreen implements Serializable {
}
