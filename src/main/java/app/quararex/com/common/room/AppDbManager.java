package app.quararex.com.common.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.quararex.com.common.room.data.FavorInfo;
import app.quararex.com.common.room.data.HistoryInfo;
import app.quararex.com.common.room.data.RuleSourceInfo;

/**
 * The app's database: rule sources, watch history and favourites. Its callers query on the UI thread.
 * The rule sources go through the project's own RuleSourceDao_Impl.
 */
@Database(entities = {RuleSourceInfo.class, HistoryInfo.class, FavorInfo.class}, version = 1, exportSchema = false)
public abstract class AppDbManager extends RoomDatabase {
    private static AppDbManager instance;
    private RuleSourceDao ruleSourceDao;

    public static synchronized AppDbManager getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDbManager.class, "app_db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public synchronized RuleSourceDao ruleSourceDao() {
        if (ruleSourceDao == null) {
            ruleSourceDao = new RuleSourceDao_Impl(this);
        }
        return ruleSourceDao;
    }

    public abstract HistoryDao historyDao();

    public abstract FavorDao favorDao();
}
