package com.talnero.db;

/**
 * Interface whose only member is a singleton Companion instance, reached through the Companion
 * constant.
 */
public interface TypeConfig {

    Companion Companion = TypeConfig.Companion.INSTANCE;

    final class Companion {

        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}
