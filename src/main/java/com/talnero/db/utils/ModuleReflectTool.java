package com.talnero.db.utils;

import android.text.TextUtils;

import com.talnero.db.kt_auto_sqls;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads the module databases' schema registry (kt_auto_sqls) by database name.
 */
public final class ModuleReflectTool {
    private static final kt_auto_sqls REGISTRY = new kt_auto_sqls();

    /**
     * The CREATE TABLE statements of the database, or null when it is not registered.
     */
    public static List<?> getCreateTableSqls(String dbName) {
        Object sqls = REGISTRY.getTablesMapping().get(dbName);
        return sqls instanceof List ? (List<?>) sqls : null;
    }

    /**
     * 1 when the database is not registered.
     */
    public static int getDatabaseVersion(String dbName) {
        Integer version = REGISTRY.getVersionsMapping().get(dbName);
        return version == null ? 1 : version;
    }

    public static String getDatabasePath(String dbName) {
        return REGISTRY.getPathMapping().get(dbName);
    }

    /**
     * The tables whose schema changed, to migrate on upgrade (comma separated in the registry).
     */
    public static List<String> getDatabaseUpdateTables(String dbName) {
        return split(REGISTRY.getUpdateTableMapping().get(dbName));
    }

    /**
     * The tables to drop on upgrade.
     */
    public static List<String> getDatabaseDeleteTables(String dbName) {
        return split(REGISTRY.getDeleteTableMapping().get(dbName));
    }

    private static List<String> split(String tables) {
        if (TextUtils.isEmpty(tables)) {
            return Collections.emptyList();
        }
        List<String> result = new ArrayList<>();
        for (String table : tables.split(",")) {
            if (!table.trim().isEmpty()) {
                result.add(table.trim());
            }
        }
        return result;
    }
}
