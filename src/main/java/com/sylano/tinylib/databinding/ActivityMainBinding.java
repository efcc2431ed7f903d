/*
 * Holds the root LinearLayout of the main layout plus one field per view in it. Each view is
 * looked up by id once, when the binding is built, so callers never repeat findViewById. The
 * constructor is private, so inflate is the only way to obtain a binding. It inflates without a
 * parent and casts the root, so the layout's root element must be a LinearLayout.
 */
package com.sylano.tinylib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylano.tinylib.R;

/**
 * View binding of res/layout/activity_main.xml.
 */
public final class ActivityMainBinding {

    private final LinearLayout rootView;
    public final TextView tvLangFrom;
    public final TextView tvLangTo;
    public final Button btnSwap;
    public final EditText etInput;
    public final Button btnTranslate;
    public final Button btnClear;
    public final Button btnPaste;
    public final Button btnPlayFrom;
    public final Button btnMic;
    public final ProgressBar progress;
    public final TextView tvResult;
    public final Button btnCopy;
    public final Button btnPlayTo;
    public final Button btnFav;
    public final Button btnHistory;

    /**
     * findViewById returns null for an id the layout lacks, so a renamed view would leave its
     * field null rather than failing here.
     */
    private ActivityMainBinding(LinearLayout rootView) {
        this.rootView = rootView;
        tvLangFrom = rootView.findViewById(R.id.tv_lang_from);
        tvLangTo = rootView.findViewById(R.id.tv_lang_to);
        btnSwap = rootView.findViewById(R.id.btn_swap);
        etInput = rootView.findViewById(R.id.et_input);
        btnTranslate = rootView.findViewById(R.id.btn_translate);
        btnClear = rootView.findViewById(R.id.btn_clear);
        btnPaste = rootView.findViewById(R.id.btn_paste);
        btnPlayFrom = rootView.findViewById(R.id.btn_play_from);
        btnMic = rootView.findViewById(R.id.btn_mic);
        progress = rootView.findViewById(R.id.progress);
        tvResult = rootView.findViewById(R.id.tv_result);
        btnCopy = rootView.findViewById(R.id.btn_copy);
        btnPlayTo = rootView.findViewById(R.id.btn_play_to);
        btnFav = rootView.findViewById(R.id.btn_fav);
        btnHistory = rootView.findViewById(R.id.btn_history);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the caller to attach the root, as
        // BaseMainActivity does through setContentView(getRoot()).
        return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    /**
     * The same inflated view on every call; it is never re-created.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
