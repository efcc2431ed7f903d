package androidx.room;

import q0.f_2;

/**
 * Thin adapter, not the real class: the DAOs' short name for SharedSQLiteStatement. It hands on to
 * a SharedSQLiteStatement with the same query, wrapping its statements in q0.f_2.
 */
public abstract class s_2 {

    private final SharedSQLiteStatement statement;

    public s_2(RoomDatabase database) {
        statement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return s_2.this.createQuery();
            }
        };
    }

    public abstract String createQuery();

    public f_2 acquire() {
        return new f_2(statement.acquire());
    }

    public void release(f_2 stmt) {
        statement.release(stmt.statement);
    }
}
