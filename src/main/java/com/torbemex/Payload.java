/*
 * Decodes a push payload with Base64Util and pulls '#'-separated KEY=value fields out of the
 * decoded text. TM gives a formatted time and a weekday, DID a fixed-width id, ET the event type
 * and CH the channel. A JSON object after "#param=" supplies the optional start, end, count, other
 * time and user name. All parsing happens once in the constructor, and fields whose keys are
 * absent stay null.
 */
package com.torbemex;

import android.text.TextUtils;

import com.velleno.cmd902lib.util.Base64Util;

import org.json.JSONException;
import org.json.JSONObject;

public class Payload {
    private String payLoadString;
    private String time;
    private String timeType;
    private String did;
    private String eventType;
    private String channel;
    private String startTime;
    private String endTime;
    private String count;
    private String otherTime;
    private String mUserName;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getOtherTime() {
        return otherTime;
    }

    public void setOtherTime(String otherTime) {
        this.otherTime = otherTime;
    }

    public String getmUserName() {
        return mUserName;
    }

    public void setmUserName(String mUserName) {
        this.mUserName = mUserName;
    }

    /**
     * payLoad 解析参数
     */
    public Payload(String payLoad) {
        byte[] decodedBuffer = Base64Util.decode(payLoad.getBytes());
        // Decoded with the platform default charset. When the result is empty no field is parsed,
        // but the raw input is still kept.
        String s = new String(decodedBuffer);
        this.payLoadString = payLoad;
        if (!TextUtils.isEmpty(s)) {
            String tempStrPL = s;

            if (tempStrPL.contains("TM=")) {
                int timeIndex = tempStrPL.indexOf("TM=");
                // TM's value is read as a fixed 19-character block. The check demands at least one
                // more character after it, so a TM at the very end of the text is ignored.
                if (tempStrPL.length() > (timeIndex + 18 + 4)) {
                    String tmtmp = tempStrPL.substring(timeIndex + 3, timeIndex + 18 + 4);
                    // Block offsets are 0-3 year, 4-5 month, 6-7 day, 9-10 hour, 11-12 minute,
                    // 13-14 second and 16-18 weekday. Characters 8 and 15 are skipped, giving a
                    // time of year-month-day hour:minute:second.
                    String year = tmtmp.substring(0, 4);
                    String month = tmtmp.substring(4, 6);
                    String day = tmtmp.substring(6, 8);
                    String hour = tmtmp.substring(9, 11);
                    String minute = tmtmp.substring(11, 13);
                    String second = tmtmp.substring(13, 15);
                    String weekDay = tmtmp.substring(16, 19);
                    setTime(year + "-" + month + "-" + day + " " + hour
                            + ":" + minute + ":" + second);
                    setTimeType(weekDay);
                }
            }
            if (tempStrPL.contains("DID=")) {
                int didIndex = tempStrPL.indexOf("DID=");
                int didStart = didIndex + 4;
                int didEnd = didIndex + 22;
                // substring's end is exclusive, so didEnd + 1 takes the 19 characters from
                // didIndex + 4 through didIndex + 22. No length check is made first.
                String tmpdid = tempStrPL.substring(didStart, didEnd + 1);
                setDid(tmpdid);
            }

            if (tempStrPL.contains("ET=")) {
                int etStartIndex = tempStrPL.indexOf("ET=");
                int et_Ch_End_Index = tempStrPL.indexOf("#CH=");
                // ET runs up to the first "#CH=", so it must be followed by that field for the
                // substring bounds to be valid.
                String strET = tempStrPL.substring(etStartIndex + 3, et_Ch_End_Index);
                setEventType(strET);
            }
            if (tempStrPL.contains("CH=")) {
                int chKeyIndex = tempStrPL.indexOf("CH=");
                int chStart = chKeyIndex + 3;
                String tmp = tempStrPL.substring(chStart);
                // CH ends at the next '#'; without one end becomes chStart-1 and substring throws.
                int end = tmp.indexOf('#');
                end += chStart;
                String strCH = tempStrPL.substring(chStart, end);
                setChannel(strCH);
            }

            if (tempStrPL.contains("#param=")) {
                String strParam = "";

                String[] tmps = tempStrPL.split("#param=");
                // The param text is used only when the text splits into exactly two parts around
                // "#param=" and the tail contains '#'. Every '#' is then removed: a tail of
                // {"Count":"3"}# becomes {"Count":"3"}, and count is set to "3".
                if (tmps.length == 2 && tmps[1].contains("#")) {
                    strParam = tmps[1].replace("#", "");
                }

                if (!TextUtils.isEmpty(strParam)) {
                    try {
                        JSONObject jo = new JSONObject(strParam);
                        if (jo.has("StartTm")) {
                            setStartTime(jo.getString("StartTm"));
                        }
                        if (jo.has("EndTm")) {
                            setEndTime(jo.getString("EndTm"));
                        }
                        if (jo.has("Count")) {
                            setCount(jo.getString("Count"));
                        }
                        if (jo.has("Time")) {
                            setOtherTime(jo.getString("Time"));
                        }
                        if (jo.has("userName")) {
                            setmUserName(jo.getString("userName"));
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is printed and ignored, so the param-derived fields stay
                        // null.
                        e.printStackTrace();
                    }

                }
            }

        }
    }

    @Override
    public String toString() {
        return "Payload{" +
                "payLoadString='" + payLoadString + '\'' +
                ", time='" + time + '\'' +
                ", timeType='" + timeType + '\'' +
                ", did='" + did + '\'' +
                ", eventType='" + eventType + '\'' +
                ", channel='" + channel + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", count='" + count + '\'' +
                ", otherTime='" + otherTime + '\'' +
                ", mUserName='" + mUserName + '\'' +
                '}';
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Returns Base64Util.encode of the string given to the constructor, not of the decoded text.
     */
    public String getPayLoadString() {
        return Base64Util.encode(payLoadString.getBytes());
    }

    public void setPayLoadString(String payLoadString) {
        this.payLoadString = payLoadString;
    }
}
