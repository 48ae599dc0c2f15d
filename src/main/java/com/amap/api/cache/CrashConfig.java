/*
 * Keeps small string settings in the private "AMSKLG_CFG" preferences and builds file paths under
 * the app's files directory plus "/a/". It also schedules a background pass that cleans logs and
 * then uploads pending crash data, loads statistics settings and sends reports. Its stack-trace
 * helpers decide whether a trace shows a call frame from given packages before any
 * uncaughtException frame.
 */
package com.amap.api.cache;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

// 崩溃日志相关配置与后台任务
public class CrashConfig {

	public static final String keyE = "e";
	public static final String keyF = "f";
	public static final String keyG = "g";
	public static final String keyH = "h";
	public static final String keyJ = "j";
	public static final String subDirPath = "/a/"; // 文件目录下的子目录
	static final String keyC = "c";
	static final String keyB = "b";
	static final String keyD = "d";

	/**
	 * Mode 0 is Context.MODE_PRIVATE; a missing key yields "".
	 */
	public static String getPreference(Context context, String key) {
		return context.getSharedPreferences("AMSKLG_CFG", 0).getString(key, "");
	}

	/**
	 * Does nothing when ErrorLogger has no executor or it is shut down. The six steps run in order
	 * inside one task, so a throw from any step skips the rest and is logged, except
	 * RejectedExecutionException, which is dropped silently.
	 */
	public static void runPendingTasks(final Context context) {
		try {
			ExecutorService executor = ErrorLogger.getExecutor();
			if (executor == null || executor.isShutdown()) {
				return;
			}
			executor.submit(new Runnable() {
				@Override
				public void run() {
					try {
						LogCleaner.clean(context);
						CrashUploader.uploadPending(context);
						CrashUploader.uploadSnapshot(context);
						CrashUploader.uploadRecords(context);
						StatUploader.loadConfig(context);
						ReportSender.sendReports(context);
					} catch (RejectedExecutionException e) {
					} catch (Throwable t) {
						ErrorLogger.log(t, "Lg", "proL");
					}
				}
			});
		} catch (Throwable t) {
			ErrorLogger.log(t, "Lg", "proL");
		}
	}

	/**
	 * apply() writes asynchronously and exists from API level 9, which the annotation marks.
	 */
	@TargetApi(9)
	public static void putPreference(Context context, String key, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"AMSKLG_CFG", 0).edit();
		editor.putString(key, value);
		editor.apply();
	}

	static boolean isUncaughtExceptionLine(String str) {
		if (TextUtils.isEmpty(str)) {
			return false;
		}
		if (str.contains("uncaughtException")) {
			return true;
		}
		return false;
	}

	// 在 uncaughtException 行之前出现指定包的调用行时返回 true
	static boolean isStackFromPackages(String[] packages, String stackTrace) {
		if (packages == null || stackTrace == null) {
			return false;
		}
		try {
			// Lines are trimmed and scanned from the top; with packages {"com.example"}, a frame
			// "at com.example.A.run(A.java:3)" before any uncaughtException line gives true, but
			// the same frame after one gives false.
			String[] lines = stackTrace.split("\n");
			for (String line : lines) {
				line = line.trim();
				if (isUncaughtExceptionLine(line)) {
					return false;
				}
				boolean matched = matchesStackLine(packages, line);
				if (matched) {
					return true;
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * e.g. fileName "log" gives "<files dir>/a/log"; the directory is not created here.
	 */
	public static String getFilePath(Context context, String fileName) {
		return context.getFilesDir().getAbsolutePath() + subDirPath + fileName;
	}

	static List<AppInfo> loadCrashLogs(Context context) {
		List<AppInfo> logs = null;
		try {
			// Locking the main Looper object makes concurrent calls read the records one at a
			// time; the result is null if reading throws.
			synchronized (Looper.getMainLooper()) {
				logs = new RecordStore(context, false).loadRecords();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return logs;
	}

	/**
	 * Same asynchronous apply() as putPreference.
	 */
	public static void removePreference(Context context, String key) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"AMSKLG_CFG", 0).edit();
		editor.remove(key);
		editor.apply();
	}

	// 判断单行是否为指定包内的调用帧
	static boolean matchesStackLine(String[] packages, String stackLine) {
		if (packages == null || stackLine == null) {
			return false;
		}
		try {
			for (String pkg : packages) {
				stackLine = stackLine.trim();
				// A frame must start with "at ", contain the package followed by a dot and end
				// with ")"; the dot keeps "com.a" from matching "com.ab.X".
				if (stackLine.startsWith("at ")
						&& stackLine.contains(pkg + ".")
						&& stackLine.endsWith(")")) {
					if (!stackLine.contains("uncaughtException")) {
						return true;
					}
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return false;
	}

}
