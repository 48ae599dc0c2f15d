/*
 * Loads an asset image that carries nine-patch border markers and turns it into a drawable.
 * loadDrawable calls loadBitmap, which opens the asset through AssetHelper and hands the stream to
 * decodeNinePatch. That method decodes the bitmap and builds a chunk from its border pixels. If
 * NinePatch accepts the chunk, it crops off the border and sets the chunk on the inner bitmap by
 * reflection. The chunk is written low byte first: a 32-byte header, the x divs, the y divs, then
 * one color word per region. The header holds a 1 and three counts in its first bytes, and padding
 * at offsets 12 to 27, which computeStretchRegions writes and readPadding reads.
 */
package com.amap.api.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NinePatchHelper {

    /**
     * Reads the four bytes at i low byte first, the order that putInt and writeInt use.
     */
    private static int readInt(byte[] bytes, int i) {
        return (bytes[i + 3] << 24) | ((bytes[i + 0] & 255) | (bytes[i + 1] << 8) | (bytes[i + 2] << 16));
    }

    /**
     * When the chunk fails NinePatch.isNinePatchChunk, the decoded bitmap is returned unchanged;
     * otherwise it is recycled and only the cropped copy is returned.
     */
    private static Bitmap decodeNinePatch(InputStream inputStream) throws IOException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        Bitmap bitmapDecodeStream = BitmapFactory.decodeStream(inputStream);
        byte[] chunk = buildNinePatchChunk(bitmapDecodeStream);
        if (NinePatch.isNinePatchChunk(chunk)) {
            // Strip the one-pixel marker border and attach the chunk to the inner bitmap.
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmapDecodeStream, 1, 1, bitmapDecodeStream.getWidth() - 2, bitmapDecodeStream.getHeight() - 2);
            bitmapDecodeStream.recycle();
            // From API 28 the chunk goes through the setNinePatchChunk method; on earlier releases
            // the mNinePatchChunk field is written directly. Either way a missing member surfaces
            // as NoSuchMethodException or NoSuchFieldException.
            if (Build.VERSION.SDK_INT >= 28) {
                Method declaredMethod = bitmapCreateBitmap.getClass().getDeclaredMethod("setNinePatchChunk", byte[].class);
                declaredMethod.setAccessible(true);
                declaredMethod.invoke(bitmapCreateBitmap, new Object[]{chunk});
            } else {
                Field declaredField = bitmapCreateBitmap.getClass().getDeclaredField("mNinePatchChunk");
                declaredField.setAccessible(true);
                declaredField.set(bitmapCreateBitmap, chunk);
            }
            return bitmapCreateBitmap;
        }
        return bitmapDecodeStream;
    }

    /**
     * Only a bitmap with a chunk becomes a NinePatchDrawable; its padding fills the Rect, and the
     * trailing null is the source name.
     */
    public static Drawable loadDrawable(Context context, String str) throws IOException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        Bitmap bitmapLoadBitmap = loadBitmap(context, str);
        if (bitmapLoadBitmap.getNinePatchChunk() == null) {
            return new BitmapDrawable(context.getResources(), bitmapLoadBitmap);
        }
        Rect rect = new Rect();
        readPadding(bitmapLoadBitmap.getNinePatchChunk(), rect);
        return new NinePatchDrawable(context.getResources(), bitmapLoadBitmap, bitmapLoadBitmap.getNinePatchChunk(), rect, null);
    }

    // Reads the padding markers from the bottom row and right column into the chunk.
    private static void computeStretchRegions(Bitmap bitmap, byte[] chunk) {
        // The corner pixels are left out, so index 0 of bottomRow is bitmap column 1.
        int width = bitmap.getWidth() - 2;
        int[] bottomRow = new int[width];
        bitmap.getPixels(bottomRow, 0, bottomRow.length, 1, bitmap.getHeight() - 1, bottomRow.length, 1);
        int i = 0;
        int i2 = 0;
        while (true) {
            if (i2 >= bottomRow.length) {
                break;
            }
            // -16777216 is opaque black as an ARGB int; the first black index becomes the left
            // padding at offset 12.
            if (-16777216 == bottomRow[i2]) {
                putInt(chunk, 12, i2);
                break;
            }
            i2++;
        }
        for (int length = bottomRow.length - 1; length >= 0; length--) {
            if (-16777216 == bottomRow[length]) {
                // The right padding is written as (length - index) - 1. With 10 inner pixels and
                // the last black at 7, that gives 2.
                putInt(chunk, 16, (bottomRow.length - length) - 1);
                break;
            }
        }
        // The same two scans then run down the right column, giving top padding at offset 20 and
        // bottom padding at 24.
        int height = bitmap.getHeight() - 2;
        int[] rightColumn = new int[height];
        // With width 1 and stride 1, each row's last pixel lands in the next slot of rightColumn.
        bitmap.getPixels(rightColumn, 0, 1, bitmap.getWidth() - 1, 1, 1, rightColumn.length);
        while (true) {
            if (i >= rightColumn.length) {
                break;
            }
            if (-16777216 == rightColumn[i]) {
                putInt(chunk, 20, i);
                break;
            }
            i++;
        }
        for (int length2 = rightColumn.length - 1; length2 >= 0; length2--) {
            if (-16777216 == rightColumn[length2]) {
                putInt(chunk, 24, (rightColumn.length - length2) - 1);
                break;
            }
        }
    }

    /**
     * Appends i to the stream low byte first, matching the layout putInt patches in place.
     */
    private static void writeInt(OutputStream outputStream, int i) throws IOException {
        outputStream.write((i >> 0) & 255);
        outputStream.write((i >> 8) & 255);
        outputStream.write((i >> 16) & 255);
        outputStream.write((i >> 24) & 255);
    }

    /**
     * Overwrites four bytes at offset i of an existing chunk, which is how padding is set after
     * the chunk is built.
     */
    private static void putInt(byte[] bytes, int i, int value) {
        bytes[i + 0] = (byte) (value >> 0);
        bytes[i + 1] = (byte) (value >> 8);
        bytes[i + 2] = (byte) (value >> 16);
        bytes[i + 3] = (byte) (value >> 24);
    }

    /**
     * Offsets 12, 16, 20 and 24 hold left, right, top and bottom padding.
     */
    private static void readPadding(byte[] chunk, Rect rect) {
        rect.left = readInt(chunk, 12);
        rect.right = readInt(chunk, 16);
        rect.top = readInt(chunk, 20);
        rect.bottom = readInt(chunk, 24);
    }

    // Builds a nine-patch chunk from the stretch markers on the top row and left column.
    private static byte[] buildNinePatchChunk(Bitmap bitmap) throws IOException {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Reserves the header; the counts and padding are patched into it after toByteArray.
        for (int i = 0; i < 32; i++) {
            byteArrayOutputStream.write(0);
        }
        int[] topRow = new int[width - 2];
        bitmap.getPixels(topRow, 0, width, 1, 0, topRow.length, 1);
        boolean startsBlack = topRow[0] == -16777216;
        boolean endsBlack = topRow[topRow.length - 1] == -16777216;
        int xDivCount = 0;
        int color = 0;
        // A div is recorded at each index where the pixel differs from the one before, starting
        // from 0, so a black first pixel opens a div at 0. Example: a 10-pixel row that is black
        // at 3 to 5 records divs 3 and 6.
        for (int x = 0; x < topRow.length; x++) {
            if (color != topRow[x]) {
                xDivCount++;
                writeInt(byteArrayOutputStream, x);
                color = topRow[x];
            }
        }
        // A black run that reaches the end is closed with a div at the row length.
        if (endsBlack) {
            xDivCount++;
            writeInt(byteArrayOutputStream, topRow.length);
        }
        // Regions are divs plus one, less one for each edge the black run touches. In the example
        // above, 2 divs give 3 regions; a row black from 0 to 9 gives divs 0 and 10 and a single
        // region.
        int xRegions = xDivCount + 1;
        if (startsBlack) {
            xRegions--;
        }
        if (endsBlack) {
            xRegions--;
        }
        // The left column gets the same treatment, and its divs are written after all x divs.
        int[] leftColumn = new int[height - 2];
        bitmap.getPixels(leftColumn, 0, 1, 0, 1, 1, leftColumn.length);
        boolean columnStartsBlack = leftColumn[0] == -16777216;
        boolean columnEndsBlack = leftColumn[leftColumn.length - 1] == -16777216;
        int yDivCount = 0;
        int color2 = 0;
        for (int y = 0; y < leftColumn.length; y++) {
            if (color2 != leftColumn[y]) {
                yDivCount++;
                writeInt(byteArrayOutputStream, y);
                color2 = leftColumn[y];
            }
        }
        if (columnEndsBlack) {
            yDivCount++;
            writeInt(byteArrayOutputStream, leftColumn.length);
        }
        int yRegions = yDivCount + 1;
        if (columnStartsBlack) {
            yRegions--;
        }
        if (columnEndsBlack) {
            yRegions--;
        }
        int colorCount = xRegions * yRegions;
        // Each region gets a color word of 1, after both div lists.
        for (int i = 0; i < colorCount; i++) {
            writeInt(byteArrayOutputStream, 1);
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // The (byte) casts keep only the low 8 bits of each count.
        byteArray[0] = 1;
        byteArray[1] = (byte) xDivCount;
        byteArray[2] = (byte) yDivCount;
        byteArray[3] = (byte) colorCount;
        // Padding is filled last because it patches offsets 12 to 27 of this finished array in
        // place.
        computeStretchRegions(bitmap, byteArray);
        return byteArray;
    }

    private static Bitmap loadBitmap(Context context, String str) throws IOException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        InputStream inputStreamOpen = AssetHelper.getAssets(context).open(str);
        try {
            return decodeNinePatch(inputStreamOpen);
        } finally {
            // The stream is closed here even when decoding throws.
            inputStreamOpen.close();
        }
    }
}
