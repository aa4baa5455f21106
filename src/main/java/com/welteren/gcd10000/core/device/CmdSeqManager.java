package com.welteren.gcd10000.core.device;

import com.welteren.gcd10000.core.util.Logger;

/**
 * Command sequence number auto-increment manager.
 * <p>
 * Each device command requires a sequence number between SEQ_MIN and SEQ_MAX.
 * On overflow, sequence resets to SEQ_MIN.
 * Thread-safe via synchronized block on the Class object.
 */
public class CmdSeqManager {

    /**
     * Key name under which the sequence number is carried in a command.
     */
    public static final String SERIAL = "serialNo";

    /**
     * Starts at 0, so the first nextSequence() returns 1 (SEQ_MIN) and 0 is never handed out.
     */
    private static short sequence;

    public static final short SEQ_MIN = 1;
    public static final short SEQ_MAX = 23767;

    private static volatile CmdSeqManager sInstance;

    private CmdSeqManager() {}

    public static CmdSeqManager getInstance() {
        if (sInstance == null) {
            synchronized (CmdSeqManager.class) {
                if (sInstance == null) {
                    sInstance = new CmdSeqManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns the next value in [SEQ_MIN, SEQ_MAX]. After SEQ_MAX it wraps to SEQ_MIN, so the
     * sequence goes ... 23766, 23767, 1, 2.
     */
    public short nextSequence() {
        // Locks on the class because the counter is static and shared by all callers.
        synchronized (CmdSeqManager.class) {
            if (SEQ_MAX == sequence) {
                sequence = SEQ_MIN;
            } else {
                sequence++;
            }
            Logger.debug("core_", "seq getAndIncrement:" + sequence);
            return sequence;
        }
    }
}
