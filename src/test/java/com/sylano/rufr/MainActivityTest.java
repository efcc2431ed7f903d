/*
 * Robolectric tests that drive the main activity through its buttons. They cover the default
 * ru-to-fr pair and trimming of history on start, translating and recording, cancel and timeout, a
 * swap persisting to the next start, copy, paste, favourites, the history round trip, playback and
 * voice input. The view model writes the database on other threads, so the tests poll with
 * runUntil, idling the main looper between checks. Database state is read through a fresh
 * DatabaseService built on the same application context.
 */
package com.sylano.rufr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.sylano.tinylib.BaseMainVMCN;
import com.sylano.tinylib.database.AppDatabase;
import com.sylano.tinylib.database.DatabaseService;
import com.sylano.tinylib.database.History;
import com.sylano.tinylib.databinding.ActivityMainBinding;

import java.sql.Date;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The application context. DatabaseService instances built on it see the activity's writes, so
     * tests read history and favourites through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * setup() runs the activity through create, start and resume, so the bindings and observers
     * are in place on return.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper until the condition holds; the view model also works on IO threads. */
    private static boolean runUntil(BooleanSupplier condition, int rounds) {
        // Each round checks the condition, idles the main looper so posted live-data updates run,
        // then sleeps 10 ms so background threads can progress. The condition is checked once more
        // at the end, so success on the last round still counts.
        for (int i = 0; i < rounds && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return condition.getAsBoolean();
    }

    private static void await(BooleanSupplier condition) {
        // Fails the test if the condition is not met within 500 rounds, at least about 5 s of
        // sleeping.
        assertTrue(runUntil(condition, 500));
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    /**
     * Types the text, taps translate and waits until the result view shows the expected text.
     */
    private static void translate(MainActivity activity, String text, String expected) {
        ActivityMainBinding bd = activity.getBd();
        bd.etInput.setText(text);
        bd.btnTranslate.performClick();
        await(() -> text(bd.tvResult).equals(expected));
    }

    private List<History> history() {
        return new DatabaseService(context).listHistory();
    }

    @Test
    public void startsWithTheDefaultPairTrimsHistoryAndPadsBySystemBars() {
        DatabaseService service = new DatabaseService(context);
        // Stores 53 entries with dates of 1 to 53 ms, so q1 is the oldest.
        for (int i = 1; i <= 53; i++) {
            History history = new History();
            history.setQuery("q" + i);
            history.setDate(new Date(i));
            service.addHistory(history);
        }
        int oldest = service.getDatabase().hisDao().findByWord("q1", "").getId();

        // Starting the activity is expected to drop everything past the newest 50. With 53 stored,
        // q1 is among the 3 removed, which happens off the main thread and is therefore awaited
        // below.
        ActivityMainBinding bd = start().getBd();

        assertEquals("ru", text(bd.tvLangFrom));
        assertEquals("fr", text(bd.tvLangTo));
        assertEquals(View.VISIBLE, bd.btnMic.getVisibility());
        assertEquals(View.VISIBLE, bd.btnPlayTo.getVisibility());
        // Every button must be fully on screen, at least its minimum width, and on one line.
        for (Button button : List.of(bd.btnSwap, bd.btnTranslate, bd.btnClear, bd.btnPaste, bd.btnPlayFrom,
                bd.btnMic, bd.btnCopy, bd.btnPlayTo, bd.btnFav, bd.btnHistory)) {
            Rect shown = new Rect();
            assertTrue(button.getGlobalVisibleRect(shown));
            assertEquals(button.getWidth(), shown.width());
            assertTrue(button.getWidth() >= button.getMinWidth());
            assertEquals(1, button.getLineCount());
        }
        await(() -> service.getDatabase().hisDao().findById(oldest) == null);
        // Insets of left 1, top 2, right 3, bottom 4 must end up as root padding top 2 and bottom
        // 4.
        ViewCompat.dispatchApplyWindowInsets(bd.getRoot(), new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build());
        assertEquals(2, bd.getRoot().getPaddingTop());
        assertEquals(4, bd.getRoot().getPaddingBottom());
    }

    @Test
    public void translatesAndRecordsHistoryButNotAnEmptyInput() {
        MainActivity activity = start();
        translate(activity, "привет мир", "bonjour monde");
        List<History> history = history();
        assertEquals(1, history.size());
        assertEquals("bonjour monde", history.get(0).getTrans());
        assertEquals("ru", history.get(0).getLang_from());

        // After clearing, the input is empty. Translating it must yield an empty result and add no
        // history row, so the count stays 1.
        activity.getBd().btnClear.performClick();
        translate(activity, text(activity.getBd().etInput), "");
        assertEquals(1, history().size());
    }

    @Test
    public void cancelStopsTheRunningTranslation() {
        ActivityMainBinding bd = start().getBd();
        bd.etInput.setText("кошка");
        bd.btnTranslate.performClick();
        // The progress view is tapped at once to cancel. Over the next 30 rounds no result may
        // appear, and the progress view must be hidden with nothing recorded.
        bd.progress.performClick();
        assertFalse(runUntil(() -> !text(bd.tvResult).isEmpty(), 30));
        assertEquals(View.GONE, bd.progress.getVisibility());
        assertTrue(history().isEmpty());
    }

    @Test
    public void aTranslationPastItsTimeoutHidesTheProgress() {
        MainActivity activity = start();
        ActivityMainBinding bd = activity.getBd();
        AppDatabase db = new ViewModelProvider(activity).get(BaseMainVMCN.class).getDatabaseService().getDatabase();
        db.beginTransaction(); // holds the writer, so the translation's history insert waits
        bd.etInput.setText("кошка");
        bd.btnTranslate.performClick();
        // Moves the main looper's clock 5 s ahead while the history insert is blocked, beyond the
        // translation's timeout. Once the transaction ends, the progress view must be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        db.endTransaction();
        await(() -> bd.progress.getVisibility() == View.GONE);
    }

    @Test
    public void swapIsSavedForTheNextStart() {
        // The swap happens in one instance and a fresh instance then reads fr to ru, so the pair
        // must be stored, not just held in memory.
        start().getBd().btnSwap.performClick();
        ActivityMainBinding bd = start().getBd();
        assertEquals("fr", text(bd.tvLangFrom));
        assertEquals("ru", text(bd.tvLangTo));
    }

    @Test
    public void copiesTheTranslationWithAToastAndNothingWhenEmpty() {
        MainActivity activity = start();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no translation yet, copying must put nothing on the clipboard and show no toast.
        activity.getBd().btnCopy.performClick();
        assertFalse(clipboard.hasPrimaryClip());
        assertNull(ShadowToast.getLatestToast());

        translate(activity, "кошка", "chat");
        activity.getBd().btnCopy.performClick();
        assertEquals("chat", clipboard.getText().toString());
        assertEquals("Translation copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pastesTheClipboardIntoTheInput() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is set before start. The paste goes through live data, hence the idle before
        // checking.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "собака"));
        ActivityMainBinding bd = start().getBd();
        bd.btnPaste.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("собака", text(bd.etInput));
    }

    @Test
    public void addsTheTranslationToFavourites() {
        MainActivity activity = start();
        translate(activity, "дом", "maison");
        activity.getBd().btnFav.performClick();
        DatabaseService service = new DatabaseService(context);
        // The favourite is written off the main thread, so the test waits until exactly one row
        // exists.
        await(() -> service.listFav().size() == 1);
        assertEquals("дом", service.listFav().get(0).getQuery());
        assertEquals("maison", service.listFav().get(0).getTrans());
    }

    @Test
    public void aPickedHistoryEntryComesBackWithItsLanguage() {
        MainActivity activity = start();
        ActivityMainBinding bd = activity.getBd();
        // After a swap to fr to ru, the input is expected back unchanged. Swapping back then gives
        // two history rows with different source languages.
        bd.btnSwap.performClick();
        translate(activity, "chat noir", "chat noir");
        bd.btnSwap.performClick();
        translate(activity, "кошка", "chat");

        bd.btnHistory.performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(HistoryActivity.class.getName(), started.getComponent().getClassName());
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, started).setup().get();
        ListView list = history.findViewById(com.sylano.tinylib.R.id.lv_history);
        // Rows are listed newest first, so item 0 is the last translation, query then translation
        // joined by a newline.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("кошка\nchat", list.getAdapter().getItem(0));

        // A cancelled result must leave the source language and the input as they were.
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null);
        assertEquals("ru", text(bd.tvLangFrom));
        assertEquals("кошка", text(bd.etInput));

        // Row 1 is the older, French-source entry. Returning it must switch the pair to fr to ru
        // and translate its query.
        shadowOf(list).performItemClick(1);
        assertTrue(history.isFinishing());
        shadowOf(activity).receiveResult(started, shadowOf(history).getResultCode(),
                shadowOf(history).getResultIntent());
        await(() -> text(bd.tvResult).equals("chat noir"));
        assertEquals("fr", text(bd.tvLangFrom));
        assertEquals("ru", text(bd.tvLangTo));
        assertEquals("chat noir", text(bd.etInput));
    }

    @Test
    public void playsTheInputAndTheTranslationInTheirLanguages() {
        // Prefix of the speech request the view model is expected to fetch. The language code and
        // the query are appended.
        String tts = "https://translate.google.com/translate_tts?ie=UTF-8&client=tw-ob&tl=";
        DataSource input = DataSource.toDataSource(tts + "ru&q=%D1%85%D0%BB%D0%B5%D0%B1+%D0%B4%D0%B0");
        DataSource translation = DataSource.toDataSource(tts + "fr&q=pain+oui");
        // MediaInfo(1000, 0) registers a 1000 ms clip with no preparation delay, so the shadow
        // player can prepare and start each source.
        ShadowMediaPlayer.addMediaInfo(input, new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.addMediaInfo(translation, new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity activity = start();
        BaseMainVMCN vm = new ViewModelProvider(activity).get(BaseMainVMCN.class);
        translate(activity, "хлеб да", "pain oui");

        activity.getBd().btnPlayFrom.performClick();
        await(() -> vm.getMediaPlayer() != null && vm.getMediaPlayer().isPlaying());
        MediaPlayer first = vm.getMediaPlayer();
        assertEquals(input, shadowOf(first).getDataSource());

        activity.getBd().btnPlayTo.performClick();
        // The second play must use a new player and release the first, which ends in state END.
        await(() -> vm.getMediaPlayer() != first && vm.getMediaPlayer().isPlaying());
        assertEquals(translation, shadowOf(vm.getMediaPlayer()).getDataSource());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    @Test
    public void voiceInputAsksForTheSourceLanguageAndTranslatesTheResult() {
        MainActivity activity = start();
        activity.getBd().btnMic.performClick();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        assertEquals("ru", asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        // Two alternatives are returned; only the first must be typed and translated.
        ArrayList<String> results = new ArrayList<>(List.of("спасибо", "спасибы"));
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, results));
        await(() -> text(activity.getBd().tvResult).equals("merci"));
        assertEquals("спасибо", text(activity.getBd().etInput));
    }
}
