package com.talnero.db.utils;

/**
 * SQL text the module DAOs build.
 */
public final class ModuleDBSqlUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * "SELECT columns FROM table" followed by the condition as given (with its WHERE and ?
         * placeholders).
         */
        public String buildSelectSql(String table, String condition, String columns) {
            return "SELECT " + columns + " FROM " + table + (condition == null ? "" : condition);
        }
    }
}
