/*
 * Maps PushBean objects to and from rows of push_table. Entity insert, update and delete go
 * through Room adapters that share __bind for the 13 columns. Raw UPDATE and DELETE statements go
 * through __execute, and every SELECT goes through __query, which binds the String arguments in
 * order and turns each cursor row into a PushBean. Every method blocks the calling thread.
 */
package com.synevex.guangchun.room.push;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for push_table. The queries share one cursor reader and one statement runner; every
 * value is bound as a parameter, and every write runs in its own transaction.
 */
public final class PushDao_Impl implements PushDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor; each adapter reuses its compiled statement across calls.
   */
  private final EntityInsertionAdapter<PushBean> __insertionAdapterOfPushBean;

  private final EntityDeletionOrUpdateAdapter<PushBean> __deletionAdapterOfPushBean;

  private final EntityDeletionOrUpdateAdapter<PushBean> __updateAdapterOfPushBean;

  public PushDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPushBean = new EntityInsertionAdapter<PushBean>(__db) {
      @Override
      public String createQuery() {
        // A bean whose id already exists overwrites that row. A null id binds NULL, and SQLite
        // assigns the next id: 8 when the highest id ever used is 7.
        return "INSERT OR REPLACE INTO `push_table` (`account`,`did`,`channel`,`time`,`event`,`show`,`count`,`startTime`,`endTime`,`otherTime`,`isRead`,`url`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushBean value) {
        __bind(stmt, value);
      }
    };
    // Deletion goes by id only; a bean with null id matches no row.
    this.__deletionAdapterOfPushBean = new EntityDeletionOrUpdateAdapter<PushBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `push_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushBean value) {
        __bindNullable(stmt, 1, value.getId());
      }
    };
    // The new values take placeholders 1 to 13 and the WHERE id placeholder 14.
    this.__updateAdapterOfPushBean = new EntityDeletionOrUpdateAdapter<PushBean>(__db) {
      @Override
      public String createQuery() {
        // Column 13 is set to the same id that placeholder 14 matches, so the key does not change.
        // A bean whose id matches no row changes nothing.
        return "UPDATE OR REPLACE `push_table` SET `account` = ?,`did` = ?,`channel` = ?,`time` = ?,`event` = ?,`show` = ?,`count` = ?,`startTime` = ?,`endTime` = ?,`otherTime` = ?,`isRead` = ?,`url` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushBean value) {
        __bind(stmt, value);
        __bindNullable(stmt, 14, value.getId());
      }
    };
  }

  /**
   * Placeholders follow the column list of the INSERT and the UPDATE. bindString on the six
   * required columns throws on a null value, so those bean fields must be set.
   */
  private static void __bind(SupportSQLiteStatement stmt, PushBean value) {
    stmt.bindString(1, value.getAccount());
    stmt.bindString(2, value.getDid());
    stmt.bindString(3, value.getChannel());
    stmt.bindString(4, value.getTime());
    stmt.bindString(5, value.getEvent());
    stmt.bindString(6, value.getShow());
    __bindNullable(stmt, 7, value.getCount());
    __bindNullable(stmt, 8, value.getStartTime());
    __bindNullable(stmt, 9, value.getEndTime());
    __bindNullable(stmt, 10, value.getOtherTime());
    // true is stored as 1 and false as 0
    stmt.bindLong(11, value.isRead() ? 1 : 0);
    __bindNullable(stmt, 12, value.getUrl());
    __bindNullable(stmt, 13, value.getId());
  }

  /**
   * Only the types the bean's nullable fields hold are handled: Long for id and String for the
   * rest. Null becomes SQL NULL.
   */
  private static void __bindNullable(SupportSQLiteStatement stmt, int index, Object value) {
    if (value == null) {
      stmt.bindNull(index);
    } else if (value instanceof Long) {
      stmt.bindLong(index, (Long) value);
    } else {
      stmt.bindString(index, (String) value);
    }
  }

  @Override
  public long insertPush(final PushBean data) {
    // Room rejects this blocking call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replaced row, for example 8 in the case above.
      final long _result = __insertionAdapterOfPushBean.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deletePush(final PushBean repos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns 1 when a row with the bean's id was deleted, and 0 otherwise.
      final int _total = __deletionAdapterOfPushBean.handle(repos);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updatePush(final PushBean repos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _total = __updateAdapterOfPushBean.handle(repos);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PushBean> queryPushByDid(final String did) {
    // Newest first. time is compared as text, so the order is lexicographic. No match gives an
    // empty list, never null.
    return __query("SELECT * FROM push_table WHERE did = ? ORDER BY time DESC", did);
  }

  @Override
  public List<PushBean> queryPushByDid(final String did, final String time) {
    // At most 50 rows strictly older than time, newest first. Passing the time of the last row
    // already shown fetches the next page.
    return __query("SELECT * FROM push_table WHERE did = ? and time < ? ORDER BY time DESC limit 50", did, time);
  }

  @Override
  public List<PushBean> findAll() {
    // Every stored push, for all devices and accounts, in no set order.
    return __query("SELECT * FROM push_table ");
  }

  @Override
  public List<PushBean> queryPushByDidAndEvent(final String did, final String event, final String time) {
    // The newest row of one event that is later than time, returned as a list of zero or one.
    return __query("SELECT * FROM push_table WHERE did = ? and event = ? and time > ? ORDER BY time DESC limit 1", did, event, time);
  }

  @Override
  public List<PushBean> queryPushByDidAndEventTwo(final String did, final String event1, final String event2, final String time) {
    // Same, but matching either of two events.
    return __query("SELECT * FROM push_table WHERE did = ? and (event = ? or event = ?) and time > ? ORDER BY time DESC limit 1", did, event1, event2, time);
  }

  @Override
  public List<PushBean> queryPushByDidAndTime(final String did, final String time) {
    // The same filter as the paged query, without the 50-row limit.
    return __query("SELECT * FROM push_table WHERE did = ? and time < ? ORDER BY time DESC ", did, time);
  }

  @Override
  public int deletePush(final String did) {
    // Deletes all pushes of the device and returns how many rows were removed.
    return __execute("DELETE FROM push_table WHERE did = ?", did);
  }

  @Override
  public List<PushBean> findAllUnRead(final String did) {
    // __bind stores isRead as 0 or 1, so 0 selects the unread rows.
    return __query("SELECT * FROM push_table WHERE did = ? and isRead = 0 ", did);
  }

  @Override
  public int updateAllReadByEventTime(final String did, final String time, final String event) {
    // Bound in SQL order, did, event, time, which differs from the order of the method's
    // arguments.
    return __execute("update push_table set isRead = 1 where did = ? and event = ? and time = ? ", did, event, time);
  }

  @Override
  public int updateAllReadByTime(final String did, final String time) {
    // Marks every event of the device at exactly that time as read.
    return __execute("update push_table set isRead = 1 where did = ? and time = ? ", did, time);
  }

  /**
   * Runs one UPDATE or DELETE in its own transaction and returns the number of rows changed.
   */
  private int __execute(final String _sql, final String... args) {
    // Arguments are bound as text at indices 1 to args.length. The count of changed rows is
    // returned only after the transaction is marked successful.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    for (int i = 0; i < args.length; i++) {
      _stmt.bindString(i + 1, args[i]);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  private List<PushBean> __query(final String _sql, final String... args) {
    // acquire takes a pooled query sized for args.length bindings, and the finally block releases
    // it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, args.length);
    for (int i = 0; i < args.length; i++) {
      _statement.bindString(i + 1, args[i]);
    }
    __db.assertNotSuspendingTransaction();
    // false and null ask for no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name once per query. Each lookup throws if the column is missing,
      // so SELECT * must keep returning all 13 columns.
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfOtherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "otherTime");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<PushBean> _result = new ArrayList<PushBean>(_cursor.getCount());
      // isRead reads back as true for any nonzero value; id stays null only when its column is
      // NULL.
      while(_cursor.moveToNext()) {
        // getString returns null for a NULL column, which only the nullable fields hold.
        _result.add(new PushBean(_cursor.getString(_cursorIndexOfAccount), _cursor.getString(_cursorIndexOfDid),
            _cursor.getString(_cursorIndexOfChannel), _cursor.getString(_cursorIndexOfTime),
            _cursor.getString(_cursorIndexOfEvent), _cursor.getString(_cursorIndexOfShow),
            _cursor.getString(_cursorIndexOfCount), _cursor.getString(_cursorIndexOfStartTime),
            _cursor.getString(_cursorIndexOfEndTime), _cursor.getString(_cursorIndexOfOtherTime),
            _cursor.getInt(_cursorIndexOfIsRead) != 0, _cursor.getString(_cursorIndexOfUrl),
            _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId)));
      }
      return _result;
    } finally {
      // Runs even when building a row throws, so neither the cursor nor the pooled query leaks.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every column maps directly to String, Long or boolean, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
