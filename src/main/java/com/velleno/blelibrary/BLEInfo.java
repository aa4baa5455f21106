/*
 * Plain public-field holder for a sequence id, command, key id, length and value bytes.
 */
package com.velleno.blelibrary;

public class BLEInfo {
    public int seqId;
    public int  cmd;
    public int  keyId;
    public int  length;
    public byte[] value;

}
