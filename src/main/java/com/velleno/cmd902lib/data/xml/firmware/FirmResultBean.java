package com.velleno.cmd902lib.data.xml.firmware;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Result of a firmware command; no field of it is read.
 */
@Xml(name = "CloudUpgradeResult")
public class FirmResultBean implements Serializable {
}
