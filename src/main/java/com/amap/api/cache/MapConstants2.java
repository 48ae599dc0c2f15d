/*
 * Holds shared static settings: a mutable default scale and suffix, two identical SDK tag strings,
 * and a volatile AppInfo reference.
 */
package com.amap.api.cache;

public class MapConstants2 {

    public static float defaultScale = 0.9F;

    public static String suffix = "";

    public static final String sdkVersion = "AMAP_SDK_Android_Map_" + "7.0.0".substring(0, 5);

    public static final String sdkVersionTag = "AMAP_SDK_Android_Map_" + "7.0.0".substring(0, 5);

    public static volatile AppInfo instance;
}
