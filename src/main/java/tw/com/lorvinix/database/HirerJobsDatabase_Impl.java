/*
 * Stores HirerJobs rows of value and text through Room at schema version 1, with the same
 * lifecycle as the forum database. The RoomOpenHelper delegate creates, validates, drops and opens
 * the table. onOpen starts the invalidation tracker for HirerJobs, and getHirerJobsDao lazily
 * builds one DAO per database instance.
 */
package tw.com.lorvinix.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.HirerJobsDao;
import unnamed.HirerJobsDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HirerJobsDatabase_Impl extends HirerJobsDatabase {
  // Set only under the lock in getHirerJobsDao; volatile so readers outside the lock see a fully
  // built DAO.
  public volatile HirerJobsDao _hirerJobsDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 1 plus the expected and legacy identity hashes at the end tell RoomOpenHelper when
    // the stored schema differs from this one.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // value is the NOT NULL primary key, so each value is stored once, while text may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HirerJobs` (`value` TEXT NOT NULL, `text` TEXT, PRIMARY KEY(`value`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Overwrites the single master row keyed 42, so the stored hash always matches this
        // delegate's.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f7edd6286b0c910f32b8bacc33a6fec1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is kept; createAllTables rewrites it after a destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `HirerJobs`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker starts on it, and user callbacks run after
        // both.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsHirerJobs = new HashMap<String, TableInfo.Column>(2);
        // Position 1 marks value as the only key column and 0 leaves text out; a disk table where
        // text was NOT NULL would fail the equals check below.
        _columnsHirerJobs.put("value", new TableInfo.Column("value", "TEXT", true, 1, null, 1));
        _columnsHirerJobs.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHirerJobs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHirerJobs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHirerJobs = new TableInfo("HirerJobs", _columnsHirerJobs, _foreignKeysHirerJobs, _indicesHirerJobs);
        final TableInfo _existingHirerJobs = TableInfo.read(_db, "HirerJobs");
        // On mismatch the message lists the expected and found tables, and the open fails.
        if (! _infoHirerJobs.equals(_existingHirerJobs)) {
          return new RoomOpenHelper.ValidationResult(false, "HirerJobs(tw.com.lorvinix.model.data.callApiResult.contactRecord.HirerJobsModel).\n"
                  + " Expected:\n" + _infoHirerJobs + "\n"
                  + " Found:\n" + _existingHirerJobs);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f7edd6286b0c910f32b8bacc33a6fec1", "efb5f4203af6fe7f2e7e472a599c3e51");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Opening the writable database first makes sure a connection exists before the transaction.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `HirerJobs`");
      super.setTransactionSuccessful();
    } finally {
      // Without setTransactionSuccessful the DELETE rolls back, so the table is emptied fully or
      // not at all.
      super.endTransaction();
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only HirerJobs is observed; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HirerJobs");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HirerJobsDao.class, HirerJobsDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public HirerJobsDao getHirerJobsDao() {
    // Unlocked fast path; the check repeated under the lock makes sure only one DAO is built.
    if (_hirerJobsDao != null) {
      return _hirerJobsDao;
    } else {
      synchronized(this) {
        if(_hirerJobsDao == null) {
          _hirerJobsDao = new HirerJobsDaoImpl(this);
        }
        return _hirerJobsDao;
      }
    }
  }
}
