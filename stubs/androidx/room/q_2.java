package androidx.room;

/**
 * Thin adapter, not the real class: the DAOs' short name for RoomSQLiteQuery. It binds through
 * q0.f_2 and hands on to the RoomSQLiteQuery that it wraps.
 */
public final class q_2 extends q0.f_2 {

    public final RoomSQLiteQuery query;

    private q_2(RoomSQLiteQuery query) {
        super(query);
        this.query = query;
    }

    public static q_2 a(String sql, int argumentCount) {
        return new q_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void e() {
        query.release();
    }
}
