package com.sylano.tinylib.database;

import P2.g;

import n0.a_2;

/**
 * 数据库升级
 */
public final class Migration1To2 extends a_2 {
    
    @Override
    public void migrate(q0.a_2 database) {
    	g.e(database, "database");
    	// The added columns allow NULL, so rows that existed before the upgrade hold NULL in
    	// lang_to.
    	database.i("ALTER TABLE histories ADD COLUMN lang_to TEXT");
		database.i("ALTER TABLE phrasebooks ADD COLUMN lang_to TEXT");
    }
    
    public Migration1To2() {
        // Covers only the single step from version 1 to version 2.
        super(1, 2);
    }
}
