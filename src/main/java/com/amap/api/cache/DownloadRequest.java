/*
 * Download task contract: source URL, save directory, target path and resumability.
 */
package com.amap.api.cache;

public interface DownloadRequest extends Identifiable, TaskCallback, Labeled {

    boolean isResumable();

    String getUrl();

    String getSaveDir();

    String getTargetPath();

}
