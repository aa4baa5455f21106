/*
 * Collects the user's marked photos and videos from MediaStore for a date-grouped gallery. The
 * cursor methods prefilter rows by display name, and the list builders recheck each name exactly.
 * Each kept row becomes an ImageStateBean, and each list is sorted newest first by
 * ImageStateBean.compareTo. getImages and getVideos then group the sorted beans by the date text
 * TimeUtils derives from the name, producing one ImageBean per date. mContext supplies the
 * ContentResolver for every query and the package name for the FileProvider authority.
 */
package com.synevex.guangchun.utils.image;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.synevex.guangchun.utils.RegexUtil;
import com.velleno.cmd902lib.util.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GetMediaInfo {
    protected Context mContext;

    public GetMediaInfo(Context context) {
        this.mContext = context;
    }

    /**
     * The bean list arrives sorted newest first, and LinkedHashMap keeps first-insertion order. So
     * the date groups come out newest first, and items inside each group keep that order too.
     */
    public List<ImageBean> getImages() {
        List<ImageBean> imageBeans = new ArrayList<>();
        List<ImageStateBean> imageStateBeans = getImageStateList();
        //按日期将数据分组
        Map<String, List<ImageStateBean>> map = new LinkedHashMap<>();
        for (ImageStateBean imageStateBean : imageStateBeans) {
            String dateText = TimeUtils.getImageDate(imageStateBean.imagePath);
            if (map.containsKey(dateText)) {
                // Every key is put with a non-null list, so the bean is appended to the list
                // already stored in the map.
                List<ImageStateBean> imageStateBeanList = map.get(dateText);
                if (imageStateBeanList == null) {
                    imageStateBeanList = new ArrayList<>();
                }
                imageStateBeanList.add(imageStateBean);
            } else {
                List<ImageStateBean> imageStateBeanList = new ArrayList<>();
                imageStateBeanList.add(imageStateBean);
                map.put(dateText, imageStateBeanList);
            }
        }
        for (Map.Entry<String, List<ImageStateBean>> entry : map.entrySet()) {
            ImageBean imageBean = new ImageBean(entry.getKey(), entry.getValue());
            imageBeans.add(imageBean);
        }
        return imageBeans;
    }

    /**
     * Same grouping as getImages, built from the video list instead.
     */
    public List<ImageBean> getVideos() {
        List<ImageBean> imageBeans = new ArrayList<>();
        List<ImageStateBean> imageStateBeans = getVideoStateList();
        //按日期将数据分组
        Map<String, List<ImageStateBean>> map = new LinkedHashMap<>();
        for (ImageStateBean imageStateBean : imageStateBeans) {
            String dateText = TimeUtils.getImageDate(imageStateBean.imagePath);
            if (map.containsKey(dateText)) {
                List<ImageStateBean> imageStateBeanList = map.get(dateText);
                if (imageStateBeanList == null) {
                    imageStateBeanList = new ArrayList<>();
                }
                imageStateBeanList.add(imageStateBean);
            } else {
                List<ImageStateBean> imageStateBeanList = new ArrayList<>();
                imageStateBeanList.add(imageStateBean);
                map.put(dateText, imageStateBeanList);
            }
        }
        for (Map.Entry<String, List<ImageStateBean>> entry : map.entrySet()) {
            ImageBean imageBean = new ImageBean(entry.getKey(), entry.getValue());
            imageBeans.add(imageBean);
        }
        return imageBeans;
    }

    /**
     * Builds one list from the image cursor. Names containing "video" also get a playable video
     * Uri found from the name through getVideoName and getVideoUri. Unlike getImageStateList,
     * names containing ".prv" are kept.
     */
    private List<ImageStateBean> getStateList() {
        List<ImageStateBean> imageStateBeanList = new ArrayList<>();
        Cursor cursor = getCursor();
        if (cursor == null) {
            return imageStateBeanList;
        }
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            //获取图片名称
            String imageName = cursor.getString(cursor.getColumnIndexOrThrow
                    (MediaStore.Images.Media.DISPLAY_NAME));
            //跳过名称不匹配的图片
            if (!imageName.contains("_GuangChun_IMAGE_") || !imageName.contains("-")) {
                // The cursor must move on before continue, or the loop would re-read the same row
                // forever.
                cursor.moveToNext();
                continue;
            }
            //获取图片ID
            int imageId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            //拼接图片Uri
            Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" +
                    imageId);
            ImageStateBean imageStateBean = new ImageStateBean(imageName, uri, false);

            if (imageName.contains("video")) {
                String mp4Name = getVideoName(imageName);
                imageStateBean.setVideoUri(getVideoUri(mp4Name));
            }
            imageStateBeanList.add(imageStateBean);
            cursor.moveToNext();
        }
        //关闭cursor
        cursor.close();
        // Sorted through ImageStateBean.compareTo, newest name time first.
        Collections.sort(imageStateBeanList);
        return imageStateBeanList;
    }

    private List<ImageStateBean> getImageStateList() {
        List<ImageStateBean> imageStateBeanList = new ArrayList<>();
        Cursor cursor = getCursor();
        // A null cursor leaves the list empty. An empty cursor has moveToFirst fail and
        // isAfterLast already true, so the loop never runs.
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                //获取图片名称
                String imageName = cursor.getString(cursor.getColumnIndexOrThrow
                        (MediaStore.Images.Media.DISPLAY_NAME));
                //跳过名称不匹配的图片和预览图
                if (!imageName.contains("_GuangChun_IMAGE_") || !imageName.contains("-") || imageName.contains(".prv")) {
                    cursor.moveToNext();
                    continue;
                }
                //获取图片ID
                int imageId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                //拼接图片Uri
                Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" +
                        imageId);
                // Image beans keep isVideo false and no video Uri.
                ImageStateBean imageStateBean = new ImageStateBean(imageName, uri, false);
                imageStateBeanList.add(imageStateBean);
                cursor.moveToNext();
            }
            //关闭cursor
            cursor.close();
        }
        Collections.sort(imageStateBeanList);
        return imageStateBeanList;
    }

    private List<ImageStateBean> getVideoStateList() {
        List<ImageStateBean> videoStateBeanList = new ArrayList<>();
        Cursor cursor = getVideoCursor();
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                //获取视频名称
                String videoName = cursor.getString(cursor.getColumnIndexOrThrow
                        (MediaStore.Video.Media.DISPLAY_NAME));
                //跳过名称不匹配的视频
                if (!videoName.contains("_GuangChun_IMAGE_") || !videoName.contains("-")) {
                    cursor.moveToNext();
                    continue;
                }
                //获取视频ID
                int imageId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                // MediaStore reports DURATION in milliseconds.
                long dura = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                // DATE_ADDED is in seconds, so it is multiplied by 1000 to match millisecond
                // times.
                long time = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)) * 1000L;
                //拼接视频Uri
                Uri uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "" +
                        imageId);
                // Video beans have a null imageUri; the content Uri is only reachable through
                // getVideoUri.
                ImageStateBean videoStateBean = new ImageStateBean(videoName, null, false);
                videoStateBean.setVideoUri(uri);
                videoStateBean.setVideo(true);
                videoStateBean.setDuration(dura);
                videoStateBean.setTime(time);
                videoStateBeanList.add(videoStateBean);
                cursor.moveToNext();
            }
            //关闭cursor
            cursor.close();
        }

        // Sorting still uses the time parsed from the name, not the DATE_ADDED value stored just
        // above.
        Collections.sort(videoStateBeanList);
        return videoStateBeanList;
    }

    /**
     * Takes the text after "video_" up to and including the first dot, then appends "mp4". For
     * example, "x_video_clip1.jpg" gives "clip1.mp4".
     */
    public static String getVideoName(String imageName) {
        String value = RegexUtil.INSTANCE.getValue("(?<=video_).*?(\\.)", imageName);
        return value + "mp4";
    }

    /**
     * First tries an exact DISPLAY_NAME match in the video table and returns its content Uri.
     * Otherwise it looks for the file under the external storage Movies folder path and wraps it
     * through FileProvider. It returns null when neither is found.
     */
    private Uri getVideoUri(String videoName) {
        Uri uri = null;
        Uri external_content_uri = (MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        String[] mediaColumns = {MediaStore.Video.Media._ID};
        ContentResolver contentResolver = mContext.getContentResolver();
        Cursor cursor = contentResolver.query(external_content_uri, mediaColumns, MediaStore.Video.Media.DISPLAY_NAME + "=? ",
                new String[]{videoName}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
            uri = Uri.withAppendedPath(external_content_uri, "" + id);
            cursor.close();
        } else {
            try {
                File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
                File file = new File(dir + "/Movies/GuangChun/videos/" + videoName);
                if (file.exists()) {
                    // The authority is the package name plus ".fileProvider". FileProvider throws
                    // when the file lies outside its configured paths; the catch below handles
                    // that and leaves uri null.
                    uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileProvider", file);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return uri;
    }

    protected Cursor getCursor() {
        //查询名称匹配的图片
        Uri external_content_uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // In SQL LIKE, "_" matches any single character and "%" matches any run. This filter is
        // therefore looser than the marker text, which is why the loops recheck each name with
        // contains.
        String selection = MediaStore.Images.Media.DISPLAY_NAME + " LIKE ? AND " +
                MediaStore.Images.Media.DISPLAY_NAME + " LIKE ?";
        String[] selectionArgs = {"%_GuangChun_IMAGE_%", "%-%"};
        Cursor cursor = mContext.getContentResolver().query
                (external_content_uri, null, selection, selectionArgs, MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        return cursor;
    }

    protected Cursor getVideoCursor() {
        Uri external_content_uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // Images.Media.DISPLAY_NAME and Video.Media.DISPLAY_NAME both come from MediaColumns and
        // share one column name, so the constant also works against the video table.
        String selection = MediaStore.Images.Media.DISPLAY_NAME + " LIKE ? AND " +
                MediaStore.Images.Media.DISPLAY_NAME + " LIKE ?";
        String[] selectionArgs = {"%_GuangChun_IMAGE_%", "%-%"};
        Cursor cursor = mContext.getContentResolver().query
                (external_content_uri, null, selection, selectionArgs, MediaStore.Video.Media.TITLE);
        return cursor;
    }
}
