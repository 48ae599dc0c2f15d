// Replacement for the Luban image compressor (top.zibin.luban), written from the app's call in
// com.jallero.image_case.FileHelper: Luban.with(ctx).setTargetDir(dir).load(path).get(path),
// synchronous, returning the compressed file and throwing IOException on failure.
// get() decodes the image, downsampled (power-of-two decoding, then an exact scale) so its longer
// side is at most MAX_SIDE pixels, turns it upright as its EXIF orientation says, and writes it as a JPEG into the
// target directory (the context's cache directory when the target is null).
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

public final class Luban {
    static final int MAX_SIDE = 1920;
    static final int JPEG_QUALITY = 80;
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private String targetDir;
        private String source;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder load(String path) {
            this.source = path;
            return this;
        }

        /** Compresses the image at path (the one given to load, when path is null). */
        public File get(String path) throws IOException {
            String src = path != null ? path : source;
            if (src == null) {
                throw new IOException("no image to compress");
            }
            File dir = targetDir != null ? new File(targetDir)
                    : new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            return compress(new File(src), dir);
        }
    }

    static File compress(File source, File dir) throws IOException {
        if (!source.isFile()) {
            throw new IOException("not a file: " + source);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + source);
        }
        // Largest power-of-two step that keeps the longer side at or above MAX_SIDE; the rest of
        // the reduction is an exact scale below.
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (longer / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), opts);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        int degrees = rotation(source);
        float scale = Math.min(1f,
                (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (degrees != 0 || scale < 1f) {
            Matrix m = new Matrix();
            m.postScale(scale, scale);
            m.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), m, true);
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }
        File out = new File(dir, System.currentTimeMillis() + "_" + COUNTER.incrementAndGet()
                + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, os)) {
                throw new IOException("cannot encode " + source);
            }
        } catch (IOException e) {
            out.delete();
            throw e;
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    private static int rotation(File file) {
        try {
            int o = new ExifInterface(file.getAbsolutePath()).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (o) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}
