package im.chat.detail.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.lenovo.anyshare.ChatUserDao;
import com.lenovo.anyshare.ChatUserEntity;

/**
 * Room database with the single ChatUserEntity table, at schema version 1.
 */
@Database(entities = {ChatUserEntity.class}, version = 1, exportSchema = false)
public abstract class ChatDBUserDataBase extends RoomDatabase {

    public abstract ChatUserDao getChatUserDao();

}
