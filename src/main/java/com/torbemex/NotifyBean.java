/*
 * Builds the title and body text of a push notification from the raw push string and a parsed
 * Payload. The constructor cuts the device name and channel out of the bracketed push string. For
 * event types 205 and 206 it also takes a face name, plus a temperature for 205. It then composes
 * the title and content from those pieces and the payload's DID, time and event type. All the work
 * happens in the constructor; the setters only overwrite its results.
 */
package com.torbemex;

import android.content.Context;
import android.text.TextUtils;

import com.synevex.guangchun.R;

public class NotifyBean {
    private String title;
    private String content;
    private String faceName;
    private String temperature;
    private String deviceName;
    private String channelName;
    private String eventString;

    /**
     * pushContent is expected to hold bracketed fields; the device name is the second one without its
     * leading character, and the third "]"-separated piece becomes the channel name.
     */
    public NotifyBean(Context context, String pushContent, Payload payload, String strTitle) {
        if (!TextUtils.isEmpty(pushContent)) {
            // With no "]" in pushContent, indexOf gives -1 so begin is 0 and the whole string is scanned.
            int begin = pushContent.indexOf("]") + 1;
            // Example: for "[x][ cam1][ch2]rest" the first ']' is at index 2, so afterFirstBracket
            // is "[ cam1][ch2]rest". Its first piece is "[ cam1", and the device name becomes "
            // cam1".
            String afterFirstBracket = pushContent.substring(begin);
            String strDevName = afterFirstBracket.split("]")[0];
            if (strDevName != null) {
                setDeviceName(strDevName.substring(1));
            }
            String[] idCh = pushContent.split("]");
            // Splitting the same example gives "[x", "[ cam1", "[ch2" and "rest", so channelName
            // is "[ch2]". With fewer than three pieces it stays null.
            if (idCh != null && idCh.length >= 3) {
                channelName = idCh[2] + "]";
            }
            if (("205").equals(payload.getEventType())) {
                // The face name is the text between the first '[' and the first ']' found after
                // "param=". The temperature is inside the first parentheses after
                // "TemperatureAbnormal". For example, "param=[Tom]...TemperatureAbnormal(37.5)"
                // yields "Tom" and "37.5".
                int startParam = pushContent.indexOf("param=");
                int start1 = pushContent.indexOf("[", startParam);
                int end1 = pushContent.indexOf("]", startParam);
                int start2 = pushContent.indexOf("TemperatureAbnormal");
                int tempOpen = pushContent.indexOf("(", start2);
                int tempClose = pushContent.indexOf(")", start2);
                faceName = pushContent.substring(start1 + 1, end1);
                temperature = pushContent.substring(tempOpen + 1, tempClose);
                // Empty brackets mean no name was sent, so a localized unknown-person label is
                // shown instead.
                if (faceName.length() == 0) {
                    faceName = context.getString(R.string.unknown_person);
                }
            } else if (("206").equals(payload.getEventType())) {
                int startParam = pushContent.indexOf("param=");
                int start1 = pushContent.indexOf("[", startParam);
                int end1 = pushContent.indexOf("]", startParam);

                faceName = pushContent.substring(start1 + 1, end1);
                // Type 206 takes the face name the same way but has no temperature; an empty name
                // falls back to the not-registered label.
                if (faceName.length() == 0)
                    faceName = context.getString(R.string.no_register);
            }
        }
        // Taken from payload even when pushContent is empty, so eventString is set in every case.
        eventString = payload.getEventType();
        // Without a caller-supplied title, the title is the payload DID in brackets followed by
        // the parsed device name.
        if (!TextUtils.isEmpty(strTitle))
            setTitle(strTitle);
        else
            setTitle("[" + payload.getDid() + "]" + deviceName);

        // This generic wording applies to every event type. For 205 and 206 it is replaced below
        // by text that also names the face, and for 205 the temperature in parentheses.
        setContent(channelName + payload.getTime() + context.getString(R.string.push_have_a) +
                "[" + ReceiverMessageThread.Companion.getEventName(context, eventString) + "]");

        if (("205").equals(payload.getEventType()))
            setContent(channelName + payload.getTime() + " " + faceName
                    + ReceiverMessageThread.Companion.getEventName(context, eventString) + "(" + temperature + ")");
        else if (("206").equals(payload.getEventType())) {
            setContent(channelName + payload.getTime() + "[" + faceName + "]["
                    + ReceiverMessageThread.Companion.getEventName(context, eventString) + "]");
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFaceName() {
        return faceName;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getEventString() {
        return eventString;
    }

    public void setEventString(String eventString) {
        this.eventString = eventString;
    }

    @Override
    public String toString() {
        return "NotifyBean{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", faceName='" + faceName + '\'' +
                ", temperature='" + temperature + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", channelName='" + channelName + '\'' +
                ", eventString='" + eventString + '\'' +
                '}';
    }
}
