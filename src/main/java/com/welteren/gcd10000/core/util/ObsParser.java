/*
 * Converts JSON replies from the cloud-storage index into entity objects. The code field is never
 * checked; only data is read. parseAuth returns null on any failure, while the list and map
 * parsers log the failure and return whatever they had collected. parseMultiObs reuses
 * parseFileList for each channel, and the two converters at the end turn file or merge entries
 * into RecordListVO rows.
 */
package com.welteren.gcd10000.core.util;

import com.welteren.gcd10000.core.entity.MULTI_OBS;
import com.welteren.gcd10000.core.entity.OBS_AUTH;
import com.welteren.gcd10000.core.entity.OBS_FILE;
import com.welteren.gcd10000.core.entity.RecordListVO;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 解析云存储索引服务的 JSON 应答：{"code":0,"data":...}
 */
public class ObsParser {
    public static OBS_AUTH parseAuth(String json) {
        // Every key is read with getString, so a reply that lacks any of the four fields, or has
        // no data object, gives null.
        try {
            JSONObject d = new JSONObject(json).getJSONObject("data");
            OBS_AUTH auth = new OBS_AUTH();
            auth.accesskey = d.getString("accesskey");
            auth.secretkey = d.getString("secretkey");
            auth.endpoint = d.getString("endpoint");
            auth.bucket = d.getString("bucket");
            return auth;
        } catch (Exception e) {
            return null;
        }
    }

    // data: {entries: [{beginTime,endtime,fileUrl,type,size,duration,stream,pos}]}，pos 为 I 帧在文件中的偏移
    public static List<OBS_FILE> parseFileList(String json) {
        List<OBS_FILE> list = new ArrayList<>();
        try {
            JSONArray arr = new JSONObject(json).getJSONObject("data").getJSONArray("entries");
            // If entry i is not an object the loop stops there, and the entries already added are
            // still returned.
            for (int i = 0; i < arr.length(); i++) list.add(toFile(arr.getJSONObject(i)));
        } catch (Exception e) {
            Logger.error("core_", "parseFileList " + e);
        }
        return list;
    }

    public static Map<Integer, OBS_FILE> parseFileMap(String json) {
        Map<Integer, OBS_FILE> map = new HashMap<>();
        // Keys are 0..n-1 in list order, taken from the map's size before each put.
        for (OBS_FILE f : parseFileList(json)) map.put(map.size(), f);
        return map;
    }

    // data: ["2024-05-01", ...]
    public static List<String> parseRecordDays(String json) {
        List<String> days = new ArrayList<>();
        try {
            // Here data is the array itself, not an object.
            JSONArray arr = new JSONObject(json).getJSONArray("data");
            for (int i = 0; i < arr.length(); i++) days.add(arr.getString(i));
        } catch (Exception e) {
            Logger.error("core_", "parseRecordDays " + e);
        }
        return days;
    }

    // data: {merge:[{beginTime,endTime,type}], files:{"0":[file...]}}
    public static MULTI_OBS parseMultiObs(String json) {
        MULTI_OBS ret = new MULTI_OBS();
        try {
            JSONObject d = new JSONObject(json).getJSONObject("data");
            JSONArray merge = d.getJSONArray("merge");
            for (int i = 0; i < merge.length(); i++) {
                JSONObject o = merge.getJSONObject(i);
                MULTI_OBS.OBS_MERGE m = new MULTI_OBS.OBS_MERGE();
                // Merge times use getLong, so a merge without beginTime or endTime aborts the rest
                // of the parse. File entries instead default to 0.
                m.beginTime = o.getLong("beginTime");
                m.endTime = o.getLong("endTime");
                m.type = o.optInt("type", 1);
                ret.listMerge.add(m);
            }
            JSONObject files = d.getJSONObject("files");
            for (java.util.Iterator<String> it = files.keys(); it.hasNext(); ) {
                String ch = it.next();
                // Each channel's array is wrapped as {"data":{"entries":[...]}} so that
                // parseFileList can read it. A channel key that is not an integer throws, and the
                // channels after it are skipped.
                ret.recordMap.put(Integer.parseInt(ch), parseFileList(new JSONObject().put("data", new JSONObject().put("entries", files.getJSONArray(ch))).toString()));
            }
        } catch (Exception e) {
            Logger.error("core_", "parseMultiObs " + e);
        }
        return ret;
    }

    public static List<RecordListVO> filesToRecordList(List<OBS_FILE> files) {
        List<RecordListVO> list = new ArrayList<>();
        for (OBS_FILE f : files) {
            // Every row gets "1" as its first argument. The type and times are passed as decimal
            // strings, and the source OBS_FILE is attached to the row.
            RecordListVO vo = new RecordListVO("1", String.valueOf(f.type), String.valueOf(f.beginTime), String.valueOf(f.endtime), f.fileUrl);
            vo.setObs_file(f);
            list.add(vo);
        }
        return list;
    }

    public static List<RecordListVO> mergesToRecordList(List<MULTI_OBS.OBS_MERGE> merges) {
        List<RecordListVO> list = new ArrayList<>();
        // Merge rows use the numeric constructor and carry no file URL.
        for (MULTI_OBS.OBS_MERGE m : merges) list.add(new RecordListVO(1, m.type, String.valueOf(m.beginTime), String.valueOf(m.endTime)));
        return list;
    }

    private static OBS_FILE toFile(JSONObject o) {
        OBS_FILE f = new OBS_FILE();
        // Missing numbers default to 0 and a missing fileUrl to the empty string, except type,
        // which defaults to 1. The end key is spelled endtime here, unlike endTime in merges.
        f.beginTime = o.optLong("beginTime");
        f.endtime = o.optLong("endtime");
        f.fileUrl = o.optString("fileUrl");
        f.type = o.optInt("type", 1);
        f.size = o.optLong("size");
        f.duration = o.optInt("duration");
        f.stream = o.optInt("stream");
        f.pos = o.optLong("pos");
        return f;
    }
}
