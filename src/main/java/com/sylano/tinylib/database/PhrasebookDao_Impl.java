/*
 * Maps PhraseBook objects to rows of the phrasebooks table and back, working through the
 * RoomDatabase given to the constructor. The constructor builds holders for insert, update,
 * single-row delete and clear, each returning its SQL from createQuery, and the first two bind a
 * PhraseBook's getters into the placeholders. Every write runs inside a transaction that commits
 * only when setTransactionSuccessful is reached. The readers bind arguments to a pooled
 * RoomSQLiteQuery, build a PhraseBook per cursor row, and close and release everything in finally.
 * Unlike the history table, nothing here caps the row count.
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
 * PhrasebookDao_Impl: Tiny-Library implementation of Room Dao
 */

public final class PhrasebookDao_Impl implements PhrasebookDao {
    /**
     * Database used by every statement, query and transaction in this class.
     */
    private final RoomDatabase __db;

    /**
     * INSERT holder with its PhraseBook binding; only insert uses it.
     */
    private final e_2 __insertionAdapterOfPhraseBook;

    /**
     * Shared by both bindings and all three readers, so the date column is always written and read
     * through this one converter.
     */
    private final DateConverter __dateConverter = new DateConverter();
    /**
     * UPDATE holder keyed on _id; only update uses it.
     */
    private final d_2 __updateAdapterOfPhraseBook;

    /**
     * Single-row DELETE by _id, filled in by deleteById.
     */
    private final s_2 __preparedStmtOfDeleteById;

    /**
     * DELETE without a WHERE clause, used by clear to empty the table.
     */
    private final s_2 __preparedStmtOfClear;

    /**
     * Assigns __db first, because each anonymous holder below is built with it.
     */
    public PhrasebookDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPhraseBook = new e_2(__db) {
            @Override
            public String createQuery() {
                // A bound id of 0 becomes NULL through nullif, so an entry with the default id
                // does not store 0 as its key, while a nonzero id such as 7 is written as 7. OR
                // ABORT makes a key clash fail the statement. The column order here puts date
                // fourth, ahead of the two language columns.
                return "INSERT OR ABORT INTO `phrasebooks` (`_id`,`query`,`trans`,`date`,`lang_from`,`lang_to`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            // Fills positions 1 to 6 following the column list: _id, query, trans, date,
            // lang_from, lang_to. This differs from the history order, so the indices cannot be
            // copied from the History binding.
            public void bind(f_2 statement,
                             PhraseBook value) {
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
                // The Date is converted to a Long first, and a null result takes its own branch,
                // just as null strings do.
                final Long _tmp = __dateConverter.dateToTimestamp(value.getDate());
                if (_tmp == null) {
                    statement.t(4);
                } else {
                    statement.J(4, _tmp);
                }
                if (value.getLang_from() == null) {
                    statement.t(5);
                } else {
                    statement.O(value.getLang_from(),5);
                }
                if (value.getLang_to() == null) {
                    statement.t(6);
                } else {
                    statement.O(value.getLang_to(),6);
                }
            }

            // Casts to PhraseBook, so passing any other type fails with ClassCastException.
            @Override
            public void bind(f_2 statement, Object value) {
                bind(statement, (PhraseBook) value);
            }
        };
        this.__updateAdapterOfPhraseBook = new d_2(__db) {
            @Override
            public String createQuery() {
                // The same getId() value fills both SET `_id` and the WHERE key, so the key never
                // changes; an id with no matching row updates nothing.
                return "UPDATE OR ABORT `phrasebooks` SET `_id` = ?,`query` = ?,`trans` = ?,`date` = ?,`lang_from` = ?,`lang_to` = ? WHERE `_id` = ?";
            }

            // Positions 1 to 6 match the insert binding, and position 7 fills the WHERE key.
            public void bind(f_2 statement,
                             PhraseBook value) {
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
                final Long _tmp = __dateConverter.dateToTimestamp(value.getDate());
                if (_tmp == null) {
                    statement.t(4);
                } else {
                    statement.J(4, _tmp);
                }
                if (value.getLang_from() == null) {
                    statement.t(5);
                } else {
                    statement.O(value.getLang_from(),5);
                }
                if (value.getLang_to() == null) {
                    statement.t(6);
                } else {
                    statement.O(value.getLang_to(),6);
                }
                // Supplies the row selector. Without it, the unbound placeholder would act as NULL
                // in SQLite and the WHERE would match no row.
                statement.J(7, value.getId());
            }

            @Override
            public void bind(f_2 statement, Object value) {
                bind(statement, (PhraseBook) value);
            }
        };
        this.__preparedStmtOfDeleteById = new s_2(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM phrasebooks WHERE _id=?";
                return _query;
            }
        };
        this.__preparedStmtOfClear = new s_2(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM phrasebooks";
                return _query;
            }
        };
    }

    /**
     * Wraps the insert in a transaction: an exception skips setTransactionSuccessful, and
     * endTransaction in finally rolls it back.
     */
    @Override
    public void insert(final PhraseBook phrasebook) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPhraseBook.insert(phrasebook);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Commits only when handle returns normally, mirroring insert.
     */
    @Override
    public void update(final PhraseBook phrasebook) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfPhraseBook.handle(phrasebook);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The id is bound before the transaction starts. The statement is released in finally after
     * endTransaction, even if execution throws.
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
     * Empties the table in one transaction; an empty table simply commits with no rows deleted.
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
     * Looks up one entry by exact query and lang_from. It returns null if nothing matches, and,
     * because of LIMIT 1 without ORDER BY, an unspecified one of several duplicates. Passing null
     * binds SQL NULL, which `query`=? can never equal, so the result is then null.
     */
    @Override
    public PhraseBook findByWord(final String query, final String lang_from) {
        final String _sql = "SELECT * FROM phrasebooks WHERE `query`=? AND lang_from=? LIMIT 1";
        // Pooled query sized for two arguments; it is released in finally.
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
        // The false and null arguments mean no cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is resolved by name up front, and a missing column throws before
            // any field is set.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
            final int _cursorIndexOfTrans = CursorUtil.getColumnIndexOrThrow(_cursor, "trans");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfLangFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_from");
            final int _cursorIndexOfLangTo = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_to");
            final PhraseBook _result;
            // The null return comes only from moveToFirst failing on an empty result.
            if(_cursor.moveToFirst()) {
                _result = new PhraseBook();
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
                // A NULL date becomes a null Long that still goes to fromTimestap, and its result
                // for null is up to DateConverter.
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _result.setDate(__dateConverter.fromTimestap(_tmp));
                final String _tmpLang_from;
                if (_cursor.isNull(_cursorIndexOfLangFrom)) {
                    _tmpLang_from = null;
                } else {
                    _tmpLang_from = _cursor.getString(_cursorIndexOfLangFrom);
                }
                _result.setLang_from(_tmpLang_from);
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
            // Closes the cursor, then releases the pooled query; both steps run even after an
            // exception above.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Fetches by primary key, binding the int id as a long, and returns null when no row has that
     * id.
     */
    @Override
    public PhraseBook findById(final int id) {
        final String _sql = "SELECT * FROM phrasebooks WHERE _id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
            final int _cursorIndexOfTrans = CursorUtil.getColumnIndexOrThrow(_cursor, "trans");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfLangFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_from");
            final int _cursorIndexOfLangTo = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_to");
            final PhraseBook _result;
            if(_cursor.moveToFirst()) {
                _result = new PhraseBook();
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
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _result.setDate(__dateConverter.fromTimestap(_tmp));
                final String _tmpLang_from;
                if (_cursor.isNull(_cursorIndexOfLangFrom)) {
                    _tmpLang_from = null;
                } else {
                    _tmpLang_from = _cursor.getString(_cursorIndexOfLangFrom);
                }
                _result.setLang_from(_tmpLang_from);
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
     * Has no LIMIT, so every row comes back, newest date first. SQLite sorts NULL lowest, so
     * entries with no date appear last. An empty table gives an empty list.
     */
    @Override
    public List<PhraseBook> list() {
        final String _sql = "SELECT * FROM phrasebooks ORDER BY date DESC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
            final int _cursorIndexOfTrans = CursorUtil.getColumnIndexOrThrow(_cursor, "trans");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfLangFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_from");
            final int _cursorIndexOfLangTo = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_to");
            // Pre-sized from getCount; moveToNext starts before the first row, so each row is read
            // once.
            final List<PhraseBook> _result = new ArrayList<PhraseBook>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PhraseBook _item;
                _item = new PhraseBook();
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
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDate);
                }
                _item.setDate(__dateConverter.fromTimestap(_tmp));
                final String _tmpLang_from;
                if (_cursor.isNull(_cursorIndexOfLangFrom)) {
                    _tmpLang_from = null;
                } else {
                    _tmpLang_from = _cursor.getString(_cursorIndexOfLangFrom);
                }
                _item.setLang_from(_tmpLang_from);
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
     * Declares no required type converters, since DateConverter is created directly as a field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
