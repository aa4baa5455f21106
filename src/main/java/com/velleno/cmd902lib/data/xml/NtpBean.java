/*
 * Holds the four NTP settings bound to an NTP element's children, plus static helpers that convert
 * TimeZone between its stored CST form and a GMT form.
 */
package com.velleno.cmd902lib.data.xml;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "NTP")
public class NtpBean implements Serializable {

    @PropertyElement
    private Integer TimeSyncInterval;
    @PropertyElement
    private String TimeZone;
    @PropertyElement
    private String ServerName;
    @PropertyElement
    private Boolean Enable;

    // Converts the device's "CST-hh:mm:00" form into "GMT +hh:mm"
    public static String getGMTZone(NtpBean ntp) {
        // CST-- must be replaced first: CST--05:00:00 becomes GMT -05:00:00, while replacing CST-
        // first would give GMT +-05:00:00. TimeZone must be non-null.
        String tz = ntp.TimeZone.replace("CST--","GMT -").replace("CST-","GMT +");
        // Drops the last three characters, so GMT +08:00:00 becomes GMT +08:00.
        return tz.substring(0,tz.length() - 3);
    }

    // Converts "GMT +hh:mm" into the device's "CST-hh:mm:00" form
    public static void setCSTZone(NtpBean ntp,String GMTZone) {
        // Inverse of getGMTZone: GMT -05:00 becomes CST--05:00:00 and GMT +08:00 becomes
        // CST-08:00:00.
        ntp.TimeZone = GMTZone.replace("GMT -","CST--").replace("GMT +","CST-") + ":00";
    }

    public void setEnable(Boolean Enable) {
        this.Enable = Enable;
    }

    public Boolean getEnable() {
        return Enable;
    }

    public void setServerName(String ServerName) {
        this.ServerName = ServerName;
    }

    public String getServerName() {
        return ServerName;
    }

    public void setTimeZone(String TimeZone) {
        this.TimeZone = TimeZone;
    }

    public String getTimeZone() {
        return TimeZone;
    }

    public void setTimeSyncInterval(Integer TimeSyncInterval) {
        this.TimeSyncInterval = TimeSyncInterval;
    }

    public Integer getTimeSyncInterval() {
        return TimeSyncInterval;
    }
}
