/*
 * Implements CacheDao over tab_cache by pairing each write with a statement adapter that is built
 * once in the constructor and reused on every call. Each write method checks that it is not inside
 * a suspending transaction, opens a transaction, runs its adapter and marks success. A thrown
 * conflict therefore ends the transaction unmarked and rolls it back. The lookup binds its key
 * into a pooled query, reads one column from the first row, and frees the cursor and statement
 * before returning.
 */
package com.dorrerel.fitment.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorrerel.fitment.db.table.CacheTable;

import java.util.List;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public final class CacheDao_Impl implements CacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CacheTable> __insertionAdapterOfCacheTable;

  private final EntityDeletionOrUpdateAdapter<CacheTable> __deletionAdapterOfCacheTable;

  private final EntityDeletionOrUpdateAdapter<CacheTable> __updateAdapterOfCacheTable;

  public CacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // An id of 0 is turned into NULL by nullif, so a new entity with id 0 lets SQLite assign the
    // key. Any other id, say 7, is inserted as given and aborts if a row with id 7 already exists.
    this.__insertionAdapterOfCacheTable = new EntityInsertionAdapter<CacheTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `tab_cache` (`id`,`cache_key`,`cache_value`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheTable value) {
        stmt.bindLong(1, value.getId());
        // Null strings go through bindNull, so a null key or value is stored as SQL NULL.
        if (value.getCache_key() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCache_key());
        }
        if (value.getCache_value() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCache_value());
        }
      }
    };
    // Deletion keys only on id, so the entity's other fields are ignored, and an id with no row
    // deletes nothing without error.
    this.__deletionAdapterOfCacheTable = new EntityDeletionOrUpdateAdapter<CacheTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tab_cache` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheTable value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCacheTable = new EntityDeletionOrUpdateAdapter<CacheTable>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tab_cache` SET `id` = ?,`cache_key` = ?,`cache_value` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheTable value) {
        stmt.bindLong(1, value.getId());
        if (value.getCache_key() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCache_key());
        }
        if (value.getCache_value() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCache_value());
        }
        // The id is bound twice: once as the new value in SET and again at index 4 in WHERE. The
        // row keeps its id, and an entity whose id has no row updates nothing.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void insertItem(final CacheTable t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCacheTable.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertItems(final List<CacheTable> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so if any row aborts on a conflict, endTransaction
      // also rolls back the rows already inserted from this list.
      __insertionAdapterOfCacheTable.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItem(final CacheTable t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCacheTable.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateItem(final CacheTable t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCacheTable.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public String getValueByKey(final String key) {
    final String _sql = "SELECT cache_value FROM TAB_CACHE WHERE cache_key =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, and since cache_key = NULL is never true in SQL, the lookup then
    // returns null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // A missing row and a stored NULL value both come back as null. With duplicate keys, LIMIT 1
      // returns only one of the values.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released back to the pool even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
