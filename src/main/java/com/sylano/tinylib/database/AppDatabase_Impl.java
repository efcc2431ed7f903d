package com.sylano.tinylib.database;

import D0.h;

import M0.f_2;

import P2.g;

import android.content.Context;

import androidx.room.i_2;
import androidx.room.n_2;
import androidx.room.o_2;
import androidx.room.p_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o0.e_2;

import q0.a_2;
import q0.c_2;

/**
 * 数据库配置
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
    
    /**
     * Volatile so the unlocked first read in hisDao and phraseBookDao sees a fully built DAO. The
     * DAO is created lazily under the lock on this.
     */
    private volatile HistoryDao _historyDao;
    private volatile PhrasebookDao _phrasebookDao;
    
    @Override
    public c_2 createOpenHelper(androidx.room.c_2 config) {
        // Schema version 2 is passed to n_2. The first hash string must equal the identity_hash
        // inserted in createAllTables, so a schema change means changing both together.
        final p_2 _openCallback = new p_2(config,
                new n_2(2) {
                    @Override
                    public void createAllTables(a_2 db) {
                        // This column layout must match onValidateSchema exactly. Any difference
                        // makes validation return a failure for the table.
                        db.i("CREATE TABLE IF NOT EXISTS `histories` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `trans` TEXT NOT NULL, `lang_from` TEXT NOT NULL, `date` INTEGER, `lang_to` TEXT NOT NULL)");
                        db.i("CREATE TABLE IF NOT EXISTS `phrasebooks` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `trans` TEXT NOT NULL, `date` INTEGER, `lang_from` TEXT NOT NULL, `lang_to` TEXT NOT NULL)");
                        db.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // The id is fixed, so INSERT OR REPLACE always leaves exactly one row,
                        // holding the current hash.
                        db.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '434243bab758d62f163b257902a84d94')");
                    }
                    
                    @Override
                    public void dropAllTables(a_2 db) {
                        // Only the two data tables are dropped. room_master_table stays in place.
                        db.i("DROP TABLE IF EXISTS `histories`");
                        db.i("DROP TABLE IF EXISTS `phrasebooks`");
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).getClass();
                            }
                        }
                    }
                    
                    @Override
                    public void onCreate(a_2 db) {
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).getClass();
                                g.e(db, "db");
                            }
                        }
                    }
                    
                    @Override
                    public void onOpen(a_2 db) {
                        // mDatabase is assigned first, so the invalidation tracker and the
                        // callbacks run against the database just opened.
                        mDatabase = db;
                        internalInitInvalidationTracker(db);
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).getClass();
                                h.a(db);
                            }
                        }
                    }
                    
                    @Override
                    public void onPostMigrate(a_2 db) {
                    }
                    
                    @Override
                    public void onPreMigrate(a_2 db) {
                        f_2.m(db);
                    }
                    
                    @Override
                    public o_2 onValidateSchema(a_2 db) {
                        final HashMap<String, o0.a_2> _columnsHistories = new HashMap<String, o0.a_2>(6);
                        // In each o0.a_2, the first argument is 1 only on the PRIMARY KEY column.
                        // The last argument is true exactly where the CREATE statement says NOT
                        // NULL, and only date is false.
                        _columnsHistories.put("_id", new o0.a_2(1, 1, "_id", "INTEGER", null, true));
                        _columnsHistories.put("query", new o0.a_2(0, 1, "query", "TEXT", null, true));
                        _columnsHistories.put("trans", new o0.a_2(0, 1, "trans", "TEXT", null, true));
                        _columnsHistories.put("lang_from", new o0.a_2(0, 1, "lang_from", "TEXT", null, true));
                        _columnsHistories.put("date", new o0.a_2(0, 1, "date", "INTEGER", null, false));
                        _columnsHistories.put("lang_to", new o0.a_2(0, 1, "lang_to", "TEXT", null, true));
                        // No foreign keys or indices are expected. Any added to the table must
                        // also be listed here, or validation fails.
                        final HashSet _foreignKeysHistories = new HashSet(0);
                        final HashSet _indicesHistories = new HashSet(0);
                        final e_2 _infoHistories = new e_2("histories", _columnsHistories, _foreignKeysHistories, _indicesHistories);
                        final e_2 _existingHistories = e_2.a(db, "histories");
                        // The first mismatch returns at once with both layouts in the message, and
                        // phrasebooks is then not checked.
                        if (!_infoHistories.equals(_existingHistories)) {
                            return new o_2("histories(com.sylano.tinylib.database.History).\n"
                                    + " Expected:\n" + _infoHistories + "\n"
                                    + " Found:\n" + _existingHistories, false);
                        }
                        final HashMap<String, o0.a_2> _columnsPhrasebooks = new HashMap<String, o0.a_2>(6);
                        _columnsPhrasebooks.put("_id", new o0.a_2(1, 1, "_id", "INTEGER", null, true));
                        _columnsPhrasebooks.put("query", new o0.a_2(0, 1, "query", "TEXT", null, true));
                        _columnsPhrasebooks.put("trans", new o0.a_2(0, 1, "trans", "TEXT", null, true));
                        _columnsPhrasebooks.put("date", new o0.a_2(0, 1, "date", "INTEGER", null, false));
                        _columnsPhrasebooks.put("lang_from", new o0.a_2(0, 1, "lang_from", "TEXT", null, true));
                        _columnsPhrasebooks.put("lang_to", new o0.a_2(0, 1, "lang_to", "TEXT", null, true));
                        final HashSet _foreignKeysPhrasebooks = new HashSet(0);
                        final HashSet _indicesPhrasebooks = new HashSet(0);
                        final e_2 _infoPhrasebooks = new e_2("phrasebooks", _columnsPhrasebooks, _foreignKeysPhrasebooks, _indicesPhrasebooks);
                        final e_2 _existingPhrasebooks = e_2.a(db, "phrasebooks");
                        if (!_infoPhrasebooks.equals(_existingPhrasebooks)) {
                            return new o_2("phrasebooks(com.sylano.tinylib.database.PhraseBook).\n"
                                    + " Expected:\n" + _infoPhrasebooks + "\n"
                                    + " Found:\n" + _existingPhrasebooks, false);
                        }
                        // Reached only when both tables matched.
                        return new o_2(null, true);
                    }
                },
                "434243bab758d62f163b257902a84d94", "38f221c38a856452d4aa3ad8cb3d5336");
        final Context _context = config.a;
		g.e(_context, "context");
		final C0.o_2 _sqCfg = new C0.o_2(_context);
        _sqCfg.c = config.b;
        _sqCfg.d = _openCallback;
        final androidx.room.g _roomCfg = _sqCfg.k();
        return config.c.b(_roomCfg);
    }
    
    @Override
    public void clearAllTables() {
        // Must run off the main thread, because the deletes, the checkpoint and VACUUM all block.
        super.assertNotMainThread();
        final a_2 _db = ((r0.h) super.getOpenHelper()).a();
        try {
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            super.beginTransaction();
            _db.i("DELETE FROM `histories`");
            _db.i("DELETE FROM `phrasebooks`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block runs even if a delete throws. The transaction ends before VACUUM,
            // because SQLite refuses VACUUM inside an open transaction.
            super.endTransaction();
            _db.S("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.B()) {
                // VACUUM runs only when _db.B() returns false.
                _db.i("VACUUM");
            }
        }
    }
    
    @Override
    public i_2 createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Changes to these two tables are tracked. No views or shadow tables are mapped.
        return new i_2(this, _shadowTablesMap, _viewTables, "histories","phrasebooks");
    }
    
    @Override
    public List<n0.a_2> getAutoMigrations(
            Map<Class<Object>, Object> autoMigrationSpecs) {
        // Empty list: no automatic migrations are declared.
        final List<n0.a_2> _autoMigrations = Arrays.asList();
        return _autoMigrations;
    }
    
    @Override
    public HistoryDao hisDao() {
        // Double-checked creation. Once the DAO exists, the volatile read skips the lock. The
        // second check under the lock stops two threads from each building one.
        if (_historyDao != null) {
            return _historyDao;
        } else {
            synchronized(this) {
                if(_historyDao == null) {
                    _historyDao = new HistoryDao_Impl(this);
                }
                return _historyDao;
            }
        }
    }
    
    @Override
    public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
        return _autoMigrationSpecsSet;
    }
    
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(PhrasebookDao.class, PhrasebookDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }
    
    @Override
    public PhrasebookDao phraseBookDao() {
        if (_phrasebookDao != null) {
            return _phrasebookDao;
        } else {
            synchronized(this) {
                if(_phrasebookDao == null) {
                    _phrasebookDao = new PhrasebookDao_Impl(this);
                }
                return _phrasebookDao;
            }
        }
    }
}
