/*
 * Holds one span on a time line as start and end times, tagged with either an int type or a string
 * record type. Only the constructor taking a string type also builds the two
 * ZFTimeLine.TimeAlgorithm objects from those times; the other constructors leave them null until
 * their setters are called. setStartT and setEndT change only the long fields and leave the
 * TimeAlgorithm objects as they were.
 */
package com.synevex.guangchun.ui.views.time_line;

import java.io.Serializable;

public class RemoteFile implements Serializable {

    /**
     * Only the string-type constructor replaces this empty default.
     */
    public String recordType = "";

    private ZFTimeLine.TimeAlgorithm startTA;
    private ZFTimeLine.TimeAlgorithm endTA;
    public ZFTimeLine.TimeAlgorithm getEndTA() {
        return endTA;
    }

    public void setEndTA(ZFTimeLine.TimeAlgorithm endTA) {
        this.endTA = endTA;
    }

    public ZFTimeLine.TimeAlgorithm getStartTA() {
        return startTA;
    }

    public void setStartTA(ZFTimeLine.TimeAlgorithm startTA) {
        this.startTA = startTA;
    }

    private long startT;

    private long endT;

    private int type;

    public RemoteFile(long startT, long endT) {
        this.startT = startT;
        this.endT = endT;
    }

    public RemoteFile(long startT, long endT, int type) {
        this.startT = startT;
        this.endT = endT;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getStartT() {
        return startT;
    }

    public void setStartT(long startT) {
        this.startT = startT;
    }

    public long getEndT() {
        return endT;
    }

    public void setEndT(long endT) {
        this.endT = endT;
    }

    /**
     * Puts the string in recordType and leaves the int type at 0.
     */
    public RemoteFile(long startT, long endT, String type) {
        this.startT = startT;
        this.endT = endT;
        this.recordType = type;

        startTA = new ZFTimeLine.TimeAlgorithm(startT);
        endTA = new ZFTimeLine.TimeAlgorithm(endT);
    }

    @Override
    public String toString() {
        // Prints only the two times, not the type, recordType or TimeAlgorithm fields.
        return "RemoteFile{" +
                "startT=" + startT +
                ", endT=" + endT +
                '}';
    }
}
