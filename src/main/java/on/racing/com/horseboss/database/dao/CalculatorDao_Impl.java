/*
 * Persists per-horse rating rows in the calculator table and reads them back for one race. Every
 * write runs in its own transaction on the shared RoomDatabase. Two insertion adapters bind the
 * same 23 columns and differ only in how SQLite handles a row that conflicts with a stored key,
 * and one reusable DELETE prunes rows by race date. The read binds a race number into a pooled
 * query, resolves column positions once, and rebuilds a Calculator per row: the 13 text ratings go
 * to its constructor and the 10 integer change flags go through setters afterwards.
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

import on.racing.com.horseboss.database.entity.Calculator;

public final class CalculatorDao_Impl implements CalculatorDao {
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR IGNORE, so a row that would break a uniqueness constraint is skipped
   * without error and the stored row keeps its old values.
   */
  private final EntityInsertionAdapter<Calculator> __insertionAdapterOfCalculator;

  /**
   * Writes with INSERT OR REPLACE, so a conflicting stored row is deleted and the new values take
   * its place.
   */
  private final EntityInsertionAdapter<Calculator> __insertAndReplaceAdapterOfCalculator;

  /**
   * One compiled DELETE reused across calls; each call must acquire it before binding and release
   * it afterwards so the next call can reuse it.
   */
  private final SharedSQLiteStatement __deleteOutdatedDataStatement;

  /**
   * Builds all three statements once against the given database, and every later call reuses them.
   */
  public CalculatorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCalculator = new EntityInsertionAdapter<Calculator>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 23 placeholders are matched by position. bind must fill 1 to 3
        // with racedate, raceno and hrno, 4 to 13 with the rate texts and 14 to 23 with the change
        // flags, in this exact order, or values land in the wrong columns.
        return "INSERT OR IGNORE INTO `calculator` (`col_racedate`,`col_raceno`,`col_hrno`,`col_condition_rate`,`col_history_rate`,`col_recent_rate`,`col_drawno_rate`,`col_speed_rate`,`col_vs_rate`,`col_morn_rate`,`col_stable_rate`,`col_jockey_rate`,`col_odds_rate`,`col_condition_rate_changed`,`col_history_rate_changed`,`col_recent_rate_changed`,`col_drawno_rate_changed`,`col_speed_rate_changed`,`col_vs_rate_changed`,`col_morn_rate_changed`,`col_stable_rate_changed`,`col_jockey_rate_changed`,`col_odds_rate_changed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Calculator value) {
        // Each text field is checked first, so a null value is stored as SQL NULL rather than
        // passed to bindString.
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
        if (value.getCondition_rate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCondition_rate());
        }
        if (value.getHistory_rate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHistory_rate());
        }
        if (value.getRecent_rate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRecent_rate());
        }
        if (value.getDrawno_rate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDrawno_rate());
        }
        if (value.getSpeed_rate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSpeed_rate());
        }
        if (value.getVs_rate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVs_rate());
        }
        if (value.getMorn_rate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMorn_rate());
        }
        if (value.getStable_rate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStable_rate());
        }
        if (value.getJockey_rate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getJockey_rate());
        }
        if (value.getOdds_rate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOdds_rate());
        }
        // The change flags are bound as integers with no null branch, so columns 14 to 23 always
        // receive the getter's number.
        stmt.bindLong(14, value.getCondition_rate_changed());
        stmt.bindLong(15, value.getHistory_rate_changed());
        stmt.bindLong(16, value.getRecent_rate_changed());
        stmt.bindLong(17, value.getDrawno_rate_changed());
        stmt.bindLong(18, value.getSpeed_rate_changed());
        stmt.bindLong(19, value.getVs_rate_changed());
        stmt.bindLong(20, value.getMorn_rate_changed());
        stmt.bindLong(21, value.getStable_rate_changed());
        stmt.bindLong(22, value.getJockey_rate_changed());
        stmt.bindLong(23, value.getOdds_rate_changed());
      }
    };
    // Binds the same 23 positions as the ignore adapter; when a column is added or reordered, both
    // bind methods and both column lists must change together.
    this.__insertAndReplaceAdapterOfCalculator = new EntityInsertionAdapter<Calculator>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `calculator` (`col_racedate`,`col_raceno`,`col_hrno`,`col_condition_rate`,`col_history_rate`,`col_recent_rate`,`col_drawno_rate`,`col_speed_rate`,`col_vs_rate`,`col_morn_rate`,`col_stable_rate`,`col_jockey_rate`,`col_odds_rate`,`col_condition_rate_changed`,`col_history_rate_changed`,`col_recent_rate_changed`,`col_drawno_rate_changed`,`col_speed_rate_changed`,`col_vs_rate_changed`,`col_morn_rate_changed`,`col_stable_rate_changed`,`col_jockey_rate_changed`,`col_odds_rate_changed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Calculator value) {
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
        if (value.getCondition_rate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCondition_rate());
        }
        if (value.getHistory_rate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHistory_rate());
        }
        if (value.getRecent_rate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRecent_rate());
        }
        if (value.getDrawno_rate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDrawno_rate());
        }
        if (value.getSpeed_rate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSpeed_rate());
        }
        if (value.getVs_rate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getVs_rate());
        }
        if (value.getMorn_rate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMorn_rate());
        }
        if (value.getStable_rate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStable_rate());
        }
        if (value.getJockey_rate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getJockey_rate());
        }
        if (value.getOdds_rate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOdds_rate());
        }
        stmt.bindLong(14, value.getCondition_rate_changed());
        stmt.bindLong(15, value.getHistory_rate_changed());
        stmt.bindLong(16, value.getRecent_rate_changed());
        stmt.bindLong(17, value.getDrawno_rate_changed());
        stmt.bindLong(18, value.getSpeed_rate_changed());
        stmt.bindLong(19, value.getVs_rate_changed());
        stmt.bindLong(20, value.getMorn_rate_changed());
        stmt.bindLong(21, value.getStable_rate_changed());
        stmt.bindLong(22, value.getJockey_rate_changed());
        stmt.bindLong(23, value.getOdds_rate_changed());
      }
    };
    this.__deleteOutdatedDataStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row whose col_racedate compares less than the argument, under SQLite's
        // comparison of the values as stored, so the date format used on insert decides which rows
        // count as outdated.
        final String _query = "DELETE FROM calculator WHERE col_racedate < ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Calculator calculator) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the write back instead of committing it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCalculator.insert(calculator);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAndReplace(final Calculator calculator) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // On a key conflict the old row is removed and the new one inserted, so the stored row ends
      // up with exactly the bound values, including NULL for any null text field.
      __insertAndReplaceAdapterOfCalculator.insert(calculator);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOutdatedData(final String date) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction starts and released in finally, so it
    // returns to reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __deleteOutdatedDataStatement.acquire();
    int _argIndex = 1;
    // A null date binds NULL, and col_racedate < NULL is never true in SQL, so nothing is deleted.
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, but the value is dropped, so
      // callers cannot tell how many rows were pruned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is free again whether the delete committed
      // or rolled back.
      __deleteOutdatedDataStatement.release(_stmt);
    }
  }

  @Override
  public List<Calculator> getDataByRaceNum(final String raceno) {
    // Only col_raceno is matched, so rows with that number from every stored race date come back
    // together, ordered by col_hrno as SQLite compares the stored values. A null raceno matches no
    // row because = NULL is never true, which gives an empty list.
    final String _sql = "SELECT * FROM calculator WHERE col_raceno = ? ORDER BY col_hrno";
    // Takes a pooled query object sized for one argument; release in finally hands it back to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (raceno == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, raceno);
    }
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor, and null means no cancellation signal. The
    // returned cursor stays open until finally closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, and a missing column throws
      // here before any row is read.
      final int _cursorIndexOfColRacedate = CursorUtil.getColumnIndexOrThrow(_cursor, "col_racedate");
      final int _cursorIndexOfColRaceno = CursorUtil.getColumnIndexOrThrow(_cursor, "col_raceno");
      final int _cursorIndexOfColHrno = CursorUtil.getColumnIndexOrThrow(_cursor, "col_hrno");
      final int _cursorIndexOfColConditionRate = CursorUtil.getColumnIndexOrThrow(_cursor, "col_condition_rate");
      final int _cursorIndexOfColHistoryRate = CursorUtil.getColumnIndexOrThrow(_cursor, "col_history_rate");
      final int _cursorIndexOfColRecentRate = CursorUtil.getColumnIndexOrThrow(_cursor, "col_recent_rate");
      final int _cursorIndexOfColDrawnoRate = CursorUtil.getColumnIndexOrThrow(_cursor, "col_drawno_rate");
      final int _cursorIndexOfColSpeedRate = CursorUtil.getColumnIndexOrThrow(_cursor, "col_speed_rate");
      final int _cursorIndexOfColVsRate = CursorUtil.getColumnIndexOrThrow(_cursor, "col_vs_rate");
      final int _cursorIndexOfColMornRate = CursorUtil.getColumnIndexOrThrow(_cursor, "col_morn_rate");
      final int _cursorIndexOfColStableRate = CursorUtil.getColumnIndexOrThrow(_cursor, "col_stable_rate");
      final int _cursorIndexOfColJockeyRate = CursorUtil.getColumnIndexOrThrow(_cursor, "col_jockey_rate");
      final int _cursorIndexOfColOddsRate = CursorUtil.getColumnIndexOrThrow(_cursor, "col_odds_rate");
      final int _cursorIndexOfColConditionRateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "col_condition_rate_changed");
      final int _cursorIndexOfColHistoryRateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "col_history_rate_changed");
      final int _cursorIndexOfColRecentRateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "col_recent_rate_changed");
      final int _cursorIndexOfColDrawnoRateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "col_drawno_rate_changed");
      final int _cursorIndexOfColSpeedRateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "col_speed_rate_changed");
      final int _cursorIndexOfColVsRateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "col_vs_rate_changed");
      final int _cursorIndexOfColMornRateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "col_morn_rate_changed");
      final int _cursorIndexOfColStableRateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "col_stable_rate_changed");
      final int _cursorIndexOfColJockeyRateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "col_jockey_rate_changed");
      final int _cursorIndexOfColOddsRateChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "col_odds_rate_changed");
      // getCount presizes the list; a query with no matches returns an empty list, never null.
      final List<Calculator> _result = new ArrayList<Calculator>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpRacedate;
        _tmpRacedate = _cursor.getString(_cursorIndexOfColRacedate);
        final String _tmpRaceno;
        _tmpRaceno = _cursor.getString(_cursorIndexOfColRaceno);
        final String _tmpHrno;
        _tmpHrno = _cursor.getString(_cursorIndexOfColHrno);
        final String _tmpCondition_rate;
        _tmpCondition_rate = _cursor.getString(_cursorIndexOfColConditionRate);
        final String _tmpHistory_rate;
        _tmpHistory_rate = _cursor.getString(_cursorIndexOfColHistoryRate);
        final String _tmpRecent_rate;
        _tmpRecent_rate = _cursor.getString(_cursorIndexOfColRecentRate);
        final String _tmpDrawno_rate;
        _tmpDrawno_rate = _cursor.getString(_cursorIndexOfColDrawnoRate);
        final String _tmpSpeed_rate;
        _tmpSpeed_rate = _cursor.getString(_cursorIndexOfColSpeedRate);
        final String _tmpVs_rate;
        _tmpVs_rate = _cursor.getString(_cursorIndexOfColVsRate);
        final String _tmpMorn_rate;
        _tmpMorn_rate = _cursor.getString(_cursorIndexOfColMornRate);
        final String _tmpStable_rate;
        _tmpStable_rate = _cursor.getString(_cursorIndexOfColStableRate);
        final String _tmpJockey_rate;
        _tmpJockey_rate = _cursor.getString(_cursorIndexOfColJockeyRate);
        final String _tmpOdds_rate;
        _tmpOdds_rate = _cursor.getString(_cursorIndexOfColOddsRate);
        // The constructor takes the three key strings and ten rate strings in table order. The
        // change flags are not constructor arguments, so the setters below apply them.
        final Calculator _item = new Calculator(_tmpRacedate,_tmpRaceno,_tmpHrno,_tmpCondition_rate,_tmpHistory_rate,_tmpRecent_rate,_tmpDrawno_rate,_tmpSpeed_rate,_tmpVs_rate,_tmpMorn_rate,_tmpStable_rate,_tmpJockey_rate,_tmpOdds_rate);
        // Each flag is read with getInt and must stay in step with the bindLong calls at positions
        // 14 to 23 in both adapters.
        _item.setCondition_rate_changed(_cursor.getInt(_cursorIndexOfColConditionRateChanged));
        _item.setHistory_rate_changed(_cursor.getInt(_cursorIndexOfColHistoryRateChanged));
        _item.setRecent_rate_changed(_cursor.getInt(_cursorIndexOfColRecentRateChanged));
        _item.setDrawno_rate_changed(_cursor.getInt(_cursorIndexOfColDrawnoRateChanged));
        _item.setSpeed_rate_changed(_cursor.getInt(_cursorIndexOfColSpeedRateChanged));
        _item.setVs_rate_changed(_cursor.getInt(_cursorIndexOfColVsRateChanged));
        _item.setMorn_rate_changed(_cursor.getInt(_cursorIndexOfColMornRateChanged));
        _item.setStable_rate_changed(_cursor.getInt(_cursorIndexOfColStableRateChanged));
        _item.setJockey_rate_changed(_cursor.getInt(_cursorIndexOfColJockeyRateChanged));
        _item.setOdds_rate_changed(_cursor.getInt(_cursorIndexOfColOddsRateChanged));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when row mapping throws, so the cursor is always closed and the pooled query is
      // always returned.
      _cursor.close();
      _statement.release();
    }
  }
}
