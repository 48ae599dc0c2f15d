/*
 * Process-wide singleton that caches one module and one KeyState per config path and lends out a
 * single-thread executor. getModule and getKeyState validate the config, then look up or create
 * the entry while holding a lock on the matching map, so concurrent callers for one path receive
 * the same object. The first getModule call for a path also starts the service for that config.
 * getExecutor builds the pool lazily and rebuilds it after shutdown.
 */
package com.db.orm;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 管理各服务模块、密钥状态以及异步执行的任务。
 */
public final class TaskManager {

    /**
     * Threads are named with a counter starting at 1, and the AtomicInteger keeps the numbers
     * distinct when threads are created concurrently.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {

        private final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public final Thread newThread(final Runnable target) {
            return new Thread(target, "amapD#" + this.counter.getAndIncrement());
        }

    };
    private static final TaskManager instance = new TaskManager();

    private final Map<String, BaseDexLoader> modules;
    private final Map<String, KeyState> keyStates;
    private ExecutorService executor;

    private TaskManager() {
        this.modules = new HashMap<String, BaseDexLoader>();
        this.keyStates = new HashMap<String, KeyState>();
        this.executor = null;
    }

    /**
     * 获取共享的{@link TaskManager}实例。
     *
     * @return 共享的{@link TaskManager}实例。
     */
    public static TaskManager getInstance() {
        return instance;
    }

    /**
     * Both maps are keyed by path, so a config counts only if its path and name are non-empty.
     */
    private static boolean isConfigValid(final PackageSettings config) {
        return (config != null && !TextUtils.isEmpty(config.getName())
                && !TextUtils.isEmpty(config.getPath()));
    }

    /**
     * 获取指定配置对应的密钥状态，不存在时新建一个。
     *
     * @param config 服务的配置参数。
     *
     * @return 密钥状态，配置无效时返回null。
     */
    final KeyState getKeyState(final PackageSettings config) {
        KeyState state = null;

        synchronized (this.keyStates) {
            if (!isConfigValid(config)) {
                state = null;

            } else {
                final String key = config.getPath();

                state = this.keyStates.get(key);

                try {
                    if (state == null) {
                        state = new KeyState();

                        try {
                            // Exceptions here are swallowed, so a failed put still returns the new
                            // state, just uncached.
                            this.keyStates.put(key, state);
                        } catch (Throwable ex2) {}
                    }

                } catch (Throwable ex3) {}
            }
        }
        return state;
    }

    /**
     * 获取指定配置信息的服务模块，不存在时新建并启动它。
     *
     * @param context 当前使用此模块的组件。
     * @param config  服务的配置参数。
     *
     * @return 服务模块；配置无效、上下文为null或模块创建失败时返回null。
     */
    final BaseDexLoader getModule(final Context context, final PackageSettings config) {
        if (!isConfigValid(config) || context == null) {
            return null;
        }

        BaseDexLoader module = null;
        final String key = config.getPath();

        synchronized (this.modules) {
            module = this.modules.get(key);

            try {
                if (module == null) {
                    // The cached module keeps the application context rather than the caller's,
                    // because the map outlives the caller.
                    module = new ModuleHandler(context.getApplicationContext(), config);

                    try {
                        this.modules.put(key, module);
                        // If put throws, the service is not started and the module is returned but
                        // not cached.
                        ServiceStarter.start(context, config);
                    } catch (Throwable ex2) {}
                }
            } catch (Throwable ex3) {}
        }
        return module;
    }

    /**
     * 获取任务管理的异步执行代理。
     *
     * @return 任务管理的异步执行代理。
     */
    public final synchronized ExecutorService getExecutor() {
        try {
            if (this.executor == null || this.executor.isShutdown()) {
                // One thread runs tasks in submission order. The queue holds 128, and under the
                // default AbortPolicy a submission beyond that throws RejectedExecutionException.
                this.executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS,
                                new LinkedBlockingQueue<Runnable>(128), threadFactory);
            }
        } catch (Throwable ex) {}
        return executor;
    }

    final class KeyState {
    
        /**
         * Volatile, so flag writes made by one thread are seen by others without taking the
         * keyStates lock.
         */
        volatile boolean loaded = false;
        volatile boolean failed = false;

    }

}
