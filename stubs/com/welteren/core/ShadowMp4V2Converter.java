// Stand-in for the native MP4 converter behind Mp4V2Converter: Java bodies for its native methods under Robolectric.
// createFile copies the recording's frames into the destination file in the background and then reports
// progress 100, as the native converter does when it has finished.
package com.welteren.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

@Implements(Mp4V2Converter.class)
public class ShadowMp4V2Converter {
    private static final AtomicInteger nextId = new AtomicInteger();

    @Implementation
    protected static void __staticInitializer__() {
    }

    /** {0, handle}; the caller binds the paths to the handle right after, so the copy starts a moment later. */
    @Implementation
    protected static int[] createFile(int id, String srcPath, String desPath, int width, int height, long helpTime) {
        int handle = nextId.incrementAndGet();
        new Thread(() -> {
            try {
                Thread.sleep(100);
                Files.copy(Paths.get(srcPath), Paths.get(desPath), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                Mp4V2Converter.getInstance().onProgress(handle, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
        return new int[]{0, handle};
    }

    @Implementation
    protected static int destroy(int id) {
        return 0;
    }
}
