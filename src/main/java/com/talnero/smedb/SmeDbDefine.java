/*
 * Describes the sme_message database at version 1 through annotations: a path variable and two
 * CREATE TABLE statements, one for single messages and one for sessions. The constructor sets the
 * annotated fields to empty strings, so the SQL and path text are available only from the
 * annotation values. The nested interfaces extend BaseColumns, giving each the _id column name,
 * and carry Companion singletons with no members.
 */
package com.talnero.smedb;

import android.provider.BaseColumns;

import com.talnero.db.annotations.ModuleDBConfig;
import com.talnero.db.annotations.ModuleDBVariable;

import kotlin.jvm.internal.DefaultConstructorMarker;

@ModuleDBConfig(dbName = "sme_message", dbVersion = 1)
public final class SmeDbDefine {

    /**
     * The DefaultConstructorMarker argument is ignored by Companion, so passing null here is
     * enough.
     */
    public static final Companion Companion = new Companion(null);

    public SmeDbDefine() {
        dbPath = "";
        sqlCreateSingleMsgTable = "";
        sqlCreateSessionTable = "";
    }

    @ModuleDBVariable(type = 2, value = "./")
    private final String dbPath;

    /**
     * MSG_ID defaults to 0 while LOCAL_MSG_ID, MSG_FROM, MSG_TO and MSG_SESSION_ID are NOT NULL,
     * so every inserted row must supply a local id and session id.
     */
    @ModuleDBVariable(type = 1, value = "CREATE TABLE IF NOT EXISTS sme_single_message (_id INTEGER PRIMARY KEY AUTOINCREMENT , MSG_ID INTEGER DEFAULT 0, LOCAL_MSG_ID TEXT NOT NULL, MSG_FROM TEXT NOT NULL, MSG_TO TEXT NOT NULL, MSG_CONTENT TEXT, MSG_EXT TEXT, MSG_APP_ID TEXT, MSG_SESSION_ID TEXT NOT NULL, MSG_STATUS INTEGER DEFAULT 0, MSG_CHAT_TYPE INTEGER DEFAULT 0, MSG_TYPE INTEGER DEFAULT 0, MSG_UPDATE_TIME LONG DEFAULT 0, MSG_CREATE_TIME  LONG DEFAULT 0);")
    private final String sqlCreateSingleMsgTable;

    /**
     * The session row also holds a MSG_ID and a required LOCAL_MSG_ID, a DIGEST and UNREAD_COUNT;
     * MSG_STATUS and STATUS default to 10, and no uniqueness is declared on the id columns.
     */
    @ModuleDBVariable(type = 1, value = "CREATE TABLE IF NOT EXISTS sme_session (_id INTEGER PRIMARY KEY AUTOINCREMENT , SESSION_APP_ID TEXT NOT NULL, SESSION_ID TEXT NOT NULL, TALKER_ID TEXT NOT NULL, MY_ID TEXT NOT NULL, SESSION_EXT TEXT, MSG_ID INTEGER DEFAULT 0, LOCAL_MSG_ID TEXT NOT NULL, DIGEST TEXT, UNREAD_COUNT INTEGER DEFAULT 0, CHAT_TYPE INTEGER DEFAULT 0, MSG_STATUS INTEGER DEFAULT 10, STATUS INTEGER DEFAULT 10, SESSION_TIME LONG DEFAULT 0  );")
    private final String sqlCreateSessionTable;

    /**
     * Adds to BaseColumns only a Companion singleton; no further column constants are declared
     * here.
     */
    public interface SingleEMsgColumns extends BaseColumns {
        public static final SingleEMsgColumns.Companion Companion = SingleEMsgColumns.Companion.INSTANCE;

        public static final class Companion {
            static final Companion INSTANCE = new Companion();

            private Companion() {
            }
        }
    }

    public interface SMESESSIONColumns extends BaseColumns {
        public static final SMESESSIONColumns.Companion Companion = SMESESSIONColumns.Companion.INSTANCE;

        static final class Companion {
            static final Companion INSTANCE = new Companion();

            private Companion() {
            }
        }

    }

    /**
     * Has no members beyond its constructors, so it only exists to back the static Companion field
     * above.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
