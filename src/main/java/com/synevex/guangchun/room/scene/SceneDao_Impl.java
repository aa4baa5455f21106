/*
 * Keeps SceneBean presets in preset_point_table, where rows are identified by id for writes and
 * looked up by did, channel and pos for reads. Inserts replace any row with the same id. Deletes
 * and updates match on id alone. Each write method opens its own transaction and commits it only
 * if the statement succeeds. Bulk deletion builds a fresh IN clause sized to the given list of
 * positions, while the other statements use fixed SQL.
 */
package com.synevex.guangchun.room.scene;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SceneDao_Impl implements SceneDao {
  private final RoomDatabase __db;

  /**
   * Insert adapter using INSERT OR REPLACE; see its query below.
   */
  private final EntityInsertionAdapter<SceneBean> __insertionAdapterOfSceneBean;

  /**
   * Deletes by id only; every other field of the bean is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<SceneBean> __deletionAdapterOfSceneBean;

  /**
   * Update adapter that finds its row by the bean's id.
   */
  private final EntityDeletionOrUpdateAdapter<SceneBean> __updateAdapterOfSceneBean;

  public SceneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSceneBean = new EntityInsertionAdapter<SceneBean>(__db) {
      @Override
      public String createQuery() {
        // id is bound as NULL when unset, so SQLite assigns one if id is an integer primary key;
        // an explicit duplicate id replaces the existing row.
        return "INSERT OR REPLACE INTO `preset_point_table` (`did`,`channel`,`pos`,`imageData`,`id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SceneBean value) {
        if (value.getDid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDid());
        }
        // channel and pos are primitive ints, so they are always bound and never NULL.
        stmt.bindLong(2, value.getChannel());
        stmt.bindLong(3, value.getPos());
        if (value.getImageData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageData());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
    this.__deletionAdapterOfSceneBean = new EntityDeletionOrUpdateAdapter<SceneBean>(__db) {
      @Override
      public String createQuery() {
        // A bean with a null id binds NULL, which matches no row, so deletePreset then returns 0.
        return "DELETE FROM `preset_point_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SceneBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSceneBean = new EntityDeletionOrUpdateAdapter<SceneBean>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders: 1 to 5 set the columns, and 6 repeats the id to select the row.
        return "UPDATE OR ABORT `preset_point_table` SET `did` = ?,`channel` = ?,`pos` = ?,`imageData` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SceneBean value) {
        if (value.getDid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDid());
        }
        stmt.bindLong(2, value.getChannel());
        stmt.bindLong(3, value.getPos());
        if (value.getImageData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageData());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
        // The WHERE id is the same value written into id, so an update never moves a row to a new
        // id.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
  }

  @Override
  public long insertPreset(final SceneBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the stored row. Under REPLACE, an existing row with the same id is
      // removed and the new one takes its place, so the returned id can match the old row's.
      final long _result = __insertionAdapterOfSceneBean.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deletePreset(final SceneBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Count of rows removed: 1 if a row with that id existed, otherwise 0.
      _total += __deletionAdapterOfSceneBean.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updatePreset(final SceneBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Count of rows changed, 0 when no row has the bean's id.
      _total += __updateAdapterOfSceneBean.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SceneBean queryPreset(final String did, final int channel, final int pos) {
    // There is no LIMIT, so if several rows share did, channel and pos, only the first row the
    // cursor returns becomes the result.
    final String _sql = "select * from preset_point_table where did=? and channel=? and pos = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null did binds NULL, and did = NULL is never true, so the query then finds no row.
    if (did == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, did);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, channel);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pos);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
      final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "imageData");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final SceneBean _result;
      // No matching row leaves moveToFirst false, and null is returned.
      if(_cursor.moveToFirst()) {
        final String _tmpDid;
        if (_cursor.isNull(_cursorIndexOfDid)) {
          _tmpDid = null;
        } else {
          _tmpDid = _cursor.getString(_cursorIndexOfDid);
        }
        final int _tmpChannel;
        _tmpChannel = _cursor.getInt(_cursorIndexOfChannel);
        final int _tmpPos;
        _tmpPos = _cursor.getInt(_cursorIndexOfPos);
        final String _tmpImageData;
        if (_cursor.isNull(_cursorIndexOfImageData)) {
          _tmpImageData = null;
        } else {
          _tmpImageData = _cursor.getString(_cursorIndexOfImageData);
        }
        // id is read as a nullable Long, so a NULL id stays null instead of becoming 0.
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result = new SceneBean(_tmpDid,_tmpChannel,_tmpPos,_tmpImageData,_tmpId);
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
  public List<SceneBean> queryAllPreset(final String did, final int channel) {
    final String _sql = "select * from preset_point_table where did=? and channel=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (did == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, did);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, channel);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
      final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "imageData");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Presized to the row count. When nothing matches, an empty list is returned, not null.
      final List<SceneBean> _result = new ArrayList<SceneBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SceneBean _item;
        final String _tmpDid;
        if (_cursor.isNull(_cursorIndexOfDid)) {
          _tmpDid = null;
        } else {
          _tmpDid = _cursor.getString(_cursorIndexOfDid);
        }
        final int _tmpChannel;
        _tmpChannel = _cursor.getInt(_cursorIndexOfChannel);
        final int _tmpPos;
        _tmpPos = _cursor.getInt(_cursorIndexOfPos);
        final String _tmpImageData;
        if (_cursor.isNull(_cursorIndexOfImageData)) {
          _tmpImageData = null;
        } else {
          _tmpImageData = _cursor.getString(_cursorIndexOfImageData);
        }
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item = new SceneBean(_tmpDid,_tmpChannel,_tmpPos,_tmpImageData,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deletePresetList(final String did, final List<Integer> posList) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built on each call because the number of placeholders depends on posList, so it
    // cannot be held in one shared compiled statement.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from preset_point_table where did=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and pos in (");
    // posList must not be null, since its size is read here. For three positions the SQL becomes
    // delete from preset_point_table where did=? and pos in (?,?,?).
    final int _inputSize = posList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (did == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, did);
    }
    // Positions are bound from index 2 because index 1 holds did. For example, [4, 7] binds 4 at
    // index 2 and 7 at index 3.
    _argIndex = 2;
    for (Integer _item : posList) {
      // A null element binds NULL, which no pos equals inside IN, so that entry removes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      // Returns how many preset rows were deleted across all the listed positions.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empty, since every field maps directly to a column type with no converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
