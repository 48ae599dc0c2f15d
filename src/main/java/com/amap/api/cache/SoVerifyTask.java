/*
 * Verifies a library with one step. The step requires the file at soName to exist and pass
 * FileValidator. It copies the file to the DeviceInfo path and checks that copy with
 * SoLoader.checkHash against the cache record's version string. isAvailable is always true, so run
 * returns only 1000 or 1003. On failure, the undo passes both the source file and the copy's path
 * to submitNew.
 */
package com.amap.api.cache;

import java.util.ArrayList;
import java.util.List;

public final class SoVerifyTask extends StepTask {
    private List<StepTask.Step> steps = new ArrayList();
    private CacheRecord env;
    private TaskRunner store;
    private DeviceInfo source;
    private String soName;

    public SoVerifyTask(CacheRecord env, TaskRunner store, DeviceInfo source, String soName) {
        this.env = env;
        this.store = store;
        this.source = source;
        this.soName = soName;
        // env.getVersion() is read once here and becomes the expected hash, so env must be
        // non-null.
        SoVerifyTask.SoVerifyStep step = new SoVerifyTask.SoVerifyStep(this.soName, this.source, this.store, this.env.getVersion());
        this.steps.clear();
        this.steps.add(step);
    }

    protected final List<Step> getSteps() {
        return this.steps;
    }

    protected final boolean isAvailable() {
        return true;
    }

    static final class SoVerifyStep implements StepTask.Step {
        private String soName;
        private DeviceInfo source;
        private TaskRunner store;
        private String hash;

        public SoVerifyStep(String soName, DeviceInfo source, TaskRunner store, String hash) {
            this.soName = soName;
            this.source = source;
            this.store = store;
            this.hash = hash;
        }

        public final int execute() {
            if (!SoLoader.fileExists(this.soName)) {
                return 1003;
            } else if (!FileValidator.isValid(this.soName)) {
                return 1003;
            } else {
                String targetPath = this.source.getPath();
                SoLoader.copyFile(this.soName, targetPath);
                if (!SoLoader.checkHash(this.hash, targetPath)) {
                    return 1003;
                } else {
                    return 1000;
                }
            }
        }

        public final void undo() {
            this.store.submitNew(this.soName);
            this.store.submitNew(this.source.getPath());
        }
    }
}
