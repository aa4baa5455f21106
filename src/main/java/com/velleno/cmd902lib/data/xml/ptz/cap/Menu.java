package com.velleno.cmd902lib.data.xml.ptz.cap;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * PTZ capability <Menu>; no field of it is read.
 */
@Xml(name = "Menu")
public class Menu implements Serializable {
}
