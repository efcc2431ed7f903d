/*
 * Upgrades the schema from version 1 to version 2 by adding a lang_to TEXT column to both
 * histories and phrasebooks, one ALTER TABLE per table.
 */
package com.sylano.tinylib.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

/**
 * 数据库升级
 */
public final class Migration1To2 extends Migration {
    
    @Override
    public void migrate(SupportSQLiteDatabase database) {
    	Intrinsics.checkNotNullParameter(database, "database");
    	database.execSQL("ALTER TABLE histories ADD COLUMN lang_to TEXT");
		database.execSQL("ALTER TABLE phrasebooks ADD COLUMN lang_to TEXT");
    }
    
    public Migration1To2() {
        // super(1, 2) declares the start and end versions Room matches when choosing this
        // migration.
        super(1, 2);
    }
}
