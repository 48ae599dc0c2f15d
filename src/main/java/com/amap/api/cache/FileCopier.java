/*
 * Recursively copies a file or directory tree while carrying a running byte count through every
 * call, so progress is reported against wholeCount for the whole tree rather than per file. Each
 * call returns the updated count, and the caller feeds it into the next sibling's copy. A
 * directory's contents land under destDir/<srcName>, so copying /a holding x.txt into /out gives
 * /out/a/x.txt. Failures are caught per call, reported through ProgressListener.onError, and the
 * copy goes on with the remaining siblings.
 */
package com.amap.api.cache;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileCopier {
    /**
     * Casting cur to float makes this floating-point division, for example 512 of 2048 gives 25.0;
     * an all of zero yields Infinity or NaN rather than an exception.
     */
    private float percent(long cur, long all) {
        return ((float) cur / all) * 100.0f;
    }

    private void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * copy a folder/file to destDir
     * @param srcDir The bases dir to be copied, include file or folder
     * @param destDir the dir where the src will copy to.
     * @param startFrom start offset
     * @param wholeCount total size of the src.
     * @param listener Event listener
     * @return return the position where the copy stop.
     */
    public long copy(File srcDir, File destDir, long startFrom, long wholeCount, ProgressListener listener) {
        // A negative offset is rejected at once with empty paths, and the call returns 0 without
        // touching the file system.
        if(startFrom < 0) {
        	if (listener != null) {
        		listener.onError("", "", -1);
        	}
            return 0;
        }
        String current = srcDir.getAbsolutePath();
        String to = destDir.getAbsolutePath();
        InputStream inStream = null;
        OutputStream fs = null;
        try {
            int read = 0;
            if (srcDir.isDirectory()) {
                if (!destDir.exists()) {
                    if (!destDir.mkdirs()) {
                        throw new IOException("Cannot create dir " + destDir.getAbsolutePath());
                    }
                }
                String[] files = srcDir.list();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        File child = new File(srcDir, files[i]);
                        startFrom = copy(child, child.isDirectory() ? new File(destDir, srcDir.getName()) : new File(new File(destDir, srcDir.getName()), files[i]), startFrom, wholeCount, listener);
                    }
                }
            } else {
                File parent = destDir.getParentFile();
                if (parent != null && !parent.exists()) {
                    if (!parent.mkdirs()) {
                        throw new IOException("Cannot create dir " + parent.getAbsolutePath());
                    }
                }
                // onStart fires only while no bytes have yet been counted, so in a tree copy it
                // marks the start of the whole job.
                if (listener != null && startFrom <= 0) {
                    listener.onStart(current, to);
                }
                inStream = new FileInputStream(srcDir);
                fs = new FileOutputStream(destDir);
                byte[] buffer = new byte[1024];
                // read returns -1 at end of stream, which ends the loop; each chunk of up to 1024
                // bytes advances the shared offset before progress is reported.
                while ((read = inStream.read(buffer)) > 0) {
                    fs.write(buffer, 0, read);
                    startFrom += read;
                    if (listener != null) {
                        listener.onProgress(current, to, percent(startFrom, wholeCount));
                    }
                }
                inStream.close();
                fs.flush();
                fs.close();
                if (listener != null) {
                    // Completion is checked after every file and allows one byte of slack; with
                    // wholeCount 2048, a count of 2047 or 2048 triggers onComplete.
                    if (startFrom >= wholeCount - 1) {
                        listener.onComplete(current, to);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Streams are closed here only on failure, because the success path closes them
            // itself; the bytes counted before the failure are still returned.
            closeQuietly(inStream);
            closeQuietly(fs);
            if (listener != null) {
                listener.onError(current, to, -1);
            }
        }
        return startFrom;
    }

    /**
     * Receives the source and destination absolute paths for each event; copy passes -1 as
     * errorCode in every onError call.
     */
    public interface ProgressListener {
        void onStart(String current, String to);

        void onProgress(String current, String to, float percent);

        void onError(String current, String to, int errorCode);

        void onComplete(String current, String to);
    }
}
