package M0;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.q_2;
import androidx.room.util.DBUtil;

/**
 * Thin adapter, not the real class: the DAOs' short name for DBUtil.
 */
public final class f_2 {

    private f_2() {
    }

    public static Cursor C(RoomDatabase db, q_2 statement) {
        return DBUtil.query(db, statement.query, false, null);
    }
}
