package q0;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Thin adapter, not the real class: the short name under which the DAOs bind their statements.
 * Each call hands on to the SupportSQLiteStatement that it wraps.
 */
public class f_2 {

    public final SupportSQLiteStatement statement;

    public f_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void J(int index, long value) {
        statement.bindLong(index, value);
    }

    public void O(String value, int index) {
        statement.bindString(index, value);
    }

    public void t(int index) {
        statement.bindNull(index);
    }

    public int n() {
        return statement.executeUpdateDelete();
    }
}
