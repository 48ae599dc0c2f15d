/*
 * Runs one step that copies from the given url into the downloader's SD cache path and checks that
 * the copy exists and passes FileValidator. It then transfers the copy to the workopt path and
 * checks its hash against the request's signature. Finally it deletes the file at the dex path and
 * copies the cached file there. If any check fails the step returns 1003, and StepTask then calls
 * the step's undo. The undo passes the cache path and url to submitNew and the dex path to
 * submitInt on the shared TaskRunner.
 */
package com.amap.api.cache;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class SoDownloadTask extends StepTask {
    private List<Step> steps = new ArrayList();
    private DexDownloadItem request;
    private DexSoDirectory downloader;
    private Context context;
    private String url;
    private TaskRunner store;
    private CacheRecord env;

    public SoDownloadTask(DexDownloadItem request, DexSoDirectory downloader, Context context, String url, TaskRunner store, CacheRecord env) {
        this.request = request;
        this.downloader = downloader;
        this.context = context;
        this.url = url;
        this.store = store;
        this.env = env;
    }

    /**
     * Builds the fetch step from the current url and the request's signature and appends it to
     * steps; the signature lands in the step's soName field and later serves as the expected hash.
     */
    protected final List<Step> getSteps() {
        SoDownloadTask.SoFetchStep step = new SoDownloadTask.SoFetchStep(this.url, this.request.getSignature(), this.downloader, this.store, this.env, this.context);
        this.steps.add(step);
        return this.steps;
    }

    /**
     * run calls this before getSteps and returns 1004 when url is null or empty or request is
     * null, which keeps getSteps from dereferencing a null request.
     */
    protected final boolean isAvailable() {
        return !TextUtils.isEmpty(this.url) && this.request != null;
    }

    static final class SoFetchStep implements Step {
        private String url;
        private String soName;
        private DexSoDirectory downloader;
        private TaskRunner store;
        private CacheRecord env;
        private Context context;

        public SoFetchStep(String url, String soName, DexSoDirectory downloader, TaskRunner store, CacheRecord env, Context context) {
            this.url = url;
            this.soName = soName;
            this.downloader = downloader;
            this.store = store;
            this.env = env;
            this.context = context;
        }

        public final int execute() {
            String tempPath = this.downloader.getSdCachePath();
            // The copy's outcome is not read here; the existence check and FileValidator below
            // decide it.
            SoLoader.copyFile(this.url, tempPath);
            if (!SoLoader.fileExists(tempPath)) {
                return 1003;
            } else if (!FileValidator.isValid(tempPath)) {
                return 1003;
            } else {
                SoLoader.transferFile(tempPath, this.downloader.getWorkoptPath());
                // soName holds the request's signature and is passed first, matching the
                // checkHash(hash, path) order used in SoLinkStep.
                if (!SoLoader.checkHash(this.soName, tempPath)) {
                    return 1003;
                } else {
                    // The old dex file is deleted before the copy, and only the existence check
                    // after the copy decides between 1003 and 1000.
                    SoLoader.deleteFile(this.downloader.getDexPath());
                    SoLoader.copyFile(tempPath, this.downloader.getDexPath());
                    if (!SoLoader.fileExists(this.downloader.getDexPath())) {
                        return 1003;
                    } else {
                        return 1000;
                    }
                }
            }
        }

        /**
         * This is the task's only step, so rollback calls this undo only when this step has
         * failed.
         */
        public final void undo() {
            this.store.submitNew(this.downloader.getSdCachePath());
            this.store.submitNew(this.url);
            this.store.submitInt(this.downloader.getDexPath());
        }
    }
}
