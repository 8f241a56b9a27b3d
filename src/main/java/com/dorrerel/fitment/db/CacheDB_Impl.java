/*
 * Concrete CacheDB that Room instantiates. It creates tab_cache and Room's master table on first
 * open and checks the stored schema hash on each open. It tracks tab_cache for invalidation and
 * hands out one CacheDao_Impl, created lazily. The SQL here has to match the columns declared in
 * CacheTable.
 */
package com.dorrerel.fitment.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dorrerel.fitment.db.dao.CacheDao;
import com.dorrerel.fitment.db.dao.CacheDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheDB_Impl extends CacheDB {
  // volatile for the double-checked lazy creation in mCacheDao.
  private volatile CacheDao _cacheDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version and must equal the @Database version on CacheDB.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tab_cache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cache_key` TEXT, `cache_value` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash. Each later open compares it with the hash strings passed to
        // RoomOpenHelper below, so they must stay equal.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd1ea9c553baa7a29d9d33e7b53198319')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room drops and recreates the schema, which removes all cached rows.
        _db.execSQL("DROP TABLE IF EXISTS `tab_cache`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before any added callbacks run, so
        // those callbacks can already query.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }
    }, "d1ea9c553baa7a29d9d33e7b53198319", "d1ea9c553baa7a29d9d33e7b53198319");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only tab_cache is observed; any new table must be listed here so its observers are notified.
    return new InvalidationTracker(this, "tab_cache");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction. The checkpoint and VACUUM run in finally after it
      // ends, because SQLite refuses VACUUM inside a transaction, which is also why inTransaction
      // is checked.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tab_cache`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CacheDao mCacheDao() {
    // Fast path without locking once the DAO exists. The second null check inside the lock keeps
    // two threads from each creating one.
    if (_cacheDao != null) {
      return _cacheDao;
    } else {
      synchronized(this) {
        if(_cacheDao == null) {
          _cacheDao = new CacheDao_Impl(this);
        }
        return _cacheDao;
      }
    }
  }
}
