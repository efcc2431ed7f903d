/*
 * Wraps AppDatabase with simple history and phrasebook operations. The constructor builds the Room
 * database once on the file name from getDbName, allowing queries on the calling thread and
 * rebuilding the tables when no migration path exists; every method then reaches it through
 * getDatabase. The add methods first look an entry up by query and source language and either
 * refresh its date or insert a new row, so repeating a phrase refreshes the earlier row instead of
 * adding a copy. Deletes go by id, and the clear methods empty a whole table.
 */
package com.sylano.tinylib.database;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.icu.util.Calendar;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import java.sql.Date;
import java.util.List;

/**
 * 数据库操作类
 */
public final class DatabaseService {
    
    /**
     * The file name Room opens; changing it points the service at a different database file.
     */
    private final String dbName = "xUtils.db";
    private final Migration MIGRATION_1_2 = new Migration1To2();
    public AppDatabase database;
    
    public DatabaseService(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        RoomDatabase.Builder<AppDatabase> databaseBuilder = Room
                .databaseBuilder(context, AppDatabase.class, getDbName());
        // Lets DAO calls run on the main thread without Room throwing; every method here calls the
        // DAOs synchronously on whichever thread calls it.
        databaseBuilder.allowMainThreadQueries();
        // If the stored schema version has no migration path, Room drops and recreates the tables,
        // losing their rows, instead of failing to open.
        databaseBuilder.fallbackToDestructiveMigration();
        // Stored through setDatabase, which rejects null, so getDatabase finds it set from here
        // on.
        setDatabase(databaseBuilder.build());
    }
    
    /**
     * 添加一条历史记录
     */
    public void addHistory(History his) {
    	Intrinsics.checkNotNullParameter(his, "his");
        AppDatabase appDatabase = getDatabase();
        HistoryDao dao = appDatabase.hisDao();
        dao.insert(his);
    }
    
    /**
     * 通过id删除单词本
     */
    public void deletePhrasebook(int id) {
        AppDatabase appDatabase = getDatabase();
        PhrasebookDao dao = appDatabase.phraseBookDao();
        dao.deleteById(id);
    }
    
    /**
     * 添加一条历史记录
     */
    public void addHistory
			(String query
					, String trans
					, String langFrom) {
		Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(trans, "trans");
		Intrinsics.checkNotNullParameter(langFrom, "langFrom");
		// findHisByWord returns null on any lookup exception, so a failed lookup falls through to
		// inserting a new row.
		History temp = findHisByWord(query, langFrom);

        // For an existing row only the date is refreshed; its stored trans is kept even when a
        // different trans is passed. For example, adding "hello" from "en" twice leaves one row
        // whose date is the second call's time.
        if (temp != null) {
            // The current time comes from ICU Calendar in milliseconds and is wrapped in
            // java.sql.Date.
            temp.setDate(new Date((Calendar.getInstance())
                    .getTimeInMillis()));
            update(temp);
        } else {
            // New rows get query, trans, the current time and the source language, while lang_to
            // keeps History's default empty string. Insert failures are printed and swallowed, so
            // the caller gets no signal.
            try {
                History history = new History();
                history.setQuery(query);
                history.setTrans(trans);
                history.setDate(new Date((Calendar.getInstance())
                        .getTimeInMillis()));
                history.setLang_from(langFrom);
                AppDatabase appDatabase = getDatabase();
                HistoryDao dao = appDatabase.hisDao();
                dao.insert(history);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    
    /**
     * 删除单词本记录
     */
    public void deletePhrasebook(PhraseBook phraseBook) {
     	Intrinsics.checkNotNullParameter(phraseBook, "phraseBook");
		AppDatabase appDatabase = getDatabase();
        PhrasebookDao dao = appDatabase.phraseBookDao();
        dao.deleteById(phraseBook.getId());
    }
    
    /**
     * 通过单词和源语言查询历史记录
     */
    private History findHisByWord
			(String query
					, String langFrom) {
        // Any exception, including getDatabase finding no database, becomes null here, which
        // addHistory reads as "not found".
        try {
            AppDatabase appDatabase = getDatabase();
            HistoryDao dao = appDatabase.hisDao();
            return dao.findByWord(query, langFrom);
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * 添加一条单词本记录
     */
    public void addPhrasebook
			(String query
					, String trans
					, String langFrom) {
		Intrinsics.checkNotNullParameter(query, "query");
		Intrinsics.checkNotNullParameter(trans, "trans");
		Intrinsics.checkNotNullParameter(langFrom, "langFrom");
		AppDatabase appDatabase = getDatabase();
        PhrasebookDao dao = appDatabase.phraseBookDao();
        // Unlike addHistory, this lookup is outside any try, so an exception from findByWord
        // reaches the caller; only the insert branch is guarded.
        PhraseBook temp = dao.findByWord(query, langFrom);
		if (temp != null) {
			temp.setDate(new Date((Calendar.getInstance())
					.getTimeInMillis()));
			// Same rule as addHistory: an existing entry keeps its trans and only gets a new date.
			getDatabase().phraseBookDao().update(temp);
		} else {
			try {
				PhraseBook phraseBook = new PhraseBook();
				phraseBook.setQuery(query);
				phraseBook.setTrans(trans);
				phraseBook.setDate(new Date((Calendar.getInstance())
						.getTimeInMillis()));
				phraseBook.setLang_from(langFrom);
				getDatabase().phraseBookDao().insert(phraseBook);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
    
    /**
     * 清空所有历史记录
     */
    public void clearHistory() {
        AppDatabase appDatabase = getDatabase();
        HistoryDao dao = appDatabase.hisDao();
        dao.clear();
    }
    
    /**
     * 清理过期历史记录
     */
    public void clearOutOfDate() {
        // Exceptions from the DAO are printed and swallowed; which rows count as out of date is
        // decided inside the DAO's clearOutOfDate.
        try {
            AppDatabase appDatabase = getDatabase();
            HistoryDao dao = appDatabase.hisDao();
            dao.clearOutOfDate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 清空所有单词本记录
     */
    public void clearPhrasebook() {
		AppDatabase appDatabase = getDatabase();
        PhrasebookDao dao = appDatabase.phraseBookDao();
        dao.clear();
    }
    
    /**
     * 删除历史记录
     */
    public void deleteHistory(History his) {
		Intrinsics.checkNotNullParameter(his, "his");
		AppDatabase appDatabase = getDatabase();
        HistoryDao dao = appDatabase.hisDao();
        // Only the entity's id is used for the delete; its other fields play no part.
        dao.deleteById(his.getId());
    }
    
    /**
     * 通过id删除历史记录
     */
    public void deleteHistoryById(int id) {
        AppDatabase appDatabase = getDatabase();
        HistoryDao dao = appDatabase.hisDao();
        dao.deleteById(id);
    }
    
    public Migration getMIGRATION_1_2() {
        return MIGRATION_1_2;
    }
    
    
    /**
     * Never returns null. If Intrinsics.throwUninitializedPropertyAccessException returns, throw null
     * raises a NullPointerException.
     */
    public AppDatabase getDatabase() {
        AppDatabase database = this.database;
        if (database != null) {
			return database;
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("database");
			throw null;
		}
	}
    
    public String getDbName() {
        return dbName;
    }
    
    /**
     * 查询单词本列表
     */
    public List<PhraseBook> listFav() {
        AppDatabase appDatabase = getDatabase();
        PhrasebookDao dao = appDatabase.phraseBookDao();
        return dao.list();
    }
    
    /**
     * 查询历史记录列表
     */
    public List<History> listHistory() {
        AppDatabase appDatabase = getDatabase();
        HistoryDao dao = appDatabase.hisDao();
        return dao.list();
    }
    
    /**
     * 存储历史记录
     */
    public void saveHis(History his) {
		// Upserts by id: when a row with his.getId() exists, it is overwritten with his, otherwise
		// his is inserted.
		Intrinsics.checkNotNullParameter(his, "his");
		HistoryDao dao = getDatabase().hisDao();
		History histTemp = dao.findById(his.getId());
		if (histTemp != null) {
			dao.update(his);
		} else {
			dao.insert(his);
		}
    }
    
    public void setDatabase(AppDatabase database) {
        Intrinsics.checkNotNullParameter(database, "<set-?>");
        this.database = database;
    }
    
    /**
     * A null history is ignored, and DAO exceptions are printed and swallowed, so a failed update
     * reports no error to the caller.
     */
    public void update(History history) {
        try {
            if (history != null) {
                AppDatabase appDatabase = this.getDatabase();
                HistoryDao dao = appDatabase.hisDao();
                dao.update(history);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
}
