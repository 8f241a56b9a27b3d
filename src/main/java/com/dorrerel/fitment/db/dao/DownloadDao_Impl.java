/*
 * Implements DownloadDao over download_cache. The constructor builds one insert, one delete and
 * one update adapter, and each write method reuses its adapter inside its own transaction,
 * committing only after the adapter returns. The two queries share one read path: bind the filter
 * into a pooled statement, open a cursor, look up the six column positions by name, then turn each
 * row into a new DownloadTable through its setters. Both return a possibly empty list and close
 * the cursor and release the statement in a finally block.
 */
package com.dorrerel.fitment.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorrerel.fitment.db.table.DownloadTable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public final class DownloadDao_Impl implements DownloadDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DownloadTable> __insertionAdapterOfDownloadTable;

  private final EntityDeletionOrUpdateAdapter<DownloadTable> __deletionAdapterOfDownloadTable;

  private final EntityDeletionOrUpdateAdapter<DownloadTable> __updateAdapterOfDownloadTable;

  public DownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Through nullif, an id of 0 is stored as NULL so SQLite assigns the key. A nonzero id is
    // written as given, and under OR ABORT a clash on a unique column throws and stops the
    // statement.
    this.__insertionAdapterOfDownloadTable = new EntityInsertionAdapter<DownloadTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `download_cache` (`id`,`downloadSource`,`originUrl`,`localUrl`,`downloadTime`,`sourceStr`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadTable value) {
        // Values are bound by position 1 to 6 in the same order as the column list in the query.
        // Reordering one without the other would write values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // downloadSource and downloadTime are primitives bound with bindLong, so they are never
        // NULL, while the three strings take bindNull when null.
        stmt.bindLong(2, value.getDownloadSource());
        if (value.getOriginUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOriginUrl());
        }
        if (value.getLocalUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocalUrl());
        }
        stmt.bindLong(5, value.getDownloadTime());
        if (value.getSourceStr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSourceStr());
        }
      }
    };
    this.__deletionAdapterOfDownloadTable = new EntityDeletionOrUpdateAdapter<DownloadTable>(__db) {
      @Override
      public String createQuery() {
        // Only id selects the row to remove, so an entity needs just its id set to be deleted.
        return "DELETE FROM `download_cache` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadTable value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDownloadTable = new EntityDeletionOrUpdateAdapter<DownloadTable>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `download_cache` SET `id` = ?,`downloadSource` = ?,`originUrl` = ?,`localUrl` = ?,`downloadTime` = ?,`sourceStr` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadTable value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDownloadSource());
        if (value.getOriginUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOriginUrl());
        }
        if (value.getLocalUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocalUrl());
        }
        stmt.bindLong(5, value.getDownloadTime());
        if (value.getSourceStr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSourceStr());
        }
        // Index 7 repeats the id for the WHERE clause. Because SET writes that same id, the key
        // never changes, and an id with no row updates zero rows silently.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public void insertItem(final DownloadTable t) {
    // Throws if this thread is inside a suspending Room transaction, before any transaction is
    // opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadTable.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertItems(final List<DownloadTable> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list is inserted under one transaction, so a conflicting row makes the exception skip
      // setTransactionSuccessful, and the earlier rows of the list are rolled back too.
      __insertionAdapterOfDownloadTable.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItem(final DownloadTable t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDownloadTable.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateItem(final DownloadTable t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDownloadTable.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DownloadTable> getDownloadWithSource(final int type) {
    final String _sql = "SELECT * FROM download_cache where downloadSource=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int type is widened and bound as a long, the only integer binding the statement offers.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    // The false argument skips copying the cursor into memory, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are resolved by column name, not by SELECT * order, so column order in the table
      // doesn't matter. A missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDownloadSource = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSource");
      final int _cursorIndexOfOriginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originUrl");
      final int _cursorIndexOfLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localUrl");
      final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
      final int _cursorIndexOfSourceStr = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceStr");
      // getCount sizes the list up front, and an empty result gives an empty list, never null.
      final List<DownloadTable> _result = new ArrayList<DownloadTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadTable _item;
        _item = new DownloadTable();
        final int _tmpId;
        // id is read as an int and downloadTime as a long to match the entity setters, and
        // getString yields null for a NULL text column.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDownloadSource;
        _tmpDownloadSource = _cursor.getInt(_cursorIndexOfDownloadSource);
        _item.setDownloadSource(_tmpDownloadSource);
        final String _tmpOriginUrl;
        _tmpOriginUrl = _cursor.getString(_cursorIndexOfOriginUrl);
        _item.setOriginUrl(_tmpOriginUrl);
        final String _tmpLocalUrl;
        _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
        _item.setLocalUrl(_tmpLocalUrl);
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        _item.setDownloadTime(_tmpDownloadTime);
        final String _tmpSourceStr;
        _tmpSourceStr = _cursor.getString(_cursorIndexOfSourceStr);
        _item.setSourceStr(_tmpSourceStr);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadTable> getDownloadWithUrl(final String url) {
    final String _sql = "SELECT * FROM download_cache where originUrl=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null url binds NULL, and originUrl = NULL matches no row in SQL. The method then returns
    // an empty list, not the rows whose originUrl is NULL.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDownloadSource = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSource");
      final int _cursorIndexOfOriginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originUrl");
      final int _cursorIndexOfLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localUrl");
      final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
      final int _cursorIndexOfSourceStr = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceStr");
      final List<DownloadTable> _result = new ArrayList<DownloadTable>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each matching row once, in
      // whatever order SQLite returns, since no ORDER BY fixes it.
      while(_cursor.moveToNext()) {
        final DownloadTable _item;
        _item = new DownloadTable();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDownloadSource;
        _tmpDownloadSource = _cursor.getInt(_cursorIndexOfDownloadSource);
        _item.setDownloadSource(_tmpDownloadSource);
        final String _tmpOriginUrl;
        _tmpOriginUrl = _cursor.getString(_cursorIndexOfOriginUrl);
        _item.setOriginUrl(_tmpOriginUrl);
        final String _tmpLocalUrl;
        _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
        _item.setLocalUrl(_tmpLocalUrl);
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        _item.setDownloadTime(_tmpDownloadTime);
        final String _tmpSourceStr;
        _tmpSourceStr = _cursor.getString(_cursorIndexOfSourceStr);
        _item.setSourceStr(_tmpSourceStr);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This runs even when a column lookup or read throws, so the cursor is always closed and the
      // pooled statement returned.
      _cursor.close();
      _statement.release();
    }
  }
}
