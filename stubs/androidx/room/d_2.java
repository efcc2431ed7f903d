package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import q0.f_2;

/**
 * Thin adapter, not the real class: the DAOs' short name for EntityDeletionOrUpdateAdapter, which
 * binds through q0.f_2.
 */
public abstract class d_2 extends EntityDeletionOrUpdateAdapter<Object> {

    public d_2(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(f_2 statement, Object value);

    @Override
    protected void bind(SupportSQLiteStatement statement, Object value) {
        bind(new f_2(statement), value);
    }
}
