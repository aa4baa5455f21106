/*
 * Stores and reads SubBean records in the SQLite table sub_table through the RoomDatabase passed
 * to the constructor. Whole-bean insert, update and delete go through entity adapters that bind
 * bean getters to statement slots by position; the two single-column deletes reuse shared
 * statements that are acquired and released per call. Each write runs in its own transaction and
 * returns a row id or a changed-row count. The three queries read each cursor row into a new
 * SubBean, turning the stored 0/1 dpsSub column back into a boolean. Every method must run outside
 * a suspending transaction, which each one asserts before touching the database.
 */
package com.synevex.guangchun.room.sub;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SubDao_Impl implements SubDao {
  /**
   * Database shared by all adapters and statements; it owns the transactions that every write
   * opens and closes.
   */
  private final RoomDatabase __db;

  /**
   * Binds all eight bean fields, in column order, into the insert statement; null strings become
   * SQL NULL.
   */
  private final EntityInsertionAdapter<SubBean> __insertionAdapterOfSubBean;

  /**
   * Matches the row to remove only on did, so the other bean fields play no part in a delete.
   */
  private final EntityDeletionOrUpdateAdapter<SubBean> __deletionAdapterOfSubBean;

  /**
   * Binds nine slots: the eight new column values, then did again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<SubBean> __updateAdapterOfSubBean;

  /**
   * One compiled statement reused across calls; acquire and release around each use keep callers
   * from sharing a bound statement at the same moment.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSubByDid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSubByToken;

  public SubDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubBean = new EntityInsertionAdapter<SubBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception rather than
        // replace or skip the existing row.
        return "INSERT OR ABORT INTO `sub_table` (`did`,`account`,`uuid`,`dpsSub`,`subKey`,`subDpsToken`,`subBrandToken`,`brand`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubBean value) {
        if (value.getDid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDid());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUuid());
        }
        // SQLite has no boolean type, so dpsSub is stored as an integer: true binds 1 and false
        // binds 0.
        final int _tmp;
        _tmp = value.getDpsSub() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getSubKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubKey());
        }
        if (value.getSubDpsToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubDpsToken());
        }
        if (value.getSubBrandToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubBrandToken());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBrand());
        }
      }
    };
    this.__deletionAdapterOfSubBean = new EntityDeletionOrUpdateAdapter<SubBean>(__db) {
      @Override
      public String createQuery() {
        // Only the did slot is bound, so a bean with a null did matches nothing, since did = NULL
        // is never true in SQL.
        return "DELETE FROM `sub_table` WHERE `did` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubBean value) {
        if (value.getDid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDid());
        }
      }
    };
    this.__updateAdapterOfSubBean = new EntityDeletionOrUpdateAdapter<SubBean>(__db) {
      @Override
      public String createQuery() {
        // SET did and WHERE did take the same value, so did itself never changes; a bean whose did
        // has no row updates nothing.
        return "UPDATE OR ABORT `sub_table` SET `did` = ?,`account` = ?,`uuid` = ?,`dpsSub` = ?,`subKey` = ?,`subDpsToken` = ?,`subBrandToken` = ?,`brand` = ? WHERE `did` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubBean value) {
        if (value.getDid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDid());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUuid());
        }
        final int _tmp;
        _tmp = value.getDpsSub() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getSubKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubKey());
        }
        if (value.getSubDpsToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubDpsToken());
        }
        if (value.getSubBrandToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubBrandToken());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBrand());
        }
        // Slot 9 feeds the WHERE clause; it must carry the same did as slot 1 or the update would
        // move a row to a new key.
        if (value.getDid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDid());
        }
      }
    };
    this.__preparedStmtOfDeleteSubByDid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from sub_table where did=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSubByToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from sub_table where subDpsToken=?";
        return _query;
      }
    };
  }

  /**
   * Returns the rowid of the new row; a constraint conflict throws, and the transaction then rolls
   * back.
   */
  @Override
  public long insertSub(final SubBean bean) {
    // Rejects a call made from inside a suspending (coroutine) transaction, which a blocking call
    // here could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSubBean.insertAndReturnId(bean);
      // Marking success before returning lets endTransaction commit; if insertAndReturnId throws,
      // this line is skipped and the insert rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows were removed: 0 when no row has the bean's did, otherwise the count
   * matched on did.
   */
  @Override
  public int deleteSub(final SubBean bean) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfSubBean.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed, found by matching the bean's did; 0 means no stored row
   * had that did.
   */
  @Override
  public int updateSub(final SubBean bean) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfSubBean.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row whose did equals the argument and returns how many went; a null did removes
   * 0 rows.
   */
  @Override
  public int deleteSubByDid(final String did) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubByDid.acquire();
    int _argIndex = 1;
    // The shared statement's slot 1 is bound before the transaction starts; binding null is
    // allowed but never matches any row.
    if (did == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, did);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction, and inside finally, returns the statement for reuse even
      // when the delete throws.
      __preparedStmtOfDeleteSubByDid.release(_stmt);
    }
  }

  /**
   * Same flow as deleteSubByDid, but matches on the subDpsToken column; for example, three rows
   * carrying the given token return 3.
   */
  @Override
  public int deleteSubByToken(final String token) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubByToken.acquire();
    int _argIndex = 1;
    if (token == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, token);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSubByToken.release(_stmt);
    }
  }

  /**
   * Returns the first row with the given did, or null when none matches or did is null; limit 1
   * keeps at most one row even if did repeats.
   */
  @Override
  public SubBean querySubByDid(final String did) {
    final String _sql = "select * from sub_table where did=? limit 1";
    // The acquired query holds one bind slot and must be released when the read is done, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (did == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, did);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read; a missing column
      // throws instead of reading the wrong field.
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfDpsSub = CursorUtil.getColumnIndexOrThrow(_cursor, "dpsSub");
      final int _cursorIndexOfSubKey = CursorUtil.getColumnIndexOrThrow(_cursor, "subKey");
      final int _cursorIndexOfSubDpsToken = CursorUtil.getColumnIndexOrThrow(_cursor, "subDpsToken");
      final int _cursorIndexOfSubBrandToken = CursorUtil.getColumnIndexOrThrow(_cursor, "subBrandToken");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final SubBean _result;
      // moveToFirst is false on an empty result, which is what sends control to the null return
      // below.
      if(_cursor.moveToFirst()) {
        final String _tmpDid;
        if (_cursor.isNull(_cursorIndexOfDid)) {
          _tmpDid = null;
        } else {
          _tmpDid = _cursor.getString(_cursorIndexOfDid);
        }
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final boolean _tmpDpsSub;
        final int _tmp;
        // Any non-zero stored value reads as true: 1 gives true, 0 gives false, and a stored 2
        // would also give true.
        _tmp = _cursor.getInt(_cursorIndexOfDpsSub);
        _tmpDpsSub = _tmp != 0;
        final String _tmpSubKey;
        if (_cursor.isNull(_cursorIndexOfSubKey)) {
          _tmpSubKey = null;
        } else {
          _tmpSubKey = _cursor.getString(_cursorIndexOfSubKey);
        }
        final String _tmpSubDpsToken;
        if (_cursor.isNull(_cursorIndexOfSubDpsToken)) {
          _tmpSubDpsToken = null;
        } else {
          _tmpSubDpsToken = _cursor.getString(_cursorIndexOfSubDpsToken);
        }
        final String _tmpSubBrandToken;
        if (_cursor.isNull(_cursorIndexOfSubBrandToken)) {
          _tmpSubBrandToken = null;
        } else {
          _tmpSubBrandToken = _cursor.getString(_cursorIndexOfSubBrandToken);
        }
        final String _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        }
        _result = new SubBean(_tmpDid,_tmpAccount,_tmpUuid,_tmpDpsSub,_tmpSubKey,_tmpSubDpsToken,_tmpSubBrandToken,_tmpBrand);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query runs on every path, including an exception
      // while a row is read.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of sub_table in cursor order; an empty table gives an empty list, never
   * null.
   */
  @Override
  public List<SubBean> querySub() {
    final String _sql = "select * from sub_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfDpsSub = CursorUtil.getColumnIndexOrThrow(_cursor, "dpsSub");
      final int _cursorIndexOfSubKey = CursorUtil.getColumnIndexOrThrow(_cursor, "subKey");
      final int _cursorIndexOfSubDpsToken = CursorUtil.getColumnIndexOrThrow(_cursor, "subDpsToken");
      final int _cursorIndexOfSubBrandToken = CursorUtil.getColumnIndexOrThrow(_cursor, "subBrandToken");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      // The list is sized from the row count up front; each pass of the loop below adds one bean
      // per cursor row.
      final List<SubBean> _result = new ArrayList<SubBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubBean _item;
        final String _tmpDid;
        if (_cursor.isNull(_cursorIndexOfDid)) {
          _tmpDid = null;
        } else {
          _tmpDid = _cursor.getString(_cursorIndexOfDid);
        }
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final boolean _tmpDpsSub;
        final int _tmp;
        // A NULL dpsSub cell is not checked for; it goes straight through getInt and the non-zero
        // test.
        _tmp = _cursor.getInt(_cursorIndexOfDpsSub);
        _tmpDpsSub = _tmp != 0;
        final String _tmpSubKey;
        if (_cursor.isNull(_cursorIndexOfSubKey)) {
          _tmpSubKey = null;
        } else {
          _tmpSubKey = _cursor.getString(_cursorIndexOfSubKey);
        }
        final String _tmpSubDpsToken;
        if (_cursor.isNull(_cursorIndexOfSubDpsToken)) {
          _tmpSubDpsToken = null;
        } else {
          _tmpSubDpsToken = _cursor.getString(_cursorIndexOfSubDpsToken);
        }
        final String _tmpSubBrandToken;
        if (_cursor.isNull(_cursorIndexOfSubBrandToken)) {
          _tmpSubBrandToken = null;
        } else {
          _tmpSubBrandToken = _cursor.getString(_cursorIndexOfSubBrandToken);
        }
        final String _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        }
        _item = new SubBean(_tmpDid,_tmpAccount,_tmpUuid,_tmpDpsSub,_tmpSubKey,_tmpSubDpsToken,_tmpSubBrandToken,_tmpBrand);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all rows whose account equals the argument; a null account or no match gives an empty
   * list rather than null.
   */
  @Override
  public List<SubBean> querySubByAccount(final String account) {
    final String _sql = "select * from sub_table where account=?";
    // Account is the only bind slot, so the acquired query is sized for one argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfDpsSub = CursorUtil.getColumnIndexOrThrow(_cursor, "dpsSub");
      final int _cursorIndexOfSubKey = CursorUtil.getColumnIndexOrThrow(_cursor, "subKey");
      final int _cursorIndexOfSubDpsToken = CursorUtil.getColumnIndexOrThrow(_cursor, "subDpsToken");
      final int _cursorIndexOfSubBrandToken = CursorUtil.getColumnIndexOrThrow(_cursor, "subBrandToken");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      // Each matching row becomes a new SubBean, and the rows are added in the order the cursor
      // returns them.
      final List<SubBean> _result = new ArrayList<SubBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubBean _item;
        final String _tmpDid;
        if (_cursor.isNull(_cursorIndexOfDid)) {
          _tmpDid = null;
        } else {
          _tmpDid = _cursor.getString(_cursorIndexOfDid);
        }
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final boolean _tmpDpsSub;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDpsSub);
        _tmpDpsSub = _tmp != 0;
        final String _tmpSubKey;
        if (_cursor.isNull(_cursorIndexOfSubKey)) {
          _tmpSubKey = null;
        } else {
          _tmpSubKey = _cursor.getString(_cursorIndexOfSubKey);
        }
        final String _tmpSubDpsToken;
        if (_cursor.isNull(_cursorIndexOfSubDpsToken)) {
          _tmpSubDpsToken = null;
        } else {
          _tmpSubDpsToken = _cursor.getString(_cursorIndexOfSubDpsToken);
        }
        final String _tmpSubBrandToken;
        if (_cursor.isNull(_cursorIndexOfSubBrandToken)) {
          _tmpSubBrandToken = null;
        } else {
          _tmpSubBrandToken = _cursor.getString(_cursorIndexOfSubBrandToken);
        }
        final String _tmpBrand;
        if (_cursor.isNull(_cursorIndexOfBrand)) {
          _tmpBrand = null;
        } else {
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        }
        _item = new SubBean(_tmpDid,_tmpAccount,_tmpUuid,_tmpDpsSub,_tmpSubKey,_tmpSubDpsToken,_tmpSubBrandToken,_tmpBrand);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps to a String or a boolean stored as an integer,
   * so no type converter class is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
