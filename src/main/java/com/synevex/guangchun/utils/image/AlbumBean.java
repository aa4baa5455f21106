/*
 * One row of an album list. getItemType returns objType, so a multi-item adapter picks the row
 * layout from it. Date header rows use the two-argument constructor, and media rows fill the
 * public fields directly. Parcelable lets a list of rows be passed inside an Intent or Bundle.
 */
package com.synevex.guangchun.utils.image;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 相册列表项：objType 0 日期标题，1 图片，2 视频
 */
public class AlbumBean implements MultiItemEntity, Parcelable {
    public int objType;
    public String timeStr;
    public int index;
    public String imagePath;
    public Uri imageUri;
    public Uri videoUri;
    public boolean isVideo;
    public long duration;
    public long time;

    public AlbumBean() {
    }

    public AlbumBean(int objType, String timeStr) {
        this.objType = objType;
        this.timeStr = timeStr;
    }

    /**
     * Fields must be read in exactly the order and types writeToParcel writes them. Any new field
     * goes at the same position in both methods, or every later field is read wrong.
     */
    protected AlbumBean(Parcel in) {
        objType = in.readInt();
        timeStr = in.readString();
        index = in.readInt();
        imagePath = in.readString();
        // A null Uri written by writeParcelable comes back as null.
        imageUri = in.readParcelable(Uri.class.getClassLoader());
        videoUri = in.readParcelable(Uri.class.getClassLoader());
        // The boolean travels as one byte, 1 for true and 0 for false.
        isVideo = in.readByte() != 0;
        duration = in.readLong();
        time = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(objType);
        dest.writeString(timeStr);
        dest.writeInt(index);
        dest.writeString(imagePath);
        dest.writeParcelable(imageUri, flags);
        dest.writeParcelable(videoUri, flags);
        dest.writeByte((byte) (isVideo ? 1 : 0));
        dest.writeLong(duration);
        dest.writeLong(time);
    }

    @Override
    public int describeContents() {
        // 0 means the row carries no file descriptors.
        return 0;
    }

    public static final Creator<AlbumBean> CREATOR = new Creator<AlbumBean>() {
        @Override
        public AlbumBean createFromParcel(Parcel in) {
            // CREATOR is the static field Android looks up to rebuild rows and arrays of rows from
            // a Parcel.
            return new AlbumBean(in);
        }

        @Override
        public AlbumBean[] newArray(int size) {
            return new AlbumBean[size];
        }
    };

    @Override
    public int getItemType() {
        return objType;
    }
}
