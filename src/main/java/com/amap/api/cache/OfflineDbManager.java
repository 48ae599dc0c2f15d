/*
 * Stores offline city records, their update URLs, download statistics and status records in a
 * MapEncoder store reached through a singleton. The store is opened in the constructor and, if
 * that fails, reopened by ensureDatabase at the start of each public call. While it still cannot
 * be opened, lookups return null or an empty list and writes do nothing. Saving a city also
 * rewrites its URL rows, and both delete methods remove a city's status, URL and statistics rows
 * together.
 */
package com.amap.api.cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 离线地图数据操作管理类
 */
public class OfflineDbManager {

	/**
	 * volatile so the double-checked locking in getInstance publishes a fully built instance.
	 */
	private static volatile OfflineDbManager instance;

	private Context context;

	/**
	 * Static and shared; null whenever opening failed, which ensureDatabase checks before every
	 * use.
	 */
	private static MapEncoder database;

	private OfflineDbManager(Context context) {
		super();
		this.context = context;

		database = openDatabase(this.context);
	}

	/**
	 * 离线地图数据库操作管理类单例模式
	 */
	public static OfflineDbManager getInstance(Context context) {
		// Only the first call's context is kept; later calls ignore their argument.
		if (instance == null)
			synchronized (OfflineDbManager.class) {
				if (instance == null) {
					instance = new OfflineDbManager(context);
				}
			}

		return instance;
	}

	/**
	 * Maps each item to its file name in query order; an empty list gives an empty result.
	 */
	private List<String> toNames(List<UpdateItem> list) {
		List<String> names = new ArrayList<String>();
		if (list.size() > 0) {
			for (UpdateItem item : list) {
				names.add(item.getFile());
			}
		}
		return names;
	}

	/**
	 * Replaces rather than appends: existing URL rows for the key are deleted before the new ones
	 * are inserted, while a null or empty string returns early and keeps the old rows.
	 */
	private void saveUrls(String cityName, String urlArr) {
		if (urlArr == null || urlArr.length() <= 0)
			return;
		String key = UpdateItem.adcodeToString(cityName);
		List<UpdateItem> items = database.queryList(key, UpdateItem.class);
		if (items.size() > 0) {
			database.delete(key, UpdateItem.class);
		}
		// For example "a.zip;b.zip" yields two items; String.split drops trailing empty pieces, so
		// "a.zip;" yields one.
		String[] urls = urlArr.split(";");
		List<UpdateItem> urlList = new ArrayList<UpdateItem>();
		for (String url : urls) {
			urlList.add(new UpdateItem(cityName, url));
		}
		database.insertAll(urlList);
	}

	/**
	 * Any Throwable, not only exceptions, is logged and turned into null so a later call can
	 * retry.
	 */
	private MapEncoder openDatabase(Context context) {
		try {
			return new MapEncoder(context, DbConfig.getConfig());
		} catch (Throwable e) {
			ErrorLogger.log(e, "OfflineDB", "getDB");
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Retries opening on every call while the store is missing, so a failed first open is not
	 * permanent.
	 */
	private boolean ensureDatabase() {
		if (database == null)
			database = openDatabase(context);
		return database != null;
	}

	/**
	 * 按照城市名称获取已下载城市的DB对象
	 * 
	 * @param cityName
	 *            城市名称
	 */
	public synchronized OfflineCity getRecord(String cityName) {
		if (!ensureDatabase())
			return null;
		// Looks the record up by name key and returns the first match, or null when there is none.
		String key = OfflineCity.nameKey(cityName);
		List<OfflineCity> list = database.queryList(key, OfflineCity.class);
		if (list.size() > 0)
			return list.get(0);
		else
			return null;
	}

	/**
	 * 获取所有已下载城市列表
	 */
	public ArrayList<OfflineCity> getAll() {
		ArrayList<OfflineCity> list = new ArrayList<OfflineCity>();
		if (!ensureDatabase()) {
			return list;
		}
		// An empty key is used here to fetch every OfflineCity row into a new list.
		Iterator<OfflineCity> it = database.queryList("", OfflineCity.class)
				.iterator();
		while (it.hasNext()) {
			OfflineCity item = it.next();
			list.add(item);
		}
		return list;
	}

	/**
	 * 保存具体城市存储对象到DB中
	 * 
	 * @param offlineCity
	 *            具体城市存储信息对象
	 */
	public synchronized void save(OfflineCity offlineCity) {
		if (!ensureDatabase())
			return;
		// The city row is saved under its city code, while its URL rows are keyed by its adcode.
		String key = OfflineCity.codeKey(offlineCity.getCityCode());
		database.save(offlineCity, key);
		String url = offlineCity.getUrlList();
		saveUrls(offlineCity.getAdcode(), url);
	}

	public void saveStat(String name, int state, long size, long downloadSize,
			long ms) {
		if (!ensureDatabase())
			return;
		// Wraps the two scalars as the first elements of five-element arrays, since saveStatistics
		// reads only index 0.
		saveStatistics(name, state, size, new long[] { downloadSize, 0, 0, 0,
				0 }, new long[] { ms, 0, 0, 0, 0 });
	}

	/**
	 * 保存下载统计信息到DB中
	 */
	public synchronized void saveStatistics(String name, int state, long size,
			long[] downloadSize, long[] downloadMs) {
		// Only index 0 of each array is used, so both arrays need at least one element; the row is
		// keyed by the formatted name.
		if (!ensureDatabase())
			return;
		UpdateItemDownloadInfo stat = new UpdateItemDownloadInfo(name, size,
				state, downloadSize[0], downloadMs[0]);
		String key = UpdateItemDownloadInfo.formatAdcode(name);
		database.save(stat, key);
	}

	/**
	 * 按照给定的城市code删除离线记录
	 * 
	 * @param code
	 *            城市code
	 */
	public synchronized void delete(String code) {
		if (!ensureDatabase())
			return;
		// This keys MapRecord by city code, as deleteRecord does.
		database.delete(MapRecord.codeKey(code), MapRecord.class);
		// The URL and statistics rows are keyed by this same code, whereas deleteRecord uses the
		// city's adcode for them.
		database.delete(UpdateItem.adcodeToString(code), UpdateItem.class);
		database.delete(UpdateItemDownloadInfo.formatAdcode(code),
				UpdateItemDownloadInfo.class);
	}

	/**
	 * 获取更新文件名
	 */
	public synchronized List<String> getUrls(String name) {
		List<String> names = new ArrayList<String>();
		if (!ensureDatabase())
			return names;
		String key = UpdateItem.adcodeToString(name);
		names.addAll(toNames(database.queryList(key, UpdateItem.class)));
		return names;
	}

	/**
	 * 按照给定的城市信息存储信息删除离线记录
	 * 
	 * @param info
	 *            具体城市存储信息对象
	 */
	public synchronized void deleteRecord(OfflineCity info) {
		if (!ensureDatabase())
			return;
		database.delete(MapRecord.codeKey(info.getCityCode()),
				MapRecord.class);
		database.delete(UpdateItem.adcodeToString(info.getAdcode()),
				UpdateItem.class);
		database.delete(
				UpdateItemDownloadInfo.formatAdcode(info.getAdcode()),
				UpdateItemDownloadInfo.class);
	}

	public synchronized String getStatus(String code) {
		if (!ensureDatabase())
			return null;
		// Returns the first matching record's value, or null when none exists or the store is
		// unavailable.
		String key = MapRecord.codeKey(code);
		List<MapRecord> list = database.queryList(key, MapRecord.class);
		if (list.size() > 0)
			return list.get(0).getValue();
		else
			return null;
	}
}
