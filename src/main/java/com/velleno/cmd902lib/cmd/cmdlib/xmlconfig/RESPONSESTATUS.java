/*
 * Holds a parsed status reply as two strings, both starting empty, and gives the status code as an
 * int.
 */
package com.velleno.cmd902lib.cmd.cmdlib.xmlconfig;

public class RESPONSESTATUS {
    public String requestURL = "";
    public String statusCode = "";

    @Override
    public String toString() {
        return "RESPONSESTATUS{" +
                "requestURL='" + requestURL + '\'' +
                ", statusCode='" + statusCode + '\'' +
                '}';
    }

    /**
     * Returns -1 when statusCode is empty, null or not an integer: "200" gives 200, while "" or
     * "OK" give -1.
     */
    public int getStatusCode() {
        int code = -1;
        try {
            code = Integer.parseInt(statusCode);
        } catch (Exception e) {
        }
        return code;
    }
}
