package com.amap.api.cache;

import java.util.List;

/**
 * Runs a list of steps in order. Result codes: 1000 success, 1001 no steps,
 * 1003 a step failed (completed steps are undone), 1004 task not available.
 */
public abstract class StepTask {
    public StepTask() {
    }

    private int runSteps(List<Step> steps) {
        for(int i = 0; i < steps.size(); ++i) {
            Step step = (Step) steps.get(i);
            // A null entry counts as a failure, so the steps before it are still undone.
            if (step == null) {
                return rollback(steps, i);
            }

            try {
                // Any code other than 1000 fails the task, including 1001 or 1004 passed up from a
                // nested task.
                if (step.execute() != 1000) {
                    return rollback(steps, i);
                }
            } catch (Throwable e) {
                return rollback(steps, i);
            }
        }

        return 1000;
    }

    // Undoes every step up to and including the failed one.
    private static int rollback(List<Step> steps, int failedIndex) {
        // Undo runs in forward order, from the first step up to the failed one, not in reverse.
        for(int i = 0; i < steps.size(); ++i) {
            if (i > failedIndex) {
                break;
            }
            Step step = (Step) steps.get(i);
            if (step != null) {
                try {
                    // A failing undo is logged and the remaining undos still run. The result stays
                    // 1003.
                    step.undo();
                } catch (Throwable e) {
                    ErrorLogger.logException(e, "po", "s0");
                }
            }
        }

        return 1003;
    }

    protected abstract List<Step> getSteps();

    public final int run() {
        // isAvailable is checked before getSteps, so getSteps can dereference the fields that
        // isAvailable checked.
        if (!this.isAvailable()) {
            return 1004;
        } else {
            List<Step> steps = this.getSteps();
            return steps != null && steps.size() != 0 ? this.runSteps(steps) : 1001;
        }
    }

    protected abstract boolean isAvailable();

    public interface Step {
        int execute();

        void undo();
    }
}
