package com.talnero.db.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares a module database: its name and schema version. The schema registry kt_auto_sqls is
 * made from these declarations.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ModuleDBConfig {
    String dbName();

    int dbVersion();
}
