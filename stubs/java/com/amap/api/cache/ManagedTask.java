// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

import java.util.concurrent.Executor;

public abstract class ManagedTask<Params, Progress, Result> {
    public static Executor executor;

    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {
    }

    protected void onCancelled(Result result) {
    }

    public final boolean isCancelled() {
        return false;
    }

    public final boolean cancel(boolean mayInterrupt) {
        return false;
    }

    public final ManagedTask<Params, Progress, Result> execute(Params... params) {
        throw new UnsupportedOperationException("stand-in");
    }

    public final ManagedTask<Params, Progress, Result> executeOnExecutor(Executor executor, Params... params) {
        throw new UnsupportedOperationException("stand-in");
    }
}
