/*
 * Maps History objects to rows of the histories table and back, working through the RoomDatabase
 * given to the constructor. The constructor builds one holder per write statement, and each
 * returns its SQL from createQuery; the insert and update holders also have a bind method that
 * fills the placeholders from a History's getters. Each write method runs its statement inside a
 * transaction that commits only if setTransactionSuccessful is reached. The three readers bind
 * arguments to a pooled RoomSQLiteQuery, copy each cursor row into a new History, and close the
 * cursor and release the query in finally. Dates pass through one shared DateConverter in both
 * directions.
 */
package com.sylano.tinylib.database;

import android.database.Cursor;

import androidx.room.d_2;
import androidx.room.e_2;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.s_2;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import q0.f_2;

/**
 * HistoryDao_Impl: Tiny-Library implementation of Room Dao
 */

public final class HistoryDao_Impl implements HistoryDao {
    /**
     * Database that every statement and query in this class runs against, and that owns the
     * transactions opened by the write methods.
     */
    private final RoomDatabase __db;

    /**
     * Holds the INSERT statement and its History binding built in the constructor; only insert
     * uses it.
     */
    private final e_2 __insertionAdapterOfHistory;

    /**
     * One instance serves both bind methods and all three readers, so dates are written and read
     * back through the same converter.
     */
    private final DateConverter __dateConverter = new DateConverter();
    /**
     * Holds the UPDATE statement keyed on _id and its binding; only update uses it.
     */
    private final d_2 __updateAdapterOfHistory;

    /**
     * Single-row DELETE by _id; deleteById fills its one placeholder.
     */
    private final s_2 __preparedStmtOfDeleteById;

    /**
     * DELETE with no WHERE clause, used by clear to empty the whole table.
     */
    private final s_2 __preparedStmtOfClear;

    /**
     * Trim statement run by clearOutOfDate; it keeps the same 50 newest rows that list returns.
     */
    private final s_2 __preparedStmtOfClearOutOfDate;

    /**
     * Stores the database before building the holders, because each anonymous holder below is
     * constructed with __db.
     */
    public HistoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHistory = new e_2(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL, so a History whose id was never
                // set does not store 0 as its key; any other id is written as given, and OR ABORT
                // makes a key clash fail the statement. Example: id 0 stores NULL in _id, while id
                // 12 stores 12.
                return "INSERT OR ABORT INTO `histories` (`_id`,`query`,`trans`,`lang_from`,`date`,`lang_to`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            // Fills placeholders 1 to 6 in the order of the column list above: _id, query, trans,
            // lang_from, date, lang_to. Each nullable value picks one of two calls on the
            // statement depending on whether it is null, so reordering the SQL columns means
            // renumbering every index here.
            public void bind(f_2 statement,
                             History value) {
                statement.J(1, value.getId());
                if (value.getQuery() == null) {
                    statement.t(2);
                } else {
                    statement.O(value.getQuery(),2);
                }
                if (value.getTrans() == null) {
                    statement.t(3);
                } else {
                    statement.O(value.getTrans(),3);
                }
                if (value.getLang_from() == null) {
                    statement.t(4);
                } else {
                    statement.O(value.getLang_from(),4);
                }
                // The Date becomes a Long through __dateConverter before binding, and a null
                // result takes the separate branch, just as a null string does.
                final Long _tmp = __dateConverter.dateToTimestamp(value.getDate());
                if (_tmp == null) {
                    statement.t(5);
                } else {
                    statement.J(5, _tmp);
                }
                if (value.getLang_to() == null) {
                    statement.t(6);
                } else {
                    statement.O(value.getLang_to(),6);
                }
            }

            // Untyped entry point that casts to History, so any other object fails with
            // ClassCastException.
            @Override
            public void bind(f_2 statement, Object value) {
                bind(statement, (History) value);
            }
        };
        this.__updateAdapterOfHistory = new d_2(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 rewrites _id and placeholder 7 is the WHERE key. Both take
                // getId(), so the row keeps its key. If no row has that id, the WHERE matches
                // nothing and no row changes.
                return "UPDATE OR ABORT `histories` SET `_id` = ?,`query` = ?,`trans` = ?,`lang_from` = ?,`date` = ?,`lang_to` = ? WHERE `_id` = ?";
            }

            // Uses the same positions 1 to 6 as the insert binding, plus position 7 for the WHERE
            // clause.
            public void bind(f_2 statement,
                             History value) {
                statement.J(1, value.getId());
                if (value.getQuery() == null) {
                    statement.t(2);
                } else {
                    statement.O(value.getQuery(),2);
                }
                if (value.getTrans() == null) {
                    statement.t(3);
                } else {
                    statement.O(value.getTrans(),3);
                }
                if (value.getLang_from() == null) {
                    statement.t(4);
                } else {
                    statement.O(value.getLang_from(),4);
                }
                final Long _tmp = __dateConverter.dateToTimestamp(value.getDate());
                if (_tmp == null) {
                    statement.t(5);
                } else {
                    statement.J(5, _tmp);
                }
                if (value.getLang_to() == null) {
                    statement.t(6);
                } else {
                    statement.O(value.getLang_to(),6);
                }
                // Binds the id a second time, this time for the WHERE placeholder. If this were
                // left out, SQLite would treat the unbound placeholder as NULL, and `_id` = NULL
                // matches no row.
                statement.J(7, value.getId());
            }

            @Override
            public void bind(f_2 statement, Object value) {
                bind(statement, (History) value);
            }
        };
        this.__preparedStmtOfDeleteById = new s_2(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM histories WHERE _id=?";
                return _query;
            }
        };
        this.__preparedStmtOfClear = new s_2(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM histories";
                return _query;
            }
        };
        this.__preparedStmtOfClearOutOfDate = new s_2(__db) {
            @Override
            public String createQuery() {
                // Keeps the 50 rows with the latest date and deletes the rest; with 57 rows, the 7
                // oldest go. SQLite sorts NULL below every value, so rows with a NULL date come
                // last under DESC and are the first removed.
                final String _query = "DELETE FROM histories WHERE _id NOT IN (SELECT _id FROM histories ORDER BY date DESC LIMIT 50)";
                return _query;
            }
        };
    }

    /**
     * Runs the insert inside a transaction. If the insert throws, setTransactionSuccessful is
     * skipped and endTransaction in finally rolls the row back. Nothing here trims the table, so
     * it can grow past 50 rows until clearOutOfDate is called.
     */
    @Override
    public void insert(final History history) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfHistory.insert(history);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Follows the same transaction pattern as insert: the change commits only when handle returns
     * normally.
     */
    @Override
    public void update(final History history) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfHistory.handle(history);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Binds the id before the transaction opens. The statement is released in finally after
     * endTransaction, so it is handed back even when execution throws. An id with no matching row
     * deletes nothing.
     */
    @Override
    public void deleteById(final int id) {
        __db.assertNotSuspendingTransaction();
        final f_2 _stmt = __preparedStmtOfDeleteById.acquire();
        _stmt.J(1, id);
        __db.beginTransaction();
        try {
            _stmt.n();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    /**
     * Removes every history row in one transaction; on an empty table it deletes nothing and still
     * commits.
     */
    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        final f_2 _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            _stmt.n();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
        }
    }

    /**
     * Runs the 50-row trim in its own transaction and releases the statement in finally, in the
     * same order as deleteById.
     */
    @Override
    public void clearOutOfDate() {
        __db.assertNotSuspendingTransaction();
        final f_2 _stmt = __preparedStmtOfClearOutOfDate.acquire();
        __db.beginTransaction();
        try {
            _stmt.n();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearOutOfDate.release(_stmt);
        }
    }

    /**
     * Returns the first row whose query and lang_from both equal the arguments, or null when none
     * does. LIMIT 1 with no ORDER BY means that, among duplicates, which one comes back is not
     * defined. A null argument is bound as SQL NULL, and because `query`=NULL is never true, such
     * a call always returns null.
     */
    @Override
    public History findByWord(final String query, final String lang_from) {
        final String _sql = "SELECT * FROM histories WHERE `query`=? AND lang_from=? LIMIT 1";
        // Pooled query sized for two arguments; the finally block releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (query == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, query);
        }
        if (lang_from == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, lang_from);
        }
        __db.assertNotSuspendingTransaction();
        // The false and null arguments ask for no cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read, so a missing
            // column throws here rather than filling a wrong field later.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
            final int _cursorIndexOfTrans = CursorUtil.getColumnIndexOrThrow(_cursor, "trans");
            final int _cursorIndexOfLangFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_from");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfLangTo = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_to");
            final History _result;
            // moveToFirst returns false on an empty result, and that is the only path to the null
            // return.
            if(_cursor.moveToFirst()) {
                _result = new History();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                final String _tmpQuery;
                if (_cursor.isNull(_cursorIndexOfQuery)) {
                    _tmpQuery = null;
                } else {
                    _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
                }
                _result.setQuery(_tmpQuery);
                final String _tmpTrans;
                if (_cursor.isNull(_cursorIndexOfTrans)) {
                    _tmpTrans = null;
                } else {
                    _tmpTrans = _cursor.getString(_cursorIndexOfTrans);
                }
                _result.setTrans(_tmpTrans);
                final String _tmpLang_from;
                if (_cursor.isNull(_cursorIndexOfLangFrom)) {
                    _tmpLang_from = null;
                } else {
                    _tmpLang_from = _cursor.getString(_cursorIndexOfLangFrom);
                }
                _result.setLang_from(_tmpLang_from);
                // A NULL date column becomes a null Long that is still handed to fromTimestap;
                // what comes back for null is decided by DateConverter.
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _result.setDate(__dateConverter.fromTimestap(_tmp));
                final String _tmpLang_to;
                if (_cursor.isNull(_cursorIndexOfLangTo)) {
                    _tmpLang_to = null;
                } else {
                    _tmpLang_to = _cursor.getString(_cursorIndexOfLangTo);
                }
                _result.setLang_to(_tmpLang_to);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, and both steps run even when
            // a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Uses the same row mapping as findByWord but keys on _id, binding the int as a long. Returns
     * null when no row has that id.
     */
    @Override
    public History findById(final int id) {
        final String _sql = "SELECT * FROM histories WHERE _id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
            final int _cursorIndexOfTrans = CursorUtil.getColumnIndexOrThrow(_cursor, "trans");
            final int _cursorIndexOfLangFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_from");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfLangTo = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_to");
            final History _result;
            if(_cursor.moveToFirst()) {
                _result = new History();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                final String _tmpQuery;
                if (_cursor.isNull(_cursorIndexOfQuery)) {
                    _tmpQuery = null;
                } else {
                    _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
                }
                _result.setQuery(_tmpQuery);
                final String _tmpTrans;
                if (_cursor.isNull(_cursorIndexOfTrans)) {
                    _tmpTrans = null;
                } else {
                    _tmpTrans = _cursor.getString(_cursorIndexOfTrans);
                }
                _result.setTrans(_tmpTrans);
                final String _tmpLang_from;
                if (_cursor.isNull(_cursorIndexOfLangFrom)) {
                    _tmpLang_from = null;
                } else {
                    _tmpLang_from = _cursor.getString(_cursorIndexOfLangFrom);
                }
                _result.setLang_from(_tmpLang_from);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _result.setDate(__dateConverter.fromTimestap(_tmp));
                final String _tmpLang_to;
                if (_cursor.isNull(_cursorIndexOfLangTo)) {
                    _tmpLang_to = null;
                } else {
                    _tmpLang_to = _cursor.getString(_cursorIndexOfLangTo);
                }
                _result.setLang_to(_tmpLang_to);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns at most the 50 newest rows by date, newest first; an empty table gives an empty
     * list, never null. The limit matches the one in clearOutOfDate, so after a trim this returns
     * every remaining row.
     */
    @Override
    public List<History> list() {
        final String _sql = "SELECT * FROM histories ORDER BY date DESC LIMIT 50 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
            final int _cursorIndexOfTrans = CursorUtil.getColumnIndexOrThrow(_cursor, "trans");
            final int _cursorIndexOfLangFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_from");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfLangTo = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_to");
            // getCount sizes the list up front. moveToNext starts before the first row, so the
            // loop visits each row exactly once.
            final List<History> _result = new ArrayList<History>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final History _item;
                _item = new History();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                final String _tmpQuery;
                if (_cursor.isNull(_cursorIndexOfQuery)) {
                    _tmpQuery = null;
                } else {
                    _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
                }
                _item.setQuery(_tmpQuery);
                final String _tmpTrans;
                if (_cursor.isNull(_cursorIndexOfTrans)) {
                    _tmpTrans = null;
                } else {
                    _tmpTrans = _cursor.getString(_cursorIndexOfTrans);
                }
                _item.setTrans(_tmpTrans);
                final String _tmpLang_from;
                if (_cursor.isNull(_cursorIndexOfLangFrom)) {
                    _tmpLang_from = null;
                } else {
                    _tmpLang_from = _cursor.getString(_cursorIndexOfLangFrom);
                }
                _item.setLang_from(_tmpLang_from);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _item.setDate(__dateConverter.fromTimestap(_tmp));
                final String _tmpLang_to;
                if (_cursor.isNull(_cursorIndexOfLangTo)) {
                    _tmpLang_to = null;
                } else {
                    _tmpLang_to = _cursor.getString(_cursorIndexOfLangTo);
                }
                _item.setLang_to(_tmpLang_to);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Declares no required type converters; DateConverter is instead created directly as a field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
