package F1;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Thin adapter, not the real class: the DAOs' short name for CursorUtil.
 */
public final class h {

    private h() {
    }

    public static int t(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
