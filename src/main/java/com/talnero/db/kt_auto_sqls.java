/*
 * Keeps a fixed registry of database definitions keyed by database name, filled by an instance
 * initializer when the object is built. Its one entry, "sme_message", maps to two CREATE TABLE
 * statements, schema version 1, a path, and update and delete strings. The getters hand out the
 * maps themselves, so callers share this instance's state.
 */
package com.talnero.db;

import java.util.ArrayList;
import java.util.HashMap;

public final class kt_auto_sqls {
  /**
   * Values are declared as Object, but the initializer stores an ArrayList of SQL strings.
   */
  private final HashMap<String, Object> tablesMapping = new HashMap<String, Object>();
  private final HashMap<String, Integer> versionsMapping = new HashMap<String, Integer>();
  private final HashMap<String, String> pathMapping = new HashMap<String, String>();
  private final HashMap<String, String> updateTableMapping = new HashMap<String, String>();
  private final HashMap<String, String> deleteTableMapping = new HashMap<String, String>();

  {
    ArrayList<String> createTableSqls = new ArrayList<String>();
    // IF NOT EXISTS lets both statements run again on an existing database without an error.
    createTableSqls.add("CREATE TABLE IF NOT EXISTS SME_SINGLE_MESSAGE (_ID INTEGER PRIMARY KEY AUTOINCREMENT , MSG_ID INTEGER DEFAULT 0, LOCAL_MSG_ID TEXT NOT NULL, MSG_FROM TEXT NOT NULL, MSG_TO TEXT NOT NULL, MSG_CONTENT TEXT, MSG_EXT TEXT, MSG_APP_ID TEXT, MSG_SESSION_ID TEXT NOT NULL, MSG_STATUS INTEGER DEFAULT 0, MSG_CHAT_TYPE INTEGER DEFAULT 0, MSG_TYPE INTEGER DEFAULT 0, MSG_UPDATE_TIME LONG DEFAULT 0, MSG_CREATE_TIME  LONG DEFAULT 0);");
    createTableSqls.add("CREATE TABLE IF NOT EXISTS SME_SESSION (_ID INTEGER PRIMARY KEY AUTOINCREMENT , SESSION_APP_ID TEXT NOT NULL, SESSION_ID TEXT NOT NULL, TALKER_ID TEXT NOT NULL, MY_ID TEXT NOT NULL, SESSION_EXT TEXT, MSG_ID INTEGER DEFAULT 0, LOCAL_MSG_ID TEXT NOT NULL, DIGEST TEXT, UNREAD_COUNT INTEGER DEFAULT 0, CHAT_TYPE INTEGER DEFAULT 0, MSG_STATUS INTEGER DEFAULT 10, STATUS INTEGER DEFAULT 10, SESSION_TIME LONG DEFAULT 0  );");
    this.tablesMapping.put("sme_message", createTableSqls);
    // All five maps use the same key, so a lookup for this database must use the exact string
    // "sme_message".
    this.versionsMapping.put("sme_message", 1);
    this.pathMapping.put("sme_message", "./");
    this.updateTableMapping.put("sme_message", "");
    this.deleteTableMapping.put("sme_message", "");
  }

  public final HashMap<String, Object> getTablesMapping() {
    return this.tablesMapping;
  }

  public final HashMap<String, Integer> getVersionsMapping() {
    return this.versionsMapping;
  }

  public final HashMap<String, String> getPathMapping() {
    return this.pathMapping;
  }

  public final HashMap<String, String> getUpdateTableMapping() {
    return this.updateTableMapping;
  }

  public final HashMap<String, String> getDeleteTableMapping() {
    return this.deleteTableMapping;
  }

  public kt_auto_sqls() {
  }
}
