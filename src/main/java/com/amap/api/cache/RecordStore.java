/*
 * Stores AppInfo records in the database described by RecordSchema through a MapEncoder.
 * saveRecord inserts a record whose key has no row yet and otherwise updates the keyed rows.
 * loadRecords reads rows back as AppInfo objects. If building the encoder fails, dao stays null
 * and each public call tries to create it again before use.
 */
package com.amap.api.cache;

import android.content.Context;

import java.util.List;

public class RecordStore {
	private Context context;
	private MapEncoder dao;

	public RecordStore(Context context, boolean isLog) {
		this.context = context;
		dao = createDao(this.context, isLog);
	}

	private MapEncoder createDao(Context context, boolean isLog) {
		MapEncoder encoder;
		try {
			encoder = new MapEncoder(context, MapEncoder
					.getSchema(RecordSchema.class));
		} catch (Throwable e) {
			// With isLog true the failure is dropped silently and null is returned.
			if (!isLog) {
				ErrorLogger.log(e, "sd", "gdb");
			}
			encoder = null;;
		}
		return encoder;
	}

	// 列表中没有与appInfo相等的记录时返回true
	private boolean containsRecord(List<AppInfo> appInfos, AppInfo appInfo) {
		boolean contains = true;
		for (AppInfo info : appInfos) {
			if (info.equals(appInfo)) {
				contains = false;
				break;
			}
		}
		return contains;
	}

	public List<AppInfo> loadRecords() {
		List<AppInfo> appInfos = null;
		try {
			if (dao == null) {
				dao = createDao(context, false);
			}
			String tableName = AppInfo.tableName();
			appInfos = dao.query(tableName, AppInfo.class, true);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return appInfos;
	}

	public void saveRecord(AppInfo appInfo) {
		if (appInfo == null) {
			return;
		}
		try {
			if (dao == null) {
				dao = createDao(context, false);
			}
			String whereClause = AppInfo.keyFor(appInfo.getKey());
			List<AppInfo> appInfoList = dao.queryList(whereClause,
					AppInfo.class);
			if (appInfoList == null || appInfoList.size() == 0) {
				dao.insert(appInfo);
			} else {
				// An equal stored record means nothing changed, so no write happens; otherwise
				// every row matching the key is overwritten.
				if (!containsRecord(appInfoList, appInfo)) {
					return;
				}
				dao.update(whereClause, appInfo);
			}
		} catch (Throwable e) {
			ErrorLogger.log(e, "sd", "it");
		}
	}
}
