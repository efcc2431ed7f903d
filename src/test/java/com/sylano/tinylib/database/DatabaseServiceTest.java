/*
 * Robolectric tests of DatabaseService on the application database. They cover history and
 * phrasebook adds that refresh the date of an existing query-and-language pair instead of
 * duplicating it, newest-first listing capped at 50, purging rows beyond that cap, deletion by
 * entry or id, clearing, and the version 1 to 2 migration. ShadowSystemClock is advanced between
 * adds so that refreshed dates compare strictly later.
 */
package com.sylano.tinylib.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.sql.Date;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class DatabaseServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final DatabaseService service = new DatabaseService(context);

    /**
     * A ru entry whose translation is the query plus "-fr", dated the given epoch milliseconds.
     */
    private History history(String query, long date) {
        History history = new History();
        history.setQuery(query);
        history.setTrans(query + "-fr");
        history.setLang_from("ru");
        history.setDate(new Date(date));
        return history;
    }

    @Test
    public void addHistoryInsertsOnceAndRefreshesTheDateOfTheSameQueryAndLanguage() {
        // The same query in ru must refresh the stored row's date while keeping its first
        // translation "monde". The fr add is a separate row, so two rows remain.
        service.addHistory("мир", "monde", "ru");
        History first = service.listHistory().get(0);
        // Without this, the refreshed date could equal the first one and after() would fail.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        service.addHistory("мир", "paix", "ru");
        service.addHistory("мир", "mir", "fr");

        List<History> list = service.listHistory();
        assertEquals(2, list.size());
        History refreshed = service.getDatabase().hisDao().findByWord("мир", "ru");
        assertEquals(first.getId(), refreshed.getId());
        assertEquals("monde", refreshed.getTrans());
        assertTrue(refreshed.getDate().after(first.getDate()));
        assertEquals("fr", list.get(1).getLang_from());
    }

    @Test
    public void saveHisInsertsANewEntryAndWritesTheChangesOfAStoredOne() {
        // With no id yet, saveHis inserts. Given the stored row, saveHis writes its changes, and
        // update then writes the query change; one row remains throughout.
        service.saveHis(history("дом", 1));
        History stored = service.listHistory().get(0);
        stored.setTrans("maison");
        service.saveHis(stored);
        assertEquals("maison", service.getDatabase().hisDao().findById(stored.getId()).getTrans());
        stored.setQuery("дома");
        service.update(stored);

        assertEquals("дома", service.getDatabase().hisDao().findById(stored.getId()).getQuery());
        assertEquals(1, service.listHistory().size());
    }

    @Test
    public void historyListsTheNewest50AndClearOutOfDateKeepsThem() {
        List<Integer> ids = new ArrayList<>();
        for (int i = 1; i <= 53; i++) {
            // Dates run from 1000 to 53000 ms, so q53 is newest and listing yields q53 down to q4.
            service.addHistory(history("q" + i, i * 1000L));
            ids.add(service.getDatabase().hisDao().findByWord("q" + i, "ru").getId());
        }
        List<History> list = service.listHistory();
        assertEquals(50, list.size());
        assertEquals("q53", list.get(0).getQuery());
        assertEquals("q4", list.get(49).getQuery());

        // Purging removes the rows beyond the newest 50, here q1 to q3 (ids 0 to 2), and keeps q4.
        service.clearOutOfDate();
        HistoryDao dao = service.getDatabase().hisDao();
        for (int i = 0; i < 3; i++) {
            assertNull(dao.findById(ids.get(i)));
        }
        assertNotNull(dao.findById(ids.get(3)));
        assertEquals(50, service.listHistory().size());
    }

    @Test
    public void historyDeletesByEntryAndByIdAndClears() {
        service.addHistory(history("a", 1));
        service.addHistory(history("b", 2));
        service.addHistory(history("c", 3));
        List<History> list = service.listHistory();

        // Newest first, the list is c, b, a: c is deleted by entry and b by id, leaving a.
        service.deleteHistory(list.get(0));
        service.deleteHistoryById(list.get(1).getId());
        assertEquals(1, service.listHistory().size());
        assertEquals("a", service.listHistory().get(0).getQuery());
        service.clearHistory();
        assertTrue(service.listHistory().isEmpty());
    }

    @Test
    public void phrasebookAddsRefreshesListsNewestFirstDeletesAndClears() {
        // кошка is added, then собака one second later, then кошка again. The re-add must move
        // кошка to the top with a date later than собака's, still giving two rows.
        service.addPhrasebook("кошка", "chat", "ru");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        service.addPhrasebook("собака", "chien", "ru");
        Date before = service.listFav().get(1).getDate();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        service.addPhrasebook("кошка", "chat", "ru");

        List<PhraseBook> fav = service.listFav();
        assertEquals(2, fav.size());
        assertEquals("кошка", fav.get(0).getQuery());
        assertEquals("chat", fav.get(0).getTrans());
        assertTrue(fav.get(0).getDate().after(before));

        // Both overloads are used: by entry, then by id.
        service.deletePhrasebook(fav.get(0));
        assertEquals("собака", service.listFav().get(0).getQuery());
        service.addPhrasebook("дом", "maison", "ru");
        service.deletePhrasebook(service.listFav().get(0).getId());
        assertEquals(1, service.listFav().size());
        service.clearPhrasebook();
        assertTrue(service.listFav().isEmpty());
    }

    @Test
    public void migrationAddsLangToToAVersion1Database() {
        // Builds a separate version-1 database whose two tables lack lang_to. onUpgrade stays
        // empty because this helper is only ever opened at version 1.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name("v1.db")
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                db.execSQL("CREATE TABLE histories (_id INTEGER PRIMARY KEY, query TEXT)");
                                db.execSQL("CREATE TABLE phrasebooks (_id INTEGER PRIMARY KEY, query TEXT)");
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();

        // Runs the migration straight on that database. Selecting lang_to from each table must
        // then succeed, at column 0, being the only column selected.
        service.getMIGRATION_1_2().migrate(db);

        for (String table : new String[] {"histories", "phrasebooks"}) {
            try (Cursor cursor = db.query("SELECT lang_to FROM " + table)) {
                assertEquals(0, cursor.getColumnIndexOrThrow("lang_to"));
            }
        }
    }
}
