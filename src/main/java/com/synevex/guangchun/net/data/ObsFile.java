/*
 * Holds one file record in public fields that default to zero or empty strings, and sorts records
 * by beginTime with the latest first.
 */
package com.synevex.guangchun.net.data;

public class ObsFile implements Comparable<ObsFile> {

    public int duration = 0; //时长
    public long size = 0; //文件大小
    public String indexes = "";
    public long endtime = 0;
    public String fileUrl = "";
    public long beginTime = 0;
    public String dueTime = "";
    public String type = "";
    public long pos = 0;
    public long i = 0;
    public long time = 0; //转换后的时间戳


    /**
     * Compares instead of subtracting, so large long values cannot overflow; beginTime 200 against
     * 100 returns -1 and sorts first.
     */
    @Override
    public int compareTo(ObsFile obsFile) {
        if (this.beginTime < obsFile.beginTime) {
            return 1;
        } else if (this.beginTime > obsFile.beginTime) {
            return -1;
        } else {
            return 0;
        }
    }
}
