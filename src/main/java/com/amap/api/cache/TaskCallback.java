/*
 * Callbacks for a task's start, numeric progress, error, cancellation and finish.
 */
package com.amap.api.cache;

public interface TaskCallback {
    void onStart();

    void onProgress(long value);

    void onError(String errorMsg);

    void onCancel();

    void onFinish();
}
