package com.amap.api.cache;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class SoUnpackTask extends StepTask {
    private List<StepTask.Step> steps = new ArrayList();
    private String soName;
    private CacheRecord env;
    private Context context;
    private AppInfo config;
    private TaskRunner store;
    private SoFileDirectory extractor;

    public SoUnpackTask(String soName, CacheRecord env, Context context, AppInfo config, TaskRunner store, SoFileDirectory extractor) {
        this.soName = soName;
        this.env = env;
        this.context = context;
        this.config = config;
        this.store = store;
        this.extractor = extractor;
        // The manifest is read once here for the integrity step, while the extract step reads
        // env.getStrategy() again when it runs; env must be non-null at construction.
        SoManifest manifest = this.env.getStrategy();
        SoUnpackTask.SoWriteStep writeStep = new SoUnpackTask.SoWriteStep(this.soName, this.extractor, this.context, this.store);
        this.steps.add(writeStep);
        SoUnpackTask.SoIntegrityStep integrityStep = new SoUnpackTask.SoIntegrityStep(this.context, manifest, this.extractor, this.store);
        this.steps.add(integrityStep);
        SoUnpackTask.SoExtractStep extractStep = new SoUnpackTask.SoExtractStep(this.extractor, this.store, this.env, this.context, this.config);
        this.steps.add(extractStep);
    }

    protected final List<StepTask.Step> getSteps() {
        return this.steps;
    }

    /**
     * run returns 1004 unless soName is non-empty, env and its strategy exist, and context and
     * extractor are non-null; config is not checked.
     */
    protected final boolean isAvailable() {
        if (TextUtils.isEmpty(this.soName)) {
            return false;
        } else if (this.env != null && this.env.getStrategy() != null) {
            if (this.context == null) {
                return false;
            } else {
                return this.extractor != null;
            }
        } else {
            return false;
        }
    }

    static final class SoExtractStep implements StepTask.Step {
        private SoFileDirectory extractor;
        private TaskRunner store;
        private CacheRecord env;
        private Context context;
        private AppInfo config;

        public SoExtractStep(SoFileDirectory extractor, TaskRunner store, CacheRecord env, Context context, AppInfo config) {
            this.extractor = extractor;
            this.store = store;
            this.env = env;
            this.context = context;
            this.config = config;
        }

        public final int execute() {
            SoManifest manifest = this.env.getStrategy();
            SoLoader.prepareDirectory(this.extractor.getIPath());

            // A throw on any file returns 1003 before setOffline, so earlier transfers stay and
            // the record is not marked offline. An empty file list skips the loop, and the record
            // is still marked offline and saved.
            for(int i = 0; i < manifest.getSoFiles().size(); ++i) {
                String fileName = ((SoFile) manifest.getSoFiles().get(i)).getSoFileName();
                try {
                    SoLoader.transferFile(this.extractor.getMSoPath(fileName),
                            this.extractor.getISoPath(fileName));
                } catch (Throwable e) {
                    return 1003;
                }
            }

            this.env.setOffline(true);
            this.env.save(this.context, this.config);
            return 1000;
        }

        /**
         * Reached only when this last step fails, after rollback has run the write and integrity
         * undos, which submit the same M path.
         */
        public final void undo() {
            this.store.submitInt(this.extractor.getMPath());
            CacheRecord.clear(this.context, this.config);
        }
    }

    static final class SoIntegrityStep implements StepTask.Step {
        private Context context;
        private SoManifest manifest;
        private SoFileDirectory extractor;
        private TaskRunner store;

        public SoIntegrityStep(Context context, SoManifest manifest,
                               SoFileDirectory extractor, TaskRunner store) {
            this.context = context;
            this.manifest = manifest;
            this.extractor = extractor;
            this.store = store;
        }

        public final int execute() {
            // Checks the manifest captured in the task constructor, not a fresh env.getStrategy().
            return this.manifest.matchesSoFiles(this.extractor) ? 1000 : 1003;
        }

        public final void undo() {
            this.store.submitInt(this.extractor.getMPath());
        }
    }

    static final class SoWriteStep implements StepTask.Step {
        private String soName;
        private SoFileDirectory extractor;
        private Context context;
        private TaskRunner store;

        public SoWriteStep(String soName, SoFileDirectory extractor, Context context, TaskRunner store) {
            this.soName = soName;
            this.extractor = extractor;
            this.context = context;
            this.store = store;
        }

        public final int execute() {
            // Any throw from the transfer, validation or extraction maps to 1003, after which
            // StepTask calls this step's undo.
            try {
                SoLoader.transferFile(this.soName, this.extractor.getSdCachePath());
                if (!FileValidator.isValid(this.extractor.getSdCachePath())) {
                    return 1003;
                }
                SoLoader.extractArchive(this.extractor.getSdCachePath(), this.extractor);
                return 1000;
            } catch (Throwable e) {
                return 1003;
            }
        }

        public final void undo() {
            this.store.submitInt(this.extractor.getMPath());
        }
    }
}
