/*
 * Holds immutable task-execution settings: connect and read timeouts, a primary and a secondary
 * ExecutorService, and verbose and debug flags. Callers get a builder from newBuilder, set the
 * values they need and call build. The private constructor fills in anything left unset, so zero
 * timeouts get fixed defaults and null executors fall back to the TaskSchedulers defaults.
 */
package com.lenovo.anyshare;

import java.util.concurrent.ExecutorService;

public class ExecutorConfig {
    /**
     * 请求连接超时
     */
    private final long connectTimeoutMs;

    /**
     * 请求读取超时
     */
    private final long readTimeoutMs;

    /**
     * 主线程池
     */
    private final ExecutorService primaryExecutor;

    /**
     * 子线程池
     */
    private final ExecutorService secondaryExecutor;

    /**
     * 是否打印详细日志
     */
    private final boolean verbose;

    /**
     * 是否调试模式
     */
    private final boolean debug;

    public ExecutorService getPrimaryExecutor() {
        return primaryExecutor;
    }

    public ExecutorService getSecondaryExecutor() {
        return secondaryExecutor;
    }

    public long getConnectTimeoutMs() {
        return connectTimeoutMs;
    }

    public long getReadTimeoutMs() {
        return readTimeoutMs;
    }

    public boolean isDebug() {
        return debug;
    }

    private ExecutorConfig(ExecutorConfigBuilder builder) {

        // Zero counts as unset for both timeouts. Leaving them at 0 gives a 1000 ms connect
        // timeout and a 3000 ms read timeout, setReadTimeoutMs(500) keeps 500, and a negative
        // value is kept as given.
        connectTimeoutMs = builder.connectTimeoutMs == 0
                ? 1000 : builder.connectTimeoutMs;

        readTimeoutMs = builder.readTimeoutMs == 0
                ? 3000 : builder.readTimeoutMs;

        // A null executor, whether never set or passed explicitly, is replaced by the matching
        // default from TaskSchedulers.
        primaryExecutor = builder.primaryExecutor == null
                ? TaskSchedulers.getDefaultPrimaryExecutor() : builder.primaryExecutor;

        secondaryExecutor = builder.secondaryExecutor == null
                ? TaskSchedulers.getDefaultSecondaryExecutor() : builder.secondaryExecutor;

        verbose = builder.verbose;

        debug = builder.debug;
    }

    public static ExecutorConfigBuilder newBuilder() {
        return new ExecutorConfigBuilder();
    }

    /**
     * The builder's fields start at Java defaults (0, null and false), and the outer constructor
     * reads them directly and treats those defaults as unset. Each setter returns the builder for
     * chaining.
     */
    public static final class ExecutorConfigBuilder {

        private long connectTimeoutMs;
        private long readTimeoutMs;

        private ExecutorService primaryExecutor;
        private ExecutorService secondaryExecutor;

        private boolean verbose;
        private boolean debug;

        private ExecutorConfigBuilder() {

        }

        public ExecutorConfigBuilder setConnectTimeoutMs(long connectTimeoutMs) {

            this.connectTimeoutMs = connectTimeoutMs;
            return this;
        }

        public ExecutorConfigBuilder setReadTimeoutMs(long readTimeoutMs) {

            this.readTimeoutMs = readTimeoutMs;
            return this;
        }

        public ExecutorConfigBuilder setPrimaryExecutor(ExecutorService primaryExecutor) {

            this.primaryExecutor = primaryExecutor;
            return this;
        }

        public ExecutorConfigBuilder setSecondaryExecutor(ExecutorService secondaryExecutor) {

            this.secondaryExecutor = secondaryExecutor;
            return this;
        }

        public ExecutorConfigBuilder setDebug(boolean debug) {

            this.debug = debug;
            return this;
        }

        /**
         * Each call builds a new config from the builder's current values, so changing the builder
         * later does not affect configs already built.
         */
        public ExecutorConfig build() {
            return new ExecutorConfig(this);
        }
    }
}
