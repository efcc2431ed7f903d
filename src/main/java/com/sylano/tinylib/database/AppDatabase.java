/*
 * Room database giving access to two DAOs, one for history rows and one for phrasebook rows.
 */
package com.sylano.tinylib.database;

import androidx.room.RoomDatabase;

/**
 * 数据库
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract HistoryDao hisDao();

    public abstract PhrasebookDao phraseBookDao();
}
