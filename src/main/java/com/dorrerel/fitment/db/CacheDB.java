/*
 * Room database holding only the tab_cache table, opened once as cache.db with the application
 * context. getInstance uses double-checked locking on a volatile field, so concurrent first calls
 * build only one instance.
 */
package com.dorrerel.fitment.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dorrerel.base.base.BaseApp;
import com.dorrerel.fitment.db.dao.CacheDao;
import com.dorrerel.fitment.db.table.CacheTable;

/**
 * Callers read on the main thread (CityCache), so main-thread queries are allowed.
 */
@Database(entities = {CacheTable.class}, version = 1, exportSchema = false)
public abstract class CacheDB extends RoomDatabase {
    private static volatile CacheDB mInstance;

    public static CacheDB getInstance() {
        if (mInstance == null) {
            synchronized (CacheDB.class) {
                if (mInstance == null) {
                    // Version 1 with no migrations: changing CacheTable needs a version bump and a
                    // migration, or opening the database fails.
                    mInstance = Room.databaseBuilder(BaseApp.getAppContext(), CacheDB.class, "cache.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return mInstance;
    }

    public abstract CacheDao mCacheDao();
}
