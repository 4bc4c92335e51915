package com.cydelix.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cydelix.db.bean.BeanChatMessage;
import com.j256.ormlite.dao.Dao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The meeting database: a database left by version 18 is upgraded in place and keeps its rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseManagerTest {

    @Test
    public void version18DatabaseGetsWaitingRoomColumnAndKeepsItsMessages() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = context.openOrCreateDatabase(DBConstant.DB_NAME, Context.MODE_PRIVATE, null);
        // chat_message as version 18 left it: no is_waiting_room_msg yet
        old.execSQL("CREATE TABLE `chat_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `cid` VARCHAR NOT NULL,"
                + " `role` INTEGER, `chat_type` BIGINT NOT NULL, `msg_date` VARCHAR NOT NULL, `msg_time` VARCHAR,"
                + " `sender_id` BIGINT NOT NULL, `sender_name` VARCHAR NOT NULL, `receiver_id` BIGINT NOT NULL,"
                + " `receiver_name` VARCHAR, `msg_content` VARCHAR NOT NULL, `status` INTEGER NOT NULL,"
                + " `is_send_msg` INTEGER NOT NULL, `local_sender_time` VARCHAR, `local_receiver_time` VARCHAR,"
                + " `conference_id` VARCHAR, `session_id` VARCHAR, `is_red_packet` BOOLEAN,"
                + " `red_packet_order_no` VARCHAR)");
        old.execSQL("CREATE TABLE `red_packet` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `fail` BOOLEAN)");
        old.execSQL("INSERT INTO chat_message (cid, chat_type, msg_date, sender_id, sender_name, receiver_id,"
                + " msg_content, status, is_send_msg, conference_id, session_id) VALUES"
                + " ('c1', 0, '2026-12-15', 7, 'Ann', 0, 'hello', 0, 0, 'conf-1', '0')");
        old.setVersion(18);
        old.close();

        DatabaseManager manager = new DatabaseManager(context);
        Dao<BeanChatMessage, Integer> dao = manager.getChatMessageDao();
        BeanChatMessage waiting = new BeanChatMessage("c2");
        waiting.setChatType(BeanChatMessage.CHATTYPE_ALL);
        waiting.setMsgDate("2026-12-15");
        waiting.setSenderId(8);
        waiting.setSenderName("Bob");
        waiting.setMsgContent("in the waiting room");
        waiting.setConferenceId("conf-1");
        waiting.setSessionID("0");
        waiting.setIsWaitingRoomMsg(1);
        dao.create(waiting);

        List<BeanChatMessage> rows = dao.queryBuilder().orderBy("id", true).where().eq("conference_id", "conf-1").query();
        assertEquals(2, rows.size());
        assertEquals("hello", rows.get(0).getMsgContent());
        assertEquals(0, rows.get(0).getIsWaitingRoomMsg());
        assertEquals(1, rows.get(1).getIsWaitingRoomMsg());
        manager.close();
    }
}
