/*
 * Public mutable record for one recording file; strings default to empty and numbers to zero,
 * except type, which starts at 1.
 */
package com.welteren.gcd10000.core.entity;

public class OBS_FILE {
    public int duration = 0;
    public long size = 0L;
    public String indexes = "";
    public long endtime = 0L;
    public String fileUrl = "";
    public long beginTime = 0L;
    public String dueTime = "";
    public int type = 1;
    public long pos = 0L;
    public long i = 0L;
    public long time = 0L;
    public int stream = 0;

    public OBS_FILE() {
    }
}
