package com.welteren.gcd10000.core.device;

import android.content.Context;
import android.content.SharedPreferences;

import com.welteren.gcd10000.core.entity.SearchCodeInfo;
import com.welteren.gcd10000.core.util.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cache manager for device search codes.
 * <p>
 * Singleton with SharedPreferences-backed persistence.
 * A cached "add" mode expires after three hours.
 */
public class SearchCodeCache {

    private static volatile SearchCodeCache instance;
    private SharedPreferences prefs;
    private Context context;
    /**
     * SUFFIX_4G and SUFFIX_WIFI are not used in this class. Only SUFFIX_SKIP forms stored keys.
     */
    private static final String SUFFIX_4G = "_4g";
    private static final String SUFFIX_WIFI = "_wifi";
    private static final String SUFFIX_SKIP = "_skip";
    /**
     * The in-memory map, keyed by the code prefix, and the "search_skip" preferences both hold
     * "addMode_timeMillis" records.
     */
    private ConcurrentHashMap<String, SearchCodeInfo> searchCodes = new ConcurrentHashMap<>();

    private SearchCodeCache() {
    }

    /**
     * Get the singleton instance.
     */
    public static SearchCodeCache getInstance() {
        if (instance == null) {
            synchronized (SearchCodeCache.class) {
                if (instance == null) {
                    instance = new SearchCodeCache();
                }
            }
        }
        return instance;
    }

    /**
     * Initialize the search code cache from SharedPreferences.
     *
     * @param context the application context
     */
    public void init(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("search_skip", Context.MODE_PRIVATE);
        // Every stored value is assumed to be a String. A value of another type throws
        // ClassCastException outside the try block.
        for (Map.Entry entry : prefs.getAll().entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            try {
                // The key is cut at the first '_', so "abc_skip" becomes "abc". A key with no '_'
                // maps to "", and a prefix that itself contains '_' is truncated.
                String[] keyParts = key.split("_");
                String keyPart = keyParts.length > 1 ? keyParts[0] : "";
                String[] valueParts = value.split("_");
                // Values without an '_' separator are skipped. Unparseable numbers are caught and
                // logged.
                if (valueParts.length > 1) {
                    SearchCodeInfo cacheBean = new SearchCodeInfo();
                    cacheBean.addMode = Boolean.parseBoolean(valueParts[0]);
                    cacheBean.timeMill = Long.parseLong(valueParts[1]);
                    searchCodes.put(keyPart, cacheBean);
                }
            } catch (Exception e) {
                Logger.info("core_", "initSearchCode:exception");
            }
        }
    }

    /**
     * Check the cached add mode for the given key.
     *
     * @param codeKey the search code key (prefix)
     * @return the cached add mode, or false if none is cached or it is older than three hours
     */
    public boolean isSearchCodeAllowed(String codeKey) {
        SearchCodeInfo info = searchCodes.get(codeKey);
        boolean add = false;
        if (info != null) {
            add = info.addMode;
            // 10800000 ms is 3 h. Only a true addMode expires. A false one never does.
            if (add && System.currentTimeMillis() - info.timeMill > 10800000) {
                add = false;
            }
        } else {
            // An unknown key gets a placeholder with addMode false, so that saveSearchCode and
            // resetSearchCodeOnTimeout later find an entry for it.
            SearchCodeInfo bean = new SearchCodeInfo();
            bean.addMode = add;
            bean.timeMill = System.currentTimeMillis();
            searchCodes.put(codeKey, bean);
        }
        Logger.info("core_", "getSearchCodeBeforeConn:" + add);
        return add;
    }

    /**
     * Save search code to cache after successful connection.
     *
     * @param codeKey   the search code key (prefix)
     * @param codeAdd   whether to fall back to "add" search
     */
    public void saveSearchCode(String codeKey, boolean codeAdd) {
        SearchCodeInfo bean = searchCodes.get(codeKey);
        // Nothing is saved for a key that isSearchCodeAllowed or init has not first put into the
        // map.
        if (bean != null) {
            bean.addMode = codeAdd;
            if (prefs != null) {
                String[] storedParts = prefs.getString(codeKey + SUFFIX_SKIP, "").split("_");
                boolean oldAddMode = false;
                if (storedParts.length > 1) {
                    oldAddMode = Boolean.parseBoolean(storedParts[0]);
                }
                // Storage is rewritten only when the mode changes, so the stored timestamp marks
                // the time of the last change, not the last success.
                if (oldAddMode == codeAdd) {
                    Logger.info("core_", "putSearchCodeWhenSucc:oldCode" + oldAddMode + " codeValue:" + codeAdd);
                } else {
                    bean.timeMill = System.currentTimeMillis();
                    String codeValue = bean.addMode + "_" + bean.timeMill;
                    prefs.edit().putString(codeKey + SUFFIX_SKIP, codeValue).apply();
                    Logger.info("core_", "putSearchCodeWhenSucc:oldCode" + oldAddMode + " codeValue:" + codeAdd);
                }
            }
        }
    }

    /**
     * Update search code cache when connection times out.
     * Sets addMode to true if it was false.
     *
     * @param codeKey the search code key (prefix)
     */
    public void resetSearchCodeOnTimeout(String codeKey) {
        SearchCodeInfo bean = searchCodes.get(codeKey);
        // This changes memory only. The new mode is not persisted until saveSearchCode runs.
        if (bean != null && !bean.addMode) {
            bean.addMode = true;
            bean.timeMill = System.currentTimeMillis();
            Logger.info("core_", "updateSearchCodeWhenTimeout:true");
        }
    }

    /**
     * Remove the persisted search code.
     *
     * @param codeKey the search code key (prefix)
     */
    public void removeSearchCode(String codeKey) {
        if (prefs != null) {
            // The in-memory entry is left in place, so the current process keeps the old mode.
            prefs.edit().remove(codeKey + SUFFIX_SKIP).apply();
            Logger.info("core_", "removeSearchCode:" + codeKey);
        }
    }
}
