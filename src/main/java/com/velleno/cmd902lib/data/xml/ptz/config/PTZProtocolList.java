package com.velleno.cmd902lib.data.xml.ptz.config;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * PTZ config <PTZProtocolList>; no field of it is read.
 */
@Xml(name = "PTZProtocolList")
public class PTZProtocolList implements Serializable {
}
