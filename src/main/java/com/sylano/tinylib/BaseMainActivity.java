/*
 * Main translation screen. It inflates the binding, gets a view model scoped to this activity, and
 * hands every clickable view to a MainClickRouter carrying that view's index, so each tap reaches
 * a static handleClickN. View-model live data is mirrored into the views. Results of the history
 * and speech screens come back through two launchers registered at construction and routed by
 * ResultRouter; both paths put the text into the input and translate it. Subclasses supply the
 * history-button action and say whether the target-language play button shows.
 */
package com.sylano.tinylib;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.sylano.tinylib.databinding.ActivityMainBinding;

/**
 * 主页面基类
 */
public abstract class BaseMainActivity extends ComponentActivity {

    /**
     * Set in onCreate. Every handler below dereferences it, so none may run before creation.
     */
    private ActivityMainBinding bd;
    private BaseMainVMCN vm;
    /**
     * Registered as field initialisers, during construction, because registerForActivityResult
     * must be called before the activity is started. The indexes 0 and 1 tell the two routers
     * apart.
     */
    private final ActivityResultLauncher<Intent> launcherHistory = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ResultRouter(this, 0));
    private final ActivityResultLauncher<Intent> launcherSpeech = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ResultRouter(this, 1));

    /**
     * Run by handleClick6 when the history button is tapped. getLauncherHistory exposes the
     * launcher whose result reaches handleHistoryResult.
     */
    public abstract void onBtnHistoryClicked();

    /**
     * When this returns false, onCreate hides the target-language play button.
     */
    public abstract boolean getIS_TTS_TO();

    public ActivityMainBinding getBd() {
        return bd;
    }

    public ActivityResultLauncher<Intent> getLauncherHistory() {
        return launcherHistory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bd = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(bd.getRoot());
        // The AndroidViewModelFactory gives the view model the application. ViewModelProvider
        // keeps the same instance for this activity across configuration changes.
        vm = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(BaseMainVMCN.class);
        // Index i is the MainClickRouter action of the view.
        View[] clickable = {bd.btnTranslate, bd.btnSwap, bd.btnPaste, bd.btnCopy, bd.btnPlayFrom,
                bd.btnPlayTo, bd.btnHistory, bd.btnFav, bd.btnClear, bd.btnMic, bd.progress};
        // The listener index equals the array position, so reordering the array changes what each
        // view does. For example, bd.progress sits at 10 and therefore cancels through
        // handleClick10.
        for (int i = 0; i < clickable.length; i++) {
            clickable[i].setOnClickListener(new MainClickRouter(this, i));
        }
        // These observers follow this activity's lifecycle. Each view is updated whenever the view
        // model posts a new value.
        vm.getLangFrom().observe(this, bd.tvLangFrom::setText);
        vm.getLangTo().observe(this, bd.tvLangTo::setText);
        vm.getTranslateResult().observe(this, bd.tvResult::setText);
        // Pasted clipboard text arrives through live data and replaces the whole input.
        vm.getPasteText().observe(this, bd.etInput::setText);
        vm.isProgressingTranslate().observe(this,
                running -> bd.progress.setVisibility(running ? View.VISIBLE : View.GONE));
        // Decided once, at creation.
        bd.btnPlayTo.setVisibility(getIS_TTS_TO() ? View.VISIBLE : View.GONE);
        // Each time system-bar insets are dispatched to the root, they reach it through this
        // listener.
        ViewCompat.setOnApplyWindowInsetsListener(bd.getRoot(), new WindowInsetsHandler());
    }

    /**
     * Reads the field at call time, so handlers always see the text currently shown.
     */
    private String input() {
        return bd.etInput.getText().toString();
    }

    private String result() {
        return bd.tvResult.getText().toString();
    }

    /**
     * The input is set first so the field shows exactly the text being translated, such as a
     * history query or a speech result.
     */
    private void translateText(String text) {
        bd.etInput.setText(text);
        vm.translate(text);
    }

    /**
     * Translates whatever the input holds, empty text included; what happens to empty input is
     * left to the view model.
     */
    public static void handleClick0(BaseMainActivity activity, View view) {
        activity.vm.translate(activity.input());
    }

    public static void handleClick1(BaseMainActivity activity, View view) {
        activity.vm.onBtnSwapClick();
    }

    public static void handleClick2(BaseMainActivity activity, View view) {
        activity.vm.onPaste();
    }

    /**
     * Copies the displayed result, which may be empty if nothing has been translated yet.
     */
    public static void handleClick3(BaseMainActivity activity, View view) {
        activity.vm.onCopy(activity.result());
    }

    /**
     * The input is spoken in the current source language, and handleClick5 speaks the result in
     * the target language.
     */
    public static void handleClick4(BaseMainActivity activity, View view) {
        activity.vm.onPlay(activity.input(), activity.vm.getLangFrom().getValue());
    }

    public static void handleClick5(BaseMainActivity activity, View view) {
        activity.vm.onPlay(activity.result(), activity.vm.getLangTo().getValue());
    }

    public static void handleClick6(BaseMainActivity activity, View view) {
        activity.onBtnHistoryClicked();
    }

    /**
     * Both texts are read from the views at tap time, not from the last translation request.
     */
    public static void handleClick7(BaseMainActivity activity, View view) {
        activity.vm.addToFav(activity.input(), activity.result());
    }

    /**
     * Only the input is emptied; the shown result stays.
     */
    public static void handleClick8(BaseMainActivity activity, View view) {
        activity.bd.etInput.setText("");
    }

    /**
     * Asks the recogniser for free-form speech in the current source-language code. The answer
     * returns through launcherSpeech to handleSpeechResult.
     */
    public static void handleClick9(BaseMainActivity activity, View view) {
        activity.launcherSpeech.launch(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, activity.vm.getLangFrom().getValue()));
    }

    /**
     * The progress view doubles as the cancel control while a translation runs.
     */
    public static void handleClick10(BaseMainActivity activity, View view) {
        activity.vm.forceCancel();
    }

    /**
     * A history entry picked: its language becomes the source, and its query is translated.
     */
    public static void handleHistoryResult(BaseMainActivity activity, ActivityResult result) {
        // Any other code, such as RESULT_CANCELED, leaves the screen untouched. On OK, the data
        // intent is expected to carry both extras.
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            // The source language is set before translating, so the query is translated from the
            // language it was originally entered in.
            activity.vm.onActivityResultLang(data.getStringExtra(Constants.INSTANCE.getEXTRA_LANG()));
            activity.translateText(data.getStringExtra(Constants.INSTANCE.getEXTRA_QUERY()));
        }
    }

    /**
     * Speech recognised: the first result is translated.
     */
    public static void handleSpeechResult(BaseMainActivity activity, ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            // Only the first of the returned alternatives is used. The list is expected to hold at
            // least one entry.
            activity.translateText(result.getData()
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0));
        }
    }

    /**
     * Pads the root by the system bars. For insets (1, 2, 3, 4), padding becomes left 1, top 2,
     * right 3, bottom 4. The insets are returned unconsumed.
     */
    public static WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
