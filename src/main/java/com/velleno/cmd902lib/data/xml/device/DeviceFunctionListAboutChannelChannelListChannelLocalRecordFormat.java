package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Device capability <AboutChannelChannelListChannelLocalRecordFormat>; no field of it is read.
 */
@Xml(name = "LocalRecordFormat")
public class DeviceFunctionListAboutChannelChannelListChannelLocalRecordFormat implements Serializable {
}
