/*
 * Describes one app's list of SoFile entries together with its app id, version and key, and checks
 * the copies on disk against their recorded MD5 values. A manifest is built either from a
 * descriptor array, which stamps every entry with a shared random main key and the app key, or
 * from its own persisted JSON through fromJson, which toJson writes with the keys ak, bk, ik and
 * jk. matchesSoFiles verifies the files in the external m directory, and checkSoFileHashes checks
 * those in the internal i directory of a SoFileDirectory.
 */
package com.amap.api.cache;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SoManifest {
    List<SoFile> soFiles = new ArrayList<>();
    private String appId;
    private String appVersion;
    private String appKey;

    /**
     * Each array element must be a JSON string; elements that cannot be read are skipped, and text
     * that JSONArray rejects gives an empty list. One UUID is drawn per call, so every entry in a
     * manifest shares the same main key.
     */
    private List<SoFile> buildSoFiles(String appKey, String json) {
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(json);
        } catch (JSONException e) {
            return new ArrayList<>();
        }
        String mainKey = UUID.randomUUID().toString();
        List<SoFile> manifests = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                SoFile soFile = SoFile.fromJson(jsonArray.getString(i));
                soFile.setMainKey(mainKey);
                soFile.setSecretKey(appKey);
                manifests.add(soFile);
            } catch (JSONException e) {
            }
        }
        return manifests;
    }

    private SoManifest(String appId, String appVersion, String appKey, List<SoFile> soFiles) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.appKey = appKey;
        this.soFiles = soFiles;
    }

    public SoManifest(String appId, String appVersion, String appKey, String json) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.appKey = appKey;
        this.soFiles = buildSoFiles(appKey, json);
    }

    public SoManifest() {
    }

    public static SoManifest fromJson(String manifestString) {
        if (TextUtils.isEmpty(manifestString)) {
            return new SoManifest();
        }
        try {
            JSONObject jsonObject = new JSONObject(manifestString);
            String appId = jsonObject.optString("ak", "");
            String appVersion = jsonObject.optString("bk", "");
            String appKey = jsonObject.optString("ik", "");
            // jk holds the array text as a string, matching how toJson stores it; an absent jk
            // gives "" and so an empty list.
            String soFiles = jsonObject.optString("jk", "");
            List<SoFile> manifests = SoFile.listFromJson(soFiles);
            return new SoManifest(appId, appVersion, appKey, manifests);
        } catch (Throwable throwable) {
            ErrorLogger2.log("SoFile#fromJson json ex " + throwable);
            return new SoManifest();
        }
    }

    public final SoFile findSoFile(String soFileName) {
        if (soFiles == null || TextUtils.isEmpty(soFileName)) {
            return null;
        }
        for (SoFile m : soFiles) {
            if (m.getSoFileName().equals(soFileName)) {
                return m;
            }
        }
        return null;
    }


    public final String getAppId() {
        return appId;
    }

    /**
     * Fails on the first entry that lacks a name or MD5, or whose m-directory copy does not
     * verify; an empty list passes, but a null list fails.
     */
    public final boolean matchesSoFiles(SoFileDirectory fileDirectory) {
        if (fileDirectory == null) {
            return false;
        }
        List<SoFile> manifests = this.soFiles;
        if (manifests == null) return false;

        for (SoFile m : manifests) {
            String soFileName = m.getSoFileName();
            String md5 = m.md5;
            if (TextUtils.isEmpty(soFileName) || TextUtils.isEmpty(md5)) return false;
            String mSoPath = fileDirectory.getMSoPath(soFileName);
            if (!ErrorLogger2.verifyMd5(md5, mSoPath)) {
                return false;
            }
        }
        return true;
    }

    public final String getAppKey() {
        return appKey;
    }

    public final String getAppVersion() {
        return appVersion;
    }

    public final boolean checkSoFileHashes(SoFileDirectory directory) {
        if (directory == null) {
            return false;
        }
        // Unlike matchesSoFiles, a null or empty list counts as verified here.
        if (this.soFiles == null || this.soFiles.size() == 0) {
            return true;
        }

        for (int i = 0; i < this.soFiles.size(); i++) {
            SoFile file = this.soFiles.get(i);

            try {
                String soPath = directory.getISoPath(file.getSoFileName());
                // ErrorLogger2.isValid is checked before hashing; any exception while building the
                // path or hashing counts as a mismatch.
                if (!ErrorLogger2.isValid(soPath))
                    return false;
                boolean matches = ErrorLogger2.verifyMd5(file.md5, soPath);
                if (!matches)
                    return false;
            } catch (Throwable e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the live list, so additions made by callers change what toJson writes.
     */
    public final List<SoFile> getSoFiles() {
        if (soFiles == null) {
            soFiles = new ArrayList<>();
        }
        return soFiles;
    }


    public final String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ak", appId);
            jsonObject.put("bk", appVersion);
            jsonObject.put("ik", appKey);
            // A null list is written as an empty string, which fromJson reads back as no files.
            jsonObject.put("jk", SoFile.toJsonArray(soFiles));
        } catch (JSONException ignored) {
        }
        return jsonObject.toString();
    }
}
