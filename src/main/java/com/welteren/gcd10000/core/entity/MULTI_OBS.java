/*
 * Groups recording data in two public, initially empty collections: merged time spans in
 * listMerge, and OBS_FILE lists keyed by integer in recordMap.
 */
package com.welteren.gcd10000.core.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MULTI_OBS {


    public List<OBS_MERGE> listMerge = new ArrayList<>();
    public Map<Integer, List<OBS_FILE>> recordMap = new HashMap<>();

    public MULTI_OBS() {
    }

    public static class OBS_MERGE {
        public long beginTime;
        public long endTime;
        public int type;
    }

}
