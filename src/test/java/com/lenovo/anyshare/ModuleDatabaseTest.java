/*
 * Exercises SmeSessionDao against the database Robolectric gives each test: each test first hands
 * the application to ObjectStore, then inserts sessions and reads them back through the same DAO.
 * Rows are looked up by the pair of app id and session id, so the same session id under another
 * app id finds nothing. The tests also check that a read-and-update round trip keeps the chat
 * type, and that one comma-joined string of ids marks each named session read, including an id
 * holding an apostrophe.
 */
package com.lenovo.anyshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talnero.core.lang.ObjectStore;
import com.talnero.smedb.bean.SmeSession;
import com.talnero.smedb.dao.SmeSessionDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The module database "sme_message" is created from its registered schema on first use and keeps
 * the rows its DAOs write.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleDatabaseTest {

    @Test
    public void aSessionIsStoredAndReadBackByItsIds() {
        // Set before the DAO is made, as each test here does, so the DAO works against this test's
        // application.
        ObjectStore.setContext(RuntimeEnvironment.getApplication());
        SmeSessionDao dao = new SmeSessionDao();
        SmeSession session = new SmeSession();
        session.setAppId("app");
        session.setSessionsId("s1");
        session.setTalkerId("peer");
        session.setMyId("me");
        session.setLocalMsgId("l1");
        session.setDigest("hello");

        dao.insertSession(session);

        SmeSession read = dao.getSessionById("app", "s1");
        assertEquals("peer", read.getTalkerId());
        assertEquals("hello", read.getDigest());
        // Same session id, other app id: the lookup keys on both values, so null comes back.
        assertNull(dao.getSessionById("other", "s1"));
    }

    @Test
    public void aSessionReadAndSavedAgainKeepsItsChatType() {
        ObjectStore.setContext(RuntimeEnvironment.getApplication());
        SmeSessionDao dao = new SmeSessionDao();
        SmeSession session = new SmeSession();
        session.setAppId("app");
        session.setSessionsId("g1");
        session.setTalkerId("group");
        session.setMyId("me");
        session.setLocalMsgId("l1");
        session.setChatType(2);
        dao.insertSession(session);

        // The row is read and written back unchanged; the count below for type "2" then shows that
        // chatType 2 survived the round trip.
        dao.updateSession(dao.getSessionById("app", "g1"));

        // The type is passed as a string and matched against the int stored by setChatType(2).
        assertEquals(1, dao.getSessionListByType("app", "me", "2").size());
    }

    @Test
    public void sessionsListedByTheirIdsAreMarkedRead() {
        ObjectStore.setContext(RuntimeEnvironment.getApplication());
        SmeSessionDao dao = new SmeSessionDao();
        // The second id holds an apostrophe, so the comma list below has to reach that row with
        // the character intact.
        for (String id : new String[]{"s1", "bob's"}) {
            SmeSession session = new SmeSession();
            session.setAppId("app");
            session.setSessionsId(id);
            session.setTalkerId("peer");
            session.setMyId("me");
            session.setLocalMsgId("l1");
            session.setUnreadCount(3);
            dao.insertSession(session);
        }

        // Both ids go in one string joined by a comma; each row started with an unread count of 3
        // and should drop to 0.
        dao.setSessionMsgRead("app", "s1,bob's");

        assertEquals(0, dao.getSessionById("app", "s1").getUnreadCount());
        assertEquals(0, dao.getSessionById("app", "bob's").getUnreadCount());
    }
}
