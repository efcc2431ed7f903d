package q0;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Thin adapter, not the real class: the short name under which the DAOs bind their statements.
 * Each call hands on to the SupportSQLiteProgram (or SupportSQLiteStatement) that it wraps.
 */
public class f_2 {

    public final SupportSQLiteProgram program;

    public f_2(SupportSQLiteProgram program) {
        this.program = program;
    }

    public void J(int index, long value) {
        program.bindLong(index, value);
    }

    public void O(String value, int index) {
        program.bindString(index, value);
    }

    public void t(int index) {
        program.bindNull(index);
    }

    public int n() {
        return ((SupportSQLiteStatement) program).executeUpdateDelete();
    }
}
