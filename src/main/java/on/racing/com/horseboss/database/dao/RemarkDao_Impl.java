/*
 * Stores one free-text remark per race date, race number and horse number in the remark table and
 * reads them back for one race. Inserts go through one of two adapters that bind the same four
 * columns and differ only in conflict handling, and each insert is wrapped in its own transaction.
 * A reusable DELETE prunes rows older than a given date. getDataByRaceNum maps each cursor row
 * directly into a Remark through its four-argument constructor.
 */
package on.racing.com.horseboss.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import on.racing.com.horseboss.database.entity.Remark;

public final class RemarkDao_Impl implements RemarkDao {
  private final RoomDatabase __db;

  /**
   * With IGNORE, a key conflict keeps the stored row and drops the new one, so a changed remark
   * for an already stored row is only saved through insertAndReplace.
   */
  private final EntityInsertionAdapter<Remark> __insertionAdapterOfRemark;

  /**
   * With REPLACE, the conflicting row is deleted first, so the stored remark becomes exactly the
   * bound value, NULL included.
   */
  private final EntityInsertionAdapter<Remark> __insertAndReplaceAdapterOfRemark;

  private final SharedSQLiteStatement __deleteOutdatedDataStatement;

  public RemarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemark = new EntityInsertionAdapter<Remark>(__db) {
      @Override
      public String createQuery() {
        // Placeholders are positional: 1 racedate, 2 raceno, 3 hrno, 4 remark, matching the bind
        // order below.
        return "INSERT OR IGNORE INTO `remark` (`col_racedate`,`col_raceno`,`col_hrno`,`col_remark`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Remark value) {
        if (value.getRacedate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRacedate());
        }
        if (value.getRaceno() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRaceno());
        }
        if (value.getHrno() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHrno());
        }
        // A null remark is written as SQL NULL rather than passed to bindString.
        if (value.getRemark() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRemark());
        }
      }
    };
    this.__insertAndReplaceAdapterOfRemark = new EntityInsertionAdapter<Remark>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `remark` (`col_racedate`,`col_raceno`,`col_hrno`,`col_remark`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Remark value) {
        if (value.getRacedate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRacedate());
        }
        if (value.getRaceno() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRaceno());
        }
        if (value.getHrno() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHrno());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRemark());
        }
      }
    };
    this.__deleteOutdatedDataStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows whose col_racedate compares less than the argument are deleted. A null argument
        // matches nothing, since a comparison with NULL is never true.
        final String _query = "DELETE FROM remark WHERE col_racedate < ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Remark remark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRemark.insert(remark);
      // If the insert throws, this is skipped and endTransaction in finally rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAndReplace(final Remark remark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAndReplaceAdapterOfRemark.insert(remark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOutdatedData(final String date) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound outside the transaction and released in finally after the
    // transaction ends, so it is returned for reuse even on failure.
    final SupportSQLiteStatement _stmt = __deleteOutdatedDataStatement.acquire();
    int _argIndex = 1;
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteOutdatedDataStatement.release(_stmt);
    }
  }

  @Override
  public List<Remark> getDataByRaceNum(final String raceno) {
    // Only col_raceno is matched, so remarks from all stored race dates with that race number are
    // merged and ordered by col_hrno. A null raceno yields an empty list.
    final String _sql = "SELECT * FROM remark WHERE col_raceno = ? ORDER BY col_hrno";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (raceno == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, raceno);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are resolved once, and a missing column throws before any row is read.
      final int _cursorIndexOfColRacedate = CursorUtil.getColumnIndexOrThrow(_cursor, "col_racedate");
      final int _cursorIndexOfColRaceno = CursorUtil.getColumnIndexOrThrow(_cursor, "col_raceno");
      final int _cursorIndexOfColHrno = CursorUtil.getColumnIndexOrThrow(_cursor, "col_hrno");
      final int _cursorIndexOfColRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "col_remark");
      final List<Remark> _result = new ArrayList<Remark>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Remark _item;
        final String _tmpRacedate;
        _tmpRacedate = _cursor.getString(_cursorIndexOfColRacedate);
        final String _tmpRaceno;
        _tmpRaceno = _cursor.getString(_cursorIndexOfColRaceno);
        final String _tmpHrno;
        _tmpHrno = _cursor.getString(_cursorIndexOfColHrno);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfColRemark);
        // Constructor arguments follow the table column order, with the remark text last.
        _item = new Remark(_tmpRacedate,_tmpRaceno,_tmpHrno,_tmpRemark);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether or not mapping throws, closing the cursor and returning the pooled query.
      _cursor.close();
      _statement.release();
    }
  }
}
