/*
 * Global cache limits, per-slot decoder handles and the local recording file header.
 */
package com.welteren.gcd10000.core.global;

import java.util.Arrays;

public class ConstantsCore {
    //缓存最大可用的空间值
    public static long lMaxMemory = 1024L * 1024;
    //缓存回看最大队列
    public static long lMaxVideoBuff = 655360L;
    //每个解码位置的解码器句柄，-1 表示空闲
    public static int[] m_nInitH264DecoderMore = new int[16];
    public static int[] m_nInitH265DecoderMore = new int[16];
    //本地录像文件头(19字节)
    public static final byte[] LOCAL_FILE_HEAD = "WELTEREN-PRV-FILE01".getBytes();

    static {
        // The arrays start at zero, so the fill is needed for every slot to read as idle (-1)
        // before the first decoder is created.
        Arrays.fill(m_nInitH264DecoderMore, -1);
        Arrays.fill(m_nInitH265DecoderMore, -1);
    }
}
