/*
 * Creates and upgrades one module's SQLite database, reading its table definitions from
 * ModuleReflectTool by dbName. On creation it runs every returned create-table statement in one
 * transaction. On an upgrade from version 1 it migrates the listed tables, then drops the listed
 * tables, through ModuleDBMigrationHelper.
 */
package com.talnero.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import com.talnero.db.utils.ModuleReflectTool

/**
 * The primary constructor is private, so callers must use the one that also supplies dbName.
 */
class ModuleDatabaseHelper private constructor(context: Context?, name: String?, factory: SQLiteDatabase.CursorFactory?, version: Int) : SQLiteOpenHelper(context, name, factory, version) {

    private var dbName: String? = null


    constructor(context: Context?, name: String?, factory: SQLiteDatabase.CursorFactory?, version: Int, dbName: String) : this(context, name, factory, version) {
        this.dbName = dbName
    }

    override fun onCreate(database: SQLiteDatabase?) {
        Log.i("ModuleDatabaseHelper", "$dbName create")
        createAllTables(database)
    }

    override fun onUpgrade(database: SQLiteDatabase?, old: Int, new: Int) {
        Log.i("ModuleDatabaseHelper", "$dbName db old version:$old,new version:$new")
        database ?: return

        // Only an old version of 1 changes tables; an upgrade from 2 to 3, for example, just logs.
        if (old == 1) {
            val updateTables = ModuleReflectTool.getDatabaseUpdateTables(dbName)
            if (updateTables?.isNotEmpty() == true) {
                Log.i("ModuleDatabaseHelper", "$dbName update ${updateTables.joinToString()}")
                ModuleDBMigrationHelper.mInstance.migrateSpecifyTable(database, dbName, *updateTables.toTypedArray())
            }
            // Deletion runs after migration, so a table named in both lists is migrated and then
            // dropped.
            val deleteTables = ModuleReflectTool.getDatabaseDeleteTables(dbName)
            if (deleteTables?.isNotEmpty() == true) {
                Log.i("ModuleDatabaseHelper", "$dbName delete ${deleteTables.joinToString()}")
                ModuleDBMigrationHelper.mInstance.dropSpecifyTable(database, *deleteTables.toTypedArray())
            }
        }

    }

    private fun createAllTables(database: SQLiteDatabase?) {
        // dbName is set by the only public constructor, so the non-null assertion holds.
        val sqls = ModuleReflectTool.getCreateTableSqls(dbName!!)

        // A null or empty list creates no tables and opens no transaction.
        sqls ?: return
        if (sqls.isEmpty()) {
            return
        }

        // All create statements share one transaction, so a failing statement rolls back every
        // table. The error is logged and rethrown.
        try {
            database!!.beginTransaction()
            sqls.forEach {
                // A non-String element fails the cast, which rolls back the transaction.
                database.execSQL(it as String)
            }
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            Log.e("ModuleDatabaseHelper", e.message, e)
            throw e
        } finally {
            database!!.endTransaction()
        }
    }
}
