/*
 * Sets up the database behind AppDatabase with two tables, histories and phrasebooks, which hold
 * the same six columns in a different order. createOpenHelper builds a RoomOpenHelper whose
 * delegate creates, drops and checks these tables, and hands it to the configured SQLite helper
 * factory. The two DAOs are built lazily on first request and then reused for the life of this
 * object. clearAllTables empties both tables in one transaction and then compacts the file, and
 * the invalidation tracker watches both tables so observers learn of writes.
 */
package com.sylano.tinylib.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * 数据库配置
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
    
    /**
     * Volatile so that once hisDao or phraseBookDao publishes a DAO under the lock, a later
     * unlocked read on another thread sees the fully built object; each field stays null until its
     * DAO is first requested.
     */
    private volatile HistoryDao _historyDao;
    private volatile PhrasebookDao _phrasebookDao;
    
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 2 is passed to the delegate. The first hash string must equal the
        // identity_hash inserted in createAllTables, so a schema change means changing both together.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config,
                new RoomOpenHelper.Delegate(2) {
                    // Called for a database file with no schema yet. IF NOT EXISTS makes each
                    // CREATE harmless if the table is already there, and INSERT OR REPLACE on a
                    // fixed id keeps room_master_table at a single row holding the identity hash
                    // that Room compares when the file is opened later.
                    @Override
                    public void createAllTables(SupportSQLiteDatabase db) {
                        db.execSQL("CREATE TABLE IF NOT EXISTS `histories` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `trans` TEXT NOT NULL, `lang_from` TEXT NOT NULL, `date` INTEGER, `lang_to` TEXT NOT NULL)");
                        db.execSQL("CREATE TABLE IF NOT EXISTS `phrasebooks` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `trans` TEXT NOT NULL, `date` INTEGER, `lang_from` TEXT NOT NULL, `lang_to` TEXT NOT NULL)");
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '434243bab758d62f163b257902a84d94')");
                    }
                    
                    // Drops both tables; with destructive fallback enabled, Room uses this before
                    // createAllTables to rebuild the schema, which loses every stored row. The
                    // loop over mCallbacks only calls getClass on each entry, so no callback
                    // method runs here.
                    @Override
                    public void dropAllTables(SupportSQLiteDatabase db) {
                        db.execSQL("DROP TABLE IF EXISTS `histories`");
                        db.execSQL("DROP TABLE IF EXISTS `phrasebooks`");
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).getClass();
                            }
                        }
                    }
                    
                    // Runs once after the tables are first created. As in dropAllTables,
                    // registered callbacks are only touched through getClass, and db is
                    // null-checked once per callback, so with no callbacks nothing happens.
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).getClass();
                                Intrinsics.checkNotNullParameter(db, "db");
                            }
                        }
                    }
                    
                    // mDatabase is set before the invalidation tracker is initialized, since the
                    // tracker works on this open database; callbacks then receive onOpen in list
                    // order.
                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        mDatabase = db;
                        internalInitInvalidationTracker(db);
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onOpen(db);
                            }
                        }
                    }
                    
                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase db) {
                    }
                    
                    // Drops Room's full-text-search sync triggers before any migration step runs;
                    // the post-migration hook above does nothing.
                    @Override
                    public void onPreMigrate(SupportSQLiteDatabase db) {
                        DBUtil.dropFtsSyncTriggers(db);
                    }
                    
                    // Builds the expected layout of each table and compares it with what
                    // TableInfo.read finds in the file. Histories is checked first, and a mismatch
                    // there returns a failed result at once with both layouts in the message, so
                    // phrasebooks is not checked; only when both match does a passing result come
                    // back.
                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                        // Capacity 6, one slot per column in the histories CREATE statement.
                        final HashMap<String, TableInfo.Column> _columnsHistories = new HashMap<String, TableInfo.Column>(6);
                        // In each column, the pk argument is 1 only on the PRIMARY KEY column.
                        // The notNull argument is true exactly where the CREATE statement says NOT
                        // NULL, and only date is false.
                        _columnsHistories.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                        _columnsHistories.put("query", new TableInfo.Column("query", "TEXT", true, 0, null, 1));
                        _columnsHistories.put("trans", new TableInfo.Column("trans", "TEXT", true, 0, null, 1));
                        _columnsHistories.put("lang_from", new TableInfo.Column("lang_from", "TEXT", true, 0, null, 1));
                        _columnsHistories.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
                        _columnsHistories.put("lang_to", new TableInfo.Column("lang_to", "TEXT", true, 0, null, 1));
                        // Empty sets state that the histories table is expected to have no foreign
                        // keys and no indices.
                        final HashSet _foreignKeysHistories = new HashSet(0);
                        final HashSet _indicesHistories = new HashSet(0);
                        final TableInfo _infoHistories = new TableInfo("histories", _columnsHistories, _foreignKeysHistories, _indicesHistories);
                        final TableInfo _existingHistories = TableInfo.read(db, "histories");
                        // The comparison covers column names, types, nullability and primary-key
                        // position; for example, a date column declared NOT NULL in the file would
                        // not match the expected entry and validation fails.
                        if (!_infoHistories.equals(_existingHistories)) {
                            return new RoomOpenHelper.ValidationResult(false, "histories(com.sylano.tinylib.database.History).\n"
                                    + " Expected:\n" + _infoHistories + "\n"
                                    + " Found:\n" + _existingHistories);
                        }
                        // Phrasebooks is checked the same way; its CREATE lists date before
                        // lang_from, but order does not matter because columns are matched by name
                        // through the map.
                        final HashMap<String, TableInfo.Column> _columnsPhrasebooks = new HashMap<String, TableInfo.Column>(6);
                        _columnsPhrasebooks.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                        _columnsPhrasebooks.put("query", new TableInfo.Column("query", "TEXT", true, 0, null, 1));
                        _columnsPhrasebooks.put("trans", new TableInfo.Column("trans", "TEXT", true, 0, null, 1));
                        _columnsPhrasebooks.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
                        _columnsPhrasebooks.put("lang_from", new TableInfo.Column("lang_from", "TEXT", true, 0, null, 1));
                        _columnsPhrasebooks.put("lang_to", new TableInfo.Column("lang_to", "TEXT", true, 0, null, 1));
                        final HashSet _foreignKeysPhrasebooks = new HashSet(0);
                        final HashSet _indicesPhrasebooks = new HashSet(0);
                        final TableInfo _infoPhrasebooks = new TableInfo("phrasebooks", _columnsPhrasebooks, _foreignKeysPhrasebooks, _indicesPhrasebooks);
                        final TableInfo _existingPhrasebooks = TableInfo.read(db, "phrasebooks");
                        if (!_infoPhrasebooks.equals(_existingPhrasebooks)) {
                            return new RoomOpenHelper.ValidationResult(false, "phrasebooks(com.sylano.tinylib.database.PhraseBook).\n"
                                    + " Expected:\n" + _infoPhrasebooks + "\n"
                                    + " Found:\n" + _existingPhrasebooks);
                        }
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                },
                "434243bab758d62f163b257902a84d94", "38f221c38a856452d4aa3ad8cb3d5336");
        // Room's configuration supplies the context and the file name; checkNotNullParameter
        // throws if the context is null.
        final Context _context = config.context;
		Intrinsics.checkNotNullParameter(_context, "context");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        // The factory builds the actual helper; the RoomOpenHelper passed as its callback is what
        // runs createAllTables, schema validation and onOpen when the database is opened.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }
    
    /**
     * assertNotMainThread throws on the main thread unless the database was built to allow
     * main-thread queries, which DatabaseService does.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs run inside one transaction, so either both tables end empty or, if one
            // statement fails, neither change is kept.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `histories`");
            _db.execSQL("DELETE FROM `phrasebooks`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even after an exception and rolls back when
            // setTransactionSuccessful was not reached. The WAL checkpoint then moves logged pages
            // into the main file before VACUUM compacts it; the cursor from query is closed at
            // once because only the side effect matters.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                // VACUUM runs only when _db.inTransaction() returns false.
                _db.execSQL("VACUUM");
            }
        }
    }
    
    /**
     * No shadow tables or views exist, so the tracker is told only about histories and
     * phrasebooks, and writes to either table notify observers.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "histories","phrasebooks");
    }
    
    /**
     * No automatic migrations or auto-migration spec classes are declared, so this list and the
     * spec set below are both empty.
     */
    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = Arrays.asList();
        return _autoMigrations;
    }
    
    /**
     * Double-checked locking: the unlocked read returns an existing DAO quickly, and the second
     * null check inside synchronized(this) stops two threads that both saw null from each building
     * one.
     */
    @Override
    public HistoryDao hisDao() {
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
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }
    
    /**
     * Maps each DAO interface to the converter classes its implementation reports needing, so Room
     * can check that those converters were supplied.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(PhrasebookDao.class, PhrasebookDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }
    
    /**
     * Same lazily built, reused DAO pattern as hisDao, guarded by the same lock on this.
     */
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
