package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Device capability <PeopleTrackAutoCalibration>; no field of it is read.
 */
@Xml(name = "PeopleTrackAutoCalibration")
public class DeviceFunctionListPeopleTrackAutoCalibration implements Serializable {
}
