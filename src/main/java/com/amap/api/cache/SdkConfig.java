/*
 * Holds process-wide settings as static fields with fixed initial values. Only cacheEnabled and
 * sessionTimeout have getters. enableLog is public, and the package-private fields can be read and
 * written directly by classes in the same package. No field is volatile and nothing is
 * synchronized, so a write on one thread is not guaranteed to be visible to readers on another.
 */
package com.amap.api.cache;

import java.util.ArrayList;
import java.util.List;

/**
 * SdkConfig - SDK 全局静态参数
 */
public final class SdkConfig {

    /**
     * Nothing in this class assigns it, so isCacheEnabled returns its initial true.
     */
    private static boolean cacheEnabled = true;
    /**
     * Public and non-final, so any class can toggle it at run time.
     */
    public static boolean enableLog = true;
    private static long connectTimeout = 5000L;
    private static int maxRetryCount = 20;
    private static boolean enableCompression = false;
    private static boolean useCache = false;
    private static int maxCacheSize = 0;
    /**
     * Nothing in this class assigns it, so getSessionTimeout returns its initial -1; callers must
     * be ready for a negative value.
     */
    private static long sessionTimeout = -1L;
    private static int threadCount = 0;
    private static boolean enableStats = false;
    private static boolean enableBackoff = false;
    private static int bufferSize = 1000;
    private static boolean enableSync = true;
    private static boolean enableRecycle = true;
    private static int batchSize = 200;
    /**
     * Package-private, like several fields below, so classes in this package read and write it
     * without accessors.
     */
    static boolean debugMode = false;
    private static long startTime = 0;
    private static boolean isRunning = false;
    private static int pollInterval = -1;
    private static boolean enableProxy = true;
    private static boolean enableAuth = true;
    static boolean verbose = false;
    private static boolean enableNetwork = false;
    private static boolean dirty = false;
    private static long lastError = 0;
    private static int errorCode = -1;
    private static long requestCount = 0;
    /**
     * Each list is created once and shared by the whole process; ArrayList is not synchronized, so
     * concurrent changes need outside locking.
     */
    private static ArrayList<String> blockedItems = new ArrayList<String>();
    private static long lastUpdateTime = 0;
    private static ArrayList<String> pendingItems = new ArrayList<String>();
    private static boolean forceRefresh = false;
    private static int retryDelay = 3000;
    private static int idleTimeout = 3000;
    private static boolean enableCrypto = true;
    /**
     * 5 * 60 * 1000 evaluates to 300000 as an int before widening to long.
     */
    private static long cacheExpiry = 5 * 60 * 1000;
    private static boolean skipCache = false;
    /**
     * A raw List, so elements are untyped and reads need casts.
     */
    private static List listeners = new ArrayList();
    private static boolean paused = false;
    private static long lastSyncTime = 0;
    private static int priority = 0;
    private static int attempts = 0;
    private static List<String> allowedHosts = new ArrayList<String>();
    private static boolean enableHttps = true;
    private static int threshold = 80;
    /**
     * 60 * 60 * 1000 is 3600000, well within int range.
     */
    static int refreshInterval = 60 * 60 * 1000;
    private static boolean useLegacyApi = false;
    private static boolean enableMetrics = true;
    private static boolean strictMode = false;
    static long lastRequestTime = 0;
    static long lastCheckTime = 0;
    static boolean hasPermission = false;
    static boolean allowFallback = true;
    private static boolean useTls = false;
    private static boolean retryOnFail = true;
    private static boolean isInitialized = false;
    private static int sampleRate = -1;
    static boolean useGzip = false;
    private static int maxConnections = 1;
    private static boolean enableTrace = true;
    private static long lastTimestamp = 0;

    public static boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public static long getSessionTimeout() {
        return sessionTimeout;
    }
}
