/*
 * Loads map tiles by asking a TileProvider for a tile's bytes and decoding them into a Bitmap;
 * setTileProvider must be called before any load.
 */
package com.amap.api.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.amap.api.maps.model.Tile;
import com.amap.api.maps.model.TileProvider;

public class NetworkTileLoader extends SampledBitmapLoader {
	private TileProvider tileProvider = null;

	public NetworkTileLoader(Context ctx, int width, int height) {
		super(ctx, width, height);
		initNetwork(ctx);
	}

	private void initNetwork(Context ctx) {
		checkNetwork(ctx);
	}

	private Bitmap fetchTile(TileLayer.TileRequest request) {
		Bitmap result = null;
		try {
			Tile tile = tileProvider.getTile(request.x, request.y, request.zoom);

			// A null or NO_TILE answer leaves result null; any exception, including one from an
			// unset provider, is swallowed and also yields null, which the load task treats as a
			// miss.
			if (tile != null && tile != TileProvider.NO_TILE)
				result = BitmapFactory.decodeByteArray(tile.data, 0, tile.data.length);
		} catch (Throwable ex) {

		}
		return result;
	}

	private void checkNetwork(Context ctx) {
		ConnectivityManager conn = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (conn != null) {
			NetworkInfo active = conn.getActiveNetworkInfo();

			if (active != null)
				active.isConnectedOrConnecting();
		}
	}

	@Override
	protected Bitmap loadBitmap(Object data) {
		return fetchTile((TileLayer.TileRequest) data);
	}

	public void setTileProvider(TileProvider provider) {
		tileProvider = provider;
	}
}
