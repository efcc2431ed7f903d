/*
 * Main screen built on the shared base activity: it opens the history screen through the base's
 * history launcher, reports the TTS-to flag as true, and shows the microphone button after the
 * base setup in onCreate.
 */
package com.sylano.rufr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sylano.tinylib.BaseMainActivity;

/**
 * 主页面
 */
public final class MainActivity extends BaseMainActivity {
    
    private final boolean IS_TTS_TO = true;
    
    @Override
    public void onBtnHistoryClicked() {
        Intent intent = new Intent();
        intent.setClass(this, HistoryActivity.class);
        getLauncherHistory().launch(intent);
    }
    
    @Override
    public boolean getIS_TTS_TO() {
        return IS_TTS_TO;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBd().btnMic.setVisibility(View.VISIBLE);
    }
    
}
