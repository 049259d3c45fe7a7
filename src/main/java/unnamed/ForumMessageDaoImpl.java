/*
 * Stores ForumArticleModel objects as rows of the 28-column ForumMessage table and rebuilds them
 * from it, all through one RoomDatabase handle. Writes go through statement objects set up once in
 * the constructor: an insert adapter and an update adapter that bind every column, plus
 * single-purpose shared statements for partial updates and deletes, each run inside a transaction
 * opened around it. Reads take a pooled query, bind an id or offsetId, walk the cursor and rebuild
 * each model column by column, turning 1/0 integers back into Booleans and stored strings back
 * into lists through the shared ForumTypeConverters instance. The paging read instead hands its
 * bound query to a LimitOffsetDataSource, which reruns it page by page and is invalidated when
 * ForumMessage changes.
 */
package unnamed;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tw.com.lorvinix.model.data.callApiResult.forum.ForumArticleModel;
import tw.com.lorvinix.model.data.callApiResult.forum.ForumContentModel;
import tw.com.lorvinix.model.data.callApiResult.forum.ForumTagModel;

/**
 * Reads and writes ForumArticleModel rows in the ForumMessage table. Every write runs between
 * __db.beginTransaction() and __db.endTransaction(), and __db.setTransactionSuccessful() is reached only when the statement returns without throwing.
 * Every read binds its single argument as text or NULL, and a NULL argument never matches, because
 * = NULL is never true in SQL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ForumMessageDaoImpl implements ForumMessageDao {
  // Database handle shared by both adapters, all shared statements and all queries, so every
  // transaction begun here opens on this one database.
  public final RoomDatabase __db;

  // Binds all 28 columns of one model into the INSERT OR REPLACE statement; insertAll drives it
  // over a whole list.
  public final EntityInsertionAdapter<ForumArticleModel> __insertionAdapterOfForumArticleModel;

  // One converter instance used by both write adapters, the partial reply updates and all three
  // read paths, so list columns are written and read back by the same object.
  public final ForumTypeConverters __forumTypeConverters = new ForumTypeConverters();

  // Rewrites every column of the row whose id equals the model's id; only update uses it.
  public final EntityDeletionOrUpdateAdapter<ForumArticleModel> __updateAdapterOfForumArticleModel;

  // SharedSQLiteStatement holds one compiled statement and hands the same one back on each acquire
  // while it is not in use, so repeated calls avoid recompiling the SQL.
  public final SharedSQLiteStatement __preparedStmtOfUpdateNeedPreviewLoad;

  // Touches only replyNum for one id; see updateReplyNum.
  public final SharedSQLiteStatement __preparedStmtOfUpdateReplyNum;

  // Sets isLike and likeNum together; see updateLike.
  public final SharedSQLiteStatement __preparedStmtOfUpdateLike;

  // Replaces only the stored reply list for one id; see updateReplyResponse.
  public final SharedSQLiteStatement __preparedStmtOfUpdateReplyResponse;

  // Sets the reply list and responseDescribe in one statement; see updateReplies.
  public final SharedSQLiteStatement __preparedStmtOfUpdateReplies;

  // Removes rows by id; see deleteById.
  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Empties the table; see deleteAll.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Sets up every write statement but compiles none: each anonymous subclass only supplies SQL
  // text, and the adapters also their bind logic, which Room compiles when a statement is first
  // acquired.
  public ForumMessageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: createQuery gives the SQL and bind fills placeholders 1 to 28 from one
    // model, called once per list element.
    this.__insertionAdapterOfForumArticleModel = new EntityInsertionAdapter<ForumArticleModel>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind index used below: id is ?1 and articleContentItems is
        // ?28. Adding, removing or moving a column means changing this list, both bind methods and
        // all three cursor readers together. OR REPLACE means a row that conflicts on a key is
        // deleted and this one inserted whole, so a field that is null on the incoming model
        // becomes NULL in the table rather than keeping the stored value.
        return "INSERT OR REPLACE INTO `ForumMessage` (`id`,`offsetId`,`name`,`title`,`content`,`filterContent`,`likeNum`,`collectNum`,`replyNum`,`dateTime`,`channel`,`channelId`,`tag_type`,`socialTags`,`isLike`,`isCollect`,`headLink`,`imgLink`,`responseDescribe`,`shareLink`,`tagMember`,`isOwner`,`type`,`needPreviewLoad`,`needChangeBackground`,`parentId`,`replyResponse`,`articleContentItems`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ForumArticleModel value) {
        // Nullable text fields all follow this pattern: a Java null becomes SQL NULL and any other
        // value is bound as text, so the row keeps the difference between absent and present.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getOffsetId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOffsetId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        if (value.getFilterContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFilterContent());
        }
        // likeNum, collectNum and replyNum are Strings on the model and are bound with bindString,
        // so they reach the database as text, not as numbers.
        if (value.getLikeNum() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLikeNum());
        }
        if (value.getCollectNum() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCollectNum());
        }
        if (value.getReplyNum() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReplyNum());
        }
        if (value.getDateTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDateTime());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChannel());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getChannelId());
        }
        if (value.getTag_type() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTag_type());
        }
        // The tag list is turned into one string by the shared converter; if the converter returns
        // null the column is stored as NULL.
        final String _tmp = __forumTypeConverters.socialTagsToJson(value.getSocialTags());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        // Nullable Booleans keep three states: true binds 1, false binds 0 and null binds SQL
        // NULL. For example isLike = false stores 0 at index 15, while a null isLike stores NULL,
        // and the readers turn that back into null rather than false.
        final Integer _tmp_1;
        if (value.isLike() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isLike() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isCollect() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isCollect() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_2);
        }
        if (value.getHeadLink() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHeadLink());
        }
        if (value.getImgLink() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getImgLink());
        }
        if (value.getResponseDescribe() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getResponseDescribe());
        }
        if (value.getShareLink() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getShareLink());
        }
        if (value.getTagMember() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTagMember());
        }
        // isOwner uses the same three-state mapping as isLike, at index 22.
        final Integer _tmp_3;
        if (value.isOwner() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isOwner() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_3);
        }
        // type is an Integer bound with bindLong; the int widens to long unchanged, so 2 is stored
        // as 2, the value getByOffsetId's type = 2 filter matches.
        if (value.getType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getType());
        }
        // needPreviewLoad and needChangeBackground use the same 1/0/NULL mapping at indexes 24 and
        // 25; updateNeedPreviewLoad can later change index 24's column alone.
        final Integer _tmp_4;
        if (value.getNeedPreviewLoad() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getNeedPreviewLoad() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getNeedChangeBackground() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getNeedChangeBackground() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_5);
        }
        if (value.getParentId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getParentId());
        }
        // The nested reply models are converted into a single string and stored in this row's
        // replyResponse column, so here they are not bound as rows of their own.
        final String _tmp_6 = __forumTypeConverters.replyResponseToJson(value.getReplyResponse());
        if (_tmp_6 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_6);
        }
        // Last placeholder; the insert statement has exactly 28, so nothing is bound past this
        // index.
        final String _tmp_7 = __forumTypeConverters.articleContentItemsToJson(value.getArticleContentItems());
        if (_tmp_7 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_7);
        }
      }
    };
    // Update adapter: the same 28 SET bindings as the insert adapter in the same order, plus the
    // id again at index 29 for the WHERE clause.
    this.__updateAdapterOfForumArticleModel = new EntityDeletionOrUpdateAdapter<ForumArticleModel>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE: if the new values collide with a unique constraint held by another
        // row, that other row is deleted so this update can go through. Because the SET id and the
        // WHERE id come from the same getter, the row keeps its id.
        return "UPDATE OR REPLACE `ForumMessage` SET `id` = ?,`offsetId` = ?,`name` = ?,`title` = ?,`content` = ?,`filterContent` = ?,`likeNum` = ?,`collectNum` = ?,`replyNum` = ?,`dateTime` = ?,`channel` = ?,`channelId` = ?,`tag_type` = ?,`socialTags` = ?,`isLike` = ?,`isCollect` = ?,`headLink` = ?,`imgLink` = ?,`responseDescribe` = ?,`shareLink` = ?,`tagMember` = ?,`isOwner` = ?,`type` = ?,`needPreviewLoad` = ?,`needChangeBackground` = ?,`parentId` = ?,`replyResponse` = ?,`articleContentItems` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ForumArticleModel value) {
        // Indexes 1 to 28 must stay in step with the SET list above; a shift would store each
        // value in its neighbour's column, and since most columns take text it would not fail
        // loudly.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getOffsetId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOffsetId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        if (value.getFilterContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFilterContent());
        }
        if (value.getLikeNum() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLikeNum());
        }
        if (value.getCollectNum() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCollectNum());
        }
        if (value.getReplyNum() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReplyNum());
        }
        if (value.getDateTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDateTime());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChannel());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getChannelId());
        }
        if (value.getTag_type() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTag_type());
        }
        // Same conversion as the insert adapter, so a row rewritten by update stores its tags in
        // the same form as one written by insertAll.
        final String _tmp = __forumTypeConverters.socialTagsToJson(value.getSocialTags());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        final Integer _tmp_1;
        if (value.isLike() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isLike() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isCollect() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isCollect() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_2);
        }
        if (value.getHeadLink() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHeadLink());
        }
        if (value.getImgLink() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getImgLink());
        }
        if (value.getResponseDescribe() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getResponseDescribe());
        }
        if (value.getShareLink() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getShareLink());
        }
        if (value.getTagMember() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTagMember());
        }
        final Integer _tmp_3;
        if (value.isOwner() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isOwner() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_3);
        }
        if (value.getType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getType());
        }
        final Integer _tmp_4;
        if (value.getNeedPreviewLoad() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getNeedPreviewLoad() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getNeedChangeBackground() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getNeedChangeBackground() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_5);
        }
        if (value.getParentId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getParentId());
        }
        final String _tmp_6 = __forumTypeConverters.replyResponseToJson(value.getReplyResponse());
        if (_tmp_6 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_6);
        }
        final String _tmp_7 = __forumTypeConverters.articleContentItemsToJson(value.getArticleContentItems());
        if (_tmp_7 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_7);
        }
        // Index 29 feeds WHERE id = ?. A null id binds NULL, and because id = NULL is never true
        // the update then touches no row and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getId());
        }
      }
    };
    // Partial update used when only the preview flag changes, so the other 27 columns are left as
    // stored.
    this.__preparedStmtOfUpdateNeedPreviewLoad = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ForumMessage SET needPreviewLoad = ? WHERE id = ?";
        return _query;
      }
    };
    // Stores the reply count text for one id and leaves the reply list itself unchanged.
    this.__preparedStmtOfUpdateReplyNum = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ForumMessage SET replyNum = ? WHERE id = ?";
        return _query;
      }
    };
    // Writes the flag and the count in one statement, so a reader never sees one changed without
    // the other.
    this.__preparedStmtOfUpdateLike = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ForumMessage SET isLike = ?, likeNum = ? WHERE id = ?";
        return _query;
      }
    };
    // Replaces only the serialized reply list; responseDescribe and replyNum stay as they were.
    this.__preparedStmtOfUpdateReplyResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ForumMessage SET replyResponse = ? WHERE id = ?";
        return _query;
      }
    };
    // Writes the reply list and responseDescribe together; updateReplies binds its count argument
    // into responseDescribe.
    this.__preparedStmtOfUpdateReplies = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ForumMessage SET replyResponse = ?, responseDescribe = ? WHERE id = ?";
        return _query;
      }
    };
    // Removes the rows whose id equals the bound value; a null id binds NULL and removes nothing.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ForumMessage WhERE id = ?";
        return _query;
      }
    };
    // No WHERE clause, so every row of ForumMessage is removed.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ForumMessage";
        return _query;
      }
    };
  }

  // An empty list means no converter instance has to be supplied from outside; this class creates
  // its own ForumTypeConverters at construction.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * 計算相同 offsetId 的數量
   */
  @Override
  public int countByOffsetId(final String offsetId) {
    // count(*) always yields exactly one row, so moveToFirst succeeds and an offsetId with no rows
    // still returns 0 from the count itself; the else branch returning 0 only guards an empty
    // cursor.
    final String _sql = "SELECT count(*) FROM ForumMessage WHERE offsetId = ?";
    // Takes a query object from Room's shared pool, sized for one argument; it must be handed back
    // with release, which the finally block does once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (offsetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, offsetId);
    }
    // Blocking SQL must not run while a suspending (coroutine) transaction is in progress, so this
    // check fails before the query starts.
    __db.assertNotSuspendingTransaction();
    // false runs the query without copying the cursor into memory first, and null passes no
    // cancellation signal, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Close first, then release: release returns the query object to the pool, where another
      // caller may rebind it while a cursor still depending on it is open.
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts the whole list in one transaction. If any row throws, it is not marked successful, and
  // endTransaction() still runs from the finally block.
  @Override
  public void insertAll(final List<ForumArticleModel> forumArticleModels) {
    // Same suspending-transaction check as the reads, done before the transaction opens so a
    // failed check leaves nothing to end.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the insert once per list element on one acquired statement; an empty
      // list runs no insert and the empty transaction still commits.
      __insertionAdapterOfForumArticleModel.insert(forumArticleModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns each row with this offsetId and type 2 in whatever order SQLite yields, since the
  // query has no ORDER BY; no match gives an empty list, not null.
  @Override
  public List<ForumArticleModel> getByOffsetId(final String offsetId) {
    final String _sql = "SELECT * FROM ForumMessage WHERE offsetId = ? AND type = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (offsetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, offsetId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; if a column is missing,
      // getColumnIndexOrThrow throws here instead of the loop reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOffsetId = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfFilterContent = CursorUtil.getColumnIndexOrThrow(_cursor, "filterContent");
      final int _cursorIndexOfLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "likeNum");
      final int _cursorIndexOfCollectNum = CursorUtil.getColumnIndexOrThrow(_cursor, "collectNum");
      final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "replyNum");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfTagType = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_type");
      final int _cursorIndexOfSocialTags = CursorUtil.getColumnIndexOrThrow(_cursor, "socialTags");
      final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
      final int _cursorIndexOfHeadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "headLink");
      final int _cursorIndexOfImgLink = CursorUtil.getColumnIndexOrThrow(_cursor, "imgLink");
      final int _cursorIndexOfResponseDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDescribe");
      final int _cursorIndexOfShareLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shareLink");
      final int _cursorIndexOfTagMember = CursorUtil.getColumnIndexOrThrow(_cursor, "tagMember");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfNeedPreviewLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "needPreviewLoad");
      final int _cursorIndexOfNeedChangeBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "needChangeBackground");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfReplyResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "replyResponse");
      final int _cursorIndexOfArticleContentItems = CursorUtil.getColumnIndexOrThrow(_cursor, "articleContentItems");
      // Presized from the cursor's row count, so filling it in the loop does not need to grow the
      // backing array.
      final List<ForumArticleModel> _result = new ArrayList<ForumArticleModel>(_cursor.getCount());
      // A fresh cursor sits before the first row, so the first moveToNext lands on row 0 and the
      // loop ends when it returns false after the last row.
      while(_cursor.moveToNext()) {
        final ForumArticleModel _item;
        final String _tmpId;
        // Text columns read back symmetrically with the bind side: NULL gives null, anything else
        // the stored string.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpOffsetId;
        if (_cursor.isNull(_cursorIndexOfOffsetId)) {
          _tmpOffsetId = null;
        } else {
          _tmpOffsetId = _cursor.getString(_cursorIndexOfOffsetId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpFilterContent;
        if (_cursor.isNull(_cursorIndexOfFilterContent)) {
          _tmpFilterContent = null;
        } else {
          _tmpFilterContent = _cursor.getString(_cursorIndexOfFilterContent);
        }
        final String _tmpLikeNum;
        if (_cursor.isNull(_cursorIndexOfLikeNum)) {
          _tmpLikeNum = null;
        } else {
          _tmpLikeNum = _cursor.getString(_cursorIndexOfLikeNum);
        }
        final String _tmpCollectNum;
        if (_cursor.isNull(_cursorIndexOfCollectNum)) {
          _tmpCollectNum = null;
        } else {
          _tmpCollectNum = _cursor.getString(_cursorIndexOfCollectNum);
        }
        final String _tmpReplyNum;
        if (_cursor.isNull(_cursorIndexOfReplyNum)) {
          _tmpReplyNum = null;
        } else {
          _tmpReplyNum = _cursor.getString(_cursorIndexOfReplyNum);
        }
        final String _tmpDateTime;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _tmpDateTime = null;
        } else {
          _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        final String _tmpTag_type;
        if (_cursor.isNull(_cursorIndexOfTagType)) {
          _tmpTag_type = null;
        } else {
          _tmpTag_type = _cursor.getString(_cursorIndexOfTagType);
        }
        // The stored string goes to the converter even when it is NULL, so whether a NULL column
        // becomes null or an empty list is decided by ForumTypeConverters, not here.
        final List<ForumTagModel> _tmpSocialTags;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSocialTags)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSocialTags);
        }
        _tmpSocialTags = __forumTypeConverters.socialTagsFromJson(_tmp);
        final Boolean _tmpIsLike;
        final Integer _tmp_1;
        // The isNull check must come first: Cursor leaves getInt's result on a NULL column to the
        // implementation, and here NULL has to stay null.
        if (_cursor.isNull(_cursorIndexOfIsLike)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsLike);
        }
        if (_tmp_1 == null) {
          _tmpIsLike = null;
        } else {
          // Any nonzero value reads as true, so a stored 2 or -1 still comes back true; only 0
          // gives false.
          _tmpIsLike = _tmp_1 != 0;
        }
        final Boolean _tmpIsCollect;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsCollect)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsCollect);
        }
        if (_tmp_2 == null) {
          _tmpIsCollect = null;
        } else {
          _tmpIsCollect = _tmp_2 != 0;
        }
        final String _tmpHeadLink;
        if (_cursor.isNull(_cursorIndexOfHeadLink)) {
          _tmpHeadLink = null;
        } else {
          _tmpHeadLink = _cursor.getString(_cursorIndexOfHeadLink);
        }
        final String _tmpImgLink;
        if (_cursor.isNull(_cursorIndexOfImgLink)) {
          _tmpImgLink = null;
        } else {
          _tmpImgLink = _cursor.getString(_cursorIndexOfImgLink);
        }
        final String _tmpResponseDescribe;
        if (_cursor.isNull(_cursorIndexOfResponseDescribe)) {
          _tmpResponseDescribe = null;
        } else {
          _tmpResponseDescribe = _cursor.getString(_cursorIndexOfResponseDescribe);
        }
        final String _tmpShareLink;
        if (_cursor.isNull(_cursorIndexOfShareLink)) {
          _tmpShareLink = null;
        } else {
          _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
        }
        final String _tmpTagMember;
        if (_cursor.isNull(_cursorIndexOfTagMember)) {
          _tmpTagMember = null;
        } else {
          _tmpTagMember = _cursor.getString(_cursorIndexOfTagMember);
        }
        final Boolean _tmpIsOwner;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        if (_tmp_3 == null) {
          _tmpIsOwner = null;
        } else {
          _tmpIsOwner = _tmp_3 != 0;
        }
        // type is read as a nullable Integer, so a NULL type stays null and is not confused with a
        // stored 0.
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Boolean _tmpNeedPreviewLoad;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfNeedPreviewLoad)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfNeedPreviewLoad);
        }
        if (_tmp_4 == null) {
          _tmpNeedPreviewLoad = null;
        } else {
          _tmpNeedPreviewLoad = _tmp_4 != 0;
        }
        final Boolean _tmpNeedChangeBackground;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfNeedChangeBackground)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfNeedChangeBackground);
        }
        if (_tmp_5 == null) {
          _tmpNeedChangeBackground = null;
        } else {
          _tmpNeedChangeBackground = _tmp_5 != 0;
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final List<ForumArticleModel> _tmpReplyResponse;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfReplyResponse)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfReplyResponse);
        }
        // Nested replies are rebuilt from replyResponse's stored string by the same converter
        // instance that wrote them.
        _tmpReplyResponse = __forumTypeConverters.replyResponseFromJson(_tmp_6);
        final List<ForumContentModel> _tmpArticleContentItems;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfArticleContentItems)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfArticleContentItems);
        }
        _tmpArticleContentItems = __forumTypeConverters.articleContentItemsFromJson(_tmp_7);
        // All 28 constructor arguments are positional and most are Strings, so their order must
        // match ForumArticleModel's parameter order exactly or values would land in the wrong
        // fields without any error.
        _item = new ForumArticleModel(_tmpId,_tmpOffsetId,_tmpName,_tmpTitle,_tmpContent,_tmpFilterContent,_tmpLikeNum,_tmpCollectNum,_tmpReplyNum,_tmpDateTime,_tmpChannel,_tmpChannelId,_tmpTag_type,_tmpSocialTags,_tmpIsLike,_tmpIsCollect,_tmpHeadLink,_tmpImgLink,_tmpResponseDescribe,_tmpShareLink,_tmpTagMember,_tmpIsOwner,_tmpType,_tmpNeedPreviewLoad,_tmpNeedChangeBackground,_tmpParentId,_tmpReplyResponse,_tmpArticleContentItems);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    // Acquired and bound before the transaction begins; the finally block releases it even when
    // the delete throws, so the shared statement can be handed out again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // Each single-statement write opens its own transaction; setTransactionSuccessful is reached
    // only when executeUpdateDelete returns, so a failure rolls back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction; a statement left acquired would make later acquire calls
      // build a new statement each time instead of reusing this one.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * 更新是否喜歡、喜歡數
   */
  @Override
  public void updateLike(final String id, final boolean isLike, final String likeNum) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLike.acquire();
    int _argIndex = 1;
    // isLike is a primitive boolean, so it is never NULL: true binds 1, false binds 0. likeNum
    // comes from the caller and is not derived from isLike, so the caller must pass the new count
    // text.
    _stmt.bindLong(_argIndex, isLike ? 1L : 0L);
    _argIndex = 2;
    if (likeNum == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, likeNum);
    }
    _argIndex = 3;
    // The id goes last, at index 3, to match WHERE id = ?; a null id binds NULL and updates no
    // row.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLike.release(_stmt);
    }
  }

  /**
   * 更新ReplyResponse
   */
  @Override
  public void updateReplyResponse(final String id, final List<ForumArticleModel> res) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReplyResponse.acquire();
    int _argIndex = 1;
    // Uses the same converter as the full-row adapters, so the stored reply list has the same form
    // as in rows written by insertAll or update.
    final String _tmp = __forumTypeConverters.replyResponseToJson(res);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReplyResponse.release(_stmt);
    }
  }

  // Returns a factory, not rows; nothing is queried until the paging library asks it for a data
  // source and that source loads a page.
  @Override
  public DataSource.Factory<Integer, ForumArticleModel> getPagingByOffsetId(final String offsetId) {
    // ORDER BY type ASC puts lower type values first, and SQLite sorts a NULL type before any
    // number; rows with equal type have no defined order among themselves.
    final String _sql = "SELECT * FROM ForumMessage WHERE offsetId = ? ORDER BY type ASC";
    // Acquired and bound once here; each data source the factory creates reuses this same bound
    // query, so every refresh pages the same offsetId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (offsetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, offsetId);
    }
    return new DataSource.Factory<Integer, ForumArticleModel>() {
      @Override
      public LimitOffsetDataSource<ForumArticleModel> create() {
        // false: count and page loads are not wrapped in a transaction; true: the observer on
        // ForumMessage is registered at once, so any write to that table invalidates this data
        // source and the pager builds a new one from the factory.
        return new LimitOffsetDataSource<ForumArticleModel>(__db, _statement, false, true, "ForumMessage") {
          @Override
          public List<ForumArticleModel> convertRows(final Cursor _cursor) {
            // Receives one page's cursor: LimitOffsetDataSource wraps the query with LIMIT and
            // OFFSET, so a load of 20 items at position 40 reads sorted rows 40 through 59.
            // Columns are found by name because the wrapped query still yields every ForumMessage
            // column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOffsetId = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfFilterContent = CursorUtil.getColumnIndexOrThrow(_cursor, "filterContent");
            final int _cursorIndexOfLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "likeNum");
            final int _cursorIndexOfCollectNum = CursorUtil.getColumnIndexOrThrow(_cursor, "collectNum");
            final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "replyNum");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            final int _cursorIndexOfTagType = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_type");
            final int _cursorIndexOfSocialTags = CursorUtil.getColumnIndexOrThrow(_cursor, "socialTags");
            final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
            final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
            final int _cursorIndexOfHeadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "headLink");
            final int _cursorIndexOfImgLink = CursorUtil.getColumnIndexOrThrow(_cursor, "imgLink");
            final int _cursorIndexOfResponseDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDescribe");
            final int _cursorIndexOfShareLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shareLink");
            final int _cursorIndexOfTagMember = CursorUtil.getColumnIndexOrThrow(_cursor, "tagMember");
            final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfNeedPreviewLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "needPreviewLoad");
            final int _cursorIndexOfNeedChangeBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "needChangeBackground");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
            final int _cursorIndexOfReplyResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "replyResponse");
            final int _cursorIndexOfArticleContentItems = CursorUtil.getColumnIndexOrThrow(_cursor, "articleContentItems");
            // Sized to the rows in this page only, not to the whole result.
            final List<ForumArticleModel> _result = new ArrayList<ForumArticleModel>(_cursor.getCount());
            // Same per-row conversion as getByOffsetId, applied to just this page's rows.
            while(_cursor.moveToNext()) {
              final ForumArticleModel _item;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpOffsetId;
              if (_cursor.isNull(_cursorIndexOfOffsetId)) {
                _tmpOffsetId = null;
              } else {
                _tmpOffsetId = _cursor.getString(_cursorIndexOfOffsetId);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final String _tmpFilterContent;
              if (_cursor.isNull(_cursorIndexOfFilterContent)) {
                _tmpFilterContent = null;
              } else {
                _tmpFilterContent = _cursor.getString(_cursorIndexOfFilterContent);
              }
              final String _tmpLikeNum;
              if (_cursor.isNull(_cursorIndexOfLikeNum)) {
                _tmpLikeNum = null;
              } else {
                _tmpLikeNum = _cursor.getString(_cursorIndexOfLikeNum);
              }
              final String _tmpCollectNum;
              if (_cursor.isNull(_cursorIndexOfCollectNum)) {
                _tmpCollectNum = null;
              } else {
                _tmpCollectNum = _cursor.getString(_cursorIndexOfCollectNum);
              }
              final String _tmpReplyNum;
              if (_cursor.isNull(_cursorIndexOfReplyNum)) {
                _tmpReplyNum = null;
              } else {
                _tmpReplyNum = _cursor.getString(_cursorIndexOfReplyNum);
              }
              final String _tmpDateTime;
              if (_cursor.isNull(_cursorIndexOfDateTime)) {
                _tmpDateTime = null;
              } else {
                _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
              }
              final String _tmpChannel;
              if (_cursor.isNull(_cursorIndexOfChannel)) {
                _tmpChannel = null;
              } else {
                _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
              }
              final String _tmpChannelId;
              if (_cursor.isNull(_cursorIndexOfChannelId)) {
                _tmpChannelId = null;
              } else {
                _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
              }
              final String _tmpTag_type;
              if (_cursor.isNull(_cursorIndexOfTagType)) {
                _tmpTag_type = null;
              } else {
                _tmpTag_type = _cursor.getString(_cursorIndexOfTagType);
              }
              final List<ForumTagModel> _tmpSocialTags;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfSocialTags)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfSocialTags);
              }
              // NULL and non-NULL stored strings both go through the converter, as in the other
              // readers.
              _tmpSocialTags = __forumTypeConverters.socialTagsFromJson(_tmp);
              final Boolean _tmpIsLike;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfIsLike)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsLike);
              }
              if (_tmp_1 == null) {
                _tmpIsLike = null;
              } else {
                // Nonzero reads as true, 0 as false, NULL stays null, matching how the adapters
                // store isLike.
                _tmpIsLike = _tmp_1 != 0;
              }
              final Boolean _tmpIsCollect;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfIsCollect)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsCollect);
              }
              if (_tmp_2 == null) {
                _tmpIsCollect = null;
              } else {
                _tmpIsCollect = _tmp_2 != 0;
              }
              final String _tmpHeadLink;
              if (_cursor.isNull(_cursorIndexOfHeadLink)) {
                _tmpHeadLink = null;
              } else {
                _tmpHeadLink = _cursor.getString(_cursorIndexOfHeadLink);
              }
              final String _tmpImgLink;
              if (_cursor.isNull(_cursorIndexOfImgLink)) {
                _tmpImgLink = null;
              } else {
                _tmpImgLink = _cursor.getString(_cursorIndexOfImgLink);
              }
              final String _tmpResponseDescribe;
              if (_cursor.isNull(_cursorIndexOfResponseDescribe)) {
                _tmpResponseDescribe = null;
              } else {
                _tmpResponseDescribe = _cursor.getString(_cursorIndexOfResponseDescribe);
              }
              final String _tmpShareLink;
              if (_cursor.isNull(_cursorIndexOfShareLink)) {
                _tmpShareLink = null;
              } else {
                _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
              }
              final String _tmpTagMember;
              if (_cursor.isNull(_cursorIndexOfTagMember)) {
                _tmpTagMember = null;
              } else {
                _tmpTagMember = _cursor.getString(_cursorIndexOfTagMember);
              }
              final Boolean _tmpIsOwner;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfIsOwner)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsOwner);
              }
              if (_tmp_3 == null) {
                _tmpIsOwner = null;
              } else {
                _tmpIsOwner = _tmp_3 != 0;
              }
              final Integer _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                // A NULL type comes back as null; such rows sort first under the ORDER BY above.
                _tmpType = _cursor.getInt(_cursorIndexOfType);
              }
              final Boolean _tmpNeedPreviewLoad;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfNeedPreviewLoad)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfNeedPreviewLoad);
              }
              if (_tmp_4 == null) {
                _tmpNeedPreviewLoad = null;
              } else {
                _tmpNeedPreviewLoad = _tmp_4 != 0;
              }
              final Boolean _tmpNeedChangeBackground;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfNeedChangeBackground)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfNeedChangeBackground);
              }
              if (_tmp_5 == null) {
                _tmpNeedChangeBackground = null;
              } else {
                _tmpNeedChangeBackground = _tmp_5 != 0;
              }
              final String _tmpParentId;
              if (_cursor.isNull(_cursorIndexOfParentId)) {
                _tmpParentId = null;
              } else {
                _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
              }
              final List<ForumArticleModel> _tmpReplyResponse;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfReplyResponse)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfReplyResponse);
              }
              // Reply lists are rebuilt from the stored string for each row of the page.
              _tmpReplyResponse = __forumTypeConverters.replyResponseFromJson(_tmp_6);
              final List<ForumContentModel> _tmpArticleContentItems;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfArticleContentItems)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfArticleContentItems);
              }
              _tmpArticleContentItems = __forumTypeConverters.articleContentItemsFromJson(_tmp_7);
              // Argument order must match the constructor, as in getByOffsetId; this reader and
              // the other two must change together.
              _item = new ForumArticleModel(_tmpId,_tmpOffsetId,_tmpName,_tmpTitle,_tmpContent,_tmpFilterContent,_tmpLikeNum,_tmpCollectNum,_tmpReplyNum,_tmpDateTime,_tmpChannel,_tmpChannelId,_tmpTag_type,_tmpSocialTags,_tmpIsLike,_tmpIsCollect,_tmpHeadLink,_tmpImgLink,_tmpResponseDescribe,_tmpShareLink,_tmpTagMember,_tmpIsOwner,_tmpType,_tmpNeedPreviewLoad,_tmpNeedChangeBackground,_tmpParentId,_tmpReplyResponse,_tmpArticleContentItems);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * 取得單一文章
   */
  @Override
  public ForumArticleModel getById(final String id) {
    // The trailing space in the SQL has no effect on matching; a null id binds NULL and so finds
    // no row.
    final String _sql = "SELECT * FROM ForumMessage WHERE id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved before the cursor moves, so a missing column throws even
      // when no row matches.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOffsetId = CursorUtil.getColumnIndexOrThrow(_cursor, "offsetId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfFilterContent = CursorUtil.getColumnIndexOrThrow(_cursor, "filterContent");
      final int _cursorIndexOfLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "likeNum");
      final int _cursorIndexOfCollectNum = CursorUtil.getColumnIndexOrThrow(_cursor, "collectNum");
      final int _cursorIndexOfReplyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "replyNum");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfTagType = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_type");
      final int _cursorIndexOfSocialTags = CursorUtil.getColumnIndexOrThrow(_cursor, "socialTags");
      final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
      final int _cursorIndexOfHeadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "headLink");
      final int _cursorIndexOfImgLink = CursorUtil.getColumnIndexOrThrow(_cursor, "imgLink");
      final int _cursorIndexOfResponseDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDescribe");
      final int _cursorIndexOfShareLink = CursorUtil.getColumnIndexOrThrow(_cursor, "shareLink");
      final int _cursorIndexOfTagMember = CursorUtil.getColumnIndexOrThrow(_cursor, "tagMember");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfNeedPreviewLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "needPreviewLoad");
      final int _cursorIndexOfNeedChangeBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "needChangeBackground");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfReplyResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "replyResponse");
      final int _cursorIndexOfArticleContentItems = CursorUtil.getColumnIndexOrThrow(_cursor, "articleContentItems");
      // Single-object result: stays null unless a row is found.
      final ForumArticleModel _result;
      // Only the first row is read; if several rows share this id the rest are ignored, and with
      // no row the method returns null, so callers must handle null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpOffsetId;
        if (_cursor.isNull(_cursorIndexOfOffsetId)) {
          _tmpOffsetId = null;
        } else {
          _tmpOffsetId = _cursor.getString(_cursorIndexOfOffsetId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpFilterContent;
        if (_cursor.isNull(_cursorIndexOfFilterContent)) {
          _tmpFilterContent = null;
        } else {
          _tmpFilterContent = _cursor.getString(_cursorIndexOfFilterContent);
        }
        final String _tmpLikeNum;
        if (_cursor.isNull(_cursorIndexOfLikeNum)) {
          _tmpLikeNum = null;
        } else {
          _tmpLikeNum = _cursor.getString(_cursorIndexOfLikeNum);
        }
        final String _tmpCollectNum;
        if (_cursor.isNull(_cursorIndexOfCollectNum)) {
          _tmpCollectNum = null;
        } else {
          _tmpCollectNum = _cursor.getString(_cursorIndexOfCollectNum);
        }
        final String _tmpReplyNum;
        if (_cursor.isNull(_cursorIndexOfReplyNum)) {
          _tmpReplyNum = null;
        } else {
          _tmpReplyNum = _cursor.getString(_cursorIndexOfReplyNum);
        }
        final String _tmpDateTime;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _tmpDateTime = null;
        } else {
          _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        final String _tmpTag_type;
        if (_cursor.isNull(_cursorIndexOfTagType)) {
          _tmpTag_type = null;
        } else {
          _tmpTag_type = _cursor.getString(_cursorIndexOfTagType);
        }
        final List<ForumTagModel> _tmpSocialTags;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSocialTags)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSocialTags);
        }
        // Tag list rebuilt by the shared converter, NULL column included.
        _tmpSocialTags = __forumTypeConverters.socialTagsFromJson(_tmp);
        final Boolean _tmpIsLike;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsLike)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsLike);
        }
        if (_tmp_1 == null) {
          _tmpIsLike = null;
        } else {
          _tmpIsLike = _tmp_1 != 0;
        }
        final Boolean _tmpIsCollect;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsCollect)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsCollect);
        }
        if (_tmp_2 == null) {
          _tmpIsCollect = null;
        } else {
          _tmpIsCollect = _tmp_2 != 0;
        }
        final String _tmpHeadLink;
        if (_cursor.isNull(_cursorIndexOfHeadLink)) {
          _tmpHeadLink = null;
        } else {
          _tmpHeadLink = _cursor.getString(_cursorIndexOfHeadLink);
        }
        final String _tmpImgLink;
        if (_cursor.isNull(_cursorIndexOfImgLink)) {
          _tmpImgLink = null;
        } else {
          _tmpImgLink = _cursor.getString(_cursorIndexOfImgLink);
        }
        final String _tmpResponseDescribe;
        if (_cursor.isNull(_cursorIndexOfResponseDescribe)) {
          _tmpResponseDescribe = null;
        } else {
          _tmpResponseDescribe = _cursor.getString(_cursorIndexOfResponseDescribe);
        }
        final String _tmpShareLink;
        if (_cursor.isNull(_cursorIndexOfShareLink)) {
          _tmpShareLink = null;
        } else {
          _tmpShareLink = _cursor.getString(_cursorIndexOfShareLink);
        }
        final String _tmpTagMember;
        if (_cursor.isNull(_cursorIndexOfTagMember)) {
          _tmpTagMember = null;
        } else {
          _tmpTagMember = _cursor.getString(_cursorIndexOfTagMember);
        }
        final Boolean _tmpIsOwner;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        if (_tmp_3 == null) {
          _tmpIsOwner = null;
        } else {
          _tmpIsOwner = _tmp_3 != 0;
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Boolean _tmpNeedPreviewLoad;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfNeedPreviewLoad)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfNeedPreviewLoad);
        }
        if (_tmp_4 == null) {
          _tmpNeedPreviewLoad = null;
        } else {
          _tmpNeedPreviewLoad = _tmp_4 != 0;
        }
        final Boolean _tmpNeedChangeBackground;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfNeedChangeBackground)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfNeedChangeBackground);
        }
        if (_tmp_5 == null) {
          _tmpNeedChangeBackground = null;
        } else {
          _tmpNeedChangeBackground = _tmp_5 != 0;
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final List<ForumArticleModel> _tmpReplyResponse;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfReplyResponse)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfReplyResponse);
        }
        _tmpReplyResponse = __forumTypeConverters.replyResponseFromJson(_tmp_6);
        final List<ForumContentModel> _tmpArticleContentItems;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfArticleContentItems)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfArticleContentItems);
        }
        _tmpArticleContentItems = __forumTypeConverters.articleContentItemsFromJson(_tmp_7);
        // Same positional construction as the list readers; a column order change must be mirrored
        // here as well.
        _result = new ForumArticleModel(_tmpId,_tmpOffsetId,_tmpName,_tmpTitle,_tmpContent,_tmpFilterContent,_tmpLikeNum,_tmpCollectNum,_tmpReplyNum,_tmpDateTime,_tmpChannel,_tmpChannelId,_tmpTag_type,_tmpSocialTags,_tmpIsLike,_tmpIsCollect,_tmpHeadLink,_tmpImgLink,_tmpResponseDescribe,_tmpShareLink,_tmpTagMember,_tmpIsOwner,_tmpType,_tmpNeedPreviewLoad,_tmpNeedChangeBackground,_tmpParentId,_tmpReplyResponse,_tmpArticleContentItems);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement has no parameters, so nothing is bound before the transaction begins.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows that executeUpdateDelete returns is not used; an already empty
      // table commits with nothing removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void update(final ForumArticleModel articleModel) {
    // Checked before the transaction opens, as in the other writes.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the model and runs the UPDATE once; a model whose id matches no row changes
      // nothing and raises no error, so it does not insert a missing row.
      __updateAdapterOfForumArticleModel.handle(articleModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * 更新replyResponse、responseDescribe
   */
  @Override
  public void updateReplies(final String id, final String count, final List<ForumArticleModel> replies) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReplies.acquire();
    int _argIndex = 1;
    // Reply list converted as in updateReplyResponse; if the converter returns null the column is
    // set to NULL.
    final String _tmp = __forumTypeConverters.replyResponseToJson(replies);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // count is written to responseDescribe, not replyNum; replyNum changes only through
    // updateReplyNum or a full insert or update.
    if (count == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, count);
    }
    _argIndex = 3;
    // id is bound last, at index 3, for WHERE id = ?; a null id updates no row.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReplies.release(_stmt);
    }
  }

  @Override
  public void updateNeedPreviewLoad(final String articleId, final boolean needLoad) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNeedPreviewLoad.acquire();
    int _argIndex = 1;
    // needLoad is a primitive boolean, so it always binds 1 or 0, never NULL; readers then see
    // true or false rather than null for this row.
    _stmt.bindLong(_argIndex, needLoad ? 1L : 0L);
    _argIndex = 2;
    // articleId fills WHERE id = ?; a null articleId binds NULL and updates no row.
    if (articleId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, articleId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNeedPreviewLoad.release(_stmt);
    }
  }

  /**
   * 更新replyNum
   */
  @Override
  public void updateReplyNum(final String id, final String num) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReplyNum.acquire();
    int _argIndex = 1;
    // num is stored as given in text form; a null num sets replyNum to NULL, which readers return
    // as null.
    if (num == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, num);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // Same transaction pattern as the other single-statement writes: committed only if the update
    // returns, and released in finally.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReplyNum.release(_stmt);
    }
  }
}
