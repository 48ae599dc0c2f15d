package com.amap.api.cache;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileDescriptor;

/**
 * Decodes bitmaps downsampled toward reqWidth by reqHeight. loadBitmap takes a resource id, parsed
 * from the string form of its data.
 */
public class SampledBitmapLoader extends BaseBitmapLoader {
	protected int reqWidth;
	protected int reqHeight;

	public SampledBitmapLoader(Context context, int width, int height) {
		super(context);
		setSize(width, height);
	}

	/**
	 * reqWidth and reqHeight must be positive. Example: a 2000x1000 image with a 500x500 request
	 * gives ratios 2 and 4, so the size is 2. Then 2,000,000 / 4 = 500,000 pixels is not above the
	 * 500,000 limit, so the size stays 2.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			// Calculate ratios of height and width to requested height and width
			final int heightRatio = Math.round((float) height / reqHeight);
			final int widthRatio = Math.round((float) width / reqWidth);

			// Choose the smallest ratio as inSampleSize value, this will guarantee
			// a final image with both dimensions larger than or equal to the
			// requested height and width.
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

			// This offers some additional logic in case the image has a strange
			// aspect ratio. For example, a panorama may have a much larger
			// width than height. In these cases the total pixels might still
			// end up being too large to fit into the memory of the device.
			// For that we'll further increase the inSampleSize until the sampled
			// pixel count is no more than twice the requested pixel count.

			final float pixels = width * height;
			final float reqPixels = 2 * reqWidth * reqHeight;

			while (pixels / (inSampleSize * inSampleSize) > reqPixels) {
				inSampleSize++;
			}
		}

		return inSampleSize;
	}

	private Bitmap loadFromResource(int resId) {
		return decodeSampledResource(resources, resId, reqWidth, reqHeight, getCache());
	}

	public static Bitmap decodeSampledResource(Resources res, int resId, int reqWidth, int reqHeight, BitmapCache cache) {

		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// Bounds-only decoding fills outWidth and outHeight without allocating pixels.
		BitmapFactory.decodeResource(res, resId, options);

		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(res, resId, options);
	}

	public static Bitmap decodeSampledFileDescriptor(FileDescriptor target, int reqWidth, int reqHeight, BitmapCache cache) {
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// The descriptor is read twice, so it must still give the full image on the second decode.
		BitmapFactory.decodeFileDescriptor(target, null, options);

		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFileDescriptor(target, null, options);

	}

	@Override
	protected Bitmap loadBitmap(Object data) {
		// The data's string form must parse as an int, otherwise NumberFormatException is thrown.
		return loadFromResource(Integer.parseInt(String.valueOf(data)));
	}

	public void setSize(int reqWidth, int reqHeight) {
		this.reqWidth = reqWidth;
		this.reqHeight = reqHeight;
	}
}
