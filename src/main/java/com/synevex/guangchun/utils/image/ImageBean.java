/*
 * One date group in the gallery: the date label and its beans, newest first, as built by getImages
 * and getVideos.
 */
package com.synevex.guangchun.utils.image;

import java.io.Serializable;
import java.util.List;

public class ImageBean implements Serializable {

    public String imageTimes;

    public List<ImageStateBean> imageStateBeanLists;

    public ImageBean(String imageTimes, List<ImageStateBean> imageStateBeanLists) {
        this.imageTimes = imageTimes;
        this.imageStateBeanLists = imageStateBeanLists;
    }
}
