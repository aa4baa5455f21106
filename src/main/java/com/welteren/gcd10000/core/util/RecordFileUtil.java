/*
 * Helpers for the local recording file that never throw. Failures are logged and turn into a null
 * stream or a skipped call, and every call accepts a null stream. openStream and closeStream are
 * aliases for createOutputStream and close.
 */
package com.welteren.gcd10000.core.util;

import com.welteren.gcd10000.core.global.ConstantsCore;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 本地录像文件(.prv)读写，失败只记录日志
 */
public class RecordFileUtil {
    // 新建文件并写入文件头
    public static BufferedOutputStream createOutputStream(String path) {
        try {
            // FileOutputStream truncates an existing file, so each call starts the file over with
            // LOCAL_FILE_HEAD.
            BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(path));
            out.write(ConstantsCore.LOCAL_FILE_HEAD);
            return out;
        } catch (Exception e) {
            Logger.error("core_", "createOutputStream " + e);
            return null;
        }
    }

    public static BufferedOutputStream openStream(String path) {
        return createOutputStream(path);
    }

    public static void write(OutputStream out, byte[] data, int off, int len) {
        try {
            // A null stream, such as one from a failed create, makes the write a no-op.
            if (out != null) out.write(data, off, len);
        } catch (Exception e) {
            Logger.error("core_", "write " + e);
        }
    }

    public static void close(OutputStream out) {
        try {
            if (out != null) out.close();
        } catch (Exception e) {
            Logger.error("core_", "close " + e);
        }
    }

    public static void closeStream(OutputStream out) {
        close(out);
    }
}
