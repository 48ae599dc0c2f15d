/*
 * Installs a library through six steps built in the constructor and run in order. First it checks
 * that a file exists at the base path and that it matches the request's signature. It then moves
 * that file to the registered path and distributes it to the download, unpack and verify paths.
 * Next it runs a SoVerifyTask on the verify path, a SoDownloadTask from the download path and a
 * SoUnpackTask on the unpack path. A nested task reports through StepTask.run, so any code but
 * 1000, including 1001 or 1004, fails the chain. On failure, StepTask undoes the failed step and
 * all steps before it, in list order.
 */
package com.amap.api.cache;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class SoInstallTask extends StepTask {
    private List<StepTask.Step> steps = new ArrayList<>();
    private Context context;
    private AppInfo config;
    private DexDownloadItem request;
    private TaskRunner store;
    private CacheRecord env;
    private SoPaths paths;
    private DexSoDirectory downloader;
    private SoFileDirectory extractor;
    private DeviceInfo source;

    /**
     * The constructor calls paths, request and env directly, so these three must be non-null here;
     * the null checks in isAvailable only run later, from run().
     */
    public SoInstallTask(Context context, AppInfo config, DexDownloadItem request,
                         TaskRunner store, CacheRecord env, SoPaths paths, DexSoDirectory downloader,
                         SoFileDirectory extractor, DeviceInfo source) {
        this.context = context;
        this.config = config;
        this.request = request;
        this.store = store;
        this.env = env;
        this.paths = paths;
        this.downloader = downloader;
        this.extractor = extractor;
        this.source = source;
        // Order matters: steps four to six read the verify, download and unpack paths that
        // SoRegisterStep fills through distributeFiles.
        SoLoadStep step1 = new SoLoadStep(this.context, this.config, this.paths.getBasePath(), this.store);
        this.steps.add(step1);
        SoLinkStep step2 = new SoLinkStep(this.paths.getBasePath(),
                this.request.getSignature(), this.store);
        this.steps.add(step2);
        SoRegisterStep step3 = new SoRegisterStep(this.paths.getBasePath(), this.paths, this.store);
        this.steps.add(step3);
        SoCheckStep step4 = new SoCheckStep(this.env, this.store, this.source, this.paths.getVerifyPath());
        this.steps.add(step4);

        // The download step gets the cache record's auth info as its request rather than the
        // request passed in, so SoDownloadTask takes its expected hash from
        // authInfo.getSignature().
        DexDownloadItem authInfo = this.env.getAuthInfo();
        SoDownloadStep step5 = new SoDownloadStep(authInfo, this.downloader,
                this.context, this.paths.getDownloadPath(), this.store, this.env);
        this.steps.add(step5);

        SoUnpackStep step6 = new SoUnpackStep(this.paths.getUnpackPath(), this.env,
                this.context, this.config, this.store, this.extractor);
        this.steps.add(step6);
    }

    protected final List<Step> getSteps() {
        return this.steps;
    }

    /**
     * Returns true only when context, a request with a non-empty signature, env with auth info,
     * paths, downloader and extractor are all present; config and source are not checked.
     */
    protected final boolean isAvailable() {
        if (this.context == null) {
            return false;
        } else if (this.request != null && !TextUtils.isEmpty(this.request.getSignature())) {
            if (this.env != null && this.env.getAuthInfo() != null) {
                if (this.paths == null) {
                    return false;
                } else if (this.downloader == null) {
                    return false;
                } else {
                    return this.extractor != null;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Wraps a SoVerifyTask, which undoes its own step when it fails; this undo is empty, so a
     * later failure in the chain leaves the verify task's output in place.
     */
    static final class SoCheckStep implements Step {
        private SoVerifyTask verifyTask;

        public SoCheckStep(CacheRecord env, TaskRunner store, DeviceInfo source, String path) {
            this.verifyTask = new SoVerifyTask(env, store, source, path);
        }

        public final int execute() {
            return this.verifyTask.run();
        }

        public final void undo() {
        }
    }

    /**
     * Delegates to SoUnpackTask, which rolls back its own steps on failure; as the last step, this
     * empty undo is never needed for a later step.
     */
    static final class SoUnpackStep implements Step {
        private SoUnpackTask unpackTask;

        public SoUnpackStep(String soName, CacheRecord env, Context context,
                            AppInfo config, TaskRunner store, SoFileDirectory extractor) {
            this.unpackTask = new SoUnpackTask(soName, env, context, config, store, extractor);
        }

        public final int execute() {
            return this.unpackTask.run();
        }

        public final void undo() {
        }
    }

    /**
     * Passes only when a file exists at the base path, which is stored in soName.
     */
    static final class SoLoadStep implements Step {
        private Context context;
        private String soName;
        private TaskRunner store;
        private AppInfo config;

        public SoLoadStep(Context context, AppInfo config, String soName, TaskRunner store) {
            this.context = context;
            this.soName = soName;
            this.store = store;
            this.config = config;
        }

        public final int execute() {
            return !SoLoader.fileExists(this.soName) ? 1003 : 1000;
        }

        /**
         * Because rollback always starts at the first step, this undo runs on any failure in the
         * chain: it clears the saved CacheRecord and passes the base path to submitNew.
         */
        public final void undo() {
            CacheRecord.clear(this.context, this.config);
            this.store.submitNew(this.soName);
        }
    }

    static final class SoDownloadStep implements Step {
        private SoDownloadTask downloadTask;

        public SoDownloadStep(DexDownloadItem request, DexSoDirectory downloader, Context context,
                              String url, TaskRunner store, CacheRecord env) {
            this.downloadTask = new SoDownloadTask(request, downloader, context, url, store, env);
        }

        public final int execute() {
            // Returns the nested task's code unchanged, so 1004 from a null auth info or an empty
            // download path also fails the install.
            return this.downloadTask == null ? 1003 : this.downloadTask.run();
        }

        public final void undo() {
        }
    }

    static final class SoRegisterStep implements Step {
        private String soName = null;
        private SoPaths paths;
        private TaskRunner store;

        public SoRegisterStep(String soName, SoPaths paths, TaskRunner store) {
            this.soName = soName;
            this.paths = paths;
            this.store = store;
        }

        public final int execute() {
            String registeredPath = this.paths.getRegisteredPath();
            String downloadPath = this.paths.getDownloadPath();
            String unpackPath = this.paths.getUnpackPath();
            String verifyPath = this.paths.getVerifyPath();
            // moveFile is judged only through FileValidator on the registered path;
            // distributeFiles is not checked, and the step reports 1000 after it.
            SoLoader.moveFile(this.soName, registeredPath);
            if (!FileValidator.isValid(registeredPath)) {
                return 1003;
            } else {
                SoLoader.distributeFiles(registeredPath, downloadPath, unpackPath, verifyPath);
                return 1000;
            }
        }

        /**
         * Passes the download path to TaskRunner.runSafely, the unpack, registered and verify
         * paths to submitNew and the work directory to submitInt; workDir is read only here.
         */
        public final void undo() {
            String registeredPath = this.paths.getRegisteredPath();
            String workDir = this.paths.getWorkDir();
            String downloadPath = this.paths.getDownloadPath();
            String unpackPath = this.paths.getUnpackPath();
            String verifyPath = this.paths.getVerifyPath();
            TaskRunner.runSafely(downloadPath);
            this.store.submitNew(unpackPath);
            this.store.submitNew(registeredPath);
            this.store.submitNew(verifyPath);
            this.store.submitInt(workDir);
        }
    }
}
