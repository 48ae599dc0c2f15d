/*
 * Keeps two JSON lists in StringCache under the keys "rbck" and "nck", and passes the sdkInfo
 * built in the constructor to every StringCache call. loadInfos parses the "rbck" array into
 * AppInfo objects, while addNames and loadNames extend and read a plain string array under "nck".
 * When parsing fails, the methods return an empty or shorter list instead of passing the failure
 * on.
 */
package com.amap.api.cache;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigStore {
    private String name = "";

    private AppInfo sdkInfo = null;

    public ConfigStore(String name) {
        try {
            this.name = name;
            // If the builder throws, the exception is swallowed and sdkInfo stays null, and that
            // null is then handed to each later StringCache call.
            sdkInfo = new AppInfo.Builder(name, "1.0", "1.0.0").setInfos(new String[] { "info" }).build();
        } catch (AppInfoException e) {
        }
    }

    private static AppInfo parseInfo(JSONObject jSONObject) {
        AppInfo appInfo = null;
        if (jSONObject != null) {
            try {
                // Fields "a", "b" and "c" are read with optString, so a missing key gives an empty
                // string rather than an error.
                String optString = jSONObject.optString("a");
                String optString2 = jSONObject.optString("b");
                String optString3 = jSONObject.optString("c");
                List arrayList = new ArrayList();
                // If "d" is absent, optJSONArray returns null and the length call below throws;
                // the catch then turns this, like any other failure, into a null result.
                JSONArray optJSONArray = jSONObject.optJSONArray("d");
                for (int i = 0; i < optJSONArray.length(); i++) {
                    arrayList.add(optJSONArray.getString(i));
                }
                appInfo = new AppInfo.Builder(optString, optString2, optString).setUrl(optString3).setInfos((String[]) arrayList.toArray(new String[0])).build();
            } catch (Throwable th) {
            }
        }
        return appInfo;
    }

    /**
     * An empty array gives a new empty list; otherwise entries that are not JSON objects or that
     * parseInfo rejects are skipped, so the result can be shorter than the input.
     */
    private List<AppInfo> parseInfoList(JSONArray jSONArray) {
        List arrayList;
        if (jSONArray.length() == 0) {
            return new ArrayList();
        }
        ArrayList arrayList2 = new ArrayList();
        for (int i = 0; i < jSONArray.length(); i++) {
            AppInfo appInfo = null;
            try {
                appInfo = parseInfo(jSONArray.getJSONObject(i));
            } catch (JSONException e) {
            }
            if (appInfo != null) {
                arrayList2.add(appInfo);
            }
        }
        arrayList = arrayList2;
        return arrayList;
    }

    public final List<AppInfo> loadInfos(Context context) {
        List<AppInfo> arrayList;
        String str = StringCache.get(context, this.sdkInfo, "rbck");
        try {
            // Stored text that is not a valid JSON array raises JSONException and yields an empty
            // list.
            arrayList = parseInfoList(new JSONArray(str));
        } catch (JSONException e) {
            arrayList = new ArrayList();
        }
        return arrayList;
    }

    /**
     * Rewrites the whole "nck" array as the stored names followed by each new non-empty name not
     * already stored; for example, stored ["a"] plus input ["a", "", "b"] saves ["a","b"]. A name
     * repeated inside strArr is written once per occurrence, since only the stored list is
     * checked. A null or empty strArr writes nothing.
     */
    public final void addNames(Context context, String[] strArr) {
        if (strArr != null && strArr.length != 0) {
            int i;
            JSONArray jSONArray = new JSONArray();
            List loadNames = loadNames(context);
            for (i = 0; i < loadNames.size(); i++) {
                if (loadNames.get(i) != null) {
                    jSONArray.put(loadNames.get(i));
                }
            }
            i = 0;
            while (i < strArr.length) {
                if (!TextUtils.isEmpty(strArr[i]) && !loadNames.contains(strArr[i])) {
                    jSONArray.put(strArr[i]);
                }
                i++;
            }
            StringCache.put(context, this.sdkInfo, "nck", jSONArray.toString());
        }
    }

    public final List<String> loadNames(Context context) {
        ArrayList arrayList = new ArrayList();
        String str = StringCache.get(context, this.sdkInfo, "nck");
        try {
            JSONArray jSONArray = new JSONArray(str);
            for (int i = 0; i < jSONArray.length(); i++) {
                // Empty strings are dropped; if anything throws part way, names read before that
                // point are kept and the rest are lost.
                if (!TextUtils.isEmpty(jSONArray.getString(i))) {
                    arrayList.add(jSONArray.getString(i));
                }
            }
        } catch (Throwable th) {
        }
        return arrayList;
    }
}
