/*
 * Reads text assets through one shared instance holding an Android Context. init must run before
 * readAsset, which opens the asset with openAsset and joins its lines, adding a newline after
 * each.
 */
package com.amap.api.cache;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetReader {
	Context context;
	static AssetReader instance;
	private AssetReader(Context context) {
		this.context = context;
	}
	/**
	 * Returns null when the asset cannot be opened; on a read error it returns whatever lines were
	 * appended before the failure.
	 */
	public static String readAsset(String fileName) {
		StringBuilder builder=new StringBuilder();
		InputStream in=instance.openAsset(fileName);
		if(in == null) return null;
		try {
			BufferedReader reader=new BufferedReader(new InputStreamReader(in,"utf-8"));
			String line;
			while( (line=reader.readLine())!=null ) {
				builder.append(line);
				builder.append('\n');
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return builder.toString();
	}
	public static void init(Context context) {
		instance = new AssetReader(context);
	}
	public InputStream openAsset(String fileName) {
		InputStream in = null;
		try {
			in = context.getAssets().open(fileName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return in;
	}
}
