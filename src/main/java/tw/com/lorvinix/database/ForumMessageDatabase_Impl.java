/*
 * Stores forum messages in one SQLite table, ForumMessage, through Room at schema version 18.
 * createOpenHelper puts a RoomOpenHelper delegate inside the platform SQLite helper, and SQLite
 * then calls that delegate to create, drop, validate and open the table. When the database opens,
 * the delegate stores the connection and starts the invalidation tracker built by
 * createInvalidationTracker, so observers of the lazily built ForumMessageDao see writes.
 * clearAllTables empties the table in one transaction, and getRequiredTypeConverters reports the
 * converters the DAO needs.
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

import unnamed.ForumMessageDao;
import unnamed.ForumMessageDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ForumMessageDatabase_Impl extends ForumMessageDatabase {
  // Written only under the lock in getForumMessageDao; volatile so a thread reading it outside the
  // lock sees a fully built DAO.
  public volatile ForumMessageDao _forumMessageDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 18 goes to the delegate; the two strings at the end are the expected identity
    // hash and a legacy hash, which RoomOpenHelper compares with the hash stored in
    // room_master_table to catch a schema change made without a version bump.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(18) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Must match onValidateSchema column for column: 28 columns, and only id is NOT NULL and
        // the sole primary key, so a second row with the same id conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ForumMessage` (`id` TEXT NOT NULL, `offsetId` TEXT, `name` TEXT, `title` TEXT, `content` TEXT, `filterContent` TEXT, `likeNum` TEXT, `collectNum` TEXT, `replyNum` TEXT, `dateTime` TEXT, `channel` TEXT, `channelId` TEXT, `tag_type` TEXT, `socialTags` TEXT, `isLike` INTEGER, `isCollect` INTEGER, `headLink` TEXT, `imgLink` TEXT, `responseDescribe` TEXT, `shareLink` TEXT, `tagMember` TEXT, `isOwner` INTEGER, `type` INTEGER, `needPreviewLoad` INTEGER, `needChangeBackground` INTEGER, `parentId` TEXT, `replyResponse` TEXT, `articleContentItems` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // room_master_table keeps a single row keyed 42, and INSERT OR REPLACE overwrites it, so
        // after creation the stored hash equals the one this delegate expects.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6718cca8c1a2a8a2a123f0c1d2a9470a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped; room_master_table stays and gets rewritten when
        // createAllTables runs after a destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `ForumMessage`");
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
        // mDatabase must be set before the tracker is started on this connection; user callbacks
        // run last, so they see a database that is ready.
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
        // Removes FTS sync triggers before any migration step runs against the tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 28 matches the 28 columns put below; each Column gives the name, affinity, NOT
        // NULL flag, primary-key position (1 for id, 0 for all others) and no default.
        final HashMap<String, TableInfo.Column> _columnsForumMessage = new HashMap<String, TableInfo.Column>(28);
        _columnsForumMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsForumMessage.put("offsetId", new TableInfo.Column("offsetId", "TEXT", false, 0, null, 1));
        _columnsForumMessage.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsForumMessage.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsForumMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsForumMessage.put("filterContent", new TableInfo.Column("filterContent", "TEXT", false, 0, null, 1));
        _columnsForumMessage.put("likeNum", new TableInfo.Column("likeNum", "TEXT", false, 0, null, 1));
        _columnsForumMessage.put("collectNum", new TableInfo.Column("collectNum", "TEXT", false, 0, null, 1));
        _columnsForumMessage.put("replyNum", new TableInfo.Column("replyNum", "TEXT", false, 0, null, 1));
        _columnsForumMessage.put("dateTime", new TableInfo.Column("dateTime", "TEXT", false, 0, null, 1));
        _columnsForumMessage.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, 1));
        _columnsForumMessage.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, 1));
        _columnsForumMessage.put("tag_type", new TableInfo.Column("tag_type", "TEXT", false, 0, null, 1));
        _columnsForumMessage.put("socialTags", new TableInfo.Column("socialTags", "TEXT", false, 0, null, 1));
        _columnsForumMessage.put("isLike", new TableInfo.Column("isLike", "INTEGER", false, 0, null, 1));
        _columnsForumMessage.put("isCollect", new TableInfo.Column("isCollect", "INTEGER", false, 0, null, 1));
        _columnsForumMessage.put("headLink", new TableInfo.Column("headLink", "TEXT", false, 0, null, 1));
        _columnsForumMessage.put("imgLink", new TableInfo.Column("imgLink", "TEXT", false, 0, null, 1));
        _columnsForumMessage.put("responseDescribe", new TableInfo.Column("responseDescribe", "TEXT", false, 0, null, 1));
        _columnsForumMessage.put("shareLink", new TableInfo.Column("shareLink", "TEXT", false, 0, null, 1));
        _columnsForumMessage.put("tagMember", new TableInfo.Column("tagMember", "TEXT", false, 0, null, 1));
        _columnsForumMessage.put("isOwner", new TableInfo.Column("isOwner", "INTEGER", false, 0, null, 1));
        _columnsForumMessage.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
        _columnsForumMessage.put("needPreviewLoad", new TableInfo.Column("needPreviewLoad", "INTEGER", false, 0, null, 1));
        _columnsForumMessage.put("needChangeBackground", new TableInfo.Column("needChangeBackground", "INTEGER", false, 0, null, 1));
        _columnsForumMessage.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, 1));
        _columnsForumMessage.put("replyResponse", new TableInfo.Column("replyResponse", "TEXT", false, 0, null, 1));
        _columnsForumMessage.put("articleContentItems", new TableInfo.Column("articleContentItems", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysForumMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesForumMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoForumMessage = new TableInfo("ForumMessage", _columnsForumMessage, _foreignKeysForumMessage, _indicesForumMessage);
        // Reads the table as it exists on disk; if an older file lacked articleContentItems, the
        // read holds 27 columns, equals fails, and the result carries both descriptions, which
        // makes the open fail with a readable difference.
        final TableInfo _existingForumMessage = TableInfo.read(_db, "ForumMessage");
        if (! _infoForumMessage.equals(_existingForumMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "ForumMessage(tw.com.lorvinix.model.data.callApiResult.forum.ForumArticleModel).\n"
                  + " Expected:\n" + _infoForumMessage + "\n"
                  + " Found:\n" + _existingForumMessage);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6718cca8c1a2a8a2a123f0c1d2a9470a", "ad753f468bd35946ab47031b315c774e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Getting the writable database first makes sure the file is open before the transaction
    // starts.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ForumMessage`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if the DELETE throws; without setTransactionSuccessful the transaction rolls
      // back, so the table is either fully emptied or left unchanged.
      super.endTransaction();
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Tracks only ForumMessage, with no shadow tables or views, so a write to that table notifies
    // its observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ForumMessage");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by DAO interface; Room checks this list against the converters supplied when the
    // database was built.
    _typeConvertersMap.put(ForumMessageDao.class, ForumMessageDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ForumMessageDao getForumMessageDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check under
    // the lock keeps two threads from each building a DAO.
    if (_forumMessageDao != null) {
      return _forumMessageDao;
    } else {
      synchronized(this) {
        if(_forumMessageDao == null) {
          _forumMessageDao = new ForumMessageDaoImpl(this);
        }
        return _forumMessageDao;
      }
    }
  }
}
