package com.velleno.cmd902lib.data.xml.ptz.config;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * PTZ config <PTZWatch>; no field of it is read.
 */
@Xml(name = "PTZWatch")
public class PTZWatch implements Serializable {
}
