/*
 * Holds the eight properties of a _4GCardInfo element as plain fields with getters and setters.
 * The type adapter fills them through the setters when reading and reads them through the getters
 * when writing, and any property whose element is absent stays null.
 */
package com.velleno.cmd902lib.data.xml;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "_4GCardInfo")
public class _4GCardInfo implements Serializable {
    @PropertyElement
    private String IMSI;
    @PropertyElement
    private String IMEI;
    @PropertyElement
    private String ACT;//信号格式
    @PropertyElement
    private String Operator;
    @PropertyElement
    private String Band;
    @PropertyElement
    private String ICCID;
    /**
     * The explicit name equals the field name, the same tag the adapter reads and writes.
     */
    @PropertyElement(name = "_4GModuleVersion")
    private String _4GModuleVersion;
    /**
     * Boxed rather than int, so a missing element leaves it null and the adapter omits it on write
     * instead of emitting 0.
     */
    @PropertyElement
    private Integer _4GSignalStrength;

    public void setIMSI(String IMSI) {
        this.IMSI = IMSI;
    }

    public String getIMSI() {
        return this.IMSI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getIMEI() {
        return this.IMEI;
    }

    public void setACT(String ACT) {
        this.ACT = ACT;
    }

    public String getACT() {
        return this.ACT;
    }

    public void setOperator(String Operator) {
        this.Operator = Operator;
    }

    public String getOperator() {
        return this.Operator;
    }

    public void setBand(String Band) {
        this.Band = Band;
    }

    public String getBand() {
        return this.Band;
    }

    public void setICCID(String ICCID) {
        this.ICCID = ICCID;
    }

    public String getICCID() {
        return this.ICCID;
    }

    public void set_4GModuleVersion(String _4GModuleVersion) {
        this._4GModuleVersion = _4GModuleVersion;
    }

    public String get_4GModuleVersion() {
        return this._4GModuleVersion;
    }

    public void set_4GSignalStrength(Integer _4GSignalStrength) {
        this._4GSignalStrength = _4GSignalStrength;
    }

    public Integer get_4GSignalStrength() {
        return this._4GSignalStrength;
    }
}
