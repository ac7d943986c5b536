/*
 * Room database implementation with two tables, calculator and remark. Both tables use the
 * composite primary key (col_racedate, col_raceno, col_hrno). createOpenHelper connects a
 * RoomOpenHelper delegate to the configured SQLite helper factory. That delegate creates the
 * tables on first use, checks the on-disk schema against the expected one on open, and forwards
 * lifecycle events to any registered callbacks. DAO getters create one instance each on first use.
 * clearAllTables empties both tables in a single transaction and then compacts the file.
 */
package on.racing.com.horseboss.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import on.racing.com.horseboss.database.dao.CalculatorDao;
import on.racing.com.horseboss.database.dao.CalculatorDao_Impl;
import on.racing.com.horseboss.database.dao.RemarkDao;
import on.racing.com.horseboss.database.dao.RemarkDao_Impl;

public final class RacingDatabase_Impl extends RacingDatabase {
  /**
   * volatile makes a DAO assigned under the lock visible to threads that read the field without
   * locking.
   */
  private volatile CalculatorDao _calculatorDao;

  private volatile RemarkDao _remarkDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate declares schema version 1. RoomOpenHelper compares the first hash passed after
    // the delegate with the value stored in room_master_table. A mismatch means the schema on disk
    // differs from this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // 23 columns: the 3 key columns, 10 TEXT rate columns and 10 INTEGER *_changed columns.
        // Every column is NOT NULL, so each insert must supply all 23.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calculator` (`col_racedate` TEXT NOT NULL, `col_raceno` TEXT NOT NULL, `col_hrno` TEXT NOT NULL, `col_condition_rate` TEXT NOT NULL, `col_history_rate` TEXT NOT NULL, `col_recent_rate` TEXT NOT NULL, `col_drawno_rate` TEXT NOT NULL, `col_speed_rate` TEXT NOT NULL, `col_vs_rate` TEXT NOT NULL, `col_morn_rate` TEXT NOT NULL, `col_stable_rate` TEXT NOT NULL, `col_jockey_rate` TEXT NOT NULL, `col_odds_rate` TEXT NOT NULL, `col_condition_rate_changed` INTEGER NOT NULL, `col_history_rate_changed` INTEGER NOT NULL, `col_recent_rate_changed` INTEGER NOT NULL, `col_drawno_rate_changed` INTEGER NOT NULL, `col_speed_rate_changed` INTEGER NOT NULL, `col_vs_rate_changed` INTEGER NOT NULL, `col_morn_rate_changed` INTEGER NOT NULL, `col_stable_rate_changed` INTEGER NOT NULL, `col_jockey_rate_changed` INTEGER NOT NULL, `col_odds_rate_changed` INTEGER NOT NULL, PRIMARY KEY(`col_racedate`, `col_raceno`, `col_hrno`))");
        // Shares the calculator table's three key columns, so a remark and a calculator row for
        // the same date, race and horse number use the same key values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `remark` (`col_racedate` TEXT NOT NULL, `col_raceno` TEXT NOT NULL, `col_hrno` TEXT NOT NULL, `col_remark` TEXT NOT NULL, PRIMARY KEY(`col_racedate`, `col_raceno`, `col_hrno`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 stores the identity hash. INSERT OR REPLACE overwrites that row instead of
        // failing if it already exists.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '358d5e706328441109bc0cc8e898931b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration. Callbacks are told only after both tables are gone, so
        // they see the emptied database.
        _db.execSQL("DROP TABLE IF EXISTS `calculator`");
        _db.execSQL("DROP TABLE IF EXISTS `remark`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables, so callbacks can write seed data into tables that already
        // exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and the invalidation tracker are set before callbacks run.
        // Queries or observers started from onOpen therefore work.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCalculator = new HashMap<String, TableInfo.Column>(23);
        // Column arguments are name, SQL type, not-null, primary-key position and default value.
        // The positions 1, 2 and 3 give the key order racedate, raceno, hrno, and 0 marks a column
        // outside the key.
        _columnsCalculator.put("col_racedate", new TableInfo.Column("col_racedate", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculator.put("col_raceno", new TableInfo.Column("col_raceno", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculator.put("col_hrno", new TableInfo.Column("col_hrno", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculator.put("col_condition_rate", new TableInfo.Column("col_condition_rate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculator.put("col_history_rate", new TableInfo.Column("col_history_rate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculator.put("col_recent_rate", new TableInfo.Column("col_recent_rate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculator.put("col_drawno_rate", new TableInfo.Column("col_drawno_rate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculator.put("col_speed_rate", new TableInfo.Column("col_speed_rate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculator.put("col_vs_rate", new TableInfo.Column("col_vs_rate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculator.put("col_morn_rate", new TableInfo.Column("col_morn_rate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculator.put("col_stable_rate", new TableInfo.Column("col_stable_rate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculator.put("col_jockey_rate", new TableInfo.Column("col_jockey_rate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculator.put("col_odds_rate", new TableInfo.Column("col_odds_rate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculator.put("col_condition_rate_changed", new TableInfo.Column("col_condition_rate_changed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculator.put("col_history_rate_changed", new TableInfo.Column("col_history_rate_changed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculator.put("col_recent_rate_changed", new TableInfo.Column("col_recent_rate_changed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculator.put("col_drawno_rate_changed", new TableInfo.Column("col_drawno_rate_changed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculator.put("col_speed_rate_changed", new TableInfo.Column("col_speed_rate_changed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculator.put("col_vs_rate_changed", new TableInfo.Column("col_vs_rate_changed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculator.put("col_morn_rate_changed", new TableInfo.Column("col_morn_rate_changed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculator.put("col_stable_rate_changed", new TableInfo.Column("col_stable_rate_changed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculator.put("col_jockey_rate_changed", new TableInfo.Column("col_jockey_rate_changed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculator.put("col_odds_rate_changed", new TableInfo.Column("col_odds_rate_changed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalculator = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalculator = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalculator = new TableInfo("calculator", _columnsCalculator, _foreignKeysCalculator, _indicesCalculator);
        // Reads the table's real structure from the open database. A missing table or any
        // difference in a column, its nullability or its key position makes equals fail.
        final TableInfo _existingCalculator = TableInfo.read(_db, "calculator");
        if (! _infoCalculator.equals(_existingCalculator)) {
          // The first table that fails ends validation, so remark is not checked when calculator
          // does not match. The message shows the expected and found schemas side by side.
          return new RoomOpenHelper.ValidationResult(false, "calculator(on.racing.com.horseboss.database.entity.Calculator).\n"
                  + " Expected:\n" + _infoCalculator + "\n"
                  + " Found:\n" + _existingCalculator);
        }
        final HashMap<String, TableInfo.Column> _columnsRemark = new HashMap<String, TableInfo.Column>(4);
        _columnsRemark.put("col_racedate", new TableInfo.Column("col_racedate", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemark.put("col_raceno", new TableInfo.Column("col_raceno", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemark.put("col_hrno", new TableInfo.Column("col_hrno", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemark.put("col_remark", new TableInfo.Column("col_remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemark = new TableInfo("remark", _columnsRemark, _foreignKeysRemark, _indicesRemark);
        final TableInfo _existingRemark = TableInfo.read(_db, "remark");
        if (! _infoRemark.equals(_existingRemark)) {
          return new RoomOpenHelper.ValidationResult(false, "remark(on.racing.com.horseboss.database.entity.Remark).\n"
                  + " Expected:\n" + _infoRemark + "\n"
                  + " Found:\n" + _existingRemark);
        }
        // Reached only when both tables match their expected structure.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "358d5e706328441109bc0cc8e898931b", "fd5b2509fb122bb82449478460012f23");
    // The database file name comes from the configuration. A null name there gives an in-memory
    // database under SupportSQLiteOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because neither table is a full-text-search table and no views exist.
    // The tracker watches only the two tables named.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "calculator","remark");
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless the builder allowed main-thread queries,
    // because the deletes and VACUUM can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs run in one transaction, so a failure part way leaves both tables unchanged
      // rather than only one cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `calculator`");
      _db.execSQL("DELETE FROM `remark`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction. The FULL checkpoint copies the write-ahead log into the main
      // file, and VACUUM then shrinks the file. VACUUM is skipped while an outer transaction is
      // still open, because SQLite does not allow it inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CalculatorDao CalculatorDao() {
    // The first read takes no lock so later calls stay cheap. The check is repeated under the lock
    // so that two threads arriving together still create only one CalculatorDao_Impl.
    if (_calculatorDao != null) {
      return _calculatorDao;
    } else {
      synchronized(this) {
        if(_calculatorDao == null) {
          _calculatorDao = new CalculatorDao_Impl(this);
        }
        return _calculatorDao;
      }
    }
  }

  @Override
  public RemarkDao RemarkDao() {
    // Same double-checked creation as CalculatorDao, also locking on this database instance.
    if (_remarkDao != null) {
      return _remarkDao;
    } else {
      synchronized(this) {
        if(_remarkDao == null) {
          _remarkDao = new RemarkDao_Impl(this);
        }
        return _remarkDao;
      }
    }
  }
}
