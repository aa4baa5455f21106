package com.welteren.gcd10000.core.entity;

/**
 * Basic device description: model, channel count and software version.
 */
public class DeviceInfoVO {
    //设备型号
    public String szTypeName;
    //通道个数
    public int channelSize;
    //软件版本
    public String szSoftwareVersion;
}
