/*
 * Stores, updates, deletes and reads Attr5Bean rows in attr5_table through Room. The constructor
 * builds one insert adapter, one update adapter and one shared delete statement against the same
 * RoomDatabase, and the DAO methods reuse them for every call. Each write runs inside its own
 * transaction, so a failing statement rolls back instead of being committed. The two Boolean
 * fields are stored as 1, 0 or NULL and read back the same way. The single read returns the first
 * row matching did, or null if there is none.
 */
package com.synevex.guangchun.room.attr5;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class Attr5Dao_Impl implements Attr5Dao {
  /**
   * Shared by all three adapters and every method; each transaction is begun and ended on this
   * database.
   */
  private final RoomDatabase __db;

  /**
   * Holds an INSERT OR ABORT statement, so an insert that violates a table constraint fails and
   * throws instead of replacing the existing row.
   */
  private final EntityInsertionAdapter<Attr5Bean> __insertionAdapterOfAttr5Bean;

  /**
   * Update statement that matches rows on did, the same column used by the delete and the query
   * below.
   */
  private final EntityDeletionOrUpdateAdapter<Attr5Bean> __updateAdapterOfAttr5Bean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAttr5ByDid;

  public Attr5Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttr5Bean = new EntityInsertionAdapter<Attr5Bean>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices used below: did is 1, and so on up to
        // cloudStorage at 11.
        return "INSERT OR ABORT INTO `attr5_table` (`did`,`mac`,`iccid`,`channel`,`uuidpush`,`aiotuiedit`,`P6SOperations`,`deviceinfotype`,`deviceInfoCGI`,`supportMessage`,`cloudStorage`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Attr5Bean value) {
        // Each nullable String is bound as SQL NULL rather than skipped, so every one of the 11
        // placeholders always receives a value.
        if (value.getDid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDid());
        }
        if (value.getMac() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMac());
        }
        if (value.getIccid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIccid());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChannel());
        }
        if (value.getUuidpush() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUuidpush());
        }
        if (value.getAiotuiedit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAiotuiedit());
        }
        // A Boolean is stored as an integer: true binds 1, false binds 0, and null stays NULL, so
        // the three states survive a round trip.
        final Integer _tmp;
        if (value.getP6SOperations() == null) {
          _tmp = null;
        } else {
          _tmp = value.getP6SOperations() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getDeviceinfotype() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceinfotype());
        }
        if (value.getDeviceInfoCGI() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeviceInfoCGI());
        }
        if (value.getSupportMessage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSupportMessage());
        }
        final Integer _tmp_1;
        if (value.getCloudStorage() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getCloudStorage() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
      }
    };
    this.__updateAdapterOfAttr5Bean = new EntityDeletionOrUpdateAdapter<Attr5Bean>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders: 1 to 11 set every column, and the twelfth selects the row by its
        // current did.
        return "UPDATE OR ABORT `attr5_table` SET `did` = ?,`mac` = ?,`iccid` = ?,`channel` = ?,`uuidpush` = ?,`aiotuiedit` = ?,`P6SOperations` = ?,`deviceinfotype` = ?,`deviceInfoCGI` = ?,`supportMessage` = ?,`cloudStorage` = ? WHERE `did` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Attr5Bean value) {
        if (value.getDid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDid());
        }
        if (value.getMac() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMac());
        }
        if (value.getIccid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIccid());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChannel());
        }
        if (value.getUuidpush() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUuidpush());
        }
        if (value.getAiotuiedit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAiotuiedit());
        }
        final Integer _tmp;
        if (value.getP6SOperations() == null) {
          _tmp = null;
        } else {
          _tmp = value.getP6SOperations() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getDeviceinfotype() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceinfotype());
        }
        if (value.getDeviceInfoCGI() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeviceInfoCGI());
        }
        if (value.getSupportMessage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSupportMessage());
        }
        final Integer _tmp_1;
        if (value.getCloudStorage() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getCloudStorage() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        // Index 12 repeats the bean's did for the WHERE clause, so the row is found by the same
        // did it is written with and the key never changes. A null did compares as did = NULL,
        // which is never true, so no row is updated.
        if (value.getDid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDid());
        }
      }
    };
    // Compiled once and reused; each caller must acquire it before binding and release it
    // afterwards, or the shared statement stays locked.
    this.__preparedStmtOfDeleteAttr5ByDid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from attr5_table where did=?";
        return _query;
      }
    };
  }

  @Override
  public long insertAttr5(final Attr5Bean bean) {
    // Fails fast if the call is made while a suspending Room transaction is active on this
    // database, where blocking work is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row. If the insert aborts on a conflict it throws,
      // setTransactionSuccessful is skipped, and endTransaction rolls the transaction back.
      final long _result = __insertionAdapterOfAttr5Bean.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAttr5(final Attr5Bean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows changed: 1 when a row with the bean's did exists, 0
      // otherwise, and the method passes that count straight through.
      _total += __updateAdapterOfAttr5Bean.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAttr5ByDid(final String did) {
    __db.assertNotSuspendingTransaction();
    // Acquired before binding and released in finally after endTransaction, so the shared
    // statement is returned to its owner even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAttr5ByDid.acquire();
    int _argIndex = 1;
    // A null did binds NULL, and did = NULL matches nothing, so the delete then returns 0.
    if (did == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, did);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, for example 0 when no row has that did.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAttr5ByDid.release(_stmt);
    }
  }

  @Override
  public Attr5Bean queryAttr5ByDid(final String did) {
    // LIMIT 1 means that even if several rows share a did, only the first one SQLite returns is
    // mapped.
    final String _sql = "select * from attr5_table where did=? limit 1";
    // Takes a pooled query object sized for one argument; it must be released in finally so it can
    // go back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (did == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, did);
    }
    __db.assertNotSuspendingTransaction();
    // The false and null arguments ask for no cursor copy and no cancellation signal, so the
    // cursor reads straight from the query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name because the query uses select *. If a named column is
      // absent, the lookup throws rather than reading the wrong column.
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfIccid = CursorUtil.getColumnIndexOrThrow(_cursor, "iccid");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfUuidpush = CursorUtil.getColumnIndexOrThrow(_cursor, "uuidpush");
      final int _cursorIndexOfAiotuiedit = CursorUtil.getColumnIndexOrThrow(_cursor, "aiotuiedit");
      final int _cursorIndexOfP6SOperations = CursorUtil.getColumnIndexOrThrow(_cursor, "P6SOperations");
      final int _cursorIndexOfDeviceinfotype = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceinfotype");
      final int _cursorIndexOfDeviceInfoCGI = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceInfoCGI");
      final int _cursorIndexOfSupportMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "supportMessage");
      final int _cursorIndexOfCloudStorage = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudStorage");
      final Attr5Bean _result;
      // An empty result leaves moveToFirst false, so the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpDid;
        if (_cursor.isNull(_cursorIndexOfDid)) {
          _tmpDid = null;
        } else {
          _tmpDid = _cursor.getString(_cursorIndexOfDid);
        }
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final String _tmpIccid;
        if (_cursor.isNull(_cursorIndexOfIccid)) {
          _tmpIccid = null;
        } else {
          _tmpIccid = _cursor.getString(_cursorIndexOfIccid);
        }
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        final String _tmpUuidpush;
        if (_cursor.isNull(_cursorIndexOfUuidpush)) {
          _tmpUuidpush = null;
        } else {
          _tmpUuidpush = _cursor.getString(_cursorIndexOfUuidpush);
        }
        final String _tmpAiotuiedit;
        if (_cursor.isNull(_cursorIndexOfAiotuiedit)) {
          _tmpAiotuiedit = null;
        } else {
          _tmpAiotuiedit = _cursor.getString(_cursorIndexOfAiotuiedit);
        }
        final Boolean _tmpP6SOperations;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfP6SOperations)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfP6SOperations);
        }
        // Any non-zero integer reads as true: a stored 1 or 2 gives true, 0 gives false, and NULL
        // gives null.
        _tmpP6SOperations = _tmp == null ? null : _tmp != 0;
        final String _tmpDeviceinfotype;
        if (_cursor.isNull(_cursorIndexOfDeviceinfotype)) {
          _tmpDeviceinfotype = null;
        } else {
          _tmpDeviceinfotype = _cursor.getString(_cursorIndexOfDeviceinfotype);
        }
        final String _tmpDeviceInfoCGI;
        if (_cursor.isNull(_cursorIndexOfDeviceInfoCGI)) {
          _tmpDeviceInfoCGI = null;
        } else {
          _tmpDeviceInfoCGI = _cursor.getString(_cursorIndexOfDeviceInfoCGI);
        }
        final String _tmpSupportMessage;
        if (_cursor.isNull(_cursorIndexOfSupportMessage)) {
          _tmpSupportMessage = null;
        } else {
          _tmpSupportMessage = _cursor.getString(_cursorIndexOfSupportMessage);
        }
        final Boolean _tmpCloudStorage;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCloudStorage)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCloudStorage);
        }
        _tmpCloudStorage = _tmp_1 == null ? null : _tmp_1 != 0;
        // Values are passed to the constructor in the same order as the table columns.
        _result = new Attr5Bean(_tmpDid,_tmpMac,_tmpIccid,_tmpChannel,_tmpUuidpush,_tmpAiotuiedit,_tmpP6SOperations,_tmpDeviceinfotype,_tmpDeviceInfoCGI,_tmpSupportMessage,_tmpCloudStorage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, on success and on exceptions
      // alike.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The list is empty because the Boolean-to-integer mapping is done inline above, with no
   * separate type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
