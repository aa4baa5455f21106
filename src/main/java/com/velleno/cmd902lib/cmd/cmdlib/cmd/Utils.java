/*
 * Helpers that take apart raw HTTP reply strings carried in broadcasts and read or build small XML
 * documents with Android's XmlPullParser. CmdManager calls them in sequence: isUsableReply screens
 * the text, getResponseXML cuts out the body and getXmlRoot picks the routing element.
 * parseResponse, or getCmdFromHtml with generateNotSupportXml, then supply the request URL and the
 * reply passed to callbacks.
 */
package com.velleno.cmd902lib.cmd.cmdlib.cmd;

import android.text.TextUtils;
import android.util.Xml;

import com.velleno.cmd902lib.cmd.cmdlib.xmlconfig.RESPONSESTATUS;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Utils {

    public static final String DID = "DID";
    public static final String CHANNEL = "channel";
    public static final String SERIAL = "serialNo";
    public static final String RESULT = "result";
    public static final String TAG_HTML = "HTML";
    public static final String RESPONSE_STATUS = "ResponseStatus";
    public static final long TIME_OUT = 12 * 1000;
    public static final short SEQ_MAX = 23767;
    public static final short SEQ_MIN = 1;


    /**
     * Transform the String to InputStream.
     */
    public static InputStream str2Is(String str) {
        // Encodes with the platform default charset, which is UTF-8 on Android and matches the
        // encoding the parsers declare.
        return new ByteArrayInputStream(str.getBytes());
    }

    /**
     * Reads the three characters after the first space of the status line. "HTTP/1.1 200 OK" has
     * its space at 8, so substring(9, 12) gives 200. No line or no space gives -1, and non-digits
     * there make parseInt throw NumberFormatException.
     */
    public static int getResponseCode(String result) {
        String headLine = getHeadLine(result);
        if (headLine == null || headLine.length() == 0) return -1;
        headLine = headLine.trim();
        int index = headLine.indexOf(" ");
        if (index == -1) return -1;
        index += 1;

        int index2 = index + 3;
        if (index2 > headLine.length()) {
            index2 = headLine.length();
        }
        return Integer.parseInt(headLine.substring(index, index2));
    }

    public static String getHeadLine(String result) {
        int index = result.indexOf("\n");
        // No newline, or a newline at index 0, gives an empty head line.
        return index > 0 ? result.substring(0, index) : "";
    }

    public static String getResponseXML(String result) {
        if (TextUtils.isEmpty(result)) return null;
        String xml = "";
        // The body runs from after the first blank line up to the last newline. If the blank line
        // sits too close to the end, substring throws, the exception is caught and the empty
        // string is returned.
        int index = result.indexOf("\r\n\r\n");
        int lastIndex = result.lastIndexOf("\n");
        if (index > 0 && lastIndex > 0 && index <= lastIndex) {
            try {
                xml = result.substring(index + 4, lastIndex);
            } catch (Exception e) {
            }
        }
        return xml;
    }

    public static String getXmlRoot(String xml) {
        if (TextUtils.isEmpty(xml)) return null;
        XmlPullParser xmlPullParser = Xml.newPullParser();
        try {
            xmlPullParser.setInput(str2Is(xml), "UTF-8");
            int event = xmlPullParser.getEventType();
            // Returns at the first start tag, which is the root element's name; a parse error
            // before it yields null.
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        return xmlPullParser.getName();
                }

                event = xmlPullParser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static boolean isUsableReply(String result) {
        if (result == null || result.length() <= 0) {
            // Null or empty counts as usable; the caller then stops at the empty body instead.
            return true;
        }

        boolean hasInvalidCommand = result.contains("invalid command");
        boolean hasInvalidData = result.contains("the data is invalid");

        return !hasInvalidCommand && !hasInvalidData;
    }

    /**
     * Takes the text of requestURL and statusCode elements at any depth; a later occurrence
     * overwrites an earlier one. Fields with no matching element stay as new RESPONSESTATUS() left
     * them, and on a parse error the values read so far are returned.
     */
    public static RESPONSESTATUS parseResponse(String xml) {
        RESPONSESTATUS status = new RESPONSESTATUS();
        XmlPullParser xmlPullParser = Xml.newPullParser();
        try {
            xmlPullParser.setInput(str2Is(xml), "UTF-8");
            int event = xmlPullParser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        String name = xmlPullParser.getName();
                        switch (name) {
                            case "requestURL":
                                status.requestURL = xmlPullParser.nextText();
                                break;
                            case "statusCode":
                                status.statusCode = xmlPullParser.nextText();
                                break;
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        break;
                }

                event = xmlPullParser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
        return status;
    }

    public static String getCmdFromHtml(String html) {
        // Lookbehind and lookahead return the text between the first '[' and the next ']' without
        // the brackets: "Error [/cfg/net]" gives "/cfg/net", and no brackets give null.
        return getValue("(?<=\\[).*?(?=\\])", html);
    }


    public static String getValue(String regex, String input) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);

        if (matcher.find()) {
            // 提取匹配到的内容
            return matcher.group();
        } else {
            return null;
        }
    }

    /**
     * Builds, as an object and from the HTML page itself, the same status that
     * generateNotSupportXml writes as XML.
     */
    public static RESPONSESTATUS generateNotSupportResponse(String html) {
        RESPONSESTATUS status = new RESPONSESTATUS();
        status.statusCode = "16002";
        status.requestURL = Utils.getCmdFromHtml(html);
        return status;
    }

    public static String generateNotSupportXml(String cmd) {
        return tag(RESPONSE_STATUS,
                leaf("requestURL", cmd),
                leaf("statusCode", "16002"));
    }

    public static String tag(String name, String... text) {
        StringBuilder tmp = new StringBuilder();
        for (String s : text) {
            tmp.append(s);
        }

        // For example, tag("A", leaf("b", "1")) gives an A element with Version="1.0" around
        // "<b>1</b>", each element ending in a newline.
        return "<" + name + " Version=\"1.0\">\n"
                + tmp.toString()
                + "</" + name + ">\n";
    }

    public static String leaf(String name, String tag) {
        return "<" + name + ">" + tag + "</" + name + ">\n";
    }

}
