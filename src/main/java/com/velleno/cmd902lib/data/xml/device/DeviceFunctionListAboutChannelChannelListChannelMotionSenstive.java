package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Device capability <AboutChannelChannelListChannelMotionSenstive>; no field of it is read.
 */
@Xml(name = "MotionSenstive")
public class DeviceFunctionListAboutChannelChannelListChannelMotionSenstive implements Serializable {
}
