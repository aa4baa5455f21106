/*
 * Holds one gallery row: the display name (kept in imagePath), the image content Uri and a
 * selection flag. Video rows also carry a video Uri, a duration in milliseconds and an added time
 * in milliseconds. Rows are ordered by the time TimeUtils parses from the name, newest first.
 */
package com.synevex.guangchun.utils.image;

import android.net.Uri;

import com.velleno.cmd902lib.util.TimeUtils;

public class ImageStateBean implements Comparable<ImageStateBean> {
    public String imagePath;
    public Uri imageUri;
    public boolean isSelected;
    private boolean isVideo = false;
    private Uri videoUri;
    private long duration = 0;
    private long time = 0;

    public ImageStateBean(String imagePath, Uri imageUri, boolean isSelected) {
        this.imagePath = imagePath;
        this.isSelected = isSelected;
        this.imageUri = imageUri;
    }

    /**
     * Leaves imageUri null.
     */
    public ImageStateBean(String imagePath, boolean isSelected) {
        this.imagePath = imagePath;
        this.isSelected = isSelected;
    }


    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public Uri getVideoUri() {
        return videoUri;
    }

    public void setVideoUri(Uri videoUri) {
        this.videoUri = videoUri;
    }

    @Override
    public int compareTo(ImageStateBean o) {
        // A null argument makes this bean sort first.
        if (o == null) {
            return -1;
        }
        Long currentImageTime = TimeUtils.getImageTime(imagePath);
        Long otherImageTime = TimeUtils.getImageTime(o.imagePath);
        // Compares other against current, which reverses the order: beans with times 200 and 100
        // sort as 200, then 100.
        return otherImageTime.compareTo(currentImageTime);
    }


    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }
}
