/*
 * Serializable wrapper whose only content is a video quality string.
 */
package com.welteren.gcd10000.core.entity;

import java.io.Serializable;

public class ImageQualityVO implements Serializable {
    /**
     * Final and created with the object, so getVideo never returns null.
     */
    private final Video video = new Video();

    public Video getVideo() {
        return video;
    }

    public static class Video implements Serializable {
        private String quality;

        public String getQuality() {
            return quality;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }
    }
}
