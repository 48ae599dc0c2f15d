// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

import android.content.Context;

public class SoLoader {
    SoLoader(Context context, AppInfo appInfo, SoManifest manifest) {
    }

    boolean loadLibrary(String name) {
        return false;
    }

    static void log(String message) {
    }

    static boolean checkHash(String hash, String path) {
        return false;
    }

    static void copyFile(String from, String to) {
    }

    static void deleteFile(String path) {
    }

    static boolean fileExists(String path) {
        return false;
    }

    static void moveFile(String from, String to) {
    }

    static void transferFile(String from, String to) {
    }

    static void prepareDirectory(String path) {
    }

    static void distributeFiles(String registered, String download, String unpack, String verify) {
    }

    static void extractArchive(String archive, SoFileDirectory directory) {
    }
}
