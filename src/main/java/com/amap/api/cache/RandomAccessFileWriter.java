/*
 * Opens a file for read-write access at a given offset, first creating the file and its parent
 * directories if they are absent. It then writes raw byte arrays from that position onward. close
 * releases the handle and nulls it, so a second call does nothing.
 */
package com.amap.api.cache;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

class RandomAccessFileWriter {
    RandomAccessFile file;

    public RandomAccessFileWriter() throws IOException {
        this("", 0);
    }

    public RandomAccessFileWriter(String url, long offset) throws IOException {
        File f = new File(url);
        if (!f.exists()) {
            File parent = f.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try {
                // A failure to create the file is logged and swallowed; opening in rw mode below
                // then creates the file itself or throws.
                if (!f.exists()) {
                    f.createNewFile();
                }
            } catch (IOException e) {
                ErrorLogger.logException(e, "FileAccessI", "create");
                e.printStackTrace();
            }
        }
        this.file = new RandomAccessFile(url, "rw");
        this.file.seek(offset);
    }

    /**
     * Synchronized on the instance, so concurrent callers do not interleave. Each call writes the
     * whole buffer at the current file pointer, advances that pointer and reports buffer.length
     * bytes.
     */
    public synchronized int write(byte[] buffer) throws IOException {
        this.file.write(buffer);
        return buffer.length;
    }

    public void close() {
        if (this.file != null) {
            try {
                this.file.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            this.file = null;
        }
    }
}
