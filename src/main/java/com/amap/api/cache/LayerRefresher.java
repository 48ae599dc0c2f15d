/*
 * A task whose start resets the native map and then begins it. Its fail, complete and pause
 * handlers each call beforeTransition, install the matching state object on the map and start that
 * new state.
 */
package com.amap.api.cache;

public class LayerRefresher extends BaseTask {
    public LayerRefresher(int type, NativeMap nativeMap) {
        super(type, nativeMap);
    }

    @Override
    public void start() {
        this.nativeMap.reset();
        this.nativeMap.begin();
    }

    @Override
    public void fail(int code) {
        // The state for a failure is looked up from the code twice: once for the transition hook
        // and once to install it.
        beforeTransition(this.nativeMap.getState(code));
        this.nativeMap.setState(this.nativeMap.getState(code));
        this.nativeMap.getCurrentState().start();
    }

    @Override
    public void complete() {
        beforeTransition(this.nativeMap.completeState);
        this.nativeMap.setState(this.nativeMap.completeState);
        this.nativeMap.getCurrentState().start();
    }

    @Override
    public void pause() {
        beforeTransition(this.nativeMap.pauseState);
        this.nativeMap.setState(this.nativeMap.pauseState);
        this.nativeMap.getCurrentState().start();
    }
}
