/*
 * Holds one file entry (its file name, expected MD5 and two keys) and converts it to and from
 * JSON. Two formats are read: fromJson takes a descriptor with md5 and so_file_name fields, while
 * the persisted form uses the short keys mk, ek, nk and sk. toJsonArray writes each entry as a
 * JSON string inside an array, and listFromJson reads that back through parseJsonObject. Parse
 * failures are logged and give an empty instance instead of an exception.
 */
package com.amap.api.cache;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SoFile {
    /**
     * Package-visible so SoManifest can compare it against file digests directly; persisted under
     * the key ek.
     */
    String md5;
    /**
     * 文件名称Key
     */
    private String soFileName;
    /**
     * 密钥 key
     */
    private String secretKey;
    /**
     * 主键key
     */
    private String mainKey;


    private SoFile(String secretKey, String mainKey, String md5, String soFileName) {
        this.secretKey = secretKey;
        this.mainKey = mainKey;
        this.md5 = md5;
        this.soFileName = soFileName;
    }

    private static String toJsonObject(SoFile manifest) {
        if (manifest == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mk", manifest.mainKey);
            jsonObject.put("ek", manifest.md5);
            jsonObject.put("nk", manifest.soFileName);
            jsonObject.put("sk", manifest.secretKey);
        } catch (JSONException ignored) {
        }
        return jsonObject.toString();
    }


    public static String toJsonArray(List<SoFile> manifest) {
        if (manifest == null) {
            return "";
        }
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < manifest.size(); i++) {
            SoFile soFile = manifest.get(i);
            try {
                // Entries are stored as strings holding JSON text, not as nested objects, which is
                // why the reader uses getString and then parses again.
                jsonArray.put(i, toJsonObject(soFile));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jsonArray.toString();
    }


    public static SoFile fromJson(String soFile) {
        if (TextUtils.isEmpty(soFile)) {
            return new SoFile();
        }

        try {
            JSONObject jsonObject = new JSONObject(soFile);
            String md5 = jsonObject.optString("md5", "");
            String soFileName = jsonObject.optString("so_file_name", "");
            // The descriptor format carries no keys, so both start empty and SoManifest fills them
            // in afterwards.
            return new SoFile("", "", md5, soFileName);
        } catch (Throwable throwable) {
            ErrorLogger2.log("SoFile#fromJson json ex " + throwable);
            return new SoFile();

        }
    }

    public static List<SoFile> listFromJson(String soFile) {
        if (TextUtils.isEmpty(soFile)) {
            return new ArrayList<>();
        }
        List<SoFile> manifests = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(soFile);
            for (int i = 0; i < jsonArray.length(); i++) {
                SoFile m = parseJsonObject(jsonArray.getString(i));
                manifests.add(m);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return manifests;
    }

    private static SoFile parseJsonObject(String soFile) {
        if (TextUtils.isEmpty(soFile)) {
            return new SoFile();
        }
        try {
            JSONObject jsonObject = new JSONObject(soFile);
            String mainKey = jsonObject.optString("mk", "");
            String ek = jsonObject.optString("ek", "");
            String name = jsonObject.optString("nk", "");
            String sk = jsonObject.optString("sk", "");
            // The argument order is secretKey, mainKey, md5, name, so sk, mk, ek and nk map back
            // to the fields that toJsonObject wrote them from.
            return new SoFile(sk, mainKey, ek, name);
        } catch (Throwable throwable) {
            ErrorLogger2.log("SoFile#fromJson json ex " + throwable);
            return new SoFile();

        }
    }

    public final String getSoFileName() {
        return soFileName;
    }

    public final void setMainKey(String mainKey) {
        this.mainKey = mainKey;
    }

    public final void setSecretKey(String s) {
        this.secretKey = s;
    }

    public SoFile() {

    }
}
