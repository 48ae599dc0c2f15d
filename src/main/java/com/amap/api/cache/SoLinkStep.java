/*
 * Chain step that returns 1000 only when SoLoader.checkHash accepts the file at soName for the
 * given hash; its undo passes soName to TaskRunner.runSafely.
 */
package com.amap.api.cache;

public final class SoLinkStep implements StepTask.Step {
    private String soName;
    private String hash;
    private TaskRunner store;

    public SoLinkStep(String soName, String hash, TaskRunner store) {
        this.soName = soName;
        this.hash = hash;
        this.store = store;
    }

    public final int execute() {
        return !SoLoader.checkHash(this.hash, this.soName) ? 1003 : 1000;
    }

    public final void undo() {
        TaskRunner.runSafely(this.soName);
    }
}
