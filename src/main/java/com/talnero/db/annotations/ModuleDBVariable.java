package com.talnero.db.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * One value of a module database declaration: type 1 a CREATE TABLE statement, 2 the database's
 * path.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ModuleDBVariable {
    int type();

    String value();
}
