/*
 * Stores and reads LogData records in the Room `log` table of one RoomDatabase. Inserts and
 * deletes go through entity adapters built once in the constructor. The netData update and the
 * clear-all go through shared statements that each call acquires and releases. Reads bind a
 * RoomSQLiteQuery, run it through DBUtil and copy each cursor row into a new LogData, column by
 * column. Every method first asks PatchProxy whether a hot patch handles the call; if one does,
 * the patch's result is returned and the body is skipped. Every write runs in its own transaction,
 * which commits only if the statement finishes without throwing.
 */
package com.ralbetec.jalnoren.ds.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.database.data.LogData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogDao_Impl implements LogDao {

  /**
   * Checked by every PatchProxy.proxy call in this class; the library uses it to decide whether a
   * patched version of a method should run instead of the code shown here.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The single database that all adapters, statements and queries are bound to; its transactions
   * wrap each write below.
   */
  private final RoomDatabase db;

  /**
   * Built once and reused by both save overloads; it binds the 13 columns of a LogData in the
   * order its INSERT lists them.
   */
  private final EntityInsertionAdapter<LogData> insertionAdapterOfLogData;

  /**
   * Deletes rows by primary key only, so the other fields of the LogData passed in play no part in
   * which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<LogData> deletionAdapterOfLogData;

  /**
   * Kept for the life of the DAO so the UPDATE text is compiled once; each use must acquire the
   * statement and then release it.
   */
  private final SharedSQLiteStatement updateNetDataStatement;

  /**
   * Shared in the same way as the update statement, for the unconditional DELETE.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Only supplies SQL text and binding logic to the Room base classes; nothing touches the
   * database until a method is called.
   */
  public LogDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfLogData = new EntityInsertionAdapter<LogData>(__db) {
      // Each anonymous subclass has its own redirect field, so a patch can target one adapter's
      // bind without touching the outer class.
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `log` (`id`,`time`,`type`,`tag`,`subTags`,`msgs`,`isUnfold`,`isDecryptionDisplay`,`isFormatting`,`netData`,`netId`,`routeUrl`,`routeValue`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogData value) {
        // When a patch handles binding, nothing is bound here and the patch must bind all 13
        // parameters itself.
        if (PatchProxy.proxy(new Object[]{stmt, value}, this, changeQuickRedirect, false, "bind(SupportSQLiteStatement,LogData)", new Class[]{SupportSQLiteStatement.class, LogData.class}, Void.TYPE).isSupported) {
          return;
        }
        // The raw id is bound; the SQL's nullif, not this code, turns 0 into NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTime());
        // bindString does not accept null, so each nullable String column is bound explicitly with
        // bindNull; the parameter index must stay in step with the column list in createQuery.
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getTag() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTag());
        }
        if (value.getSubTags() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubTags());
        }
        if (value.getMsgs() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMsgs());
        }
        // SQLite has no boolean type, so each flag is stored as 1 or 0; the read paths below treat
        // any nonzero value as true.
        final int _tmp;
        _tmp = value.isUnfold() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDecryptionDisplay() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isFormatting() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        // Positions 10 to 13 are the network and route fields; updateNetData and findRoute later
        // match on these same columns.
        if (value.getNetData() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNetData());
        }
        if (value.getNetId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNetId());
        }
        if (value.getRouteUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRouteUrl());
        }
        if (value.getRouteValue() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRouteValue());
        }
      }
    };
    this.deletionAdapterOfLogData = new EntityDeletionOrUpdateAdapter<LogData>(__db) {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public String createQuery() {
        // A LogData whose id matches no row deletes nothing and raises no error.
        return "DELETE FROM `log` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogData value) {
        // A patch that handles this bind must bind the id placeholder itself.
        if (PatchProxy.proxy(new Object[]{stmt, value}, this, changeQuickRedirect, false, "bind(SupportSQLiteStatement,LogData)", new Class[]{SupportSQLiteStatement.class, LogData.class}, Void.TYPE).isSupported) {
          return;
        }
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateNetDataStatement = new SharedSQLiteStatement(__db) {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public String createQuery() {
        // A row changes only when netId, time and type all match. Because `=` against NULL is
        // never true in SQL, a null netId or type updates no rows.
        return "UPDATE log SET netData = ? WHERE netId = ? AND time = ? AND type = ?";
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public String createQuery() {
        // Removes every row but leaves the table and its schema in place.
        return "DELETE FROM log";
      }
    };
  }

  @Override
  public long save(final LogData logs) {
    // If a patch handles the call, its boxed Long is returned and nothing is inserted here.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{logs}, this, changeQuickRedirect, false, "save(LogData)", new Class[]{LogData.class}, Long.TYPE);
    if (proxyResult.isSupported) {
      return (Long) proxyResult.result;
    }
    // Room's guard that fails fast when this blocking call is made inside a suspending transaction
    // on another thread, which would otherwise deadlock or escape that transaction.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Returns the rowid SQLite assigned, so a LogData saved with id 0 reports its new key here;
      // the object passed in is not updated.
      long _result = this.insertionAdapterOfLogData.insertAndReturnId(logs);
      // Marked successful only after the insert returns. If the insert throws, for example on an
      // id clash under OR ABORT, the finally block ends the transaction without commit and the
      // exception reaches the caller.
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public List<Long> save(final LogData... logs) {
    // Patched results are returned as an unchecked List in place of the ids.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{logs}, this, changeQuickRedirect, false, "save(LogData[])", new Class[]{LogData[].class}, List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // The ids come back in the same order as the arguments. Because all rows share one
      // transaction, a failure on any row rolls back every row, and an empty array yields an empty
      // list.
      List<Long> _result = this.insertionAdapterOfLogData.insertAndReturnIdsList(logs);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void delete(final LogData... datas) {
    // A patch that handles delete replaces the whole batch.
    if (PatchProxy.proxy(new Object[]{datas}, this, changeQuickRedirect, false, "delete(LogData[])", new Class[]{LogData[].class}, Void.TYPE).isSupported) {
      return;
    }
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Runs the id-keyed DELETE once per element inside this transaction; the count of removed
      // rows is dropped, so callers cannot tell whether anything matched.
      this.deletionAdapterOfLogData.handleMultiple(datas);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void updateNetData(final String netId, final long time, final String type,
      final String netData) {
    // The long time is boxed into the argument array so PatchProxy can pass it to a patch.
    if (PatchProxy.proxy(new Object[]{netId, time, type, netData}, this, changeQuickRedirect, false, "updateNetData(String,long,String,String)", new Class[]{String.class, Long.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
      return;
    }
    this.db.assertNotSuspendingTransaction();
    // Acquires the shared statement before the transaction opens; it must be released in the
    // finally block so later calls can reuse the compiled statement.
    final SupportSQLiteStatement _stmt = this.updateNetDataStatement.acquire();
    // Parameters follow the placeholder order in the SQL, not the Java parameter order: netData
    // fills ?1 even though it is the last argument, then netId, time and type fill ?2 to ?4.
    int _argIndex = 1;
    if (netData == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, netData);
    }
    _argIndex = 2;
    if (netId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, netId);
    }
    _argIndex = 3;
    // time is a primitive and is always bound as a number; only the String arguments can become
    // NULL.
    _stmt.bindLong(_argIndex, time);
    _argIndex = 4;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    this.db.beginTransaction();
    try {
      // The number of rows changed is ignored; a call that matches nothing still commits normally.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      // Released after endTransaction, and even when the update throws, so the shared statement
      // never stays locked.
      this.updateNetDataStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "deleteAll()", new Class[0], Void.TYPE).isSupported) {
      return;
    }
    this.db.assertNotSuspendingTransaction();
    // Same acquire, run and release pattern as updateNetData, with no parameters to bind.
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public List<LogData> findStartApp(final String type) {
    // A patch that handles this query supplies its own list.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, "findStartApp(String)", new Class[]{String.class}, List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    // Matches type exactly and case-sensitively; a null type binds NULL and, since `= NULL` is
    // never true, returns an empty list.
    final String _sql = "SELECT * FROM log WHERE type = ?";
    // The second argument is the number of bind parameters, so the pooled query object has room
    // for the single type value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    this.db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory first, and null means no cancellation
    // signal, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a column is absent. With SELECT * on the known table every
      // column is present, so indices are looked up once and reused for each row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfSubTags = CursorUtil.getColumnIndexOrThrow(_cursor, "subTags");
      final int _cursorIndexOfMsgs = CursorUtil.getColumnIndexOrThrow(_cursor, "msgs");
      final int _cursorIndexOfIsUnfold = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnfold");
      final int _cursorIndexOfIsDecryptionDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isDecryptionDisplay");
      final int _cursorIndexOfIsFormatting = CursorUtil.getColumnIndexOrThrow(_cursor, "isFormatting");
      final int _cursorIndexOfNetData = CursorUtil.getColumnIndexOrThrow(_cursor, "netData");
      final int _cursorIndexOfNetId = CursorUtil.getColumnIndexOrThrow(_cursor, "netId");
      final int _cursorIndexOfRouteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "routeUrl");
      final int _cursorIndexOfRouteValue = CursorUtil.getColumnIndexOrThrow(_cursor, "routeValue");
      // Sized from the row count so the list need not grow while rows are copied.
      final List<LogData> _result = new ArrayList<LogData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogData _item;
        _item = new LogData();
        final int _tmpId;
        // id is read back with getInt into the int field that setId takes.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpType;
        // A NULL column leaves the field null instead of turning into an empty string.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        _item.setTag(_tmpTag);
        final String _tmpSubTags;
        if (_cursor.isNull(_cursorIndexOfSubTags)) {
          _tmpSubTags = null;
        } else {
          _tmpSubTags = _cursor.getString(_cursorIndexOfSubTags);
        }
        _item.setSubTags(_tmpSubTags);
        final String _tmpMsgs;
        if (_cursor.isNull(_cursorIndexOfMsgs)) {
          _tmpMsgs = null;
        } else {
          _tmpMsgs = _cursor.getString(_cursorIndexOfMsgs);
        }
        _item.setMsgs(_tmpMsgs);
        final boolean _tmpIsUnfold;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUnfold);
        // Reverses the 1/0 encoding used by the insert adapter; for example, a stored 1 becomes
        // true and 0 becomes false.
        _tmpIsUnfold = _tmp != 0;
        _item.setUnfold(_tmpIsUnfold);
        final boolean _tmpIsDecryptionDisplay;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDecryptionDisplay);
        _tmpIsDecryptionDisplay = _tmp_1 != 0;
        _item.setDecryptionDisplay(_tmpIsDecryptionDisplay);
        final boolean _tmpIsFormatting;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFormatting);
        _tmpIsFormatting = _tmp_2 != 0;
        _item.setFormatting(_tmpIsFormatting);
        final String _tmpNetData;
        if (_cursor.isNull(_cursorIndexOfNetData)) {
          _tmpNetData = null;
        } else {
          _tmpNetData = _cursor.getString(_cursorIndexOfNetData);
        }
        _item.setNetData(_tmpNetData);
        final String _tmpNetId;
        if (_cursor.isNull(_cursorIndexOfNetId)) {
          _tmpNetId = null;
        } else {
          _tmpNetId = _cursor.getString(_cursorIndexOfNetId);
        }
        _item.setNetId(_tmpNetId);
        final String _tmpRouteUrl;
        if (_cursor.isNull(_cursorIndexOfRouteUrl)) {
          _tmpRouteUrl = null;
        } else {
          _tmpRouteUrl = _cursor.getString(_cursorIndexOfRouteUrl);
        }
        _item.setRouteUrl(_tmpRouteUrl);
        final String _tmpRouteValue;
        if (_cursor.isNull(_cursorIndexOfRouteValue)) {
          _tmpRouteValue = null;
        } else {
          _tmpRouteValue = _cursor.getString(_cursorIndexOfRouteValue);
        }
        _item.setRouteValue(_tmpRouteValue);
        _result.add(_item);
      }
      // With no matching rows the loop never runs and an empty list is returned, never null.
      return _result;
    } finally {
      // Cursor first, then the query: release returns the RoomSQLiteQuery to Room's pool, so it
      // must not be used after this point.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LogData> queryAll() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "queryAll()", new Class[0], List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    // No ORDER BY, so rows come back in whatever order SQLite scans them; callers that need time
    // order must sort.
    final String _sql = "SELECT * FROM log";
    // Zero bind arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // The same column lookups and row mapping as findStartApp; a change to LogData's columns
      // must be made in all three copies as well as in the cursor converter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfSubTags = CursorUtil.getColumnIndexOrThrow(_cursor, "subTags");
      final int _cursorIndexOfMsgs = CursorUtil.getColumnIndexOrThrow(_cursor, "msgs");
      final int _cursorIndexOfIsUnfold = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnfold");
      final int _cursorIndexOfIsDecryptionDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isDecryptionDisplay");
      final int _cursorIndexOfIsFormatting = CursorUtil.getColumnIndexOrThrow(_cursor, "isFormatting");
      final int _cursorIndexOfNetData = CursorUtil.getColumnIndexOrThrow(_cursor, "netData");
      final int _cursorIndexOfNetId = CursorUtil.getColumnIndexOrThrow(_cursor, "netId");
      final int _cursorIndexOfRouteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "routeUrl");
      final int _cursorIndexOfRouteValue = CursorUtil.getColumnIndexOrThrow(_cursor, "routeValue");
      // The whole table is loaded into memory at once, so the list grows with the number of stored
      // rows.
      final List<LogData> _result = new ArrayList<LogData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogData _item;
        _item = new LogData();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        _item.setTag(_tmpTag);
        final String _tmpSubTags;
        if (_cursor.isNull(_cursorIndexOfSubTags)) {
          _tmpSubTags = null;
        } else {
          _tmpSubTags = _cursor.getString(_cursorIndexOfSubTags);
        }
        _item.setSubTags(_tmpSubTags);
        final String _tmpMsgs;
        if (_cursor.isNull(_cursorIndexOfMsgs)) {
          _tmpMsgs = null;
        } else {
          _tmpMsgs = _cursor.getString(_cursorIndexOfMsgs);
        }
        _item.setMsgs(_tmpMsgs);
        final boolean _tmpIsUnfold;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUnfold);
        _tmpIsUnfold = _tmp != 0;
        _item.setUnfold(_tmpIsUnfold);
        final boolean _tmpIsDecryptionDisplay;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDecryptionDisplay);
        _tmpIsDecryptionDisplay = _tmp_1 != 0;
        _item.setDecryptionDisplay(_tmpIsDecryptionDisplay);
        final boolean _tmpIsFormatting;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFormatting);
        _tmpIsFormatting = _tmp_2 != 0;
        _item.setFormatting(_tmpIsFormatting);
        final String _tmpNetData;
        if (_cursor.isNull(_cursorIndexOfNetData)) {
          _tmpNetData = null;
        } else {
          _tmpNetData = _cursor.getString(_cursorIndexOfNetData);
        }
        _item.setNetData(_tmpNetData);
        final String _tmpNetId;
        if (_cursor.isNull(_cursorIndexOfNetId)) {
          _tmpNetId = null;
        } else {
          _tmpNetId = _cursor.getString(_cursorIndexOfNetId);
        }
        _item.setNetId(_tmpNetId);
        final String _tmpRouteUrl;
        if (_cursor.isNull(_cursorIndexOfRouteUrl)) {
          _tmpRouteUrl = null;
        } else {
          _tmpRouteUrl = _cursor.getString(_cursorIndexOfRouteUrl);
        }
        _item.setRouteUrl(_tmpRouteUrl);
        final String _tmpRouteValue;
        if (_cursor.isNull(_cursorIndexOfRouteValue)) {
          _tmpRouteValue = null;
        } else {
          _tmpRouteValue = _cursor.getString(_cursorIndexOfRouteValue);
        }
        _item.setRouteValue(_tmpRouteValue);
        // Each row becomes a new LogData; rows are not shared between calls.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LogData> findRoute(final String url) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, "findRoute(String)", new Class[]{String.class}, List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    // Prefix match: the SQL appends '%' to the bound url. For example, "app/home" matches routeUrl
    // "app/home" and "app/home/detail" but not "x/app/home". A '%' or '_' inside url acts as a
    // wildcard. SQLite's LIKE ignores ASCII case by default. A null url makes the pattern NULL, so
    // no rows match.
    final String _sql = "SELECT * FROM log WHERE routeUrl like ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    this.db.assertNotSuspendingTransaction();
    // Runs outside a transaction, like the other reads.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfSubTags = CursorUtil.getColumnIndexOrThrow(_cursor, "subTags");
      final int _cursorIndexOfMsgs = CursorUtil.getColumnIndexOrThrow(_cursor, "msgs");
      final int _cursorIndexOfIsUnfold = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnfold");
      final int _cursorIndexOfIsDecryptionDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "isDecryptionDisplay");
      final int _cursorIndexOfIsFormatting = CursorUtil.getColumnIndexOrThrow(_cursor, "isFormatting");
      final int _cursorIndexOfNetData = CursorUtil.getColumnIndexOrThrow(_cursor, "netData");
      final int _cursorIndexOfNetId = CursorUtil.getColumnIndexOrThrow(_cursor, "netId");
      final int _cursorIndexOfRouteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "routeUrl");
      final int _cursorIndexOfRouteValue = CursorUtil.getColumnIndexOrThrow(_cursor, "routeValue");
      // Column lookups repeat here rather than going through the converter below, so a missing
      // column throws instead of being skipped.
      final List<LogData> _result = new ArrayList<LogData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogData _item;
        _item = new LogData();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        _item.setTag(_tmpTag);
        final String _tmpSubTags;
        if (_cursor.isNull(_cursorIndexOfSubTags)) {
          _tmpSubTags = null;
        } else {
          _tmpSubTags = _cursor.getString(_cursorIndexOfSubTags);
        }
        _item.setSubTags(_tmpSubTags);
        final String _tmpMsgs;
        if (_cursor.isNull(_cursorIndexOfMsgs)) {
          _tmpMsgs = null;
        } else {
          _tmpMsgs = _cursor.getString(_cursorIndexOfMsgs);
        }
        _item.setMsgs(_tmpMsgs);
        final boolean _tmpIsUnfold;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUnfold);
        _tmpIsUnfold = _tmp != 0;
        _item.setUnfold(_tmpIsUnfold);
        final boolean _tmpIsDecryptionDisplay;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDecryptionDisplay);
        _tmpIsDecryptionDisplay = _tmp_1 != 0;
        _item.setDecryptionDisplay(_tmpIsDecryptionDisplay);
        final boolean _tmpIsFormatting;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFormatting);
        _tmpIsFormatting = _tmp_2 != 0;
        _item.setFormatting(_tmpIsFormatting);
        final String _tmpNetData;
        if (_cursor.isNull(_cursorIndexOfNetData)) {
          _tmpNetData = null;
        } else {
          _tmpNetData = _cursor.getString(_cursorIndexOfNetData);
        }
        _item.setNetData(_tmpNetData);
        final String _tmpNetId;
        if (_cursor.isNull(_cursorIndexOfNetId)) {
          _tmpNetId = null;
        } else {
          _tmpNetId = _cursor.getString(_cursorIndexOfNetId);
        }
        _item.setNetId(_tmpNetId);
        final String _tmpRouteUrl;
        if (_cursor.isNull(_cursorIndexOfRouteUrl)) {
          _tmpRouteUrl = null;
        } else {
          _tmpRouteUrl = _cursor.getString(_cursorIndexOfRouteUrl);
        }
        _item.setRouteUrl(_tmpRouteUrl);
        final String _tmpRouteValue;
        if (_cursor.isNull(_cursorIndexOfRouteValue)) {
          _tmpRouteValue = null;
        } else {
          _tmpRouteValue = _cursor.getString(_cursorIndexOfRouteValue);
        }
        _item.setRouteValue(_tmpRouteValue);
        // Rows with a null routeUrl never reach this loop, since LIKE against NULL is not true.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LogData> find(final SupportSQLiteQuery sql) {
    // A patched result replaces the caller's query entirely.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sql}, this, changeQuickRedirect, false, "find(SupportSQLiteQuery)", new Class[]{SupportSQLiteQuery.class}, List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    // Runs caller-supplied SQL, so the result columns may be any subset of the table; each row
    // goes through the converter, which skips absent columns instead of throwing.
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, sql, false, null);
    try {
      final List<LogData> _result = new ArrayList<LogData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comRalbetecJalnorenDsDatabaseDataLogData(_cursor));
      }
      // The caller's query object is not released here; only the cursor is closed, because the
      // caller owns the query.
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Static, so the PatchProxy call passes null as the receiver and true for the static flag.
   */
  public static List<Class<?>> getRequiredConverters() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "getRequiredConverters()", new Class[0], List.class);
    if (proxyResult.isSupported) {
      return (List) proxyResult.result;
    }
    // LogData needs no type converters; every column maps to a primitive or a String.
    return Collections.emptyList();
  }

  /**
   * Builds one LogData from the cursor's current row, tolerating queries that select only some
   * columns.
   */
  private LogData __entityCursorConverter_comRalbetecJalnorenDsDatabaseDataLogData(final Cursor cursor) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, "__entityCursorConverter_comRalbetecJalnorenDsDatabaseDataLogData(Cursor)", new Class[]{Cursor.class}, LogData.class);
    if (proxyResult.isSupported) {
      return (LogData) proxyResult.result;
    }
    // getColumnIndex returns -1 for a column the query did not select. Indices are looked up again
    // on every call, so each row of find pays for these thirteen lookups.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndex(cursor, "time");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfTag = CursorUtil.getColumnIndex(cursor, "tag");
    final int _cursorIndexOfSubTags = CursorUtil.getColumnIndex(cursor, "subTags");
    final int _cursorIndexOfMsgs = CursorUtil.getColumnIndex(cursor, "msgs");
    final int _cursorIndexOfIsUnfold = CursorUtil.getColumnIndex(cursor, "isUnfold");
    final int _cursorIndexOfIsDecryptionDisplay = CursorUtil.getColumnIndex(cursor, "isDecryptionDisplay");
    final int _cursorIndexOfIsFormatting = CursorUtil.getColumnIndex(cursor, "isFormatting");
    final int _cursorIndexOfNetData = CursorUtil.getColumnIndex(cursor, "netData");
    final int _cursorIndexOfNetId = CursorUtil.getColumnIndex(cursor, "netId");
    final int _cursorIndexOfRouteUrl = CursorUtil.getColumnIndex(cursor, "routeUrl");
    final int _cursorIndexOfRouteValue = CursorUtil.getColumnIndex(cursor, "routeValue");
    final LogData _item;
    _item = new LogData();
    // A field whose column is absent keeps whatever value new LogData() gave it. For example, with
    // "SELECT id, msgs FROM log" only id and msgs are set, and the flags stay at their defaults.
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _item.setId(_tmpId);
    }
    if (_cursorIndexOfTime != -1) {
      final long _tmpTime;
      _tmpTime = cursor.getLong(_cursorIndexOfTime);
      _item.setTime(_tmpTime);
    }
    if (_cursorIndexOfType != -1) {
      final String _tmpType;
      if (cursor.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = cursor.getString(_cursorIndexOfType);
      }
      _item.setType(_tmpType);
    }
    if (_cursorIndexOfTag != -1) {
      final String _tmpTag;
      if (cursor.isNull(_cursorIndexOfTag)) {
        _tmpTag = null;
      } else {
        _tmpTag = cursor.getString(_cursorIndexOfTag);
      }
      _item.setTag(_tmpTag);
    }
    if (_cursorIndexOfSubTags != -1) {
      final String _tmpSubTags;
      if (cursor.isNull(_cursorIndexOfSubTags)) {
        _tmpSubTags = null;
      } else {
        _tmpSubTags = cursor.getString(_cursorIndexOfSubTags);
      }
      _item.setSubTags(_tmpSubTags);
    }
    if (_cursorIndexOfMsgs != -1) {
      final String _tmpMsgs;
      if (cursor.isNull(_cursorIndexOfMsgs)) {
        _tmpMsgs = null;
      } else {
        _tmpMsgs = cursor.getString(_cursorIndexOfMsgs);
      }
      _item.setMsgs(_tmpMsgs);
    }
    // Same 1/0 decoding as the fixed queries, applied only when the column was selected.
    if (_cursorIndexOfIsUnfold != -1) {
      final boolean _tmpIsUnfold;
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfIsUnfold);
      _tmpIsUnfold = _tmp != 0;
      _item.setUnfold(_tmpIsUnfold);
    }
    if (_cursorIndexOfIsDecryptionDisplay != -1) {
      final boolean _tmpIsDecryptionDisplay;
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfIsDecryptionDisplay);
      _tmpIsDecryptionDisplay = _tmp_1 != 0;
      _item.setDecryptionDisplay(_tmpIsDecryptionDisplay);
    }
    if (_cursorIndexOfIsFormatting != -1) {
      final boolean _tmpIsFormatting;
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfIsFormatting);
      _tmpIsFormatting = _tmp_2 != 0;
      _item.setFormatting(_tmpIsFormatting);
    }
    if (_cursorIndexOfNetData != -1) {
      final String _tmpNetData;
      if (cursor.isNull(_cursorIndexOfNetData)) {
        _tmpNetData = null;
      } else {
        _tmpNetData = cursor.getString(_cursorIndexOfNetData);
      }
      _item.setNetData(_tmpNetData);
    }
    if (_cursorIndexOfNetId != -1) {
      final String _tmpNetId;
      if (cursor.isNull(_cursorIndexOfNetId)) {
        _tmpNetId = null;
      } else {
        _tmpNetId = cursor.getString(_cursorIndexOfNetId);
      }
      _item.setNetId(_tmpNetId);
    }
    if (_cursorIndexOfRouteUrl != -1) {
      final String _tmpRouteUrl;
      if (cursor.isNull(_cursorIndexOfRouteUrl)) {
        _tmpRouteUrl = null;
      } else {
        _tmpRouteUrl = cursor.getString(_cursorIndexOfRouteUrl);
      }
      _item.setRouteUrl(_tmpRouteUrl);
    }
    if (_cursorIndexOfRouteValue != -1) {
      final String _tmpRouteValue;
      if (cursor.isNull(_cursorIndexOfRouteValue)) {
        _tmpRouteValue = null;
      } else {
        _tmpRouteValue = cursor.getString(_cursorIndexOfRouteValue);
      }
      _item.setRouteValue(_tmpRouteValue);
    }
    // The cursor is left on the same row; moving it and closing it are up to the caller.
    return _item;
  }
}
