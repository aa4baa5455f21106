package com.velleno.cmd902lib.data.xml.info;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Device info <Ai_stick>; no field of it is read.
 */
@Xml(name = "Ai_stick")
public class DeviceInfo902Ai_stick implements Serializable {
}
